package ci.petescape;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.media.SoundPool;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSoundPool;

import utility.SoundManager;

/**
 * Plays the game as its host does: MainActivity under Robolectric, one onDraw of the GameCanvas a
 * frame, touches through dispatchTouchEvent. The game keeps its screens in static fields, which
 * outlive an activity inside one test JVM, so start() puts them back as a new process has them.
 */
class Host {
	final ActivityController<MainActivity> controller;
	final MainActivity activity;
	final GameCanvas view;
	Bitmap bitmap;

	Host(ActivityController<MainActivity> controller) {
		this.controller = controller;
		activity = controller.get();
		view = (GameCanvas) activity.rl.getChildAt(0);
	}

	static Host start() {
		Host host = new Host(Robolectric.buildActivity(MainActivity.class).setup());
		resetGame();
		return host;
	}

	static void resetGame() {
		GameCanvas.Splash_Screen = true;
		GameCanvas.mainmenu = GameCanvas.gamelabel = GameCanvas.gameplay = false;
		GameCanvas.winpage = GameCanvas.losepage = GameCanvas.helppage = GameCanvas.aboutpage = false;
		MainActivity.MainLevel = 0;
		MainActivity.currentLevel = 1;
		GameLabel.level = 1;
		GameLabel.flag = 0;
		GamePlay.level = 0;
		GamePlay.selected = GamePlay.isShift = GamePlay.ballthrow = GamePlay.ballthrow1 = false;
		GamePlay.moveone = GamePlay.down = false;
		GamePlay.yp = GameCanvas.height * 0.05f;
		GamePlay.move = 0;
		GamePlay.move1 = 1;
		GamePlay.move2 = 2;
		GamePlay.move3 = 3;
		GamePlay.move4 = 4;
		GamePlay.move6 = 6;
		SlideObj.Noelement4slide = false;
		Explode.Noelement4explode = false;
		Explode.temp1 = 0;
		GamePlay.clear();
		for (int[] row : GamePlay.local)
			java.util.Arrays.fill(row, 0);
	}

	void frame() {
		bitmap = Bitmap.createBitmap((int) GameCanvas.width, (int) GameCanvas.height, Bitmap.Config.ARGB_8888);
		view.onDraw(new Canvas(bitmap));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** A key pressed on the activity, then a frame. */
	void key(int keyCode) {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		frame();
	}

	/** The SoundPool that SoundManager plays through, as Robolectric records it. */
	static ShadowSoundPool sounds() throws ReflectiveOperationException {
		java.lang.reflect.Field pool = SoundManager.class.getDeclaredField("soundPool");
		pool.setAccessible(true);
		return shadowOf((SoundPool) pool.get(null));
	}

	/** From the main menu: Play, then the label of level l. */
	void startLevel(int l) {
		tap(0.5f, 0.5f);
		chooseLevel(l);
		frame();
	}

	/** Draws frames until the splash time has passed and the main menu shows. */
	Host toMainMenu() {
		frame();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
		frame();
		frame();
		return this;
	}

	/** A finger put down and lifted at (fx*width, fy*height). */
	void tap(float fx, float fy) {
		touch(MotionEvent.ACTION_DOWN, fx, fy);
		touch(MotionEvent.ACTION_UP, fx, fy);
	}

	void touch(int action, float fx, float fy) {
		long t = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(t, t, action, fx * GameCanvas.width, fy * GameCanvas.height, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
		frame();
	}

	/** On the level select: turns to the page of level l and taps its label. */
	void chooseLevel(int l) {
		while (GameLabel.flag != (l - 1) / 10)
			tap(0.95f, 0.57f);
		int cell = (l - 1) % 10;
		tap(0.2f + 0.16f * (cell % 5), 0.425f + 0.27f * (cell / 5));
	}

	/** Taps the block in row r, column c of the board. */
	void tapCell(int r, int c) {
		tap((c + 0.5f) / 14f, 0.05f + (r + 0.5f) / 8f);
	}

	/** Draws frames until one is drawn with nothing flying or sliding; at most 2000 frames. */
	void settle() {
		for (int i = 0; i < 2000 && GameCanvas.gameplay; i++) {
			boolean moving = GamePlay.selected || GamePlay.isShift || GamePlay.ballthrow || GamePlay.ballthrow1
					|| GamePlay.moveone;
			frame();
			if (!moving)
				return;
		}
	}
}
