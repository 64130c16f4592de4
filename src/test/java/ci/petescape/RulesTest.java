/*
 * Calls the game's rule methods directly on boards written by hand into GamePlay.Game_Array,
 * reading results from GamePlay.local, the win flag and the stored preference.
 */
package ci.petescape;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The rules the jobs rest on: what explodes, what wins, what is stored. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public class RulesTest {

	/**
	 * Each of the 7 strings must have 14 digit characters; '0' writes an empty cell.
	 */
	static void board(String... rows) {
		for (int r = 0; r < 7; r++)
			for (int c = 0; c < 14; c++)
				GamePlay.Game_Array[r][c] = rows[r].charAt(c) - '0';
	}

	@Test
	public void explodeMarksRunsOfThreeOrMoreAndLeavesPairs() {
		Host.start();
		board("00000000000000",
				"00000000000000",
				"00000000000000",
				"00000000000000",
				"00000000000003",
				"00000000400003",
				"11112200400553");
		// Bottom row: a run of four 1s, a pair of 2s, a vertical pair of 4s in column 8, a pair of
		// 5s, and a vertical run of three 3s in column 13. Runs are marked -1 in local while
		// Game_Array keeps the pairs' values.
		Explode.expl(GamePlay.Game_Array, 7, 14);
		for (int c = 0; c < 14; c++) { // the row of four and the column of three, no pair
			assertEquals(c < 4 || c == 13, GamePlay.local[6][c] == -1);
			assertEquals(c == 13, GamePlay.local[5][c] == -1);
			assertEquals(c == 13, GamePlay.local[4][c] == -1);
		}
		assertEquals(2, GamePlay.Game_Array[6][4]);
		assertEquals(4, GamePlay.Game_Array[6][8]);
		assertEquals(4, GamePlay.Game_Array[5][8]);
		assertEquals(5, GamePlay.Game_Array[6][11]);
		assertTrue(GamePlay.ballthrow1);
	}

	@Test
	public void explodeClearsFiveRunsInOneCall() {
		Host.start();
		board("00000000000000", "00000000000000", "11100000000000", "22200000000000",
				"33300000000000", "44400000000000", "55500000000000");
		// Five stacked horizontal runs of three, all marked by a single call.
		Explode.expl(GamePlay.Game_Array, 7, 14);
		for (int r = 2; r < 7; r++)
			for (int c = 0; c < 3; c++)
				assertEquals(-1, GamePlay.local[r][c]);
	}

	@Test
	public void check4winIgnoresRowZero() {
		Host.start();
		GameCanvas.gameplay = true;
		// With blocks only in row 0 and one at row 6, no win; once that cell is negative, the win
		// page shows.
		board("12300000000000", "00000000000000", "00000000000000", "00000000000000",
				"00000000000000", "00000000000000", "00000000000001");
		GamePlay.check4win();
		assertFalse(GameCanvas.winpage);
		GamePlay.Game_Array[6][13] = -1; // thrown or exploded
		GamePlay.check4win();
		assertTrue(GameCanvas.winpage);
	}

	@Test
	public void saveStateNeverLowersTheStoredLevel() {
		Host host = Host.start();
		MainActivity.MainLevel = 5;
		MainActivity.currentLevel = 3;
		// The stored string is the larger of MainLevel and currentLevel: 5 over 3, then 7.
		host.activity.saveState();
		assertEquals("5", host.activity.getPreferences(Context.MODE_PRIVATE).getString("currentLevel", null));
		MainActivity.currentLevel = 7;
		host.activity.saveState();
		assertEquals("7", host.activity.getPreferences(Context.MODE_PRIVATE).getString("currentLevel", null));
	}
}
