// The views of layout activity_premium that PremiumScreenActivity reads, as the Gradle-only
// kotlin-android-extensions plugin would provide them.
package kotlinx.android.synthetic.main.activity_premium

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.daltenia.gallerylocker.hide.photo.video.R

/**
 * Each getter runs findViewById again on every read, with no caching. It finds the view only once
 * the activity's content view holds this layout, and code that reads the same view many times
 * repeats the search.
 */
val Activity.imgClose: View get() = findViewById(R.id.imgClose)
val Activity.lblMonthly: TextView get() = findViewById(R.id.lblMonthly)
val Activity.lblYearly: TextView get() = findViewById(R.id.lblYearly)
val Activity.llMonthly: LinearLayout get() = findViewById(R.id.llMonthly)
val Activity.llStartNow: LinearLayout get() = findViewById(R.id.llStartNow)
val Activity.llYearly: LinearLayout get() = findViewById(R.id.llYearly)
/**
 * The view class comes from the declared property type, which is what findViewById's generic
 * result is inferred as. If the view with this id is of another class, the read fails with a cast
 * error.
 */
val Activity.recyclerView: RecyclerView get() = findViewById(R.id.recyclerView)
val Activity.tvMonthlyPriceStrike: TextView get() = findViewById(R.id.tvMonthlyPriceStrike)
val Activity.tvPayYearly: TextView get() = findViewById(R.id.tvPayYearly)
val Activity.tvPriceMonthly: TextView get() = findViewById(R.id.tvPriceMonthly)
val Activity.tvPriceYearly: TextView get() = findViewById(R.id.tvPriceYearly)
val Activity.tvSaveUpTo: TextView get() = findViewById(R.id.tvSaveUpTo)
val Activity.tvSubscribeBtn: TextView get() = findViewById(R.id.tvSubscribeBtn)
