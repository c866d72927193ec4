package app.analytics;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.permissions.PermissionHelper;

/** The lock module's analytics; clear() drops what was collected on this device. */
public final class Analytics {
    public final PermissionHelper permissionHelper;

    public Analytics(PermissionHelper permissionHelper) {
        this.permissionHelper = permissionHelper;
    }

    public void clear() {
        FirebaseAnalytics.getInstance(permissionHelper.context).resetAnalyticsData();
    }
}
