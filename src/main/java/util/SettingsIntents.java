package util;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/** Intents that open the system settings screens where the lock's permissions are granted. */
public final class SettingsIntents {

    public static Intent usageAccess() {
        return new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
    }

    public static Intent overlayPermission(String packageName) {
        return new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + packageName));
    }

    public static Intent appSettings() {
        return new Intent(Settings.ACTION_APPLICATION_SETTINGS);
    }
}
