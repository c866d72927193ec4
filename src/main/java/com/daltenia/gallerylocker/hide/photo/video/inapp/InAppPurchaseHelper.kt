/*
 * Wraps the Play Billing client behind one shared helper that sells subscriptions and in-app
 * products and records what the user owns. initBillingClient must run first: it stores the
 * activity and listener and builds and connects the client that the query and purchase methods
 * use. initProducts and initSubscription then load product details and owned purchases into
 * PremiumUpdater's lists and tell PurchaseDialog whether premium applies. subscribeProduct starts
 * a purchase flow, whose outcome arrives later in purchaseUpdateListener and goes through
 * handlePurchase to update PurchaseDialog, notify the PurchaseListener, then acknowledge and
 * possibly consume.
 */
package com.daltenia.gallerylocker.hide.photo.video.inapp

import android.app.Activity
import android.os.SystemClock
import android.util.Log
import android.widget.Toast

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.consumePurchase
import com.android.billingclient.api.querySkuDetails

import com.daltenia.gallerylocker.hide.photo.video.R

import dialog.PurchaseDialog

import premium.PremiumUpdater
import premium.ProductEntry

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * State here is per instance, but getInstance hands out one lazily created shared object, so
 * mActivity, billingClient and subscribing hold whatever the latest initBillingClient or
 * subscribeProduct call set.
 */
class InAppPurchaseHelper {

    /**
     * Set only by initBillingClient; as lateinit, reading it earlier throws
     * UninitializedPropertyAccessException, and the same holds for billingClient and onPurchased.
     */
    private lateinit var mActivity: Activity
    private lateinit var billingClient: BillingClient
    /**
     * Written by subscribeProduct and read later in handlePurchase's coroutine, so it reflects the
     * most recent subscribeProduct call when that coroutine runs, not a flag carried with the
     * purchase itself.
     */
    private var subscribing: Boolean = false
    lateinit var onPurchased: PurchaseListener
    /**
     * elapsedRealtime in milliseconds of the last purchase callback that was processed; with 0
     * here, the first callback passes once the device has been up at least one second.
     */
    private var lastUpdateTime: Long = 0L
    /**
     * Callbacks closer together than this are dropped whole: one handled at 5000 ms makes a
     * callback at 5600 ms be ignored (600 < 1000), while one at 6000 ms is handled.
     */
    private val updateIntervalMs = 1000 // Set the time interval in milliseconds

    /**
     * Receives the results of flows started by launchBillingFlow; registered on the client in
     * initBillingClient.
     */
    private val purchaseUpdateListener = PurchasesUpdatedListener { result, purchases ->
        if (SystemClock.elapsedRealtime() - lastUpdateTime >= updateIntervalMs) {
            // The timestamp is taken before the result is inspected, so an error or cancellation
            // also uses up the one-second window.
            lastUpdateTime = SystemClock.elapsedRealtime()

            // Only OK with a non-null list hands purchases on; OK with a null list matches none of
            // the later codes and ends in the generic error toast, logging "Purchase Update
            // Listener : OK".
            if (result.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
                // Purchase Successfully Done
                for (purchase in purchases)
                    handlePurchase(purchase)
            } else if (result.responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
                Log.i(IN_APP_BILLING, "purchaseUpdateListener | ITEM_ALREADY_OWNED")
            } else if (result.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
                // Toasts are posted to the activity's UI thread so they show whichever thread
                // delivers the callback.
                mActivity.runOnUiThread {
                    Toast.makeText(mActivity, "You've cancelled the Google play billing process", Toast.LENGTH_SHORT).show()
                }
            } else {
                mActivity.runOnUiThread {
                    Toast.makeText(mActivity, "Item not found or Google play billing error", Toast.LENGTH_SHORT).show()
                }
                logBillingError("Purchase Update Listener", result.responseCode)
            }
        }
    }

    /**
     * Asks for details of every id in PremiumUpdater's subscription list, picks the one matching
     * productId and launches the purchase flow for it; the purchase result itself arrives later
     * through purchaseUpdateListener.
     */
    suspend fun subscribeProduct(productId: String, subscribing: Boolean) {
        this.subscribing = subscribing

        // The subscribing flag has already been stored when this early return is taken, so a later
        // handlePurchase still sees it.
        if (!billingClient.isReady) {
            GlobalScope.launch(Dispatchers.Main) {
                Toast.makeText(mActivity, mActivity.getString(R.string.billing_client_not_ready), Toast.LENGTH_SHORT).show()
            }
            Log.e(IN_APP_BILLING, "subscribeProduct | The billing client is not ready")
            return
        }

        // Get available products
        // Query for available products

        val skuDetailsParams = SkuDetailsParams.newBuilder()
            .setSkusList(PremiumUpdater.initSubscriptionList())
            .setType(BillingClient.SkuType.SUBS)
            .build()

        // Runs the KTX suspend query on the IO dispatcher; its billing result code is not
        // inspected, and a null details list is treated as empty below, which leads to the
        // not-found branch.
        val skuDetailsDeferred = withContext(Dispatchers.IO) {
            billingClient.querySkuDetails(skuDetailsParams)
        }


        // Check if we have retrieved any valid SKU details
            val skULDetailsResult = skuDetailsDeferred.skuDetailsList ?: emptyList()
            // Exact match on the sku string; an id outside the queried subscription list can never
            // be found here.
            val skuDetailsFound = findSkuDetails(productId, skULDetailsResult)


            // skuDetailsFound is the SkuDetails object you are looking for
            if (skuDetailsFound != null) {
                // Handle the found SkuDetails object
                val billingFlowParams = BillingFlowParams.newBuilder()
                    .setSkuDetails(skuDetailsFound)
                    .build()
                // The returned code only says whether the flow could start; the purchase outcome
                // comes through purchaseUpdateListener.
                val responseCode: BillingResult = billingClient.launchBillingFlow(mActivity, billingFlowParams)
                // OK means the billing screen was shown; nothing is recorded yet.
                if (responseCode.responseCode == BillingClient.BillingResponseCode.OK) {
                    // Purchase in Progress
                    Log.e(IN_APP_BILLING, "subscribeProduct | Purchase in Progress")
                } else if (responseCode.responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
                    Log.e(IN_APP_BILLING, "subscribeProduct | ITEM_ALREADY_OWNED")
                    // An already owned subscription is treated as active: PurchaseDialog is marked
                    // subscribed, the listener is told, and the found details are logged.
                    PurchaseDialog(mActivity).onSubscriptionPurchased()

                    onPurchased.onProductAlreadyOwn()
                    logSkuDetails(skuDetailsFound)
                } else
                    logBillingError("subscribeProduct", responseCode.responseCode)
            } else {
                // When no details match, the listener gets the requested id on the main thread
                // instead of a flow being launched.
                GlobalScope.launch(Dispatchers.Main) {
                    onPurchased.onProductSubscribe(productId)
                }
                // Handle the "SKU Details Not Found" condition
                Log.e(IN_APP_BILLING, "subscribeProduct | SKU Detail not found for product id: $productId")
            }
    }


    /**
     * Only a PURCHASED, not yet acknowledged purchase is sent for acknowledgement; a PENDING or
     * already acknowledged one is just logged, so calling this twice makes one network call.
     */
    suspend fun acknowledgePurchase(purchase: Purchase) {
        if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) {
            Log.i(IN_APP_BILLING, "Acknowledge Purchase | Product not purchased")
            logPurchaseDetails(purchase)
            return
        }

        Log.i(IN_APP_BILLING, "Acknowledge Purchase | Begin")

        if (purchase.isAcknowledged) {
            logPurchaseDetails(purchase)
            return
        }

        // The builder is kept and only built inside the IO block.
        val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken)

        // The KTX acknowledgePurchase suspends for the network call on the IO dispatcher.
        val acknowledgePurchaseResult = withContext(Dispatchers.IO) {
            billingClient.acknowledgePurchase(acknowledgePurchaseParams.build())
        }

        if (acknowledgePurchaseResult.responseCode == BillingClient.BillingResponseCode.OK)
            Log.i(IN_APP_BILLING, "Acknowledge Purchase | OK")
        else
            logBillingError("Acknowledge Purchase", acknowledgePurchaseResult.responseCode)

        // Details are logged whether acknowledgement succeeded or failed.
        logPurchaseDetails(purchase)
    }

    /**
     * Consumes by token with no state or acknowledgement check; unlike acknowledgePurchase it does
     * not switch dispatcher itself and runs on the caller's.
     */
    suspend fun consumePurchase(purchase: Purchase) {
        Log.i(IN_APP_BILLING, "Consume Purchase | Begin")

        val consumeParams =
            ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()

        val consumeResult = billingClient.consumePurchase(consumeParams)

        // The consume result wraps a BillingResult, so the code is read one level deeper than for
        // acknowledgement.
        if (consumeResult.billingResult.responseCode == BillingClient.BillingResponseCode.OK)
            Log.i(IN_APP_BILLING, "Consume Purchase | OK")
        else
            logBillingError("Consume Purchase", consumeResult.billingResult.responseCode)
    }

    /**
     * Looks the price up in the cached entries filled by initProducts and initSubscription, not
     * from the billing service; before those run, or for an unknown id, it returns "Not Found".
     * The first matching entry wins when an id was appended more than once.
     */
    fun getProductPrice(productId: String): String {
        return PremiumUpdater.productEntries().firstOrNull { it.productId == productId }?.price ?: "Not Found"
    }

    // Add a function to retrieve detailed product information
    fun getSkuDetailsForProduct(productId: String): SkuDetails? {
        // Same lookup as getProductPrice, giving the cached SkuDetails or null.
        return PremiumUpdater.productEntries().firstOrNull { it.productId == productId }?.skuDetails
    }

    /**
     * Linear scan returning the first entry whose sku equals productId exactly; an empty list
     * gives null.
     */
    fun findSkuDetails(productId: String, skuDetailsList: List<SkuDetails>): SkuDetails? {
        for (skuDetails in skuDetailsList) {
            if (skuDetails.sku == productId) {
                return skuDetails
            }
        }
        return null
    }


    /**
     * Only PURCHASED purchases go further; a PENDING one is logged and returns without any
     * listener call, acknowledgement or consumption.
     */
    private fun handlePurchase(purchase: Purchase) {
        if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) {
            Log.i(IN_APP_BILLING, "handlePurchase | Purchase not completed: ${getPurchaseStateName(purchase.purchaseState)}")
            return
        }

        for (sku in purchase.skus) {
            Log.e("IN_APP_BILLING", "handlePurchase:"+sku)
            // The checks are independent ifs, so a purchase carrying several matching skus calls
            // PurchaseDialog once per match; skus matching none of the ids are only logged.
            if (sku == "com.daltenia.photo.video.monthly") {
                PurchaseDialog(mActivity).onSubscriptionPurchased()
            }
              if (sku == "com.daltenia.photo.video.yearly") {
                  PurchaseDialog(mActivity).onSubscriptionPurchased()
            }
            if (sku == "com.daltenia.photo.video.weekly") {
                PurchaseDialog(mActivity).onSubscriptionPurchased()
            }


            // This test sku marks a one-time product purchased rather than a subscription.
            if (sku == "android.test.purchased"){
                PurchaseDialog(mActivity).onProductPurchased()
            }

        }

        // Called for every PURCHASED purchase whether or not any sku matched, and before
        // acknowledgement has finished.
        onPurchased.onPurchaseHandled(purchase)
        // Acknowledgement runs before the optional consume inside one coroutine, since the calls
        // are sequential suspends.
        GlobalScope.launch(Dispatchers.Main) {
            acknowledgePurchase(purchase)


            // Consumption follows only when the most recent subscribeProduct call passed true.
            if (subscribing) {
                consumePurchase(purchase)
            } else {
                Log.i(IN_APP_BILLING, "Consume Purchase | False")
            }


        }
    }

    /**
     * Must run before the other billing methods: it stores the activity and listener, builds the
     * client with pending purchases enabled and this helper's update listener, and starts the
     * connection.
     */
    fun initBillingClient(fActivity: Activity, purchaseListener: PurchaseListener): BillingClient {
        this.mActivity = fActivity
        this.onPurchased = purchaseListener

        billingClient = BillingClient.newBuilder(mActivity)
            .enablePendingPurchases()
            .setListener(purchaseUpdateListener)
            .build()

        // startConnection returns at once; isReady stays false until setup finishes, so init and
        // subscribe calls made before onBillingSetupFinished take their not-ready branch.
        billingClient.startConnection(object : BillingClientStateListener {
            // A disconnect is only logged; nothing here reconnects, so later calls see isReady
            // false.
            override fun onBillingServiceDisconnected() {
                Log.e(IN_APP_BILLING, " onBillingServiceDisconnected | DISCONNECTED")
            }

            // The listener hears about setup either way: success passes the result, failure calls
            // onBillingSetupFailed and logs the code.
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    Log.i(IN_APP_BILLING, "startConnection | RESULT OK")
                    onPurchased.onBillingSetupFinished(billingResult)
                } else {
                    onPurchased.onBillingSetupFailed()
                    logBillingError("startConnection", billingResult.responseCode)
                }
            }
        })

        // Returns the same client stored in billingClient.
        return billingClient
    }

    /**
     * Loads in-app product details and owned in-app purchases; if the client is not ready it only
     * logs. The whole query runs on the IO dispatcher, and nothing is returned to the caller.
     */
    suspend fun initProducts() {
        val params = SkuDetailsParams.newBuilder()
            .setSkusList(PremiumUpdater.initProductList())
            .setType(BillingClient.SkuType.INAPP)
            .build()

        if (!billingClient.isReady) {
            Log.i(IN_APP_BILLING, "initProducts | The billing client is not ready")
        } else {
            withContext(Dispatchers.IO) {

                // get Products List
                val productDetailsResult = billingClient.querySkuDetails(params)

                if (productDetailsResult.billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    // On OK the details list is dereferenced with !!.
                    val productDetailsList = productDetailsResult.skuDetailsList!!

                    for (productDetail in productDetailsList) {
                        val productId = productDetail.sku
                        val productPrice = productDetail.price
                        // The third ProductEntry field receives the currency code, e.g. "USD",
                        // while price holds the formatted price string.
                        val productType = productDetail.priceCurrencyCode

                        val productEntry = ProductEntry(productId, productPrice, productType, productDetail)
                        // Entries are appended with no duplicate check, so a second call adds
                        // every product again.
                        PremiumUpdater.productEntries().add(productEntry)
                        Log.i(IN_APP_BILLING, "initProducts | $productId : $productPrice : $productType")
                    }

                } else
                    logBillingError("Init Products Price", productDetailsResult.billingResult.responseCode)


                // Query for purchases
                val purchasesResult = billingClient.queryPurchases(BillingClient.SkuType.INAPP)
                // queryPurchases is the synchronous call here; its list is filtered to PURCHASED,
                // so pending items count as not owned.
                if (purchasesResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    // Purchases retrieved successfully
                    val purchases = purchasesResult.purchasesList!!
                        .filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }

                    for (purchase in purchases)
                        Log.e("initProducts", "purchase.skus:" + purchase.skus)

                    // Any single PURCHASED in-app item marks the product purchased, whatever its
                    // sku.
                    if (purchases.isNotEmpty()) {
                        PurchaseDialog(mActivity).onProductPurchased()

                        Log.i(IN_APP_BILLING, "************* Purchase History *************")

                        for (purchase in purchases) {
                            PremiumUpdater.purchaseHistory().add(purchase)
                            logPurchaseDetails(purchase)
                        }

                        Log.i(IN_APP_BILLING, "********* End of Purchase History *********")
                    } else
                        Log.i(IN_APP_BILLING, "initProducts | Purchase History Not Found")
                } else
                    logBillingError("Init Products History", purchasesResult.responseCode)
            }
            Log.i(IN_APP_BILLING, "initProducts | Done")
        }
    }

    /**
     * Mirrors initProducts for subscriptions, with one difference: when no active subscription is
     * found, or the purchase query fails, PurchaseDialog is told the product expired. For example,
     * an OK query holding only a PENDING subscription filters to an empty list and ends in
     * onProductExpired.
     */
    suspend fun initSubscription() {
        Log.e(IN_APP_BILLING, "initSubscription:initSubscription-Start")
        val params = SkuDetailsParams.newBuilder()
            .setSkusList(PremiumUpdater.initSubscriptionList())
            .setType(BillingClient.SkuType.SUBS)
            .build()

        if (!billingClient.isReady) {
            Log.e(IN_APP_BILLING, "initSubscription:initProducts | The billing client is not ready")
        } else {
            withContext(Dispatchers.IO) {

                // get Products List
                val productDetailsResult = billingClient.querySkuDetails(params)

                if (productDetailsResult.billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    val productDetailsList = productDetailsResult.skuDetailsList!!

                    for (productDetail in productDetailsList) {
                        val productId = productDetail.sku
                        val productPrice = productDetail.price
                        val productType = productDetail.priceCurrencyCode

                        val productEntry = ProductEntry(productId, productPrice, productType, productDetail)
                        // Shares productEntries with initProducts, so price and details lookups
                        // cover both in-app items and subscriptions.
                        PremiumUpdater.productEntries().add(productEntry)
                        Log.e(IN_APP_BILLING, "initSubscription:initSubscription | $productId : $productPrice : $productType")
                    }

                } else
                    logBillingError("Init Products Price", productDetailsResult.billingResult.responseCode)

                // Query for purchases
                val purchasesResult = billingClient.queryPurchases(BillingClient.SkuType.SUBS)
                if (purchasesResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    // Purchases retrieved successfully
                    val purchases = purchasesResult.purchasesList!!
                        .filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }

                    for (purchase in purchases)
                        Log.e("IN_APP_BILLING", "initSubscription:purchase.skus:" + purchase.skus)

                    if (purchases.isNotEmpty()) {
                        // Any PURCHASED subscription marks the user subscribed; it is also
                        // appended to the purchase history shared with initProducts.
                        PurchaseDialog(mActivity).onSubscriptionPurchased()

                        Log.e(IN_APP_BILLING, "initSubscription:************* Subscribe History *************")

                        for (purchase in purchases) {
                            PremiumUpdater.purchaseHistory().add(purchase)
                            logPurchaseDetails(purchase)
                        }

                        Log.e(IN_APP_BILLING, "initSubscription:********* End of Subscribe History *********")


                    } else {
                        // An OK query with no active subscription clears the subscribed state
                        // here.
                        PurchaseDialog(mActivity).onProductExpired()
                        Log.e(IN_APP_BILLING, "onProductExpired-333")
                        Log.e(IN_APP_BILLING, "initSubscription:initProducts | Subscribe History Not Found")
                    }
                } else {
                    // A failed query is handled the same way as no subscription, so premium is
                    // withdrawn when the purchase lookup errors.
                    PurchaseDialog(mActivity).onProductExpired()
                    Log.e(IN_APP_BILLING, "onProductExpired-444")
                    logBillingError("Init Subscribe History", purchasesResult.responseCode)
                }
            }
            Log.e(IN_APP_BILLING, "initSubscription:initProducts | Done")
        }
    }

    /**
     * Logs one purchase, reading only the first sku; the price comes from the cached entries
     * through getProductPrice, so it shows "Not Found" until products are loaded.
     */
    private fun logPurchaseDetails(purchase: Purchase) {
        Log.i(IN_APP_BILLING, "==================  Purchase Details ==================")
        Log.i(IN_APP_BILLING, "Order ID: ${purchase.orderId}")
        Log.i(IN_APP_BILLING, "Original JSON: ${purchase.originalJson}")
        Log.i(IN_APP_BILLING, "Package Name: ${purchase.packageName}")
        Log.i(IN_APP_BILLING, "Purchase Token: ${purchase.purchaseToken}")
        Log.i(IN_APP_BILLING, "Signature: ${purchase.signature}")
        Log.i(IN_APP_BILLING, "SKU: ${purchase.skus[0]}")
        Log.i(IN_APP_BILLING, "Price: ${getProductPrice(purchase.skus[0])}")
        Log.i(IN_APP_BILLING, "Purchase State: ${getPurchaseStateName(purchase.purchaseState)}")
        Log.i(IN_APP_BILLING, "Purchase Time: ${purchase.purchaseTime}")
        Log.i(IN_APP_BILLING, "Is Acknowledge: ${purchase.isAcknowledged}")
        Log.i(IN_APP_BILLING, "Is Auto Renewing: ${purchase.isAutoRenewing}")
        Log.i(IN_APP_BILLING, "==============  End of Purchase Details ==============")
    }

    /**
     * Maps a response code to its constant name for one error-level line, e.g. "Init Products
     * Price : ITEM_UNAVAILABLE".
     */
    private fun logBillingError(msg: String, responseCode: Int) {
        val errorDesc = when (responseCode) {
            BillingClient.BillingResponseCode.OK -> "OK"
            BillingClient.BillingResponseCode.USER_CANCELED -> "USER_CANCELED"
            BillingClient.BillingResponseCode.SERVICE_TIMEOUT -> "SERVICE_TIMEOUT"
            BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED -> "FEATURE_NOT_SUPPORTED"
            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> "SERVICE_DISCONNECTED"
            BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE -> "SERVICE_UNAVAILABLE"
            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> "BILLING_UNAVAILABLE"
            BillingClient.BillingResponseCode.ITEM_UNAVAILABLE -> "ITEM_UNAVAILABLE"
            BillingClient.BillingResponseCode.DEVELOPER_ERROR -> "DEVELOPER_ERROR"
            BillingClient.BillingResponseCode.ERROR -> "ERROR"
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> "ITEM_ALREADY_OWNED"
            BillingClient.BillingResponseCode.ITEM_NOT_OWNED -> "ITEM_NOT_OWNED"
            else -> "OK"
        }

        Log.e(IN_APP_BILLING, "$msg : $errorDesc")
    }

    /**
     * The one caller, subscribeProduct, passes the details it already null-checked, so the !!
     * below gets a value.
     */
    private fun logSkuDetails(skuDetails: SkuDetails?) {
        Log.i(IN_APP_BILLING, "==================  SKU Details ==================")
        Log.i(IN_APP_BILLING, "SKU: ${skuDetails!!.sku}")
        Log.i(IN_APP_BILLING, "Title: ${skuDetails.title}")
        Log.i(IN_APP_BILLING, "Description: ${skuDetails.description}")
        Log.i(IN_APP_BILLING, "Free trial period: ${skuDetails.freeTrialPeriod}")
        Log.i(IN_APP_BILLING, "Price: ${skuDetails.price}")
        Log.i(IN_APP_BILLING, "Original Price: ${skuDetails.originalPrice}")
        Log.i(IN_APP_BILLING, "Original Json: ${skuDetails.originalJson}")
        Log.i(IN_APP_BILLING, "Type: ${skuDetails.type}")
        Log.i(IN_APP_BILLING, "Icon Url: ${skuDetails.iconUrl}")
        Log.i(IN_APP_BILLING, "=============== End of SKU Details ===============")
    }

    /**
     * Gives a readable name for a purchase state in logs; any value outside the three listed
     * becomes "Unknown".
     */
    private fun getPurchaseStateName(purchaseState: Int): String {
        return when (purchaseState) {
            Purchase.PurchaseState.UNSPECIFIED_STATE -> "UNSPECIFIED_STATE"
            Purchase.PurchaseState.PURCHASED -> "PURCHASED"
            Purchase.PurchaseState.PENDING -> "PENDING"
            else -> "Unknown"
        }
    }

    /**
     * Callbacks fired by this helper: setup success or failure from initBillingClient,
     * onPurchaseHandled from handlePurchase, and onProductSubscribe and onProductAlreadyOwn from
     * subscribeProduct.
     */
    interface PurchaseListener {
        fun onBillingSetupFinished(billingResult: BillingResult)
        fun onPurchaseHandled(purchase: Purchase)
        fun onProductSubscribe(productId: String)
        fun onProductAlreadyOwn()
        fun onBillingSetupFailed()
    }

    companion object {
        private const val IN_APP_BILLING = "IN_APP_BILLING"

        @JvmField var instance: InAppPurchaseHelper? = null

        /**
         * Creates the shared helper on first use, checking again inside the class lock so a thread
         * that waited on the lock does not make a second instance.
         */
        fun getInstance(): InAppPurchaseHelper? {
            if (instance == null)
                synchronized(InAppPurchaseHelper::class.java) {
                    if (instance == null)
                        instance = InAppPurchaseHelper()
                }
            return instance
        }
    }
}
