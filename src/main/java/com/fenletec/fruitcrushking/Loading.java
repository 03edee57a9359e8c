/*
 * Shows a loading screen while bitmaps are built on a background thread, then hands over to
 * MainActivity. onCreate goes full screen, records the display size in static fields and starts
 * the loader. It also runs a one-minute countdown that cycles the counter text through one, two
 * and three dots every 400 ms. The loader thread constructs Image_store and, if assetload is true
 * afterwards, starts MainActivity and finishes. The countdown's onFinish closes the screen after
 * 60 s if it is not already finishing.
 */
package com.fenletec.fruitcrushking;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

public class Loading extends Activity {
	protected static boolean	assetload=false;	
	public		static TextView _tv_counter;
	/**
	 * Filled before assetloading runs, so they hold the display size by the time the loader thread
	 * starts.
	 */
	static int 	screenW, screenH;
	CountDownTimer cdCountDownTimer;
	/**
	 * 60000 ms, one minute; ticking every 400 ms gives about 150 dot updates.
	 */
	int 	TotalTime = 1 * 60000;	
	int 	tick = 400;

	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		setContentView(R.layout.loading);
		//----------------------------------Screen setting-------------------------------------
		DisplayMetrics d =  getResources().getDisplayMetrics();				
		screenW = d.widthPixels;
		screenH = d.heightPixels; 	

		assetloading();

		_tv_counter =findViewById(R.id.tv_counter);


		cdCountDownTimer = new CountDownTimer(TotalTime, tick){
			private int i;

			@Override
			public void 	onTick(long mil){

				// i cycles through 0, 1 and 2, so the text shows ".", "..", "..." and then
				// repeats.
				if(i>2){
					i=0;
				}		

				if(i==0)
				{
					_tv_counter.setText(".");
				}
				else if(i==1)
				{
					_tv_counter.setText("..");
				}
				else if(i==2)
				{
					_tv_counter.setText("...");
				}
				i++;

			}

			@Override
			public void onFinish() {
				if(!isFinishing()){
					_tv_counter.setText("...");
					finish();
				}

			}         	

		}.start();	

	}	//--close oncreate

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancelling stops further ticks and onFinish from touching the static TextView after the
		// activity is gone.
		cdCountDownTimer.cancel();
	}

	//----------------------------------------AssetLoading-------------------------------------------------
	public void assetloading(){
		try{
			   new Thread(new Runnable() {					
				@Override
				public void run() {       
							new Image_store(getApplicationContext(),Loading.this);				
						// assetload is read right after the Image_store constructor returns. If it
						// is still false, the thread ends without starting MainActivity.
						if(assetload == true)
					{						
						Intent i = new Intent(Loading.this, MainActivity.class);       			      
						startActivity(i);
						finish();
					}
				}
			}).start();
		}
			catch(Exception e)
		{}
	}

	
}
