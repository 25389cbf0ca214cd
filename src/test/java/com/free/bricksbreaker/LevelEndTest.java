/*
 * Plays levels to their end through GameHost. A level is failed by keeping the slider away from
 * the ball and completed by emptying the game's brick list. The tests then press the Retry, Next
 * and Home buttons of the dialog that follows and check which level each unlocks or saves. Every
 * test sets host on its first line, which the @After close relies on.
 */
package com.free.bricksbreaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Color;
import android.view.MotionEvent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LevelEndTest {
	/**
	 * At this size the right-hand buttons sit at (874.8, 1276.8) and the left-hand one at (226.8,
	 * 1276.8).
	 */
	static final float W = 1080, H = 1920;
	// the dialogs' right (Retry, Next) and left (Home) buttons
	static final float RIGHT_X = W * 0.81f, LEFT_X = W * 0.21f, BUTTON_Y = H * 0.665f;

	private GameHost host;

	@After
	public void close() {
		host.close();
	}

	/** Starts the ball and keeps the slider away from it until the ball passes it. */
	private void missTheBall() {
		// The down starts the ball. Each frame the slider goes to x 788 while the ball is in the
		// left half and to x 1 otherwise, so it always stays on the far side, for at most 2000
		// frames.
		host.touch(MotionEvent.ACTION_DOWN, W * 0.9, H * 0.9);
		for (int i = 0; i < 2000 && !Gameplay.isLevelFailed; i++) {
			host.touch(MotionEvent.ACTION_MOVE, Gameplay.ballist.get(0).ballX < W / 2 ? 788 : 1, H * 0.9);
			host.frames(1);
		}
		host.touch(MotionEvent.ACTION_UP, W * 0.9, H * 0.9);
		assertEquals("level failed", GameHost.screenName());
	}

	private void complete() {
		// Emptying the list is enough: the next frame finds no bricks and shows the completion
		// dialog.
		host.game.bricklist.clear();
		host.frames(1);
		assertEquals("level complete", GameHost.screenName());
	}

	@Test
	public void aBallPastTheSliderFailsRetryPlaysTheLevelAgainHomeLeaves() throws Exception {
		host = GameHost.playing(2);
		int bricks = host.game.bricklist.size();
		host.touch(MotionEvent.ACTION_DOWN, W * 0.9, H * 0.9);
		// hitOnce breaks a brick first, so the retry below can be seen restoring the full brick
		// count.
		hitOnce();
		missTheBall();
		assertTrue(host.game.bricklist.size() < bricks);

		// Retry plays level 2 again from scratch: all bricks are back, the score is 0 and the
		// slider is at the left edge.
		host.tap(RIGHT_X, BUTTON_Y);
		host.frames(1);
		assertEquals("playing", GameHost.screenName());
		assertEquals(2, Gameplay.levelno);
		assertEquals(bricks, host.game.bricklist.size());
		assertEquals(0, host.game.scoring);
		assertEquals(0, host.game.sliderRect.left);

		missTheBall();
		host.tap(LEFT_X, BUTTON_Y);
		assertEquals("home", GameHost.screenName());
	}

	/** Lets the ball break a brick with the slider under it. */
	private void hitOnce() {
		for (int i = 0; i < 2000 && host.game.scoring == 0; i++) {
			Ball ball = Gameplay.ballist.get(0);
			// The slider's left edge follows 100 px left of the ball, kept between 1 and 788,
			// until the score leaves 0.
			host.touch(MotionEvent.ACTION_MOVE, Math.max(1, Math.min(788, ball.ballX - 100)), H * 0.9);
			host.frames(1);
		}
		host.touch(MotionEvent.ACTION_UP, W * 0.9, H * 0.9);
	}

	@Test
	public void clearingEveryBrickCompletesNextPlaysAndUnlocksTheNextLevel() throws Exception {
		host = GameHost.playing(1);
		complete();
		// The Next button's green and its darker pressed shade, both sampled at x 799.2.
		int next = Color.rgb(0x2e, 0x9e, 0x44), pressed = Color.rgb(0x1b, 0x6e, 0x2c);
		assertEquals(next, host.pixel(W * 0.74, BUTTON_Y));
		host.touch(MotionEvent.ACTION_DOWN, RIGHT_X, BUTTON_Y);
		host.frames(1);
		assertEquals(pressed, host.pixel(W * 0.74, BUTTON_Y));
		host.touch(MotionEvent.ACTION_UP, RIGHT_X, BUTTON_Y);
		host.frames(1);
		assertEquals("playing", GameHost.screenName());
		assertEquals(2, Gameplay.levelno);
		assertEquals(2, MainActivity.gameLevel);
		// Level 2 is Matrixlvl's pyramid, 1 + 3 + 5 + 7 + 9 + 11 = 36 bricks; Next raised both the
		// level played and the highest unlocked level to 2.
		assertEquals(36, host.game.bricklist.size());
		assertEquals(1, Gameplay.ballist.size());

		complete();
		assertEquals(next, host.pixel(W * 0.74, BUTTON_Y));
	}

	@Test
	public void nextAfterLevel45IsLevel1() throws Exception {
		host = GameHost.playing(45);
		complete();
		// Next wraps to level 1, whose three full rows of 11 make 33 bricks.
		host.tap(RIGHT_X, BUTTON_Y);
		assertEquals(1, Gameplay.levelno);
		assertEquals(33, host.game.bricklist.size());
	}

	@Test
	public void homeAfterTheHighestLevelUnlocksTheNextAnOlderLevelUnlocksNothing() throws Exception {
		host = GameHost.playing(3);
		complete();
		// Home after completing level 3, while 3 is the highest unlocked level, raises it to 4.
		host.tap(LEFT_X, BUTTON_Y);
		assertEquals("home", GameHost.screenName());
		assertEquals(4, MainActivity.gameLevel);
		// saved at once, not only when the app exits
		assertEquals("4", host.activity.getPreferences(Context.MODE_PRIVATE).getString("currentLevel", null));

		// Replaying the older level 2 and leaving by Home leaves 4 in place.
		host.playLevel(2);
		complete();
		host.tap(LEFT_X, BUTTON_Y);
		assertEquals(4, MainActivity.gameLevel);
	}

	@Test
	public void levelOneIsWonByKeepingTheSliderUnderTheBall() throws Exception {
		host = GameHost.playing(1);
		host.touch(MotionEvent.ACTION_DOWN, W / 2, H * 0.9);
		// half is the slider's half width less the ball's, so a left edge at ballX minus half
		// centres the slider under the ball when ballX is the ball's left edge; the clamp keeps
		// the slider on the screen.
		float half = Image_store.slider.getWidth() / 2f - Image_store.ball.getWidth() / 2f;
		for (int i = 0; i < 10000 && !Gameplay.islevelCompleted && !Gameplay.isLevelFailed; i++) {
			float x = Gameplay.ballist.get(0).ballX - half;
			host.touch(MotionEvent.ACTION_MOVE, Math.max(1, Math.min(W - 2 * half - Image_store.ball.getWidth() - 1, x)), H * 0.9);
			host.frames(1);
		}
		assertEquals("level complete", GameHost.screenName());
		// 33 one-hit bricks at 30 points each give at least 990.
		assertTrue(host.game.scoring >= 33 * 30);
	}
}
