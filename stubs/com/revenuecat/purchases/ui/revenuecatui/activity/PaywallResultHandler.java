// Stand-in for RevenueCat's paywall UI PaywallResultHandler (purchases-ui is not served by any
// registry here).
package com.revenuecat.purchases.ui.revenuecatui.activity;

public interface PaywallResultHandler {
    void onActivityResult(PaywallResult result);
}
