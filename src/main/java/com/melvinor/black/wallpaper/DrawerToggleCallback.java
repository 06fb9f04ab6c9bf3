/*
 * Drawer toggle that ties the drawer layout and toolbar to the given activity through
 * ActionBarDrawerToggle. Both the open and close overrides only call super, so it behaves like the
 * base toggle. openRes and closeRes are the string resources the base class takes.
 */
package com.melvinor.black.wallpaper;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.View;

class DrawerToggleCallback extends ActionBarDrawerToggle {
	final MainActivity mainActivity;

	DrawerToggleCallback(MainActivity mainActivity, Activity activity,
			DrawerLayout dl, Toolbar toolbar, int openRes, int closeRes) {
		super(activity, dl, toolbar, openRes, closeRes);
		this.mainActivity = mainActivity;
	}

	@Override
    public void onDrawerOpened(View drawerView) {
        super.onDrawerOpened(drawerView);
    }
	
	@Override
	public void onDrawerClosed(View drawerView) {
	    super.onDrawerClosed(drawerView);
	}
}
