/*
 * Shows the lose screen and handles its home and retry buttons. Each button image is a sprite
 * sheet of two equal frames side by side, and the static framecount fields pick frame 0 or 1. A
 * press inside a button's box plays a sound, shows frame 1 and sets a flag. The release then
 * leaves the screen: it resets the shared GamePlay, SlideObj and Explode state and switches
 * GameCanvas either to the main menu or back into play.
 */
package ci.petescape;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;

import utility.SoundManager;

public class Lose {
	Paint paint;
	Rect src, src1;
	float imgwidth, imgheight, imgwidth1, imgheight1, posx, posy;
	static int framecount, framecount1;
	boolean retry, home;

	public Lose() {
		imgheight = GameCanvas.home.getHeight();
		imgheight1 = GameCanvas.retry.getHeight();
		// One frame is half the sheet width: a 200-px-wide sheet gives 100-px frames, so
		// framecount 1 selects x 100 to 200.
		imgwidth = GameCanvas.home.getWidth() / 2f;
		imgwidth1 = GameCanvas.retry.getWidth() / 2f;
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setFilterBitmap(true);
	}

	public void draw(Canvas canvas) {
		Draw_Block(canvas, 0, 0, GameCanvas.width, GameCanvas.height,
				GameCanvas.youlose, paint);
		src = new Rect((int) (framecount * imgwidth), 0,
				(int) (framecount * imgwidth + imgwidth), (int) imgheight);
		// These destination boxes must match the hit boxes in onTouchEvent, because the touch test
		// repeats the same fractions instead of reading these rectangles.
		RectF dest = new RectF(GameCanvas.width * 0.29f, GameCanvas.height
				* 0.63f, GameCanvas.width * 0.37f, GameCanvas.height * 0.76f);
		canvas.drawBitmap(GameCanvas.home, src, dest, paint);
		src1 = new Rect((int) (framecount1 * imgwidth1), 0,
				(int) (framecount1 * imgwidth1 + imgwidth1), (int) imgheight1);
		RectF dest1 = new RectF(GameCanvas.width * 0.57f, GameCanvas.height
				* 0.63f, GameCanvas.width * 0.65f, GameCanvas.height * 0.76f);
		canvas.drawBitmap(GameCanvas.retry, src1, dest1, paint);

	}

	public void Draw_Block(Canvas canvas, float x1, float y1, float x2,
			float y2, Bitmap bitmap, Paint paint)

	{
		Rect Src = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
		RectF Dst = new RectF(x1, y1, x2, y2);
		canvas.drawBitmap(bitmap, Src, Dst, paint);

	}

	public void onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			posx = event.getX();
			posy = event.getY();

			if (posx >= GameCanvas.width * 0.29f
					&& posx <= GameCanvas.width * 0.37f
					&& posy >= GameCanvas.height * 0.63f
					&& posy <= GameCanvas.height * 0.76f) {
				SoundManager.playSound(2, 1f);
				framecount = 1;
				home = true;
			} else if (posx >= GameCanvas.width * 0.57f
					&& posx <= GameCanvas.width * 0.65f
					&& posy >= GameCanvas.height * 0.63f
					&& posy <= GameCanvas.height * 0.76f) {
				SoundManager.playSound(2, 1f);
				framecount1 = 1;
				retry = true;
			}
			break;
		// The release does not re-check the finger position, so after a button is pressed, lifting
		// the finger anywhere still performs its action.
		case MotionEvent.ACTION_UP:
			if (home) {
				GameCanvas.losepage = false;
				GamePlay.clear();
				GamePlay.selected = false;
				GamePlay.isShift = false;
				GamePlay.ballthrow1 = false;
				GamePlay.move = 0;
				GamePlay.move1 = 1;
				GamePlay.move2 = 2;
				GamePlay.move3 = 3;
				GamePlay.move4 = 4;
				GamePlay.move6 = 6;
				// The counters go back to 0 so both buttons show their unpressed frame the next
				// time this screen is drawn.
				framecount = 0;
				framecount1 = 0;
				SlideObj.Noelement4slide = false;
				Explode.Noelement4explode = false;
				MainMenu.framecount = 0;
				GameCanvas.mainmenu = true;
				home = false;

			}
			if (retry) {
				GameCanvas.losepage = false;
				GamePlay.clear();
				GamePlay.selected = false;
				GamePlay.isShift = false;
				GamePlay.ballthrow1 = false;
				GamePlay.move = 0;
				GamePlay.move1 = 1;
				GamePlay.move2 = 2;
				GamePlay.move3 = 3;
				GamePlay.move4 = 4;
				GamePlay.move6 = 6;
				framecount = 0;
				framecount1 = 0;
				SlideObj.Noelement4slide = false;
				Explode.Noelement4explode = false;
				// The current level is rebuilt through Level_Chooser before the gameplay flag is
				// raised, so the first gameplay frame sees the rebuilt level.
				GamePlay.Level_Chooser(GamePlay.level);
				GameCanvas.gameplay = true;
				retry = false;
			}
			break;
		}

	}
}
