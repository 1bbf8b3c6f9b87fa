/*
 * Shows the RevenueCat paywall unless the user already holds the pro entitlement, then optionally
 * opens a main activity named by a class string. The static start fetches CustomerInfo, stores it
 * on the LibApp object and launches this activity with extras. onCreate reads these back and
 * checks the backend user and CustomerInfo before startPaywallFlow. That flow gets offerings from
 * LibApp's LiveData or, when a promo is active, straight from the SDK, then resolves one Offering
 * in launchPurchase and hands it to the launcher. Each of the four handled paywall results ends in
 * openMainActivity, which finishes the activity, and boolean flags block double launches and
 * launches while closing.
 */
package ru.sollenix.drabetia.paywall;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.revenuecat.purchases.CustomerInfo;
import com.revenuecat.purchases.Offering;
import com.revenuecat.purchases.Offerings;
import com.revenuecat.purchases.Purchases;
import com.revenuecat.purchases.PurchasesError;
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback;
import com.revenuecat.purchases.interfaces.ReceiveOfferingsCallback;
import com.revenuecat.purchases.ui.revenuecatui.activity.PaywallActivityLauncher;
import com.revenuecat.purchases.ui.revenuecatui.activity.PaywallResult;
import com.revenuecat.purchases.ui.revenuecatui.activity.PaywallResultHandler;

import io.reactivex.disposables.CompositeDisposable;

import ru.sollenix.drabetia.LibApp;
import ru.sollenix.drabetia.utils.Performance;
import ru.sollenix.drabetia.utils.RevenueCatHelper;
import ru.sollenix.drabetia.view.voting.models.User;
import ru.sollenix.drabetia.view.voting.viewModels.UserRepository;

public class DrabetiaPaywallActivity extends AppCompatActivity implements PaywallResultHandler {

    private static final String TAG = "Drabetia_Paywall_Activity";

    private static final String PLACEMENT_MAIN_PAYWALL = "main_paywall";

    /**
     * Fixed to the main placement; a promo placement only replaces it locally inside
     * launchPurchase.
     */
    private final String currentPlacement = PLACEMENT_MAIN_PAYWALL;

    /**
     * Entitlement key read from CustomerInfo by both isProActive and checkProEntitlementAndFinish.
     */
    private static final String PRO_ENTITLEMENT = "pro";

    /**
     * Read from the intent; openMainActivity starts the named class only when this is true.
     */
    private boolean needOpenMainActivity = false;
    private PaywallActivityLauncher launcher;
    /**
     * Taken from LibApp in onCreate, where start stored it; it is null when the SDK lookup in
     * start failed.
     */
    private CustomerInfo customerInfo;

    private static final String EXTRA_PLACE_NAME = "PLACE_NAME";
    private static final String EXTRA_NEED_OPEN_MAIN = "needOpenMainActivity";
    private static final String EXTRA_MAIN_ACTIVITY_CLASS = "MAIN_ACTIVITY_CLASS";
    private String mainActivityClassName;

    /**
     * Set once by startPaywallFlow, so any later call returns without requesting offerings again.
     */
    private boolean paywallFlowStarted = false;
    /**
     * Set once by launch, so the launcher runs at most once even if the offerings LiveData emits
     * again.
     */
    private boolean paywallLaunched = false;
    /**
     * Set before leaving for a paying user; startPaywallFlow and canLaunchPaywall check it so late
     * callbacks don't open the paywall over a closing screen.
     */
    private boolean finishingBecausePurchased = false;

    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * CustomerInfo is fetched before the activity starts so onCreate can decide without waiting;
     * success and error both continue, the error path passing null.
     */
    public static void start(Activity context, boolean needOpenMainActivity, String placeName, final String mainActivityClassName) {
        // This OPEN_PAYWALL timer is ended in launch, right after the launcher is called.
        Performance.INSTANCE.start("OPEN_PAYWALL");
        Purchases.getSharedInstance().getCustomerInfo(new ReceiveCustomerInfoCallback() {
            @Override
            public void onReceived(@NonNull CustomerInfo customerInfo) {
                startPaywallInternal(context, needOpenMainActivity, placeName, mainActivityClassName, customerInfo);
            }

            @Override
            public void onError(@NonNull PurchasesError purchasesError) {
                startPaywallInternal(context, needOpenMainActivity, placeName, mainActivityClassName, null);
            }
        });
    }

    private static void startPaywallInternal(Context context, boolean needOpenMainActivity, String placeName, final String mainActivityClassName, CustomerInfo customerInfo) {
        ((LibApp)LibApp.context()).setCustomerInfo(customerInfo);
        Intent intent = new Intent(context, DrabetiaPaywallActivity.class);
        intent.putExtra(EXTRA_NEED_OPEN_MAIN, needOpenMainActivity);
        intent.putExtra(EXTRA_PLACE_NAME, placeName);
        intent.putExtra(EXTRA_MAIN_ACTIVITY_CLASS, mainActivityClassName);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Performance.INSTANCE.start("DrabetiaPaywallActivity.start");

        // Created before any launch attempt; this activity also receives the paywall results
        // through onActivityResult.
        launcher = new PaywallActivityLauncher(this, this);

        if (getIntent() != null) {
            needOpenMainActivity = getIntent().getBooleanExtra(EXTRA_NEED_OPEN_MAIN, false);
            mainActivityClassName = getIntent().getStringExtra(EXTRA_MAIN_ACTIVITY_CLASS);
            customerInfo = ((LibApp)LibApp.context()).getCustomerInfo();
        }

        // В дебаг‑режиме "Показать paywall" мы всегда открываем Paywall,
        // даже если пользователь платный, чтобы проверить оффер.
        if (!RevenueCatHelper.isDebugForceUnpaid()) {
            // Если статус пользователя уже подгрузился из бэка и он покупщик — не показываем paywall.
            UserRepository.getInstance()
                    .liveUser()
                    .observe(this, user -> {
                        // This observer may fire after the paywall is already shown;
                        // finishBecauseAlreadyPurchased then leaves through openMainActivity.
                        if (user != null && user.isPurchased()) {
                            finishBecauseAlreadyPurchased();
                        }
                    });

            // The backend user is also checked at once, because the LiveData may not have emitted
            // yet; returning here skips the CustomerInfo checks and the paywall.
            if (isUserAlreadyPurchased()) {
                finishBecauseAlreadyPurchased();
                return;
            }
        }

        // Without CustomerInfo, after a failed lookup, the paywall is shown rather than blocked.
        if (customerInfo != null) {
            // isProActive also returns false in debug mode, so in that mode both inner branches
            // reach startPaywallFlow.
            if (RevenueCatHelper.isDebugForceUnpaid()) {
                // В дебаг-режиме всегда открываем paywall для проверки офферов
                startPaywallFlow();
            } else if (isProActive(customerInfo)) {
                finishBecauseAlreadyPurchased();
            } else {
                startPaywallFlow();
            }
        } else {
            startPaywallFlow();
        }
    }

    /**
     * Запускает flow paywall (загрузка offerings и открытие paywall), если активити ещё активен.
     * Защита от повторного запуска.
     */
    private void startPaywallFlow() {
        // These guards return before paywallFlowStarted is set, so only a call that actually
        // proceeds marks the flow as started.
        if (finishingBecausePurchased || isFinishing() || isDestroyed()) return;
        if (paywallFlowStarted) return;
        if (launcher == null) {
            android.util.Log.w(TAG, "Paywall launcher is null, skip paywall flow start");
            return;
        }
        paywallFlowStarted = true;
        launchPaywallForPlacement();
        Performance.INSTANCE.end("DrabetiaPaywallActivity.start");
    }

    /**
     * Проверка, что paywall ещё можно показывать (активити не в состоянии завершения).
     * Используется перед вызовом {@link #launch(Offering)} после отложенных колбэков (например, getOfferings).
     */
    private boolean canLaunchPaywall() {
        return !finishingBecausePurchased && !isFinishing() && !isDestroyed() && launcher != null;
    }

    private void launchPaywallForPlacement() {
        if (!canLaunchPaywall()) {
            android.util.Log.w(TAG, "Skip paywall launch (activity finishing/destroyed), placement=" + currentPlacement);
            launch(null);
            return;
        }

        // Берём активный promo из SharedPreferences
        String promoOfferingId = PromoPaywallManager.getActivePromoOffering(this);
        String promoPlacementId = PromoPaywallManager.getActivePromoPlacement(this);

        //без промо => из бэка (обычный случай)
        if (promoOfferingId == null && promoPlacementId == null) {
            android.util.Log.i(TAG, "Launching paywall for placement: " + currentPlacement);
            ((LibApp) LibApp.context())
                    .getOfferings()
                    .observe(this, this::launchPurchase);
            return;
        }

        // При активном промо делаем отдельный запрос к RevenueCat, минуя LibApp
        android.util.Log.i(TAG, "PAYWALL_PROMO: активен промо, запрашиваем offerings напрямую из RC SDK");
        // Direct SDK request for the promo case; on error the paywall still opens through
        // launch(null) with no offering.
        Purchases.getSharedInstance().getOfferings(new ReceiveOfferingsCallback() {
            @Override
            public void onReceived(@NonNull Offerings offerings) {
                launchPurchase(offerings);
            }

            @Override
            public void onError(@NonNull PurchasesError error) {
                android.util.Log.e(TAG, "PAYWALL_PROMO: ошибка getOfferings: " + error.getMessage());
                launch(null);
            }
        });
    }

    private void launch(@Nullable Offering offering) {
        if (paywallLaunched) {
            android.util.Log.w(TAG, "Paywall already launched, skipping duplicate launch");
            return;
        }
        paywallLaunched = true;
        // With a null offering the launcher is called with no argument instead of a specific
        // offering.
        if (offering == null) {
            launcher.launch();
        } else {
            launcher.launch(offering);
        }
        Performance.INSTANCE.end("OPEN_PAYWALL");
    }

    private void launchPurchase(Offerings offerings) {
        // Checked again because offerings arrive asynchronously, possibly after the activity began
        // finishing.
        if (!canLaunchPaywall()) {
            android.util.Log.w(TAG, "Skip paywall launch after offerings received (activity finishing/destroyed), placement=" + currentPlacement);
            return;
        }

        // Проверяем наличие активного промо paywall
        String promoPlacementId = PromoPaywallManager.getActivePromoPlacement(this);
        String promoOfferingId = PromoPaywallManager.getActivePromoOffering(this);

        Offering offering;
        if (offerings != null) {
            // An offering promo is looked up by id in getAll(); an unknown id yields null and
            // drops to the getCurrent fallback below.
            if (promoOfferingId != null) {
                // Тип offering: открываем конкретный offering напрямую по его id
                offering = offerings.getAll().get(promoOfferingId);
                android.util.Log.i(TAG, "PAYWALL_PROMO: promo offering=" + promoOfferingId
                        + ", found=" + (offering != null));
            } else {
                // Тип placement (или без промо): открываем нужный placement, иначе дефолтный
                String placementId = promoPlacementId != null ? promoPlacementId : currentPlacement;
                offering = offerings.getCurrentOfferingForPlacement(placementId);
                android.util.Log.i(TAG, "PAYWALL_PROMO: placement=" + placementId
                        + ", found=" + (offering != null)
                        + (offering != null ? ", offering id=" + offering.getIdentifier() : ""));
            }
        } else {
            offering = null;
        }

        // Логируем и сообщаем в Crashlytics только если реально используется getCurrent() (fallback на current)
        if (offering == null && offerings != null) {
            offering = offerings.getCurrent();
            android.util.Log.w(TAG, "No offering for placement=" + currentPlacement + ", falling back to offerings.getCurrent()");
            FirebaseCrashlytics.getInstance().log("Paywall: offering для placement=" + currentPlacement + " не найден, используется getCurrent()");
        }
        // Both reports below still end in launch, so the paywall opens even with offerings or
        // offering null.
        if (offerings == null) {
            android.util.Log.e(TAG, "Paywall открыт с offerings=null, placement=" + currentPlacement);
            FirebaseCrashlytics.getInstance().recordException(new IllegalStateException("Paywall открыт с offerings=null, placement=" + currentPlacement));
        } else if (offering == null) {
            android.util.Log.e(TAG, "Paywall открыт с offering=null (нет ни placement, ни current), placement=" + currentPlacement);
            FirebaseCrashlytics.getInstance().recordException(new IllegalStateException(
                    "Paywall открыт с offering=null — placement и current не настроены в RevenueCat, placement=" + currentPlacement));
        }
        launch(offering);
        Performance.INSTANCE.start("DrabetiaPaywallActivity.start");
    }

    /**
     * Проверка по пользователю из бэка (User.isPurchased), чтобы не полагаться только на CustomerInfo.
     */
    private boolean isUserAlreadyPurchased() {
        final User user = UserRepository.getInstance().getUser();
        return user != null && user.isPurchased();
    }

    private boolean isProActive(CustomerInfo info) {
        // В дебаг‑режиме принудительно считаем, что пользователь не платный,
        // чтобы paywall открывался даже без покупки.
        if (RevenueCatHelper.isDebugForceUnpaid()) {
            return false;
        }
        // Both lookups use the same key, and the null check guards the isActive call; null info
        // gives false.
        return info != null
                && info.getEntitlements().get(PRO_ENTITLEMENT) != null
                && info.getEntitlements().get(PRO_ENTITLEMENT).isActive();
    }

    /**
     * Завершаем paywall активити, если пользователь уже покупщик (Pro).
     */
    private void finishBecauseAlreadyPurchased() {
        // The LiveData observer and the checks in onCreate can each call this, but only the first
        // call reaches openMainActivity.
        if (finishingBecausePurchased || isFinishing()) return;
        finishingBecausePurchased = true;
        openMainActivity();
    }

    @Override
    public void onActivityResult(@NonNull PaywallResult result) {
        // Purchased and Restored re-read CustomerInfo before leaving, while Cancelled and Error
        // leave at once.
        if (result instanceof PaywallResult.Purchased) {
            Log.d(TAG, "User made a purchase from paywall, placement=" + currentPlacement);
            checkProEntitlementAndFinish();
        } else if (result instanceof PaywallResult.Restored) {
            Log.d(TAG, "User restored purchases from paywall, placement=" + currentPlacement);
            checkProEntitlementAndFinish();
        } else if (result instanceof PaywallResult.Cancelled) {
            Log.d(TAG, "User cancelled paywall, placement=" + currentPlacement);
            openMainActivity();
        } else if (result instanceof PaywallResult.Error) {
            PaywallResult.Error error = (PaywallResult.Error) result;
            Log.e(TAG, "Paywall error, placement=" + currentPlacement + ": " + error.getError().getMessage());
            FirebaseCrashlytics.getInstance().recordException(
                    new RuntimeException("RevenueCat PaywallResult.Error, placement=" + currentPlacement + ": " + error.getError().getMessage()));
            openMainActivity();
        }
    }

    /**
     * Проверяет Pro статус и открывает главный экран
     */
    private void checkProEntitlementAndFinish() {
        Purchases.getSharedInstance().getCustomerInfo(new ReceiveCustomerInfoCallback() {
            @Override
            public void onReceived(@NonNull CustomerInfo customerInfo) {
                // Computed from the entitlement directly rather than through isProActive, so the
                // debug override does not change the status passed to RevenueCatHelper.
                boolean isPro = customerInfo.getEntitlements().get(PRO_ENTITLEMENT) != null
                        && customerInfo.getEntitlements().get(PRO_ENTITLEMENT).isActive();

                Log.d(TAG, "Pro status after purchase, placement=" + currentPlacement + ": " + isPro);

                // Обновляем RevenueCatHelper для синхронизации
                RevenueCatHelper.updateProStatus(isPro);

                openMainActivity();
            }

            @Override
            public void onError(@NonNull PurchasesError error) {
                Log.e(TAG, "Error checking pro status: " + (error != null ? error.getMessage() : "null"));
                openMainActivity(); // Открываем по умолчанию
            }
        });
    }

    private void openMainActivity() {
        // Without the flag or a class name the activity only finishes.
        if (needOpenMainActivity && mainActivityClassName != null) {
            try {
                Class<?> mainActivityClass = Class.forName(mainActivityClassName);
                Intent intent = new Intent(this, mainActivityClass);
                // NEW_TASK with CLEAR_TASK clears the existing task, including this paywall and
                // its caller, so the main activity starts as the only one.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            } catch (ClassNotFoundException e) {
                // A missing class is only logged; finish below still runs.
                Log.e(TAG, "Main activity class not found: " + mainActivityClassName, e);
            }
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (!compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
