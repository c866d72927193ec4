/*
 * Permission screen with switches for usage access and overlay drawing; turning one on while its
 * permission is missing sends the user to the matching settings page. On every resume and after
 * the overlay request, it rechecks both permissions and closes once both are granted. Only the
 * onActivityResult path also shows the locker notification and sets RESULT_OK.
 */
package com.example.newapp.lock.demo.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import androidx.databinding.DataBindingUtil
import app.lock.di.LockerConfig
import applock.R
import app.ui.binding.SwitchCardBindingBase
import helpers.ToastHelper
import util.PermissionChecker
import util.SettingsIntents
import viewmodel.PermissionsViewModel
import javax.inject.Inject

class PermissionsActivity : BaseActivity<PermissionsViewModel>() {

    lateinit var binding: SwitchCardBindingBase
    override val viewModelClass: Class<PermissionsViewModel>
        get() = PermissionsViewModel::class.java
    @Inject lateinit var serviceNotificationManager: LockerConfig

    companion object {
        private const val OVERLAY_PERMISSION_REQ_CODE = 123
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_permissions)

        // Switching off does nothing. Usage access is started without a result, so the switch is
        // synced again in onResume.
        binding.screenIncludeForScreenshotSync.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked && !PermissionChecker.isUsageGranted(this)) {
                startActivity(SettingsIntents.usageAccess())
            }
        }

        binding.screenIncludeForPasswordProtection.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked && !PermissionChecker.isOverlayGranted(this)) {
                val intent = SettingsIntents.overlayPermission(packageName)
                // The overlay request asks for a result so that onActivityResult can sync this
                // switch to the real permission state.
                startActivityForResult(intent, OVERLAY_PERMISSION_REQ_CODE)
            }
        }

        // The toast appears only while the lock is not configured.
        binding.headerTitle.setOnClickListener {
            if (!PermissionChecker.isLockConfigured(this)) {
                ToastHelper.show(this, getString(R.string.permission_toast_enable_permissions))
            }
        }

        binding.subtitle.setOnClickListener {
            startActivity(SettingsIntents.appSettings())
        }
    }

    override fun onResume() {
        super.onResume()
        // Only the usage switch is refreshed here; the overlay switch is set in onActivityResult.
        binding.screenIncludeForScreenshotSync.isChecked = PermissionChecker.isUsageGranted(this)
        if (hasAllPermissions()) {
            finish()
        }
    }

    fun hasAllPermissions(): Boolean {
        return PermissionChecker.isUsageGranted(this) && PermissionChecker.isOverlayGranted(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == OVERLAY_PERMISSION_REQ_CODE) {
            binding.screenIncludeForPasswordProtection.isChecked = Settings.canDrawOverlays(this)
        }

        // onActivityResult runs before onResume on return, so when both permissions are granted
        // this path finishes first, showing the notification and finishing with RESULT_OK.
        if (hasAllPermissions()) {
            serviceNotificationManager.showNotification()
            setResult(Activity.RESULT_OK)
            finish()
        }
    }
}
