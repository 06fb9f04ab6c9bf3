package com.melvinor.black.wallpaper;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

/**
 * Audience Network counterpart of GridAdClosedListener. Dismissal clears isAdShowing and reloads;
 * other callbacks do nothing, so an error leaves the flag set.
 */
class GridInterstitialDismissListener implements InterstitialAdListener {
    final ColorGridAdapter adapter;
    
    GridInterstitialDismissListener(ColorGridAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public void onAdClicked(Ad arg0) {
    }

    @Override
    public void onAdLoaded(Ad arg0) {
    }

    @Override
    public void onError(Ad arg0, AdError arg1) {
    }

    @Override
    public void onInterstitialDismissed(Ad arg0) {
        MainActivity.isAdShowing = false;
        adapter.mainActivity.fbInterstitial.loadAd();
    }

    @Override
    public void onInterstitialDisplayed(Ad arg0) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
