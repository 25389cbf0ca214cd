/*
 * Moves one ball diagonally by speed pixels per update while Gameplay.downclick is set and the
 * pause overlay is not open. It bounces off the left, right and top edges and sets
 * Gameplay.isLevelFailed on reaching the bottom margin, and Draw refreshes ballrect for collision
 * checks.
 */
package com.free.bricksbreaker;

import android.graphics.Canvas;
import android.graphics.Rect;

public class Ball {
	int ballX, ballY, speed;
	Rect ballrect;
	/**
	 * When down is true ballY shrinks, so the ball moves up; when right is true ballX shrinks.
	 */
	boolean down, right;
	public static boolean c;

	Ball(int x, int y, int s) {
		this.ballX = x;
		this.ballY = y;
		down = true;
		speed = s;
		ballrect = new Rect(ballX, ballY, ballX + Image_store.ball.getWidth(),
				ballY + Image_store.ball.getHeight());
	}

	public void Draw(Canvas c) {
		c.drawBitmap(Image_store.ball, ballX, ballY, MainActivity.clear);
		ballrect = new Rect(ballX, ballY, ballX + Image_store.ball.getWidth(),
				ballY + Image_store.ball.getHeight());
	}

	public void update() {
		if (Gameplay.downclick && !Gameplay.backbuttonpress) {
			if (!right) {
				if (ballX < (Gameplay.screenW - Image_store.ball.getWidth())) {
					ballX += speed;
				} else {
					right = true;
				}
			} else if (right) {
				if ((ballX > 0)) {
					ballX -= speed;
				} else {
					right = false;
				}
			}

			if (!down) {
				if (ballY < Gameplay.screenH - (2 * Image_store.ball.getHeight())) {
					ballY += speed;
				} else {

					down = true;
					Gameplay.isLevelFailed = true;
				}
			} else if (down) {
				if (ballY > 0) {
					ballY -= speed;
				} else
					down = false;
			}
		}
	}
}
