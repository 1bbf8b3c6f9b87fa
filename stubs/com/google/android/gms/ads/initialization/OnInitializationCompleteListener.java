// Stand-in for Google Mobile Ads' OnInitializationCompleteListener (play-services-ads at a fitting
// version is not served by any registry here).
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
