package util;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

import com.example.newapp.lock.demo.service.AppLockerService;

/** Starts and stops the foreground service that guards the locked apps. */
public final class ServiceLauncher {

    public static void start(Context context) {
        ContextCompat.startForegroundService(context, new Intent(context, AppLockerService.class));
    }

    public static void stop(Context context) {
        context.stopService(new Intent(context, AppLockerService.class));
    }
}
