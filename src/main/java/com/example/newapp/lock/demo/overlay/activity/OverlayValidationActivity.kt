/*
 * Shows the lock screen for the package named in the intent extra, with that app's icon and the
 * chosen background, and either the PIN pad or the pattern grid. Each PIN, pattern or successful
 * fingerprint goes through onAttempt. On success, onAttempt records the package in
 * AppLockerService.unlockedApp and closes the screen; on the first failure it may photograph the
 * intruder. The view model judges correctness and holds the view state, while the activity wires
 * up the widgets and the camera.
 */
package com.example.newapp.lock.demo.overlay.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.SurfaceTexture
import android.hardware.Camera
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import app.lock.di.LockPreferences
import app.lock.di.UserPreferencesRepository.KEY_BACKGROUND
import app.pattern.support.PatternSupport
import app.ui.binding.LockScreenBinding
import com.andrognito.patternlockview.PatternLockView
import com.andrognito.patternlockview.listener.PatternLockViewListener
import com.andrognito.pinlockview.PinLockListener
import com.daltenia.gallerylocker.hide.photo.video.R
import com.example.newapp.lock.demo.activity.BaseActivity
import com.example.newapp.lock.demo.file.FileExtension
import com.example.newapp.lock.demo.file.FileManager
import com.example.newapp.lock.demo.service.AppLockerService
import java.io.File
import java.io.IOException

/**
 * The lock screen shown over a locked app: the pattern (or the PIN, or a fingerprint) opens the app;
 * a wrong attempt, with the intruder catcher on, photographs the intruder with the front camera.
 */
class OverlayValidationActivity : BaseActivity<OverlayValidationViewModel>() {
    override val viewModelClass = OverlayValidationViewModel::class.java
    /**
     * This must be assigned before catchIntruder runs, because reading a lateinit before
     * assignment throws.
     */
    lateinit var fileManager: FileManager
    private lateinit var binding: LockScreenBinding
    /**
     * Limits the intruder photo to one per screen instance, however many wrong attempts follow.
     */
    private var intruderCaught = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_overlay_validation)
        val lockedApp = intent.getStringExtra(EXTRA_PACKAGE_NAME)
        // An unknown or uninstalled package leaves the layout's default avatar instead of
        // crashing.
        if (lockedApp != null) try {
            binding.avatarLock.setImageDrawable(packageManager.getApplicationIcon(lockedApp))
        } catch (e: PackageManager.NameNotFoundException) {
        }
        val background = LockPreferences(this).getString(KEY_BACKGROUND, null)
        // A null preference skips the lookup. getIdentifier returns 0 for a name with no matching
        // drawable, and that case also keeps the layout's background.
        val backgroundId = if (background == null) 0 else resources.getIdentifier(background, "drawable", packageName)
        if (backgroundId != 0) binding.lockscreenContainer.setBackgroundResource(backgroundId)

        // The PIN pad and the pattern grid are exclusive: with PIN on only llPin shows, and
        // otherwise only llLock does.
        binding.llPin.visibility = if (viewModel.isPinEnabled) View.VISIBLE else View.GONE
        binding.llLock.visibility = if (viewModel.isPinEnabled) View.GONE else View.VISIBLE
        binding.pinlock.attachIndicatorDots(binding.indicatorDots)
        binding.pinlock.setPinLockListener(object : PinLockListener {
            override fun onComplete(pin: String) {
                // The pad is reset before the check, so it is empty for the next try whatever the
                // result.
                binding.pinlock.resetPinLockView()
                onAttempt(viewModel.onPinEntered(pin))
            }
            override fun onEmpty() {}
            override fun onPinChange(pinLength: Int, intermediatePin: String) {}
        })
        binding.patternlock.addPatternLockListener(object : PatternLockViewListener {
            override fun onStarted() {}
            override fun onProgress(progressPattern: List<PatternLockView.Dot>) {}
            override fun onCleared() {}
            override fun onComplete(pattern: List<PatternLockView.Dot>) {
                // Only a wrong pattern is marked red and cleared after 500 ms. A right one has
                // already finished the activity inside onAttempt.
                if (!onAttempt(viewModel.onPatternDrawn(PatternSupport.convert(pattern)))) {
                    binding.patternlock.setViewMode(PatternLockView.PatternViewMode.WRONG)
                    binding.patternlock.postDelayed({ binding.patternlock.clearPattern() }, 500)
                }
            }
        })
        viewModel.state.observe(this, Observer { binding.setViewModel(it) })
        // fingerPrint is null unless fingerprint mode is on, so otherwise no observer is added.
        // Every result goes into the view state, but only a success unlocks; a failed fingerprint
        // never reaches onAttempt, so it cannot trigger the intruder photo.
        viewModel.fingerPrint?.observe(this, Observer {
            viewModel.onFingerPrint(it)
            if (it.isSuccess) onAttempt(true)
        })
    }

    private fun onAttempt(correct: Boolean): Boolean {
        if (correct) {
            // This is set before finish because AppLockerService skips the lock screen while the
            // package coming to the front equals unlockedApp.
            AppLockerService.unlockedApp = intent.getStringExtra(EXTRA_PACKAGE_NAME)
            finish()
        } else if (viewModel.isIntrudersCatcherEnabled && !intruderCaught) {
            intruderCaught = true
            catchIntruder()
        }
        return correct
    }

    /** Takes one picture with the front camera into the intruders folder. */
    private fun catchIntruder() {
        // Without camera permission the method returns and no photo is taken.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) return
        val info = Camera.CameraInfo()
        // getCameraInfo fills the one shared info object, so facing is checked right after each
        // fill. With no front camera, the method returns.
        val front = (0 until Camera.getNumberOfCameras()).firstOrNull {
            Camera.getCameraInfo(it, info)
            info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT
        } ?: return
        val file = File(fileManager.getFolder(FileManager.SubFolder.INTRUDERS),
            "intruder_${System.currentTimeMillis()}.${FileExtension.JPEG.extension}")
        var camera: Camera? = null
        try {
            camera = Camera.open(front)
            // The legacy Camera API takes pictures only while a preview runs, and a texture not
            // attached to any view gives that preview a target.
            camera.setPreviewTexture(SurfaceTexture(0))
            camera.startPreview()
            // The callback writes the JPEG bytes to the file and then releases the camera it was
            // handed.
            camera.takePicture(null, null) { data, taken ->
                file.writeBytes(data)
                taken.release()
            }
        } catch (e: RuntimeException) {
            // The camera is busy or gone: no picture this time.
            camera?.release()
        } catch (e: IOException) {
            // setPreviewTexture declares IOException, and the camera opened so far is released
            // here as well.
            camera?.release()
        }
    }

    /** Back leaves the locked app for the home screen instead of revealing it. */
    override fun onBackPressed() {
        // Going home and finishing leaves unlockedApp unset, so the locked app stays locked.
        startActivity(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        finish()
    }

    companion object {
        /**
         * The key for the locked package, read by onCreate and onAttempt and written by newIntent.
         */
        const val EXTRA_PACKAGE_NAME = "package_name"

        fun newIntent(context: Context, packageName: String) =
            Intent(context, OverlayValidationActivity::class.java).putExtra(EXTRA_PACKAGE_NAME, packageName)
    }
}
