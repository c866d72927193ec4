package app.lock.di;

import c6.InjectionTarget;

import dagger.android.AndroidInjector;

public interface ActivityInjectorSubcomponent extends AndroidInjector<InjectionTarget> {

    /**
     * Factory that builds the injector for one InjectionTarget instance.
     */
    interface Builder extends AndroidInjector.Factory<InjectionTarget> {
    }

}
