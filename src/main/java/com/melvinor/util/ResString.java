package com.melvinor.util;

import com.melvinor.black.wallpaper.R;

/** The app's R.string ids that this package reads. */
final class ResString {

	static final int app_name = R.string.app_name;
}
