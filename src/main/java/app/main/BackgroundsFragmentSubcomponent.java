/*
 * Declares the injector for BackgroundsFragment and the factory type that creates one per
 * fragment.
 */
package app.main;

import com.example.newapp.lock.demo.activity.background.BackgroundsFragment;

import dagger.android.AndroidInjector;

public interface BackgroundsFragmentSubcomponent extends AndroidInjector<BackgroundsFragment> {

    interface Builder extends AndroidInjector.Factory<BackgroundsFragment> {
    }
}
