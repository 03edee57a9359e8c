package com.fenletec.fruitcrushking;

//this class changes the size of image according to screen size.

public class Splash_scale {
	/**
	 * Sizes are given for a 480x800 layout; on a 1080-wide screen w_f(24) returns 24/480*1080 =
	 * 54.
	 */
	static float w_f(float scale1) {
		return (scale1 / 480) * Loading.screenW;
	}
	
	static float h_f(float scale1) {
		return (scale1 / 800) * Loading.screenH;
	}
}
