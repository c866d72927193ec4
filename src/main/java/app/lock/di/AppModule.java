package app.lock.di;

import android.app.Application;
import android.content.Context;

import com.example.newapp.lock.demo.lock.AppLockerApplication;

/** Hands the application on as Application and as Context. */
public final class AppModule {

    public Application provideApplication(AppLockerApplication application) {
        return application;
    }

    public Context provideContext(AppLockerApplication application) {
        return application;
    }
}
