/*
 * Tests play from level select to a level's end by tapping screen pixels and reading Game_play's
 * static fields. Each test builds a known board by writing gamemat after newGame and taps cells
 * through tapCell. It then draws frames by hand, so bursts, falls, score flights and end-of-level
 * checks run a set number of times. Win, loss and pause screens are checked through the state
 * flags, the saved preferences and pixel colors at button spots.
 */
package com.fenletec.fruitcrushking;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import org.junit.Test;

public class LevelTest extends GameCase {

	/** Rows alternate fruit 1 and 2, so no two touching fruit are equal. */
	static void noGroupBoard() {
		for (int i = 0; i < 10; i++) {
			for (int j = 0; j < 10; j++) {
				Game_play.gamemat[i][j] = (i + j) % 2 + 1;
			}
		}
	}

	static void tapCell(MainActivity game, int row, int col) {
		// Cells are 48 pixels square and the board starts 176 pixels down, so the tap lands on a
		// cell's center: row 9, column 0 gives (24, 632).
		Play.tap(game, col * 48 + 24, 176 + row * 48 + 24);
	}

	/** Level 1 played as the given level to a win: a board with no group, and the score reached. */
	void wonLevel(int level) throws InterruptedException {
		newGame();
		noGroupBoard();
		// newGame set the target to 1000 for level 1, so savescore 1000 with no points scored
		// already meets it; stateno sets the level the win moves on from, as the tests below
		// check.
		Game_play.stateno = MainActivity.stateno = level;
		Game_play.savescore = 1000;
		// Sixty hand-drawn frames give the game time to find the board with no group and end the
		// level.
		frames(60);
	}

	@Test
	public void levelSelectShowsThePressedButtonAndNewGameStartsLevelOne() throws Exception {
		// Saved progress that New game must discard: level 5 and 3000 points.
		MainActivity.stateno = 5;
		Game_play.savescore = 3000;
		tap(240, 400);
		assertTrue(Game_play.islevelplay);
		frames(1);
		assertEquals(0xFFFF9800, pixel(165, 340));
		long now = SystemClock.uptimeMillis();
		// A down with no up holds the New game button, so the next frame draws it pressed; the
		// release below is what starts the game.
		game.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 240, 360, 0));
		frames(1);
		assertEquals(0xFF8D3A00, pixel(165, 340));
		game.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 240, 360, 0));
		assertTrue(Game_play.play);
		assertEquals(1, Game_play.stateno);
		assertEquals(0, Game_play.savescore);
		assertEquals("1", saved("cl"));
		frames(1);
		assertEquals(1000, Game_play.target);
		for (int[] row : Game_play.gamemat) {
			for (int fruit : row) {
				assertTrue(fruit >= 1 && fruit <= 5);
			}
		}
	}

	@Test
	public void continueKeepsTheSavedLevelAndScoreAndBackReturnsToTheMenu() throws Exception {
		tap(240, 400);
		Play.key(game, KeyEvent.KEYCODE_BACK);
		assertTrue(Game_play.menu);
		assertFalse(Game_play.islevelplay);

		// Continue must keep this level and score, and its target is 4 × 1000 = 4000.
		MainActivity.stateno = 4;
		Game_play.savescore = 2500;
		tap(240, 400);
		tap(240, 470);
		frames(1);
		assertTrue(Game_play.play);
		assertEquals(4, Game_play.stateno);
		assertEquals(4000, Game_play.target);
		assertEquals(2500, Game_play.savescore);
	}

	@Test
	public void aTappedGroupBurstsScoresFallsAndShiftsLeft() throws Exception {
		newGame();
		noGroupBoard();
		// board is the static matrix itself, so later reads see the game's bursts and falls.
		int[][] board = Game_play.gamemat;
		// Column 0 all 3s and rows 5 to 9 of column 1 as 3s make one touching group of 10 + 5 =
		// 15; the 4s at the bottom of column 9 show where the last column goes after the shift.
		for (int i = 0; i < 10; i++) {
			board[i][0] = 3;
		}
		for (int i = 5; i < 10; i++) {
			board[i][1] = 3;
		}
		board[8][9] = board[9][9] = 4;
		// Expected column 0 after the burst: column 0 empties and column 1 moves into it, with its
		// rows 0 to 4 fallen to the bottom and 99, the empty mark, above them.
		int[] fallen = {99, 99, 99, 99, 99, board[0][1], board[1][1], board[2][1], board[3][1], board[4][1]};

		// A lone fruit: (0, 2) is 1 with 2s on every side, so the tap starts no score flight and
		// leaves the cell.
		tapCell(game, 0, 2);
		assertTrue(Game_play.sf.isEmpty());
		assertEquals(1, board[0][2]);

		tapCell(game, 9, 0);
		assertEquals(99, board[0][0]);
		assertEquals(15, Game_play.totalpoint1);
		assertEquals(15, Game_play.spriteLocks.size());
		assertTrue(played(R.raw.erase2));
		frames(40);
		// After 40 frames every flight has landed: 15 fruit × 75 = 1125 points.
		assertEquals(15 * 75, Game_play.finalscore);
		assertTrue(played(R.raw.excelent));
		int[] column = new int[10];
		for (int i = 0; i < 10; i++) {
			column[i] = board[i][0];
			assertEquals(99, board[i][9]);
		}
		assertArrayEquals(fallen, column);
		assertEquals(4, board[9][8]);
		assertFalse(Game_play.win || Game_play.loss);

		// Two flights at once each add their own points.
		Position at = new Position(0, 0);
		// Each flight's last argument is the points it adds on landing; 20 and 30 together give
		// 50.
		Game_play.sf.add(new Scorefly(at, at, at, at, 20));
		Game_play.sf.add(new Scorefly(at, at, at, at, 30));
		frames(12);
		assertEquals(15 * 75 + 50, Game_play.finalscore);
	}

	@Test
	public void aPairScoresTenAFruitThenTheLevelEndsInALoss() throws Exception {
		newGame();
		noGroupBoard();
		// The pair at the bottom of column 0 is the only group, so after it bursts for 2 × 10 = 20
		// points none is left and the level is lost.
		Game_play.gamemat[9][0] = Game_play.gamemat[8][0] = 5;
		tapCell(game, 9, 0);
		frames(60);
		assertEquals(20, Game_play.finalscore);
		assertTrue(Game_play.loss);
		assertEquals(99, Game_play.gamemat[0][5]);
		assertTrue(played(R.raw.fail));

		// Retry on the loss screen clears the score and builds a new board.
		tap(323, 493);
		frames(1);
		assertFalse(Game_play.loss);
		assertEquals(0, Game_play.finalscore);
		assertTrue(Game_play.gamemat[0][5] != 99);

		// A board with no group loses again at once, and the loss screen's other button goes to
		// the menu.
		noGroupBoard();
		frames(60);
		assertTrue(Game_play.loss);
		tap(160, 493);
		assertTrue(Game_play.menu);
		assertFalse(Game_play.play);
	}

	@Test
	public void aWonLevelShowsHomeAndNextAndNextPlaysTheFollowingLevel() throws Exception {
		wonLevel(2);
		assertTrue(Game_play.win);
		assertTrue(played(R.raw.complete));
		// Pixels inside the Home and Next buttons of the win screen.
		assertEquals(0xFF1565C0, pixel(130, 545));
		assertEquals(0xFF2E7D32, pixel(337, 545));
		// Back on the win screen must not open the pause dialog.
		Play.key(game, KeyEvent.KEYCODE_BACK);
		assertFalse(Game_play.pause);

		tap(337, 580);
		frames(1);
		assertFalse(Game_play.win);
		assertEquals(3, Game_play.stateno);
		assertEquals(3, MainActivity.stateno);
		assertEquals(3000, Game_play.target);
		// The score carried into level 3 is saved under ts, and Next showed the interstitial,
		// which the stub then reports as not loaded.
		assertEquals("1000", saved("ts"));
		assertFalse(LifecycleTest.interstitial().isLoaded());
	}

	@Test
	public void homeFromAWonLevelSavesAndUnlocksTheNextLevel() throws Exception {
		wonLevel(1);
		tap(130, 580);
		assertTrue(Game_play.menu);
		assertFalse(Game_play.play);
		assertEquals("2", saved("cl"));

		tap(240, 400);
		tap(240, 470);
		frames(1);
		assertEquals(2, Game_play.stateno);
		assertEquals(2000, Game_play.target);
	}

	@Test
	public void afterLevelNinetyPlayWrapsToLevelOneWithTheScoreCleared() throws Exception {
		// After level 90, Next goes back to level 1 and clears the carried score, so the target is
		// 1000 again.
		wonLevel(90);
		tap(337, 580);
		frames(1);
		assertEquals(1, Game_play.stateno);
		assertEquals(0, Game_play.savescore);
		assertEquals(1000, Game_play.target);
	}

	@Test
	public void thePauseCornerAndBackPauseResumeAndHomeLeave() throws Exception {
		newGame();
		// The top right corner pauses; (318, 485) resumes, and (165, 485) leaves for the menu.
		tap(450, 40);
		assertTrue(Game_play.pause);
		frames(1);
		assertEquals(0xFF2E7D32, pixel(318, 447));
		tap(318, 485);
		assertFalse(Game_play.pause);

		Play.key(game, KeyEvent.KEYCODE_BACK);
		assertTrue(Game_play.pause);
		tap(165, 485);
		assertFalse(Game_play.pause);
		assertFalse(Game_play.play);
		assertTrue(Game_play.menu);
	}
}
