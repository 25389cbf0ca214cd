/*
 * Shows a splash screen with animated dots while a background thread builds Image_store, then
 * opens MainActivity once loading has reached 100. A countdown timer cycles ".", "..", "..." and
 * closes the activity when it runs out, unless it is already finishing; it stops when the activity
 * is destroyed. The screen size and AudioManager are kept in static fields for other classes.
 */
package com.free.bricksbreaker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

public class Loading extends Activity
{
	/**
	 * The worker thread reads this after the Image_store constructor returns; it opens
	 * MainActivity only when the value equals 100.
	 */
	protected static int	loadingprocess	= 0;
	public static TextView	_tv_counter;
	public static AudioManager audio;
	CountDownTimer cdCountDownTimer;
	        /**
	         * 60000 ms total with 400 ms ticks gives about 150 ticks, so the three-dot cycle
	         * repeats every 1.2 s.
	         */
	        int             TotalTime = 60000;
	        int             TickTime = 400;
	private int dotIndex;
	public boolean isClosed;
	static int screenW;
	static int screenH;
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.loading);
		audio=(AudioManager)getSystemService(Context.AUDIO_SERVICE);
		_tv_counter = findViewById(R.id.tv_counter);
		
		DisplayMetrics displaymetrics = getResources().getDisplayMetrics();
		// Sizes are in physical pixels.
		screenW = displaymetrics.widthPixels;
		screenH = displaymetrics.heightPixels;
		
		isClosed = false;

				 // Started before the timer, so loading runs while the dots animate.
				 Imagesoundloading(); // call thread to load the images and sound assets file
				
				
				
				cdCountDownTimer = new CountDownTimer(TotalTime, TickTime) {
			        long mins;
			        long secs;
			        long now = 0;

			        public void onTick(long millisUntilFinished) {
			        	// dotIndex steps 0,1,2 and wraps back to 0.
			        	if(dotIndex > 2)
			        		dotIndex = 0;
			        	if(dotIndex == 0)
			        	_tv_counter.setText(".");
			        	else if(dotIndex == 1)
			        		_tv_counter.setText("..");
			        	else if(dotIndex == 2)
			        		_tv_counter.setText("...");
			        	dotIndex++;
			            
			        }

			        public void onFinish() {
			            
						// Skips the close when the loader has already finished this activity after
						// launching MainActivity.
						if(Loading.this.isFinishing()==false)
						{
							_tv_counter.setText("...");
							finish();
						}
			        }

			    }.start();
				
				
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		cdCountDownTimer.cancel();
	}

		public synchronized void Imagesoundloading()
		{
		try
		{
			
			// The Image_store constructor runs off the UI thread, and startActivity and finish are
			// called from this worker thread.
			new Thread(new Runnable()
			{
				
				public void run()
				{
					new Image_store(getApplicationContext(), Loading.this);
					if (loadingprocess == 100)
					{
						Intent in = new Intent(Loading.this, MainActivity.class);
						startActivity(in);
						finish();
					}
				}
			}).start();

		} 
		catch (Exception e)
		{
		}

	}
}
