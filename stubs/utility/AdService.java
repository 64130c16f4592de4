package utility;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * STAND-IN for the ad network's banner service, which this project cannot ship: no network, no
 * ads. It places two empty banner views, top and bottom, in the given layout and shows or hides
 * them as the game asks for each screen. The client id and the other settings that the real
 * service would send to the network are taken and ignored.
 */
public class AdService {

	private Activity activity;
	private View topBanner, bottomBanner;

	public void addView(Activity activity, RelativeLayout layout, boolean top, boolean bottom,
			String clientId, int adId, boolean testMode) {
		this.activity = activity;
		int bannerHeight = (int) (50 * activity.getResources().getDisplayMetrics().density);
		topBanner = banner(layout, RelativeLayout.ALIGN_PARENT_TOP, bannerHeight, top);
		bottomBanner = banner(layout, RelativeLayout.ALIGN_PARENT_BOTTOM, bannerHeight, bottom);
	}

	private View banner(RelativeLayout layout, int rule, int bannerHeight, boolean shown) {
		View view = new View(activity);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, bannerHeight);
		params.addRule(rule);
		view.setVisibility(shown ? View.VISIBLE : View.GONE);
		layout.addView(view, params);
		return view;
	}

	public void isTopAdVisible(boolean visible) {
		show(topBanner, visible);
	}

	public void isBottomAdVisible(boolean visible) {
		show(bottomBanner, visible);
	}

	// The game calls this from its draw thread on every frame, so only a change is posted to the
	// UI thread.
	private void show(final View banner, boolean visible) {
		final int visibility = visible ? View.VISIBLE : View.GONE;
		if (banner.getVisibility() == visibility)
			return;
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				banner.setVisibility(visibility);
			}
		});
	}
}
