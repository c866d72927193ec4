package com.example.newapp.lock.demo.service

import android.content.Intent
import android.os.IBinder
import app.data.LockManager
import app.data.PasswordManager
import app.lock.di.LockerConfig
import app.permissions.PermissionHelper
import com.example.newapp.lock.demo.PermissionCheckerObservable
import com.example.newapp.lock.demo.overlay.activity.OverlayValidationActivity
import dagger.android.DaggerService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import util.PermissionChecker

/**
 * Runs in the foreground while app lock is on. When a locked app comes to the foreground it opens
 * the lock screen over it; an app unlocked there stays open until another app comes to the front.
 */
class AppLockerService : DaggerService() {
    lateinit var foregroundObservable: AppForegroundObservable
    lateinit var lockerHelper: PermissionHelper
    lateinit var serviceCallback: LockManager
    lateinit var serviceState: PasswordManager
    lateinit var permissionChecker: PermissionCheckerObservable
    lateinit var lockerConfig: LockerConfig

    private val disposables = CompositeDisposable()

    override fun onCreate() {
        super.onCreate()
        startForeground(LockerConfig.NOTIFICATION_ID, lockerConfig.createNotification())
        disposables.add(foregroundObservable.get()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { onAppInForeground(it) })
        // Without usage access the foreground app cannot be seen, so the service stops.
        disposables.add(permissionChecker.get()
            .filter { it }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { stopSelf() })
    }

    fun onAppInForeground(packageName: String) {
        if (packageName == this.packageName) return
        if (packageName != unlockedApp) unlockedApp = null
        if (unlockedApp == null && packageName in serviceCallback.getLockedApps() && serviceState.countPatterns() > 0
            && PermissionChecker.isOverlayGranted(this)) {
            startActivity(OverlayValidationActivity.newIntent(this, packageName)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }

    companion object {
        /** The locked app that the user has just unlocked on the lock screen. */
        @Volatile
        @JvmStatic
        var unlockedApp: String? = null
    }
}
