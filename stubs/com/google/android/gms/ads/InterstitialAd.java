/*
 * Stand-in for the Google Mobile Ads SDK (no network): an interstitial whose load serves a
 * placeholder and whose show() opens it; its close button calls the listener set at that time.
 */
package com.google.android.gms.ads;

import android.content.Context;

import placeholder.PlaceholderAd;

public class InterstitialAd {

    private final Context context;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        loaded = !AdRequest.noFill;
        if (!loaded && listener != null) listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) return;
        loaded = false;
        PlaceholderAd.showInterstitial(context, "Google interstitial ad (placeholder)", () -> {
            if (listener != null) listener.onAdClosed();
        });
    }
}
