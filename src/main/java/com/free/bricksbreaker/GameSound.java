/*
 * Wraps a static SoundPool that maps integer keys to loaded sounds. initSounds must run before any
 * other method, since it creates the pool of up to four streams, the key map and the AudioManager.
 * loadSounds or addSound then fill the map, and playSound plays a key at the current music volume
 * unless Gameplay.soundoff is set. cleanup releases the pool.
 */
package com.free.bricksbreaker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;

public class GameSound {

	private static SoundPool mSoundPool;
	private static HashMap<Integer, Integer> mSoundPoolMap;
	private static AudioManager mAudioManager;
	private static Context mContext;
	private static GameSound _instance;

	public static synchronized GameSound getInstance() {
		if (_instance == null) {
			_instance = new GameSound();
		}
		return _instance;
	}

	@SuppressLint("UseSparseArrays")
	public static void initSounds(Context theContext) {
		mContext = theContext;
		mSoundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
		mSoundPoolMap = new HashMap<Integer, Integer>();
		mAudioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
	}

	public static void addSound(int Index, int SoundID) {
		// An existing key is replaced by the newly loaded sound.
		mSoundPoolMap.put(Index, mSoundPool.load(mContext, SoundID, 1));
	}

	public static void loadSounds() {
		mSoundPoolMap.put(0, mSoundPool.load(mContext, R.raw.levelfailed, 1));
		mSoundPoolMap.put(2, mSoundPool.load(mContext, R.raw.lvcomp, 1));
		mSoundPoolMap.put(3, mSoundPool.load(mContext, R.raw.click, 1));
		mSoundPoolMap.put(15, mSoundPool.load(mContext, R.raw.brick_break, 1));
		mSoundPoolMap.put(14, mSoundPool.load(mContext, R.raw.cache, 1));
	}

	public static void playSound(int index) {
		int streamVolume = mAudioManager
				.getStreamVolume(AudioManager.STREAM_MUSIC);

		if (!Gameplay.soundoff) {
			// A key that was never loaded gives null from the map, and unboxing it throws a
			// NullPointerException.
			mSoundPool.play(mSoundPoolMap.get(index), streamVolume, streamVolume, 1, 0, 1.0f);
		}
		
		
	}

	public static void playLoopedSound(int index) {
		int streamVolume = mAudioManager
				.getStreamVolume(AudioManager.STREAM_MUSIC);
		if(!Gameplay.soundoff)
		{
		// loop - 0 no loop, -1 loop forever, 'n' (no of times to loop)
		mSoundPool.play(mSoundPoolMap.get(index), streamVolume, streamVolume,
				1, 2, 0.5f);
		}
	}

	public static void stopSound(int index) {
		mSoundPool.stop(mSoundPoolMap.get(index));
	}

	public static void cleanup() {
		mSoundPool.release();
		// After this, play calls fail until initSounds runs again.
		mSoundPool = null;
		mSoundPoolMap.clear();
		mAudioManager.unloadSoundEffects();
		_instance = null;
	}

}
