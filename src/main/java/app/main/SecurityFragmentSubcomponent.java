/*
 * Declares the injector for SecurityFragment and the factory type that creates one per fragment.
 */
package app.main;

import com.example.newapp.lock.demo.fragment.SecurityFragment;

import dagger.android.AndroidInjector;

public interface SecurityFragmentSubcomponent extends AndroidInjector<SecurityFragment> {

    interface Builder extends AndroidInjector.Factory<SecurityFragment> {
    }
}
