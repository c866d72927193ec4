/*
 * Drives the vault's home dashboard. Taps on its tiles open the feature screens, and a back press
 * shows a rate-or-exit dialog instead of leaving. On create it starts billing with this activity
 * as the purchase listener, runs moveFileToHiddenFolder on four storage directories and reads the
 * app's version name. When opened from the calculator it also offers to hide files queued in
 * MainApp's four shared lists; HideSelectedFilesRunnable and DismissDialogListener act on those
 * lists. onStart registers with EventBus and, once storage permissions are granted, clears
 * selection flags and purges expired files; onStop unregisters. findCachedView memoizes view
 * lookups by id for every other method.
 */
package com.daltenia.gallerylocker.hide.photo.video.home

import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import premium.PremiumUpdater
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.daltenia.gallerylocker.hide.photo.video.R
import com.daltenia.gallerylocker.hide.photo.video.activities.ExitActivity
import com.daltenia.gallerylocker.hide.photo.video.activities.calculator.StartActivity
import com.daltenia.gallerylocker.hide.photo.video.app.MainApp
import com.daltenia.gallerylocker.hide.photo.video.audios.AudioFragmentActivity
import com.daltenia.gallerylocker.hide.photo.video.base.BaseActivity
import com.daltenia.gallerylocker.hide.photo.video.browser.BrowserActivity
import com.daltenia.gallerylocker.hide.photo.video.browser.BrowserLinksActivity
import com.daltenia.gallerylocker.hide.photo.video.contacts.ContactActivity
import com.daltenia.gallerylocker.hide.photo.video.files.FileFragmentActivity
import com.daltenia.gallerylocker.hide.photo.video.image.ImagesFragmentActivity
import com.daltenia.gallerylocker.hide.photo.video.inapp.InAppPurchaseHelper
import com.daltenia.gallerylocker.hide.photo.video.inapp.PremiumScreenActivity
import com.daltenia.gallerylocker.hide.photo.video.model.FolderModel
import com.daltenia.gallerylocker.hide.photo.video.notes.NoteListActivity
import com.daltenia.gallerylocker.hide.photo.video.settings.SettingsActivity
import com.daltenia.gallerylocker.hide.photo.video.trash.TrashFileFragmentActivity
import com.daltenia.gallerylocker.hide.photo.video.utils.AdsManager
import com.daltenia.gallerylocker.hide.photo.video.utils.BaseUtils
import com.daltenia.gallerylocker.hide.photo.video.utils.Constant
import com.daltenia.gallerylocker.hide.photo.video.utils.Message
import com.daltenia.gallerylocker.hide.photo.video.utils.MoveFiles
import com.daltenia.gallerylocker.hide.photo.video.video.VideoFragmentActivity
import com.example.newapp.lock.demo.activity.AppLockerMainActivity
import com.example.newapp.lock.demo.fragment.settings.SettingsFragment
import com.google.firebase.firestore.FirebaseFirestore
import app.database.BrowserDao
import app.database.ContactDao
import app.database.DatabaseHelper
import app.database.FolderDao
import app.database.NoteDao
import app.database.PrefsDao
import app.database.VaultFileDao
import app.ids.ViewIds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import launcher.ActivityLauncher
import app.lock.di.LockPreferences
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.jsoup.Jsoup
import premium.PremiumChecker
import app.storage.StoragePaths
import java.io.File
import java.io.IOException
import java.util.Locale
import java.util.Objects
import java.util.Random

class NewHomeActivity : BaseActivity(), View.OnClickListener, InAppPurchaseHelper.PurchaseListener {
    /**
     * Set from the "CALCULATOR" extra in onCreate; runStartupChecks runs only when it is true.
     */
    private var fromCalculator = false
    /**
     * Filled by findCachedView and keyed by view id; only non-null lookups are stored, so a
     * missing id is searched again on every call.
     */
    private val viewCache = mutableMapOf<Int, View>()
    /**
     * Assigned in onCreate before runStartupChecks, because checkForUpdate and showDialogIfActive
     * read it and a lateinit read before assignment throws. showDialogIfActive casts it back to
     * NewHomeActivity, so it must hold this activity.
     */
    private lateinit var activityContext: android.content.Context
    /**
     * Taken from HomeActivity's canonical name rather than this class's, and nullable because
     * canonicalName can return null; HideSelectedFilesRunnable logs under it too.
     */
    val logTag: String? = HomeActivity::class.java.canonicalName
    /**
     * Stays empty until onCreate reads the package version name; VersionCheckTask compares it with
     * the scraped store text and fetchNewVersionInfo filters on it.
     */
    var appVersion = ""

    public override fun onCreate(savedInstanceState: Bundle?): Unit {
        super.onCreate(savedInstanceState)
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.black))
        // The layout must be set before setupClickListeners and the search listener, since
        // findCachedView returns null otherwise and their non-null casts would throw.
        setContentView(R.layout.new_home_dashboard)
        activityContext = this@NewHomeActivity
        setupClickListeners()
        startBillingFlow()
        // A missing extra defaults to false, so only the calculator entry path triggers the
        // startup checks.
        fromCalculator = intent.getBooleanExtra("CALCULATOR", false)
        // Runs on every create, one call each for the image, video, audio and file directories
        // from StoragePaths.
        moveFileToHiddenFolder(File(StoragePaths.hiddenImage1Dir))
        moveFileToHiddenFolder(File(StoragePaths.hiddenVideo1Dir))
        moveFileToHiddenFolder(File(StoragePaths.hiddenAudioDir))
        moveFileToHiddenFolder(File(StoragePaths.hiddenFiles1Dir))
        try {
            // On NameNotFoundException appVersion keeps its empty value and the version
            // comparisons use "".
            appVersion = applicationContext.packageManager.getPackageInfo(packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        if (fromCalculator) {
            runStartupChecks()
        }
        // Opens the premium screen only when isPremium is true and the "where" extra equals 0; an
        // absent extra reads as -1 and skips the launch.
        if (PremiumChecker.isPremium(this) && intent.getIntExtra("where", -1) == 0) {
            startActivity(Intent(this@NewHomeActivity, PremiumScreenActivity::class.java))
        }
        (findCachedView(ViewIds.etGoogle) as EditText).setOnEditorActionListener { view, i, keyEvent ->
            handleSearchAction(this@NewHomeActivity, view, i, keyEvent)
        }
    }

    /**
     * The activity is passed both as the context and as the PurchaseListener, so the billing
     * callbacks below come back to this instance. Any exception, including a null from the !! on
     * getInstance, is caught and printed.
     */
    private fun launchBillingFlow(activity: NewHomeActivity) {
        try {
            InAppPurchaseHelper.getInstance()!!.initBillingClient(activity, activity)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns true for every action, so the field reports each editor action as handled even when
     * no search starts.
     */
    private fun handleSearchAction(
        activity: NewHomeActivity,
        view: TextView?, i: Int, keyEvent: KeyEvent?
    ): Boolean {
        // Only action code 6 opens BrowserActivity. The field's current text goes along as
        // "search_text", so an empty field sends "".
        if (i == 6) {
            val intent = Intent(activity, BrowserActivity::class.java)
            intent.putExtra(
                "search_text", (activity.findCachedView(ViewIds.etGoogle) as EditText).getText()
                    .toString()
            )
            // The transition is requested before startActivity here, while some onClick branches
            // call it after.
            BaseUtils.getInstance().swipeBetweenActivities(activity)
            activity.startActivity(intent)
        }
        return true
    }

    /**
     * Refreshes the stored premium state when billing reports the product as already owned.
     */
    override fun onProductAlreadyOwn() {
        PremiumUpdater.update(this)
    }

    /**
     * Wires eight TextViews and four ImageViews to onClick, and each cast must match the layout's
     * view type. onClick switches on R.id constants, so each ViewIds value here must equal the
     * matching R.id for a tap to reach its branch.
     */
    private fun setupClickListeners() {
        (this.findCachedView(ViewIds.tvAppLock) as TextView).setOnClickListener(this)
        (this.findCachedView(ViewIds.audio_constr) as TextView).setOnClickListener(this)
        (this.findCachedView(ViewIds.tvRecyclerbin) as TextView).setOnClickListener(this)
        (this.findCachedView(ViewIds.premium) as TextView).setOnClickListener(this)
        (this.findCachedView(ViewIds.video_constr) as TextView).setOnClickListener(this)
        (this.findCachedView(ViewIds.file_constr) as TextView).setOnClickListener(this)
        (this.findCachedView(ViewIds.calculator_constr) as TextView).setOnClickListener(this)
        (this.findCachedView(ViewIds.note_constr) as TextView).setOnClickListener(this)
        (this.findCachedView(ViewIds.browser_constr) as ImageView).setOnClickListener(this)
        (this.findCachedView(ViewIds.pictures_constr) as ImageView).setOnClickListener(this)
        (this.findCachedView(ViewIds.contact_constr) as ImageView).setOnClickListener(this)
        (this.findCachedView(ViewIds.ivSetting) as ImageView).setOnClickListener(this)
    }

    /**
     * The checks run in a fixed order: pending selections first, so the hide dialog may appear
     * before the update check and premium-day check.
     */
    private fun runStartupChecks() {
        checkPendingSelections()
        checkForUpdate()
        checkPremiumDialogDay()
    }

    private fun checkPendingSelections() {
        // Returns early when all four lists are null or empty. For example, if selectedList is
        // empty but pathsList holds 2 paths, the check falls through and the dialog is shown.
        if ((MainApp.selectedList == null || MainApp.selectedList.size <= 0) && ((MainApp.hiddenList == null || MainApp.hiddenList.size <= 0) && ((MainApp.pathsList == null || MainApp.pathsList.size <= 0) && (MainApp.namesList == null || MainApp.namesList.size <= 0)))
        ) {
            return
        }
        // The storage directories are created before the dialog appears.
        createStorageDirs()
        showHideSelectedDialog()
    }

    /**
     * The whole check runs only for premium users. It starts VersionCheckTask, then queries
     * Firestore unless the new-version dialog flag is already set, and logs any exception instead
     * of propagating it.
     */
    private fun checkForUpdate() {
        try {
            if (PremiumChecker.isPremium(activityContext)) {
                VersionCheckTask().execute()
                if (!Constant.get_Showed_New_Version_Dialod()) {
                    try {
                        fetchNewVersionInfo(appVersion)
                    } catch (e: Exception) {
                        Log.d(logTag, e.toString())
                    }
                }
            }
        } catch (e: Exception) {
            Log.d(logTag, e.toString())
        }
    }

    private fun fetchNewVersionInfo(appVersion: String) {
        // isPremium is checked again here, so a direct call from elsewhere is still gated.
        if (PremiumChecker.isPremium(this)) {
            // Matches documents in "appversion" on both the given versionName and the device's
            // default language code.
            FirebaseFirestore.getInstance().collection("appversion").whereEqualTo(
                "versionName", appVersion
            ).whereEqualTo("language", Locale.getDefault().language).get()
                .addOnCompleteListener { task ->
                    if (task.result != null && task.isSuccessful) {
                        // The matching documents are not read any further.
                        task.result!!.iterator().hasNext()
                    }
                }
        }
    }

    private fun checkPremiumDialogDay() {
        // Delegates the day-based premium dialog logic wholly to Constant.
        Constant.checkDayForPremiumDialog()
    }

    private fun showHideSelectedDialog() {
        val dialog = Dialog(this@NewHomeActivity)
        dialog.requestWindowFeature(1)
        // Back and outside taps cannot dismiss the dialog, so it closes only through img_close,
        // cancel or the runnable started from OK.
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_hide_selected_files)
        if (dialog.window != null) {
            dialog.window!!.setBackgroundDrawable(ColorDrawable(0))
            dialog.window!!.setLayout(-1, -2)
        }
        val cancelButton = dialog.findViewById<View>(R.id.btn_cancel) as TextView
        // Both dialog buttons get the shared background styling from MainApp.
        MainApp.getInstance().changeBackground(cancelButton, true)
        val okButton = dialog.findViewById<View>(R.id.btn_ok) as TextView
        MainApp.getInstance().changeBackground(okButton, true)
        // The close icon clears the same four lists as DismissDialogListener, so a declined batch
        // is not offered again by checkPendingSelections.
        dialog.findViewById<View>(R.id.img_close).setOnClickListener { view ->
            MainApp.hiddenList.clear()
            MainApp.selectedList.clear()
            MainApp.pathsList.clear()
            MainApp.namesList.clear()
            dialog.dismiss()
        }
        cancelButton.setOnClickListener(DismissDialogListener(dialog))
        okButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // OK passes HideSelectedFilesRunnable to showInterstitial along with the two label
                // strings; the runnable dismisses the dialog itself.
                AdsManager.getInstance(this@NewHomeActivity).showInterstitial(
                    HideSelectedFilesRunnable(
                        dialog,
                        this@NewHomeActivity
                    ), "14", "hide_from_share"
                )
            }
        })
        // Shown only while the activity is not finishing.
        showDialogIfActive(dialog)
    }

    /**
     * Hides only the first non-empty list, checked in the order selected, hidden, paths, names.
     * Each list maps to a default folder name and a type number from 1 to 4. For example, with
     * selectedList empty and hiddenList holding 3 items, only "Default videos" with type 2 is
     * used. The lists are not cleared here.
     */
    class HideSelectedFilesRunnable(
        private val dialog: Dialog,
        private val activity: NewHomeActivity
    ) : Runnable {
        override fun run() {
            try {
                // Dismissed first, so the dialog closes even when every list is empty or a later
                // step throws.
                dialog.dismiss()
                if (MainApp.selectedList.size > 0) {
                    // The folder is created just before the search, so the lookup can return a row
                    // for it.
                    activity.createFolder("Default images", 1)
                    val cursor =
                        FolderDao.getInstance()
                            .searchFolders(
                                "Default images",
                                1,
                                DatabaseHelper.getInstance().readableDatabase
                            )
                    // hideFile runs only when the lookup returned rows; FolderModel is built from
                    // the cursor at its current position.
                    if (cursor != null && cursor.count > 0) {
                        MoveFiles.getInstance().hideFile(
                            MainApp.selectedList, FolderModel(cursor), activity,
                            activity.getString(R.string.please_select_at_least_one_file)
                        )
                    }
                    // Closed whether or not a row matched; the null-safe call covers a null
                    // cursor.
                    cursor?.close()
                } else if (MainApp.hiddenList.size > 0) {
                    activity.createFolder("Default videos", 2)
                    val cursor =
                        FolderDao.getInstance()
                            .searchFolders(
                                "Default videos",
                                2,
                                DatabaseHelper.getInstance().readableDatabase
                            )
                    if (cursor != null && cursor.count > 0) {
                        MoveFiles.getInstance().hideFile(
                            MainApp.hiddenList, FolderModel(cursor), activity,
                            activity.getString(R.string.please_select_at_least_one_file)
                        )
                    }
                    cursor?.close()
                } else if (MainApp.pathsList.size > 0) {
                    activity.createFolder("Default audios", 3)
                    val cursor =
                        FolderDao.getInstance()
                            .searchFolders(
                                "Default audios",
                                3,
                                DatabaseHelper.getInstance().readableDatabase
                            )
                    if (cursor != null && cursor.count > 0) {
                        MoveFiles.getInstance().hideFile(
                            MainApp.pathsList, FolderModel(cursor), activity,
                            activity.getString(R.string.please_select_at_least_one_file)
                        )
                    }
                    cursor?.close()
                } else if (MainApp.namesList.size > 0) {
                    activity.createFolder("Default files", 4)
                    val cursor =
                        FolderDao.getInstance()
                            .searchFolders(
                                "Default files",
                                4,
                                DatabaseHelper.getInstance().readableDatabase
                            )
                    // This branch returns early instead of nesting, and closes the cursor before
                    // returning.
                    if (cursor == null || cursor.count <= 0) {
                        cursor?.close()
                        return
                    }
                    MoveFiles.getInstance().hideFile(
                        MainApp.namesList, FolderModel(cursor), activity,
                        activity.getString(R.string.please_select_at_least_one_file)
                    )
                    cursor.close()
                }
            } catch (e: Exception) {
                // Any exception from folder creation, lookup or hiding is logged and swallowed.
                Log.d(activity.logTag, e.toString())
            }
        }
    }

    /**
     * Premium state is refreshed after each handled purchase, as it is in onProductAlreadyOwn.
     */
    override fun onPurchaseHandled(purchase: Purchase) {
        PremiumUpdater.update(this@NewHomeActivity)
    }

    /**
     * Subscription callbacks are received but ignored.
     */
    override fun onProductSubscribe(productId: String) {}

    /**
     * GONE also frees the button's layout space; nothing in this class makes it visible again.
     */
    private fun hidePremiumButton() {
        (this.findCachedView(ViewIds.premium) as TextView).visibility = View.GONE
    }

    @Subscribe
    fun onEvent(message: Message?) {
    }

    /**
     * Mode 1 shows the rating UI with the cancel button labelled exit. Mode 2 hides rating, swaps
     * in the exit artwork and asks to confirm exit. Any other value hides the cancel button. In
     * every mode, cancel dismisses the dialog and launches ExitActivity.
     */
    private fun showRateOrExitDialog(i: Int) {
        val dialog = Dialog(this@NewHomeActivity)
        dialog.requestWindowFeature(1)
        dialog.setContentView(R.layout.dialog_rate_us_new)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        Objects.requireNonNull(dialog.window)
        dialog.window!!.setLayout(-1, -2)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(0))
        // A one-slot array lets the rating listener lambda store a value through storeRating.
        val ratings = FloatArray(1)
        (dialog.findViewById<View>(R.id.dialog_rating_rating_bar) as RatingBar).setOnRatingBarChangeListener { bar: RatingBar?, rating: Float, fromUser: Boolean -> storeRating(ratings, bar, rating, fromUser) }
        val cancelButton = dialog.findViewById<View>(R.id.btn_cancel) as TextView
        val messageText = dialog.findViewById<View>(R.id.dialog_premium_text) as TextView
        val headerImage = dialog.findViewById<View>(R.id.ivRateExitHeader) as ImageView
        val titleImage = dialog.findViewById<View>(R.id.dialog_premium) as ImageView
        val rateButton = dialog.findViewById<View>(R.id.rate_us_button) as Button
        val ratingBar = dialog.findViewById<View>(R.id.dialog_rating_rating_bar) as RatingBar
        MainApp.getInstance().changeBackground(rateButton, true)
        // onBackPressed passes 1 before the user has rated and 2 afterwards.
        when (i) {
            1 -> cancelButton.text = getString(R.string.exit)
            2 -> {
                rateButton.visibility = View.GONE
                ratingBar.visibility = View.GONE
                titleImage.setImageResource(R.drawable.ic_exit_text)
                headerImage.setImageResource(R.drawable.ic_exit_header)
                messageText.text = "Are you sure want to exit?"
                cancelButton.setBackgroundResource(R.drawable.bg_blue_button)
            }

            else -> cancelButton.visibility = View.GONE
        }
        dialog.findViewById<View>(R.id.img_close).setOnClickListener { view -> dialog.dismiss() }
        cancelButton.setOnClickListener { view ->
            dialog.dismiss()
            ActivityLauncher.launch(
                this@NewHomeActivity,
                Intent(this@NewHomeActivity, ExitActivity::class.java),
                true,
                ""
            )
        }
        rateButton.setOnClickListener { view ->
            Constant.save_Rate(true)
            val packageName = packageName
            try {
                // Tries the market URI first; if that launch throws, for example with no store app
                // installed, the web details URL is opened instead. That second launch is not
                // guarded.
                startActivity(
                    Intent(
                        "android.intent.action.VIEW",
                        Uri.parse("market://details?id=$packageName")
                    )
                )
            } catch (e: Exception) {
                startActivity(
                    Intent(
                        "android.intent.action.VIEW",
                        Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                    )
                )
            }
            // Dismissed after either launch path completes.
            dialog.dismiss()
        }
        showDialogIfActive(dialog)
    }

    override fun onStart() {
        try {
            super.onStart()
            // The registration check avoids registering twice, which EventBus rejects with an
            // exception.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this)
            }
            // The purge runs only when both storage permission checks return 0.
            if (ContextCompat.checkSelfPermission(
                    this,
                    "android.permission.READ_EXTERNAL_STORAGE"
                ) == 0 &&
                ContextCompat.checkSelfPermission(
                    this,
                    "android.permission.WRITE_EXTERNAL_STORAGE"
                ) == 0
            ) {
                // Everything in this try, including super.onStart, has its exceptions silently
                // swallowed by the empty catch.
                purgeOldFiles()
            }
        } catch (e: Exception) {
        }
    }


    /**
     * Only the rating value is kept; bar and fromUser are ignored.
     */
    private fun storeRating(ratings: FloatArray, bar: RatingBar?, rating: Float, fromUser: Boolean) {
        ratings[0] = rating
    }

    override fun onStop() {
        super.onStop()
        Log.e(logTag, "onStop: ")
        // Unregisters to pair with the registration in onStart, so events stop reaching a stopped
        // activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onPause() {
        Log.e("tag", "onPause")
        super.onPause()
        // Called on every pause, after super.onPause.
        AdsManager.getInstance(this).onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // The banner is attached on every resume, as onPause destroys it.
        mainLayout = findViewById<View>(R.id.banner_container) as LinearLayout
        AdsManager.getInstance(this).addBaner(mainLayout, this)
        (findCachedView(ViewIds.etGoogle) as EditText).setText("")
        // Mirrors the "key_is_app_lock" preference into Constant: true gives 1, false or absent
        // gives 0. The tvAppLock branch of onClick reads that value.
        if (LockPreferences(this).getBoolean("key_is_app_lock", false)) {
            Constant.setAppLock(1)
        } else {
            Constant.setAppLock(0)
        }
        // Logs a random number from 0 to 4 on each resume.
        Log.e("Result", "" + Random().nextInt(5))
        // The premium button is hidden when ActivityLauncher reports it should not be shown.
        if (!ActivityLauncher.shouldShowPremium(this)) {
            hidePremiumButton()
        }
    }

    private fun showDialogIfActive(dialog: Dialog) {
        // Showing a dialog on a finishing activity can raise a window error, so the dialog is
        // skipped then.
        if (!(activityContext as NewHomeActivity).isFinishing) {
            dialog.show()
        }
    }

    /**
     * Resets the selection flag to 0 in five tables, then passes a cursor of expired vault files
     * to deleteOldFiles. One try covers every step, so a failure in an early reset also skips the
     * later resets and the deletion.
     */
    private fun purgeOldFiles() {
        try {
            VaultFileDao.getInstance().setAllFilesSelected(
                DatabaseHelper.getInstance().writableDatabase,
                0
            )
            FolderDao.getInstance().setAllFoldersSelected(
                DatabaseHelper.getInstance().writableDatabase,
                0
            )
            BrowserDao.getInstance().setAllSelected(
                DatabaseHelper.getInstance().writableDatabase,
                0
            )
            NoteDao.getInstance().setAllNotesSelected(
                DatabaseHelper.getInstance().writableDatabase,
                0
            )
            ContactDao.getInstance().setAllSelected(
                DatabaseHelper.getInstance().writableDatabase,
                0
            )
            MoveFiles.getInstance().deleteOldFiles(
                VaultFileDao.getInstance().getExpiredFilesCursor(
                    DatabaseHelper.getInstance().writableDatabase
                )
            )
        } catch (e: Exception) {
            Log.d(logTag, e.toString())
        }
    }

    /**
     * super is never called, so back never finishes this activity directly; leaving goes through
     * the dialog's cancel button and ExitActivity.
     */
    override fun onBackPressed() {
        if (!Constant.get_Rate()) {
            showRateOrExitDialog(1)
        } else {
            showRateOrExitDialog(2)
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.audio_constr -> {
                val intent = Intent(this@NewHomeActivity, AudioFragmentActivity::class.java)
                BaseUtils.getInstance().swipeBetweenActivities(this)
                startActivity(intent)
            }

            R.id.browser_constr -> {
                val intent = Intent(this@NewHomeActivity, BrowserLinksActivity::class.java)
                BaseUtils.getInstance().swipeBetweenActivities(this)
                startActivity(intent)
            }

            // NEW_TASK with CLEAR_TASK starts the calculator in a fresh task and removes this
            // activity from the stack; the extra constant_back_to_calculator is set to 1.
            R.id.calculator_constr -> {
                val intent = Intent(this@NewHomeActivity, StartActivity::class.java)
                intent.putExtra("constant_back_to_calculator", 1)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(intent)
                BaseUtils.getInstance().swipeBackBetweenActivities(this)
            }

            R.id.contact_constr -> {
                val intent = Intent(this@NewHomeActivity, ContactActivity::class.java)
                BaseUtils.getInstance().swipeBetweenActivities(this)
                startActivity(intent)
            }

            R.id.file_constr -> {
                val intent = Intent(this@NewHomeActivity, FileFragmentActivity::class.java)
                BaseUtils.getInstance().swipeBetweenActivities(this)
                startActivity(intent)
            }

            R.id.ivSetting -> {
                val intent = Intent(this@NewHomeActivity, SettingsActivity::class.java)
                startActivity(intent)
                BaseUtils.getInstance().swipeBetweenActivities(this)
            }

            R.id.note_constr -> {
                val intent = Intent(this@NewHomeActivity, NoteListActivity::class.java)
                BaseUtils.getInstance().swipeBetweenActivities(this)
                startActivity(intent)
            }

            R.id.pictures_constr -> {
                val intent = Intent(this@NewHomeActivity, ImagesFragmentActivity::class.java)
                BaseUtils.getInstance().swipeBetweenActivities(this)
                startActivity(intent)
            }

            R.id.premium -> {
                val intent = Intent(this@NewHomeActivity, PremiumScreenActivity::class.java)
                startActivity(intent)
                BaseUtils.getInstance().swipeBetweenActivities(this)
            }

            R.id.tvAppLock -> {
                // Copies the stored "constant_password" value into LockPreferences under
                // "key_app_lock" before either lock screen opens.
                val str = PrefsDao.getInstance().getPrefValue(
                    PrefsDao.getInstance().queryPref(
                        DatabaseHelper.getInstance().readableDatabase,
                        "constant_password"
                    )
                )
                val lockPreferences = LockPreferences(this@NewHomeActivity)
                lockPreferences.putString("key_app_lock", str)
                // A flag of 1, set in onResume from key_is_app_lock, opens the locker; otherwise
                // the settings target opens with extra flag set to 1.
                if (Constant.getAppLock() == 1) {
                    val intent = Intent(this@NewHomeActivity, AppLockerMainActivity::class.java)
                    startActivity(intent)
                } else {
                    val intent = Intent(this@NewHomeActivity, SettingsFragment::class.java)
                    intent.putExtra("flag", 1)
                    startActivity(intent)
                }
            }

            R.id.tvRecyclerbin -> {
                val intent =
                    Intent(this@NewHomeActivity, TrashFileFragmentActivity::class.java)
                startActivity(intent)
                BaseUtils.getInstance().swipeBackBetweenActivities(this)
            }

            R.id.video_constr -> {
                val intent = Intent(this@NewHomeActivity, VideoFragmentActivity::class.java)
                BaseUtils.getInstance().swipeBetweenActivities(this)
                startActivity(intent)
            }
        }
    }

    /**
     * Scrapes the store details page with a 15-second timeout and returns the text found next to a
     * "Current Version" label, or "" when the page fails to load or has no such label.
     */
    inner class VersionCheckTask : AsyncTask<Void, String?, String?>() {
        override fun doInBackground(vararg voidArr: Void?): String {
            var str = ""
            try {
                val connect =
                    Jsoup.connect("https://play.google.com/store/apps/details?id=" + packageName + "&hl=en")
                        .timeout(15000)
                        .userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6")
                        .referrer("http://www.google.com")
                val document = connect.get()
                if (document != null) {
                    val elementsContainingOwnText =
                        document.getElementsContainingOwnText("Current Version")
                    // str is overwritten for every sibling of every match, so the last sibling
                    // wins. For example, siblings "1.2" and "Released" leave str as "Released".
                    for (element in elementsContainingOwnText) {
                        if (element.siblingElements() == null) {
                            continue
                        }
                        for (sibling in element.siblingElements()) {
                            try {
                                str = sibling.text()
                                Log.d("Double parse error ", "e.toString()")
                            } catch (e: Exception) {
                                Log.d("Double parse error ", e.toString())
                            }
                        }
                    }
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
            return str
        }

        override fun onPostExecute(str: String?) {
            super.onPostExecute(str)
            if (str != null && str != appVersion) {
                runOnUiThread { doNothing() }
            }
            // Logs both the installed and the scraped version under the "update" tag, whether or
            // not they match.
            Log.d(
                "update",
                "Current version " + appVersion + "playstore version " + str
            )
        }

        private fun doNothing() {}
    }

    /**
     * Clears all four shared lists before dismissing, so checkPendingSelections finds nothing and
     * does not show the dialog again.
     */
    private class DismissDialogListener(private val dialog: Dialog) : View.OnClickListener {
        override fun onClick(view: View) {
            MainApp.hiddenList.clear()
            MainApp.selectedList.clear()
            MainApp.pathsList.clear()
            MainApp.namesList.clear()
            dialog.dismiss()
        }
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        // Switches to the main dispatcher through GlobalScope, which is not tied to this
        // activity's lifecycle. Products are loaded before subscriptions.
        GlobalScope.launch(Dispatchers.Main) {
            InAppPurchaseHelper.getInstance()!!
                .initProducts()
            InAppPurchaseHelper.getInstance()!!.initSubscription()
            Log.i(logTag, "IN_APP_BILLING | Done")
        }
    }

    /**
     * A failed billing setup is ignored; no retry is attempted here.
     */
    override fun onBillingSetupFailed() {

    }

    private fun startBillingFlow() {
        // Called from onCreate, which already runs on the UI thread, so runOnUiThread executes the
        // block immediately.
        runOnUiThread {
            launchBillingFlow(this@NewHomeActivity)
        }
    }

    /**
     * The first call for an id runs findViewById and caches a non-null result; later calls return
     * the cached view. A null result is returned uncached, and callers that cast it with as then
     * throw.
     */
    fun findCachedView(resId: Int): View? {
        var view = viewCache[resId]
        if (view == null) {
            view = findViewById(resId)
            if (view != null) {
                viewCache[resId] = view
            }
        }
        return view
    }
}
