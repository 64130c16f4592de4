/*
 * Opens Help and then About from the main menu and checks the drawn frame by pixel colors rather
 * than by flags, then that back returns to the menu.
 */
package ci.petescape;

import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Help and About draw their background, yellow title and white text; back returns to the menu. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PagesTest {

	/**
	 * Scans every pixel of rows fromY*480 up to toY*480 across all 800 columns of the last frame,
	 * stopping at the first exact match; NATIVE graphics mode makes these pixels real.
	 */
	static boolean has(Host host, int color, float fromY, float toY) {
		for (int y = (int) (fromY * 480); y < toY * 480; y++)
			for (int x = 0; x < 800; x++)
				if (host.bitmap.getPixel(x, y) == color)
					return true;
		return false;
	}

	@Test
	public void helpAndAboutPages() {
		Host host = Host.start().toMainMenu();
		float[][] buttons = { { 0.38f, 0.625f }, { 0.5f, 0.72f } }; // Help, About
		for (float[] button : buttons) {
			host.tap(button[0], button[1]);
			host.frame();
			assertTrue(host.bitmap.getPixel(5, 470) == Color.rgb(0x10, 0x18, 0x30)); // abg
			assertTrue(has(host, Color.YELLOW, 0.05f, 0.2f)); // the title
			assertTrue(has(host, Color.WHITE, 0.25f, 0.6f)); // the text lines
			host.key(KeyEvent.KEYCODE_BACK);
			assertTrue(GameCanvas.mainmenu);
		}
	}
}
