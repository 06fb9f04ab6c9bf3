/*
 * Facebook interstitial callback for ads shown from grid scrolling. Only the dismiss callback
 * acts; the others are empty.
 */
package com.melvinor.black.wallpaper;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class GridInterstitialDismissListener implements InterstitialAdListener {
    final ColorGridAdapter adapter;
    
    GridInterstitialDismissListener(ColorGridAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Clearing isAdShowing lets a later row show another ad, and the reload readies
        // fbInterstitial for the next 100th row.
        MainActivity.isAdShowing = false;
        adapter.mainActivity.fbInterstitial.loadAd();
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
