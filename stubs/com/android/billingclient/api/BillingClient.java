// Stand-in for Play Billing: connects, sells nothing and owns nothing; only tests fill `owned`.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BillingClient {
    /** Purchases owned, by SkuType. Filled only by test code. */
    public static final Map<String, List<Purchase>> owned = new HashMap<>();
    private boolean ready;

    public interface BillingResponseCode {
        int SERVICE_TIMEOUT = -3, FEATURE_NOT_SUPPORTED = -2, SERVICE_DISCONNECTED = -1, OK = 0,
                USER_CANCELED = 1, SERVICE_UNAVAILABLE = 2, BILLING_UNAVAILABLE = 3, ITEM_UNAVAILABLE = 4,
                DEVELOPER_ERROR = 5, ERROR = 6, ITEM_ALREADY_OWNED = 7, ITEM_NOT_OWNED = 8;
    }

    public interface SkuType {
        String INAPP = "inapp", SUBS = "subs";
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static class Builder {
        public Builder enablePendingPurchases() {
            return this;
        }

        /**
         * The listener is dropped, so no purchase update ever arrives; Play Billing's build also
         * throws when no listener was set.
         */
        public Builder setListener(PurchasesUpdatedListener listener) {
            return this;
        }

        public BillingClient build() {
            return new BillingClient();
        }
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * The client is ready at once and the listener is called before this returns, where Play
     * Billing connects asynchronously.
     */
    public void startConnection(BillingClientStateListener listener) {
        ready = true;
        listener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, ""));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        return new BillingResult(BillingResponseCode.ITEM_UNAVAILABLE, "Nothing is for sale");
    }

    public Purchase.PurchasesResult queryPurchases(String skuType) {
        List<Purchase> list = owned.get(skuType);
        return new Purchase.PurchasesResult(new BillingResult(BillingResponseCode.OK, ""),
                list == null ? new ArrayList<>() : new ArrayList<>(list));
    }

    /** OK when a purchase with this token is owned (consuming removes it), else ITEM_NOT_OWNED. */
    BillingResult settle(String purchaseToken, boolean consume) {
        for (List<Purchase> list : owned.values())
            for (Purchase purchase : list)
                if (purchase.getPurchaseToken().equals(purchaseToken)) {
                    if (consume) list.remove(purchase);
                    return new BillingResult(BillingResponseCode.OK, "");
                }
        return new BillingResult(BillingResponseCode.ITEM_NOT_OWNED, "Not owned");
    }
}
