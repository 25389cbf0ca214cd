/*
 * Builds every level from 1 to 45 with Matrixlvl. For each it checks that every cell holds 0 to 3,
 * odd rows stay empty and there is at least one brick, and across all of them that no two layouts
 * are the same, compared as deepToString text.
 */
package com.free.bricksbreaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MatrixlvlTest {

	@Test
	public void fortyFiveDistinctLevelsOfBreakableBricksOnEveryOtherRow() {
		Set<String> layouts = new HashSet<>();
		for (short level = 1; level <= 45; level++) {
			new Matrixlvl().levelMatrix(level);
			int bricks = 0;
			for (int row = 0; row < 20; row++) {
				for (int cell : Gameplay.mainGameMatrix[row]) {
					assertTrue(cell >= 0 && cell <= 3);
					assertTrue(row % 2 == 0 || cell == 0);
					bricks += cell > 0 ? 1 : 0;
				}
			}
			assertTrue(bricks > 0);
			layouts.add(Arrays.deepToString(Gameplay.mainGameMatrix));
		}
		assertEquals(45, layouts.size());
	}
}
