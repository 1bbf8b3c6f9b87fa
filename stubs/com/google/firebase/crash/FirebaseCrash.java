// Stand-in for the legacy Firebase Crash reporting API (firebase-crash is not served by any
// registry here): report(Throwable) writes the throwable to the log.
package com.google.firebase.crash;

import android.util.Log;

public final class FirebaseCrash {
    private FirebaseCrash() {
    }

    /**
     * Unlike the library, this uploads nothing.
     */
    public static void report(Throwable throwable) {
        Log.e("FirebaseCrash", "Reported non-fatal", throwable);
    }
}
