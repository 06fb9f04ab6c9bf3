/*
 * When a Google interstitial shown from grid scrolling closes, this clears the shared isAdShowing
 * flag so another ad can show. It then requests the next interstitial.
 */
package com.melvinor.black.wallpaper;

import com.google.android.gms.ads.AdListener;

class GridAdClosedListener extends AdListener {
    final ColorGridAdapter adapter;
    
    GridAdClosedListener(ColorGridAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public void onAdClosed() {
        MainActivity.isAdShowing = false;
        adapter.mainActivity.loadGoogleInterstitial();
    }
}
