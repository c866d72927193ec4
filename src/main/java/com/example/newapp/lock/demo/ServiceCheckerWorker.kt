/*
 * WorkManager worker that reads the stored app-lock flag and, when it is set, starts the lock
 * service.
 */
package com.example.newapp.lock.demo

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.lock.di.LockPreferences
import util.ServiceLauncher

/**
 * Tries to restart the service when app lock is enabled.
 */
class ServiceCheckerWorker(context: Context, workerParameters: WorkerParameters)
    : Worker(context, workerParameters) {

    override fun doWork(): Result {
        val isOn = LockPreferences(applicationContext).getBoolean("key_is_app_lock", false)
        if (isOn) {
            ServiceLauncher.start(applicationContext)
        }
        // Success is returned even when the flag is off, so WorkManager never retries this run.
        return Result.success()
    }
}
