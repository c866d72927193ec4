/*
 * Supplies a Context by passing the AppLockerApplication from its provider to
 * AppModule.provideContext and rejecting a null result. get calls the provider on every call and
 * then delegates to the static provideContext. Code that already has a module and an application
 * can call provideContext directly, with no factory instance.
 */
package app.lock.di;

import android.content.Context;

import com.example.newapp.lock.demo.lock.AppLockerApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContextFactory implements Factory<Context> {
  public final AppModule module;

  public final Provider<AppLockerApplication> appLockerProvider;

  public ContextFactory(AppModule module,
      Provider<AppLockerApplication> appLockerProvider) {
    this.module = module;
    this.appLockerProvider = appLockerProvider;
  }

  @Override
  public Context get() {
    return provideContext(module, appLockerProvider.get());
  }

  public static ContextFactory create(AppModule module,
      Provider<AppLockerApplication> appLockerProvider) {
    return new ContextFactory(module, appLockerProvider);
  }

  /**
   * Preconditions.checkNotNull throws NullPointerException with the given message when the module
   * returns null. This stops the failure here, at the binding, so no consumer of this factory
   * receives a null Context.
   */
  public static Context provideContext(AppModule instance,
      AppLockerApplication appLocker) {
    return Preconditions.checkNotNull(instance.provideContext(appLocker), "Cannot return null from a non-@Nullable @Provides method");
  }
}
