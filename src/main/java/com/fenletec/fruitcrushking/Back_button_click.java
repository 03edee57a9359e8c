/*
 * Draws the pause dialog and turns a finger lift on it into game-state changes. pause() paints a
 * dialog box that spins a further 5 degrees on every call, then the paused label and two buttons.
 * pauseclik() rebuilds hit rectangles from the same screen fractions and bitmap sizes, so the two
 * methods must change together. Resume clears Game_play.pause; home sets restart and menu and
 * clears pause and play.
 */
package com.fenletec.fruitcrushking;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.MotionEvent;

public class Back_button_click {
	/**
	 * Private and changed only in pause(), so it grows on every frame and the box keeps turning
	 * while the dialog is shown.
	 */
	private float degree;
	private int left,top,height;
	int clickx = 0, clicky = 0;
	/**
	 * Static, so the hit areas last built by pauseclik can be read by other classes.
	 */
	static Rect home, resume;
	public void pause(Canvas can) {
		
		left = (int) (0.25 * Game_play.screenwidth);
		top = (int) (0.55 * Game_play.screenheight);
		height = Image_store.home.getHeight();
		can.save();
		degree += 5;
		// Pivot is the screen's horizontal centre and the box's vertical centre, so the box spins
		// in place; save and restore keep the rotation off the label and buttons.
		can.rotate(degree, (float) (0.5 * Game_play.screenwidth), (int)(0.22 * Game_play.screenheight)+Image_store.dialogbox.getHeight()/2);
		can.drawBitmap(Image_store.dialogbox, (int) (0.5 * Game_play.screenwidth - Image_store.dialogbox.getWidth() / 2), (int) (0.22 * Game_play.screenheight), MainActivity.p);
		can.restore();
		can.drawBitmap(Image_store.paused, (float) (0.5 * Game_play.screenwidth - Image_store.paused.getWidth() / 2), (float) (0.3875 * Game_play.screenheight), MainActivity.p);
		can.drawBitmap(Image_store.home, left, top, MainActivity.p);
		// Resume sits 1.7 resume-widths right of home's left edge: with a 90 px button and left at
		// 120, it spans 273 to 363, clear of home's 120 to 210.
		can.drawBitmap(Image_store.resume, (float) (left + 1.70 * Image_store.resume.getWidth()), top, MainActivity.p);
	
		
	}

	public boolean pauseclik(MotionEvent event) {
		left = (int) (0.25 * Game_play.screenwidth);
		top = (int) (0.55 * Game_play.screenheight);
		height = Image_store.home.getHeight();
		// Only the lift is handled, and the method returns true for every event.
		if (event.getAction() == MotionEvent.ACTION_UP) {
			clickx = (int) event.getX();
			clicky = (int) event.getY();
			home = new Rect(left, top, left + Image_store.home.getWidth(), top
					+ height);
			resume = new Rect((int) (left + 1.70 * Image_store.resume.getWidth()), top,
					(int) (left + 1.70 * Image_store.resume.getWidth()+ Image_store.resume.getWidth()), top + height);
		
			if (resume.contains(clickx, clicky)) {
				
				Game_play.pause= false;
				if (!Game_play.soundbool) {
					gamesound.end(52);
					gamesound.start(52);
				}
				} 
			else if (home.contains(clickx, clicky)) {
				
				if (!Game_play.soundbool) {
					gamesound.end(52);
					gamesound.start(52);
					}
					Game_play.restart = true;
					
					Game_play.pause = false;
					Game_play.play = false;
					Game_play.menu = true;
				}
			}
		return true;
	}
	
}
