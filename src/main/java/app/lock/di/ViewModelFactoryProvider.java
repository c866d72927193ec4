/*
 * Supplies a ViewModelFactory built from a map that links each ViewModel class to a provider of
 * its instances. get asks the map provider on every call and wraps the result in a new
 * ViewModelFactory, so factories are not shared between calls. create is a static shortcut for the
 * constructor.
 */
package app.lock.di;

import androidx.lifecycle.ViewModel;

import java.util.Map;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ViewModelFactoryProvider implements Factory<ViewModelFactory> {
  public final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelProvidersProvider;

  public ViewModelFactoryProvider(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelProvidersProvider) {
    this.viewModelProvidersProvider = viewModelProvidersProvider;
  }

  @Override
  public ViewModelFactory get() {
    return new ViewModelFactory(viewModelProvidersProvider.get());
  }

  public static ViewModelFactoryProvider create(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelProvidersProvider) {
    return new ViewModelFactoryProvider(viewModelProvidersProvider);
  }
}
