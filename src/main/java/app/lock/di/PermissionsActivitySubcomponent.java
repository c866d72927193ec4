/*
 * AndroidInjector specialised to PermissionsActivity, so inject fills its members; the Factory
 * interface creates one for each activity.
 */
package app.lock.di;

import com.example.newapp.lock.demo.activity.PermissionsActivity;
import dagger.android.AndroidInjector;

public interface PermissionsActivitySubcomponent extends AndroidInjector<PermissionsActivity> {

    interface Factory extends AndroidInjector.Factory<PermissionsActivity> {
    }
}
