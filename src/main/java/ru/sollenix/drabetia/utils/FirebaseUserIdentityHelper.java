/*
 * Makes the Firebase user's uid the identity in RevenueCat and Branch on login, and logs out of
 * both on logout. On login the calls are chained: Branch gets the uid only inside RevenueCat's
 * success callback, so a RevenueCat error leaves Branch unchanged. On logout the two calls are
 * independent, and Branch is logged out without waiting for RevenueCat's asynchronous result.
 * Every failure is logged and swallowed, so callers get no error back.
 */
package ru.sollenix.drabetia.utils;

import android.util.Log;

import com.google.firebase.auth.FirebaseUser;
import com.revenuecat.purchases.CustomerInfo;
import com.revenuecat.purchases.Purchases;
import com.revenuecat.purchases.PurchasesError;
import com.revenuecat.purchases.interfaces.LogInCallback;
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback;

import io.branch.referral.Branch;

/**
 * Центральная точка для синхронизации идентичности пользователя
 * между Firebase Auth → RevenueCat → Branch.
 *
 * ⚠️ Вся логика логина/логаута должна идти ТОЛЬКО через этот helper.
 */
public class FirebaseUserIdentityHelper {

    public static final String TAG = "FirebaseUserIdentity";

    /**
     * Вызывать ТОЛЬКО когда user полностью авторизован (не null).
     */
    public static void onLogin(FirebaseUser firebaseUser) {
        if (firebaseUser == null) {
            Log.w(TAG, "onLogin() called with null FirebaseUser – skipping identity sync");
            return;
        }

        // Captured once so the same uid reaches both RevenueCat and, later, the Branch call inside
        // the callback.
        final String uid = firebaseUser.getUid();
        Log.i(TAG, "onLogin() – Firebase user authenticated: uid=" + uid +
                ", email=" + firebaseUser.getEmail());

        // --- RevenueCat identity ---
        try {
            Log.d(TAG, "onLogin() – calling RevenueCat.logIn uid=" + uid);
            Purchases.getSharedInstance().logIn(uid, new LogInCallback() {
                @Override
                public void onReceived(CustomerInfo customerInfo, boolean created) {
                    // created reports whether RevenueCat made a new customer record for this uid.
                    Log.i(TAG, "onLogin() – RevenueCat.logIn OK, created=" + created);

                    // --- Branch identity (uses same uid) ---
                    try {
                        Log.d(TAG, "onLogin() – calling Branch.setIdentity uid=" + uid);
                        // This runs only after RevenueCat's login has succeeded. Its own Throwable
                        // catch keeps a Branch failure from escaping the callback.
                        Branch.getInstance().setIdentity(uid);
                    } catch (Throwable t) {
                        Log.e(TAG, "onLogin() – error setting Branch identity", t);
                    }
                }

                @Override
                public void onError(PurchasesError purchasesError) {
                    // On this path Branch.setIdentity is never called.
                    Log.e(TAG, "onLogin() – RevenueCat.logIn error: " + purchasesError);
                }
            });
        } catch (Throwable t) {
            // Catches synchronous failures, for example getSharedInstance being called before
            // Purchases is configured.
            Log.e(TAG, "onLogin() – error logging in user to RevenueCat", t);
        }
    }

    /**
     * Вызывать всегда при явном logout.
     * FirebaseAuth.signOut() делает сам вызывающий код.
     */
    public static void onLogout() {
        Log.i(TAG, "onLogout() – starting logout from RevenueCat & Branch");

        // --- RevenueCat logout ---
        try {
            Log.d(TAG, "onLogout() – calling RevenueCat.logOut()");
            // Asynchronous; the Branch logout below runs right away and does not depend on this
            // result.
            Purchases.getSharedInstance().logOut(new ReceiveCustomerInfoCallback() {
                @Override
                public void onReceived(CustomerInfo customerInfo) {
                    Log.i(TAG, "onLogout() – RevenueCat.logOut OK");
                }

                @Override
                public void onError(PurchasesError purchasesError) {
                    Log.e(TAG, "onLogout() – RevenueCat.logOut error: " + purchasesError);
                }
            });
        } catch (Throwable t) {
            Log.e(TAG, "onLogout() – error logging out from RevenueCat", t);
        }

        // --- Branch logout ---
        try {
            Log.d(TAG, "onLogout() – calling Branch.logout()");
            // Runs even if the RevenueCat logout threw, because each step has its own try block.
            Branch.getInstance().logout();
        } catch (Throwable t) {
            Log.e(TAG, "onLogout() – error logging out from Branch", t);
        }
    }
}
