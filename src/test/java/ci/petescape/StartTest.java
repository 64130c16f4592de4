package ci.petescape;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import utility.Defaultdata;

/** The host starts the game: the conq splash shows first, the main menu once its time is up. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

	@Test
	public void splashThenMainMenu() throws Exception {
		Host host = Host.start();
		assertEquals(800f, GameCanvas.width, 0f);
		assertEquals("market://details?id=ci.petescape", Defaultdata.RateUrl);
		host.frame();
		assertTrue(GameCanvas.Splash_Screen);
		assertEquals(Color.rgb(0x8b, 0x1a, 0x1a), host.bitmap.getPixel(10, 10)); // the conq logo
		host.toMainMenu();
		assertFalse(GameCanvas.Splash_Screen);
		assertTrue(GameCanvas.mainmenu);
		assertEquals(Color.rgb(0x1b, 0x4f, 0x5a), host.bitmap.getPixel(10, 10)); // the menu background
	}
}
