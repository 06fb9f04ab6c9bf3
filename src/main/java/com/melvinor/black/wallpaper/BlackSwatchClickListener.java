/*
 * Click handler for the grid's black button. Users without ad-free status go through
 * showInterstitialAndSet, and the rest get setWallpaperColor directly, both with BLACK and
 * #000000.
 */
package com.melvinor.black.wallpaper;

import android.view.View;

import com.melvinor.util.Utils;

class BlackSwatchClickListener implements View.OnClickListener {
    final ColorGridAdapter adapter;
    
    BlackSwatchClickListener(ColorGridAdapter adapter) {
    	super();
    	this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (!Utils.isAdFree(adapter.mainActivity.getApplicationContext())) {
            adapter.mainActivity.showInterstitialAndSet("BLACK", "#000000");
        } else {
        	adapter.mainActivity.setWallpaperColor("BLACK", "#000000");
        }
    }
}
