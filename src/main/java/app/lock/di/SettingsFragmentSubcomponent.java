/*
 * Declares an injector for SettingsFragment together with a nested factory type that builds such
 * injectors.
 */
package app.lock.di;

import com.example.newapp.lock.demo.fragment.settings.SettingsFragment;

import dagger.android.AndroidInjector;

public interface SettingsFragmentSubcomponent extends AndroidInjector<SettingsFragment> {

  interface SettingsFragmentBuilder extends AndroidInjector.Factory<SettingsFragment> {}
}
