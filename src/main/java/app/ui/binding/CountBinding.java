/*
 * Writes a CountModel's count into a text view as a decimal string. Setting the model raises bit 1
 * and invalidateAll raises bit 2. Either bit makes executeBindings read getCount and update the
 * text.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import app.lock.di.Constants;
import items.CountModel;

public class CountBinding extends CountBaseBinding {
    public static final SparseIntArray VIEW_IDS = null;

    public final LinearLayout container;

    public long dirtyFlags = -1;

    public CountBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, VIEW_IDS));
    }

    @Override
    public void executeBindings() {
        // Copying and zeroing the flags under the lock lets a setCountModel made during the update
        // set a new bit, so it is picked up by a later pass.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        CountModel model = countModel;
        int count = 0;

        // A null model leaves count at 0, so the view shows "0" rather than keeping its old text.
        // For example, a count of 12 is written as "12".
        if ((dirtyFlags & 3) != 0) {
            if (model != null) {
                count = model.getCount();
            }
        }

        if ((dirtyFlags & 3) != 0) {
            this.countText.setText(String.valueOf(count));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void setCountModel(CountModel model) {
        this.countModel = model;
        synchronized (this) {
            dirtyFlags |= 1;
        }

        notifyPropertyChanged(Constants.secondValue);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    /**
     * Both views are found by tag: slot 0 is the LinearLayout root and slot 1 the count text. The
     * base class stores the count text before its tag is cleared here.
     */
    public CountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[1]);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.countText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts only Constants.secondValue and casts the value to CountModel, so a value of
        // another type throws ClassCastException. Any other id returns false.
        if (variableId != Constants.secondValue) return false;
        setCountModel((CountModel) variable);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
