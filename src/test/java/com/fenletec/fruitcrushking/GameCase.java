package com.fenletec.fruitcrushking;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Canvas;
import android.media.SoundPool;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** Starts the game from its launcher for each test, as the start command does. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HostSurfaceView.class, qualifiers = "w480dp-h800dp-mdpi")
public abstract class GameCase {
	ActivityController<MainActivity> controller;
	MainActivity game;
	Canvas canvas;

	@Before
	public void startGame() throws Exception {
		// The game's state is static, and statics outlive a test in Robolectric's sandbox.
		Game_play.play = Game_play.islevelplay = Game_play.pause = Game_play.quit = false;
		Game_play.win = Game_play.loss = Game_play.menuset = Game_play.restart = Game_play.next = false;
		Game_play.music = Game_play.soundbool = false;
		Game_play.stateno = 1;
		Game_play.savescore = 0;
		MainActivity.stateno = 0;
		controller = Play.start();
		game = controller.get();
		canvas = new Canvas(Play.screen(game).bitmap);
	}

	@After
	public void stopLoop() throws InterruptedException {
		if (game.gp != null) {
			game.gp.shutdown();
			game.gp.engine.join();
		}
	}

	/** Stops the game's own frame loop, then draws n frames through Game_play.onDraw. */
	void frames(int n) throws InterruptedException {
		stopLoop();
		for (int i = 0; i < n; i++) {
			game.gp.onDraw(canvas);
		}
	}

	void tap(int x, int y) {
		Play.tap(game, x, y);
	}

	int pixel(int x, int y) {
		return Play.screen(game).bitmap.getPixel(x, y);
	}

	String saved(String key) {
		return game.getPreferences(0).getString(key, null);
	}

	static boolean played(int sound) throws Exception {
		Field pool = gamesound.class.getDeclaredField("soundPool");
		pool.setAccessible(true);
		return shadowOf((SoundPool) pool.get(null)).wasResourcePlayed(sound);
	}

	/** Play, then New game: level 1 with its board built. */
	void newGame() throws InterruptedException {
		tap(240, 400);
		tap(240, 360);
		frames(1);
	}
}
