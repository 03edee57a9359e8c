/*
 * Animates a score number that flies along a cubic Bezier curve from p0 to p3 while its text size
 * pulses, then adds the number to Game_play.finalscore and removes itself from Game_play.sf. Each
 * frame, paint advances life by 0.1, evaluates parabolapos at life and draws the number twice: the
 * white outline first, then the fill on top.
 */
package com.fenletec.fruitcrushking;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public class Scorefly {
	Position p0;
	Position p1;
	Position p2;
	Position p3;
	private float scale;
	Paint paint = new Paint();
	Paint paint1 = new Paint();
	float life;
	int number;

	public Scorefly(Position ev1, Position ev2, Position ev3, Position ev4,int number) {
		paint.setTextSize(Game_play.screenheight / 14f);
		paint.setAntiAlias(true);
		paint.setSubpixelText(true);
		paint.setTypeface(MainActivity.t2);

		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(3);
		paint.setColor(Color.WHITE);

		paint1.setTextSize(Game_play.screenheight / 14f);
		paint1.setTypeface(MainActivity.t2);
		paint1.setAntiAlias(true);
		paint1.setSubpixelText(true);
		paint1.setColor(Game_play.con.getResources().getColor(R.color.FillColor2));

		p0 = ev1;
		p1 = ev2;
		p2 = ev3;
		p3 = ev4;
		this.life = 0f;
		this.number = number;
		scale=Splash_scale.w_f(20);
	}
	public void paint(Canvas c) {
		if (life < 1) {
			life += 0.1f;
		}
			// scale steps 16, 12, 8 and so on down to -20 (in 480-wide units) and is added to the
			// text size each frame. The text therefore grows for four frames, then shrinks, and
			// ends about w_f(20) smaller than it started.
			if (scale>-Splash_scale.w_f(20)) {
				scale-=Splash_scale.w_f(4);
				paint.setTextSize(paint.getTextSize()+scale);
				paint1.setTextSize(paint1.getTextSize()+scale);
			}

			Position plotPoint = parabolapos(life, p0, p1,
					p2, p3);
			// The same scale also shifts the text sideways, so the number drifts as it resizes.
			c.drawText(" " + number,(int) (plotPoint.X+Splash_scale.w_f(10)+scale), plotPoint.Y, paint);
			c.drawText(" " + number,(int) (plotPoint.X+Splash_scale.w_f(10)+scale), plotPoint.Y, paint1);
			// Credits the score once life passes 1, then takes this entry out of Game_play.sf.
			if (life > 1.0) {
				Game_play.finalscore += number;
				Game_play.finalscore1 = 0;
				Game_play.totalpoint1 =0;
				Game_play.sf.remove(this);
			}
	}

	Position parabolapos(float s, Position startPoint, Position controlPoint1,
			Position controlPoint2, Position endPoint) {
		// Expands the Bezier curve into r·s³ + q·s² + p·s + start, so s=0 gives startPoint and s=1
		// gives endPoint. For example, with x values 0, 10, 20 and 30: p=30, q=0 and r=0, so s=0.5
		// yields 15.
		float px = 3 * (controlPoint1.X - startPoint.X);
		float py = 3 * (controlPoint1.Y - startPoint.Y);
		float qx = 3 * (controlPoint2.X - controlPoint1.X) - px;
		float qy = 3 * (controlPoint2.Y - controlPoint1.Y) - py;
		float rx = endPoint.X - startPoint.X - px - qx;
		float ry = endPoint.Y - startPoint.Y - py - qy;
		float cube = s * s * s;
		float square = s * s;
		float posx = (rx * cube + qx * square + px * s + startPoint.X);
		float posy = (ry * cube + qy * square + py * s + startPoint.Y);

		return new Position(posx, posy);
	}
}
