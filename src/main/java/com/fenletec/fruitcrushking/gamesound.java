/*
 * Plays short sound effects through one shared SoundPool, keyed by the numbers 51 to 60. assign
 * loads every sample. start plays a key unless Game_play.soundbool is set and records its stream.
 * end stops the last stream started for that key, so calling end and then start restarts a sound.
 */
package com.fenletec.fruitcrushking;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.SparseIntArray;

import java.util.HashMap;

public class gamesound {
	private static Context context;
	private static SoundPool soundPool;
	/**
	 * Maps each key to the sample id returned by SoundPool.load.
	 */
	private static HashMap list;
	private static AudioManager audioManager;
	// The stream id of each key's last play, which stop takes.
	private static SparseIntArray streams;
	/**
	 * Must run before start or end, which use soundPool, list and streams.
	 */
	public static void assign(Context c) {
	context = c;
	// At most four streams play at once, on the music audio stream.
	soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
	list = new HashMap();
	streams = new SparseIntArray();
	audioManager = (AudioManager) context
  	.getSystemService(Context.AUDIO_SERVICE);

	list.put(51,soundPool.load(context, R.raw.backgroundmusic, 1));
	list.put(52,soundPool.load(context, R.raw.push, 1));
	list.put(53,soundPool.load(context, R.raw.erase2, 1));
	list.put(54,soundPool.load(context, R.raw.good, 1));
	list.put(55,soundPool.load(context, R.raw.amazing, 1));
	list.put(56,soundPool.load(context, R.raw.great, 1));
	list.put(57,soundPool.load(context, R.raw.excelent, 1));
	list.put(58,soundPool.load(context, R.raw.complete, 1));
	list.put(59,soundPool.load(context, R.raw.fruiteclick, 1));
	list.put(60,soundPool.load(context, R.raw.fail, 1));
	}
	public static void start(int sound) {
		if (!Game_play.soundbool) {
			// Plays at the music stream's current volume on both channels, with priority 1, no
			// loop and normal rate.
			streams.put(sound, soundPool.play( (Integer) list.get(sound), audioManager
					.getStreamVolume(AudioManager.STREAM_MUSIC), audioManager
					.getStreamVolume(AudioManager.STREAM_MUSIC), 1, 0, 1f));
		}
	}
	public static void end(int id) {
		soundPool.stop(streams.get(id));
	}	
}
