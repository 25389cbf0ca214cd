package com.free.bricksbreaker;

/**
 * Fills Gameplay.mainGameMatrix with the bricks of a level from 1 to 45: 0 leaves a cell empty,
 * 1 to 3 is a brick that takes that many hits. Nine shapes take turns, and every nine levels the
 * top rows take more hits. A brick is taller than one row's pitch, so bricks stand on every other
 * row.
 */
public class Matrixlvl {

	public void levelMatrix(short levelno) {
		int shape = (levelno - 1) % 9;
		int tier = (levelno - 1) / 9;
		for (int row = 0; row < Gameplay.row_count; row++) {
			for (int col = 0; col < Gameplay.col_count; col++) {
				int brickRow = row / 2;
				if (row % 2 == 0 && inShape(shape, brickRow, col)) {
					Gameplay.mainGameMatrix[row][col] = Math.min(3, 1 + Math.max(0, tier - brickRow));
				} else {
					Gameplay.mainGameMatrix[row][col] = 0;
				}
			}
		}
	}

	/** Whether the brick row and column (0 to 10, 5 in the middle) belong to the shape. */
	private boolean inShape(int shape, int brickRow, int col) {
		int fromMiddle = Math.abs(col - 5);
		switch (shape) {
		case 0: // block
			return brickRow < 3;
		case 1: // pyramid
			return brickRow < 6 && fromMiddle <= brickRow;
		case 2: // checkers
			return brickRow < 6 && (brickRow + col) % 2 == 0;
		case 3: // frame
			return brickRow < 6 && (brickRow == 0 || brickRow == 5 || fromMiddle == 5);
		case 4: // columns
			return brickRow < 6 && col % 2 == 0;
		case 5: // diamond
			return fromMiddle + Math.abs(brickRow - 3) <= 3;
		case 6: // stripes
			return brickRow < 7 && brickRow % 2 == 0;
		case 7: // funnel
			return fromMiddle <= 5 - brickRow;
		default: // two blocks
			return brickRow < 5 && fromMiddle > 1;
		}
	}
}
