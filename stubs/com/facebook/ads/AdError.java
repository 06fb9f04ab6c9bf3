/* Stand-in for the Audience Network SDK (no network): a load error. */
package com.facebook.ads;

public class AdError {

    public static final AdError NO_FILL = new AdError();

    /** Set by a test: every load then ends in onError with NO_FILL, as with no ad to serve. */
    public static boolean noFill;

    private AdError() {
    }
}
