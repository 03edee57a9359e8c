/*
 * Tests the launcher and the main menu: asset loading and first frames, button pixels, the
 * settings dialog's music and sound switches, the developer page, the quit dialog and the volume
 * keys. Each test taps pixel spots of the 480 × 800 screen. It then checks Game_play's flags, the
 * music player, the sound pool or the saved preferences.
 */
package com.fenletec.fruitcrushking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class MenuTest extends GameCase {

	@Test
	public void launcherLoadsTheAssetsAndOpensTheMenuThatTheLoopDraws() throws Exception {
		// The fruit art is 48 pixels wide, the board's cell size, and the background is the
		// screen's full 800 pixels high.
		assertEquals(48, Image_store.apple.getWidth());
		assertEquals(800, Image_store.gamebg.getHeight());
		long end = System.currentTimeMillis() + 5000;
		// Waits up to five seconds of real time for the game's own loop thread to post a frame.
		while (Play.screen(game).frames == 0 && System.currentTimeMillis() < end) {
			Thread.sleep(10);
		}
		assertTrue(Play.screen(game).frames > 0);

		Loading loading = Robolectric.buildActivity(Loading.class).setup().get();
		TextView counter = loading.findViewById(R.id.tv_counter);
		StringBuilder shown = new StringBuilder(counter.getText());
		for (int i = 0; i < 3; i++) {
			// Each 400 ms of the main looper adds a dot, and after three dots the counter starts
			// over at one.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
			shown.append(' ').append(counter.getText());
		}
		assertEquals(". .. ... .", shown.toString());
	}

	@Test
	public void menuDrawsItsButtonsAndLoopsTheMusic() throws Exception {
		frames(1);
		// Pixels at three of the menu's button spots.
		assertEquals(0xFF2E7D32, pixel(240, 340));
		assertEquals(0xFF455A64, pixel(300, 670));
		assertEquals(0xFF6A1B9A, pixel(396, 670));
		assertTrue(MainActivity.mPlayer.isPlaying());
		assertTrue(MainActivity.mPlayer.isLooping());
	}

	@Test
	public void settingsToggleMusicAndSoundAndBackClosesThem() throws Exception {
		tap(273, 558); // the music button's place, while the dialog is closed
		assertFalse(Game_play.music);
		// (320, 697) opens the settings and plays the push sound.
		tap(320, 697);
		assertTrue(Game_play.menuset);
		assertTrue(played(R.raw.push));
		frames(1);
		assertEquals(0xFF43A047, pixel(273, 535));

		tap(273, 558);
		// music true means the music is off, so the looping player stops; a second tap turns it
		// back on.
		assertTrue(Game_play.music);
		assertFalse(MainActivity.mPlayer.isPlaying());
		frames(1);
		assertEquals(0xFF757575, pixel(273, 535));
		tap(273, 558);
		assertFalse(Game_play.music);
		assertTrue(MainActivity.mPlayer.isPlaying());

		// Sound off; back then closes the settings without opening the quit dialog.
		tap(373, 558);
		assertTrue(Game_play.soundbool);
		Play.key(game, KeyEvent.KEYCODE_BACK);
		assertFalse(Game_play.menuset);
		assertFalse(Game_play.quit);

		gamesound.assign(game); // a new pool, that has played nothing yet
		tap(240, 400);
		assertTrue(Game_play.islevelplay);
		// With sound off, the Play tap plays no push sound in the fresh pool.
		assertFalse(played(R.raw.push));
	}

	@Test
	public void moreOpensTheDeveloperPage() {
		// (417, 697) is the more button, which starts a view intent on defaultUrl.
		tap(417, 697);
		Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, page.getAction());
		assertEquals(Uri.parse(MainActivity.defaultUrl), page.getData());
	}

	@Test
	public void backOnTheMenuAsksToQuitNoStaysAndYesSavesAndExits() throws Exception {
		Play.key(game, KeyEvent.KEYCODE_BACK);
		assertTrue(Game_play.quit);
		frames(1);
		assertEquals(0xFFC62828, pixel(323, 450));
		// No in the quit dialog stays on the menu.
		tap(323, 483);
		assertFalse(Game_play.quit);
		assertTrue(Game_play.menu);
		assertFalse(game.isFinishing());

		Play.key(game, KeyEvent.KEYCODE_BACK);
		Game_play.stateno = 3;
		// Yes calls System.exit, which blockExit turns into a SecurityException; finally restores
		// the old manager so the override ends with this tap.
		SecurityManager before = Play.blockExit();
		try {
			tap(160, 483);
		} finally {
			System.setSecurityManager(before);
		}
		assertTrue(game.isFinishing());
		assertNull(MainActivity.mPlayer);
		// Yes saved the level set just before, 3, under cl, and released the music player.
		assertEquals("3", saved("cl"));
	}

	@Test
	public void volumeKeysChangeTheMusicVolume() {
		AudioManager audio = MainActivity.audio;
		// Each volume key press moves the music volume one step: from 5, up to 6, then down twice
		// to 4.
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
		Play.key(game, KeyEvent.KEYCODE_VOLUME_UP);
		assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		Play.key(game, KeyEvent.KEYCODE_VOLUME_DOWN);
		Play.key(game, KeyEvent.KEYCODE_VOLUME_DOWN);
		assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
	}
}
