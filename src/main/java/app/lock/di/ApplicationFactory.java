package app.lock.di;

import android.app.Application;

import com.example.newapp.lock.demo.lock.AppLockerApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the Application by passing the AppLockerApplication to AppModule.provideApplication.
 * The application provider is read on every get().
 */
public final class ApplicationFactory implements Factory<Application> {
  public final AppModule module;

  public final Provider<AppLockerApplication> appLockerProvider;

  public ApplicationFactory(AppModule module,
      Provider<AppLockerApplication> appLockerProvider) {
    this.module = module;
    this.appLockerProvider = appLockerProvider;
  }

  @Override
  public Application get() {
    return provideApplication(module, appLockerProvider.get());
  }

  public static ApplicationFactory create(AppModule module,
      Provider<AppLockerApplication> appLockerProvider) {
    return new ApplicationFactory(module, appLockerProvider);
  }

  /**
   * Static, so the provision can run without a factory instance. The module's result goes through
   * Preconditions.checkNotNull, because this binding is non-nullable and must not yield null.
   */
  public static Application provideApplication(AppModule instance, AppLockerApplication appLocker) {
    return Preconditions.checkNotNull(instance.provideApplication(appLocker), "Cannot return null from a non-@Nullable @Provides method");
  }
}
