/*
 * Checks that premium status follows the subscriptions billing reports. querySubscriptions runs
 * the purchase helper's suspend initSubscription to completion; the test starts StartActivity,
 * queries with nothing owned and expects no premium and ads shown, then adds an owned subscription
 * to the billing client and expects premium after querying again. forgetPurchases clears that
 * static map and PremiumChecker.subscribed after each test, so neither carries over to later
 * tests.
 */
package premium;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.daltenia.gallerylocker.hide.photo.video.activities.calculator.StartActivity;
import com.daltenia.gallerylocker.hide.photo.video.inapp.InAppPurchaseHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import launcher.ActivityLauncher;

@RunWith(RobolectricTestRunner.class)
public class PremiumTest {
    @After
    public void forgetPurchases() {
        BillingClient.owned.clear();
        PremiumChecker.subscribed = false;
    }

    /** Asks billing for the subscriptions, as every start does once billing is connected. */
    private static void querySubscriptions() throws InterruptedException {
        InAppPurchaseHelper helper = InAppPurchaseHelper.Companion.getInstance();
        // runBlocking holds the test thread until initSubscription returns, so what it stores is
        // in place before the assertions.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (CoroutineScope scope, Continuation<? super Unit> c) -> helper.initSubscription(c));
    }

    @Test
    public void theAppStaysUnpaidUntilBillingOwnsASubscription() throws Exception {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        querySubscriptions();
        assertFalse(PremiumChecker.isPremium(start));
        assertTrue(ActivityLauncher.shouldShowAds(start));

        // One subscription purchase with token t and a single yearly SKU, added only after the
        // first query so both outcomes are seen.
        BillingClient.owned.put(BillingClient.SkuType.SUBS, Collections.singletonList(
                new Purchase("{\"purchaseState\":1,\"purchaseToken\":\"t\",\"skus\":[\"com.daltenia.photo.video.yearly\"]}", "")));
        querySubscriptions();
        assertTrue(PremiumChecker.isPremium(start));
    }
}
