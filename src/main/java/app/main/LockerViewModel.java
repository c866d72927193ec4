package app.main;

import androidx.lifecycle.ViewModel;

/**
 * A view model with no state or behaviour of its own.
 */
public final class LockerViewModel extends ViewModel {
}
