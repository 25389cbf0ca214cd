/*
 * Holds one brick's position, colour index and a hit rectangle sized at 1/16 of the screen width
 * and 0.01875 of the screen height; Draw picks a bitmap for index 1 to 4 and draws nothing for any
 * other value.
 */
package com.free.bricksbreaker;

import android.graphics.Canvas;
import android.graphics.Rect;

public class Bricks {
	int brickX, brickY;
	Rect brickrect, brickrect2,brickrect4;
	int index;
	boolean inside;

	public Bricks(int x, int y, int i, boolean b) {
		brickX = x;
		brickY = y;
		brickrect = new Rect(x, y, (int) (x + Gameplay.screenW*0.0625),
				(int) (y + Gameplay.screenH*0.01875));
		index = i;
		inside = b;
	}

	public void Draw(Canvas c) {
		if (index == 1) {
			c.drawBitmap(Image_store.green, brickX, brickY, null);
		} else if (index == 2) {
			c.drawBitmap(Image_store.redp, brickX, brickY, null);
		} else if (index == 3) {
			c.drawBitmap(Image_store.yellowp, brickX, brickY, null);
		} else if (index == 4) {
			c.drawBitmap(Image_store.blue, brickX, brickY, null);
		}

	}

	public void update() {

	}
}
