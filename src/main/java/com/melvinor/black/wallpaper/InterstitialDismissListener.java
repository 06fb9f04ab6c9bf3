/*
 * Facebook interstitial callback whose dismissal reloads the interstitial, applies the stored
 * color name and hex, and may offer the rating dialog. Its click, load, error, display and
 * impression callbacks do nothing.
 */
package com.melvinor.black.wallpaper;

import com.melvinor.util.Utils;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class InterstitialDismissListener implements InterstitialAdListener {
    final MainActivity mainActivity;
    private final String colorName;
    private final String colorHex;
    
    InterstitialDismissListener(MainActivity activity, String colorName, String colorHex) {
        super();
        mainActivity = activity;
        this.colorName = colorName;
        this.colorHex = colorHex;
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
    }

    /**
     * An error reported here gets no handling, so the color change happens only through
     * onInterstitialDismissed.
     */
    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        mainActivity.fbInterstitial.loadAd();
        mainActivity.setWallpaperColor(colorName, colorHex);
        
        // Show rating dialog
        if (!Utils.isRated(mainActivity.getApplicationContext())) {
            if (Utils.shouldTrigger(mainActivity.getApplicationContext(), "SHOW_DIALOG", 10)) {
                mainActivity.showRateDialog();
            }
        }
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
