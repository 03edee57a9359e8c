// The host's part of a SurfaceView under Robolectric, which gives a surface no canvas and never
// creates it: here each view's holder locks a Canvas over a bitmap the size of the screen and counts
// the frames posted, and the surface lives while its activity is in the foreground.
package com.fenletec.fruitcrushking;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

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

	/** Creates the surfaces of an activity once it has resumed, and destroys them as it pauses. */
	static class Surfaces implements Application.ActivityLifecycleCallbacks {

		static void tell(View view, boolean created) {
			if (view instanceof ViewGroup) {
				for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
					tell(((ViewGroup) view).getChildAt(i), created);
				}
			} else if (view instanceof SurfaceView) {
				Screen screen = (Screen) ((SurfaceView) view).getHolder();
				for (SurfaceHolder.Callback callback : new ArrayList<>(screen.getCallbacks())) {
					if (created) {
						callback.surfaceCreated(screen);
					} else {
						callback.surfaceDestroyed(screen);
					}
				}
			}
		}

		@Override
		public void onActivityPostResumed(Activity activity) {
			tell(activity.getWindow().getDecorView(), true);
		}

		@Override
		public void onActivityPrePaused(Activity activity) {
			tell(activity.getWindow().getDecorView(), false);
		}

		@Override
		public void onActivityCreated(Activity activity, Bundle state) {
		}

		@Override
		public void onActivityStarted(Activity activity) {
		}

		@Override
		public void onActivityResumed(Activity activity) {
		}

		@Override
		public void onActivityPaused(Activity activity) {
		}

		@Override
		public void onActivityStopped(Activity activity) {
		}

		@Override
		public void onActivitySaveInstanceState(Activity activity, Bundle state) {
		}

		@Override
		public void onActivityDestroyed(Activity activity) {
		}
	}
}
