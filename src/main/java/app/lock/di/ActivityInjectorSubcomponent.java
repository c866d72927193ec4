package app.lock.di;

import app.profile.ProfileFragment;

import dagger.android.AndroidInjector;

public interface ActivityInjectorSubcomponent extends AndroidInjector<ProfileFragment> {

    /**
     * Factory that builds the injector for one ProfileFragment instance.
     */
    interface Builder extends AndroidInjector.Factory<ProfileFragment> {
    }

}
