/*
 * Reads the lock settings once, at construction, and derives the screen mode from them:
 * fingerprint first, then PIN, then pattern. Patterns are checked against PasswordManager's stored
 * points and PINs against a stored string. Fingerprint results are only copied into state.
 * Settings changed while the screen is open take effect the next time the view model is created.
 */
package com.example.newapp.lock.demo.overlay.activity

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.data.PasswordManager
import app.lock.di.LockPreferences
import app.lock.di.UserPreferencesRepository.KEY_FINGERPRINT
import app.lock.di.UserPreferencesRepository.KEY_INTRUDERS
import app.lock.di.UserPreferencesRepository.KEY_PIN
import app.lock.di.UserPreferencesRepository.KEY_STEALTH
import app.overlay.fingerprint.FingerPrintLiveData
import app.overlay.fingerprint.FingerPrintResultData
import app.overlay.view.DisposableViewModel
import app.overlay.view.OverlayViewState
import app.overlay.view.PatternListCombiner
import app.pattern.PatternPoint
import app.permissions.PermissionHelper
import com.example.newapp.lock.demo.file.FileManager
import com.example.newapp.lock.demo.overlay.OverlayValidateType

/** Checks what is drawn or typed on the lock screen against the stored pattern or the PIN. */
class OverlayValidationViewModel(
    application: Application,
    private val passwordManager: PasswordManager,
    private val permissionHelper: PermissionHelper,
    val fileManager: FileManager
) : DisposableViewModel(application) {
    private val settings = LockPreferences(application)
    val isPinEnabled = settings.getBoolean(KEY_PIN, false)
    val isIntrudersCatcherEnabled = settings.getBoolean(KEY_INTRUDERS, false)
    /**
     * Both conditions are needed: with the preference on but no usable sensor, there is no
     * fingerprint mode and no FingerPrintLiveData.
     */
    private val isFingerPrintMode = settings.getBoolean(KEY_FINGERPRINT, false) && permissionHelper.isFingerprintAvailable()
    val fingerPrint = if (isFingerPrintMode) FingerPrintLiveData(application) else null

    /**
     * overlayValidateType is null in PIN mode, and fingerprint mode wins over PIN: fingerprint on
     * and available with PIN also on gives TYPE_FINGERPRINT.
     */
    val state = MutableLiveData(OverlayViewState(
        overlayValidateType = if (isFingerPrintMode) OverlayValidateType.TYPE_FINGERPRINT
            else if (isPinEnabled) null else OverlayValidateType.TYPE_PATTERN,
        isHiddenDrawingMode = settings.getBoolean(KEY_STEALTH, false),
        isFingerPrintMode = isFingerPrintMode,
        isIntrudersCatcherMode = isIntrudersCatcherEnabled,
        isPinEnable = isPinEnabled
    ))

    fun onPatternDrawn(points: List<PatternPoint>): Boolean {
        val correct = PatternListCombiner().apply(passwordManager.getPatternPoints(), points)
        // state always holds a value from its initializer, so the !! holds. Each drawing sets the
        // type to TYPE_PATTERN together with the result.
        state.value = state.value!!.copy(overlayValidateType = OverlayValidateType.TYPE_PATTERN, isDrawnCorrect = correct)
        return correct
    }

    /** The PIN is the vault's, copied in as "key_app_lock" when the app lock is opened. */
    fun onPinEntered(pin: String) = pin == settings.getString("key_app_lock", null)

    fun onFingerPrint(result: FingerPrintResultData) {
        // Only records the outcome; the activity decides whether to unlock.
        state.value = state.value!!.copy(fingerPrintResultData = result)
    }
}
