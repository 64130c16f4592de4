/*
 * Checks the forty boards in Level_Matrix: no two are equal, and each is won by playing its row of
 * TAPS through Host, settling after every tap, with no more taps than BUDGET allows. Each win must
 * raise GameLabel.level to the next level, which is what lets the single run open the following
 * level's label.
 */
package ci.petescape;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Every level is won from the level select within its budget, by the taps kept here. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public class LevelsTest {

	/** Per level, the blocks to throw in order, as { row, column }. */
	static final int[][][] TAPS = {
			{ { 5, 6 } }, // 1
			{ { 4, 0 } }, // 2
			{ { 6, 7 } }, // 3
			{ { 6, 7 } }, // 4
			{ { 4, 7 } }, // 5
			{ { 6, 6 } }, // 6
			{ { 6, 9 } }, // 7
			{ { 4, 1 } }, // 8
			{ { 6, 2 } }, // 9
			{ { 6, 3 } }, // 10
			{ { 6, 4 }, { 5, 3 } }, // 11
			{ { 5, 1 }, { 6, 5 } }, // 12
			{ { 6, 1 }, { 6, 1 } }, // 13
			{ { 5, 2 }, { 5, 1 } }, // 14
			{ { 6, 1 }, { 4, 4 } }, // 15
			{ { 6, 7 }, { 6, 6 } }, // 16
			{ { 5, 9 }, { 6, 9 } }, // 17
			{ { 6, 8 }, { 6, 6 } }, // 18
			{ { 3, 3 }, { 6, 8 } }, // 19
			{ { 6, 5 }, { 4, 0 }, { 6, 3 } }, // 20
			{ { 6, 1 }, { 6, 1 }, { 6, 2 } }, // 21
			{ { 6, 2 }, { 6, 3 }, { 6, 9 } }, // 22
			{ { 6, 1 }, { 6, 5 }, { 6, 4 } }, // 23
			{ { 5, 0 }, { 6, 3 }, { 6, 9 } }, // 24
			{ { 6, 2 }, { 4, 8 }, { 6, 1 } }, // 25
			{ { 6, 6 }, { 6, 4 }, { 6, 2 } }, // 26
			{ { 6, 9 }, { 6, 4 }, { 6, 2 } }, // 27
			{ { 6, 9 }, { 6, 5 }, { 6, 6 } }, // 28
			{ { 6, 2 }, { 6, 2 }, { 5, 9 } }, // 29
			{ { 6, 9 }, { 6, 3 }, { 4, 2 } }, // 30
			{ { 4, 7 }, { 6, 5 }, { 5, 2 }, { 4, 1 } }, // 31
			{ { 4, 5 }, { 6, 7 }, { 6, 4 }, { 6, 2 } }, // 32
			{ { 3, 2 }, { 5, 4 }, { 4, 6 }, { 5, 7 } }, // 33
			{ { 6, 6 }, { 4, 2 }, { 6, 4 }, { 6, 7 } }, // 34
			{ { 6, 0 }, { 6, 7 }, { 4, 5 }, { 6, 9 } }, // 35
			{ { 6, 2 }, { 6, 9 }, { 4, 7 }, { 6, 3 } }, // 36
			{ { 5, 1 }, { 6, 8 }, { 6, 1 }, { 6, 9 } }, // 37
			{ { 4, 6 }, { 6, 7 }, { 6, 4 }, { 6, 8 } }, // 38
			{ { 6, 7 }, { 5, 2 }, { 4, 6 }, { 4, 0 }, { 4, 9 }, { 6, 5 } }, // 39
			{ { 4, 4 }, { 6, 6 }, { 4, 2 }, { 5, 9 }, { 6, 9 }, { 6, 3 } }, // 40
	};

	/**
	 * Moves allowed per level, indexed by level number so entry 0 is unused: ten levels of 1, nine
	 * of 2, eleven of 3, eight of 4 and two of 6.
	 */
	static final int[] BUDGET = { 0, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 2, 2, 2, 2, 2, 2, 2, 2, 2, 3, 3, 3, 3, 3, 3, 3, 3,
			3, 3, 3, 4, 4, 4, 4, 4, 4, 4, 4, 6, 6 };

	@Test
	public void noTwoLevelsAreTheSameBoard() {
		// Each of the 780 pairs is compared once; the message names both levels counted from 1.
		for (int a = 0; a < 40; a++)
			for (int b = a + 1; b < 40; b++)
				assertFalse(a + 1 + " and " + (b + 1), Arrays.equals(Level_Matrix.LEVELS[a], Level_Matrix.LEVELS[b]));
	}

	@Test
	public void everyLevelIsWonWithinItsBudget() {
		// One host plays all 40 levels in turn and none is unlocked by hand, so opening each level
		// relies on the win before it.
		Host host = Host.start().toMainMenu();
		for (int level = 1; level <= 40; level++) {
			host.tap(0.5f, 0.5f); // Play
			host.chooseLevel(level);
			assertTrue("level " + level + " opens", GameCanvas.gameplay);
			int[][] taps = TAPS[level - 1];
			assertTrue(taps.length <= BUDGET[level]);
			for (int[] tap : taps) {
				host.tapCell(tap[0], tap[1]);
				host.settle();
			}
			host.frame();
			assertTrue("level " + level + " won", GameCanvas.winpage);
			assertEquals(level + 1, GameLabel.level);
			// Home leads back to the main menu, where the next loop taps Play.
			host.tap(0.33f, 0.7f); // Home
			assertTrue(GameCanvas.mainmenu);
		}
	}
}
