/*
 * Hosts the Game_play view and owns app-wide resources that the game classes read through static
 * fields: the shared Paint and typefaces, the looping background music, saved progress and ads.
 * onCreate loads the saved level and score. onPause and onResume stop and restart the game through
 * gp while pausing and resuming the music. Progress lives in the activity's private preferences as
 * strings under cl for the level and ts for the total score; saving writes them and geting reads
 * them. onKeyDown maps the back key onto the current screen flags.
 */
package com.fenletec.fruitcrushking;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends Activity {

	
	public static	AudioManager 												audio;
	static MediaPlayer 															mPlayer;
	public static int 															cid=100;
	public static String														pid_game="A16";
	public static Context 														ctxContext;	
	public static String 														RateUrl;  
	public static String 														defaultUrl="https://play.google.com/store/apps/developer?id=ExampleDeveloper&hl=en";
	public static Paint 														p=new Paint();
	public static Typeface 														t1;
	public static Typeface 														t2;
	/**
	 * Level counter loaded from preferences and compared with Game_play.stateno in saving, which
	 * stores the larger of the two.
	 */
	static int																	stateno;

	private boolean																gamemusic;
	private static InterstitialAd												interstitial;	
	
	Game_play gp;
	@Override
	public void   onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		audio = (AudioManager) getSystemService(AUDIO_SERVICE);
		setContentView(R.layout.activity_main);
		gp = findViewById(R.id.game_play);

		RateUrl = "https://play.google.com/store/apps/details?id="+this.getApplicationContext().getPackageName(); 
		ctxContext = this;
		geting();

		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		p.setAntiAlias(true);
		p.setFilterBitmap(true);
		t1=Typeface.createFromAsset(getAssets(), "Berlin Sans FB Bold.ttf");
		t2=Typeface.createFromAsset(getAssets(), "ChelaOne-Regular.ttf");
		mPlayer = new MediaPlayer();
		playsound();
		showBannerAds();
		initFullAds();
	}

	@Override
	protected void    onPause(){
		super.onPause();
		gp.shutdown(); 
		if(mPlayer.isPlaying())
		{
			mPlayer.pause();
		}
		gamemusic=false;
	}

	@Override
	protected void    onResume(){ 
		super.onResume();
		gp.startup();
		initFullAds();
		// Music resumes only when Game_play.music is false, gamemusic was cleared by onPause and
		// the player is idle. A resume without a prior pause therefore does not restart it.
		if(Game_play.music==false && gamemusic == false && !mPlayer.isPlaying()){ 
			mPlayer.start();
		}
		gamemusic=true;
	}

	@Override
	protected void   onDestroy(){
		super.onDestroy();
		saving();      
		if (gp != null)  {gp.dest(); }gp=null;
		stopPlaying();
 
	}



	public void exit() {		
		stopPlaying();
		saving();

		try {
			// saving runs first because System.exit ends the process.
			System.exit(0);
			finalize();
		} catch (Throwable e) {
		}
		finish();

	}

	public void geting(){

		// getPreferences(0) opens this activity's private preferences. The values are stored as
		// strings and parsed with Integer.parseInt, so a non-numeric value would throw.
		SharedPreferences   countinfo = getPreferences(0);

		if (countinfo.contains("cl"))
		{
			stateno = Integer.parseInt(countinfo.getString("cl", null));
		}

		if (countinfo.contains("ts"))
		{
			Game_play.savescore = Integer.parseInt(countinfo.getString("ts", null));
		}
	}
	
	public void saving() {
		// Stores the larger of the two level counters. For example, MainActivity.stateno 5 and
		// Game_play.stateno 3 store cl=5, so replaying an earlier level never lowers the saved
		// progress. The score is written in either branch, and commit writes synchronously.
		if(stateno>Game_play.stateno){
			SharedPreferences       countinfo = getPreferences(0);  
			SharedPreferences.Editor editor = countinfo.edit();
			editor.putString("cl", String.valueOf(stateno));
			editor.putString("ts", String.valueOf(Game_play.savescore));
			editor.commit();	
		}else{
			SharedPreferences       countinfo = getPreferences(0);  
			SharedPreferences.Editor editor = countinfo.edit();
			editor.putString("cl", String.valueOf(Game_play.stateno));
			editor.putString("ts", String.valueOf(Game_play.savescore));
			editor.commit();
		}
	}
	
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) { 

		try {
			// Back is checked against the screen flags in order: menuset, menu, islevelplay, then
			// gameplay. In gameplay it pauses unless the win or loss overlay is up. In every case
			// the event is consumed.
			if ((keyCode == KeyEvent.KEYCODE_BACK)
					&& event.getRepeatCount() == 0) {
				if (Game_play.menuset) {
					Game_play.menuset = false;
					Start_page.menuclick = true;  				
					return true;
				} else if (Game_play.menu) {
					displayInterstitial();
					Game_play.quit = true;  
					
					return true;
				} else if (Game_play.islevelplay) {
					Game_play.islevelplay = false;
					Game_play.menu = true;  
					return true;
				} else {
					if (!Game_play.win && !Game_play.loss){
						Game_play.pause = true;
						displayInterstitial();
					}
						return true;
				}
			} else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
				// The volume keys adjust the music stream directly and show the system volume UI.
				audio.adjustStreamVolume(AudioManager.STREAM_MUSIC,
						AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
			   return true;
			} else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
				audio.adjustStreamVolume(AudioManager.STREAM_MUSIC,
						AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
			  return true;
			}
		} catch (Exception e) {
		}

		return super.onKeyDown(keyCode, event);
	}

	@SuppressWarnings("deprecation")
	public static void stopPlaying() {
		if (MainActivity.mPlayer != null) {
			MainActivity.mPlayer.stop();
			MainActivity.mPlayer.release();
			MainActivity.mPlayer = null;
		}
	}

	public void playsound() {
		mPlayer.release();
		// setLooping is applied after start, so the music repeats once it first reaches its end.
		MainActivity.mPlayer = MediaPlayer.create(Game_play.con,
				R.raw.backgroundmusic);
		mPlayer.start();
		mPlayer.setLooping(true);
	}
	
	// Admob....
	
	static void displayInterstitial() {
		// If no ad is ready, a show request becomes a load request, so a later call can show one.
		if (interstitial != null && interstitial.isLoaded()) {
			interstitial.show();
		} else {
			AdRequest adRequest1 = new AdRequest.Builder().build(); 
			interstitial.loadAd(adRequest1);
		}

	}

	private void showBannerAds() {

		AdView adView = MainActivity.this
				.findViewById(R.id.adView);    
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
	}

	private void initFullAds() {
		// A fresh interstitial is created and loaded on each onCreate and onResume, replacing the
		// static one that displayInterstitial uses.
		interstitial = new InterstitialAd(this); 
		interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"); 
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitial.loadAd(adRequest);
	}
}
