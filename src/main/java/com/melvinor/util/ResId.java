package com.melvinor.util;

import com.melvinor.black.wallpaper.R;

/** The app's R.id ids that this package reads. */
final class ResId {

	static final int action_buy = R.id.action_buy;
	static final int row_title = R.id.row_title;
	static final int row_icon = R.id.row_icon;
	static final int header_icon = R.id.header_icon;
	static final int header_app_name = R.id.header_app_name;
	static final int header_subtitle = R.id.header_subtitle;
}
