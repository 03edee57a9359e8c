// The host's part of a SurfaceView under Robolectric, which gives a surface no canvas: here each
// view's holder locks a Canvas over a bitmap the size of the screen, and counts the frames posted.
package com.fenletec.fruitcrushking;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;

@Implements(SurfaceView.class)
public class HostSurfaceView extends ShadowSurfaceView {
	private Screen screen;

	@Implementation
	protected SurfaceHolder getHolder() {
		if (screen == null) {
			screen = new Screen();
		}
		return screen;
	}

	public static class Screen extends FakeSurfaceHolder {
		final DisplayMetrics d = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics();
		final Bitmap bitmap = Bitmap.createBitmap(d.widthPixels, d.heightPixels, Bitmap.Config.ARGB_8888);
		volatile int frames;

		@Override
		public Canvas lockCanvas() {
			return new Canvas(bitmap);
		}

		@Override
		public void unlockCanvasAndPost(Canvas canvas) {
			frames++;
		}
	}
}
