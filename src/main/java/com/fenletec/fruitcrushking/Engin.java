/*
 * Runs the render loop on its own thread. While running is true, it locks the surface's canvas,
 * calls Game_play.onDraw while holding the holder's lock, pads the frame out to 33 ms and posts
 * the canvas. setRunning(false) ends the loop after the current frame.
 */
package com.fenletec.fruitcrushking;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.view.SurfaceHolder;

@SuppressLint("WrongCall")
class Engin extends Thread {
	private SurfaceHolder surfaceHolder;
	private Game_play gamePlay;
	public boolean running;
	private final static int frameDelay = 33;
	private static final int spped = 30;

	public Engin(SurfaceHolder surfaceHolder, Game_play gamePlay){
		this.surfaceHolder= surfaceHolder;
		this.gamePlay = gamePlay;
	}
	
	public void setRunning(boolean running){
		this.running= running;
		
	}
	
	public SurfaceHolder getSurfaceHolder(){
		return this.surfaceHolder;
	}
	
	
	
	public void run(){
		Canvas c;
		while(running){
			c = null;
			try{
				c = surfaceHolder.lockCanvas();
				synchronized(surfaceHolder){
					long st = System.currentTimeMillis();
					gamePlay.onDraw(c);
					// sleep away the rest of the frame time
					long td = System.currentTimeMillis() - st;
					// A 20 ms draw leads to a 13 ms sleep; a draw taking 33 ms or more gets no
					// sleep.
					int dl = (int) (frameDelay - td);
					if (dl > 0) {
						try {
							sleep(dl);
						} catch (InterruptedException e) {
							e.printStackTrace(); 
						}
					}
				}
			}
					
					
			catch(Exception ex){ex.printStackTrace();}
			finally{
				// Posts the canvas even when onDraw throws; the exception is printed and the loop
				// carries on.
				if(c!=null){
					surfaceHolder.unlockCanvasAndPost(c);
				}
			}
		}
		
	}


}
