/*
 * Main app-lock screen that starts the lock service if locking is enabled and hosts the pager.
 * When the view model reports that a pattern is needed, it walks the user through overlay
 * permission, usage access and pattern creation. Each step launches a screen for a result, and
 * onActivityResult reads the request code to pick the next step or to close the activity.
 */
package com.example.newapp.lock.demo.activity

import adapter.MainPagerAdapter
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import app.lock.di.LockPreferences
import applock.R
import com.example.newapp.lock.demo.fragment.settings.SettingsFragment
import com.example.newapp.lock.demo.model.MainViewModel
import com.example.newapp.lock.demo.newpattern.CreateNewPatternActivity
import tracking.PageTracker
import screen.WindowHelper
import util.PermissionChecker
import util.ServiceLauncher

class AppLockerMainActivity : BaseActivity<MainViewModel>(), View.OnClickListener {
    override val viewModelClass: Class<MainViewModel>
        get() = MainViewModel::class.java
    /**
     * Set in initAppLockService during onCreate; reading it before then throws.
     */
    lateinit var sp: LockPreferences
    private val REQUEST_USAGE_ACCESS = 1
    private val REQUEST_OVERLAY_PERMISSION = 2
    private val viewCache = mutableMapOf<Int, View>()

    companion object {
        // These must stay distinct from each other and from REQUEST_USAGE_ACCESS (1) and
        // REQUEST_OVERLAY_PERMISSION (2), because onActivityResult branches on the code alone.
        private const val REQ_CODE_CREATE_NEW_PATTERN = 2002
        private const val REQ_CODE_CONFIRM_PATTERN = 2003
        private const val REQ_CODE_CHANGE_PATTERN = 101
    }

    /**
     * BaseActivity's onCreate must run first so viewModel exists before observeViewModel
     * subscribes, and the layout must be set before any findViewCached call.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowHelper.setup(this)
        setContentView(R.layout.activity_main_applocker)
        initAppLockService()
        setupViewPager()
        observeViewModel()
        setupClickListeners()
    }

    private fun setupViewPager() {
        (findViewCached(R.id.viewPager) as ViewPager).adapter = MainPagerAdapter(this, supportFragmentManager)
        (findViewCached(R.id.viewPager) as ViewPager).addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            // Only selecting the first page is tracked; other positions do nothing.
            override fun onPageSelected(position: Int) {
                if (position == 0) {
                    PageTracker.track(this@AppLockerMainActivity)
                }
            }
        })

    }

    private fun observeViewModel() {
        // The observation is tied to this activity's lifecycle, so the permission flow starts only
        // while the activity is at least started.
        viewModel.getPatternCreatedLiveData().observe(this, Observer { isPatternCreateNeed ->
            if (isPatternCreateNeed) {
                handlePermissionState()
            }
        })
    }

    private fun setupClickListeners() {
        (findViewCached(R.id.pv_iv_back) as AppCompatImageView).setOnClickListener(this)
        (findViewCached(R.id.ivAppLockSetting) as ImageView).setOnClickListener(this)
        (findViewCached(R.id.ivDisableLock) as ImageView).setOnClickListener(this)
    }

    /**
     * Branches are checked in order and only the first match runs. A configured lock goes straight
     * to pattern creation; otherwise a missing overlay permission is asked for before usage
     * access. If none match, nothing happens.
     */
    private fun handlePermissionState() {
        when {
            PermissionChecker.isLockConfigured(this) -> openPatternCreation()
            !PermissionChecker.isOverlayGranted(this) -> showOverlayPermissionDialog()
            !PermissionChecker.isUsageGranted(this) -> showUsagePermissionDialog()
        }
    }

    private fun openPatternCreation() {
        startActivityForResult(CreateNewPatternActivity.createIntent(this), REQ_CODE_CREATE_NEW_PATTERN)
    }

    private fun showOverlayPermissionDialog() {
        // The dialog is not cancelable, so the user must pick a button. CANCEL finishes the
        // activity, and GO TO SETTING opens the overlay screen, whose result comes back through
        // onActivityResult.
        AlertDialog.Builder(this, R.style.MyDialogTheme)
                .setTitle(getString(R.string.permission_request))
                .setCancelable(false)
                .setMessage(getString(R.string.overlay_permission_desc))
                .setPositiveButton("GO TO SETTING") { dialog, _ ->
                    requestOverlayPermission()
                }
                .setNegativeButton("CANCEL") { dialog, _ ->
                    dialog.dismiss()
                    finish()
                }
                .show()
    }

    private fun showUsagePermissionDialog() {
        // Same shape as the overlay dialog; ALLOW opens usage-access settings under
        // REQUEST_USAGE_ACCESS.
        AlertDialog.Builder(this, R.style.MyDialogTheme)
                .setTitle(getString(R.string.permission_request))
                .setCancelable(false)
                .setMessage(getString(R.string.usage_permission_desc))
                .setPositiveButton("ALLOW") { dialog, _ ->
                    requestUsageAccess()
                }
                .setNegativeButton("CANCEL") { dialog, _ ->
                    dialog.dismiss()
                    finish()
                }
                .show()
    }

    private fun requestOverlayPermission() {
        val intent = Intent(
                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:$packageName")
        )
        startActivityForResult(intent, REQUEST_OVERLAY_PERMISSION)
    }

    private fun requestUsageAccess() {
        startActivityForResult(
                Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS),
                REQUEST_USAGE_ACCESS
        )
    }

    private fun initAppLockService() {
        sp = LockPreferences(this)
        if (sp.getBoolean("key_is_app_lock", false))
            ServiceLauncher.start(applicationContext)
    }

    /**
     * Each settings round trip rechecks the permission and either moves on or shows the same
     * dialog again. For example, returning from overlay settings with the permission granted shows
     * the usage dialog next. Unknown request codes fall through untouched.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            REQ_CODE_CREATE_NEW_PATTERN -> {
                // unlock runs whatever the result; the activity then closes unless creation
                // returned RESULT_OK.
                viewModel.unlock()
                if (resultCode != RESULT_OK) {
                    finish()
                }
            }
            REQUEST_USAGE_ACCESS -> handleUsageAccessResult()
            REQUEST_OVERLAY_PERMISSION -> {
                if (PermissionChecker.isOverlayGranted(this)) {
                    showUsagePermissionDialog()
                } else {
                    showOverlayPermissionDialog()
                }
            }
            REQ_CODE_CONFIRM_PATTERN -> handlePatternConfirmResult(resultCode)
            // Returning from the settings screen closes this activity, whatever its result.
            REQ_CODE_CHANGE_PATTERN -> finish()
        }
    }

    private fun handleUsageAccessResult() {
        if (PermissionChecker.isUsageGranted(this)) {
            openPatternCreation()
        } else {
            showUsagePermissionDialog()
        }
    }

    private fun handlePatternConfirmResult(resultCode: Int) {
        // Only RESULT_OK unlocks; any other result, including a cancelled confirm, closes the
        // activity.
        if (resultCode == RESULT_OK) {
            viewModel.unlock()
        } else {
            finish()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onClick(v: View?) {
        // Back closes the activity. Settings opens under REQ_CODE_CHANGE_PATTERN, so its return
        // finishes this screen.
        when (v!!.id) {
            R.id.pv_iv_back -> finish()
            R.id.ivDisableLock -> {
                // no action
            }

            R.id.ivAppLockSetting -> {
                startActivityForResult(Intent(this, SettingsFragment::class.java), REQ_CODE_CHANGE_PATTERN)
            }


        }
    }

    /**
     * A hit returns the cached view. A miss calls findViewById and stores only non-null results,
     * so an absent id is looked up again on every call and yields null.
     */
    private fun findViewCached(resId: Int): View? {
        viewCache[resId]?.let { return it }
        val view = findViewById<View>(resId) ?: return null
        viewCache[resId] = view
        return view
    }
}
