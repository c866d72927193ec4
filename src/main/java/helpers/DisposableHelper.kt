/*
 * Adds a disposable to a composite, so that disposing the composite also disposes it.
 */
package helpers

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

object DisposableHelper {
    fun add(disposables: CompositeDisposable, disposable: Disposable) = disposables.add(disposable)
}
