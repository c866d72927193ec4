// Stand-in for Play Billing's Kotlin extensions (billing-ktx): nothing is for sale.
package com.android.billingclient.api

/**
 * querySkuDetails returns OK and no products, unlike Play Billing's store query.
 */
class SkuDetailsResult(val billingResult: BillingResult, val skuDetailsList: List<SkuDetails>?)

class ConsumeResult(val billingResult: BillingResult)

suspend fun BillingClient.querySkuDetails(params: SkuDetailsParams) =
    SkuDetailsResult(BillingResult(BillingClient.BillingResponseCode.OK, ""), emptyList())

suspend fun BillingClient.consumePurchase(params: ConsumeParams) = ConsumeResult(settle(params.purchaseToken, true))

suspend fun BillingClient.acknowledgePurchase(params: AcknowledgePurchaseParams) = settle(params.purchaseToken, false)
