package dialog;

import android.app.Activity;

import premium.PremiumChecker;

/**
 * Records what billing reports about the user's purchases into the premium gate. An expired
 * subscription ends only the subscription, not a bought product.
 */
public class PurchaseDialog {
    public PurchaseDialog(Activity activity) {
    }

    public void onSubscriptionPurchased() {
        PremiumChecker.subscribed = true;
    }

    public void onProductPurchased() {
        PremiumChecker.productPurchased = true;
    }

    public void onProductExpired() {
        PremiumChecker.subscribed = false;
    }
}
