/*
 * Puts the given LockerConfig into a PermissionsActivity's serviceNotificationManager field, as
 * member injection for that activity.
 */
package app.base;

import app.lock.di.LockerConfig;
import com.example.newapp.lock.demo.activity.PermissionsActivity;

public final class LockerConfigInjector {

    public static void injectLockerConfig(PermissionsActivity instance, LockerConfig lockerConfig) {
        instance.serviceNotificationManager = lockerConfig;
    }
}
