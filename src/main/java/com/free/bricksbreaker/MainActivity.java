/*
 * Hosts the game: creates the Gameplay view and GameThread, loads banner and interstitial ads, and
 * sets full-screen mode, sensor managers and the shared paint and typeface. onPause releases
 * sounds and shuts the game down, and onResume reloads sounds and starts it again. The highest
 * unlocked level is kept in private preferences under "currentLevel" as a string. The back key
 * steps back through screens according to static flags in Start_page and Gameplay.
 */
package com.free.bricksbreaker;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class MainActivity extends Activity
{
	Gameplay anim;
	GameThread gthread;
	private RelativeLayout layout;
	/**
	 * Highest unlocked level: loaded by getState, raised by LevelPage, saved by saveState; 0 when
	 * nothing is stored yet.
	 */
	static int gameLevel;
	public static SensorManager sensorManager,sManager;
	public static Typeface gameFont;
	/**
	 * Shared anti-aliased, bitmap-filtered paint that the other screens pass to drawBitmap.
	 */
	public static Paint clear = new Paint();
	static boolean isPausePress = false;
	public static AudioManager audio;
	private static InterstitialAd interstitial;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Runs before Gameplay is built, so the saved level is available from the first frame.
		getState();

		audio= (AudioManager)getSystemService(Context.AUDIO_SERVICE);
		setContentView(R.layout.activity_main);
		layout = findViewById(R.id.layout);
		anim = findViewById(R.id.gameView1);
		gthread = new GameThread();
		
		MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");
		showBannerAds();
		initFullAds();
		 // initFullAds must run first since it creates interstitial; reloading on close prepares
		 // an ad for the next display.
		 interstitial.setAdListener(new AdListener() {
	            public void onAdClosed() {
	                AdRequest adRequest1 = new AdRequest.Builder().build();
	                interstitial.loadAd(adRequest1);
	            }

	        });
		
		 getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
		            WindowManager.LayoutParams.FLAG_FULLSCREEN);
		    getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
		            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		    this.sensorManager = (SensorManager)getSystemService(SENSOR_SERVICE);
		    this.sManager = (SensorManager) getSystemService(SENSOR_SERVICE);
		    clear.setAntiAlias(true);
		    clear.setFilterBitmap(true);
			// Typeface of all the game's text.
			gameFont = Typeface.createFromAsset(this.getAssets(), "DroidSerif-Regular.ttf");
            
        
}

	
	@Override
	protected void onPause()
	{
		super.onPause();  
		  
		  // Sounds are released and the game stopped while paused; onResume rebuilds both in the
		  // reverse order.
		  GameSound.cleanup();              
		  anim.shutdown();					              
		  isPausePress = true;
		  }
	

	@Override
	protected void onResume()
	{

		super.onResume();   
	
		GameSound.getInstance();
			  GameSound.initSounds(Gameplay.ctx);         
			  GameSound.loadSounds();
			  anim.startup();               
			  isPausePress = false;
		} 
	    
	public void getState()
	{
		SharedPreferences prefs = getPreferences(Context.MODE_PRIVATE);
		if (prefs.contains("currentLevel"))
		{
			// Stored as a string and parsed back; a non-numeric value would throw
			// NumberFormatException.
			gameLevel = Integer.parseInt(prefs.getString("currentLevel", null));
		}
	}   
	public void saveState()

	{
		// Writes the larger of gameLevel and levelno; with 12 and 5 it stores "12", with 5 and 5
		// it stores 5 from levelno.
		if(gameLevel > Gameplay.levelno){
		SharedPreferences prefs = getPreferences(Context.MODE_PRIVATE);
		SharedPreferences.Editor e = prefs.edit();
		e.putString("currentLevel", gameLevel  + "");
		e.commit();
		}
		else{
			SharedPreferences prefs = getPreferences(Context.MODE_PRIVATE);
			SharedPreferences.Editor e = prefs.edit();
			e.putString("currentLevel",Gameplay.levelno + "");
			e.commit();
			}
	} 

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		saveState();
		if(anim!=null){
			anim.cleanUp();
		}
		anim = null;
		gthread = null; 
	}
	
	public void exit()
	{
		saveState();
		try
		{
			// saveState runs first because System.exit ends the process.
			System.exit(0);
			finalize();
		}
		catch (Throwable th)
		{
		}
		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		boolean result = true;

		// Only the first back event counts; the checks go from overlays (about, help) to pages to
		// in-game, and the first match wins.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0)
		{

			if (Start_page.aboutpage)
			{
				Start_page.aboutpage = false;
				Start_page.hometouch = true;
			}

		
			else if (Start_page.helppage)
			{
				Start_page.helppage = false;
				Start_page.hometouch = true;
			}
				
		else if (Gameplay.ishomepage)
			{
				// On the home page, back shows an interstitial if one is ready and opens the exit
				// page.
				displayInterstitial();
				Gameplay.isexitpage = true;
			}
				
			else if(Gameplay.isPageLevel)
			{
				Gameplay.isPageLevel=false;
				Gameplay.ishomepage=true;
			}
			

			else if (!(Gameplay.islevelCompleted) && !(Gameplay.isLevelFailed))
			{
				// During play, back is passed to the game only when no completed or failed dialog
				// is up.
				Gameplay.backbuttonpress = true;
			}

		 
		}
		
		else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP)
        {
            // Volume keys adjust the music stream with the system UI shown, and result stays true
            // so the key is consumed.
            audio.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
        }
        else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN)
        {
            audio.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
        }
		else
		{
			// Any other key goes to the default handling.
			result = super.onKeyDown(keyCode, event);
		}
		
		return result;
	}

	
	public static void displayInterstitial()
	{

		// If no ad is loaded yet, this call shows nothing and only starts a load for a later call.
		if (interstitial.isLoaded()) {
            interstitial.show();
        } else {
            AdRequest adRequest1 = new AdRequest.Builder().build();
            interstitial.loadAd(adRequest1);
        }
		       
	}
	
	private void showBannerAds()
	{
		AdView adView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

	}

	
	private void initFullAds()
	{
		// Create an ad.
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

		// Create ad request.
		AdRequest adRequest = new AdRequest.Builder().build();

		// Begin loading your interstitial.
		interstitial.loadAd(adRequest);
	}

}
