package com.example.newapp.lock.demo.service

import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.Context
import io.reactivex.Flowable
import java.util.concurrent.TimeUnit

/** Emits the package of the app that comes to the foreground, read from usage events. */
class AppForegroundObservable(val context: Context) {

    fun get(): Flowable<String> = Flowable.interval(0, 300, TimeUnit.MILLISECONDS)
        .map { foregroundApp() }
        .filter { it.isNotEmpty() }
        .distinctUntilChanged()

    /** The app moved to the foreground last within ten seconds, or "" when none was. */
    fun foregroundApp(): String {
        val usageStats = context.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
        val now = System.currentTimeMillis()
        val events = usageStats.queryEvents(now - 10_000, now)
        val event = UsageEvents.Event()
        var last = ""
        while (events.hasNextEvent()) {
            events.getNextEvent(event)
            if (event.eventType == UsageEvents.Event.MOVE_TO_FOREGROUND) last = event.packageName
        }
        return last
    }
}
