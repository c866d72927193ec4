/*
 * Returns a Dagger factory that builds a new AdsViewModel on every get, fetching PermissionHelper
 * from the provider each time.
 */
package app.ads;

import app.permissions.PermissionHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdsViewModelFactory {

    public static Factory<AdsViewModel> create(Provider<PermissionHelper> permissionHelper) {
        return () -> new AdsViewModel(permissionHelper.get());
    }
}
