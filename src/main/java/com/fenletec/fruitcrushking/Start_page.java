/*
 * Draws the main menu and handles taps on it. menu runs each frame: it draws the background, two
 * counter-rotating radial images, the title and a pulsing play button, plus a settings dialog with
 * music and sound toggles when Game_play.menuset is set. menuclick rebuilds its hit rectangles at
 * the same screen fractions menu draws at. On a finger lift it starts level play, opens
 * MainActivity.defaultUrl, opens the dialog or flips the mute flags. Game_play.music and
 * Game_play.soundbool are true while music and sounds are off.
 */
package com.fenletec.fruitcrushking;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.view.MotionEvent;

public class Start_page {

	/**
	 * menuclick ignores every tap while this is false.
	 */
	static boolean menuclick = true;
	private boolean zoombool;
	private int zoom;
	private int degree;
	private int degree1;
	static Rect play, more, sound, music, settingbtns;
	int x, y;
	private int left,top,gap;
	

	public void menu(Canvas c) {

		c.drawBitmap(Image_store.homebg, 0, 0, MainActivity.p);
		c.drawBitmap(Image_store.set, (float) (Game_play.screenwidth * .6),
				(float) (Game_play.screenheight * 0.8125), MainActivity.p);
		c.drawBitmap(Image_store.more, (float) (Game_play.screenwidth * .8),
				(float) (Game_play.screenheight * 0.8125), MainActivity.p);

		// Each rotation sits between save and restore, so it turns only its own radial image.
		// degree turns 2 per frame clockwise and degree1 turns 1 per frame back, both around the
		// image centre.
		c.save();
		degree += 2;
		c.rotate(degree, (float) (Game_play.screenwidth * 0.0166666
				+ Image_store.radial.getWidth() / 2),
				(int) (Game_play.screenheight * -.125)
						+ Image_store.radial.getHeight() / 2);
		c.drawBitmap(Image_store.radial,
				(int) (Game_play.screenwidth * 0.016666),
				(int) (Game_play.screenheight * -.125), MainActivity.p);
		c.restore();

		c.save();
		degree1--;
		c.rotate(degree1, (float) (Game_play.screenwidth * 0.0166666
				+ Image_store.radial.getWidth() / 2),
				(int) (Game_play.screenheight * -.125)
						+ Image_store.radial.getHeight() / 2);
		c.drawBitmap(Image_store.radial,
				(int) (Game_play.screenwidth * 0.016666),
				(int) (Game_play.screenheight * -.125), MainActivity.p);
		c.restore();
		c.save();
		
		c.drawBitmap(Image_store.name, (float)(Game_play.screenwidth * 0.2566666),
				(float) (Game_play.screenheight * 0.0415), MainActivity.p);

		
		
		// zoom bounces one step per frame between -1 and one above 0.01083 × width. At width 480
		// the limit is 5, so zoom climbs from -1 to 6 and falls back, and the play button grows by
		// zoom on every side.
		if (zoombool) {
			if (zoom <= (int) (Game_play.screenwidth * 0.01083)) {
				zoom++;
			} else {
				zoombool = false;
			}
		}
		if (!zoombool) {
			if (zoom >= 0) {
				zoom--;
			} else {
				zoombool = true;
			}
		}
		c.drawBitmap(Image_store.play, new Rect(0, 0,
				Image_store.play.getWidth(), Image_store.play.getHeight()),
				new Rect((int) (Game_play.screenwidth * 0.5
						- (Image_store.play.getWidth() / 2) - zoom),
						(int) (Game_play.screenheight * 0.4 - zoom),
						(int) (Game_play.screenwidth * 0.5)
								+ (Image_store.play.getWidth() / 2) + zoom,
						(int) (Game_play.screenheight * 0.4)
								+ (Image_store.play.getHeight()) + zoom),
				MainActivity.p);

		if(Game_play.menuset){
			//for buttons of dialogs
			left=(int)(Game_play.screenwidth*0.57-(0.5*Image_store.musicon.getWidth()));
			top=(int)(0.66*Game_play.screenheight);
			gap=(int) (Game_play.screenheight/8f);
			
			c.drawBitmap(Image_store.dialogbox2,(int)(Game_play.screenwidth*.45),(int)(Game_play.screenheight*0.6) ,MainActivity.p);
			// Each icon shows the current state: the off icon while its flag is true, meaning
			// muted.
			if (Game_play.music) {
				c.drawBitmap(Image_store.musicoff,left,top,MainActivity.p);
			} else {
				c.drawBitmap(Image_store.musicon,left,top,MainActivity.p);
			}
			if (Game_play.soundbool) {
				
				c.drawBitmap(Image_store.soundoff,left+gap,top,MainActivity.p);
			} else {
				 
				c.drawBitmap(Image_store.soundon,left+gap,top,MainActivity.p);
			}
		}
		
	}

	public boolean menuclick(MotionEvent e) 
	{
		 // This rectangle leaves out zoom, so a hit counts only within the button's resting size.
		 play = new Rect((int) (Game_play.screenwidth * 0.5 - (Image_store.play.getWidth() / 2)),
		 (int) (Game_play.screenheight * 0.4),(int) (Game_play.screenwidth *0.5 + (Image_store.play.getWidth() / 2)),
		 (int)(Game_play.screenheight * 0.4)+Image_store.play.getHeight());
		 
		 more = new Rect((int)(Game_play.screenwidth * 0.8),
		 (int)(0.8125f*Game_play.screenheight),(int)(Game_play.screenwidth * 0.8 +Image_store.more.getWidth()),
		 (int)(Game_play.screenheight * 0.8125f+Image_store.more.getHeight()));
		 
		 settingbtns = new Rect((int)(Game_play.screenwidth * 0.6f), (int)(0.8125f*Game_play.screenheight),(int) (Game_play.screenwidth*0.6 + Image_store.more.getWidth()),
				 (int)(Game_play.screenheight*0.8125f+Image_store.more.getHeight()));
		 

		left=(int)(Game_play.screenwidth*0.57-(0.5*Image_store.musicon.getWidth()));
		top=(int)(0.66*Game_play.screenheight);
		gap=(int) (Game_play.screenheight/8f);
		// Both toggle rectangles are squares sized by the soundoff width, placed with the same
		// left, top and gap that menu uses for the icons.
		music =new Rect(left,top,left+Image_store.soundoff.getWidth(),top+Image_store.soundoff.getWidth());
		sound =new Rect(left+gap,top,left+gap+Image_store.soundoff.getWidth(),top+Image_store.soundoff.getWidth());
		 

		// Only ACTION_UP is handled, so each tap acts once.
		if (menuclick && e.getAction() == MotionEvent.ACTION_UP) {
			x = (int) e.getX();
			y = (int) e.getY();

			if (play.contains(x, y)) {
				if (!Game_play.soundbool) {
					// Calling end and then start restarts the click sound from its beginning if it
					// is still playing.
					gamesound.end(52);
					gamesound.start(52);
				}

				Game_play.menu = false;
				Game_play.islevelplay = true;

				// Here Game_play.stateno is only ever raised to MainActivity.stateno.
				if (MainActivity.stateno >= Game_play.stateno) {
					Game_play.stateno = MainActivity.stateno;
				}
			} else if (more.contains(x, y)) {
				if (!Game_play.soundbool) {
					gamesound.end(52);
					gamesound.start(52);
				}
				Game_play.menuset=false;
				Intent in = new Intent(Intent.ACTION_VIEW,Uri.parse(MainActivity.defaultUrl));
				
				Game_play.con.startActivity(in);
			}else if(settingbtns.contains(x, y)){
				
				if(!Game_play.menuset){
					if (!Game_play.soundbool) {
						gamesound.end(52);
						gamesound.start(52);
					}
					Game_play.menuset=true;
				}
			}
			
			//setting button click check, while the dialog is shown

			if(Game_play.menuset && music.contains(x, y)){
				// Unmuting music starts mPlayer if it is idle, and muting pauses it. The click
				// plays in both cases unless sounds are muted.
				if(Game_play.music){
					Game_play.music=false;
					if(!MainActivity.mPlayer.isPlaying()){
						MainActivity.mPlayer.start();					
					}
					if (!Game_play.soundbool) {
						gamesound.end(52);
						gamesound.start(52);
					}
				}else{
					if (!Game_play.soundbool) {
						gamesound.end(52);
						gamesound.start(52);
					}
					if(MainActivity.mPlayer.isPlaying()){
					MainActivity.mPlayer.pause();
					}
					Game_play.music=true;
				}
			}else if(Game_play.menuset && sound.contains(x, y)){
				if (!Game_play.soundbool) {
					gamesound.end(52);
					gamesound.start(52);
				}
				// The click plays before the flag flips, so it is heard when muting sounds but not
				// when unmuting them.
				if (Game_play.soundbool){
					Game_play.soundbool=false;
				}else{
					Game_play.soundbool=true;
				}
			}


		}
		
	  // Reports every event as consumed.
	  return true;
	        
	    }

}
