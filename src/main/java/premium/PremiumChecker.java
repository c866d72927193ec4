package premium;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The premium gate. It is paid only while billing reports an owned product or subscription
 * (dialog.PurchaseDialog records that, in memory only).
 */
public class PremiumChecker {
    public static volatile boolean subscribed, productPurchased;

    public static boolean isPremium(Context context) {
        return subscribed || productPurchased;
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
