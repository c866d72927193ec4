/*
 * Application class that installs multidex, supplies the Dagger component as the app injector, and
 * in onCreate starts the lock service if the stored flag is set, then runs the initializer.
 * WorkManager takes its default configuration from this class.
 */
package com.example.newapp.lock.demo.lock

import android.content.Context
import dagger.android.AndroidInjector
import dagger.android.DaggerApplication
import app.locker.di.AppLockerComponent
import app.locker.di.AppLockerInitializer
import androidx.multidex.MultiDex
import androidx.work.Configuration
import app.lock.di.LockPreferences
import util.ServiceLauncher

open class AppLockerApplication : DaggerApplication(), Configuration.Provider {

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Installed here, before onCreate, so classes in secondary dex files can load when startup
        // code runs.
        MultiDex.install(this)
    }

    override fun applicationInjector(): AndroidInjector<out DaggerApplication> {
        return AppLockerComponent.builder().create(this)
    }

    override fun onCreate() {
        super.onCreate()

        // Start the lock only when the user has enabled app locking
        val lockPreferences = LockPreferences(this)
        val isAppLock = lockPreferences.getBoolean("key_is_app_lock", false)
        if (isAppLock) {
            ServiceLauncher.start(this)
        }

        AppLockerInitializer.init(this)
    }

    /** WorkManager starts on first use with this configuration. */
    override fun getWorkManagerConfiguration() = Configuration.Builder().build()
}
