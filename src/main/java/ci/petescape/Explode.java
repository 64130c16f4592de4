/*
 * Finds horizontal and vertical runs of three equal positive values on a block grid. If no removal
 * is pending (ballthrow1 false) and at least three marked cells hold blocks, it clears those cells
 * from GamePlay.Game_Array and GamePlay.local. It also queues each cell's image, pixel position
 * and launch angles in the static lists for the explosion animation. All state lives in static
 * fields shared with GamePlay and SlideObj. When no removal is in progress, it sets
 * Noelement4explode if SlideObj.Noelement4slide is already set or GamePlay.isShift is false; in
 * the latter case it also sets Noelement4slide.
 */
package ci.petescape;

import java.util.ArrayList;

import utility.SoundManager;

public class Explode {

	
	public static int[][] tempArray;

	public static int tempCount;

	public static boolean Noelement4explode, isReadyToAnimate, lose;

	public static int[][] store_explode;

	static ArrayList<Float> alposy = new ArrayList<Float>();
	static ArrayList<Float> alposx = new ArrayList<Float>();
	static ArrayList<String> alpos = new ArrayList<String>();

	static ArrayList<Integer> altempimg = new ArrayList<Integer>();
	static ArrayList<Double> alangle = new ArrayList<Double>();
	static ArrayList<Double> alangle1 = new ArrayList<Double>();

	static float temppos;

	static int temp, temp1, tempi, tempj, i;

	static double[] angle = { 135, 90, 45, 90, 45, 90, 135, 90, 120, 45, 135,
			90, 120 };

	static double[] angle1 = { 60, 90, 45, 60, 90, 45, 60, 70, 90, 50, 80, 90 };

	

	// Marks runs of three equal blocks and removes them from the main array
	static public void expl(int[][] gameboard, int row_count, int col_count) {

		temp = 0;
		GamePlay.velocity = 40;
		// row, col of the store_explode array
		int rr, cc;

		// tempArray refers to the caller's array, not a copy, so the scan reads the board exactly
		// as passed in.
		tempArray = gameboard;

		// If allocation throws, for example on a negative row_count, the exception is swallowed
		// and store_explode keeps the array from the previous call.
		try {
			// initialize store_explode array.

			store_explode = new int[row_count][col_count];

			for (int row = 0; row < row_count; row++) {

				for (int col = 0; col < col_count; col++) {

					// -1 marks an unmarked cell. Marked cells store their flat index
					// row*col_count+col, which is never negative, so cell (0,0) with index 0 is
					// still told apart from unmarked.
					store_explode[row][col] = -1;

				}

			}
		} catch (Exception e) {
		}

		// traversing the game_board from left to right and top to bottom

		for (int i = 0; i < row_count; i++) {

			for (int j = 0; j < col_count; j++) {
				// row ofthe explode array index
				rr = i;
				// column of the explode array index
				cc = j;
				if (tempArray[rr][cc] > 0) {
					// A cell closes a horizontal run when it equals the two cells to its left, so
					// longer runs are covered by overlapping checks. With col_count 8, cells
					// (2,1), (2,2) and (2,3) are marked 17, 18 and 19.
					if (cc > 1) {
						if (tempArray[rr][cc] == tempArray[rr][cc - 1]) {
							if (tempArray[rr][cc] == tempArray[rr][cc - 2]) {
								store_explode[rr][cc - 1] = (col_count * (rr))
										+ (cc - 1);
								store_explode[rr][cc - 2] = (col_count * (rr))
										+ (cc - 2);
								store_explode[rr][cc] = (col_count * (rr)) + cc;

							}

						}
					}

					if (rr > 1) {
						if (tempArray[rr][cc] == tempArray[rr - 1][cc]) {

							if (tempArray[rr][cc] == tempArray[rr - 2][cc]) {
								store_explode[rr - 1][cc] = ((rr - 1))
										* (col_count) + cc;
								store_explode[rr - 2][cc] = ((rr - 2))
										* (col_count) + cc;
								store_explode[rr][cc] = (col_count * (rr)) + cc;
							}

						}
					}
					if (cc == 0) {
						if (rr > 1) {
							if (tempArray[rr][cc] == tempArray[rr - 1][cc]) {
								if (tempArray[rr][cc] == tempArray[rr - 2][cc]) {
									store_explode[rr - 1][cc] = ((rr - 1))
											* (col_count) + cc;
									store_explode[rr - 2][cc] = ((rr - 2))
											* (col_count) + cc;
									store_explode[rr][cc] = (col_count * (rr))
											+ cc;
								}

							}
						}
					}

				}

			}
		}

		tempCount = 0;
		for (int i = 0; i < row_count; i++) {
			for (int j = 0; j < col_count; j++) {
				if (store_explode[i][j] != -1) {
					if (GamePlay.Game_Array[i][j] > 0) {
						tempCount++;
					}
				}
			}
		}
		
		

		// ballthrow1 is set true during removal, so no later pass removes cells until it is reset;
		// the flag checks at the end of this method also see the new value.
		if (GamePlay.ballthrow1 == false && tempCount >= 3) {

			isReadyToAnimate = true;

			for (int row = 0; row < row_count; row++) {
				for (int col = 0; col < col_count; col++) {
					if (store_explode[row][col] != -1) {

						

						temp1++;
						
						int ind = GamePlay.Game_Array[row][col];
						// These per-cell lists are appended to and never cleared in this method,
						// so entries from earlier explosions stay unless cleared elsewhere. Index
						// k in every list describes the same cell.
						altempimg.add(ind);

						GamePlay.fx = col * GamePlay.BW;
						GamePlay.fy = row * GamePlay.BH;

						alposy.add(GamePlay.fy);
						alposx.add(GamePlay.fx);
						alpos.add(row + "" + col);

						// temp restarts at 0 on each call and indexes both angle tables, which
						// repeat from the start when more cells are marked than they hold.
						alangle.add(angle[temp % angle.length]);
						alangle1.add(angle1[temp % angle1.length]);

						temp++;

						// temppos always holds the y of the first entry in alposy, not the y of
						// the cell just added.
						temppos = alposy.get(0);

						GamePlay.local[row][col] = -1;
						GamePlay.ballthrow1 = true;
						GamePlay.Game_Array[row][col] = -1;

					}

				}
			}
			GamePlay.isShift = true;
			SlideObj.des();
			GamePlay.selected = true;
			tempCount = 0;
			SoundManager.playSound(2, 1);

		}

	
		if (GamePlay.ballthrow1 == false) {
			if (SlideObj.Noelement4slide)
				Noelement4explode = true;
		}

		if (GamePlay.isShift == false && GamePlay.ballthrow1 == false) {
			
			
			Noelement4explode = true;
			SlideObj.Noelement4slide = true;
		}
		

	}

}
