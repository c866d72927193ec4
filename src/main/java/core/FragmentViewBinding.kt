package core

import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

/**
 * The fragment's data binding for layoutId, inflated on first use.
 */
fun <T : ViewDataBinding> Fragment.fragmentViewBinding(@LayoutRes layoutId: Int) =
    lazy { DataBindingUtil.inflate<T>(layoutInflater, layoutId, null, false) }
