/*
 * Click handler for the left swatch of a grid row, holding that swatch's name and hex string.
 * Without ad-free status the change goes through showInterstitialAndSet; otherwise
 * setWallpaperColor applies it at once.
 */
package com.melvinor.black.wallpaper;

import android.view.View;

import com.melvinor.util.Utils;

class LeftColorClickListener implements View.OnClickListener {
    final ColorGridAdapter adapter;
    private final String colorName;
    private final String colorHex;
    
    LeftColorClickListener(ColorGridAdapter adapter, String colorName, String colorHex) {
    	super();
    	this.adapter = adapter;
    	this.colorName = colorName;
    	this.colorHex = colorHex;
    }
    
    @Override
    public void onClick(View v) {
        if (!Utils.isAdFree(adapter.mainActivity.getApplicationContext())) {
            adapter.mainActivity.showInterstitialAndSet(colorName, colorHex);
        } else {
        	adapter.mainActivity.setWallpaperColor(colorName, colorHex);
        }
    }
}
