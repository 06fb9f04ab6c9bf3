package com.melvinor.util;

import com.melvinor.black.wallpaper.R;

/** The app's R.layout ids that this package reads. */
final class ResLayout {

	static final int item_row = R.layout.item_row;
	static final int header = R.layout.header;
}
