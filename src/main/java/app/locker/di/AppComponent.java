/*
 * Declares the application-wide injector for AppLockerApplication, with a builder whose build
 * returns this type rather than a plain AndroidInjector.
 */
package app.locker.di;

import com.example.newapp.lock.demo.lock.AppLockerApplication;

import dagger.android.AndroidInjector;

/** The application's injector; {@link AppLockerComponent} is its implementation. */
public interface AppComponent extends AndroidInjector<AppLockerApplication> {

    abstract class Builder extends AndroidInjector.Builder<AppLockerApplication> {
        @Override
        public abstract AppComponent build();
    }
}
