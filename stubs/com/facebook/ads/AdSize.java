/* Stand-in for the Audience Network SDK (no network): banner sizes. */
package com.facebook.ads;

public enum AdSize {
    BANNER_320_50
}
