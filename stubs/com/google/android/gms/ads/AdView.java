/* Stand-in for the Google Mobile Ads SDK (no network): a banner view whose load shows a placeholder. */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import placeholder.PlaceholderAd;

public class AdView extends FrameLayout {

    private AdListener listener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        removeAllViews();
        if (AdRequest.noFill) {
            if (listener != null) listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
            return;
        }
        addView(PlaceholderAd.banner(getContext(), "Google banner ad (placeholder)"));
    }
}
