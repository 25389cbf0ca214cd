package com.free.bricksbreaker;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.security.Permission;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the game as the phone does, Loading first and then the MainActivity that Loading opens
 * once Image_store has loaded, and plays a person's touches and keys on it. Frames are drawn by
 * the game's own Gameplay.onDraw.
 */
class GameHost {
	final ActivityController<MainActivity> controller;
	final MainActivity activity;
	final Gameplay game;
	final Bitmap screen;
	final Canvas canvas;

	GameHost() throws InterruptedException {
		this(load());
	}

	/** Starts MainActivity with the intent that Loading opened it with. */
	GameHost(Intent opened) {
		controller = Robolectric.buildActivity(MainActivity.class, opened).setup();
		shadowOf(Looper.getMainLooper()).idle();
		activity = controller.get();
		game = activity.findViewById(R.id.gameView1);
		screen = Bitmap.createBitmap((int) Gameplay.screenW, (int) Gameplay.screenH, Bitmap.Config.ARGB_8888);
		canvas = new Canvas(screen);
	}

	/** Starts Loading on a freshly started app and returns the intent it opens MainActivity with. */
	static Intent load() throws InterruptedException {
		freshProcess();
		return opened(Robolectric.buildActivity(Loading.class).setup().get());
	}

	/** Waits for the loading to end and returns the intent that Loading opens MainActivity with. */
	static Intent opened(Loading loading) throws InterruptedException {
		for (int i = 0; i < 1000; i++) {
			Intent next = shadowOf(loading).getNextStartedActivity();
			if (next != null) {
				return next;
			}
			Thread.sleep(20);
		}
		throw new AssertionError("Loading opened nothing");
	}

	/** The static state as a new process of the app starts with it. */
	static void freshProcess() {
		Loading.loadingprocess = 0;
		MainActivity.gameLevel = 0;
		Gameplay.levelno = 1;
		Gameplay.ballist.clear();
		Gameplay.isexitpage = Gameplay.backbuttonpress = Gameplay.resetGameLevel = false;
		Gameplay.isPlayingMode = Gameplay.isPageLevel = Gameplay.islevelCompleted = false;
		Gameplay.isLevelFailed = Gameplay.downclick = Gameplay.goToNextLevel = false;
		Gameplay.isMenuBtnPressed = Gameplay.isRetryBtnPressed = Gameplay.isNextBtnPressed = false;
		Start_page.aboutpage = Start_page.helppage = false;
		Start_page.hometouch = true;
		LevelPage.page = 0;
		Quit.isYesBtnPressed = false;
	}

	/** Ends the activity as the phone does, which stops its GameThread. */
	void close() {
		controller.pause().stop().destroy();
	}

	void frames(int n) {
		for (int i = 0; i < n; i++) {
			game.onDraw(canvas);
		}
	}

	/** The colour drawn at x, y in the last frame. */
	int pixel(double x, double y) {
		return screen.getPixel((int) x, (int) y);
	}

	void touch(int action, double x, double y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent e = MotionEvent.obtain(now, now, action, (float) x, (float) y, 0);
		activity.dispatchTouchEvent(e);
		e.recycle();
	}

	/** A tap with a frame drawn while the finger is down and one after. */
	void tap(double x, double y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		frames(1);
		touch(MotionEvent.ACTION_UP, x, y);
		frames(1);
	}

	void key(int keyCode) {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
		frames(1);
	}

	/** A new game with the levels up to the given one open, playing that level. */
	static GameHost playing(int level) throws InterruptedException {
		GameHost host = new GameHost();
		MainActivity.gameLevel = level;
		host.playLevel(level);
		return host;
	}

	/** Taps the Play button, the right arrow until the level's page is up, and the level. */
	void playLevel(int level) {
		tap(Gameplay.screenW / 2, Gameplay.screenH / 2);
		for (int page = 0; page < (level - 1) / 15; page++) {
			tap(Gameplay.screenW * 0.88, Gameplay.screenH * 0.86);
		}
		float w = Image_store.unlock_level.getWidth(), h = Image_store.unlock_level.getHeight();
		int cell = (level - 1) % 15, i = 1 + 2 * (cell / 3), j = 1 + 2 * (cell % 3);
		tap(j * w, i * h / 1.15);
		frames(1);
	}

	/** Which screen is up, as a person would name it. */
	static String screenName() {
		if (Gameplay.isexitpage) {
			return "exit dialog";
		} else if (Gameplay.ishomepage) {
			return Start_page.aboutpage ? "about" : Start_page.helppage ? "help" : "home";
		} else if (Gameplay.isPageLevel) {
			return "levels";
		} else if (Gameplay.islevelCompleted) {
			return "level complete";
		} else if (Gameplay.isLevelFailed) {
			return "level failed";
		}
		return Gameplay.backbuttonpress ? "paused" : "playing";
	}

	/** Turns System.exit into an exception, so that a JVM that hosts the app outlives its exit. */
	static void keepJvmOnExit() {
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("the app called System.exit(" + status + ")");
			}
		});
	}
}
