package app.common;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.android.DispatchingAndroidInjector;

/**
 * Helper class to inject the view model factory into a {@link ViewModelFragment}.
 */
public final class FragmentInjectorHelper<VM extends ViewModel> {
    
    /**
     * Sets the view model factory of the given fragment.
     * 
     * @param fragment The ViewModelFragment instance
     * @param factory The factory to inject
     * @param <VM> The ViewModel type
     * @return always null
     */
    public static <VM extends ViewModel> DispatchingAndroidInjector<Fragment> 
            injectFragmentInjector(
                    ViewModelFragment<VM> fragment, 
                    ViewModelProvider.Factory factory) {
        
        // Assigns the factory directly to the fragment's field. The return value is always null,
        // so this call never supplies a usable injector.
        fragment.viewModelFactory = factory;
        return null;
    }
}
