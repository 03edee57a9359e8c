/*
 * Draws the in-game header text and the level-won figures with one shared Paint, using the font in
 * MainActivity.t1. message() writes the stage number at the top left, then the running score
 * (savescore plus finalscore) and the target, each centred near the top. wonmsg() centres the
 * target and the score at 62% of the width, with the score drawn below.
 */
package com.fenletec.fruitcrushking;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public class Draw_score {
		Paint paint = new Paint();
	public void  message(Canvas c){
		paint.setTypeface(MainActivity.t1);
		paint.setAntiAlias(true);
		paint.setSubpixelText(true);
		paint.setColor(Color.WHITE);
		paint.setTextSize(Game_play.screenheight/20f);
		paint.setTypeface(MainActivity.t1);
		paint.setAntiAlias(true);
		paint.setSubpixelText(true);
		c.drawText(Game_play.stateno+"", (int)(0.04*Game_play.screenwidth), (float)(0.107*Game_play.screenheight), paint);
		// The smaller size is set after the stage number is drawn, so only the score and target
		// use height/35.
		paint.setTextSize(Game_play.screenheight/35f);
		// Centred by subtracting half the measured width: on a 480 px screen a 40 px wide score
		// starts at (int)(206.35 - 20) = 186.
		c.drawText(Game_play.savescore+Game_play.finalscore+"",(int)(0.4299*Game_play.screenwidth-paint.measureText(""+(Game_play.savescore+Game_play.finalscore))*0.5),(float)(0.083*Game_play.screenheight),paint);
		c.drawText(Game_play.target+"", (int)(0.819*Game_play.screenwidth-paint.measureText(""+Game_play.target)*0.5),(float)(0.083*Game_play.screenheight),paint);
		
	}
public void wonmsg(Canvas c){
	paint.setTypeface(MainActivity.t1);
	paint.setAntiAlias(true);
	paint.setSubpixelText(true);
	paint.setColor(Color.WHITE);
	paint.setTextSize(Game_play.screenheight/34f);
	paint.setTypeface(MainActivity.t1);
	paint.setAntiAlias(true);
	paint.setSubpixelText(true);
	c.drawText(Game_play.savescore+Game_play.finalscore+"",(int)(0.62*Game_play.screenwidth-paint.measureText(""+(Game_play.savescore+Game_play.finalscore))*0.5),(float)(0.565*Game_play.screenheight),paint);
	c.drawText(Game_play.target+"", (int)(0.62*Game_play.screenwidth-paint.measureText(""+Game_play.target)*0.5),(float)(0.515*Game_play.screenheight),paint);
	
}
}
