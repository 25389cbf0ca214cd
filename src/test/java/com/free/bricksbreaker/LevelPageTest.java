/*
 * Checks the level page with 17 levels unlocked. The before method opens the page by tapping Play;
 * the tests then check that levels up to 17 open and the rest are locked, that the arrows turn
 * pages with wrap-around, and that back goes home.
 */
package com.free.bricksbreaker;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.view.KeyEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LevelPageTest {
	/**
	 * Cells are 180 by 192 px; level n of a page lies at an odd column j and an odd row i of that
	 * grid.
	 */
	static final float W = 1080, H = 1920, CELL_W = W / 6, CELL_H = H / 10;
	static final int UNLOCKED = Color.rgb(0xff, 0xe6, 0x80), LOCKED = Color.rgb(0x6b, 0x6b, 0x6b);

	private GameHost host;

	@Before
	public void openLevelPage() throws Exception {
		host = new GameHost();
		MainActivity.gameLevel = 17;
		host.tap(W / 2, H / 2);
		assertEquals("levels", GameHost.screenName());
	}

	@After
	public void close() {
		host.close();
	}

	/** The colour of the cell that the n-th level of the shown page (1 to 15) stands in. */
	private int cell(int n) {
		// Samples a point inside the level's cell: for n = 5, i = 3 and j = 3 give x 495 and y
		// about 407.5.
		int i = 1 + 2 * ((n - 1) / 3), j = 1 + 2 * ((n - 1) % 3);
		return host.pixel(j * CELL_W - CELL_W / 4, i * CELL_H / 1.15 - CELL_H / 1.65 + CELL_H * 0.12);
	}

	private void tapCell(int n) {
		int i = 1 + 2 * ((n - 1) / 3), j = 1 + 2 * ((n - 1) % 3);
		host.tap(j * CELL_W, i * CELL_H / 1.15);
	}

	@Test
	public void levelsUpToTheHighestUnlockedOpenTheRestAreLocked() {
		host.frames(1);
		for (int n = 1; n <= 15; n++) {
			assertEquals(UNLOCKED, cell(n));
		}
		host.tap(W * 0.88, H * 0.86);
		// Page 1 holds levels 16 to 30, so its cell 2 is level 17, which is open, and cell 3 is
		// level 18, which is locked; tapping the locked cell keeps the page up.
		assertEquals(1, LevelPage.page);
		assertEquals(UNLOCKED, cell(2));
		assertEquals(LOCKED, cell(3));
		tapCell(3);
		assertEquals("levels", GameHost.screenName());
		tapCell(2);
		assertEquals("playing", GameHost.screenName());
		assertEquals(17, Gameplay.levelno);
	}

	@Test
	public void arrowsTurnThePagesAndWrapAround() {
		// Left from page 0 wraps to 2 and then counts down; afterRight[0] is the page the
		// right-arrow loop starts from, so it is skipped.
		int[] afterLeft = { 2, 1, 0 }, afterRight = { 0, 1, 2, 0 };
		for (int expected : afterLeft) {
			host.tap(W * 0.13, H * 0.86);
			assertEquals(expected, LevelPage.page);
		}
		for (int i = 1; i < afterRight.length; i++) {
			host.tap(W * 0.88, H * 0.86);
			assertEquals(afterRight[i], LevelPage.page);
		}
		// One left from page 0 shows page 2, levels 31 to 45, all of them locked.
		host.tap(W * 0.13, H * 0.86);
		host.frames(1);
		assertEquals(LOCKED, cell(1));
	}

	@Test
	public void backReturnsToTheHomePage() {
		host.key(KeyEvent.KEYCODE_BACK);
		assertEquals("home", GameHost.screenName());
	}
}
