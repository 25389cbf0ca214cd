package com.free.bricksbreaker;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

/**
 * The game loop: while running, locks the canvas of the surface holder, has the Gameplay view
 * advance and draw one frame on it while holding the holder's lock, posts the frame and waits
 * for the next one. The holder is kept in Gameplay.mSurfaceHolder, the lock that Gameplay.cleanUp
 * takes. A thread that the view has since replaced with a newer one stops.
 */
public class GameThread extends Thread {
	/** About 30 frames a second. */
	static final long FRAME_MS = 33;

	private SurfaceHolder holder;
	private Gameplay gameplay;
	private volatile boolean running;

	public GameThread() {
	}

	public GameThread(SurfaceHolder holder, Gameplay gameplay) {
		this.holder = holder;
		this.gameplay = gameplay;
		Gameplay.mSurfaceHolder = holder;
	}

	public void setRunning(boolean running) {
		this.running = running;
	}

	@Override
	public void run() {
		while (running && gameplay.thread == this) {
			// null while the surface does not exist yet
			Canvas c = holder.lockCanvas();
			if (c != null) {
				try {
					synchronized (holder) {
						gameplay.onDraw(c);
					}
				} finally {
					holder.unlockCanvasAndPost(c);
				}
			}
			try {
				sleep(FRAME_MS);
			} catch (InterruptedException e) {
			}
		}
	}
}
