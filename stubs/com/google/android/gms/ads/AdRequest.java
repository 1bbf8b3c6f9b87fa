// Stand-in for Google Mobile Ads' AdRequest (play-services-ads at a fitting version is not served by
// any registry here).
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    /**
     * Unlike the library's Builder, this one takes no options.
     */
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
