package utility;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.SparseIntArray;

import ci.petescape.R;

/**
 * Plays the game's short sounds through one SoundPool: index 2 for taps, throws and explosions, 3
 * for a win and 4 for a loss.
 */
public class SoundManager {

	private static SoundManager instance;
	private static SoundPool soundPool;
	private static SparseIntArray soundIds;
	private static Context context;

	public static synchronized SoundManager getInstance() {
		if (instance == null)
			instance = new SoundManager();
		return instance;
	}

	public static void initSounds(Context theContext) {
		context = theContext;
		soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
		soundIds = new SparseIntArray();
	}

	public static void loadSounds() {
		soundIds.put(2, soundPool.load(context, R.raw.tap, 1));
		soundIds.put(3, soundPool.load(context, R.raw.win, 1));
		soundIds.put(4, soundPool.load(context, R.raw.lose, 1));
	}

	public static void playSound(int index, float rate) {
		soundPool.play(soundIds.get(index), 1f, 1f, 1, 0, rate);
	}
}
