/*
 * Builds a ContextConfig on each get call from a Context and a LockManager taken from the two
 * providers given at construction. Nothing is cached, so every call asks both providers again and
 * returns a new ContextConfig. create is a static shortcut for the constructor and takes the same
 * two providers.
 */
package app.lock.di;

import android.content.Context;

import app.data.LockManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ContextConfigFactory implements Factory<UserPreferencesRepository> {
  public final Provider<Context> contextProvider;

  public final Provider<LockManager> configProvider;

  public ContextConfigFactory(Provider<Context> contextProvider,
      Provider<LockManager> configProvider) {
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
  }

  @Override
  public ContextConfig get() {
    return new ContextConfig(contextProvider.get(), configProvider.get());
  }

  public static ContextConfigFactory create(Provider<Context> contextProvider,
      Provider<LockManager> configProvider) {
    return new ContextConfigFactory(contextProvider, configProvider);
  }
}
