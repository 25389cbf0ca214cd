/*
 * Draws the level-failed dialog over the game and turns touches on its home and retry buttons into
 * game-state flags. onlevelFailed paints a translucent full-screen overlay, the dialog image, both
 * buttons and a centred outlined title. Each button shows its normal or pressed bitmap depending
 * on a flag in Gameplay. onTouchDown sets that pressed flag when a press lands on a button, and
 * onTouchUp clears it. If the release is still on a button, onTouchUp leaves the failed state and
 * either returns to the home page or asks for the level to be reset. All shared state lives in
 * static fields of Gameplay.
 */
package com.free.bricksbreaker;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

public class LevelFailed
{

	/**
	 * The screen split into 8 columns and 9 rows; recomputed on every draw and touch, so it
	 * follows size changes.
	 */
	public float blockW;
	public float blockH;
	 /**
	  * Black at alpha 150 of 255 (about 59% opaque), so the game stays faintly visible under the
	  * dialog.
	  */
	 Paint overlayPaint = new Paint();
	 Paint whiteTextPaint = new Paint();
	 Paint blackTextPaint = new Paint();
	RectF rectBack = new RectF();
	Paint dimPaint = new Paint();
	Paint strokePaint = new Paint();
	Rect home2;
	RectF retry2;

	public void onlevelFailed(Canvas c)
	{

		blockW = Gameplay.screenW / 8.0F;
		blockH = Gameplay.screenH / 9.0F;

		overlayPaint.setColor(Color.BLACK);
		overlayPaint.setAlpha(150);

		dimPaint.setColor(Color.BLACK);
		dimPaint.setAlpha(150);

		strokePaint.setStyle(Paint.Style.STROKE);
		

		// Covers the whole screen: filled with the overlay, then outlined with the stroke paint,
		// which keeps Paint's default black colour and hairline width.
		rectBack = new RectF(0, 0, Gameplay.screenW, Gameplay.screenH);
		c.drawRect(rectBack, overlayPaint);
		c.drawRect(rectBack, strokePaint);

		

		// Bounds are fractions of the screen, so the dialog scales with resolution; on 1080x1920
		// they come to x 59..1078 and y 345..1728.
		Start_page.drawImage((int) (Gameplay.screenW * 0.055), (int) (Gameplay.screenH * 0.18), (int) (Gameplay.screenW * 0.999),
				(int) (Gameplay.screenH * 0.9), c, Image_store.homedialog);

		// ******************************hompage- BUTTON ******************************************//
		if (!Gameplay.isMenuBtnPressed)
		{
			// Bitmaps are drawn at native size from a scaled origin, so the hit boxes in both
			// touch methods use the same origin (0.12W or 0.72W, 0.61H) plus the bitmap's width
			// and height.
			c.drawBitmap(Image_store.home, (float) (Gameplay.screenW * 0.12), (float) (Gameplay.screenH * 0.61), MainActivity.clear);
		} else
		{
			c.drawBitmap(Image_store.home1, (float) (Gameplay.screenW * 0.12), (float) (Gameplay.screenH * 0.61), MainActivity.clear);

		}
		// ////////////////**********RETRY- BUTTON**************************//////////////////
		if (!Gameplay.isRetryBtnPressed)
		{
			c.drawBitmap(Image_store.retry, (float) (Gameplay.screenW * 0.72), (float) (Gameplay.screenH * 0.61), MainActivity.clear);
		} else
		{
			c.drawBitmap(Image_store.retry1, (float) (Gameplay.screenW * 0.72), (float) (Gameplay.screenH * 0.61), MainActivity.clear);

		}
		whiteTextPaint.setAntiAlias(true);
		whiteTextPaint.setSubpixelText(true);
		whiteTextPaint.setStyle(Paint.Style.STROKE);

		whiteTextPaint.setStrokeWidth(3);
		whiteTextPaint.setTypeface(MainActivity.gameFont);


		blackTextPaint.setTypeface(MainActivity.gameFont);

		whiteTextPaint.setColor(Color.WHITE);

		blackTextPaint.setAntiAlias(true);
		blackTextPaint.setSubpixelText(true);
		blackTextPaint.setColor(Color.BLACK);

		// Centred by starting half the measured width left of mid-screen; with W=1080 and a 400 px
		// text, x=340. The white 3 px stroke is drawn first and the black fill over it at the same
		// spot, giving outlined text.
		c.drawText(Gameplay.ctx.getString(R.string.LevelFailed), (float) ((Gameplay.screenW * 0.5) - (whiteTextPaint.measureText(Gameplay.ctx.getString(R.string.LevelFailed)) * 0.5)),
				(float) (Gameplay.screenH * 0.36), whiteTextPaint);
		c.drawText(Gameplay.ctx.getString(R.string.LevelFailed), (float) ((Gameplay.screenW * 0.5) - (blackTextPaint.measureText(Gameplay.ctx.getString(R.string.LevelFailed)) * 0.5)),
				(float) (Gameplay.screenH * 0.36), blackTextPaint);

		// Sizes are set after drawing; the paints are fields, so the sizes apply from the next
		// frame and the first frame uses Paint's default size.
		whiteTextPaint.setTextSize(Gameplay.screenH / 20.0F);

		blackTextPaint.setTextSize(Gameplay.screenH / 20.0F);

	}

	/**
	 * Home is tested first and retry only in the else branch, so one press can set at most one
	 * pressed flag.
	 */
	public void onTouchDown(int x_dn, int y_dn)
	{
		blockW = Gameplay.screenW / 8.0F;
		blockH = Gameplay.screenH / 9.0F;
		


		/******************HOME BUTTON***************/
		if ((x_dn >= ((float) (Gameplay.screenW * 0.12)) && x_dn <= ((float) (Gameplay.screenW * 0.12 + Image_store.home.getWidth()))) && ((y_dn >= ((float) (Gameplay.screenH * 0.61) )
				&& (y_dn <= ((float) (Gameplay.screenH * 0.61)   + Image_store.home.getHeight())))))
		{
			Gameplay.isMenuBtnPressed = true;
			System.out.println("jorin"+ Gameplay.isMenuBtnPressed);
			

		}
		
		
		/******************RETRY BUTTON***************/
		else if ((x_dn >= ((float) (Gameplay.screenW * 0.72)) && x_dn <= ((float) (Gameplay.screenW * 0.72 + Image_store.retry.getWidth()))) && ((y_dn >= ((float) (Gameplay.screenH * 0.61) )
				&& (y_dn <= ((float) (Gameplay.screenH * 0.61)  + Image_store.retry.getHeight())))))
		{
			Gameplay.isRetryBtnPressed = true;
			
			System.out.println("pellam"+ Gameplay.isRetryBtnPressed);
			
			

		}
		
	}
	public void onTouchUp(int x_up, int y_up)
	{
                  // Set on every release; both button actions below set it back to false, so it
                  // stays true only when the release misses both buttons.
                  Gameplay.backmove = true;
		/*******************reset the button ImageSet*********************/
		if (Gameplay.isRetryBtnPressed)
		{
			Gameplay.isRetryBtnPressed = false;

		}
		else if (Gameplay.isMenuBtnPressed)
		{
			Gameplay.isMenuBtnPressed = false;

		}

		// ******************If right button  pressed do this function after that button get released.  **************************//
		
		if ((x_up >= ((float) (Gameplay.screenW * 0.12)) && x_up <= ((float) (Gameplay.screenW * 0.12 + Image_store.home.getWidth()))) && ((y_up >= (float) (Gameplay.screenH * 0.61)
				&& (y_up <= ((float) (Gameplay.screenH * 0.61)  + Image_store.home.getHeight())))))
		{
			// Going home leaves the failed state, requests a level reset, re-enables touch, leaves
			// playing mode and shows the home page.
			Gameplay.isLevelFailed = false;
			Gameplay.resetGameLevel = true;
			Gameplay.isTouchEnable = true;
			Gameplay.isPlayingMode = false;
			Gameplay.ishomepage = true;
			Gameplay.backmove = false;
			Gameplay.isMenuBtnPressed = false;
		}
		
		
		else if ((x_up >= ((float) (Gameplay.screenW * 0.72)) && x_up <= ((float) (Gameplay.screenW * 0.72 + Image_store.retry.getWidth()))) && ((y_up >= (float) (Gameplay.screenH * 0.61)
				&& (y_up <= ((float) (Gameplay.screenH * 0.61)  + Image_store.retry.getHeight()))))) 
		{
			
			// Retry only clears the failed state and requests a reset; isPlayingMode is left as
			// is, so play continues on the same level.
			Gameplay.isLevelFailed = false;
			Gameplay.resetGameLevel = true;
			Gameplay.backmove = false;
		}
		 

	}

}
