/*
 * Draws the quit-confirmation dialog and handles taps on its two buttons. quit() spins the dialog
 * box 5 more degrees per call and paints the quit label with the right and wrong buttons at fixed
 * screen fractions. click() rebuilds matching rectangles on a finger lift. Right clears
 * Game_play.quit and asks the MainActivity held in Game_play.con to exit; wrong clears quit and
 * sets menu.
 */
package com.fenletec.fruitcrushking;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.MotionEvent;

public class Dialog_out {
	private int degree;
	private Rect right,wrong;
	int clickx,clicky;

	public void quit(Canvas canv) {
		canv.save();
		degree += 5;
		// The pivot is the box's centre, so the box turns in place; restore keeps the label and
		// buttons upright.
		canv.rotate(degree, (float) (0.5 * Game_play.screenwidth), (int)(0.22 * Game_play.screenheight)+ Image_store.dialogbox.getHeight() / 2);
		canv.drawBitmap(Image_store.dialogbox, (int)(0.5 * Game_play.screenwidth - Image_store.dialogbox.getWidth() / 2), (int)(0.22 * Game_play.screenheight), MainActivity.p);
		canv.restore();
		canv.drawBitmap(Image_store.quit, (float) (0.5 * Game_play.screenwidth - Image_store.quit.getWidth() / 2),(float) (0.3875 * Game_play.screenheight), MainActivity.p);
		canv.drawBitmap(Image_store.right, (float) (0.24 * Game_play.screenwidth),(float)(0.5475 * Game_play.screenheight), MainActivity.p);
		canv.drawBitmap(Image_store.wrong, (float) (0.581 * Game_play.screenwidth),(float)(0.5475 * Game_play.screenheight), MainActivity.p);
		}

	public boolean click(MotionEvent e) {
		if (e.getAction() == MotionEvent.ACTION_UP) {
			// Built from the same fractions and bitmap sizes as quit(), so any drawing change must
			// be mirrored here or taps will miss.
			right = new Rect((int)(0.24 * Game_play.screenwidth),(int)(0.5475 * Game_play.screenheight),(int)(0.24 * Game_play.screenwidth + Image_store.right.getWidth()),(int)(0.5475 * Game_play.screenheight) + Image_store.right.getHeight());
			wrong = new Rect((int)(0.581 * Game_play.screenwidth), (int)(0.5475 * Game_play.screenheight), (int)(0.581 * Game_play.screenwidth+ Image_store.wrong.getWidth()),(int)(0.5475 * Game_play.screenheight)+ Image_store.wrong.getHeight());
			
			clickx = (int) e.getX();
			clicky = (int) e.getY();
			if (right.contains(clickx, clicky)) {
				if (!Game_play.soundbool) {
					gamesound.end(52);
					gamesound.start(52);
					}
				Game_play.quit = false;
				// The cast only succeeds when Game_play.con holds a MainActivity.
				MainActivity m = (MainActivity) Game_play.con;
				m.exit();
				
				
			} else if (wrong.contains(clickx, clicky)) {
				if (!Game_play.soundbool) {
					gamesound.end(52);
					gamesound.start(52);
					}
				Game_play.quit = false;
				Game_play.menu = true;
				
			}
		}
		// Returns false even when a button was hit.
		return false;
	}
}
