package app.lock.di;

import android.app.Application;

import com.example.newapp.lock.demo.lock.AppLockerApplication;

import injection.InstanceFactory;
import injection.ProvisionChecks;
import provider.ValueProvider;

/**
 * Supplies the Application by passing the AppLockerApplication to AppModule.provideApplication.
 * The application provider is read on every get().
 */
public final class ApplicationFactory implements InstanceFactory<Application> {
  public final AppModule module;

  public final ValueProvider<AppLockerApplication> appLockerProvider;

  public ApplicationFactory(AppModule module,
      ValueProvider<AppLockerApplication> appLockerProvider) {
    this.module = module;
    this.appLockerProvider = appLockerProvider;
  }

  @Override
  public Application get() {
    return provideApplication(module, appLockerProvider.get());
  }

  public static ApplicationFactory create(AppModule module,
      ValueProvider<AppLockerApplication> appLockerProvider) {
    return new ApplicationFactory(module, appLockerProvider);
  }

  /**
   * Static, so the provision can run without a factory instance. The module's result goes through
   * ProvisionChecks.checkNotNull, because this binding is non-nullable and must not yield null.
   */
  public static Application provideApplication(AppModule instance, AppLockerApplication appLocker) {
    return ProvisionChecks.checkNotNull(instance.provideApplication(appLocker), "Cannot return null from a non-@Nullable @Provides method");
  }
}
