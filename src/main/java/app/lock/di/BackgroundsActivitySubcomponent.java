/*
 * Dagger AndroidInjector typed to BackgroundsActivity, so inject fills that activity's members;
 * the nested Factory creates one per activity.
 */
package app.lock.di;

import com.example.newapp.lock.demo.activity.background.BackgroundsActivity;
import dagger.android.AndroidInjector;

public interface BackgroundsActivitySubcomponent extends AndroidInjector<BackgroundsActivity> {

    interface Factory extends AndroidInjector.Factory<BackgroundsActivity> {
    }
}
