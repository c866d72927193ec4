/*
 * Enqueues one periodic WorkManager job that runs ServiceCheckerWorker every 15 minutes. Because
 * the work is unique by name and uses KEEP, calling init again, for example on every app start,
 * leaves the scheduled job and its timer as they are.
 */
package app.locker.di;

import android.content.Context;

import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.example.newapp.lock.demo.ServiceCheckerWorker;

import java.util.concurrent.TimeUnit;

/** Schedules {@link ServiceCheckerWorker}, which restarts the lock service while app lock is on. */
public final class AppLockerInitializer {

    public static void init(Context context) {
        WorkManager.getInstance(context).enqueueUniquePeriodicWork("ServiceCheckerWorker",
                ExistingPeriodicWorkPolicy.KEEP,
                new PeriodicWorkRequest.Builder(ServiceCheckerWorker.class, 15, TimeUnit.MINUTES).build());
    }
}
