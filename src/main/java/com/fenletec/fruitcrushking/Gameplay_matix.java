package com.fenletec.fruitcrushking;

import java.util.Random;

public class Gameplay_matix {
	Random random = new Random();

	/**
	 * Builds the board of the given level: every cell gets one of the five fruit codes 1 to 5 that
	 * Game_play.logic() draws, and staticmat keeps no 98 mark of an earlier board.
	 */
	public void Levelfunction(short level) {
		for (int i = 0; i < Game_play.totalrow; i++) {
			for (int j = 0; j < Game_play.totalcol; j++) {
				Game_play.gamemat[i][j] = random.nextInt(5) + 1;
				Game_play.staticmat[i][j] = 0;
			}
		}
		// The win test compares the target with savescore + finalscore, the total over the levels
		// played, so the target is a running total as well: 1000 points a level.
		Game_play.target = level * 1000;
	}
}
