/*
 * A view model with no state or behaviour of its own.
 */
package app.main;

import androidx.lifecycle.ViewModel;

public final class BackgroundsViewModel extends ViewModel {
}
