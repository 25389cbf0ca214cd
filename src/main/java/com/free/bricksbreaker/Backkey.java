/*
 * Draws the pause overlay and handles touches on it. drawbutton paints a backdrop, the outlined
 * pause title and the home and resume buttons, and backtouch rebuilds the button hit rectangles
 * from the same screen fractions on each press and release. A press over a button sets its pressed
 * flag, so the next draw shows that button's pressed bitmap. The release clears the flag and, if
 * it lands on resume or home, changes the static Gameplay flags that unpause the game or send it
 * to the home page.
 */
package com.free.bricksbreaker;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;

public class Backkey {

	Paint pp = new Paint();
	Paint wspp = new Paint();
	Paint aa = new Paint();
	/**
	 * Hit areas of the two buttons; they are static and stay null until the first touch reaches
	 * backtouch.
	 */
	static Rect home;
	static Rect resume;

	/**
	 * Set by a press on the matching button and cleared on release; they only choose which bitmap
	 * drawbutton shows.
	 */
	private boolean isHomeBtnPressed = false;
	private boolean isResumeBtnPressed = false;

	int px = 0, py = 0;
	int dx = 0, dy = 0;

	RectF rectBack;

	public void drawbutton(Canvas can) {
		Paint stpaint = new Paint(), mpaint = new Paint();
		stpaint.setTextSize(Gameplay.screenH * 0.045f);
		stpaint.setAntiAlias(true);
		stpaint.setSubpixelText(true);
		stpaint.setTypeface(MainActivity.gameFont);
		stpaint.setStyle(Paint.Style.STROKE);
		stpaint.setStrokeWidth(2);
		stpaint.setColor(Color.WHITE);
		mpaint.setTextSize(Gameplay.screenH * 0.045f);
		mpaint.setTypeface(MainActivity.gameFont);
		mpaint.setAntiAlias(true);
		mpaint.setSubpixelText(true);

		Start_page.drawImage((int) (Gameplay.screenW * 0.001),
				(int) (Gameplay.screenH * 0.2),
				(int) (Gameplay.screenW * 0.999),
				(int) (Gameplay.screenH * 0.9), can, Image_store.back_home);

		// The title is drawn twice at one spot, the white stroke pass first and then the default
		// fill pass over it, which leaves a white outline. Centring subtracts half the measured
		// width, so a screen width of 480 and text 120 wide give x = 180.
		can.drawText(Gameplay.ctx.getString(R.string.pause), (float) (Gameplay.screenW * 0.5 - stpaint.measureText(Gameplay.ctx.getString(R.string.pause)) / 2), (float) (Gameplay.screenH * 0.5), stpaint);

		can.drawText(Gameplay.ctx.getString(R.string.pause), (float) (Gameplay.screenW * 0.5 - mpaint.measureText(Gameplay.ctx.getString(R.string.pause)) / 2), (float) (Gameplay.screenH * 0.5), mpaint);

		if (!isHomeBtnPressed) {
			can.drawBitmap(Image_store.home, (int) (Gameplay.screenW * 0.06),
					(int) (Gameplay.screenH * 0.61), null);
		} else {
			can.drawBitmap(Image_store.home1, (int) (Gameplay.screenW * 0.06),
					(int) (Gameplay.screenH * 0.61), null);
			System.out.println("sam///////////" + isHomeBtnPressed);
		}
		if (!isResumeBtnPressed) {
			can.drawBitmap(Image_store.resume, (int) (Gameplay.screenW * 0.73),
					(int) (Gameplay.screenH * 0.61), null);
		} else {
			can.drawBitmap(Image_store.resume1,
					(int) (Gameplay.screenW * 0.73),
					(int) (Gameplay.screenH * 0.61), null);
		}
	}

	public boolean backtouch(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			dx = (int) event.getX();
			dy = (int) event.getY();
			// Built from the same offsets drawbutton uses plus the unpressed bitmap size, so the
			// hit area matches the drawn button.
			home = new Rect((int) (Gameplay.screenW * 0.06),
					(int) (Gameplay.screenH * 0.61),
					(int) (Gameplay.screenW * 0.06) + Image_store.home.getWidth(),
					(int) (Gameplay.screenH * 0.61) + Image_store.home.getHeight());
			resume = new Rect((int) (Gameplay.screenW * 0.73),
					(int) (Gameplay.screenH * 0.61),
					(int) (Gameplay.screenW * 0.73) + Image_store.resume.getWidth(),
					(int) (Gameplay.screenH * 0.61) + Image_store.resume.getHeight());

			if (resume.contains(dx, dy)) {
				isResumeBtnPressed = true;
				System.out.println("lee");
			} else if (home.contains(dx, dy)) {
				isHomeBtnPressed = true;
				System.out.println("sam============" + isHomeBtnPressed);
			}
		}
		if (event.getAction() == MotionEvent.ACTION_UP) {
			px = (int) event.getX();
			py = (int) event.getY();

			home = new Rect((int) (Gameplay.screenW * 0.06),
					(int) (Gameplay.screenH * 0.61),
					(int) (Gameplay.screenW * 0.06) + Image_store.home.getWidth(),
					(int) (Gameplay.screenH * 0.61) + Image_store.home.getHeight());
			resume = new Rect((int) (Gameplay.screenW * 0.73),
					(int) (Gameplay.screenH * 0.61),
					(int) (Gameplay.screenW * 0.73) + Image_store.resume.getWidth(),
					(int) (Gameplay.screenH * 0.61) + Image_store.resume.getHeight());

			// Cleared wherever the finger lifts, so dragging off a button still drops its pressed
			// look.
			if (isHomeBtnPressed) {
				isHomeBtnPressed = false;
			} else if (isResumeBtnPressed) {
				isResumeBtnPressed = false;
			}

			// The action depends only on where the release lands.
			if (resume.contains(px, py)) {
				Gameplay.backbuttonpress = false;
				Gameplay.ispaused = false;
				Gameplay.isTimeGap = true;
			} else if (home.contains(px, py)) {

				Gameplay.islevelCompleted = false;
				Gameplay.resetGameLevel = true;
				Gameplay.backbuttonpress = false;
				Gameplay.isPlayingMode = false;

				Gameplay.ishomepage = true;
				Gameplay.backmove = false;
				Gameplay.ispaused = false;
				Gameplay.isTimeGap = true;
			}
		}
		return true;
	}
}
