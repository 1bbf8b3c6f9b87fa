// Stand-in for Google Mobile Ads' InitializationStatus (play-services-ads at a fitting version is not
// served by any registry here). No ad adapters exist here, so it has nothing to tell.
package com.google.android.gms.ads.initialization;

/**
 * This stub lacks the library's getAdapterStatusMap.
 */
public interface InitializationStatus {
}
