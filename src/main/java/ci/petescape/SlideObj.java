/*
 * Animates blocks falling into emptied cells of the GamePlay board. des copies Game_Array into
 * temp2, and callAgain scans rows from the bottom, keying each -1 cell below the top row as a
 * row-column string in alshift. tempMatrix then moves the nearest block above each gap down in
 * temp2 and stores its drop, image, column and start height in parallel lists. draw moves those
 * blocks each frame; once one lands or none are queued, completed writes temp2 back to Game_Array
 * and passes the board to Explode. All state is static and shared, so the constructor must run
 * before des.
 */
package ci.petescape;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Iterator;

public class SlideObj {

	GamePlay gp;
	public static int alshiftPrint = 0;
	static int idestroy;
	public static int mm;
	static int temp2[][] = null;
	static int shiftCounter1;

	/**
	 * Block size comes from GamePlay.BW and BH, not the parameters; temp2 is reallocated to the
	 * board size and, being static, replaces any earlier snapshot.
	 */
	public SlideObj(float width, float height) {
		w = GamePlay.BW;
		h = GamePlay.BH;
		temp2 = new int[GamePlay.rows][GamePlay.col];
	}

	public static void des() {
		time++;

		for (int mi = GamePlay.rows - 1; mi >= 0; mi--) {
			for (int mj = 0; mj < GamePlay.col; mj++) {
				temp2[mi][mj] = GamePlay.Game_Array[mi][mj];
			}
		}

		callAgain();

	}

	public static void callAgain() {

		for (int mi = GamePlay.rows - 1; mi >= 0; mi--) {
			for (int mj = 0; mj < GamePlay.col; mj++) {

				// Top-row gaps are skipped because nothing above them can fall in.
				if (temp2[mi][mj] == -1 && mi > 0) {

					alshift.add(mi + "" + mj);
					shiftCounter++;
					reachCounter++;
				}

			}
			shiftCounter1 = 1;
			idestroy = mi;
			if (alshift.size() > alshiftPrint) {
				alshiftPrint = alshift.size();
			}
			// tempMatrix runs once per scanned row, and idestroy limits it to that row and the
			// rows above it.
			tempMatrix();

		}

	}

	public static void tempMatrix() {
		for (int mi = GamePlay.rows - 1; mi >= 0; mi--) {
			for (int mj = 0; mj < GamePlay.col; mj++) {

				if (temp2[mi][mj] == -1 && shiftCounter > 0 && mi <= idestroy) {

					mm = mi;

					if (mm > 0) {
						// Walks mm up through the run of -1 cells in this column, stopping at row
						// 0 or below a 0 cell; the value at mm is what falls into row mi.
						while ((mm > 0) && (temp2[mm][mj] == -1)
								&& (temp2[mm - 1][mj] != 0)) {
							if (mm > 0) {
								mm--;
							}
						}

						try {

							// Vertical drop in pixels: with h = 100, mi = 5 and mm = 3 this is
							// 200. The matching alx entry is always one block width.
							aly
									.add(h * mi - h
											* mm);

							alx.add(w * (mj + 1)
									- w * (mj));

							int index = alshift.indexOf(mi + "" + mj);

							if (index != -1) {

								// Path length, used in draw to scale the per-frame step.
								aldis.add((float) Math
										.sqrt((alx.get(index) * alx
												.get(index))
												+ (aly.get(index) * aly
														.get(index))));

								alimg.add(temp2[mm][mj]);
								alxpos.add(mj);

								// Moves the block down in the snapshot and marks its source -1 in
								// both arrays, so a gap higher in this column picks up the next
								// block above.
								temp2[mi][mj] = temp2[mm][mj];
								temp2[mm][mj] = -1;
								GamePlay.Game_Array[mm][mj] = -1;

								// Start height of the falling block; draw overwrites this value as
								// the block moves.
								alvy.add(h * mm);

								shiftCounter--;
							}

						} catch (Exception e) {
						}

					}
				}
			}

			if (shiftCounter == 0 && shiftCounter1 == 1) {
				shiftCounter1 = 0;

			}
		}
	}

	static boolean isInitializeAgainTime;
	public static float h, w;
	static long initializeAgainTime;
	public static float gap;
	public static int delay;
	static int reachCounter;
	static int shiftCounter = 0;
	static ArrayList<String> alshift = new ArrayList<String>();
	static ArrayList<Float> aly = new ArrayList<Float>();
	static ArrayList<Float> alx = new ArrayList<Float>();
	static ArrayList<Float> alvy = new ArrayList<Float>();
	static ArrayList<Float> aldis = new ArrayList<Float>();
	static ArrayList<Integer> alxpos = new ArrayList<Integer>();
	static ArrayList<Integer> alimg = new ArrayList<Integer>();
	static int time = 1;
	static boolean Noelement4slide;
	static int zeroImageCount = 0;
	static boolean lastrow;

	public void draw(Canvas canvas) {

		int zero = zeroImageCountMethod();

		if (zero > 0) {

			for (int mi = GamePlay.rows - 1; mi >= 0; mi--) {
				for (int mj = GamePlay.col - 1; mj >= 0; mj--) {
					try {
						int idx = alshift.indexOf(mi + "" + mj);

						if (idx != -1) {
							float startY = aly.get(idx);
							float distance = aldis.get(idx);
							float baseY = alvy.get(idx);
							int xpos = alxpos.get(idx);
							// Speed is the distance in whole block heights, truncated. Example: w
							// = h = BH = 100 and a one-row drop give distance about 141.4, speed
							// 1, and a step of about 0.707 × 0.009 × screen height per frame.
							int speed = (int) (distance / GamePlay.BH);
							float currentY = (baseY + startY / distance
									* (speed * (GameCanvas.height * 0.009F)));

							int image = alimg.get(idx);

							alvy.set(idx, currentY);

							Draw_Block(

									GameCanvas.block[image],

									((w) * (xpos) + gap * (xpos)),
									gap + currentY + 5f / 100
											* GameCanvas.height,

									((w) * (xpos + 1) + gap * (xpos)),
									(currentY + h + 5f / 100
											* GameCanvas.height),

									null, canvas);
							// When a block reaches the top of its target row, completed settles
							// the whole board; it clears the lists and zeroes temp2, so the rest
							// of this pass draws nothing.
							if (currentY >= h * mi)
							{

								completed(canvas);
							}

						}

						else {
							// Cells not in motion are drawn from the snapshot; values of 0 or
							// below are left blank.
							if (temp2[mi][mj] > 0) {

								Draw_Block(GameCanvas.block[temp2[mi][mj]],
										gap
												* (mj)+ (mj) * w,
										(h * (mi) + (5f / 100
												* GameCanvas.height + gap)),
										gap * mj + (mj + 1)
												* w, (h * (mi + 1) + 5f / 100
														* GameCanvas.height),
										null, canvas);
							}
						}

					} catch (Exception e) {
					}
				}

			}
		} else {

			// With no falling block queued, the board is settled at once and shifting is switched
			// off.
			completed(canvas);
			System.out.println("every thing is done");
			Noelement4slide = true;
			GamePlay.isShift = false;
		}

	}

	private void Draw_Block(Bitmap bitmap, float x1, float y1, float x2,
			float y2, Paint p, Canvas canvas) {
		Rect Src = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
		RectF Dst = new RectF(x1, y1, x2, y2);
		canvas.drawBitmap(bitmap, Src, Dst, p);
	}

	/**
	 * Counts queued images with a value of 0 or more; draw treats a count of 0 as nothing left to
	 * slide.
	 */
	public int zeroImageCountMethod() {
		zeroImageCount = 0;
		Iterator<Integer> it = alimg.iterator();
		while (it.hasNext()) {

			if (it.next() > -1) {
				zeroImageCount++;

			}
		}
		return zeroImageCount;
	}

	public static void completed(Canvas canvas) {
		aly.clear();
		alx.clear();
		aldis.clear();
		alvy.clear();
		alshift.clear();
		alimg.clear();
		alxpos.clear();
		// The board is written back before Explode.expl runs, so that call sees the settled board.
		copy();
		GamePlay.isShift = false;
		Explode.expl(GamePlay.Game_Array, GamePlay.rows, GamePlay.col);

	}

	public static void copy() {
		System.out.print("before  copy  ");
		for (int i = 0; i < GamePlay.rows; i++) {
			for (int j = 0; j < GamePlay.col; j++) {

				// Writes the settled snapshot back and zeroes temp2 for the next shift.
				GamePlay.Game_Array[i][j] = temp2[i][j];

				temp2[i][j] = 0;
			}
		}

	}

}
