/*
 * Shows a subscription paywall with a monthly and a yearly plan: it fills the price labels from
 * the in-app purchase helper, lets the user pick a plan, and starts a subscription purchase for
 * the chosen plan. onCreate inflates the layout, then runs initData, the start-button animation,
 * click wiring and the auto-scrolling feature list, in that order. initData has to come after
 * setContentView because it writes to views. yearlySelected is the state the handlers share: the
 * plan taps set it, and the start tap reads it to pick the product ID. The billing callbacks only
 * log or show a toast.
 */
package com.daltenia.gallerylocker.hide.photo.video.inapp

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import features.FeatureAdapter
import features.FeatureItem

import animation.ViewAnimation
import animation.ViewAnimatorSet

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.daltenia.gallerylocker.hide.photo.video.R
import com.daltenia.gallerylocker.hide.photo.video.utils.BaseUtils

import kotlinx.android.synthetic.main.activity_premium.*
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import kotlin.math.roundToInt

/**
 * The NAME_SHADOWING suppression covers initData, where the stripped numeric prices reuse the
 * names of the formatted price strings inside the try block.
 */
@Suppress("NAME_SHADOWING")
class PremiumScreenActivity : AppCompatActivity(), InAppPurchaseHelper.PurchaseListener,
    View.OnClickListener {
    private var logTag: String = "CHECKPREMIUM"
    /**
     * Stays null when the helper has no details for the yearly product, and the trial-label code
     * checks for that.
     */
    var skuYearly: SkuDetails? = null
    private var skuMonthly: SkuDetails? = null
    /**
     * Starts as true so the first subscribe-button label in initData matches the yearly plan.
     */
    private var yearlySelected = true
    private var REQUEST_CODE = 101

    private var featureItems: ArrayList<FeatureItem> = ArrayList()
    private var featureAdapter: FeatureAdapter? = null
    /**
     * Delay in milliseconds both before the first feature-list scroll and between later scrolls.
     */
    private val SCROLL_DELAY_MS = 1200

    /**
     * Owns the scroll runnable's posts, and onDestroy clears them.
     */
    private val handler = Handler()

    @SuppressLint("SetTextI18n")
    private fun initData() {
        // Billing is initialised before the price lookups below, which read from the same
        // singleton helper.
        InAppPurchaseHelper.getInstance()!!.initBillingClient(this, this)
        val monthlyPrice =
            InAppPurchaseHelper.getInstance()!!.getProductPrice("com.daltenia.photo.video.monthly")
        val yearlyPrice =
            InAppPurchaseHelper.getInstance()!!.getProductPrice("com.daltenia.photo.video.yearly")
        Log.e(logTag, "initData:  Monthly Price :$monthlyPrice")
        Log.e(logTag, "initData:  Yearly Price :$yearlyPrice")

        skuMonthly = InAppPurchaseHelper.getInstance()!!.getSkuDetailsForProduct(
            "com.daltenia.photo.video.monthly"
        )
        skuYearly = InAppPurchaseHelper.getInstance()!!.getSkuDetailsForProduct(
            "com.daltenia.photo.video.yearly"
        )
        // If either lookup returns the "Not Found" sentinel, only a toast is shown and the price
        // views keep their layout text.
        if (monthlyPrice != "Not Found" && yearlyPrice != "Not Found"){
            try {
                // Keeps only digits and dots, so "$4.99" becomes "4.99". These shadowed values
                // exist only inside the try block.
                val yearlyPrice = yearlyPrice.replace(Regex("[^0-9.]"), "")
                val monthlyPrice = monthlyPrice.replace(Regex("[^0-9.]"), "")

                if (yearlyPrice.isNotEmpty()) {
                    val yearlyPriceValue = yearlyPrice.toDouble()
                        val monthlyPriceValue = monthlyPrice.toDouble()

                        // Savings of the yearly plan against twelve monthly payments. For example,
                        // monthly 5.00 and yearly 30.00 give (60 − 30) / 60 × 100 = 50, shown as
                        // "50%".
                        val percentage =
                            ((monthlyPriceValue * 12 - yearlyPriceValue) / (monthlyPriceValue * 12)) * 100
                    // Yearly price spread per month. 30.00 / 12 = 2.5, and toInt truncates it to
                    // "2" on the label.
                    val yearlyAmount = (yearlyPriceValue / 12)
                    tvSaveUpTo.text = (getString(R.string.label_save_subscribe,percentage.roundToInt()))+"%"

                    tvPriceYearly.text =(getString(R.string.label_per_month_year_price,yearlyAmount.toInt().toString()))
                }
            }catch (e:Exception){

            }


            // Outside the try block these names refer to the original formatted strings again,
            // currency symbol included.
            tvPriceMonthly.text = monthlyPrice
            tvPayYearly.text = getString(R.string.label_pay_yearly, yearlyPrice)
            tvMonthlyPriceStrike.text = monthlyPrice
            tvMonthlyPriceStrike.setStrikeThrough(true)

            if (yearlySelected) {
                // freeTrialPeriod is an ISO 8601 duration such as "P7D". Removing "P" and "D"
                // leaves "7" for the trial label.
                if (skuYearly != null && skuYearly?.freeTrialPeriod!=null && skuYearly?.freeTrialPeriod!!.isNotBlank()){
                    val trialDuration = skuYearly?.freeTrialPeriod
                        ?.replace("P", "")
                        ?.replace("D", "")
                    tvSubscribeBtn.text = getString(R.string.label_free_trial, trialDuration)

                }else {
                    tvSubscribeBtn.text = getString(R.string.btn_subscribe_now)
                }
            }
        } else{
            Toast.makeText(this,getString(R.string.error_billing_client_is_not_ready),Toast.LENGTH_SHORT).show()
        }


    }

    private fun setupClickListeners() {
        llMonthly.setOnClickListener(this)
        llYearly.setOnClickListener(this)
        imgClose.setOnClickListener(this)
        llStartNow.setOnClickListener(this)
    }


    /**
     * Builds an animator set around the start button and starts it right away. It needs the
     * inflated layout.
     */
    private fun setupStartButtonAnimation() {
        val animatorSet = ViewAnimatorSet(this).apply {
            apply(ViewAnimation.create(llStartNow))

        }

        animatorSet.start()
    }

    private fun setupFeatureList() {
        featureItems.add(
            FeatureItem(
                R.drawable.ic_remove_ads,
                getString(R.string.feature_block_adult)
            )
        )
        featureItems.add(
            FeatureItem(
                R.drawable.ic_break_in_alert,
                getString(R.string.feature_filter)
            )
        )
        featureItems.add(
            FeatureItem(
                R.drawable.ic_fake_account,
                getString(R.string.feature_cloud)
            )
        )
        featureItems.add(
            FeatureItem(
                R.drawable.ic_cloud_backup,
                getString(R.string.feature_backup)
            )
        )

        featureAdapter = FeatureAdapter(featureItems)

        // Auto-scrolls the feature list. With 4 items, position goes 1, 2, 3, then back to 0 once
        // it reaches the last index, then 1 again, one step each SCROLL_DELAY_MS. It jumps to the
        // first item instead of scrolling back.
        val runnable = object : Runnable {
            var position = 0
            var forward = true // To scroll forward

            override fun run() {
                // With an empty adapter this check fails, nothing is reposted, and the loop ends.
                if (position < featureAdapter!!.itemCount) {
                    if (position == featureAdapter!!.itemCount - 1) {
                        forward = false // Change direction
                    } else if (position == 0) {
                        forward = true // Change direction back to forward
                    }

                    // Adjust position accordingly
                    if (forward) {
                        position++
                    } else {
                        position = 0 // Jump back to the first item
                    }

                    // Move the list to the current position
                    recyclerView.smoothScrollToPosition(position)
                    // Reposts itself, so it keeps running until onDestroy removes the handler's
                    // callbacks.
                    handler.postDelayed(this, SCROLL_DELAY_MS.toLong())
                }
            }
        }

        // The first run is delayed, so the adapter set just below is attached before any scroll
        // happens.
        handler.postDelayed(runnable, SCROLL_DELAY_MS.toLong())

        recyclerView.apply {
            layoutManager = CustomLinearLayoutManager(this@PremiumScreenActivity,LinearLayoutManager.VERTICAL,false)
            adapter = featureAdapter
        }
    }


    private fun updateSelectedPlan(
        selectedLayout: LinearLayout,
        unselectedLayout: LinearLayout,
        selectedTextView: TextView,
        unselectedTextView: TextView
    ) {
        // Swaps the border backgrounds. Both labels get the same white colour, so only the
        // background shows which plan is selected.
        selectedLayout.background =
            getDrawable(R.drawable.subscription_selected_border_background)  // Update selected background
        unselectedLayout.background =
            getDrawable(R.drawable.subscription_unselected_border_background) // Reset unselected background
        selectedTextView.setTextColor(resources.getColor(R.color.white)) // Change selected text color
        unselectedTextView.setTextColor(resources.getColor(R.color.white)) // Reset unselected text color
    }

    /**
     * OR sets only the strike-through bit. AND with its inverse clears only that bit, and every
     * other paint flag is kept.
     */
    private fun TextView.setStrikeThrough(strikeThrough: Boolean) {
        this.paintFlags = if (strikeThrough) {
            this.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            this.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        }
    }


    @OptIn(DelicateCoroutinesApi::class)
    override fun onClick(v: View?) {
        // Only the four views wired in setupClickListeners use this listener, so v is non-null and
        // its id is one of these branches.
        when (v!!.id) {
            R.id.imgClose -> {
                // Finishes first and then applies the helper's swipe transition to this activity.
                finish()
                BaseUtils.getInstance().swipeBackBetweenActivities(this)
            }


            R.id.llYearly -> {
                yearlySelected = true
                updateSelectedPlan(llYearly, llMonthly, lblYearly, lblMonthly)

                // Same trial-label rule as in initData. Selecting a plan also rewrites the
                // subscribe button, so the label always matches the current plan.
                if (skuYearly != null && skuYearly?.freeTrialPeriod!=null && skuYearly?.freeTrialPeriod!!.isNotBlank()){
                    val trialDuration = skuYearly?.freeTrialPeriod
                        ?.replace("P", "")
                        ?.replace("D", "")
                    tvSubscribeBtn.text = getString(R.string.label_free_trial, trialDuration)

                }else {
                    tvSubscribeBtn.text = getString(R.string.btn_subscribe_now)
                }

            }

            R.id.llMonthly -> {
                yearlySelected = false
                updateSelectedPlan(llMonthly, llYearly, lblMonthly, lblYearly)

                if (skuMonthly != null && skuMonthly?.freeTrialPeriod!=null && skuMonthly?.freeTrialPeriod!!.isNotBlank()){
                    val trialDuration = skuMonthly?.freeTrialPeriod
                        ?.replace("P", "")
                        ?.replace("D", "")
                    tvSubscribeBtn.text = getString(R.string.label_free_trial, trialDuration)

                }else {
                    tvSubscribeBtn.text = getString(R.string.btn_subscribe_now)
                }
            }
            R.id.llStartNow -> {

                // Reads yearlySelected when the tap happens and asks the helper to subscribe to
                // the matching product ID, off the main thread.
                GlobalScope.launch {
                    if (yearlySelected) {
                        InAppPurchaseHelper.getInstance()!!.subscribeProduct("com.daltenia.photo.video.yearly", false)
                    } else {
                        InAppPurchaseHelper.getInstance()!!.subscribeProduct("com.daltenia.photo.video.monthly", false)
                    }
                }

            }

        }
    }

    /**
     * The status bar colour is set before super.onCreate, and the fullscreen flags before the
     * content view is inflated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        window.statusBarColor = ContextCompat.getColor(this,R.color.subscription)
        super.onCreate(savedInstanceState)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setContentView(R.layout.activity_premium)
        initData()
        setupStartButtonAnimation()
        setupClickListeners()
        setupFeatureList()

    }

    override fun onDestroy() {
        // A null token removes every pending post, which stops the feature-list runnable from
        // rescheduling after the activity is gone.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onProductAlreadyOwn() {
        Log.e(logTag, "onProductAlreadyOwn:InAppActivity")
    }

    /**
     * Only logs the product ID. The screen does not change after a subscription.
     */
    override fun onProductSubscribe(productId: String) {

        Log.e(logTag, "onBillingUnavailable:InAppActivity:$productId")
    }

    /**
     * Shows a confirmation toast. The purchase's SKUs go only to the log.
     */
    override fun onPurchaseHandled(purchase: Purchase) {
        Log.e(logTag, "onPurchasedSuccess:InAppActivity:" + purchase.skus)
        Toast.makeText(this, "Subscription retrieve successfully", Toast.LENGTH_SHORT).show()
    }

    /**
     * Only logs the result's message and code. Prices are not read again here, so labels filled in
     * initData stay as they were.
     */
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        Log.e(logTag, "onBillingSetupFinished:InAppActivity:" + billingResult.debugMessage)
        Log.e(logTag, "onBillingSetupFinished:InAppActivity:" + billingResult.responseCode)
    }

    override fun onBillingSetupFailed() {
        Log.e(logTag, "onBillingUnavailable:InAppActivity")
        Toast.makeText(this, "The billing client is not ready", Toast.LENGTH_SHORT).show()
    }

    /**
     * The public (View) signature fits a layout onClick attribute. If no activity can open the
     * link, the exception is logged and the screen stays as it is.
     */
    fun openPolicy(view: View) {
        try {
            val browserIntent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://policy.example/privacy.html")
            )
            startActivity(browserIntent)
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("EXCEPTION", "openPolicy: exception->" + e.message)
        }
    }


}
