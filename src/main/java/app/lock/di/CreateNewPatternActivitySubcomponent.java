/*
 * Ties Dagger's AndroidInjector to CreateNewPatternActivity: inject fills the activity's members,
 * and Factory supplies an injector for each instance.
 */
package app.lock.di;

import com.example.newapp.lock.demo.newpattern.CreateNewPatternActivity;
import dagger.android.AndroidInjector;

public interface CreateNewPatternActivitySubcomponent extends AndroidInjector<CreateNewPatternActivity> {

    interface Factory extends AndroidInjector.Factory<CreateNewPatternActivity> {
    }
}
