/*
 * Keeps the text view that shows a count and the CountModel it comes from. Subclasses implement
 * setCountModel to store the model and schedule the text update.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import items.CountModel;

public abstract class CountBaseBinding extends ViewDataBinding {

    public final AppCompatTextView countText;

    public CountModel countModel;

    public CountBaseBinding(Object bindingComponent, View root
            , int localFieldCount
            , AppCompatTextView countText) {
        super(bindingComponent, root, localFieldCount);
        this.countText = countText;
    }

    public abstract void setCountModel(CountModel model);

}
