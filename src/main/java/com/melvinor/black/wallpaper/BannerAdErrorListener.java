/*
 * Facebook banner listener that switches to the Google banner when the Facebook banner fails. Only
 * onError acts; the click, load and impression callbacks are empty.
 */
package com.melvinor.black.wallpaper;

import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

class BannerAdErrorListener implements AdListener {
    final MainActivity mainActivity;
    private final AdView adView;
    private final RelativeLayout adContainer;
    
    BannerAdErrorListener(MainActivity activity, AdView adView, RelativeLayout adContainer) {
        super();
        mainActivity = activity;
        this.adView = adView;
        this.adContainer = adContainer;
    }
    
    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Fallback to Google Ad Network
        adView.loadAd(new AdRequest.Builder().build());
        
        // Hiding the Facebook container and bringing the AdView to the front makes the Google
        // banner the one the user sees.
        adContainer.setVisibility(View.GONE);
        adView.setVisibility(View.VISIBLE);
        adView.bringToFront();
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

}
