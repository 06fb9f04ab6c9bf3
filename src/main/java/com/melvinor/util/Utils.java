package com.melvinor.util;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;

public class Utils {

	/** The app's preferences file, the one MenuAdapter.unlockPremium writes. */
	public static SharedPreferences getPrefs(Context context) {

		return context.getSharedPreferences(context.getPackageName() + "_PREF", Context.MODE_PRIVATE);
	}

	public static boolean isRated(Context context) {

		return getPrefs(context).getBoolean("IS_RATED", false);
	}

	public static boolean isAdFree(Context context) {

		return AppConfig.isPremium(context) || AppConfig.isPaidApp(context);
	}

	/** Counts the calls made under key; true on every n-th one. */
	public static boolean shouldTrigger(Context context, String key, int n) {

		SharedPreferences pref = getPrefs(context);
		int count = pref.getInt(key, 0) + 1;
		pref.edit().putInt(key, count).commit();
		return count % n == 0;
	}

	/** Black or white, whichever reads better on the given colour. */
	public static int getContrastColor(int color) {

		double luminance = 0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color);
		return luminance > 127.5 ? Color.BLACK : Color.WHITE;
	}

	/** Starts the promoted app when it is installed, else opens its store page; source tags the caller. */
	public static void handlePromoteClick(Context context, int source, String packageName) {

		Intent launch = context.getPackageManager().getLaunchIntentForPackage(packageName);
		if (launch == null) {

			openStorePage(context, packageName);
			return;
		}
		launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(launch);
	}

	public static void openStorePage(Context context, String packageName) {

		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}
