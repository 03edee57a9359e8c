package com.fenletec.fruitcrushking;

/**
 * A point on the screen, in pixels.
 */
public class Position {
	float X;
	float Y;

	public Position(float x, float y) {
		X = x;
		Y = y;
	}
}
