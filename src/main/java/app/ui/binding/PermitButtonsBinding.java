/*
 * Binds a pair of buttons, cancel and permit, found by id under a LinearLayout root, and hands
 * them to TwoButtonBinding. No variables are bound: executeBindings does nothing but clear the
 * dirty flag. Callers reach the buttons through cancelButton and permitButton.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;

import app.lock.di.ViewIds;

public class PermitButtonsBinding extends TwoButtonBinding {


    /**
     * Slot 1 is the cancel button and slot 2 the permit button. Slot 0 is the root, so three slots
     * are needed.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(ViewIds.buttonCancel, 1);
        VIEW_IDS.put(ViewIds.buttonPermit, 2);
    }

    public final LinearLayout rootLayout;

    public long dirtyFlags = -1;

    public PermitButtonsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * The casts to AppCompatButton and Button must match the widget types in the layout, or
     * construction throws ClassCastException.
     */
    public PermitButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatButton) bindings[1]
                , (Button) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
