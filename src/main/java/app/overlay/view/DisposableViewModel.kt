/*
 * Base view model owning a CompositeDisposable that is disposed in onCleared, ending every
 * subscription subclasses added to it.
 */
package app.overlay.view

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import io.reactivex.disposables.CompositeDisposable

open class DisposableViewModel(application: Application) : AndroidViewModel(application) {
    var disposables : CompositeDisposable = CompositeDisposable()
        private set

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }
}
