/*
 * Hosts the game in a full-screen activity that keeps the screen on. It loads the layout, restores
 * saved level progress and attaches an ad view to the layout's RelativeLayout. Progress lives in
 * two static ints, saved to the activity's private preferences on every pause and read back on
 * every resume. The back key steps out of whichever screen the GameCanvas flags mark as active,
 * and on the main menu it asks whether to exit. The volume keys drive the music stream.
 */
package ci.petescape;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import utility.AdService;
import utility.Defaultdata;

public class MainActivity extends Activity {

	/**
	 * Both level fields are static, so other classes in the package can read them; saveState keeps
	 * the larger of the two.
	 */
	static int MainLevel = 0;
	static int currentLevel = 1;
	public static Context mycontext;
	private String UserAgent;
	public static AdService adservice;
	AudioManager audio;
	RelativeLayout rl;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.activity_main);
		getState();
		Defaultdata.store(getApplicationContext());
		audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		rl =  (RelativeLayout) findViewById(R.id.rl);
		adservice =  new AdService();
		adservice.addView(this,rl,true,true,Defaultdata.cid,134,true);
	}

	public void getState() {
		SharedPreferences pref = getPreferences(MODE_PRIVATE);
		// Levels are stored as strings and parsed back. When the key is absent, both fields keep
		// their current values, which are 0 and 1 at first launch.
		if (pref.contains("currentLevel")) {
			MainLevel = Integer.parseInt(pref.getString("currentLevel", null));
			currentLevel = Integer.parseInt(pref.getString("currentLevel", null));

		}

	}

	public void saveState() {
		SharedPreferences pref = getPreferences(MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		// The stored level never drops below either field: currentLevel 5 with MainLevel 3 stores
		// "5", and currentLevel 2 with MainLevel 4 stores "4". commit writes synchronously before
		// it returns.
		if (currentLevel > MainLevel) {

			editor.putString("currentLevel", String.valueOf(currentLevel));
			editor.commit();
		} else {
			editor.putString("currentLevel", String.valueOf(MainLevel));
			editor.commit();
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A repeat count of 0 means only the first press of a held back key acts, so holding the
		// key does not step through several screens.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
			// The screen flags are tested in this order, and only the first one found true is
			// handled.
			if (GameCanvas.mainmenu) {

				AlertDialog.Builder alert = new AlertDialog.Builder(this);

				alert.setTitle("Do you want to Exit Game?");

				alert.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int whichButton) {
						// Progress is saved first because System.exit ends the process at once.
						saveState();
						System.exit(0);
					}
				});

				alert.setNeutralButton(R.string.RateIt, new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int whichButton) {
						Intent viewIntent = new Intent("android.intent.action.VIEW", Uri.parse(Defaultdata.RateUrl));
						startActivity(viewIntent);
						saveState();
						MainActivity.this.finish();
						System.exit(0);

					}

				});
				alert.setNegativeButton("No", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int whichButton) {
						dialog.cancel();

					}
				});
				alert.show();
			} else if (GameCanvas.gamelabel) {
				GameCanvas.gamelabel = false;
				GameCanvas.mainmenu = true;
				GamePlay.move = 0;
				GamePlay.move1 = 1;
				GamePlay.move2 = 2;
				GamePlay.move3 = 3;
				GamePlay.move4 = 4;
				GamePlay.move6 = 6;

			} else if (GameCanvas.gameplay) {
				GameCanvas.gameplay = false;
				GameCanvas.mainmenu = true;
				GamePlay.selected = false;
				GamePlay.isShift = false;
				GamePlay.ballthrow1 = false;
				GamePlay.move = 0;
				GamePlay.move1 = 1;
				GamePlay.move2 = 2;
				GamePlay.move3 = 3;
				GamePlay.move4 = 4;
				GamePlay.move6 = 6;

			} else if (GameCanvas.winpage) {
				GamePlay.clear();
				GameCanvas.winpage = false;
				GameCanvas.gamelabel = true;
				GamePlay.selected = false;
				GamePlay.isShift = false;
				GamePlay.ballthrow1 = false;
				GamePlay.move = 0;
				GamePlay.move1 = 1;
				GamePlay.move2 = 2;
				GamePlay.move3 = 3;
				GamePlay.move4 = 4;
				GamePlay.move6 = 6;
			} else if (GameCanvas.losepage) {
				GamePlay.clear();
				GameCanvas.losepage = false;
				GameCanvas.gamelabel = true;
				GamePlay.selected = false;
				GamePlay.isShift = false;
				GamePlay.ballthrow1 = false;
				GamePlay.move = 0;
				GamePlay.move1 = 1;
				GamePlay.move2 = 2;
				GamePlay.move3 = 3;
				GamePlay.move4 = 4;
				GamePlay.move6 = 6;
			} else if (GameCanvas.helppage) {
				GameCanvas.helppage = false;
				GameCanvas.mainmenu = true;
			} else if (GameCanvas.aboutpage) {
				GameCanvas.aboutpage = false;
				GameCanvas.mainmenu = true;
			}

		} else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
			// Raise volume...
			audio.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
		} else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
			// Lower volume...
			audio.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
		}

		// Returning true for every key consumes it, so the system never runs its default back
		// action of closing the activity.
		return true;
	}

	@Override
	protected void onResume() {
		super.onResume();
		getState();
	}

	@Override
	protected void onPause() {
		super.onPause();
		saveState();
	}

}
