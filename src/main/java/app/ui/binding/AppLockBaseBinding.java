/*
 * Holds typed references to the views of an app-lock screen so callers can reach them directly
 * without looking them up. A subclass finds the views and passes them to the constructor in a
 * fixed parameter order. The fields then stay fixed for the binding's lifetime.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AppLockBaseBinding extends ViewDataBinding {

    public final RelativeLayout adLayout;
    public final TextView titleText;
    public final LinearLayout toolbar;

    public final RecyclerView appList;

    public final TextView emptyText;

    public final TextView passwordText;
    public final TextView passwordTitleText;

    /**
     * Each view argument is stored as given in its matching final field. AppLockBinding passes 0
     * for localFieldCount, so no observable fields are tracked for change callbacks.
     */
    public AppLockBaseBinding(Object bindingComponent, View root
            , int localFieldCount
            , RelativeLayout adLayout
            , TextView titleText
            , LinearLayout toolbar
            , RecyclerView appList
            , TextView emptyText
            , TextView passwordText
            , TextView passwordTitleText) {
        super(bindingComponent, root, localFieldCount);
        this.adLayout = adLayout;
        this.titleText = titleText;
        this.toolbar = toolbar;
        this.appList = appList;
        this.emptyText = emptyText;
        this.passwordText = passwordText;
        this.passwordTitleText = passwordTitleText;

    }

}
