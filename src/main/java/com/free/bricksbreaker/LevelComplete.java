/*
 * Draws the level-complete overlay and handles its two buttons: each frame dims the screen, draws
 * the dialog, the home and next buttons in normal or pressed form, and centred title text. Button
 * state lives in static Gameplay flags that onTouchDown sets, the draw method reads and onTouchUp
 * clears. A release on home unlocks the next level if this was the newest one and returns to the
 * home page; a release on next requests the next level and shows an interstitial. Every release
 * ends with a state save through MainActivity.
 */
package com.free.bricksbreaker;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.RectF;

public class LevelComplete {
	public float blockW, blockH;
	/**
	 * Translucent black (alpha 150 of 255) that dims the game behind the dialog.
	 */
	Paint paint = new Paint();
	/**
	 * pp draws a white stroked outline and wspp a black fill of the same title at the same point,
	 * giving outlined text.
	 */
	Paint pp = new Paint();
	Paint wspp = new Paint();
	RectF rectBack = new RectF();
	Paint ppaint = new Paint();
	Paint stpaint = new Paint();

	public void onlevelcompleted(Canvas c) {
		// Recomputed each frame; a 480x800 screen gives 60 by about 88.9.
		blockW = Gameplay.screenW / 8.0F;
		blockH = Gameplay.screenH / 9.0F;

		paint.setColor(Color.BLACK);
		paint.setAlpha(150);
		
		ppaint.setColor(Color.BLACK);
		ppaint.setAlpha(150);
		stpaint.setStyle(Style.STROKE);
		
		// A new full-screen rectangle each frame, drawn first so the dialog and buttons sit above
		// the dim layer.
		rectBack = new RectF(0, 0,
				Gameplay.screenW , Gameplay.screenH  );
		c.drawRect(rectBack, paint);
		// stpaint has only its style set, so this traces the screen edge in the Paint default
		// black at hairline width.
		c.drawRect(rectBack, stpaint);
		// Start_page.drawImage receives the dialog's screen-fraction coordinates and the
		// homedialog bitmap.
		Start_page.drawImage((int)(Gameplay.screenW * 0.055), (int)(Gameplay.screenH * 0.18),
				(int) (Gameplay.screenW * 0.999),(int)(Gameplay.screenH * 0.9), c,
				Image_store.homedialog);
		pp.setAntiAlias(true);
		pp.setSubpixelText(true);
		pp.setStyle(Style.STROKE);
		pp.setStrokeWidth(3);
		pp.setTypeface(MainActivity.gameFont);
		wspp.setTypeface(MainActivity.gameFont);
		pp.setColor(Color.WHITE);

		wspp.setAntiAlias(true);
		wspp.setSubpixelText(true);
		wspp.setColor(Color.BLACK);

		// The pressed image shows while onTouchDown has set the flag; on 480x800 the button's
		// corner is (57.6, 488).
		if (!Gameplay.isMenuBtnPressed) {
			c.drawBitmap(Image_store.home,(float)( Gameplay.screenW * 0.12), (float) (Gameplay.screenH *0.61), MainActivity.clear);
		} else if (Gameplay.isMenuBtnPressed) {
			c.drawBitmap(Image_store.home1, (float)(Gameplay.screenW * 0.12), (float) (Gameplay.screenH *0.61), MainActivity.clear);
		}

		if (!Gameplay.isNextBtnPressed) {
			// Next sits at 0.72 of the width, x 345.6 on a 480-wide screen, level with home.
			c.drawBitmap(Image_store.next, (float)(Gameplay.screenW * 0.72), (float) (Gameplay.screenH *0.61), MainActivity.clear);
		} else {
			c.drawBitmap(Image_store.next1, (float)(Gameplay.screenW * 0.72), (float) (Gameplay.screenH *0.61), MainActivity.clear);
		}

		// Centred by subtracting half the measured width from mid-screen: a 200 px title on 480
		// starts at 140. Outline first, fill over it.
		c.drawText(Gameplay.ctx.getString(R.string.LevelComplted),
				(float)(Gameplay.screenW *0.5
						- pp.measureText(Gameplay.ctx
								.getString(R.string.LevelComplted)) * 0.5),
				(float)(Gameplay.screenH * 0.34), pp);
		c.drawText(Gameplay.ctx.getString(R.string.LevelComplted),
				(float)(Gameplay.screenW * 0.5
						- wspp.measureText(Gameplay.ctx
								.getString(R.string.LevelComplted)) * 0.5),
				(float)(Gameplay.screenH * 0.34), wspp);

		// Set after the draws, so each frame uses the size set by the previous call; the first
		// call uses the Paint default.
		pp.setTextSize(Gameplay.screenH / 23f);
		wspp.setTextSize(Gameplay.screenH / 23f);
	}

	/**
	 * Records only which button is under the finger; the else-if sets at most one flag, home
	 * first, and a touch outside both leaves the flags as they were.
	 */
	public void onTouchDown(int x_dn, int y_dn) {

		blockW = Gameplay.screenW / 8.0F;
		blockH = Gameplay.screenH / 9.0F;

		// Check for Menu Button Pressed On Level Completed Screen

		if ((x_dn >= (float)(Gameplay.screenW * 0.12))
				&& (x_dn <= (float)(Gameplay.screenW*0.12)
						+ Image_store.home.getWidth())
				&& (y_dn >= (float)(Gameplay.screenH * 0.61))
				&& (y_dn <= (float)(Gameplay.screenH * 0.61)
						+ Image_store.home.getHeight()))
		{
			Gameplay.isMenuBtnPressed = true;
		}
		else if((x_dn >= (float)(Gameplay.screenW * 0.72))
				&& (x_dn <= (float)(Gameplay.screenW * 0.72 + Image_store.
						lcnext.getWidth()))
				&& (y_dn >= (float)(Gameplay.screenH * 0.61))
				&& (y_dn <= (float)(Gameplay.screenH * 0.61) + Image_store.
						lcnext.getHeight()))
		{
			Gameplay.isNextBtnPressed = true;
		}
	}

	/**
	 * State is saved on every release, even one that falls outside both buttons, after the home
	 * button has unlocked the next level.
	 */
	public void onTouchUp(int x_up, int y_up) {

		// Set on every release and cleared only when the release lands on a button.
		Gameplay.backmove = true;
		
		// Gameplay.ctx must be a MainActivity or this cast throws ClassCastException.
		MainActivity activity = (MainActivity) Gameplay.ctx;
		// Cleared before the hit test so the normal images return wherever the finger lifts.
		Gameplay.isMenuBtnPressed = false;
		Gameplay.isNextBtnPressed = false;

		if (x_up >= (float) (Gameplay.screenW * 0.12)
				&& x_up <= (float)(Gameplay.screenW*0.12) + Image_store.home
						.getWidth()
				&& y_up >= (float)(Gameplay.screenH * 0.61)
				&& y_up <= (float)(Gameplay.screenH * 0.61)
						+ Image_store.home.getHeight()) {
			Gameplay.islevelCompleted = false;
			Gameplay.backmove = false;
			
			// Unlocks only when the finished level is the newest: levelno 3 with gameLevel 3 gives
			// 4, while replaying level 2 with gameLevel 4 changes nothing.
			if (Gameplay.levelno == MainActivity.gameLevel) {
				MainActivity.gameLevel++;
			}
			Gameplay.resetGameLevel = true;
			Gameplay.isPlayingMode = false;
			Gameplay.ishomepage = true;
			Gameplay.backmove = false;

		} else if(x_up >= (float) (Gameplay.screenW * 0.72)
				&& x_up <= (float)((Gameplay.screenW * 0.72) + Image_store.
						lcnext.getWidth())
				&& y_up >= (float)(Gameplay.screenH * 0.61)
				&& y_up <= (float)(Gameplay.screenH * 0.61) + Image_store.
						lcnext.getHeight())
			{
			
			// Unlike home, this path does not raise gameLevel; it only asks Gameplay to load the
			// next level with a reset.
			Gameplay.islevelCompleted = false;
			Gameplay.goToNextLevel = true;
			Gameplay.resetGameLevel = true;
			Gameplay.backmove = false;
			MainActivity.displayInterstitial();
		}
		activity.saveState();
	}
}
