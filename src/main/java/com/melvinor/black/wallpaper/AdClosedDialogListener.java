/*
 * Handles the close of a Google interstitial shown before a wallpaper change. It requests the next
 * interstitial, applies the color name and hex it was built with, then may offer the rating
 * dialog. The color is fixed at construction, so each pending choice needs its own instance.
 */
package com.melvinor.black.wallpaper;

import com.melvinor.util.Utils;
import com.google.android.gms.ads.AdListener;

class AdClosedDialogListener extends AdListener {
    final MainActivity mainActivity;
    private final String colorName;
    private final String colorHex;
    
    AdClosedDialogListener(MainActivity activity, String colorName, String colorHex) {
        super();
        mainActivity = activity;
        this.colorName = colorName;
        this.colorHex = colorHex;
    }
    
    @Override
    public void onAdClosed() {
        mainActivity.loadGoogleInterstitial();
        mainActivity.setWallpaperColor(colorName, colorHex);
        
        // Show rating dialog
        if (!Utils.isRated(mainActivity.getApplicationContext())) {
            if (Utils.shouldTrigger(mainActivity.getApplicationContext(), "SHOW_DIALOG", 10)) {
                mainActivity.showRateDialog();
            }
        }
    }

}
