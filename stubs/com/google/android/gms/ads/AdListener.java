/* Stand-in for the Google Mobile Ads SDK (no network): the ad event callbacks that this app overrides. */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
