package com.fenletec.fruitcrushking;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.Permission;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Starts the game as a phone would, with Robolectric as the phone: the launcher activity Loading
 * first, then the MainActivity its intent names. The game then takes the lines of the file named
 * by -Dplay, one a line: "tap X Y", "back", "volup", "voldown", "home", "return", "wait MS",
 * "shot FILE.png".
 */
@RunWith(RobolectricTestRunner.class)
// The device's screen is 480 x 800 pixels, the size the game's art is laid out for.
@Config(shadows = HostSurfaceView.class, qualifiers = "w480dp-h800dp-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Play {

	static ActivityController<MainActivity> start() throws InterruptedException {
		// The device answers for the game's media: each sound plays for a second. At its end a
		// looping sound goes back to its start and plays on; Robolectric's own end of media would
		// start it again and then schedule its next event once more, doubling them at every loop.
		ShadowMediaPlayer.setMediaInfoProvider(source -> {
			ShadowMediaPlayer.MediaInfo media = new ShadowMediaPlayer.MediaInfo(1000, 0);
			media.events.clear();
			media.scheduleEventAtOffset(media.duration, (player, shadow) -> {
				if (player.isLooping()) {
					shadow.setCurrentPosition(0);
					shadow.setCurrentPosition(-shadow.getCurrentPositionRaw());
				} else {
					shadow.doStop();
					shadow.invokeCompletionListener();
				}
			});
			return media;
		});
		RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new HostSurfaceView.Surfaces());
		Robolectric.buildActivity(Loading.class).setup();
		Intent next;
		long end = System.currentTimeMillis() + 10000;
		while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) == null
				&& System.currentTimeMillis() < end) {
			Thread.sleep(10);
		}
		if (next == null) {
			throw new IllegalStateException("Loading opened no activity");
		}
		return Robolectric.buildActivity(MainActivity.class, next).setup();
	}

	static HostSurfaceView.Screen screen(MainActivity game) {
		return (HostSurfaceView.Screen) ((HostSurfaceView) Shadow.extract(game.gp)).getHolder();
	}

	static void tap(MainActivity game, int x, int y) {
		long now = SystemClock.uptimeMillis();
		for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
			MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
			game.dispatchTouchEvent(event);
			event.recycle();
		}
	}

	static void key(MainActivity game, int code) {
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
	}

	/** The phone's process ends where the game calls System.exit: here the call only throws. */
	static SecurityManager blockExit() {
		SecurityManager before = System.getSecurityManager();
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}

			@Override
			public void checkPermission(Permission perm) {
			}
		});
		return before;
	}

	@Test
	public void play() throws Exception {
		ActivityController<MainActivity> controller = start();
		MainActivity game = controller.get();
		SecurityManager before = blockExit();
		try {
			for (String line : Files.readAllLines(Paths.get(System.getProperty("play")))) {
				String[] w = line.trim().split("\\s+");
				if (w[0].equals("tap")) {
					tap(game, Integer.parseInt(w[1]), Integer.parseInt(w[2]));
				} else if (w[0].equals("back")) {
					key(game, KeyEvent.KEYCODE_BACK);
				} else if (w[0].equals("volup")) {
					key(game, KeyEvent.KEYCODE_VOLUME_UP);
				} else if (w[0].equals("voldown")) {
					key(game, KeyEvent.KEYCODE_VOLUME_DOWN);
				} else if (w[0].equals("home")) {
					controller.pause().stop();
				} else if (w[0].equals("return")) {
					// Robolectric's restart() starts the activity too, as a phone's restart does.
					controller.restart().resume();
				} else if (w[0].equals("wait")) {
					Thread.sleep(Long.parseLong(w[1]));
					shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Long.parseLong(w[1])));
				} else if (w[0].equals("shot")) {
					HostSurfaceView.Screen screen = screen(game);
					try (OutputStream out = new FileOutputStream(w[1])) {
						synchronized (screen) {
							screen.bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
						}
					}
				}
				if (game.isFinishing()) {
					System.out.println("The game has quit.");
					return;
				}
			}
		} finally {
			System.setSecurityManager(before);
		}
	}
}
