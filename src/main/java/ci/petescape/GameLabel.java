/*
 * Draws the level-select screen as pages of ten level labels in two rows of five, with arrows that
 * cycle through four pages, and starts the tapped level. flag is the page number 0 to 3, so the
 * pages cover levels 1 to 40. level holds the highest unlocked level and is raised to
 * MainActivity.MainLevel when MainActivity.currentLevel exceeds it. draw and onTouchEvent each
 * compute the same grid geometry from GameCanvas.width, height, lwidth and lheight, so a layout
 * change must be made in both.
 */
package ci.petescape;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;

public class GameLabel {

	static int counter, flag, counter1;

	static int level = 1;

	float posx, posy;
	Paint paint;

	public GameLabel() {
		paint = new Paint();
		paint.setTextSize(GameCanvas.width / 40f);
		paint.setColor(Color.RED);
		paint.setAntiAlias(true);
		paint.setTypeface(GameCanvas.type1);

		paint.setFilterBitmap(true);
	}

	// Function to the draw the Level Label according to the levels unlocked.
	public void draw(Canvas canvas) {

		Draw_Block(canvas, 0, 0, GameCanvas.width, GameCanvas.height,
				GameCanvas.Bg1, paint);
		int number = 1;
		int x, y;
		x = (int) (GameCanvas.width * .15);
		y = (int) (GameCanvas.height * .35);

		// counter starts one below the page's first level and rises with each unlocked label. For
		// flag 1 and level 13, levels 11 to 13 are drawn open and 14 to 20 locked.
		counter = flag * 10;

		for (int i = 0; i < 2; i++) {
			for (int j = 0; j < 5; j++) {

				if (MainActivity.currentLevel > level)
					level = MainActivity.MainLevel;

				if (counter < level) {
					if (flag == 0) {
						canvas.drawBitmap(GameCanvas.label, x, y, null);
						paint.setColor(Color.BLUE);
					}
					if (flag == 1) {
						canvas.drawBitmap(GameCanvas.label3, x, y, null);
						paint.setColor(Color.GRAY);
					}
					if (flag == 2) {
						canvas.drawBitmap(GameCanvas.label2, x, y, null);
						paint.setColor(Color.RED);
					}
					if (flag == 3) {
						canvas.drawBitmap(GameCanvas.label3, x, y, null);
						paint.setColor(Color.BLUE);
					}
					
					// The number is placed an eighth of the label width right of the label's
					// center and a quarter of its height below its bottom edge.
					canvas.drawText(flag * 10 + number + "",
							((x + (x + GameCanvas.lwidth)) / 2)
									+ GameCanvas.lwidth / 8f
									- paint.measureText("" + (flag * 10 + number))
											/ 2, y + GameCanvas.lheight
									+ GameCanvas.lheight / 4f, paint);

					counter++;

				} else {
					canvas.drawBitmap(GameCanvas.Label_Lock, x, y, null);
				}
				number++;
				x += (int) (GameCanvas.lwidth + GameCanvas.width * 0.06);

			}
			y += (int) (GameCanvas.lheight + GameCanvas.height * 0.12);
			x = (int) (GameCanvas.width * .15);
		}
		Draw_Block(canvas, GameCanvas.width * 0.9f, GameCanvas.height * 0.5f,
				GameCanvas.width, GameCanvas.height * 0.6f,GameCanvas.nxt, paint);
		Draw_Block(canvas, GameCanvas.width * 0.05f, GameCanvas.height * 0.5f,
				GameCanvas.width * 0.15f, GameCanvas.height * 0.6f, GameCanvas.back,
				paint);
		
		
	}

	public void Draw_Block(Canvas canvas, float x1, float y1, float x2,
			float y2, Bitmap bitmap, Paint blockpaint) {

		Rect Src = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
		RectF Dst = new RectF(x1, y1, x2, y2);

		canvas.drawBitmap(bitmap, Src, Dst, paint);

	}

	// Function to check the touch event
	public void onTouchEvent(MotionEvent ms) {
		
		switch (ms.getAction()) {

		case MotionEvent.ACTION_DOWN:

			posx = ms.getX();
			posy = ms.getY();
			
			// The arrow hit bands span 52% to 63% of the height. Next wraps the page from 3 to 0,
			// and back wraps it from 0 to 3.
			if (posx >= GameCanvas.width * 0.9f && posx <= GameCanvas.width
					&& posy >= GameCanvas.height * 0.52f
					&& posy <= GameCanvas.height * 0.63f) {
				if (flag < 3)
					flag++;
				else
					flag = 0;
			}
			if (posx >= GameCanvas.width * 0.05
					&& posx <= GameCanvas.width * 0.15f
					&& posy >= GameCanvas.height * 0.52
					&& posy <= GameCanvas.height * 0.63) {
				if (flag > 0)
					flag--;
				else
					flag = 3;
			}

		// ACTION_DOWN falls through to here, so both down and up events reach the grid hit test.
		// An up event reuses the coordinates stored at the last down.
		case MotionEvent.ACTION_UP:

			break;

		default:
			return;
		}

		float xx = GameCanvas.width * .06f;

		float x = (float) (GameCanvas.width * .15);
		float y = (float) (GameCanvas.height * .35);
		float yy = (float) (GameCanvas.height * 0.12);
		float tx = x + GameCanvas.lwidth;
		float ty = y + GameCanvas.lheight;
		// counter1 rises by one for each cell passed, so at the tapped cell it holds that cell's
		// level. On page 0, the third cell of the second row gives 1+7 = 8, which starts only if 8
		// is at most level.
		counter1 = flag * 10 + 1;
		for (int i = 0; i < 2; i++) {
			for (int j = 0; j < 5; j++) {

				if (posx >= j * xx + x + j * GameCanvas.lwidth
						&& posx <= j * xx + x + GameCanvas.lwidth + j
								* GameCanvas.lwidth
						&& posy >= i * yy + y + i * GameCanvas.lheight
						&& posy <= i * yy + y + GameCanvas.lheight + i
								* GameCanvas.lheight) {

					if (counter1 <= level) {
						GameCanvas.gamelabel = false;
						GameCanvas.gameplay = true;

						GamePlay.Level_Chooser(counter1);
						
					} else
						counter1++;
				} else
					counter1++;

			}
		}

	}

}
