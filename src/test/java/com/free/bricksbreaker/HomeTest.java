/*
 * Drives the home screen, its about and help pages, the exit dialog, the sound toggle, the saved
 * level, the volume keys and pause and resume through GameHost, which starts Loading and then
 * MainActivity for each test. The @After method closes whatever host the test built last. Results
 * come from two places: the colour of pixels in the last frame GameHost drew, and the static flags
 * that GameHost.screenName turns into screen names. Sound checks go through pool(), which reads
 * GameSound's private SoundPool and asks its Robolectric shadow which resources were played.
 */
package com.free.bricksbreaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.SoundPool;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeTest {
	/**
	 * All positions below are fractions of a 1080 by 1920 screen, so the pixel checks land only if
	 * the game lays itself out at that size.
	 */
	static final float W = 1080, H = 1920;
	// button centres and a spot beside each word
	static final float PLAY_X = W / 2, PLAY_Y = H / 2;
	/**
	 * The sound, about and help buttons share one row at 81% of the height, with centres at x 270,
	 * 540 and 810.
	 */
	static final float SOUND_X = W * 0.25f, ABOUT_X = W * 0.5f, HELP_X = W * 0.75f, ROW_Y = H * 0.81f;
	/**
	 * Each button is sampled at its centre minus 0.1 W plus EDGE, which is 75.6 px left of the
	 * centre: for sound that is x 194.4, at y 1478.4.
	 */
	static final float EDGE = W * 0.03f, COLOUR_Y = H * 0.77f;

	private GameHost host;

	@After
	public void close() {
		// host stays null if a test failed before building one, hence the check.
		if (host != null) {
			host.close();
		}
	}

	@Test
	public void homePageDrawsBackgroundPulsingPlayAndButtonsPressedWhileHeld() throws Exception {
		host = new GameHost();
		// 99 and -99 are replaced by the first frame's value as long as counterplay stays between
		// them; a spread of more than 10 over 60 frames shows the Play button pulsing rather than
		// standing still.
		int smallest = 99, largest = -99;
		for (int i = 0; i < 60; i++) {
			host.frames(1);
			smallest = Math.min(smallest, Start_page.counterplay);
			largest = Math.max(largest, Start_page.counterplay);
		}
		assertTrue(largest - smallest > 10);
		// The top middle shows the plain background, and a point 86.4 px left of the Play centre
		// shows the Play button's green.
		assertEquals(Color.rgb(0x0f, 0x3d, 0x3e), host.pixel(W / 2, H * 0.2));
		assertEquals(Color.rgb(0x2e, 0x9e, 0x44), host.pixel(PLAY_X - W * 0.08, PLAY_Y));

		// One row per button, holding its colour at rest and its colour while a finger is down;
		// about and help share the same blue.
		int[][] normalAndPressed = { { 0x2e9e44, 0x1b6e2c }, { 0x2f6fd6, 0x1c437f }, { 0x2f6fd6, 0x1c437f } };
		float[] xs = { SOUND_X, ABOUT_X, HELP_X };
		for (int b = 0; b < 3; b++) {
			float x = xs[b] - W * 0.1f + EDGE;
			// getPixel returns ARGB, so the opaque alpha byte is added to the RGB values above.
			assertEquals(0xff000000 | normalAndPressed[b][0], host.pixel(x, COLOUR_Y));
			host.touch(MotionEvent.ACTION_DOWN, xs[b], ROW_Y);
			host.frames(1);
			assertEquals(0xff000000 | normalAndPressed[b][1], host.pixel(x, COLOUR_Y));
			// a release off the buttons: sound stays as it is, about and help open their page
			host.touch(MotionEvent.ACTION_UP, W / 2, H * 0.2);
			// Back from the about or help page returns home, so every pass of the loop starts on
			// the home screen.
			if (b > 0) {
				host.key(KeyEvent.KEYCODE_BACK);
			}
			assertEquals("home", GameHost.screenName());
		}
	}

	@Test
	public void soundButtonTurnsGameSoundsOffAndOn() throws Exception {
		host = new GameHost();
		assertFalse(Gameplay.soundoff);
		// A tap toggles the static Gameplay.soundoff, and the button turns red while it is set.
		host.tap(SOUND_X, ROW_Y);
		assertTrue(Gameplay.soundoff);
		assertEquals(Color.rgb(0x8a, 0x30, 0x30), host.pixel(SOUND_X - W * 0.1f + EDGE, COLOUR_Y));
		// With sound off, playSound(3) leaves the click unplayed; after the second tap the same
		// call plays it.
		GameSound.playSound(3);
		assertFalse(pool().wasResourcePlayed(R.raw.click));

		host.tap(SOUND_X, ROW_Y);
		assertFalse(Gameplay.soundoff);
		GameSound.playSound(3);
		assertTrue(pool().wasResourcePlayed(R.raw.click));
	}

	@Test
	public void silentOrVibrateRingerStartsWithSoundOff() throws Exception {
		// The ringer mode is read when the game starts, so each mode gets a fresh host, and each
		// is closed inside the loop because @After closes only the last.
		AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
		for (int mode : new int[] { AudioManager.RINGER_MODE_SILENT, AudioManager.RINGER_MODE_VIBRATE }) {
			audio.setRingerMode(mode);
			host = new GameHost();
			assertTrue(Gameplay.soundoff);
			host.close();
		}
		// With the normal ringer restored, a new host starts with sound on.
		audio.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
		host = new GameHost();
		assertFalse(Gameplay.soundoff);
	}

	@Test
	public void aboutShowsItsPageAndBackReturnsHome() throws Exception {
		host = new GameHost();
		host.tap(ABOUT_X, ROW_Y);
		assertEquals("about", GameHost.screenName());
		// The bottom of the screen no longer shows the home background, and text-coloured pixels
		// appear both in the title band (5 to 14% of the height) and in the body (30 to 50%).
		assertNotEquals(Color.rgb(0x0f, 0x3d, 0x3e), host.pixel(W / 2, H * 0.95));
		assertTrue(hasTextColour(H * 0.05, H * 0.14));
		assertTrue(hasTextColour(H * 0.3, H * 0.5));
		// Taps where Play and Sound sit on the home screen are ignored while the page is up: the
		// page stays open and the sound setting is unchanged.
		host.tap(PLAY_X, PLAY_Y);
		host.tap(SOUND_X, ROW_Y);
		assertEquals("about", GameHost.screenName());
		assertFalse(Gameplay.soundoff);
		host.key(KeyEvent.KEYCODE_BACK);
		assertEquals("home", GameHost.screenName());
		assertEquals(Color.rgb(0x0f, 0x3d, 0x3e), host.pixel(W / 2, H * 0.2));
	}

	@Test
	public void helpShowsItsPageAndBackReturnsHome() throws Exception {
		host = new GameHost();
		host.tap(HELP_X, ROW_Y);
		assertEquals("help", GameHost.screenName());
		// The help body reaches further down than the about body, so it is searched down to 90% of
		// the height.
		assertTrue(hasTextColour(H * 0.05, H * 0.14));
		assertTrue(hasTextColour(H * 0.3, H * 0.9));
		host.tap(PLAY_X, PLAY_Y);
		assertEquals("help", GameHost.screenName());
		host.key(KeyEvent.KEYCODE_BACK);
		assertEquals("home", GameHost.screenName());
	}

	@Test
	public void backOnHomeAsksToExitAndNoReturnsHome() throws Exception {
		host = new GameHost();
		// Back on the home screen opens the exit dialog instead of leaving; the dialog's panel
		// colour shows at (108, 576).
		host.key(KeyEvent.KEYCODE_BACK);
		assertEquals("exit dialog", GameHost.screenName());
		assertEquals(Color.rgb(0xdb, 0xe4, 0xee), host.pixel(W * 0.1, H * 0.3));
		// A tap at (108, 1152) misses both buttons, so the dialog stays; No sits at (540, 1536).
		host.tap(W * 0.1, H * 0.6);
		assertEquals("exit dialog", GameHost.screenName());
		host.tap(W / 2, H * 0.8);
		assertEquals("home", GameHost.screenName());
		// No closes the dialog without finishing the activity.
		assertFalse(host.activity.isFinishing());
	}

	@Test
	public void yesSavesTheProgressAndEndsTheApp() throws Exception {
		host = new GameHost();
		// The unlocked level is set straight in the static field, as if it had been earned, to
		// check what Yes writes.
		MainActivity.gameLevel = 7;
		host.key(KeyEvent.KEYCODE_BACK);
		// keepJvmOnExit turns a System.exit during this tap into an exception instead of ending
		// the test JVM; the finally removes the security manager so later tests run without it.
		GameHost.keepJvmOnExit();
		try {
			host.tap(W / 2, H * 0.45);
		} finally {
			System.setSecurityManager(null);
		}
		assertTrue(host.activity.isFinishing());
		// Progress is stored as a string under currentLevel in the activity's private preferences.
		assertEquals("7", host.activity.getPreferences(Context.MODE_PRIVATE).getString("currentLevel", null));
	}

	@Test
	public void progressIsReadBackOnTheNextStart() throws Exception {
		host = new GameHost();
		MainActivity.gameLevel = 4;
		// close runs pause, stop and destroy. The new host's freshProcess then resets gameLevel to
		// 0, so a 4 afterwards can only have been saved and read back.
		host.close();
		host = new GameHost();
		assertEquals(4, MainActivity.gameLevel);
		host.tap(PLAY_X, PLAY_Y);
		host.frames(1);
		// level 4 opens the second row of the level page, level 5 is still locked
		float cell = W / 6;
		// Cells are 180 px wide. Both samples are taken at y 469.6 (3 × 180 / 1.15): one at x 108
		// in the first column, the other at x 468 in the second.
		assertEquals(Color.rgb(0xff, 0xe6, 0x80), host.pixel(cell * 0.6, cell * 3 / 1.15));
		assertEquals(Color.rgb(0x6b, 0x6b, 0x6b), host.pixel(cell * 2.6, cell * 3 / 1.15));
	}

	@Test
	public void volumeKeysRaiseAndLowerTheMusic() throws Exception {
		host = new GameHost();
		AudioManager audio = MainActivity.audio;
		// The volume starts at 5, so one step up shows as 6 and two steps down as 4 on the music
		// stream.
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
		host.key(KeyEvent.KEYCODE_VOLUME_UP);
		assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		host.key(KeyEvent.KEYCODE_VOLUME_DOWN);
		host.key(KeyEvent.KEYCODE_VOLUME_DOWN);
		assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		// A key the activity does not handle, such as A, makes onKeyDown return false.
		assertFalse(host.activity.onKeyDown(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
	}

	@Test
	public void pauseReleasesSoundsAndStopsTheGameResumeBringsThemBack() throws Exception {
		host = new GameHost();
		// The thread is kept in a local because host.game.thread is read again after resume and
		// may be a new one; join waits up to 2 s for the old loop to end.
		GameThread running = host.game.thread;
		assertTrue(running.isAlive());
		host.controller.pause();
		running.join(2000);
		assertFalse(running.isAlive());
		host.controller.resume();
		assertTrue(host.game.thread.isAlive());
		// Sounds play again after resume.
		GameSound.playSound(3);
		assertTrue(pool().wasResourcePlayed(R.raw.click));
	}

	/** Whether the title or text colours of the about and help pages show between two heights. */
	private boolean hasTextColour(double top, double bottom) {
		// Only every second pixel in each direction is read, a quarter of all pixels, and the
		// first bright warm pixel (red over 200, green over 80, blue under 120) ends the scan.
		for (int y = (int) top; y < bottom; y += 2) {
			for (int x = 0; x < W; x += 2) {
				int c = host.pixel(x, y);
				if (Color.red(c) > 200 && Color.green(c) > 80 && Color.blue(c) < 120) {
					return true;
				}
			}
		}
		return false;
	}

	static org.robolectric.shadows.ShadowSoundPool pool() throws Exception {
		// mSoundPool is a private static field of GameSound, so it is read by reflection with a
		// null receiver; PlayTest uses this too.
		Field f = GameSound.class.getDeclaredField("mSoundPool");
		f.setAccessible(true);
		return shadowOf((SoundPool) f.get(null));
	}
}
