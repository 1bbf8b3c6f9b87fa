/*
 * Wraps the Google Play BillingClient. Its purchase listener stores successful purchase updates in
 * memory and acknowledges those that are purchased but not yet acknowledged. checkIsPurchased
 * answers only from that in-memory list. The start overloads only call an optional listener, and
 * stop does nothing.
 */
package ru.sollenix.drabetia.billing;

import android.content.Context;
import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;

import ru.sollenix.drabetia.view.AnalyticEvents;

/**
 * Обрабатывает взаимодействие с Play Market
 */
public class Billing {

    private final BillingClient billingClient;
    /**
     * Holds the purchases gathered from successful listener updates since construction. The list
     * only grows, and checkIsPurchased reads nothing else.
     */
    private final List<Purchase> listPurchases = new ArrayList<>();

    public Billing(Context context) {
        // With pending purchases enabled for one-time products and prepaid plans, purchases can
        // arrive in the PENDING state; handlePurchase acknowledges only PURCHASED ones.
        billingClient =
                BillingClient.newBuilder(context)
                        .enablePendingPurchases(
                                PendingPurchasesParams.newBuilder()
                                        .enableOneTimeProducts()
                                        .enablePrepaidPlans()
                                        .build()
                        )
                        .setListener(this::updatePurchase)
                        .build();
    }

    /**
     * Called by the BillingClient on purchase updates. Non-OK results and empty lists are ignored.
     * On success, the new purchases are appended and the whole accumulated list is passed through
     * handlePurchase again, including purchases from earlier updates.
     */
    private void updatePurchase(BillingResult billingResult, List<Purchase> purchases) {

        // Проверка что покупка прошла успешно.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK
                && !purchases.isEmpty()) {
            listPurchases.addAll(purchases);

            handlePurchases(listPurchases);
        }

    }

    // Если покупки не были подтверждены, подтверждаем их.
    // В конце нужно посмотреть в логах результат о подтверждении.
    private void handlePurchases(List<Purchase> purchases) {
        for (Purchase purchase : purchases) {
            handlePurchase(purchase);
        }
    }

    private void handlePurchase(Purchase purchase) {

        Log.e("Billing", "Необходимо подтвердить покупку? " + (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED));

        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            if (!purchase.isAcknowledged()) {
                AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken())
                        .build();

                // The acknowledgement result arrives asynchronously. ERROR codes are sent to
                // analytics with the debug message, OK is only logged, and other codes are
                // ignored.
                billingClient.acknowledgePurchase(acknowledgePurchaseParams,  billingResult -> {

                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ERROR) {
                        AnalyticEvents.getInstance().sendingError(billingResult.getDebugMessage());
                    }
                    else if(billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK){
                        Log.e("Billing", "Покупка подтверждена");

                    }
                });

            }
        }
    }


    /**
     * Scans the stored purchases for any SKU equal to any given id. For example, ids {"a","b"}
     * with a purchase whose SKUs are ["b"] gives paid. An empty id array or no stored purchases
     * gives unpaid. Exactly one listener method is called, synchronously.
     */
    public void checkIsPurchased(String[] ids, PaymentListener paymentListener) {
        boolean isContain = false;

        for (Purchase purchase : listPurchases) {
            for(String id : ids) {
                if(purchase.getSkus().contains(id)) {
                    isContain = true;
                    break;
                }
            }

            if(isContain) {
                break;
            }
        }

        if(isContain) {
            paymentListener.paid();
        }
        else {
            paymentListener.unpaid();
        }

    }

    /**
     * Passes null, so no callback runs.
     */
    public void start() {
        start(null);
    }

    /**
     *
     * @param listener вызывается сразу, если не null
     */
    public void start(OnInventoryLoadedListener listener) {

        if(listener != null) {
            listener.onInventoryLoaded();
        }



    }

    public void stop() {
    }


}
