/*
 * Pairs billing SkuDetails with its product id, price and currency.
 */
package premium

import com.android.billingclient.api.SkuDetails

class ProductEntry(val productId: String, val price: String, val currency: String, val skuDetails: SkuDetails)
