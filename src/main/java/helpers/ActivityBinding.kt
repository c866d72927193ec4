package helpers

import android.app.Activity
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * The activity's data binding for layoutId, set as its content view on first use.
 */
fun <T : ViewDataBinding> Activity.activityBinding(@LayoutRes layoutId: Int) =
    lazy { DataBindingUtil.setContentView<T>(this, layoutId) }
