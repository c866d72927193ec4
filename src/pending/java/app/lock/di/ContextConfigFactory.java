package app.lock.di;

import android.content.Context;

import config.AppConfig;
import injection.InstanceFactory;
import provider.ValueProvider;

/**
 * Builds a new ContextConfig on every get(), with nothing cached. Both providers are queried on
 * each call, not at construction.
 */
public final class ContextConfigFactory implements InstanceFactory<ContextConfig> {
  public final ValueProvider<Context> contextProvider;

  public final ValueProvider<AppConfig> configProvider;

  public ContextConfigFactory(ValueProvider<Context> contextProvider,
      ValueProvider<AppConfig> configProvider) {
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
  }

  @Override
  public ContextConfig get() {
    return new ContextConfig(contextProvider.get(), configProvider.get());
  }

  /**
   * Equivalent to calling the constructor with the same two providers.
   */
  public static ContextConfigFactory create(ValueProvider<Context> contextProvider,
      ValueProvider<AppConfig> configProvider) {
    return new ContextConfigFactory(contextProvider, configProvider);
  }
}
