/* Stand-in for AdMob's AdRequest, an ad service's request: no ad is ever served here. */
package com.google.android.gms.ads;

public class AdRequest {
    /** AdMob's error code for a request that got no ad. */
    static final int ERROR_CODE_NO_FILL = 3;

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
