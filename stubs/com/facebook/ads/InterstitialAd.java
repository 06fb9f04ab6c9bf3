/*
 * Stand-in for the Audience Network SDK (no network): an interstitial whose load serves a
 * placeholder and whose show() opens it; its close button calls the listener set at that time.
 */
package com.facebook.ads;

import android.content.Context;

import placeholder.PlaceholderAd;

public class InterstitialAd implements Ad {

    private final Context context;
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.context = context;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        loaded = !AdError.noFill;
        if (listener == null) return;
        if (loaded) listener.onAdLoaded(this);
        else listener.onError(this, AdError.NO_FILL);
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) return;
        loaded = false;
        PlaceholderAd.showInterstitial(context, "Audience Network interstitial ad (placeholder)", () -> {
            if (listener != null) listener.onInterstitialDismissed(this);
        });
        if (listener != null) listener.onInterstitialDisplayed(this);
    }
}
