/* Stand-in for the Google Mobile Ads SDK (no network): an ad request. */
package com.google.android.gms.ads;

public class AdRequest {

    public static final int ERROR_CODE_NO_FILL = 3;

    /** Set by a test: every load then fails with ERROR_CODE_NO_FILL, as with no ad to serve. */
    public static boolean noFill;

    private AdRequest() {
    }

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
