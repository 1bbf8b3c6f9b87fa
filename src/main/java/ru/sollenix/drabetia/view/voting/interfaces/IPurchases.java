/*
 * Contract for starting a purchase and hearing about its result later.
 */
package ru.sollenix.drabetia.view.voting.interfaces;

import com.android.billingclient.api.SkuDetails;

/**
 * Buys votes: pay starts the purchase of a product, and the crediting of the bought votes reports
 * back through onSuccessPay or onFailurePay.
 */
public interface IPurchases {
    /**
     * The callback reports the purchase itself; crediting is reported separately through the two
     * methods below.
     */
    void pay(SkuDetails skuDetails, IBuyingVotesCallback callback);

    void onSuccessPay();

    void onFailurePay(String message);
}
