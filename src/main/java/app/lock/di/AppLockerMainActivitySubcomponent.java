/*
 * Extends Dagger's AndroidInjector for AppLockerMainActivity, whose inject method fills an
 * activity's members; Factory builds one per instance.
 */
package app.lock.di;

import com.example.newapp.lock.demo.activity.AppLockerMainActivity;
import dagger.android.AndroidInjector;

public interface AppLockerMainActivitySubcomponent extends AndroidInjector<AppLockerMainActivity> {

    interface Factory extends AndroidInjector.Factory<AppLockerMainActivity> {
    }
}
