/* Stand-in for the Audience Network SDK (no network): a banner view whose load shows a placeholder. */
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

import placeholder.PlaceholderAd;

public class AdView extends FrameLayout implements Ad {

    private AdListener listener;

    public AdView(Context context, String placementId, AdSize size) {
        super(context);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        removeAllViews();
        if (AdError.noFill) {
            if (listener != null) listener.onError(this, AdError.NO_FILL);
            return;
        }
        addView(PlaceholderAd.banner(getContext(), "Audience Network banner ad (placeholder)"));
        if (listener != null) listener.onAdLoaded(this);
    }
}
