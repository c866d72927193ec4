package app.lock.di;

import android.content.Context;

import com.example.newapp.lock.demo.lock.AppLockerApplication;

import injection.InstanceFactory;
import injection.ProvisionChecks;
import provider.ValueProvider;

/**
 * Same shape as ApplicationFactory but for Context. AppModule.provideContext receives the
 * AppLockerApplication fetched on every get().
 */
public final class ContextFactory implements InstanceFactory<Context> {
  public final AppModule module;

  public final ValueProvider<AppLockerApplication> appLockerProvider;

  public ContextFactory(AppModule module,
      ValueProvider<AppLockerApplication> appLockerProvider) {
    this.module = module;
    this.appLockerProvider = appLockerProvider;
  }

  @Override
  public Context get() {
    return provideContext(module, appLockerProvider.get());
  }

  public static ContextFactory create(AppModule module,
      ValueProvider<AppLockerApplication> appLockerProvider) {
    return new ContextFactory(module, appLockerProvider);
  }

  /**
   * Static, so it can be used without a factory instance. A null from the module breaks the
   * non-nullable contract named in the check message.
   */
  public static Context provideContext(AppModule instance,
      AppLockerApplication appLocker) {
    return ProvisionChecks.checkNotNull(instance.provideContext(appLocker), "Cannot return null from a non-@Nullable @Provides method");
  }
}
