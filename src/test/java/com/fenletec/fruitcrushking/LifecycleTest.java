/*
 * Tests the activity lifecycle: progress saved on destroy and read back, the frame loop and music
 * stopping and starting with pause and resume, and the stub ads. framesGoOn watches the real frame
 * count of the game's loop thread, and interstitial reads the activity's static ad by reflection.
 */
package com.fenletec.fruitcrushking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.Robolectric;

public class LifecycleTest extends GameCase {

	static InterstitialAd interstitial() throws Exception {
		// getDeclaredField reaches the private field, and get(null) works because the field is
		// static.
		Field ad = MainActivity.class.getDeclaredField("interstitial");
		ad.setAccessible(true);
		return (InterstitialAd) ad.get(null);
	}

	static void framesGoOn(HostSurfaceView.Screen screen, boolean on) throws InterruptedException {
		// Screen.unlockCanvasAndPost counts the frames on the loop thread, and 300 ms of real time
		// is the window in which a running loop must post at least one.
		int before = screen.frames;
		Thread.sleep(300);
		assertEquals(on, screen.frames > before);
	}

	@Test
	public void progressIsSavedOnDestroyAndReadBackOnTheNextStart() throws Exception {
		Game_play.stateno = 6;
		Game_play.savescore = 4200;
		controller.pause().stop().destroy();
		// With the statics cleared, the 6 and 4200 checked below can only come from the saved
		// preferences.
		MainActivity.stateno = 0;
		Game_play.savescore = 0;
		game = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals(6, MainActivity.stateno);
		assertEquals(4200, Game_play.savescore);

		MainActivity.stateno = 8;
		Game_play.stateno = 3;
		// saving() stores MainActivity.stateno, not Game_play.stateno, under cl: 8, not 3.
		game.saving();
		assertEquals("8", saved("cl"));
	}

	@Test
	public void pauseStopsTheLoopAndMusicResumeStartsThemAndDestroyCloses() throws Exception {
		HostSurfaceView.Screen screen = Play.screen(game);
		controller.pause();
		game.gp.engine.join(1000);
		framesGoOn(screen, false);
		assertFalse(MainActivity.mPlayer.isPlaying());
		controller.resume();
		framesGoOn(screen, true);
		assertTrue(MainActivity.mPlayer.isPlaying());

		tap(320, 697);
		tap(273, 558);
		// music true means muted, so after pause and resume the player stays stopped.
		assertTrue(Game_play.music);
		controller.pause().resume();
		assertFalse(MainActivity.mPlayer.isPlaying());

		newGame();
		Game_play.stateno = 2;
		controller.pause().stop().destroy();
		assertFalse(Game_play.play);
		assertTrue(Game_play.menu);
		assertEquals("2", saved("cl"));
		assertNull(MainActivity.mPlayer);
	}

	@Test
	public void adsAreRequestedAndTheInterstitialShowsOnceThenLoadsAgain() throws Exception {
		assertTrue(game.findViewById(R.id.adView) instanceof AdView);
		InterstitialAd ad = interstitial();
		assertTrue(ad.isLoaded());
		// The first back shows the interstitial, which the stub then reports as not loaded; the
		// second back loads it again.
		Play.key(game, KeyEvent.KEYCODE_BACK);
		assertFalse(ad.isLoaded());
		Play.key(game, KeyEvent.KEYCODE_BACK);
		assertTrue(ad.isLoaded());

		controller.pause().resume();
		// Resume builds a new ad object, which the stub loads at once.
		assertNotSame(ad, interstitial());
		assertTrue(interstitial().isLoaded());
	}
}
