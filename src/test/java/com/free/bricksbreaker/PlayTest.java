/*
 * Tests what happens inside a level, with frames drawn one by one by GameHost. It covers the brick
 * layout, the ball starting on a touch, the slider following the finger, hits per brick with their
 * colours, score and sound, power-ups, pause and back. Helpers find a brick by its computed place,
 * put the still ball on it for one frame, and replace the game's powerRandom so that every hit
 * drops a chosen power-up.
 */
package com.free.bricksbreaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.util.Random;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlayTest {
	static final float W = 1080, H = 1920;
	/**
	 * The playing screen's colour where nothing is drawn; a broken brick leaves this colour
	 * behind.
	 */
	static final int BACKGROUND = Color.rgb(0x16, 0x21, 0x3e);

	private GameHost host;

	@After
	public void close() {
		host.close();
	}

	/** The brick in the given matrix row and column, or null. */
	private Bricks brick(int row, int col) {
		for (Bricks b : host.game.bricklist) {
			// At 1080 by 1920 this is x = 45 + col × 87.5 and y = 192 + row × 38.7, truncated, so
			// row 0 column 5 is at (482, 192); rows are matrix rows, so bricks sit only on even
			// ones.
			if (b.brickX == (int) (W * 0.0416666666666667 + col * (0.0104166666666667 * H + W * 0.0625))
					&& b.brickY == (int) (H * 0.1 + row * (0.0025 * W + H * 0.01875))) {
				return b;
			}
		}
		return null;
	}

	/** Puts the still ball on the brick for one frame, then out of the way. */
	private void hit(Bricks brick) {
		Ball ball = Gameplay.ballist.get(0);
		// Puts the ball 4 px left of and 42 px above the brick's corner for one frame; (540, 1152)
		// is clear of every brick.
		ball.ballX = brick.brickX - 4;
		ball.ballY = brick.brickY - 42;
		host.frames(1);
		ball.ballX = (int) (W / 2);
		ball.ballY = (int) (H * 0.6);
	}

	/** Makes every hit drop the given power-up: 4 the extra-ball one, 2 the star, 0 none. */
	private void drops(int k) {
		// Only nextInt(int) is overridden, and it returns k for any bound.
		host.game.powerRandom = new Random() {
			@Override
			public int nextInt(int bound) {
				return k;
			}
		};
	}

	@Test
	public void aLevelLaysItsBricksTheBallStartsOnTouchAndTheSliderFollows() throws Exception {
		host = GameHost.playing(1);
		assertEquals("playing", GameHost.screenName());
		int cells = 0;
		for (int[] row : Gameplay.mainGameMatrix) {
			for (int cell : row) {
				cells += cell > 0 ? 1 : 0;
			}
		}
		// Level 1 is three rows of 11 bricks, with one Bricks object per filled cell.
		assertEquals(33, cells);
		assertEquals(cells, host.game.bricklist.size());
		// the level and the score stand on the header
		assertEquals(Color.rgb(0xb8, 0xc4, 0xe6), host.pixel(W * 0.02, H * 0.045));
		assertNotEquals(Color.rgb(0xb8, 0xc4, 0xe6), host.pixel(W * 0.12, H * 0.045));
		Ball ball = Gameplay.ballist.get(0);
		// The ball stays put until the screen is touched.
		int y = ball.ballY;
		host.frames(5);
		assertEquals(y, ball.ballY);

		host.touch(MotionEvent.ACTION_DOWN, W / 2, H * 0.9);
		host.frames(3);
		assertTrue(ball.ballY < y);
		host.touch(MotionEvent.ACTION_MOVE, 600, H * 0.9);
		host.frames(1);
		// The slider's left edge takes the finger's x.
		assertEquals(600, host.game.sliderRect.left);
	}

	@Test
	public void aBrickTakesAsManyHitsAsItsNumberAndEachHitScores30WithSound() throws Exception {
		host = GameHost.playing(22);
		drops(0);
		// Level 22 is shape (22 − 1) % 9 = 3, the frame, in tier 2, so its top brick row takes
		// min(3, 1 + 2 − 0) = 3 hits.
		Bricks top = brick(0, 5);
		assertEquals(3, top.index);
		// The colours for 3, 2 and 1 hits left, then the background, all sampled 30 px right of
		// and 10 px below the brick's corner; each hit adds 30 to the score.
		int[] colours = { Color.rgb(0xf2, 0xc2, 0x30), Color.rgb(0xd0, 0x34, 0x34), Color.rgb(0x2e, 0x9e, 0x44), BACKGROUND };
		for (int hits = 0; hits < 4; hits++) {
			host.frames(1);
			assertEquals(colours[hits], host.pixel(top.brickX + 30, top.brickY + 10));
			assertEquals(30 * hits, host.game.scoring);
			if (hits < 3) {
				hit(top);
			}
		}
		assertEquals(null, brick(0, 5));
		// The hits played the cache sound.
		assertTrue(HomeTest.pool().wasResourcePlayed(R.raw.cache));
	}

	@Test
	public void caughtPowerUpsScoreAndWidenOrAddABallMissedOnesFallAway() throws Exception {
		host = GameHost.playing(5);
		drops(4);
		// The slider has not moved, so the drop from column 10, at x 920, falls past it and only
		// the hit's 30 counts.
		hit(brick(0, 10));
		host.frames(100);
		assertEquals(30, host.game.scoring);
		assertEquals(1, Gameplay.ballist.size());

		// The drop from column 0, at x 45, lands on the slider: 30 for the hit and 50 for the
		// extra-ball power-up, which adds a second ball.
		hit(brick(0, 0));
		host.frames(100);
		assertEquals(30 + 30 + 50, host.game.scoring);
		assertEquals(2, Gameplay.ballist.size());

		// Power-up 2 from matrix row 4, the third brick row, scores 30 for the hit and 40 on the
		// catch, and widens the slider.
		drops(2);
		int width = host.game.sliderRect.width();
		hit(brick(4, 0));
		host.frames(100);
		assertEquals(30 + 30 + 50 + 30 + 40, host.game.scoring);
		assertTrue(host.game.sliderRect.width() > width);
	}

	@Test
	public void aPowerUpCaughtBeforeLevel5ScoresButAddsNoBall() throws Exception {
		host = GameHost.playing(4);
		drops(4);
		hit(brick(0, 0));
		host.frames(100);
		// At level 4 the same catch still scores its 50, but the ball list keeps a single ball.
		assertEquals(30 + 50, host.game.scoring);
		assertEquals(1, Gameplay.ballist.size());
	}

	@Test
	public void pauseFreezesTheBallResumeGoesOnHomeLeaves() throws Exception {
		host = GameHost.playing(1);
		// The tap starts the ball; the pause button sits at the top right, at (993.6, 76.8).
		host.tap(W / 2, H * 0.9);
		host.frames(3);
		Ball ball = Gameplay.ballist.get(0);
		host.tap(W * 0.92, H * 0.04);
		assertEquals("paused", GameHost.screenName());
		int y = ball.ballY;
		host.frames(5);
		assertEquals(y, ball.ballY);

		// Resume at (885.6, 1276.8) lets the ball carry on upward.
		host.tap(W * 0.82, H * 0.665);
		assertEquals("playing", GameHost.screenName());
		host.frames(2);
		assertTrue(ball.ballY < y);

		// Back also pauses the game, and the left button at (167.4, 1276.8) leads home.
		host.key(KeyEvent.KEYCODE_BACK);
		assertEquals("paused", GameHost.screenName());
		host.tap(W * 0.155, H * 0.665);
		assertEquals("home", GameHost.screenName());
	}

	@Test
	public void backDoesNothingWhileALevelFailedOrCompletedDialogIsUp() throws Exception {
		host = GameHost.playing(1);
		// The flags are set directly to bring up each dialog without playing; back leaves the
		// dialog up and does not set backbuttonpress.
		Gameplay.isLevelFailed = true;
		host.key(KeyEvent.KEYCODE_BACK);
		assertEquals("level failed", GameHost.screenName());
		Gameplay.isLevelFailed = false;
		host.game.bricklist.clear();
		host.frames(1);
		host.key(KeyEvent.KEYCODE_BACK);
		assertEquals("level complete", GameHost.screenName());
		assertFalse(Gameplay.backbuttonpress);
	}
}
