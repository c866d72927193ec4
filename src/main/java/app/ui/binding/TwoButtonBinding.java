/*
 * Holds a cancel button and a permit button for a layout binding. A subclass finds both views and
 * passes them to the constructor, after which the references stay fixed. The cancel button is
 * typed as AppCompatButton and the permit button as a plain Button.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class TwoButtonBinding extends ViewDataBinding {

    public final AppCompatButton cancelButton;
    public final Button permitButton;

    public TwoButtonBinding(Object bindingComponent, View root
            , int localFieldCount
            , AppCompatButton cancelButton
            , Button permitButton) {
        super(bindingComponent, root, localFieldCount);
        this.cancelButton = cancelButton;
        this.permitButton = permitButton;
    }
}
