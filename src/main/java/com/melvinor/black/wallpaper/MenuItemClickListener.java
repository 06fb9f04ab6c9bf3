/*
 * Handles a drawer menu pick by position. It closes the drawer, then builds a list of the
 * activity's menuItems (when not null) followed by PromoteActivity's promote list, and looks up
 * the chosen string. Two reserved strings open the wallpaper settings or a privacy-policy web
 * page, and any other string goes to Utils.handlePromoteClick.
 */
package com.melvinor.black.wallpaper;

import android.content.Intent;
import android.net.Uri;

import com.melvinor.util.OnMenuItemSelectedListener;
import com.melvinor.util.PromoteActivity;
import com.melvinor.util.Utils;

import java.util.ArrayList;
import java.util.List;

class MenuItemClickListener implements OnMenuItemSelectedListener {
    final MainActivity mainActivity;
    
	MenuItemClickListener(MainActivity activity) {
    	super();
    	mainActivity = activity;
    }
	
	@Override
	public void onMenuItemSelected(int position) {
		mainActivity.drawerMenu.close();
		
		// The list must follow the drawer's entry order, because position indexes into it; a
		// position past its end throws IndexOutOfBoundsException.
		List<String> appCatList = new ArrayList<String>();
    	if (mainActivity.menuItems != null) {
    		appCatList.addAll(mainActivity.menuItems);
    	}
    	appCatList.addAll(PromoteActivity.getPromoteList());
    	
    	String targetPackage = appCatList.get(position);
    	if (targetPackage.equalsIgnoreCase("custom.wp.settings")) {
    		mainActivity.showWallpaperSettings();
    	} else if (targetPackage.equalsIgnoreCase("melvinor.privacy.policy")) {
        	Intent intent =  new Intent(Intent.ACTION_VIEW);
        	intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        	intent.setData(Uri.parse("http://www.appmaker.example/contents/privacy_policy.html"));
        	mainActivity.startActivity(intent);
    	} else {
    		Utils.handlePromoteClick(mainActivity.getApplicationContext(), 7, targetPackage);
    	}
	}
	
}
