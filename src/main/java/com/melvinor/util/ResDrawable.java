package com.melvinor.util;

import com.melvinor.black.wallpaper.R;

/** The app's R.drawable ids that this package reads. */
final class ResDrawable {

	static final int ic_launcher = R.drawable.ic_launcher;
	static final int ic_share = R.drawable.ic_share;
	static final int ic_star = R.drawable.ic_star;
	static final int ic_update = R.drawable.ic_update;
	static final int ic_google_play = R.drawable.ic_google_play;
	static final int ic_facebook = R.drawable.ic_facebook;
	static final int ic_donate = R.drawable.ic_donate;
	static final int ic_buy = R.drawable.ic_buy;
	static final int ic_menu_red = R.drawable.ic_menu_red;
	static final int ic_app_white = R.drawable.ic_app_white;
	static final int ic_app_gray = R.drawable.ic_app_gray;
}
