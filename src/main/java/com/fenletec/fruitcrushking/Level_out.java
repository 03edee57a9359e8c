/*
 * Draws the level-failed overlay and handles taps on it. loss spins the dialog box 5 degrees
 * further on each call around its centre, then draws the failed banner and the home and retry
 * buttons at fixed screen fractions; lossclick reuses those fractions as hit boxes. Home clears
 * the loss flag and returns to the menu with an interstitial. Retry clears the loss flag and
 * requests a restart, leaving stateno unchanged.
 */
package com.fenletec.fruitcrushking;

import android.graphics.Canvas;

public class Level_out {

	private float          degree;

	public void loss(Canvas canvas) {

		canvas.save();
		degree = degree + 5;
		// The pivot's x is the screen centre, and its y is half the box height below the box top
		// at 22% of the screen height, which is the centre of the box as drawn next.
		canvas.rotate(degree  , (float)(Game_play.screenwidth*0.5) , (int)(Game_play.screenheight*0.22) + Image_store.dialogbox.getHeight() / 2);	
		canvas.drawBitmap(Image_store.dialogbox, (int)(Game_play.screenwidth*0.5 - Image_store.dialogbox.getWidth()/2),(int)(Game_play.screenheight*0.22) , MainActivity.p); 
		canvas.restore();

		canvas.drawBitmap(Image_store.levelfailed, (float)(Game_play.screenwidth*0.5 - Image_store.levelfailed.getWidth()/2),(float)(Game_play.screenheight*0.3875) , MainActivity.p);
		canvas.drawBitmap(Image_store.home, (float)(Game_play.screenwidth*0.24),(float)(Game_play.screenheight*0.56) , MainActivity.p); 
		canvas.drawBitmap(Image_store.retry, (float)(Game_play.screenwidth*0.58),(float)(Game_play.screenheight*0.56) , MainActivity.p); 		
	}

	public void lossclick(int px, int py) {

		MainActivity m=(MainActivity)Game_play.con;
		// Progress is saved on every tap before the hit tests, even a tap that lands on neither
		// button.
		m.saving();

		if( (px >= (float)(Game_play.screenwidth*0.24) && px <= (float)(Game_play.screenwidth*0.24) + Image_store.home.getWidth() && py >= (float)(Game_play.screenheight*0.56) && py <= (float)(Game_play.screenheight*0.56) + Image_store.home.getHeight()) ){

			if(!Game_play.soundbool){
				gamesound.end(52);
				gamesound.start(52);
			}
			Game_play.loss=false;
			Game_play.restart = true;
			Game_play.play=false;
			Game_play.menu=true;
			MainActivity.displayInterstitial();

		}else if( (px >= (float)(Game_play.screenwidth*0.58) && px <= (float)(Game_play.screenwidth*0.58 + Image_store.retry.getWidth()) && py >= (float)(Game_play.screenheight*0.56) && py <= (float)(Game_play.screenheight*0.56) + Image_store.retry.getHeight()) ) {

			if(!Game_play.soundbool){
				gamesound.end(52);
				gamesound.start(52);
			}
			Game_play.loss = false;
			Game_play.restart = true;
			// As on the win screen, retry shows an interstitial only on even level numbers.
			if(Game_play.stateno%2 == 0)
				MainActivity.displayInterstitial();

		}

	}	

}
