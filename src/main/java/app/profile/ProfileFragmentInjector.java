/*
 * Static member-injection helpers for ProfileFragment: one sets its view-model factory field
 * directly, and the other passes the child fragment injector to the DaggerFragment members
 * injector.
 */
package app.profile;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

public final class ProfileFragmentInjector {

    public static void injectViewModelFactory(ProfileFragment instance, ViewModelProvider.Factory factory) {
        instance.viewModelFactory = factory;
    }

    public static void injectFragmentInjector(ProfileFragment instance,
            DispatchingAndroidInjector<Fragment> injector) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, injector);
    }
}
