/*
 * Tracks whether the user has pro access from two sources, a purchase flag pushed in through
 * updateFirebasePurchased and the RevenueCat pro entitlement, and publishes the result through a
 * LiveData. Every state change goes through recomputeAndPost, which grants access when either
 * source is true unless the debug force-unpaid switch is on. start runs one initial customer-info
 * fetch, and refreshCustomerInfo fetches again and can report the result to a callback. All state
 * is static and shared across the process.
 */
package ru.sollenix.drabetia.utils;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.revenuecat.purchases.CustomerInfo;
import com.revenuecat.purchases.Purchases;
import com.revenuecat.purchases.PurchasesError;
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback;

public class RevenueCatHelper {
    private static final String TAG = "RevenueCatHelper";
    private static final String PRO_ENTITLEMENT = "pro";

    /**
     * Starts at false, so observers see no access until the first recompute.
     */
    private static final MutableLiveData<Boolean> liveHasProAccess = new MutableLiveData<Boolean>(false);

    private static boolean firebasePurchased = false;
    private static boolean rcProActive = false;
    private static boolean started = false;
    private static boolean debugForceUnpaid = false;

    public interface ProStatusCallback {
        void onProStatusChecked(boolean isPro);
        void onError(String error);
    }

    public static void start() {
        // Only the first call fetches; later calls return at once.
        if (started) return;
        started = true;
        refreshCustomerInfo(null);
        // The value is posted right away so observers get one from the current flags before the
        // asynchronous fetch answers.
        recomputeAndPost();
    }

    public static void refreshCustomerInfo(ProStatusCallback callback) {
        if (debugForceUnpaid) {
            Log.w(TAG, "\u26a0\ufe0f DEBUG MODE: Forcing UNPAID status (ignoring real purchases)");
            // No request is made and the RevenueCat flag is cleared, so after debug mode is
            // switched off, access stays false until a real fetch or updateProStatus sets the flag
            // again, unless the purchase flag is true.
            rcProActive = false;
            recomputeAndPost();

            if (callback != null) {
                callback.onProStatusChecked(false);
            }
            return;
        }

        Purchases.getSharedInstance().getCustomerInfo(new ReceiveCustomerInfoCallback() {
            @Override
            public void onReceived(CustomerInfo customerInfo) {
                updateFromCustomerInfo(customerInfo);
                recomputeAndPost();

                if (callback != null) {
                    // postValue is asynchronous, so the live value may still be stale here
                    callback.onProStatusChecked(!debugForceUnpaid && (firebasePurchased || rcProActive));
                }
            }

            @Override
            public void onError(PurchasesError error) {
                Log.e(TAG, "Error checking pro status: " + error.getMessage());
                if (callback != null) {
                    callback.onError(error.getMessage());
                }
            }
        });
    }

    public static void checkProStatus(ProStatusCallback callback) {
        // On the first call, start already fetches with no callback, so two customer-info requests
        // go out.
        start();
        refreshCustomerInfo(callback);
    }

    public static void updateFirebasePurchased(boolean purchased) {
        firebasePurchased = purchased;
        recomputeAndPost();
    }

    public static boolean isProUserCached() {
        // Values from postValue are only applied when the main thread runs them, so this can lag
        // just after a change.
        Boolean hasAccess = liveHasProAccess.getValue();
        return Boolean.TRUE.equals(hasAccess);
    }

    public static LiveData<Boolean> getLiveHasProAccess() {
        start();
        return liveHasProAccess;
    }

    public static void updateProStatus(boolean isPro) {
        // Sets the RevenueCat flag directly; the next successful fetch replaces it with the real
        // entitlement state.
        rcProActive = isPro;
        recomputeAndPost();
    }

    public static boolean toggleDebugForceUnpaid() {
        debugForceUnpaid = !debugForceUnpaid;
        Log.w(TAG, "\ud83d\udd27 Debug force unpaid mode: " + (debugForceUnpaid ? "ENABLED" : "DISABLED"));
        recomputeAndPost();
        return debugForceUnpaid;
    }

    public static boolean isDebugForceUnpaid() {
        return debugForceUnpaid;
    }

    private static void updateFromCustomerInfo(CustomerInfo info) {
        // A null info, a missing pro entitlement or an inactive one all count as inactive.
        boolean isActive = info != null
                && info.getEntitlements().get(PRO_ENTITLEMENT) != null
                && info.getEntitlements().get(PRO_ENTITLEMENT).isActive();

        rcProActive = isActive;
        Log.d(TAG, "RevenueCat pro entitlement active: " + isActive);
    }

    private static void recomputeAndPost() {
        boolean hasAccess = !debugForceUnpaid && (firebasePurchased || rcProActive);
        liveHasProAccess.postValue(hasAccess);
    }
}
