/*
 * Dagger injector interface for IntrudersPhotosActivity: inject fills its members, and the nested
 * Factory yields an injector per activity instance.
 */
package app.lock.di;

import com.example.newapp.lock.demo.intruders.IntrudersPhotosActivity;
import dagger.android.AndroidInjector;

public interface IntrudersPhotosActivitySubcomponent extends AndroidInjector<IntrudersPhotosActivity> {

    interface Factory extends AndroidInjector.Factory<IntrudersPhotosActivity> {
    }
}
