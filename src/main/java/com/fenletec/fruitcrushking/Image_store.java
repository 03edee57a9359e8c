/*
 * Decodes every game bitmap once and keeps them in static fields that the drawing classes read
 * directly. Constructing it stores the context and the Loading object and immediately runs
 * asset(). asset() clears Loading.assetload, decodes and scales each resource, has gamesound load
 * with the same context, and only then sets assetload to true. Because all fields are static,
 * building a second instance replaces every bitmap for all readers.
 */
package com.fenletec.fruitcrushking;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class Image_store {
	/**
	 * Static, so asset() and gamesound.assign share the context from the most recent constructor.
	 */
	static Context con;
    public static Bitmap apple,anar,guava,orange,grapes;
    public static Bitmap mango;
    public static Bitmap apple1,anar1,guava1,orange1,grapes1;
    public static Bitmap apple2,anar2,guava2,orange2;
    public static Bitmap apple3,anar3,guava3,orange3;
    public static Bitmap apple4,anar4,guava4,orange4;
    public static Bitmap play,name,newplay,continu,home,retry,next;
    public static Bitmap newplay1,continu1;
    public static Bitmap levelfailed,quit;
    public static Bitmap radial,more,set,soundon,soundoff;
    public static Bitmap paused,resume,musicoff;
    public static Bitmap b1,dialogbox,dialogbox2,homebg,gamebg,homebg1;
	public static Bitmap right,wrong;
	public static Bitmap exitdialog;
	public static Bitmap bossprite;
	/**
	 * One-element arrays holding the alternate fruit images, left at their decoded size.
	 */
	public static Bitmap[] apples = new Bitmap[1];
	public static Bitmap[] anars = new Bitmap[1];
	public static Bitmap[] guavas = new Bitmap[1];
	public static Bitmap[] grapess = new Bitmap[1];
	public static Bitmap[] oranges = new Bitmap[1];
	public static Bitmap musicon;
	public static Bitmap levelcomplete1;
	Loading lo;
	public static Bitmap good,great,amazing,excelent;
	/**
	 * Fruit icon edge in pixels, set by asset() to a tenth of Loading.screenW; fh equals fw, so
	 * the icons are square.
	 */
	public static float fw ;
	public static float fh ;
	public static Bitmap gamepage;
	public static Bitmap king;
    
	/**
	 * Decoding runs on the calling thread and finishes before the constructor returns.
	 */
	public Image_store(Context context,Loading l){
		con=context;
		lo = l;
		asset();
		
		
	}
	
	public void asset(){	
		// Cleared first, so anything polling Loading.assetload sees loading as in progress until
		// the last line.
		Loading.assetload= false;
		// On a 480 px wide screen fw is 48, so each fruit becomes 48 by 48; the float is truncated
		// when passed to createScaledBitmap.
		fw =(float)(0.1*Loading.screenW);
		fh=fw;
		// Each bitmap is decoded at full size and then replaced by its scaled copy, so only the
		// scaled copy stays referenced.
		apple=BitmapFactory.decodeResource(con.getResources(), R.drawable.apple);
		apple=Bitmap.createScaledBitmap(apple, (int)fw, (int)fh, true);
		anar=BitmapFactory.decodeResource(con.getResources(), R.drawable.anar);
		anar=Bitmap.createScaledBitmap(anar, (int)fw, (int)fh, true);
		guava=BitmapFactory.decodeResource(con.getResources(), R.drawable.guava);
		guava=Bitmap.createScaledBitmap(guava, (int)fw, (int)fh, true);
		orange=BitmapFactory.decodeResource(con.getResources(), R.drawable.orange);
		orange=Bitmap.createScaledBitmap(orange, (int)fw, (int)fh, true);
		grapes=BitmapFactory.decodeResource(con.getResources(), R.drawable.grapes);	
		grapes=Bitmap.createScaledBitmap(grapes, (int)fw, (int)fh, true);
		// These variants, and the four rating images further down, are stored as decoded with no
		// scaling.
		apples[0]=BitmapFactory.decodeResource(con.getResources(), R.drawable.apple1);
		grapess[0]=BitmapFactory.decodeResource(con.getResources(), R.drawable.grapes1);
		oranges[0]=BitmapFactory.decodeResource(con.getResources(), R.drawable.orange1);
		guavas[0]=BitmapFactory.decodeResource(con.getResources(), R.drawable.guava1);
		anars[0]=BitmapFactory.decodeResource(con.getResources(), R.drawable.anar1);
		play=BitmapFactory.decodeResource(con.getResources(), R.drawable.play);
		// From here on, widths go through Splash_scale.w_f and heights through Splash_scale.h_f,
		// so each image follows both screen dimensions.
		play=Bitmap.createScaledBitmap(play, (int)Splash_scale.w_f(152f), (int)Splash_scale.h_f(153f),true);
		radial=BitmapFactory.decodeResource(con.getResources(), R.drawable.radial);
		radial=Bitmap.createScaledBitmap(radial, (int)Splash_scale.w_f(480f), (int)Splash_scale.h_f(480f),true);
		name=BitmapFactory.decodeResource(con.getResources(), R.drawable.name);
		name=Bitmap.createScaledBitmap(name, (int)Splash_scale.w_f(291f), (int)Splash_scale.h_f(230f),true);
		newplay=BitmapFactory.decodeResource(con.getResources(), R.drawable.newplay);
		newplay=Bitmap.createScaledBitmap(newplay, (int)Splash_scale.w_f(208f), (int)Splash_scale.h_f(67f),true);
		continu=BitmapFactory.decodeResource(con.getResources(), R.drawable.continu);
		continu=Bitmap.createScaledBitmap(continu, (int)Splash_scale.w_f(216f), (int)Splash_scale.h_f(69f),true);
		newplay1=BitmapFactory.decodeResource(con.getResources(), R.drawable.newplay1);
		newplay1=Bitmap.createScaledBitmap(newplay1, (int)Splash_scale.w_f(188f), (int)Splash_scale.h_f(59f),true);
		continu1=BitmapFactory.decodeResource(con.getResources(), R.drawable.continu1);
		continu1=Bitmap.createScaledBitmap(continu1, (int)Splash_scale.w_f(199f), (int)Splash_scale.h_f(65f),true);
		dialogbox=BitmapFactory.decodeResource(con.getResources(), R.drawable.dialogbox);
		// Both sides use w_f, so the dialog box stays square whatever the screen's aspect ratio.
		dialogbox=Bitmap.createScaledBitmap(dialogbox, (int)Splash_scale.w_f(446f), (int)Splash_scale.w_f(446f),true);
		dialogbox2=BitmapFactory.decodeResource(con.getResources(), R.drawable.dialogbox2);
		dialogbox2=Bitmap.createScaledBitmap(dialogbox2, (int)Splash_scale.w_f(210f), (int)Splash_scale.h_f(157f),true);
		good=BitmapFactory.decodeResource(con.getResources(), R.drawable.good);
		great=BitmapFactory.decodeResource(con.getResources(), R.drawable.great);
		amazing=BitmapFactory.decodeResource(con.getResources(), R.drawable.amazing);
		excelent=BitmapFactory.decodeResource(con.getResources(), R.drawable.excelent);
		levelcomplete1=BitmapFactory.decodeResource(con.getResources(), R.drawable.levelcomplete1);
		levelcomplete1=Bitmap.createScaledBitmap(levelcomplete1, (int)Splash_scale.w_f(400f), (int)Splash_scale.h_f(500f),true);
		gamebg=BitmapFactory.decodeResource(con.getResources(), R.drawable.bg);
		// All three backgrounds pass the same 480 and 800 values; radial uses 480 for both sides.
		gamebg=Bitmap.createScaledBitmap(gamebg,(int)Splash_scale.w_f(480f), (int)Splash_scale.h_f(800f),true);
		homebg1=BitmapFactory.decodeResource(con.getResources(), R.drawable.bg2);
		homebg1=Bitmap.createScaledBitmap(homebg1,(int)Splash_scale.w_f(480f), (int)Splash_scale.h_f(800f),true);
		homebg=BitmapFactory.decodeResource(con.getResources(), R.drawable.homepage);
		homebg=Bitmap.createScaledBitmap(homebg,(int)Splash_scale.w_f(480f), (int)Splash_scale.h_f(800f),true);
		home=BitmapFactory.decodeResource(con.getResources(), R.drawable.home);
		// home, next, retry and resume share one size. Back_button_click relies on this: it uses
		// resume's width to place resume beside home and reuses home's height for both hit boxes.
		home=Bitmap.createScaledBitmap(home,(int)Splash_scale.w_f(90f), (int)Splash_scale.h_f(90f),true);
		next=BitmapFactory.decodeResource(con.getResources(), R.drawable.next);
		next=Bitmap.createScaledBitmap(next,(int)Splash_scale.w_f(90f), (int)Splash_scale.h_f(90f),true);
		paused=BitmapFactory.decodeResource(con.getResources(), R.drawable.paused);
		paused=Bitmap.createScaledBitmap(paused,(int)Splash_scale.w_f(277f), (int)Splash_scale.h_f(74f),true);
		retry=BitmapFactory.decodeResource(con.getResources(), R.drawable.retry);
		retry=Bitmap.createScaledBitmap(retry,(int)Splash_scale.w_f(90f), (int)Splash_scale.h_f(90f),true);
		resume=BitmapFactory.decodeResource(con.getResources(), R.drawable.resume);
		resume=Bitmap.createScaledBitmap(resume,(int)Splash_scale.w_f(90f), (int)Splash_scale.h_f(90f),true);
		more=BitmapFactory.decodeResource(con.getResources(), R.drawable.more);
		// more and set share 66 by 66, and the four sound and music toggles below share 61 by 61.
		more=Bitmap.createScaledBitmap(more,(int)Splash_scale.w_f(66f), (int)Splash_scale.h_f(66f),true);
		set=BitmapFactory.decodeResource(con.getResources(), R.drawable.set);
		set=Bitmap.createScaledBitmap(set,(int)Splash_scale.w_f(66f), (int)Splash_scale.h_f(66f),true);
		soundon=BitmapFactory.decodeResource(con.getResources(), R.drawable.soundon);
		soundon=Bitmap.createScaledBitmap(soundon,(int)Splash_scale.w_f(61f), (int)Splash_scale.h_f(61f),true);
		soundoff=BitmapFactory.decodeResource(con.getResources(), R.drawable.soundoff);
		soundoff=Bitmap.createScaledBitmap(soundoff,(int)Splash_scale.w_f(61f), (int)Splash_scale.h_f(61f),true);
		musicon=BitmapFactory.decodeResource(con.getResources(), R.drawable.musicon);
		musicon=Bitmap.createScaledBitmap(musicon,(int)Splash_scale.w_f(61f), (int)Splash_scale.h_f(61f),true);
		musicoff=BitmapFactory.decodeResource(con.getResources(), R.drawable.musicoff);
		musicoff=Bitmap.createScaledBitmap(musicoff,(int)Splash_scale.w_f(61f), (int)Splash_scale.h_f(61f),true);
		quit=BitmapFactory.decodeResource(con.getResources(), R.drawable.quit);
		// quit and levelfailed share 277 by 75, close to paused's 277 by 74. Dialog_out draws quit
		// centred at the same height where Back_button_click draws paused.
		quit=Bitmap.createScaledBitmap(quit,(int)Splash_scale.w_f(277f), (int)Splash_scale.h_f(75f),true);
		levelfailed=BitmapFactory.decodeResource(con.getResources(), R.drawable.levelfailed);
		levelfailed=Bitmap.createScaledBitmap(levelfailed,(int)Splash_scale.w_f(277f), (int)Splash_scale.h_f(75f),true);
		right=BitmapFactory.decodeResource(con.getResources(), R.drawable.right);
		// Dialog_out reads these widths and heights for its hit rectangles, so resizing here moves
		// the tap areas along with the images.
		right=Bitmap.createScaledBitmap(right,(int)Splash_scale.w_f(91f), (int)Splash_scale.h_f(91f),true);
		wrong=BitmapFactory.decodeResource(con.getResources(), R.drawable.wrong);
		wrong=Bitmap.createScaledBitmap(wrong,(int)Splash_scale.w_f(91f), (int)Splash_scale.h_f(91f),true);
		// king is loaded from the win drawable.
		king=BitmapFactory.decodeResource(con.getResources(), R.drawable.win);
		king=Bitmap.createScaledBitmap(king,(int)Splash_scale.w_f(69f), (int)Splash_scale.h_f(54f),true);
		// Uses the same context, and assign returns before the flag is set, so the flag covers
		// this call as well.
		gamesound.assign(con);
		// Reached only after every decode and scale above has returned; if one throws, the flag
		// stays false.
		Loading.assetload= true;
	}
	
	
}
