/*
 * Holds app-wide static state: on/off switches, the custom drawer titles and icons, and the
 * paid-build and premium checks that Utils.isAdFree combines. It also shows messages as Snackbars
 * anchored on the activity's content view.
 */
package com.melvinor.util;

import android.app.Activity;
import android.content.Context;
import android.support.design.widget.Snackbar;
import android.view.View;

import java.util.List;

/** What the drawer offers; the app fills the custom entries before it builds the MenuAdapter. */
public class AppConfig {

	public static boolean hideBranding = false;
	public static boolean removeAdsEnabled = true;
	public static boolean donationEnabled = true;
	public static boolean rateEnabled = true;
	public static boolean updateCheckEnabled = true;
	public static boolean otherAppsEnabled = true;
	public static boolean facebookEnabled = true;
	public static boolean promoteAppsEnabled = true;

	/**
	 * Both lists are null until the app assigns them, and they pair up by index.
	 */
	public static List<String> customMenuTitles;
	public static List<Integer> customMenuIcons;

	/** Only a paid build, whose package ends in ".paid", is paid for. */
	public static boolean isPaidApp(Context context) {

		return context.getPackageName().endsWith(".paid");
	}

	public static boolean isPremium(Context context) {

		// Reads IS_PREMIUM from the file that Utils.getPrefs opens and returns false when it was
		// never written.
		return Utils.getPrefs(context).getBoolean("IS_PREMIUM", false);
	}

	public static void showFeedBack(Activity activity, String message) {

		// LENGTH_LONG lets the bar disappear on its own after a few seconds.
		Snackbar.make(activity.findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG).show();
	}

	public static void showSuccessFeedBack(Activity activity, String message, int backgroundColor,
			int actionColor, String action, View.OnClickListener listener) {

		// LENGTH_INDEFINITE keeps the bar up until its action is tapped or it is dismissed, so the
		// user has to notice it.
		Snackbar bar = Snackbar.make(activity.findViewById(android.R.id.content), message, Snackbar.LENGTH_INDEFINITE);
		bar.setAction(action, listener).setActionTextColor(actionColor);
		// The colour is applied to the bar's own view, replacing its default background.
		bar.getView().setBackgroundColor(backgroundColor);
		bar.show();
	}
}
