/*
 * Runs the app's main vault screen. onCreate inflates the layout, binds the toolbar and ad views,
 * puts a HomeFragment in the frame container, starts billing setup and moves files out of four
 * hidden storage directories. When launched with the CALCULATOR extra, it also offers to hide
 * files still waiting in MainApp's four shared selection lists, runs version checks and checks the
 * premium dialog day. Those lists are the state shared by showHideSelectedDialog, DismissListener
 * and HideFilesRunnable: cancel and close clear all four, while OK hides only the first non-empty
 * one. Lifecycle callbacks handle EventBus registration, banner ads and database selection resets,
 * and the back button opens a rate-or-exit dialog.
 */
package com.daltenia.gallerylocker.hide.photo.video.home

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.os.SystemClock
import android.util.DisplayMetrics
import android.util.Log
import android.util.SparseIntArray
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.RatingBar.OnRatingBarChangeListener
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import premium.PremiumChecker
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.daltenia.gallerylocker.hide.photo.video.R
import com.daltenia.gallerylocker.hide.photo.video.activities.ExitActivity
import com.daltenia.gallerylocker.hide.photo.video.app.MainApp
import com.daltenia.gallerylocker.hide.photo.video.base.BaseActivity
import com.daltenia.gallerylocker.hide.photo.video.inapp.InAppPurchaseHelper
import com.daltenia.gallerylocker.hide.photo.video.inapp.PremiumScreenActivity
import com.daltenia.gallerylocker.hide.photo.video.model.FolderModel
import com.daltenia.gallerylocker.hide.photo.video.settings.SettingsActivity
import com.daltenia.gallerylocker.hide.photo.video.utils.AdsManager
import com.daltenia.gallerylocker.hide.photo.video.utils.BaseUtils
import com.daltenia.gallerylocker.hide.photo.video.utils.Constant
import com.daltenia.gallerylocker.hide.photo.video.utils.Message
import com.daltenia.gallerylocker.hide.photo.video.utils.MoveFiles
import com.google.firebase.firestore.FirebaseFirestore
import app.database.BrowserDao
import app.database.ContactDao
import app.database.DatabaseHelper
import app.database.FolderDao
import app.database.NoteDao
import app.database.VaultFileDao
import app.home.HomeFragment
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import launcher.ActivityLauncher
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.jsoup.Jsoup
import org.jsoup.select.Elements
import premium.PremiumUpdater
import app.storage.StoragePaths
import kotlinx.coroutines.Dispatchers
import java.io.File
import java.io.IOException
import java.util.Locale
import java.util.Objects
import java.util.Random

class HomeActivity : BaseActivity(), View.OnClickListener,
    InAppPurchaseHelper.PurchaseListener {
    /**
     * Read from the boolean "CALCULATOR" intent extra in onCreate, defaulting to false. When true,
     * handleCalculatorMode runs the pending-selection, update and premium-day checks.
     */
    var calculatorMode = false
    /**
     * Assigned in bindViews, which onCreate calls before setupViews attaches its click listener.
     * Touching it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var premiumIcon: ImageView
    /**
     * Holds the elapsedRealtime value of the last click that onClick accepted. It starts at 0, so
     * the first click after boot-time plus one second is always accepted.
     */
    private var lastAcceptedClickTime = 0L
    private var homeLayout: RelativeLayout? = null
    /**
     * Filled by setupViews from the nav_Titles string array resource.
     */
    lateinit var navTitles: Array<String>
    /**
     * One slot per entry in the nav_Icons typed array. A slot stays null where that entry has no
     * resource id.
     */
    lateinit var navIcons: Array<Drawable?>
    /**
     * Log tag for this activity, also read by HideFilesRunnable. Only this class can reassign it.
     */
    var tag = HomeActivity::class.java.canonicalName
        private set

    /**
     * Billing callback for a product the user already owns; it updates the premium state exactly
     * as onPurchaseHandled does.
     */
    override fun onProductAlreadyOwn() {
        PremiumUpdater.update(this)
    }
    companion object {
        private val sparseCodes = SparseIntArray()
    }
    private lateinit var settingsIcon: ImageView
    /**
     * Stays empty until onCreate reads the package version. VersionCheckTask and
     * checkVersionOnFirestore both compare against it.
     */
    private var versionName = ""


    /**
     * Set to this in onCreate before any dialog can be shown, because showDialogSafely casts it
     * back to HomeActivity.
     */
    private lateinit var activityContext: Context
    private var headerImage: ImageView? = null
    private var adsLayout: LinearLayout? = null

    /**
     * Dereferences adsLayout with !!, so it must run after bindViews has looked the view up.
     * onResume calls it whenever ActivityLauncher reports that ads should not be shown.
     */
    private fun hideAdViews() {
        premiumIcon.visibility = View.GONE
        adsLayout!!.visibility = View.GONE
    }

    /**
     * Replaces whatever sits in R.id.frame and commits. setupViews calls it once, and onResume
     * calls it again on every resume without ads, so each such resume installs a fresh
     * HomeFragment.
     */
    private fun showFragment(frag: Fragment) {
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        transaction.replace(R.id.frame, frag)
        transaction.commit()
    }

    /**
     * Fires when any one of the four shared lists is non-null and non-empty. For example, two
     * selected images with the other lists empty still triggers it. createStorageDirs runs before
     * the dialog, so storage directories are created before a move can start.
     */
    private fun checkPendingSelections() {
        if ((MainApp.selectedList != null && MainApp.selectedList.size > 0)
                || (MainApp.hiddenList != null && MainApp.hiddenList.size > 0) || (MainApp.pathsList != null && MainApp.pathsList.size > 0)
            || (MainApp.namesList != null && MainApp.namesList.size > 0)) {

            createStorageDirs()
            showHideSelectedDialog()
        }
    }

    /**
     * Does nothing unless PremiumChecker.isPremium is true. In that case it starts the background
     * page check and, unless Constant records the new-version dialog as already shown, queries
     * Firestore. Exceptions are only logged, so a failure never reaches handleCalculatorMode.
     */
    private fun checkForUpdate() {
        try {
            if (PremiumChecker.isPremium(activityContext)) {
                VersionCheckTask().execute()
                if (!Constant.get_Showed_New_Version_Dialod()) {
                    try {
                        checkVersionOnFirestore(versionName)
                    } catch (e: Exception) {
                        Log.d(tag,e.toString())
                    }
                }
            }
        } catch (e: Exception) {
            Log.d(tag,e.toString())
        }
    }

    /**
     * Needs setContentView to have run, because every view is looked up by id. When
     * ActivityLauncher.shouldShowAds is false, the ad container is hidden; otherwise
     * ActivityLauncher.showAds receives this activity.
     */
    private fun bindViews() {
        premiumIcon = findViewById(R.id.premium)
        settingsIcon = findViewById(R.id.ivSetting)
        toolbar = findViewById(R.id.toolbar)
        headerImage = findViewById(R.id.img)
        adsLayout = findViewById(R.id.lrAds)
        if (!ActivityLauncher.shouldShowAds(applicationContext)) {
                adsLayout!!.visibility = View.GONE
        } else ActivityLauncher.showAds(this)
    }

    /**
     * Returns an empty string until onCreate has read the package info.
     */
    fun getVersionName() = versionName

    override fun onPurchaseHandled(purchase: Purchase) {
        PremiumUpdater.update(this)
    }

    override fun onProductSubscribe(productId: String) {


    }

    /**
     * Runs on the Main dispatcher through GlobalScope, so the coroutine is not tied to this
     * activity's lifecycle. Products are initialised before subscriptions.
     */
    override fun onBillingSetupFinished(billingResult: BillingResult) {

        GlobalScope.launch(Dispatchers.Main) {
            InAppPurchaseHelper.getInstance()!!.initProducts()
            InAppPurchaseHelper.getInstance()!!.initSubscription()
            Log.i(tag, "IN_APP_BILLING | Done")
        }
    }

    override fun onBillingSetupFailed() {}


    /**
     * Looks in the appversion collection for documents matching both the given versionName and the
     * device's default language code, such as "en". The snapshots are walked only when the task
     * succeeded with a non-null result.
     */
    private fun checkVersionOnFirestore(versionName: String?) {
        if (PremiumChecker.isPremium(this)) {
            val reference = FirebaseFirestore.getInstance()
                .collection("appversion")
            val language = Locale.getDefault().language
            val query = reference.whereEqualTo("versionName", versionName)
                .whereEqualTo("language", language)
            query.get().addOnCompleteListener { task ->
                    if (task.result != null && task.isSuccessful) {
                        val queryDocumentSnapshots = task.result
                        for (documentSnapshot in queryDocumentSnapshots!!) {
                        }
                    }
                }
        }
    }

    /**
     * Posts to the UI thread and passes this activity both as the context and as the
     * PurchaseListener, so the billing callbacks in this class receive the results. Any exception
     * during setup is printed and not rethrown.
     */
    fun initBilling() {
        runOnUiThread {
            try {
                InAppPurchaseHelper.getInstance()!!.initBillingClient(
                    this@HomeActivity,
                    this@HomeActivity
                )
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Must follow bindViews, because it sets listeners on the lateinit icons. Each icon opens its
     * activity and then applies the BaseUtils swipe transition.
     */
    private fun setupViews() {
        homeLayout = findViewById(R.id.activity_main)
        navIcons = loadNavIcons()
        navTitles = loadNavTitles()
        showFragment(HomeFragment())
        premiumIcon.setOnClickListener {
            startActivity(Intent(this, PremiumScreenActivity::class.java))
            BaseUtils.getInstance().swipeBetweenActivities(this)
        }

        settingsIcon.setOnClickListener {
            startActivity(Intent(this, SettingsActivity::class.java))
            BaseUtils.getInstance().swipeBetweenActivities(this)
        }

        Log.e("icon", "initViews: ==> "+Constant.get_App_Icon())

    }

    /**
     * getResourceId returns the default 0 for an entry that is not a resource reference, and such
     * slots stay null. For example, three entries with a plain middle value give [icon, null,
     * icon]. The TypedArray is recycled only after the loop, since it must not be read once
     * recycled.
     */
    private fun loadNavIcons(): Array<Drawable?> {
        val ta = this.resources.obtainTypedArray(R.array.nav_Icons)
        val icons: Array<Drawable?> = arrayOfNulls(ta.length())
        run {
            var i = 0
            val len = ta.length()
            while (i < len) {
                val id = ta.getResourceId(i, 0)
                if (id != 0) {
                    icons[i] = ContextCompat.getDrawable(this, id)
                }
                i++
            }
        }
        ta.recycle()
        return icons
    }

    private fun loadNavTitles(): Array<String> {
        return this.resources.getStringArray(R.array.nav_Titles)
    }

    private fun setupToolbar() {
        setSupportActionBar(toolbar)
    }

    /**
     * setContentView must come before bindViews and setupViews, since both look up views by id.
     * activityContext is set before anything can show a dialog.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = ContextCompat.getColor(this, R.color.black)
        setContentView(R.layout.main_layout)
        activityContext = this
        setupToolbar()
        bindViews()
        setupViews()
        initBilling()
        calculatorMode = intent.getBooleanExtra("CALCULATOR", false)
        // Calls moveFileToHiddenFolder once for each of the four hidden directories: images,
        // videos, audio and files.
        moveFileToHiddenFolder(File(StoragePaths.hiddenImage1Dir))
        moveFileToHiddenFolder(File(StoragePaths.hiddenVideo1Dir))
        moveFileToHiddenFolder(File(StoragePaths.hiddenAudioDir))
        moveFileToHiddenFolder(File(StoragePaths.hiddenFiles1Dir))
        try {
            val pInfo =
                this.applicationContext.packageManager?.getPackageInfo(this.packageName, 0)
            versionName = pInfo!!.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        // Runs after versionName has been read, so checkForUpdate compares against the real
        // installed version rather than an empty string.
        if (calculatorMode)
            handleCalculatorMode()

        // The "where" extra defaults to -1 when absent, so only a caller that passes 0 to a
        // premium user opens PremiumScreenActivity.
        if (PremiumChecker.isPremium(this)) {
            if (intent.getIntExtra("where", -1) == 0) {
                startActivity(Intent(this, PremiumScreenActivity::class.java))
            }

        }
    }
    /**
     * Order matters: pending selections are offered first, then the update check, then the
     * premium-dialog day check.
     */
    private fun handleCalculatorMode() {
        checkPendingSelections()
        checkForUpdate()
        checkPremiumDialogDay()
    }

    private fun checkPremiumDialogDay() {
        Constant.checkDayForPremiumDialog()
    }


    fun showDialogSafely(dialog: Dialog) {
        // Requires activityContext to be this HomeActivity, or the cast throws. Showing a dialog on a
        // finishing activity can raise WindowManager.BadTokenException, so the show is skipped in
        // that case.
        if (!((activityContext as HomeActivity).isFinishing)) {
            dialog.show()
        }
    }

    /**
     * The dialog is not cancelable, so it closes only through one of its three buttons. Cancel and
     * close clear all four shared lists. OK passes a HideFilesRunnable to
     * AdsManager.showInterstitial along with the two ids shown.
     */
    private fun showHideSelectedDialog() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_hide_selected_files)
        // The transparent background lets the layout's own shape show. The window spans the full
        // width and wraps its height.
        dialog.window?.let { window ->
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.setLayout(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
        }
        val btnCancel = dialog.findViewById<TextView>(R.id.btn_cancel)
        MainApp.getInstance().changeBackground(btnCancel, true)
        btnCancel.setOnClickListener(DismissListener(dialog))
        val btnOk = dialog.findViewById<TextView>(R.id.btn_ok)
        MainApp.getInstance().changeBackground(btnOk, true)
        btnOk.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                AdsManager.getInstance(this@HomeActivity).showInterstitial(
                    HideFilesRunnable(
                        dialog,
                        this@HomeActivity
                    ), "14", "hide_from_share"
                )
            }
        })
        // Does the same work as DismissListener, written inline.
        val cross = dialog.findViewById<View>(R.id.img_close)
        cross.setOnClickListener {
            MainApp.hiddenList.clear()
            MainApp.selectedList.clear()
            MainApp.pathsList.clear()
            MainApp.namesList.clear()
            dialog.dismiss()
        }
        showDialogSafely(dialog)
    }



    /**
     * super.onBackPressed is never called, so back never finishes the activity directly. The
     * dialog shows type 1 until the rate button has saved the rate flag, and type 2 after that.
     */
    override fun onBackPressed() {
        if (!Constant.get_Rate()) {
            showRateDialog(1)
        } else {
            showRateDialog(2)
        }

    }

    /**
     * Debounces clicks to one per second. For example, after a click accepted at 5000 ms, a click
     * at 5600 returns without moving the timestamp, and a click at 6100 is accepted.
     */
    override fun onClick(v: View) {
        if (SystemClock.elapsedRealtime() - lastAcceptedClickTime < 1000) {
            return
        }
        lastAcceptedClickTime = SystemClock.elapsedRealtime();
    }

    override fun onPause() {
        Log.e("tag", "onPause")
        super.onPause()

        // Each pause tears down the AdsManager state, and onResume adds the banner again.
        AdsManager.getInstance(this).onDestroy()

    }

    override fun onResume() {
        super.onResume()
        // mainLayout is looked up again on every resume and handed to addBaner together with this
        // activity.
        mainLayout = findViewById<LinearLayout>(R.id.banner_container)
        AdsManager.getInstance(this).addBaner(mainLayout, this)
        val g = Random()
        Log.e("Result", "" + g.nextInt(5))

        if (!ActivityLauncher.shouldShowAds(this)) {
            hideAdViews()
            showFragment(HomeFragment())
        }

    }

    /**
     * The isRegistered guard matters because EventBus throws when the same subscriber registers
     * twice. Selection flags and expired files are cleared only when both storage permissions are
     * granted. Any exception, including one from super.onStart, is caught and ignored.
     */
    override fun onStart() {
        try {
            super.onStart()

            if (!EventBus.getDefault().isRegistered(this))
                EventBus.getDefault().register(this)

            if (

                ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) ==  PackageManager.PERMISSION_GRANTED
                &&  ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) ==  PackageManager.PERMISSION_GRANTED
            ){
                clearSelectionsAndOldFiles()
            }


        } catch (e: Exception) {

        }
    }

    /**
     * Unregisters to pair with the registration in onStart, so events are received only between
     * start and stop.
     */
    override fun onStop() {
        super.onStop()
        Log.e(tag, "onStop: ")
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this)
    }

    /**
     * Empties all four shared lists before dismissing, so a later checkPendingSelections does not
     * offer the same files again.
     */
    internal class DismissListener(private val dialog: Dialog) : View.OnClickListener {
        override fun onClick(v: View) {
            MainApp.hiddenList.clear()
            MainApp.selectedList.clear()
            MainApp.pathsList.clear()
            MainApp.namesList.clear()

            dialog.dismiss()
        }
    }

    /**
     * Dismisses the dialog, then handles only the first non-empty list, in this order: selected,
     * hidden, paths, names. Each list is matched to the default folder found by the name and
     * number shown. For example, if both selectedList and namesList have items, only selectedList
     * is moved. No list is cleared here.
     */
    internal class HideFilesRunnable(private val dialog: Dialog, private val activity: HomeActivity) :
        Runnable {

        override fun run() {
            try {
                dialog.dismiss()
                if (MainApp.selectedList.size > 0) {
                    val cursor = (FolderDao.getInstance().searchFolders(
                        "Default images",
                        1,
                        DatabaseHelper.getInstance().readableDatabase
                    ))

                    // A FolderModel is built only when the lookup returned at least one row. With
                    // no matching folder nothing is moved, and the cursor is still closed.
                    if (cursor!= null && cursor.count > 0) {
                        MoveFiles.getInstance().hideFile(
                            MainApp.selectedList,
                            FolderModel(cursor), activity, activity.getString(
                                R.string.please_select_at_least_one_file
                            )
                        )
                    }
                    cursor?.close()
                } else if (MainApp.hiddenList.size > 0) {
                    val cursor = (FolderDao.getInstance().searchFolders(
                        "Default videos",
                        2,
                        DatabaseHelper.getInstance().readableDatabase
                    ))
                    if (cursor!= null && cursor.count > 0) {
                        MoveFiles.getInstance().hideFile(
                            MainApp.hiddenList,
                            FolderModel(cursor), activity, activity.getString(
                                R.string.please_select_at_least_one_file
                            )
                        )
                    }
                    cursor?.close()
                } else if (MainApp.pathsList.size > 0) {
                    val cursor = (FolderDao.getInstance().searchFolders(
                        "Default audios",
                        3,
                        DatabaseHelper.getInstance().readableDatabase
                    ))
                    if (cursor!= null && cursor.count > 0) {
                        MoveFiles.getInstance().hideFile(
                            MainApp.pathsList,
                            FolderModel(cursor), activity, activity.getString(
                                R.string.please_select_at_least_one_file
                            )
                        )
                    }
                    cursor?.close()
                } else if (MainApp.namesList.size > 0) {
                    val cursor = (FolderDao.getInstance().searchFolders(
                        "Default files",
                        4,
                        DatabaseHelper.getInstance().readableDatabase
                    ))
                    if (cursor!= null && cursor.count > 0) {
                        MoveFiles.getInstance().hideFile(
                            MainApp.namesList,
                            FolderModel(cursor), activity, activity.getString(
                                R.string.please_select_at_least_one_file
                            )
                        )
                    }
                    cursor?.close()
                }
            } catch (e: Exception) {
                Log.d(activity.tag,e.toString())
            }
        }
    }


    /**
     * Type 1 keeps the rating UI and labels the cancel button as exit. Type 2 hides the rating bar
     * and rate button, leaving an exit confirmation. Any other value hides the exit button. The
     * listener keeps the latest star value in rating[0].
     */
    private fun showRateDialog(type: Int) {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_rate_us_new)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        Objects.requireNonNull(dialog.window)!!.setLayout(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val rating = floatArrayOf(0.0f)
        (dialog.findViewById<RatingBar>(R.id.dialog_rating_rating_bar)).onRatingBarChangeListener =
            OnRatingBarChangeListener { ratingBar, v, b -> rating[0] = v }
        val exiText = dialog.findViewById<TextView>(R.id.btn_cancel)
        val premiumText = dialog.findViewById<TextView>(R.id.dialog_premium_text)
        val premium = dialog.findViewById<ImageView>(R.id.ivRateExitHeader)
        val header = dialog.findViewById<ImageView>(R.id.dialog_premium)
        val rateBtn = dialog.findViewById<Button>(R.id.rate_us_button)
        val ratingBar = dialog.findViewById<RatingBar>(R.id.dialog_rating_rating_bar)

        MainApp.getInstance().changeBackground(rateBtn, true)
        when (type) {
            1 -> {
                exiText.text = getString(R.string.exit)
            }
            2 -> {

                rateBtn.visibility = View.GONE
                ratingBar.visibility = View.GONE
                header.setImageResource(R.drawable.ic_exit_text)
                premium.setImageResource(R.drawable.ic_exit_header)
                premiumText.text = "Are you sure want to exit?"
                exiText.setBackgroundResource(R.drawable.bg_blue_button)
            }
            else -> {
                exiText.visibility = View.GONE
            }
        }


        val cross = dialog.findViewById<View>(R.id.img_close)
        cross.setOnClickListener { dialog.dismiss() }

        // Dismisses first, then opens ExitActivity through ActivityLauncher with the flag and
        // empty string shown.
        exiText.setOnClickListener {
            dialog.dismiss()
            ActivityLauncher.launch(this, Intent(this, ExitActivity::class.java), true, "")
        }
        // Saves the rate flag before launching, so the next back press shows the exit-only dialog.
        // If no activity can handle the store app URI, it falls back to the web store page.
        rateBtn.setOnClickListener {
            Constant.save_Rate(true)
            val appPackageName = this.packageName
            try {
                this.startActivity(
                    Intent(
                        "android.intent.action.VIEW",
                        Uri.parse("market://details?id=$appPackageName")
                    )
                )
            } catch (anfe: Exception) {
                this.startActivity(
                    Intent(
                        "android.intent.action.VIEW",
                        Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                    )
                )
            }
            dialog.dismiss()
        }
        showDialogSafely(dialog)
    }

    @Subscribe
    fun onEvent(message: Message) {
    }

    /**
     * Resets the selected flag to 0 in the file, folder, browser, note and contact tables, then
     * passes the expired-files cursor to MoveFiles.deleteOldFiles. An exception at any step skips
     * the rest and is only logged. Called from onStart when permissions allow.
     */
    fun clearSelectionsAndOldFiles() {
        try {
            VaultFileDao.getInstance().setAllFilesSelected(DatabaseHelper.getInstance().writableDatabase, 0)
            FolderDao.getInstance().setAllFoldersSelected(DatabaseHelper.getInstance().writableDatabase, 0)
            BrowserDao.getInstance().setAllSelected(DatabaseHelper.getInstance().writableDatabase, 0)
            NoteDao.getInstance().setAllNotesSelected(DatabaseHelper.getInstance().writableDatabase, 0)
            ContactDao.getInstance().setAllSelected(DatabaseHelper.getInstance().writableDatabase, 0)
            val cursor = VaultFileDao.getInstance().getExpiredFilesCursor(DatabaseHelper.getInstance().writableDatabase)
            MoveFiles.getInstance().deleteOldFiles(cursor)
        } catch (e: Exception) {
            Log.d(tag,e.toString())
        }
    }

    /**
     * Downloads the app's store listing with Jsoup and a 15-second timeout. It finds elements
     * whose own text contains "Current Version" and reads the text of their sibling elements. The
     * result is the last sibling text seen, or an empty string when nothing matches or an
     * IOException occurs. As an inner class, it reads packageName and versionName from the
     * activity.
     */
    private inner class VersionCheckTask() : AsyncTask<Void?, String?, String>() {
        override fun doInBackground(vararg params: Void?): String {
            var s = ""
            try {
                val doc: org.jsoup.nodes.Document = Jsoup.connect("https://play.google.com/store/apps/details?id=$packageName&hl=en")
                        .timeout(15000)
                        .userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6")
                        .referrer("http://www.google.com")
                        .get() ?: return s
                val elements: Elements = doc.getElementsContainingOwnText("Current Version")
                for (ele in elements) {
                    if (ele.siblingElements() != null) {
                        val versions: Elements = ele.siblingElements()
                        for (version in versions) {
                            try {
                                s = version.text()
                                Log.d("Double parse error ", "e.toString()")
                            } catch (e: java.lang.Exception) {
                                Log.d("Double parse error ", e.toString())
                            }
                        }
                    }
                }

            } catch (e: IOException) {
                e.printStackTrace()
            }
            return s
        }


        /**
         * Runs on the main thread with the doInBackground result. The result is compared with
         * versionName only when it is non-null, and both versions are logged.
         */
        override fun onPostExecute(oldVersion: String?) {
            super.onPostExecute(oldVersion)
            if (null != oldVersion) {
                if (oldVersion != versionName) {
                    runOnUiThread {
                    }
                }
            }
            Log.d("update", "Current version " + versionName + "playstore version " + oldVersion)
        }
    }

}
