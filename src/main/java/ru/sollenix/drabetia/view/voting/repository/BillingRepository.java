/*
 * Holds the store products keyed by vote count and exposes their price and a sale flag as LiveData
 * for the voting screen. setDetailsMap must run first, because until then the map is empty and
 * toPay returns early with no purchase handler. getInstance hands back the object kept by LibApp
 * instead of a new one.
 */
package ru.sollenix.drabetia.view.voting.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.android.billingclient.api.SkuDetails;

import java.util.HashMap;
import java.util.Map;

import ru.sollenix.drabetia.LibApp;
import ru.sollenix.drabetia.view.voting.interfaces.IBuyingVotesCallback;
import ru.sollenix.drabetia.view.voting.interfaces.IPurchases;

public class BillingRepository {

    /**
     * Keyed by number of votes, for example 10 for the product sold for ten votes; setDetailsMap
     * replaces it as a whole.
     */
    Map<Integer, SkuDetails> detailsMap = new HashMap<>();

    private final MutableLiveData<String> livePrice = new MutableLiveData<>();
    private final MutableLiveData<Boolean> liveShowingSale = new MutableLiveData<>();
    private IPurchases iPurchases;

    public static BillingRepository getInstance(){
        return LibApp.getBillingRepository();
    }

    public BillingRepository() {
        liveShowingSale.setValue(false);
    }

    public void setDetailsMap(IPurchases iPurchases, Map<Integer, SkuDetails> detailsMap){
        this.iPurchases = iPurchases;
        this.detailsMap = detailsMap;
    }

    public int getMaxVotes() {
        return detailsMap.values().size();
    }

    /**
     * The sale flag becomes true only for exactly 10 votes. The price is posted only when a
     * product exists for the count, so otherwise observers keep the previous price. setValue
     * requires the main thread.
     */
    public void getPrice(int count){
        SkuDetails skuDetails = detailsMap.get(count);

        if (count == 10){
            liveShowingSale.setValue(true);
        } else {
            liveShowingSale.setValue(false);
        }

        if (skuDetails != null){
            livePrice.setValue(skuDetails.getPrice());
        }
    }

    /**
     * Reverse lookup that compares product ids after trimming both sides and returns the first
     * matching key, or 0 when none matches.
     */
    public int getVotes(String sku) {
        for (Integer integer : detailsMap.keySet()){
            if (detailsMap.get(integer).getSku().trim().equals(sku.trim())){
                return integer;
            }
        }
        return 0;
    }

    public SkuDetails getSkuDetailsByVotes(int count) {
        return detailsMap.get(count);
    }

    public LiveData<String> livePrice() {
        return livePrice;
    }

    public LiveData<Boolean> liveShowingSale() {
        return liveShowingSale;
    }

    public void toPay(int votes, IBuyingVotesCallback callback) {
        if (iPurchases == null) return;
        SkuDetails skuDetails = detailsMap.get(votes);
        if (skuDetails != null) {
            iPurchases.pay(skuDetails, callback);
        }
    }

}
