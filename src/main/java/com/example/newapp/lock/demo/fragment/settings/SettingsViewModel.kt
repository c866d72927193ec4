/*
 * Backs the settings screen by storing each switch as a boolean in UserPreferencesRepository and
 * locking or unlocking launchable apps through LockManager. Every change ends in refresh, which
 * rebuilds a SettingsViewState from the stored preferences and pushes it into state. The
 * all-locked flag is not cached: refresh recomputes it from the package manager and LockManager
 * each time.
 */
package com.example.newapp.lock.demo.fragment.settings

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.data.LockManager
import app.data.LockedApp
import app.lock.di.UserPreferencesRepository
import app.lock.di.UserPreferencesRepository.KEY_APP_LOCK
import app.lock.di.UserPreferencesRepository.KEY_FINGERPRINT
import app.lock.di.UserPreferencesRepository.KEY_INTRUDERS
import app.lock.di.UserPreferencesRepository.KEY_PIN
import app.lock.di.UserPreferencesRepository.KEY_STEALTH
import app.permissions.PermissionHelper
import app.settings.SettingsViewState
import com.daltenia.gallerylocker.hide.photo.video.R
import com.example.newapp.lock.demo.model.launchableApps
import labels.TextModel

/** The app lock's switches, and locking or unlocking every app at once. */
class SettingsViewModel(
    application: Application,
    private val preferences: UserPreferencesRepository,
    private val lockManager: LockManager,
    val permissionHelper: PermissionHelper
) : AndroidViewModel(application) {

    /**
     * refresh sets this from init, so it already holds a value once the view model is constructed.
     */
    val state = MutableLiveData<SettingsViewState>()

    init {
        refresh()
    }

    fun isEnabled(key: String) = preferences.isEnabled(key)

    /**
     * This reads the stored value and writes its opposite, so two quick calls put the key back
     * where it began. refresh follows so that state shows the new value.
     */
    fun toggle(key: String) {
        preferences.setEnabled(key, !preferences.isEnabled(key))
        refresh()
    }

    fun isAppLockEnabled() = preferences.isEnabled(KEY_APP_LOCK)

    /** The fingerprint row says whether this device can use one. */
    fun fingerPrintText() = if (permissionHelper.isFingerprintAvailable()) {
        TextModel(R.string.setting_fingerprint_title, R.string.setting_fingerprint_description)
    } else {
        TextModel(R.string.setting_fingerprint_not_supported_title, R.string.setting_fingerprint_not_supported_description)
    }

    fun toggleLockAll() {
        val apps = launchable()
        // An empty app list never counts as all locked, so with no launchable apps this passes an
        // empty list to lock. Suppose there are 5 apps. If all 5 are in the locked list, all 5 are
        // unlocked. If only 4 are, all 5 are passed to lock, the 4 included.
        if (isAllLocked(apps)) lockManager.unlock(apps) else lockManager.lock(apps.map { LockedApp(it) })
        refresh()
    }

    private fun launchable(): List<String> = getApplication<Application>().let { app ->
        app.packageManager.launchableApps(app.packageName).map { it.activityInfo.packageName }
    }

    /**
     * containsAll ignores extra entries, so locked packages that are no longer launchable do not
     * stop the flag from being true.
     */
    private fun isAllLocked(apps: List<String>) = apps.isNotEmpty() && lockManager.getLockedApps().containsAll(apps)

    private fun refresh() {
        state.value = SettingsViewState(
            isAllAppLocked = isAllLocked(launchable()),
            isHiddenDrawingMode = preferences.isEnabled(KEY_STEALTH),
            isFingerPrintEnabled = preferences.isEnabled(KEY_FINGERPRINT),
            isIntrudersCatcherEnabled = preferences.isEnabled(KEY_INTRUDERS),
            isPinEnable = preferences.isEnabled(KEY_PIN)
        )
    }
}
