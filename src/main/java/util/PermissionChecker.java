package util;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Process;
import android.provider.Settings;

/** The two grants the lock needs: usage access, to see the foreground app, and drawing over apps. */
public final class PermissionChecker {

    public static boolean isUsageGranted(Context context) {
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        return appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(),
                context.getPackageName()) == AppOpsManager.MODE_ALLOWED;
    }

    public static boolean isOverlayGranted(Context context) {
        return Settings.canDrawOverlays(context);
    }

    public static boolean isLockConfigured(Context context) {
        return isUsageGranted(context) && isOverlayGranted(context);
    }
}
