/*
 * Draws the start screen and handles its touches: a home menu with a pulsing play button, sound,
 * about and help buttons, plus full-screen about and help text pages. homepagedraw picks one of
 * three views from the static aboutpage and helppage flags. hometouch rebuilds the button hit
 * rectangles on each call, marks a button pressed on ACTION_DOWN and acts on ACTION_UP, so pressed
 * images show between the two events. State is shared through Gameplay's static fields (screen
 * size, soundoff, ishomepage, resetGameLevel, isPageLevel), and releasing on play hands control to
 * the level page.
 */
package com.free.bricksbreaker;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.view.MotionEvent;

public class Start_page {
	/**
	 * Home page Buttons rectangles
	 */
	static Rect play;
	/**
	 * These rectangles are assigned only in hometouch, so they are null until the first touch
	 * event arrives.
	 */
	static Rect setting;
	static Rect help;
	static Rect about;

	/**
	 * Each pressed flag is set when a press lands inside its rectangle and cleared on release;
	 * homepagedraw reads them to choose the pressed bitmap.
	 */
	boolean isPlayBtnPressed = false;
	boolean isMoreBtnPressed = false;
	boolean isAboutBtnPressed = false;
	boolean isHelpBtnPressed = false;
	boolean isSettingBtnPressed = false;
	boolean issoundoffpressed = false;
	/**
	 * up starts false and counterplay starts at 0, so the pulse first steps down to -1 on frame 2,
	 * flips up on frame 3 and then begins growing.
	 */
	private boolean up;
	private int pulseFrames;
	/**
	 * Static page flags select what homepagedraw paints; setting hometouch to false makes
	 * hometouch ignore every event, and nothing in this class sets it back to true.
	 */
	static boolean aboutpage = false;
	static boolean hometouch = true;
	static boolean helppage = false;
	/**
	 * Paint's default colour is black, so after setAlpha(150) this paints a translucent black wash
	 * that dims the page background.
	 */
	static Paint pp = new Paint();
	/**
	 * Release coordinates; dne_x and dne_y hold the press coordinates.
	 */
	int ne_x, ne_y;
	private int dne_y;
	private int dne_x;
	Paint wspp = new Paint();
	Paint paint1 = new Paint();
	Paint paint2 = new Paint();
	/**
	 * Pixel offset that widens and flattens the play button image; it stays in the range -1 to the
	 * width-based limit plus one.
	 */
	public static int counterplay;

	/**
	 * Called once per frame; the background is painted first so that the buttons drawn after it
	 * stay on top.
	 */
	public void homepagedraw(Canvas canv) {
		if (aboutpage) {
			drawabout(canv);
		} else if (helppage) {
			drawhelp(canv);
		} else {
			// Home screen background
			drawImage(0, 0, Gameplay.screenW, Gameplay.screenH, canv,
					Image_store.homebg);
			// Pulsing animation of the play button start ---->
			pulseFrames++;
			// Both branches can run in the same frame: when the up branch sets up to false, the
			// !up block runs right away and may already decrement counterplay.
			if (up) {
				// Counts up while up is true, then down to -1 while false, so the play button
				// grows and shrinks by about 2% of screen width. It steps only on every other
				// frame because of the pulseFrames parity check. Example: at screenW 480 the
				// limit is 10, so counterplay swings between -1 and 11.
				if (counterplay <= (int) (Gameplay.screenW * 0.0208333)) {
					if (pulseFrames % 2 == 0) {
						counterplay++;
					}
				} else {
					up = false;
				}
			}
			if (!up) {
				if (counterplay >= 0) {
					if (pulseFrames % 2 == 0) {
						counterplay--;
					}
				} else {
					up = true;

				}

			}

			// Pulsing animation of the play button end <----
			if (isPlayBtnPressed == false) {

				// Destination rect is widened by counterplay on each side and shrunk vertically by
				// the same amount.
				canv.drawBitmap(
						Image_store.play,
						new Rect(0, 0, Image_store.play.getWidth(),
								Image_store.play.getHeight()),
						new Rect((int) (Gameplay.screenW / 2.0f
								- Image_store.play.getWidth() / 2 - counterplay),
								(int) (Gameplay.screenH * 0.5
										- Image_store.play.getHeight()/2 + counterplay),
								(int) (Gameplay.screenW / 2.0f
										- Image_store.play.getWidth() / 2)
										+ Image_store.play.getWidth()
										+ counterplay,
										(int) (Gameplay.screenH * 0.5)
										- Image_store.play.getHeight()/2 + Image_store.play.getHeight()
										- counterplay), MainActivity.clear);
			} else {

				// The pressed image uses the play bitmap's size for its source rect and the same
				// pulsing destination, so both images line up.
				canv.drawBitmap(
						Image_store.play1,
						new Rect(0, 0, Image_store.play.getWidth(),
								Image_store.play.getHeight()),
						new Rect((int) (Gameplay.screenW / 2.0f
								- Image_store.play.getWidth() / 2 - counterplay),
								(int) (Gameplay.screenH * 0.5
										- Image_store.play.getHeight()/2 + counterplay),
								(int) (Gameplay.screenW / 2.0f
										- Image_store.play.getWidth() / 2)
										+ Image_store.play.getWidth()
										+ counterplay,
										(int) (Gameplay.screenH * 0.5)
										- Image_store.play.getHeight()/2 + Image_store.play.getHeight()
										- counterplay), MainActivity.clear);
			}

			// These x and y fractions match the hit rectangles built in hometouch; if a position
			// changes here, change it there as well.
			if (!isHelpBtnPressed) {
				canv.drawBitmap(Image_store.help, (float) (Gameplay.screenW * 0.65),
						(float) (Gameplay.screenH * 0.75), MainActivity.clear);
			} else {

				canv.drawBitmap(Image_store.help1,
						(float) (Gameplay.screenW * 0.65),
						(float) (Gameplay.screenH * 0.75), MainActivity.clear);
			}
			if (!isAboutBtnPressed) {
				canv.drawBitmap(Image_store.about, (float) (Gameplay.screenW * 0.4),
						(float) (Gameplay.screenH * 0.75), MainActivity.clear);
			} else {

				canv.drawBitmap(Image_store.about1,
						(float) (Gameplay.screenW * 0.4),
						(float) (Gameplay.screenH * 0.75), MainActivity.clear);
			}
			// Buttons
			if (Gameplay.soundoff == true) {
				// While sound is off, soundoff1 is shown whatever the pressed state, so pressing
				// gives no visual feedback.
				canv.drawBitmap(Image_store.soundoff1,
						
						(float) (Gameplay.screenW * 0.15),
				
						(float) (Gameplay.screenH * 0.75),
						 MainActivity.clear);
			
			} else {

				if (!isSettingBtnPressed) {
					canv.drawBitmap(Image_store.soundon,
						
							(float) (Gameplay.screenW * 0.15),
					
							(float) (Gameplay.screenH * 0.75),
							 MainActivity.clear);
					
				} else {
					canv.drawBitmap(Image_store.soundon1,
						
							(float) (Gameplay.screenW * 0.15),
					
							(float) (Gameplay.screenH * 0.75),
							 MainActivity.clear);
			
				}
			}

		}
	}

	/**
	 * Reconfigures the shared paints every frame. paint1 draws a stroked outline, and paint2 then
	 * fills the same text at the same spot with a vertical gradient, which gives outlined text.
	 * The gradient spans 50 px and MIRROR tiling repeats it every 100 px down the screen.
	 */
	private void drawabout(Canvas canv) {
		paint1.setColor(Gameplay.ctx.getResources().getColor(R.color.strokeColor));
		paint1.setTypeface(MainActivity.gameFont);
		paint1.setStyle(Paint.Style.STROKE);
		paint1.setStrokeWidth(3f);
		paint1.setAntiAlias(true);
		paint1.setSubpixelText(true);
		paint1.setTextSize(Gameplay.screenW / 10.0f);
		paint2.setTextSize(Gameplay.screenW / 10.0f);
		paint2.setAntiAlias(true);
		paint2.setSubpixelText(true);
		paint2.setTypeface(MainActivity.gameFont);
		int[] color2 = { Gameplay.ctx.getResources().getColor(R.color.paincolor), Gameplay.ctx.getResources().getColor(R.color.yellow) };
		float[] position2 = { 0, 1 };
		Shader.TileMode tile_mode2 = Shader.TileMode.MIRROR;
		LinearGradient lin_grad2 = new LinearGradient(0, 0, 0, 50, color2,
				position2, tile_mode2);
		paint2.setShader(lin_grad2);
		drawImage(0, 0, Gameplay.screenW, Gameplay.screenH, canv,
				Image_store.gamebg3);
		pp.setAlpha(150);
		canv.drawRect(0, 0, Gameplay.screenW, Gameplay.screenH,
				pp);

		canv.drawText(Gameplay.ctx.getString(R.string.about),
				(int) (Gameplay.screenW * 0.5 - (paint1.measureText(Gameplay.ctx
						.getString(R.string.about)) * 0.5)),
				(float) (Gameplay.screenH * 0.13), paint1);

		canv.drawText(Gameplay.ctx.getString(R.string.about),
				(int) (Gameplay.screenW * 0.5 - (paint2.measureText(Gameplay.ctx
						.getString(R.string.about)) * 0.5)),
				(float) (Gameplay.screenH * 0.13), paint2);

		// The body text is smaller than the title; both paints must share a size so the outline
		// and the fill line up.
		paint1.setTextSize(Gameplay.screenW / 18.0f);

		paint2.setTextSize(Gameplay.screenW / 18.0f);

		// The text resource uses the character 9 as its line separator, so a literal 9 in the text
		// also splits a line. If the string holds no 9, the array has one element, and
		// lines[0] always exists.
		String[] lines = Gameplay.ctx.getString(R.string.abouttext).split(
				"9");

		// Base line position, later multiplied by 1.2, which also stretches the line spacing.
		// Example: with screenH 800 and screenW 480, the base is 160 + 48 = 208, so the first body
		// line is drawn at y 249.6.
		float yOffset = (float) (Gameplay.screenH * 0.2 + Gameplay.screenW * 0.1);

		canv.drawText(lines[0],
				(int) (Gameplay.screenW * 0.5 - (0.5 * paint1
						.measureText(lines[0]))), (float) (yOffset * 1.2),
				paint1);

		canv.drawText(lines[0],
				(int) (Gameplay.screenW * 0.5 - (0.5 * paint1
						.measureText(lines[0]))), (float) (yOffset * 1.2),
				paint2);

		for (int i = 1; i < lines.length; i++) {
			// Each step adds one text height from the font metrics; the 1.2 scale applied at draw
			// time widens the gap.
			yOffset += -paint1.ascent() + paint1.descent();
			canv.drawText(lines[i],
					(int) (Gameplay.screenW * 0.5 - (0.5 * paint1
							.measureText(lines[i]))),
					(float) (yOffset * 1.2), paint1);

			canv.drawText(lines[i],
					(int) (Gameplay.screenW * 0.5 - (0.5 * paint1
							.measureText(lines[i]))),
					(float) (yOffset * 1.2), paint2);
		}

	}

	/**
	 * Uses the same paint setup and overlay as drawabout. The body text is left-aligned at 2% of
	 * the width, and its offset is added before the first line is drawn, so that line sits one
	 * text height below 0.3 of the screen height, with no 1.2 scaling.
	 */
	private void drawhelp(Canvas canv) {
		paint1.setColor(Gameplay.ctx.getResources().getColor(R.color.strokeColor));
		paint1.setTypeface(MainActivity.gameFont);
		paint1.setStyle(Paint.Style.STROKE);
		paint1.setStrokeWidth(3f);
		paint1.setAntiAlias(true);
		paint1.setSubpixelText(true);
		paint1.setTextSize(Gameplay.screenW / 10.0f);
		paint2.setTextSize(Gameplay.screenW / 10.0f);
		paint2.setAntiAlias(true);
		paint2.setSubpixelText(true);
		paint2.setTypeface(MainActivity.gameFont);
		int[] color2 = { Gameplay.ctx.getResources().getColor(R.color.paincolor), Gameplay.ctx.getResources().getColor(R.color.yellow) };
		float[] position2 = { 0, 1 };
		Shader.TileMode tile_mode2 = Shader.TileMode.MIRROR;
		LinearGradient lin_grad2 = new LinearGradient(0, 0, 0, 50, color2,
				position2, tile_mode2);
		paint2.setShader(lin_grad2);
		drawImage(0, 0, Gameplay.screenW, Gameplay.screenH, canv,
				Image_store.gamebg3);
		pp.setAlpha(150);
		canv.drawRect(0, 0, Gameplay.screenW, Gameplay.screenH,
				pp);

		canv.drawText(Gameplay.ctx.getString(R.string.Help),
				(int) (Gameplay.screenW * 0.5 - (paint1.measureText(Gameplay.ctx
						.getString(R.string.Help)) * 0.5)),
				(float) (Gameplay.screenH * 0.13), paint1);

		canv.drawText(Gameplay.ctx.getString(R.string.Help),
				(int) (Gameplay.screenW * 0.5 - (paint2.measureText(Gameplay.ctx
						.getString(R.string.Help)) * 0.5)),
				(float) (Gameplay.screenH * 0.13), paint2);

		paint1.setTextSize(Gameplay.screenW / 20.0f);

		paint2.setTextSize(Gameplay.screenW / 20.0f);

		String[] lines = Gameplay.ctx.getString(R.string.helptext).split(
				"9");

		float yOffset = (float) (Gameplay.screenH * 0.3);

		for (int i = 0; i < lines.length; i++) {
			yOffset += -paint1.ascent() + paint1.descent();
			canv.drawText(lines[i], (int) (Gameplay.screenW * 0.02),
					yOffset, paint1);

			canv.drawText(lines[i], (int) (Gameplay.screenW * 0.02),
					yOffset, paint2);

		}

	}

	/**
	 * The rectangles are rebuilt from the current screen size on every event. The play rectangle
	 * uses the unpulsed image bounds, and the bottom row of buttons shares a fixed bottom edge at
	 * 0.93 of the screen height.
	 */
	public boolean hometouch(MotionEvent e) {

		play = new Rect((int) (Gameplay.screenW / 2.0f
				- Image_store.play.getWidth() / 2),

				(int) (Gameplay.screenH / 2.0f)
						- Image_store.play.getHeight()/2
				,

				(int) (Gameplay.screenW / 2.0f + Image_store.play
						.getWidth() / 2),
			
				(int) (Gameplay.screenH / 2.0f)
						+ Image_store.play.getHeight()/2
					);
		setting = new Rect((int) (Gameplay.screenW * 0.15),
				(int) (Gameplay.screenH * 0.75), (int)(Gameplay.screenW * 0.15 + Image_store.soundon.getWidth()), (int)(Gameplay.screenH * 0.93));

		about = new Rect((int) (Gameplay.screenW * 0.4f),
				(int) (Gameplay.screenH * 0.75), (int)(Gameplay.screenW * 0.4 + Image_store.about.getWidth()), (int)(Gameplay.screenH * 0.93));

		help = new Rect((int) (Gameplay.screenW * 0.65),
				(int) (Gameplay.screenH * 0.75), (int)(Gameplay.screenW * 0.65 + Image_store.help.getWidth()), (int)(Gameplay.screenH * 0.93));

		// When hometouch is false, the event is still reported as handled, but no state changes.
		if (hometouch) {

			if (e.getAction() == MotionEvent.ACTION_DOWN) {
				dne_x = (int) e.getX();
				dne_y = (int) e.getY();
				if (setting.contains(dne_x, dne_y)
						) {

					isSettingBtnPressed = true;
				}
				if (about.contains(dne_x, dne_y)) {
					isAboutBtnPressed = true;
				}
				if (help.contains(dne_x, dne_y)) {
					isHelpBtnPressed = true;
				}

				if (play.contains(dne_x, dne_y)) {
					isPlayBtnPressed = true;
				}

			}
			if (e.getAction() == MotionEvent.ACTION_UP) {

				ne_x = (int) e.getX();
				ne_y = (int) e.getY();
				// Only one branch of this chain runs, in this order, so at most one pressed flag
				// is cleared per release.
				if (isPlayBtnPressed) {
					isPlayBtnPressed = false;
				} else if (isMoreBtnPressed) {
					isMoreBtnPressed = false;
				} else if (isSettingBtnPressed) {
					isSettingBtnPressed = false;
					issoundoffpressed = false;

				} else if (isAboutBtnPressed) {
					isAboutBtnPressed = false;
					aboutpage = true;
					// touches wait until the back key leaves the page
					hometouch = false;
				} else if (isHelpBtnPressed) {
					isHelpBtnPressed = false;
					helppage = true;
					hometouch = false;
				}

				// The action depends only on where the finger lifts, so a press that starts
				// elsewhere and ends on play still starts the game.
				if (play.contains(ne_x, ne_y)) {
					Gameplay.ishomepage = false;
					Gameplay.resetGameLevel = true;
					Gameplay.isPageLevel = true;
				}

				// Releasing inside the sound button flips the flag; homepagedraw shows the new
				// icon on the next frame.
				if (setting.contains(ne_x, ne_y)) {
					// Toggle sound
					if (Gameplay.soundoff == true) {
						Gameplay.soundoff = false;
					} else {
						Gameplay.soundoff = true;
					}
				}

			}

		}
		// Always true, so every event is consumed, whether or not hometouch is enabled.
		return true;
	}

	/**
	 * Scales the whole bitmap into the given box, truncating each edge to an int.
	 */
	public static void drawImage(float left, float top, float right,
			float bottom, Canvas canvas, Bitmap bitmap) {
		Rect rect_img = new Rect(0, 0, bitmap.getWidth(),
				bitmap.getHeight());
		Rect dst_img = new Rect((int) (left), (int) (top), (int) (right),
				(int) (bottom));
		canvas.drawBitmap(bitmap, rect_img, dst_img, MainActivity.clear);
	}

}
