/*
 * Draws the start screen with new-game and continue buttons and turns touches on it into
 * game-state changes. levelplaydraw runs each frame: it updates a pulsing size offset, spins the
 * dialog box 3 degrees per call, and draws each button either stretched by that offset or, while
 * held down, as its pressed bitmap. levelplaytouch builds the button hit boxes on ACTION_DOWN and
 * acts on ACTION_UP when the release falls inside one of them. Both buttons set play and restart
 * and leave the level-select screen; new game also resets progress.
 */
package com.fenletec.fruitcrushking;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;

public class Levelplay {

	Paint     paint =new Paint(),paint1 =new Paint();
	private int px, py;
	private Rect newplay1, continu1;	
	private boolean isnewplaybutton=false, iscontinubutton=false;
	private int degree,zooming,zoom;
	private boolean up;

	public void levelplaydraw(Canvas canv){

		// zoom counts frames and zooming is the pulse offset. While rising, zooming gains 1 every
		// 2nd frame until it passes w_f(10); it then falls by 1 every 5th frame until it drops
		// below 0. For example, if w_f(10) is 10, it climbs from 0 to 11 in about 22 frames and
		// sinks back to -1 in about 60.
		zoom++;

		if(up == true){
			if(zooming <= (int) Splash_scale.w_f(10)){
				if(zoom %2 == 0){
					zooming += 1;
				}
			}else{
				up = false;
			}
		}
		if(up == false){
			if(zooming >= 0){
				if(zoom %5 == 0){
					zooming -= 1;
				}
			}else{
				up = true;
			}
		}	

		canv.drawBitmap(Image_store.homebg1, 0,0, MainActivity.p);
		canv.save();
		degree = degree + 3;
		canv.rotate(degree  , (float)(Game_play.screenwidth*0.5) , (int)(Game_play.screenheight*0.22) + Image_store.dialogbox.getHeight() / 2);	
		canv.drawBitmap(Image_store.dialogbox, (int)(Game_play.screenwidth*0.5 - Image_store.dialogbox.getWidth()/2),(int)(Game_play.screenheight*0.22) , MainActivity.p); 
		canv.restore();

		if(!isnewplaybutton){
			// The source is the whole bitmap. The target widens by zooming on each side, giving a
			// width of 2*w_f(84)+2*zooming centred on the screen and a height of h_f(65).
			canv.drawBitmap(Image_store.newplay1, 
					new Rect(0, 0,Image_store.newplay1.getWidth(), Image_store.newplay1.getHeight()),
					new Rect((int) (Game_play.screenwidth*0.5-zooming  - Splash_scale.w_f(84)), (int) (Game_play.screenheight*0.40),(int) (Game_play.screenwidth*0.5)+(int) Splash_scale.w_f(84)+zooming,(int) (Game_play.screenheight*0.40)+(int)Splash_scale.h_f(65)), MainActivity.p);
		}else{
			// While held, the pressed bitmap is drawn at its natural size at the same spot used
			// for the hit box.
			canv.drawBitmap(Image_store.newplay, (float)(Game_play.screenwidth*0.281), (float)(Game_play.screenheight*0.4175), MainActivity.p);			
		}

		if(!iscontinubutton){
			canv.drawBitmap(Image_store.continu1, 
					new Rect(0, 0,Image_store.continu1.getWidth(), Image_store.continu1.getHeight()),
					new Rect((int) (Game_play.screenwidth*0.5-zooming  - Splash_scale.w_f(84)), (int) (Game_play.screenheight*0.55),(int) (Game_play.screenwidth*0.5)+(int) Splash_scale.w_f(84)+zooming,(int) (Game_play.screenheight*0.55)+(int)Splash_scale.h_f(65)), MainActivity.p);
		}else{
			canv.drawBitmap(Image_store.continu, (float)(Game_play.screenwidth*0.281), (float)(Game_play.screenheight*0.5475), MainActivity.p);				
		}

	}

	public boolean levelplaytouch(MotionEvent event) {

		if (event.getAction() == MotionEvent.ACTION_DOWN)  {

			px = (int)event.getX();
			py = (int)event.getY();

			// The boxes are sized by the pressed bitmaps, not the pulsing ones. They are kept in
			// fields because the ACTION_UP branch tests against them.
			newplay1 =new Rect( (int) (Game_play.screenwidth*0.281), (int) (Game_play.screenheight*0.4175), (int) ((Game_play.screenwidth*0.281) + Image_store.newplay.getWidth()), (int) (Game_play.screenheight*0.4175) + Image_store.newplay.getHeight());
			continu1  =new Rect( (int) (Game_play.screenwidth*0.281), (int) (Game_play.screenheight*0.5475), (int) ((Game_play.screenwidth*0.281) + Image_store.continu.getWidth()), (int) (Game_play.screenheight*0.5475) + Image_store.continu.getHeight());

			if(newplay1.contains(px,py)){
				isnewplaybutton = true;
			}else if(continu1.contains(px,py)){
				iscontinubutton = true;   
			}		
		}	

		if (event.getAction() == MotionEvent.ACTION_UP){

			MainActivity m=(MainActivity)Game_play.con;
			px = (int)event.getX();
			py = (int)event.getY();

			// Only one pressed flag is cleared per release; the down branch sets at most one of
			// them.
			if(isnewplaybutton) {
				isnewplaybutton = false;
			}else if(iscontinubutton) {
				iscontinubutton = false;
			}

			// The action depends only on where the finger lifts, even if the press started on the
			// other button.
			if(newplay1.contains(px,py)){

				if(!Game_play.soundbool){
					gamesound.end(52);
					gamesound.start(52);
				}
				Game_play.restart=true ;
				Game_play.islevelplay=false;
				Game_play.play = true;
				// Resetting both level counters to 1 and savescore to 0 makes saving take its else
				// branch, so it writes level 1 and score 0 over the stored progress.
				Game_play.stateno = 1;
				Game_play.savescore = 0;		
				MainActivity.stateno = 1;
				m.saving();

			}else if(continu1.contains(px,py)){  

				if(!Game_play.soundbool){
					gamesound.end(52);
					gamesound.start(52);
				}
				Game_play.restart=true ;
				Game_play.islevelplay=false;
				Game_play.play = true;
				// Continue keeps the level and score loaded by MainActivity.geting and only saves
				// them again.
				m.saving();

			}
		}

		// Returns false for every event.
		return false;
	}	

}
