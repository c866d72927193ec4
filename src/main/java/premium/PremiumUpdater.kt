package premium

import android.app.Activity
import android.view.View
import com.android.billingclient.api.Purchase
import com.daltenia.gallerylocker.hide.photo.video.R

/**
 * The product ids on sale and what billing returned for them, kept in memory.
 */
object PremiumUpdater {
    private val products = ArrayList<ProductEntry>()
    private val purchases = ArrayList<Purchase>()

    fun initProductList() = listOf("android.test.purchased")

    fun initSubscriptionList() = listOf("com.daltenia.photo.video.weekly", "com.daltenia.photo.video.monthly", "com.daltenia.photo.video.yearly")

    fun productEntries() = products

    fun purchaseHistory() = purchases

    /** Once paid, the screen drops its ad areas and premium button. */
    fun update(activity: Activity) {
        if (PremiumChecker.isPremium(activity)) activity.runOnUiThread {
            for (id in intArrayOf(R.id.lrAds, R.id.banner_container, R.id.premium)) activity.findViewById<View>(id)?.visibility = View.GONE
        }
    }
}
