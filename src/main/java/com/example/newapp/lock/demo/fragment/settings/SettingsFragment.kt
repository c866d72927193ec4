/*
 * The app-lock settings screen: one click listener dispatches the taps on ten rows to view-model
 * toggles or to other screens. Every state change redraws all five switch icons. The app-lock
 * switch reads the view model's own flag rather than the state object. Turning app lock on or off
 * starts or stops the lock service through ServiceLauncher. Turning the intruder catcher on
 * requests the camera permission when it is not yet granted.
 */
package com.example.newapp.lock.demo.fragment.settings

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import app.lock.di.UserPreferencesRepository.KEY_APP_LOCK
import app.lock.di.UserPreferencesRepository.KEY_FINGERPRINT
import app.lock.di.UserPreferencesRepository.KEY_INTRUDERS
import app.lock.di.UserPreferencesRepository.KEY_PIN
import app.lock.di.UserPreferencesRepository.KEY_STEALTH
import app.ui.binding.SettingsFragmentBinding
import com.daltenia.gallerylocker.hide.photo.video.R
import com.example.newapp.lock.demo.activity.AppLockerMainActivity
import com.example.newapp.lock.demo.activity.BaseActivity
import com.example.newapp.lock.demo.activity.background.BackgroundsActivity
import com.example.newapp.lock.demo.intruders.IntrudersPhotosActivity
import com.example.newapp.lock.demo.newpattern.CreateNewPatternActivity
import helpers.ToastHelper
import util.ServiceLauncher

/**
 * The app lock's settings screen (an activity, as it is started and injected as one). Opened with
 * extra flag=1 from the home screen while app lock is off, turning the lock on goes on to the lock's
 * main screen, which asks for the permissions and the pattern.
 */
class SettingsFragment : BaseActivity<SettingsViewModel>(), View.OnClickListener {
    override val viewModelClass = SettingsViewModel::class.java
    /**
     * Set in onCreate before any listener is attached, so onClick can always use it.
     */
    private lateinit var binding: SettingsFragmentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.fragment_settings)
        binding.setTextModel(viewModel.fingerPrintText())
        // The whole switch set is redrawn on each state change, so the icons follow any toggle
        // without per-row updates.
        viewModel.state.observe(this, Observer {
            binding.setIconModel(it)
            showSwitch(binding.appLockSwitch, viewModel.isAppLockEnabled())
            showSwitch(binding.stealthSwitch, it.isHiddenDrawingMode)
            showSwitch(binding.pinSwitch, it.isPinEnable)
            showSwitch(binding.fingerPrintSwitch, it.isFingerPrintEnabled)
            showSwitch(binding.intrudersSwitch, it.isIntrudersCatcherEnabled)
        })
        // One listener serves all ten rows; onClick tells them apart by the view instance.
        listOf(binding.backButton, binding.appLockToggleLayout, binding.lockAllLayout, binding.changePatternLayout,
            binding.backgroundThemeLayout, binding.stealthModeLayout, binding.pinLockLayout, binding.fingerPrintLayout,
            binding.catchIntrudersLayout, binding.intrudersFolderLayout).forEach { it.setOnClickListener(this) }
    }

    private fun showSwitch(view: ImageView, on: Boolean) =
        view.setImageResource(if (on) R.drawable.ic_switch_on else R.drawable.ic_switch_off)

    override fun onClick(v: View) {
        // A view that matches no branch does nothing.
        when (v) {
            binding.backButton -> finish()
            binding.appLockToggleLayout -> toggleAppLock()
            binding.lockAllLayout -> viewModel.toggleLockAll()
            binding.changePatternLayout -> startActivity(CreateNewPatternActivity.createIntent(this))
            binding.backgroundThemeLayout -> startActivity(BackgroundsActivity.newIntent(this))
            binding.stealthModeLayout -> viewModel.toggle(KEY_STEALTH)
            binding.pinLockLayout -> viewModel.toggle(KEY_PIN)
            // On a device without fingerprint support, the setting is not changed and only a
            // message is shown.
            binding.fingerPrintLayout -> if (viewModel.permissionHelper.isFingerprintAvailable()) {
                viewModel.toggle(KEY_FINGERPRINT)
            } else {
                ToastHelper.show(this, getString(R.string.setting_fingerprint_not_supported_description))
            }
            binding.catchIntrudersLayout -> {
                // The toggle runs first, so isEnabled reads the new value. The permission is
                // requested only when the catcher was just turned on and the camera is not yet
                // granted.
                viewModel.toggle(KEY_INTRUDERS)
                if (viewModel.isEnabled(KEY_INTRUDERS) && !viewModel.permissionHelper.isGranted(Manifest.permission.CAMERA)) {
                    ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), REQUEST_CAMERA)
                }
            }
            binding.intrudersFolderLayout -> startActivity(IntrudersPhotosActivity.newIntent(this))
        }
    }

    private fun toggleAppLock() {
        // The toggle runs first; the branches below act on the state it leaves.
        viewModel.toggle(KEY_APP_LOCK)
        if (!viewModel.isAppLockEnabled()) {
            // Turning the lock off stops the service and skips the flag check.
            ServiceLauncher.stop(this)
            return
        }
        ServiceLauncher.start(this)
        // A missing extra reads as 0, so only a launch with flag=1 leaves for the main screen and
        // closes this one.
        if (intent.getIntExtra("flag", 0) == 1) {
            startActivity(Intent(this, AppLockerMainActivity::class.java))
            finish()
        }
    }

    companion object {
        /**
         * Identifies the camera permission request.
         */
        private const val REQUEST_CAMERA = 200
    }
}
