/*
 * Puts the given ViewModelProvider.Factory into a lock BaseActivity's viewModelFactory field, as
 * member injection.
 */
package app.base;

import androidx.lifecycle.ViewModelProvider;

import com.example.newapp.lock.demo.activity.BaseActivity;

public final class ViewModelFactoryInjector {

    public static void injectViewModelFactory(BaseActivity<?> instance, ViewModelProvider.Factory factory) {
        instance.viewModelFactory = factory;
    }
}
