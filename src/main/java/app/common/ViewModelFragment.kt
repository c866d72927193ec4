/*
 * Base fragment that gets a ViewModel of the subclass's viewModelClass in onCreate, built through
 * viewModelFactory. The factory must be assigned before onCreate runs, or the lateinit access
 * throws. Cached views are dropped in onDestroyView, and subclasses may override clearViewCache.
 */
package app.common

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import base.BaseFragment

abstract class ViewModelFragment<VM : ViewModel> : BaseFragment() {
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var viewModel: VM

    private var viewCache = mutableMapOf<Int, View>()

    abstract val viewModelClass: Class<VM>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProviders.of(this, viewModelFactory)[viewModelClass]
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    open fun clearViewCache() {
        viewCache.clear()
    }
}
