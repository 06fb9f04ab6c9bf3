/*
 * Google banner listener that falls back to a Facebook banner when the Google banner fails to
 * load.
 */
package com.melvinor.black.wallpaper;

import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.ads.AdSize;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

class BannerAdFallbackListener extends AdListener {
    final MainActivity mainActivity;
    private final RelativeLayout adContainer;
    private final AdView adView;
    
    BannerAdFallbackListener(MainActivity activity, RelativeLayout container, AdView adView) {
        super();
        mainActivity = activity;
        this.adContainer = container;
        this.adView = adView;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // Fallback to Facebook Audience Network
        com.facebook.ads.AdView fbBannerAd = new com.facebook.ads.AdView(mainActivity, 
            MainActivity.fbBannerId, AdSize.BANNER_320_50);
        fbBannerAd.loadAd();
        adContainer.addView(fbBannerAd);
        
        // The failed Google view is hidden and the container is raised, so only the Facebook
        // banner shows.
        adView.setVisibility(View.GONE);
        adContainer.setVisibility(View.VISIBLE);
        adContainer.bringToFront();
    }
}
