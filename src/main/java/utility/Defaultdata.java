package utility;

import android.content.Context;

/**
 * Links and ids the game hands to the store and the ad service.
 */
public class Defaultdata {

	/** Client id handed to AdService; the stand-in in stubs/ keeps no network and ignores it. */
	public static String cid = "petescape";

	/** The exit dialog's Rate It link; store() points it at this app's own store page. */
	public static String RateUrl;

	/** The main menu's More link: the maker's page in the store. */
	public static String defaultUrl = "market://search?q=pub:Conquerors+India";

	public static void store(Context context) {
		RateUrl = "market://details?id=" + context.getPackageName();
	}
}
