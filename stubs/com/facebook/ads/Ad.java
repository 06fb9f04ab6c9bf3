/* Stand-in for the Audience Network SDK (no network): any ad. */
package com.facebook.ads;

public interface Ad {
}
