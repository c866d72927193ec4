/*
 * Polls usage-access permission and emits true whenever it is missing.
 */
package com.example.newapp.lock.demo

import android.content.Context
import io.reactivex.Flowable
import util.PermissionChecker
import java.util.concurrent.TimeUnit

class PermissionCheckerObservable(val context: Context) {


    fun get(): Flowable<Boolean> {
        // interval waits a full 30 minutes before its first tick.
        return Flowable.interval(30, TimeUnit.MINUTES)
            .map { !PermissionChecker.isUsageGranted(context) }
    }

}
