/*
 * ViewModel that only holds the PermissionHelper handed to its constructor by AdsViewModelFactory.
 */
package app.ads;

import androidx.lifecycle.ViewModel;

import app.permissions.PermissionHelper;

public final class AdsViewModel extends ViewModel {
    public final PermissionHelper permissionHelper;

    public AdsViewModel(PermissionHelper permissionHelper) {
        this.permissionHelper = permissionHelper;
    }
}
