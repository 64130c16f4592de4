/*
 * Runs the render loop on its own thread. While the run flag is set, it locks the surface canvas,
 * lets the GameCanvas draw into it and posts it back. It also counts the frames drawn in each
 * one-second window and publishes that count in the static frame field. Call setRunning(true)
 * before start, because the loop exits at once while the flag is false.
 */
package ci.petescape;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.SurfaceHolder;

class GameThread extends Thread {
	private SurfaceHolder surfaceHolder;
	private GameCanvas gameView;
	private boolean run = false;
	// Animation TimeSchedule
	public int FRAME_DELAY = 10;
	public long mLastTime = FRAME_DELAY;
	boolean istime,isGet;
	/**
	 * timecounter goes up by one for each draw in the current window; frame holds the total from
	 * the last finished window.
	 */
	static int timecounter, frame;
	public long time1;
	public long now;

	public GameThread(SurfaceHolder surfaceHolder, GameCanvas gameView) {
		this.surfaceHolder = surfaceHolder;
		this.gameView = gameView;
	}

	public void setRunning(boolean run) {
		this.run = run;
	}

	public SurfaceHolder getSurfaceHolder() {
		return surfaceHolder;
	}

	@SuppressLint("WrongCall")
	@Override
	public void run() {
		Canvas c;

		while (run) {
			c = null;
			if(isGet==false){
				now = SystemClock.currentThreadTimeMillis();
				isGet=true;
			}
			if (SystemClock.currentThreadTimeMillis() >= now) {
				try {
					c = surfaceHolder.lockCanvas(null);
					synchronized (surfaceHolder) {
						gameView.onDraw(c);
						// currentThreadTimeMillis measures this thread's CPU time, not wall time,
						// so each window covers one second of this thread's CPU time. A draw that
						// falls past the window is not counted: it stores the total and resets,
						// and the next draw opens a new window with a count of 1.
						if (istime == false) {
							time1 = SystemClock.currentThreadTimeMillis();
							istime = true;
							timecounter++;
						} else {
							if (istime == true
									&& SystemClock.currentThreadTimeMillis() <= time1 + 1000) {
								timecounter++;
							} else {
								istime = false;
								frame = timecounter;
								timecounter = 0;
								time1 = 0;
							}
						}
					}
				} finally {

					// The canvas is posted from finally so the surface is released even if onDraw
					// throws.
					if (c != null) {
						surfaceHolder.unlockCanvasAndPost(c);
					}
				}
				isGet=false;
			}
		}
	}
}
