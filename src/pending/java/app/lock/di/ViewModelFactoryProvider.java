package app.lock.di;

import androidx.lifecycle.ViewModel;

import java.util.Map;

import injection.InstanceFactory;
import provider.ValueProvider;

/**
 * Creates a new ViewModelFactory on every get() from the map current at that moment. The map is
 * keyed by ViewModel class, and each value is a provider rather than a ViewModel instance.
 */
public final class ViewModelFactoryProvider implements InstanceFactory<ViewModelFactory> {
  public final ValueProvider<Map<Class<? extends ViewModel>, ValueProvider<ViewModel>>> viewModelProvidersProvider;

  public ViewModelFactoryProvider(
      ValueProvider<Map<Class<? extends ViewModel>, ValueProvider<ViewModel>>> viewModelProvidersProvider) {
    this.viewModelProvidersProvider = viewModelProvidersProvider;
  }

  @Override
  public ViewModelFactory get() {
    return new ViewModelFactory(viewModelProvidersProvider.get());
  }

  public static ViewModelFactoryProvider create(
      ValueProvider<Map<Class<? extends ViewModel>, ValueProvider<ViewModel>>> viewModelProvidersProvider) {
    return new ViewModelFactoryProvider(viewModelProvidersProvider);
  }
}
