// Stand-in for RevenueCat's paywall UI PaywallActivityLauncher (purchases-ui is not served by any
// registry here). No paywall screen exists here: each launch answers PaywallResult.Cancelled to the
// handler on the main thread, so nothing is bought. Only a test's own call,
// answerNextLaunchWith(result), makes the next launch answer otherwise.
package com.revenuecat.purchases.ui.revenuecatui.activity;

import android.os.Handler;
import android.os.Looper;

import androidx.activity.ComponentActivity;

import com.revenuecat.purchases.Offering;

public class PaywallActivityLauncher {
    private static PaywallResult nextAnswer;
    private final PaywallResultHandler handler;

    /**
     * The activity is ignored here, unlike the library's launcher, which registers with it for the
     * paywall screen's result.
     */
    public PaywallActivityLauncher(ComponentActivity activity, PaywallResultHandler resultHandler) {
        this.handler = resultHandler;
    }

    /** For tests: the result the next launch answers with (once). */
    public static synchronized void answerNextLaunchWith(PaywallResult result) {
        nextAnswer = result;
    }

    public void launch() {
        answer();
    }

    public void launch(Offering offering) {
        answer();
    }

    private void answer() {
        PaywallResult result;
        synchronized (PaywallActivityLauncher.class) {
            result = nextAnswer != null ? nextAnswer : PaywallResult.Cancelled.INSTANCE;
            nextAnswer = null;
        }
        new Handler(Looper.getMainLooper()).post(() -> handler.onActivityResult(result));
    }
}
