/*
 * Shows the level-complete screen with a home button and, below level 40, a next-level button;
 * each button is a two-frame sprite sheet whose frame 1 shows it pressed. A touch down inside a
 * button's rectangle selects its pressed frame and sets its flag. The release then resets GamePlay
 * and the slide and explode flags, unlocks the following level when this one was the highest
 * unlocked, and switches GameCanvas to the main menu or to the next level.
 */
package ci.petescape;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;

import utility.SoundManager;

public class Win {

	boolean next, home;
	/**
	 * Frame sizes are read when the object is created, so GameCanvas.home and next must already be
	 * loaded; each frame is half the sheet width.
	 */
	float imgheight = GameCanvas.home.getHeight();
	float imgwidth = (GameCanvas.home.getWidth() / 2.0F);

	float imgheight1 = GameCanvas.next.getHeight();
	float imgwidth1 = GameCanvas.next.getWidth() / 2.0F;

	Rect src, src1;
	static int framecount, framecount1;
	Paint paint;
	float posx, posy;

	public Win() {
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setFilterBitmap(true);
	}

	public void draw(Canvas canvas) {
		Draw_Block(canvas, 0, 0, GameCanvas.width, GameCanvas.height,
				GameCanvas.youwin, paint);

		// framecount 0 or 1 picks the left or right half of the sheet.
		src = new Rect((int) (framecount * (imgwidth)), 0, (int) (framecount
				* (imgwidth) + (imgwidth)), (int) imgheight);

		// These screen-fraction rectangles must match the hit tests in onTouchEvent.
		RectF Dst = new RectF(0.29f * GameCanvas.width, GameCanvas.height * 0.63f,
				0.37f * (GameCanvas.width), GameCanvas.height * 0.76f);
		canvas.drawBitmap(GameCanvas.home, src, Dst, paint);

		src1 = new Rect((int) (framecount1 * (imgwidth1)), 0,
				(int) (framecount1 * (imgwidth1) + (imgwidth1)),
				(int) imgheight1);

		RectF Dst1 = new RectF(0.57f * GameCanvas.width, GameCanvas.height * 0.63f,
				0.65f * (GameCanvas.width), GameCanvas.height * 0.76f);
		if(GamePlay.level<40)
			canvas.drawBitmap(GameCanvas.next, src1, Dst1, paint);

	}

	public void Draw_Block(Canvas canvas, float x1, float y1, float x2,
			float y2, Bitmap bitmap, Paint p) {

		Rect Src = new Rect(0, 0, bitmap.getWidth(),
				bitmap.getHeight());
		RectF Dst = new RectF(x1, y1, x2, y2);
		canvas.drawBitmap(bitmap, Src, Dst, p);

	}

	public void onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			posx = event.getX();
			posy = event.getY();
			if ((posx >= 0.29f * GameCanvas.width && posx <= 0.37f * (GameCanvas.width))
					&& (posy >= GameCanvas.height * 0.63f && posy <= GameCanvas.height * 0.76f)) {

				framecount = 1;
				home = true;

			} else if ((posx >= 0.57f * GameCanvas.width && posx <= 0.65f * (GameCanvas.width))
					&& (posy >= GameCanvas.height * 0.63f && posy <= GameCanvas.height * 0.76f)) {
				
				// From level 40 on, the next button is neither drawn nor pressable.
				if(GamePlay.level<40)
				{
					framecount1 = 1;
					next = true;}
			}
			break;
		case MotionEvent.ACTION_UP:
			// The action fires on release wherever the finger lifts, because only the flag set on
			// touch down is checked.
			if (home) {
				SoundManager.playSound(2, 1.0f);
				GameCanvas.winpage = false;
				GamePlay.clear();
				GamePlay.selected = false;
				GamePlay.isShift = false;
				GamePlay.ballthrow1 = false;
				GamePlay.ballthrow = false;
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
				MainMenu.framecount = 0;
				// Unlocks the following level only when the finished level is the highest unlocked
				// one, so replaying an older level unlocks nothing.
				if (GameLabel.level == GamePlay.level) {
					GameLabel.level++;
					MainActivity.currentLevel = GameLabel.level;
				}
				GameCanvas.mainmenu = true;
				home = false;
			}

			if (next) {
				SoundManager.playSound(2, 1.0f);
				GameCanvas.winpage = false;
				GamePlay.clear();
				GamePlay.selected = false;
				GamePlay.isShift = false;
				GamePlay.ballthrow1 = false;
				GamePlay.ballthrow = false;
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

				if (GameLabel.level == GamePlay.level) {
					GameLabel.level++;
					MainActivity.currentLevel = GameLabel.level;
				}
				// Loads the level after the one just won and returns to gameplay.
				GamePlay.Level_Chooser(GamePlay.level+1);
				GameCanvas.gameplay = true;
				next = false;
			}

			break;
		}

	}

}
