/*
 * Declares an injector for AppLockerService together with a nested factory type that builds such
 * injectors.
 */
package app.lock.di;

import com.example.newapp.lock.demo.service.AppLockerService;

import dagger.android.AndroidInjector;

public interface AppLockerServiceSubcomponent extends AndroidInjector<AppLockerService> {

  interface AppLockerServiceBuilder extends AndroidInjector.Factory<AppLockerService> {}
}
