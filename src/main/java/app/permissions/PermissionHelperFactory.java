/*
 * Builds a Dagger Factory whose get() makes a new PermissionHelper from the Context provider's
 * current value.
 */
package app.permissions;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PermissionHelperFactory {

    public static Factory<PermissionHelper> create(Provider<Context> context) {
        return () -> new PermissionHelper(context.get());
    }
}
