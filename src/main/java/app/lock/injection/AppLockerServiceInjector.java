/*
 * Sets each dependency of an AppLockerService instance from outside it through one static setter
 * per field. Each setter only assigns its argument to the instance field, with no checks. A null
 * is stored as given, and a later call replaces the earlier value. The setters are independent, so
 * the order of calls does not matter, but each field stays unset until its setter has run.
 */
package app.lock.injection;

import app.lock.di.LockerConfig;
import app.data.LockManager;
import app.data.PasswordManager;
import app.permissions.PermissionHelper;

import com.example.newapp.lock.demo.PermissionCheckerObservable;
import com.example.newapp.lock.demo.service.AppForegroundObservable;
import com.example.newapp.lock.demo.service.AppLockerService;

/** Injects dependencies into AppLockerService. */
public final class AppLockerServiceInjector {

    /**
     * Overwrites the field on each call, so the last value passed wins.
     */
    public static void setForegroundObservable(AppLockerService instance, AppForegroundObservable foregroundObservable) {
        instance.foregroundObservable = foregroundObservable;
    }

    public static void setLockerHelper(AppLockerService instance, PermissionHelper lockerHelper) {
        instance.lockerHelper = lockerHelper;
    }

    public static void setServiceCallback(AppLockerService instance, LockManager serviceCallback) {
        instance.serviceCallback = serviceCallback;
    }

    public static void setServiceState(AppLockerService instance, PasswordManager serviceState) {
        instance.serviceState = serviceState;
    }

    public static void setPermissionChecker(
            AppLockerService instance, PermissionCheckerObservable permissionChecker) {
        instance.permissionChecker = permissionChecker;
    }

    public static void setLockerConfig(AppLockerService instance, LockerConfig lockerConfig) {
        instance.lockerConfig = lockerConfig;
    }
}
