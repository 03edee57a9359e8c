/*
 * Bursts a cleared fruit into 18 particle sprites that shrink away over successive frames. The
 * constructor scatters the particles around the given point, using the image chosen by
 * valueoffruit, and sets Game_play.showimage. display draws and advances every particle each frame
 * and shrinks their size. Once the size reaches zero, it re-enables touch and clears
 * Game_play.spriteLocks.
 */
package com.fenletec.fruitcrushking;

import android.graphics.Canvas;
import android.graphics.Rect;

import java.util.Random;

public class SpriteLock {
	Random random = new Random();
	Random rand = new Random();
	int fruitvalue, scalingimg;
	public Fruitsbrust f[] = new Fruitsbrust[18];

	public SpriteLock(int posx, int posy, int valueoffruit) {
		fruitvalue = valueoffruit;

		// Values 1 to 5 select the first frame of a fruit's image array. Each offset, -nextInt(25)
		// + nextInt(25), falls between -24 and 24 pixels on each axis.
		if (valueoffruit == 1) {
			for (int i = 0; i < f.length; i++) {
				f[i] = new Fruitsbrust(posx
						- random.nextInt(25) + rand.nextInt(25), posy
						- random.nextInt(25) + rand.nextInt(25),
						Image_store.anars[0]);
			}
		} else if (valueoffruit == 2) {
			for (int i = 0; i < f.length; i++) {
				f[i] = new Fruitsbrust(posx
						- random.nextInt(25) + rand.nextInt(25), posy
						- random.nextInt(25) + rand.nextInt(25),
						Image_store.oranges[0]);
			}
		} else if (valueoffruit == 3) {
			for (int i = 0; i < f.length; i++) {
				f[i] = new Fruitsbrust(posx
						- random.nextInt(25) + rand.nextInt(25), posy
						- random.nextInt(25) + rand.nextInt(25),
						Image_store.apples[0]);
			}
		} else if (valueoffruit == 4) {
			for (int i = 0; i < f.length; i++) {
				f[i] = new Fruitsbrust(posx
						- random.nextInt(25) + rand.nextInt(25), posy
						- random.nextInt(25) + rand.nextInt(25),
						Image_store.guavas[0]);
			}
		} else if (valueoffruit == 5) {
			for (int i = 0; i < f.length; i++) {
				f[i] = new Fruitsbrust(posx
						- random.nextInt(25) + rand.nextInt(25), posy
						- random.nextInt(25) + rand.nextInt(25),
						Image_store.grapess[0]);
			}
		}
		this.scalingimg = (int) Splash_scale.w_f(24);
		Game_play.showimage = true;
	}

	public void display(Canvas c) {
		for (int i = 0; i < f.length; i++) {
			c.drawBitmap(f[i].img, new Rect(0, 0, f[i].img
					.getWidth(), f[i].img.getHeight()), new Rect(
					f[i].posx - scalingimg / 2, f[i].posy
							- scalingimg / 2, f[i].posx + scalingimg / 2,
					f[i].posy + scalingimg / 2), MainActivity.p);
			f[i].sprite();
		}
		// On a 480-wide screen the size goes 24, 23, and so on. After the 15th call it is 9, which
		// clears Game_play.sprite. The 25th call finds 0 and clears every lock in the list, not
		// only this one.
		if (this.scalingimg > 0) {
			this.scalingimg -= Splash_scale.w_f(1);
			if (this.scalingimg < 10) {
				Game_play.sprite = false;
			}
		} else {
			Game_play.sprite = false;
			Game_play.touchenable = true;
			Game_play.spriteLocks.clear();
		}
	}
}
