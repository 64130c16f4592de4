/*
 * Draws the help screen. The background bitmap is stretched over the whole screen, a yellow "Help"
 * title is centred near the top, and the instruction text is split on its line breaks and drawn
 * one centred line at a time. Touches reach onTouchEvent but change no state.
 */
package ci.petescape;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;

public class Help {
	float width, height;
	Paint abtpaint;
	String infotext;
	float w, h;
	Paint paint1, paint2;

	public Help(float width, float height) {
		this.w = width;
		this.h = height;
		abtpaint = new Paint();
		// The title size follows the screen width: on an 800-px-wide screen it is 72 px.
		abtpaint.setTextSize(w * 0.09f);
		abtpaint.setARGB(0xff, 0xff, 0xff, 0);
		abtpaint.setTypeface(GameCanvas.type1);
		abtpaint.setFilterBitmap(true);
		abtpaint.setSubpixelText(true);
		abtpaint.setAntiAlias(true);
		infotext = "  Pop  the  odd  pet  bubbles \n  by  tapping  them  in  the  right  order , \n  match  3  or  more  pet  bubbles  vertically  or \n  horizontally  to  make  them  explode  until  the  stage  is  clear.";

		paint1 = new Paint();
		paint2 = new Paint();
	}

	public void draw(Canvas canvas) {
		Draw_Block(canvas, 0, 0, w, h, GameCanvas.aboutbg, paint1);
		float tsize = w * 0.03f;
		paint1.setUnderlineText(false);
		paint1.setTextSize(tsize);
		paint1.setTypeface(GameCanvas.type1);
		paint1.setColor(0xffffffff);

		paint2.setTextSize(tsize);
		paint2.setTypeface(GameCanvas.type1);
		paint2.setColor(0xffffffff);
		paint2.setStrokeWidth(2.0f);

		float width1 = abtpaint.measureText("Help");
		canvas.drawText("Help", w * 0.50f - width1 / 2, h * 0.18f, abtpaint);

		// Each line is drawn twice at the same spot, first with paint2 and then with paint1. Both
		// paints share size and typeface, so either one's measureText gives the same centring.
		// Lines start at 30% of the height and step down by 5% of the width: with w=800 and h=480
		// they sit at y=144, 184, 224 and 264.
		String str[] = infotext.split("\n");
		for (int i = 0; i < str.length; i++) {
			canvas.drawText(str[i], w / 2
					- paint1.measureText(str[i]) / 2, h * 0.3f + w * 0.05f
					* i, paint2);
			canvas.drawText(str[i], w / 2
					- paint2.measureText(str[i]) / 2, h * 0.3f + w * 0.05f
					* i, paint1);

		}
	}

	public void Draw_Block(Canvas canvas, float x1, float y1, float x2,
			float y2, Bitmap bitmap, Paint p)

	{
		// Src spans the whole bitmap, so the bitmap is scaled to fill the destination box whatever
		// its own aspect ratio.
		Rect Src = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
		RectF Dst = new RectF(x1, y1, x2, y2);
		canvas.drawBitmap(bitmap, Src, Dst, GameCanvas.paint);

	}

	public void onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			event.getX();
			event.getY();

			break;
		}
	}

}
