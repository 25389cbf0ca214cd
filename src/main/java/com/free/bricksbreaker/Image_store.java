/*
 * Decodes the game's drawable resources and scales each to a fixed fraction of the screen size
 * held in Loading.screenW and Loading.screenH, storing the results in public static Bitmap fields
 * that the drawing classes read directly, such as LevelComplete's dialog and buttons. Building an
 * instance stores the context and runs Load at once, so the screen size must already be set. Load
 * clears Loading.loadingprocess before decoding and sets it to 100 after the last bitmap, with no
 * value in between. Sizes are truncated to whole pixels by the (int) casts.
 */
package com.free.bricksbreaker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class Image_store {

	/**
	 * Static, so each new instance replaces the context that Load and every later decode use.
	 */
	private static Context ctx;
	Loading splash;

	/**
	 * Stores both arguments and loads every bitmap before returning, so the caller blocks for the
	 * whole decode and finds Loading.loadingprocess at 100 afterwards.
	 */
	public Image_store(Context ctx, Loading splash) {
		this.ctx = ctx;
		this.splash = splash;
		Load();
	}

	/**
	 * Shared bitmaps read directly by other classes; each call to Load replaces every bitmap it
	 * assigns.
	 */
	public static Bitmap ball, ball2, play, square2, green, redp, slider,
			header, blue, star, retry, resume, back_home, square1,
			retry6, yellowp, mcolour, prev, dbox2, pre1, left, soundoff,
			soundon, homedialog, dialogbtn, dialogbtn1, exitdialog, exit5,
			lcnext, lcnext1, unlock_level, levellock, nnn, play4, home, homep,
			next, levelpage, ss, footerbutton, moreapp, next3, home5,
			aboutt, help, about, brick_exit, soundoff1, sounof, soundon1,
			sounon, next1, left1, resume1, retry1, menubar1, homebg, about1,
			menubar, brick2, brick3, brick4, star3, movesleft,
			moreapp1, glow1, footer, resumee, resumee1,
			home1, help1, play1, next8, footer2,
			gamebanner, p1, saloni, starr1, home6, gamebg3,
			brick_new, footer3, btn_back, btn_home, btn_lock, btn_next,
			btn_unlock, dialoge, hintdialogbox, homepagen, reset, retryn, upo;
	/**
	 * Size of one grid block in pixels, from the same width ratio as square1; a 480x800 screen
	 * gives about 65.0 by 70.27.
	 */
	public static float matblockwidth, matblockheight;

	public void Load() {

		// A reader of this progress value sees 0 until every bitmap below is ready.
		Loading.loadingprocess = 0;

		matblockwidth = (float) (Loading.screenW * 0.1354167);
		matblockheight = (float) (Loading.screenH * 0.0878378378378378);

		// Each asset is decoded, then scaled with filtering to a screen fraction; the casts
		// truncate, so on 480x800 play becomes 99 x 112 (99.84 truncated).
		play = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.play4);
		play = Bitmap.createScaledBitmap(play, (int) (Loading.screenW * 0.208), (int) (Loading.screenH * 0.14), true);

		// Same size as play, like the other name and name1 pairs, so either image fits the same
		// spot and the same tap area.
		play1 = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.play1);
		play1 = Bitmap.createScaledBitmap(play1, (int) (Loading.screenW * 0.208), (int) (Loading.screenH * 0.14), true);

		star = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.ss);
		// Integer division keeps the star square and whole-pixel: 480 / 7 gives 68 on both sides.
		star = Bitmap.createScaledBitmap(star, Loading.screenW / 7, Loading.screenW / 7, true);

		homedialog = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.dialoge);
		// The level-complete dialog background that LevelComplete passes to Start_page.drawImage.
		homedialog = Bitmap.createScaledBitmap(homedialog, (int) (Loading.screenW * 0.9375), (int) (Loading.screenH * 0.6081), true);

		exitdialog = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.brick_exit);
		exitdialog = Bitmap.createScaledBitmap(exitdialog, (int) (Loading.screenW * 0.99), (int) (Loading.screenH * 0.7), true);

		dialogbtn1 = BitmapFactory.decodeResource(ctx.getResources(),
				R.drawable.btn1);
		dialogbtn1 = Bitmap.createScaledBitmap(dialogbtn1, (int) (Loading.screenW * 0.48125), (int) (Loading.screenH * 0.1225), true);

		dialogbtn = BitmapFactory.decodeResource(ctx.getResources(),
				R.drawable.btn);
		dialogbtn = Bitmap.createScaledBitmap(dialogbtn, (int) (Loading.screenW * 0.48125), (int) (Loading.screenH * 0.1225), true);

		gamebg3 = BitmapFactory.decodeResource(ctx.getResources(),
				R.drawable.bgg);
		// Scaled to exactly fill the screen.
		gamebg3 = Bitmap.createScaledBitmap(gamebg3, Loading.screenW, Loading.screenH, true);

		// levelpage and homebg keep the size BitmapFactory decodes them to; they are not scaled to
		// the screen.
		levelpage = BitmapFactory.decodeResource(ctx.getResources(),
				R.drawable.level);

		homebg = BitmapFactory.decodeResource(ctx.getResources(),
				R.drawable.homepagen);

		unlock_level = BitmapFactory.decodeResource(ctx.getResources(),
				R.drawable.btn_unlock);
		// A sixth of the width by a tenth of the height in integer division, 80 x 80 on 480x800;
		// levellock uses the same size so locked and unlocked level buttons fill identical cells.
		unlock_level = Bitmap.createScaledBitmap(unlock_level,
				Loading.screenW / 6, Loading.screenH / 10, true);

		levellock = BitmapFactory.decodeResource(ctx.getResources(),
				R.drawable.btn_lock);
		levellock = Bitmap.createScaledBitmap(levellock, Loading.screenW / 6,
				Loading.screenH / 10, true);

		home = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.home);
		// LevelComplete draws home or home1 at (0.12W, 0.61H) and uses home's size as the tap
		// rectangle, so changing these ratios also moves the hit area.
		home = Bitmap.createScaledBitmap(home, (int) (Loading.screenW * 0.19), (int) (Loading.screenH * 0.11), true);

		home1 = BitmapFactory.decodeResource(ctx.getResources(),
				R.drawable.home1);
		home1 = Bitmap.createScaledBitmap(home1, (int) (Loading.screenW * 0.19),
				(int) (Loading.screenH * 0.11), true);

		next = BitmapFactory
				.decodeResource(ctx.getResources(), R.drawable.btn_next);
		// next and next1 share this size, and LevelComplete hit-tests its next button with
		// lcnext's size, so lcnext below must keep the same ratios.
		next = Bitmap.createScaledBitmap(next, (int) (Loading.screenW * 0.17),
				(int) (Loading.screenH * 0.106756), true);

		next1 = BitmapFactory.decodeResource(ctx.getResources(),
				R.drawable.button_next1);
		next1 = Bitmap.createScaledBitmap(next1, (int) (Loading.screenW * 0.17),
				(int) (Loading.screenH * 0.106756), true);


		lcnext = BitmapFactory.decodeResource(ctx.getResources(),
				R.drawable.nextdark);
		lcnext = Bitmap.createScaledBitmap(lcnext, (int) (Loading.screenW * 0.17), (int) (Loading.screenH * 0.106756), true);

		lcnext1 = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.nextlight);
		lcnext1 = Bitmap.createScaledBitmap(lcnext1, (int) (Loading.screenW * 0.17), (int) (Loading.screenH * 0.106756), true);


		retry = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.retryn);
		retry = Bitmap.createScaledBitmap(retry, (int) (Loading.screenW * 0.19), (int) (Loading.screenH * 0.11), true);

		
		retry1 = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.retryn1);
		retry1 = Bitmap.createScaledBitmap(retry1, (int) (Loading.screenW * 0.19), (int) (Loading.screenH * 0.11), true);

		resume = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.resume);
		resume = Bitmap.createScaledBitmap(resume, (int) (Loading.screenW * 0.18), (int) (Loading.screenH * 0.11), true);

		
		resume1 = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.resume1);
		resume1 = Bitmap.createScaledBitmap(resume1, (int) (Loading.screenW * 0.18), (int) (Loading.screenH * 0.11), true);
		
		
		left = BitmapFactory
				.decodeResource(ctx.getResources(), R.drawable.btn_back);
		left = Bitmap.createScaledBitmap(left, (int) (Loading.screenW * 0.17),
				(int) (Loading.screenH * 0.106756), true);

		left1 = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.button_back1);
		left1 = Bitmap.createScaledBitmap(left1, (int) (Loading.screenW * 0.17),
				(int) (Loading.screenH * 0.106756), true);
		
		
		
		soundon = BitmapFactory.decodeResource(ctx.getResources(),
				R.drawable.soundon);
		// Sound, more-app, help and about buttons all use 0.2 x 0.13 of the screen, 96 x 104 on
		// 480x800.
		soundon = Bitmap.createScaledBitmap(soundon, (int) (Loading.screenW * 0.2), (int) (Loading.screenH * 0.13), true);

		soundon1 = BitmapFactory.decodeResource(ctx.getResources(),
				R.drawable.sounon1);
		soundon1 = Bitmap.createScaledBitmap(soundon1, (int) (Loading.screenW * 0.2), (int) (Loading.screenH * 0.13), true);

		
		soundoff = BitmapFactory.decodeResource(ctx.getResources(),
				R.drawable.soundoff);
		soundoff = Bitmap.createScaledBitmap(soundoff, (int) (Loading.screenW * 0.2), (int) (Loading.screenH * 0.13), true);

		soundoff1 = BitmapFactory.decodeResource(ctx.getResources(),
				R.drawable.soundoff);
		soundoff1 = Bitmap.createScaledBitmap(soundoff1, (int) (Loading.screenW * 0.2), (int) (Loading.screenH * 0.13), true);

		menubar = BitmapFactory.decodeResource(ctx.getResources(),
				R.drawable.btn1);
		// Same images as dialogbtn1 and dialogbtn, scaled larger to 0.53 x 0.14 of the screen.
		menubar = Bitmap.createScaledBitmap(menubar, (int) (Loading.screenW * 0.53), (int) (Loading.screenH * 0.14), true);

		menubar1 = BitmapFactory.decodeResource(ctx.getResources(),
				R.drawable.btn);
		menubar1 = Bitmap.createScaledBitmap(menubar1, (int) (Loading.screenW * 0.53), (int) (Loading.screenH * 0.14), true);

		footerbutton = BitmapFactory.decodeResource(ctx.getResources(),
				R.drawable.footerbutton);
		footerbutton = Bitmap.createScaledBitmap(footerbutton, (int) (Loading.screenW * 0.75),
				(int) (Loading.screenH * 0.10625), true);

		ball = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.ball1);
		// About 35 x 35 on 480x800; width and height scale independently, so on other aspect
		// ratios the ball is not square.
		ball = Bitmap.createScaledBitmap(ball, (int) (Loading.screenW * 0.0729166666666667),
				(int) (Loading.screenH * 0.04375), true);

		// GAME SQUARE
		square1 = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.blue);
		// Shares matblockwidth's width ratio, so a tile spans one block column; its height is
		// about half of matblockheight.
		square1 = Bitmap.createScaledBitmap(square1, (int) (Loading.screenW * 0.1354166666666667),
				(int) (Loading.screenH * 0.04375), true);

		square2 = BitmapFactory.decodeResource(ctx.getResources(),
				R.drawable.yellowp);
		// Decodes the same image as yellowp below, but at a larger size.
		square2 = Bitmap.createScaledBitmap(square2, (int) (Loading.screenW * 0.1041666666666667), (int) (Loading.screenH * 0.0625), true);

		green = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.green);
		// green, redp, yellowp and blue share 0.09375 x 0.04375, about 45 x 35 on 480x800.
		green = Bitmap.createScaledBitmap(green, (int) (Loading.screenW * 0.09375), (int) (Loading.screenH * 0.04375), true);

		redp = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.redp);
		redp = Bitmap.createScaledBitmap(redp, (int) (Loading.screenW * 0.09375), (int) (Loading.screenH * 0.04375), true);

		yellowp = BitmapFactory.decodeResource(ctx.getResources(),
				R.drawable.yellowp);
		yellowp = Bitmap.createScaledBitmap(yellowp,
				(int) (Loading.screenW * 0.09375),
				(int) (Loading.screenH * 0.04375), true);

		blue = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.blue);
		blue = Bitmap.createScaledBitmap(blue, (int) (Loading.screenW * 0.09375),
				(int) (Loading.screenH * 0.04375), true);

		mcolour = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.starr);
		mcolour = Bitmap.createScaledBitmap(mcolour,
				(int) (Loading.screenW * 0.0625),
				(int) (Loading.screenH * 0.0375), true);
		 
		//star
		starr1 = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.starr1);
		starr1 = Bitmap.createScaledBitmap(starr1,
				(int) (Loading.screenW * 0.0625),
				(int) (Loading.screenH * 0.0375), true);

		slider = BitmapFactory.decodeResource(ctx.getResources(),
				R.drawable.slider);
		slider = Bitmap.createScaledBitmap(slider, (int) (Loading.screenW * 0.27), (int) (Loading.screenH * 0.0375), true);

		header = BitmapFactory.decodeResource(ctx.getResources(),
				R.drawable.header);
		// Full screen width and 7.5% of the height, 60 px on an 800-high screen.
		header = Bitmap.createScaledBitmap(header, Loading.screenW, (int) (Loading.screenH * 0.075), true);

		moreapp = BitmapFactory.decodeResource(ctx.getResources(),
				R.drawable.moreapp);
		moreapp = Bitmap.createScaledBitmap(moreapp, (int) (Loading.screenW * 0.2), (int) (Loading.screenH * 0.13), true);

		moreapp1 = BitmapFactory.decodeResource(ctx.getResources(),
				R.drawable.moreapp1);
		moreapp1 = Bitmap.createScaledBitmap(moreapp1,
				(int) (Loading.screenW * 0.2),
				(int) (Loading.screenH * 0.13), true);

		help = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.help);
		help = Bitmap.createScaledBitmap(help, (int) (Loading.screenW * 0.2), (int) (Loading.screenH * 0.13), true);

		help1 = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.help1);
		help1 = Bitmap.createScaledBitmap(help1, (int) (Loading.screenW * 0.2), (int) (Loading.screenH * 0.13), true);

		about = BitmapFactory.decodeResource(ctx.getResources(),
				R.drawable.about);
		about = Bitmap.createScaledBitmap(about, (int) (Loading.screenW * 0.2), (int) (Loading.screenH * 0.13), true);

		about1 = BitmapFactory.decodeResource(ctx.getResources(),
				R.drawable.about1);
		about1 = Bitmap.createScaledBitmap(about1,
				(int) (Loading.screenW * 0.2),
				(int) (Loading.screenH * 0.13), true);

		back_home = BitmapFactory.decodeResource(ctx.getResources(),
				R.drawable.back_home);
		// Scaled to 1.35 of the screen width, 648 px on a 480-wide screen.
		back_home = Bitmap.createScaledBitmap(back_home,
				(int) (Loading.screenW * 1.35),
				(int) (Loading.screenH * 0.6081), true);

		resumee = BitmapFactory.decodeResource(ctx.getResources(),
				R.drawable.resumee1);
		// A tenth of the width by 6% of the height, 48 x 48 on 480x800.
		resumee = Bitmap.createScaledBitmap(resumee,
				(int) (Loading.screenW * 0.1),
				(int) (Loading.screenH * 0.06), true);

		resumee1 = BitmapFactory.decodeResource(ctx.getResources(),
				R.drawable.resumee);
		resumee1 = Bitmap.createScaledBitmap(resumee1,
				(int) (Loading.screenW * 0.1),
				(int) (Loading.screenH * 0.06), true);

		Loading.loadingprocess = 100;
	}
}
