package com.melvinor.util;

import android.content.Context;
import android.support.v4.widget.DrawerLayout;
import android.util.AttributeSet;

/** The app's DrawerLayout, holding the content and the drawer menu. */
public class DrawerMenu extends DrawerLayout {

	public DrawerMenu(Context context, AttributeSet attrs) {

		super(context, attrs);
	}

	public void close() {

		closeDrawers();
	}
}
