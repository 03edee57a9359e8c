/*
 * Models one burst fragment. The constructor launches it from (x, y) at a random angle of 0 to 179
 * degrees with speed Splash_scale.w_f(15f), and each sprite() call moves it one step.
 */
package com.fenletec.fruitcrushking;

import android.graphics.Bitmap;

import java.util.Random;

public class Fruitsbrust {
	public Bitmap img;
	public float xp;
	public float yp;
	public int posx;
	public int posy;
	private int speedScale = (int) (Splash_scale.w_f(15f));
	Random random=new Random();
	private int angleDegrees;
	private float angleRadians;
	private float cosX;
	private float sinY;
	private float speedx;
	private float speedy;
	Fruitsbrust(int x, int y, Bitmap img) {
		this.img = img;
		xp = x;
		yp = y;
		// random upward launch angle between 0 and 180 degrees
		angleDegrees = random.nextInt(180);
		angleRadians = (float)(Math.PI * angleDegrees / 180.0); 
		cosX = (float)Math.cos(angleRadians); 
		sinY = (float)Math.sin(angleRadians);
		speedx = cosX * speedScale;
		speedy = sinY * speedScale;
		posx=x;
		posy=y;
	}
	public void sprite() {
		// Positions are truncated to int and fed back through xp and yp.
		posx = (int) (xp + speedx);
		// y is subtracted because screen y grows downward, so at 90 degrees the fragment rises
		// straight up. Taking 1.6 from speedy each step slows the climb and then pulls the
		// fragment down.
		posy = (int) (yp - speedy);
		xp = posx;
		yp = posy;
		// gravity
		speedy=(float) (speedy-1.6);
		}

}
