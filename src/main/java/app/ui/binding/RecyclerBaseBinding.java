/*
 * Holds one RecyclerView reference for a layout binding. The subclass finds the view and passes it
 * in, and the field does not change afterwards.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBaseBinding extends ViewDataBinding {

    public final RecyclerView backgroundList;

    public RecyclerBaseBinding(Object bindingComponent, View root
            , int localFieldCount
            , RecyclerView backgroundList) {
        super(bindingComponent, root, localFieldCount);
        this.backgroundList = backgroundList;
    }

}
