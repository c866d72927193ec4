/*
 * Returns a Dagger factory that builds a new Analytics on every get from the PermissionHelper the
 * provider returns.
 */
package app.analytics;

import app.permissions.PermissionHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnalyticsFactory {

    public static Factory<Analytics> create(Provider<PermissionHelper> permissionHelper) {
        return () -> new Analytics(permissionHelper.get());
    }
}
