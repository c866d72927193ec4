/*
 * Binds Dagger's AndroidInjector to OverlayValidationActivity; inject sets that activity's
 * members, and Factory creates one injector for each instance.
 */
package app.lock.di;

import com.example.newapp.lock.demo.overlay.activity.OverlayValidationActivity;
import dagger.android.AndroidInjector;

public interface OverlayValidationActivitySubcomponent extends AndroidInjector<OverlayValidationActivity> {

    interface Factory extends AndroidInjector.Factory<OverlayValidationActivity> {
    }
}
