/*
 * Drives the game through Host as a player would: most tests reset the static screen flags, wait
 * out the splash, then tap at fractions of the 800 by 480 screen and read the game's static fields
 * to see which screen is up and how the board changed. Host draws a frame after every touch or
 * key, so each assert sees the state after the game handled it. Higher levels are reached by
 * raising MainActivity's two level fields before Play, and board() gives the expected starting
 * layout.
 */
package ci.petescape;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import utility.Defaultdata;

/** One test a job of shared/JOBS.md, played through MainActivity as the host runs it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public class JobsTest {

	/**
	 * Level_Matrix.Level fills Level_Array; each of its 7 rows is cloned so the snapshot stays
	 * fixed whatever later writes reach Level_Array.
	 */
	static int[][] board(int level) {
		Level_Matrix.Level(level);
		int[][] copy = new int[7][];
		for (int i = 0; i < 7; i++)
			copy[i] = Level_Matrix.Level_Array[i].clone();
		return copy;
	}

	@Test
	public void mainMenuButtons() {
		Host host = Host.start().toMainMenu();
		host.tap(0.05f, 0.05f); // no button
		assertTrue(GameCanvas.mainmenu);
		// Down and up go in as separate touches, each with its own frame, so the pressed state is
		// seen alone: framecount is 1 after the down and 0 again once the up opens the level
		// select.
		host.touch(MotionEvent.ACTION_DOWN, 0.5f, 0.5f);
		assertEquals(1, MainMenu.framecount); // pressed frame, still on the menu
		assertTrue(GameCanvas.mainmenu);
		host.touch(MotionEvent.ACTION_UP, 0.5f, 0.5f);
		assertTrue(GameCanvas.gamelabel);
		assertEquals(0, MainMenu.framecount);
		host.key(KeyEvent.KEYCODE_BACK);
		host.tap(0.38f, 0.625f);
		assertTrue(GameCanvas.helppage);
		host.key(KeyEvent.KEYCODE_BACK);
		host.tap(0.5f, 0.72f);
		assertTrue(GameCanvas.aboutpage);
		host.key(KeyEvent.KEYCODE_BACK);
		// More opens no screen: it starts an ACTION_VIEW intent for Defaultdata.defaultUrl and the
		// main menu stays up.
		host.tap(0.6f, 0.583f);
		Intent more = shadowOf(host.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, more.getAction());
		assertEquals(Defaultdata.defaultUrl, more.getDataString());
		assertTrue(GameCanvas.mainmenu);
	}

	@Test
	public void levelSelectPagesAndLocks() {
		Host host = Host.start().toMainMenu();
		host.tap(0.5f, 0.5f);
		host.tap(0.1f, 0.57f); // left arrow wraps from the first page to the last
		// Page 3 as the wrap target means four pages, flags 0 to 3.
		assertEquals(3, GameLabel.flag);
		host.tap(0.95f, 0.57f); // right arrow wraps back
		assertEquals(0, GameLabel.flag);
		host.tap(0.95f, 0.57f);
		assertEquals(1, GameLabel.flag);
		// Back on page 0, chooseLevel turns no pages; after Host.start currentLevel is 1, so level
		// 2's label is locked.
		host.tap(0.1f, 0.57f);
		host.chooseLevel(2); // locked
		assertTrue(GameCanvas.gamelabel);
		host.chooseLevel(1);
		assertTrue(GameCanvas.gameplay);
		assertEquals(1, GamePlay.level);
		assertArrayEquals(board(1), GamePlay.Game_Array);
	}

	@Test
	public void throwsFallsAndExplosions() throws Exception {
		Host host = Host.start().toMainMenu();
		// Both level fields are raised first so level 20's label is open at the select.
		MainActivity.currentLevel = MainActivity.MainLevel = 20;
		host.startLevel(20);
		host.tapCell(5, 0); // column 0 holds 3,1,3,3 from row 3 down
		assertTrue(Host.sounds().wasResourcePlayed(R.raw.tap));
		host.tapCell(6, 1); // while the first block flies
		host.settle();
		// Host.resetGame leaves move3 at 3; 2 means one throw counted and the tap made while the
		// first block flew was not taken.
		assertEquals(2, GamePlay.move3);
		// The tapped 3 at row 5 leaves and the 3 and 1 above drop one row each, emptying row 3;
		// Math.max counts any negative cell as empty.
		int[][] after = board(20);
		after[3][0] = 0;
		after[4][0] = 3;
		after[5][0] = 1;
		for (int r = 0; r < 7; r++)
			for (int c = 0; c < 14; c++)
				assertEquals(after[r][c], Math.max(0, GamePlay.Game_Array[r][c]));

		host.tapCell(0, 0); // empty cell
		host.settle();
		// Tapping an empty cell spends no move.
		assertEquals(2, GamePlay.move3);
		host.key(KeyEvent.KEYCODE_BACK);
		MainActivity.currentLevel = MainActivity.MainLevel = 11;
		host.startLevel(11);
		host.tapCell(6, 4); // the 3 above falls in: row 6 reads 3 3 3 and explodes
		host.settle();
		// After the run clears, column 3 sits one row lower, and row 6 cells 4 and 5 and row 2 of
		// column 3 hold 0 or less.
		assertEquals(3, GamePlay.Game_Array[6][3]); // column 3 fell one row
		assertEquals(2, GamePlay.Game_Array[5][3]);
		assertTrue(GamePlay.Game_Array[2][3] <= 0);
		assertTrue(GamePlay.Game_Array[6][4] <= 0 && GamePlay.Game_Array[6][5] <= 0);
		assertEquals(1, GamePlay.move2);

		host.key(KeyEvent.KEYCODE_BACK);
		MainActivity.currentLevel = MainActivity.MainLevel = 6;
		host.startLevel(6);
		host.tapCell(6, 10); // a block, but not in the ten columns that play
		host.settle();
		// An ignored tap spends no move and changes no cell.
		assertEquals(1, GamePlay.move1);
		assertArrayEquals(board(6), GamePlay.Game_Array);
	}

	@Test
	public void winPageNextAndUnlocking() throws Exception {
		Host host = Host.start().toMainMenu();
		host.startLevel(1);
		host.tapCell(5, 6);
		host.settle();
		assertTrue(GameCanvas.winpage);
		assertTrue(Host.sounds().wasResourcePlayed(R.raw.win));
		// Winning level 1 raises GameLabel.level to 2, opening level 2.
		assertEquals(2, GameLabel.level);
		host.tap(0.61f, 0.7f); // Next
		assertTrue(GameCanvas.gameplay);
		assertEquals(2, GamePlay.level);
		assertArrayEquals(board(2), GamePlay.Game_Array);
		// Next plays level 2 without raising GameLabel.level again.
		assertEquals(2, GameLabel.level);

		host.key(KeyEvent.KEYCODE_BACK);
		MainActivity.currentLevel = MainActivity.MainLevel = 40;
		host.startLevel(40);
		for (int[] tap : LevelsTest.TAPS[39]) {
			host.tapCell(tap[0], tap[1]);
			host.settle();
		}
		assertTrue(GameCanvas.winpage);
		// Winning the last level still raises GameLabel.level, to 41.
		assertEquals(41, GameLabel.level);
		host.tap(0.61f, 0.7f); // no Next after the last level
		assertTrue(GameCanvas.winpage);
		host.tap(0.33f, 0.7f); // Home
		host.startLevel(1); // a replay unlocks nothing
		host.tapCell(5, 6);
		host.settle();
		assertTrue(GameCanvas.winpage);
		// A win below the highest open level leaves GameLabel.level unchanged.
		assertEquals(41, GameLabel.level);
	}

	@Test
	public void losePageRetryAndHome() throws Exception {
		Host host = Host.start().toMainMenu();
		host.startLevel(1);
		host.tapCell(6, 6); // the wrong block: nothing lines up
		for (int i = 0; i < 20; i++)
			host.frame();
		assertTrue(GameCanvas.gameplay); // not while the block still flies
		// settle runs frames until none moves; only then does the lose page show.
		host.settle();
		assertTrue(GameCanvas.losepage);
		assertTrue(Host.sounds().wasResourcePlayed(R.raw.lose));
		host.tap(0.61f, 0.7f); // Retry
		assertTrue(GameCanvas.gameplay);
		// Retry (same spot as Next) restores the move count and the stored board.
		assertEquals(1, GamePlay.move1);
		assertArrayEquals(board(1), GamePlay.Game_Array);
		host.tapCell(5, 6); // the same level, won afresh
		host.settle();
		assertTrue(GameCanvas.winpage);
		host.tap(0.33f, 0.7f);
		host.startLevel(2);
		host.tapCell(6, 0);
		host.settle();
		assertTrue(GameCanvas.losepage);
		host.tap(0.33f, 0.7f); // Home
		assertTrue(GameCanvas.mainmenu);
	}

	@Test
	public void backKeyFromEveryScreen() {
		Host host = Host.start().toMainMenu();
		// Back on the main menu raises an exit dialog; its negative button dismisses it and the
		// menu stays.
		host.key(KeyEvent.KEYCODE_BACK);
		AlertDialog exit = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertTrue(exit.isShowing());
		assertEquals("Yes", exit.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		assertEquals("Rate It", exit.getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());
		exit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertFalse(exit.isShowing());
		assertTrue(GameCanvas.mainmenu);

		host.tap(0.5f, 0.5f);
		host.key(KeyEvent.KEYCODE_BACK);
		assertTrue(GameCanvas.mainmenu);
		host.startLevel(1);
		host.tapCell(6, 6);
		host.key(KeyEvent.KEYCODE_BACK); // mid-throw: the moves are reset
		assertTrue(GameCanvas.mainmenu);
		assertEquals(0, GamePlay.move);
		assertEquals(1, GamePlay.move1);
		host.startLevel(1); // and the level plays afresh
		host.tapCell(5, 6);
		host.settle();
		assertTrue(GameCanvas.winpage);
		// From the win and lose pages, back goes to the level select, not the menu.
		host.key(KeyEvent.KEYCODE_BACK);
		assertTrue(GameCanvas.gamelabel);
		host.chooseLevel(1);
		host.tapCell(6, 6);
		host.settle();
		assertTrue(GameCanvas.losepage);
		host.key(KeyEvent.KEYCODE_BACK);
		assertTrue(GameCanvas.gamelabel);
	}

	@Test
	public void volumeKeysMoveTheMusicStream() {
		Host host = Host.start();
		AudioManager audio = (AudioManager) host.activity.getSystemService(Context.AUDIO_SERVICE);
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
		// The keys are sent during the splash; each moves STREAM_MUSIC, the stream SoundManager
		// plays through, by one step: 5 to 6, then down twice to 4.
		host.key(KeyEvent.KEYCODE_VOLUME_UP);
		assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		host.key(KeyEvent.KEYCODE_VOLUME_DOWN);
		host.key(KeyEvent.KEYCODE_VOLUME_DOWN);
		assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
	}

	@Test
	public void progressKeptAcrossARestart() {
		Host host = Host.start().toMainMenu();
		host.startLevel(1);
		host.tapCell(5, 6);
		host.settle();
		// Tearing the activity down stores the unlocked level as the string "2" under currentLevel
		// in its private preferences.
		host.controller.pause().stop().destroy();
		assertEquals("2", host.activity.getPreferences(Context.MODE_PRIVATE).getString("currentLevel", null));

		Host.resetGame(); // a new process
		// Setup reads the stored level back, so level 2 opens without being raised by hand.
		Host again = new Host(Robolectric.buildActivity(MainActivity.class).setup());
		assertEquals(2, MainActivity.currentLevel);
		again.toMainMenu();
		again.startLevel(2);
		assertTrue(GameCanvas.gameplay);
		assertEquals(2, GamePlay.level);
	}

	@Test
	public void adBannersFollowTheScreen() {
		Host host = Host.start().toMainMenu();
		// Child 0 is the GameCanvas; AdService adds the top banner, then the bottom one.
		View top = host.activity.rl.getChildAt(1), bottom = host.activity.rl.getChildAt(2);
		assertEquals(View.GONE, top.getVisibility());
		assertEquals(View.VISIBLE, bottom.getVisibility());
		host.startLevel(1);
		// AdService posts a visibility change to the UI thread and Host.frame idles the main
		// looper after each draw, so a frame drawn in gameplay lets the change land.
		host.frame();
		assertEquals(View.VISIBLE, top.getVisibility());
		assertEquals(View.GONE, bottom.getVisibility());
	}
}
