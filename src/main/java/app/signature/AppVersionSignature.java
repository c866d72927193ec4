/*
 * Builds a Glide cache Key from the installed app's version code and caches one key per package
 * name, so keys built with it change when the version code changes.
 */
package app.signature;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import com.bumptech.glide.load.Key;

public final class AppVersionSignature {

    /**
     * Shared across threads and holds at most one key per package name for the life of the
     * process.
     */
    public static final ConcurrentMap<String, Key> signatures = new ConcurrentHashMap<>();

    public static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0 /*flags*/);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("AppVersionSignature", "Cannot resolve info for" + context.getPackageName(), e);
            return null;
        }
    }

    public static String getVersion(PackageInfo packageInfo) {
        // For a versionCode of 42 this returns "42". If package info could not be read, a random
        // UUID makes the key unique, and the cache in getSignature keeps it fixed for the rest of
        // the process.
        return packageInfo != null ? String.valueOf(packageInfo.versionCode) : UUID.randomUUID().toString();
    }

    public static Key getSignature(Context context) {
        String packageName = context.getPackageName();
        Key result = signatures.get(packageName);
        if (result == null) {
            result = createSignature(context);
            // If another thread stored a key first, putIfAbsent returns that key and it replaces
            // the one just built, so every caller gets the same instance.
            Key preResult = signatures.putIfAbsent(packageName, result);
            if (preResult != null) {
                result = preResult;
            }
        }

        return result;
    }

    public static Key createSignature(Context context) {
        PackageInfo packageInfo = getPackageInfo(context);
        String version = getVersion(packageInfo);
        return new ObjectKey(version);
    }
}
