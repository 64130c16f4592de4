package utility;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.SystemClock;

import ci.petescape.GameCanvas;

/**
 * Shows the conq logo over the whole screen for a few seconds from its first frame, then hands
 * over to the main menu.
 */
public class SplashScreen {

	static final long SHOW_MILLIS = 3000;

	long startTime = -1;
	Paint paint;

	public SplashScreen(Context context, float width, float height) {
		paint = new Paint();
		paint.setFilterBitmap(true);
	}

	public void SplashCanvas(Canvas canvas, float width, float height) {
		long now = SystemClock.uptimeMillis();
		if (startTime < 0)
			startTime = now;
		canvas.drawColor(Color.BLACK);
		// GameCanvas decodes the logo after building this screen, so it is read on every frame.
		Rect src = new Rect(0, 0, GameCanvas.ci_3.getWidth(), GameCanvas.ci_3.getHeight());
		canvas.drawBitmap(GameCanvas.ci_3, src, new RectF(0, 0, width, height), paint);
		if (now - startTime >= SHOW_MILLIS) {
			GameCanvas.Splash_Screen = false;
			GameCanvas.mainmenu = true;
		}
	}
}
