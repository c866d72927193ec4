package app.lock.di

import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable

/** A view model whose Rx subscriptions end with it. */
open class BaseViewModel : ViewModel() {
    private val disposables = CompositeDisposable()

    fun compositeDisposable() = disposables

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }
}
