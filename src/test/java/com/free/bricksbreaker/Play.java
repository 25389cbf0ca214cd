/*
 * Replaces the game's surface holder through a Robolectric shadow of SurfaceView, so GameThread
 * locks a canvas on an off-screen bitmap. Each posted frame is copied into the shared bitmap shown
 * and counted in posted, both guarded by the Screen.class monitor. The test thread waits on that
 * monitor, so every step waits for the game loop instead of drawing frames itself. play() first
 * shoots the splash, then builds GameHost from the intent Loading opened, announces the surface to
 * the view's callbacks and runs each command through step, which waits two frames and reports.
 */
package com.free.bricksbreaker;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.AudioManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.Scanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * The start: runs the game on a phone-sized screen under Robolectric, as a person would, with the
 * touches and keys given in -Dplay (screen pixels): "tap x y", "drag x1 y1 x2 y2", "back",
 * "volup", "voldown", "wait n" (frames), separated by commas. The game's own GameThread draws the
 * frames; after each step it prints the screen that is up and saves it as target/play-NN.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = Play.Screen.class)
public class Play {
	/**
	 * Counts the pictures saved so far; it numbers the PNG files.
	 */
	private GameHost host;
	private int shots;

	/** The phone's screen: the game's surface holder draws on a bitmap and counts the frames. */
	@Implements(SurfaceView.class)
	public static class Screen extends ShadowSurfaceView {
		/**
		 * Static, so the test thread can read the last posted frame without reaching the view;
		 * posted changes only under the Screen.class lock.
		 */
		static final Bitmap shown = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
		static int posted;
		/**
		 * One holder per view, returned by every getHolder call, so the callbacks the view
		 * registers are the ones play() later calls.
		 */
		private final Holder holder = new Holder();

		@Implementation
		protected SurfaceHolder getHolder() {
			return holder;
		}

		static class Holder extends FakeSurfaceHolder {
			private final Bitmap frame = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);

			@Override
			public Canvas lockCanvas() {
				// The game draws into frame rather than into shown, so a report never sees a
				// half-drawn frame.
				return new Canvas(frame);
			}

			@Override
			public void unlockCanvasAndPost(Canvas canvas) {
				// The copy and the count happen under the same lock that report and waitFrames
				// take, and notifyAll wakes a waiting test thread.
				synchronized (Screen.class) {
					new Canvas(shown).drawBitmap(frame, 0, 0, null);
					posted++;
					Screen.class.notifyAll();
				}
			}
		}

		static void waitFrames(int n) throws InterruptedException {
			synchronized (Screen.class) {
				// The target is fixed before waiting; wait(1000) gives up the lock and rechecks
				// the count at least once a second.
				for (int until = posted + n; posted < until; ) {
					Screen.class.wait(1000);
				}
			}
		}
	}

	@Test
	public void play() throws Exception {
		GameHost.freshProcess();
		Loading loading = Robolectric.buildActivity(Loading.class).setup().get();
		// Three shots, at 0, 400 and 800 ms of idle main looper, as the dots advance.
		for (int i = 0; i < 3; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(i == 0 ? 0 : 400));
			View splash = loading.getWindow().getDecorView();
			Bitmap b = Bitmap.createBitmap(splash.getWidth(), splash.getHeight(), Bitmap.Config.ARGB_8888);
			splash.draw(new Canvas(b));
			report("splash " + ((TextView) loading.findViewById(R.id.tv_counter)).getText(), b);
		}
		// Built from this Loading's own intent, so the splash just reported is the one that opened
		// the game.
		host = new GameHost(GameHost.opened(loading));
		try {
			GameHost.keepJvmOnExit();
			// a phone's music volume is rarely at 0, where the host starts it
			MainActivity.audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
			// Tells every callback registered on the holder that the surface exists, as the phone
			// does once the view shows; waitFrames in step counts the frames that follow.
			SurfaceHolder holder = host.game.getHolder();
			for (SurfaceHolder.Callback callback : ((Screen.Holder) holder).getCallbacks()) {
				callback.surfaceCreated(holder);
			}
			step("start");
			// With no -Dplay only the start step runs; blank entries, such as one after a trailing
			// comma, are skipped.
			for (String command : System.getProperty("play", "").split(",")) {
				if (!command.isBlank()) {
					step(command.trim());
				}
			}
		} finally {
			// The host is closed and the security manager removed even when a step fails.
			host.close();
			System.setSecurityManager(null);
		}
	}

	private void step(String command) throws Exception {
		// Scanner splits on whitespace, so "tap 540 960" gives the verb tap, x 540 and y 960; a
		// missing or non-numeric argument makes next or nextFloat throw.
		Scanner s = new Scanner(command);
		String verb = s.next();
		switch (verb) {
		case "tap":
			float x = s.nextFloat(), y = s.nextFloat();
			touch(MotionEvent.ACTION_DOWN, x, y);
			touch(MotionEvent.ACTION_UP, x, y);
			break;
		case "drag":
			float x1 = s.nextFloat(), y1 = s.nextFloat(), x2 = s.nextFloat(), y2 = s.nextFloat();
			touch(MotionEvent.ACTION_DOWN, x1, y1);
			// Ten moves, each a tenth further: drag 0 1700 1000 1700 moves through x 100, 200 and
			// on up to 1000, with a frame awaited after each touch.
			for (int i = 1; i <= 10; i++) {
				touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10);
			}
			touch(MotionEvent.ACTION_UP, x2, y2);
			break;
		case "back":
			key(KeyEvent.KEYCODE_BACK);
			break;
		case "volup":
			key(KeyEvent.KEYCODE_VOLUME_UP);
			break;
		case "voldown":
			key(KeyEvent.KEYCODE_VOLUME_DOWN);
			break;
		case "wait":
			Screen.waitFrames(s.nextInt());
			break;
		case "start":
			break;
		default:
			throw new IllegalArgumentException("unknown step: " + command);
		}
		// Two more frames let the game draw the effect of the step before it is reported.
		Screen.waitFrames(2);
		// A finishing activity is reported as ended before any flag is read.
		String state = host.activity.isFinishing() ? "ended" : GameHost.screenName();
		if (Gameplay.isPlayingMode && !host.activity.isFinishing()) {
			state += ", level " + Gameplay.levelno + ", score " + host.game.scoring;
		}
		// Holding the lock keeps the game thread from copying a new frame into shown while it is
		// being compressed.
		synchronized (Screen.class) {
			report(command + " -> " + state + ", sound " + (Gameplay.soundoff ? "off" : "on")
					+ ", music volume " + MainActivity.audio.getStreamVolume(AudioManager.STREAM_MUSIC), Screen.shown);
		}
	}

	private void touch(int action, float x, float y) throws InterruptedException {
		host.touch(action, x, y);
		Screen.waitFrames(1);
	}

	/**
	 * Unlike GameHost.key, this draws no frame: GameThread draws, and step waits for it.
	 */
	private void key(int keyCode) {
		host.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		host.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
	}

	private void report(String line, Bitmap picture) throws IOException {
		// shots is formatted before it grows, so the splash takes play-00 to play-02 and start
		// takes play-03; the target directory must exist, or FileOutputStream throws.
		File png = new File(String.format("target/play-%02d.png", shots++));
		try (FileOutputStream out = new FileOutputStream(png)) {
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println(line + "  [" + png + "]");
	}
}
