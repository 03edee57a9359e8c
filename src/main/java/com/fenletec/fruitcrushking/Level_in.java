/*
 * Draws the level-won overlay on each frame and handles taps on it. win dims the screen and turns
 * the radial bitmap 5 degrees further than on the previous call, around its own centre. It then
 * draws the banner, the message from Draw_score, and the home and next buttons at fixed fractions
 * of the screen size. winclick tests a tap against those same positions. Either button adds
 * finalscore to savescore, persists through MainActivity.saving, clears the win flag and requests
 * a restart; home then returns to the menu and next sets the next flag.
 */
package com.fenletec.fruitcrushking;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * Win screen: a translucent backdrop, a spinning radial bitmap, the level-complete banner, the
 * win message and the home and next buttons.
 */
public class Level_in {

	Draw_score     drawScore = new Draw_score();
	Rect           backdrop;
	/**
	 * Used only for the backdrop. Its colour is left at the Paint default of opaque black, so
	 * alpha 200 of 255 darkens the game behind the overlay without hiding it.
	 */
	Paint          paint = new Paint();
	private int    degree;


	public void win(Canvas canvas) {

		paint.setAntiAlias(true);
		paint.setSubpixelText(true);

		paint.setAlpha(200); 
		backdrop = new Rect((int)(Game_play.screenwidth*0.0f), (int)(Game_play.screenheight*0.0f), (int)Game_play.screenwidth, (int)Game_play.screenheight);
		canvas.drawRect(backdrop, paint);

		canvas.save();
		// The angle grows without reset, so one full turn takes 72 calls. The pivot is the
		// bitmap's centre because the bitmap is drawn at the top-left corner.
		degree = degree + 5;
		canvas.rotate(degree  , (Image_store.radial.getWidth()  / 2), (int)(Game_play.screenheight*0.0f) + Image_store.radial.getHeight() / 2);	
		canvas.drawBitmap(Image_store.radial,  0  , (int)(Game_play.screenheight*0.0f) , MainActivity.p); 
		canvas.restore();

		canvas.save();
		canvas.drawBitmap(Image_store.levelcomplete1, (float)(Game_play.screenwidth*0.5 - Image_store.levelcomplete1.getWidth()/2),(float)( Game_play.screenheight*0.49 - Image_store.levelcomplete1.getHeight()/2) , MainActivity.p); 

		drawScore.wonmsg(canvas);
		canvas.drawBitmap(Image_store.home, (float)(Game_play.screenwidth*0.18),(float)(Game_play.screenheight*0.67) , MainActivity.p);
		canvas.drawBitmap(Image_store.next, (float)(Game_play.screenwidth*0.61),(float)(Game_play.screenheight*0.67) , MainActivity.p);
		canvas.restore();
	}

	public void winclick(int px, int py) {

		MainActivity m=(MainActivity)Game_play.con;

		// The hit boxes reuse the fractions and bitmap sizes used in win, so moving a button means
		// changing both places.
		if( (px >= (float)(Game_play.screenwidth*0.18) && px <= (float)(Game_play.screenwidth*0.18) + Image_store.home.getWidth() && py >= (float)(Game_play.screenheight*0.67) && py <= (float)(Game_play.screenheight*0.67) + Image_store.home.getHeight()) ){

			// Unlocks the next level only when the level just won is the highest reached. saving
			// then stores MainActivity.stateno, because it is now the larger value.
			if(Game_play.stateno==MainActivity.stateno){
				MainActivity.stateno++;
			}
			Game_play.savescore = Game_play.savescore+Game_play.finalscore;
			m.saving();
			Game_play.win=false;
			Game_play.restart = true;
			Game_play.play=false;
			Game_play.menu=true;

			if(!Game_play.soundbool){
				gamesound.end(52);
				gamesound.start(52);
			}
			MainActivity.displayInterstitial();


		}else if( (px >= (float)(Game_play.screenwidth*0.61) && px <= (float)(Game_play.screenwidth*0.61 + Image_store.next.getWidth()) && py >= (float)(Game_play.screenheight*0.67) && py <= (float)(Game_play.screenheight*0.67) + Image_store.next.getHeight()) ) {

			if(!Game_play.soundbool){
				gamesound.end(52);
				gamesound.start(52);
			}
			Game_play.savescore = Game_play.savescore+Game_play.finalscore;
			m.saving();
			Game_play.win=false;
			Game_play.restart = true;
			Game_play.next=true;
			// The interstitial is shown only after even-numbered levels, for example after level 4
			// but not level 5.
			if(Game_play.stateno%2 == 0)
				MainActivity.displayInterstitial();


		} 		
	}

}
