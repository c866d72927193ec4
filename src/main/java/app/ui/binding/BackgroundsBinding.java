/*
 * Binds a layout made of a LinearLayout root holding one RecyclerView, which reaches the base
 * class as backgroundList. No variables are bound, so the dirty flag only records whether the
 * scheduled rebind has run.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.lock.di.ViewIds;

public class BackgroundsBinding extends RecyclerBaseBinding {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // The RecyclerView's id goes to slot 1 and the root takes slot 0, which is why mapBindings
        // is asked for 2 slots.
        VIEW_IDS.put(ViewIds.recyclerViewBackgrounds, 1);
    }

    public final LinearLayout container;

    public long dirtyFlags = -1;

    public BackgroundsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, VIEW_IDS));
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
            // Any nonzero value marks a pending rebind, because executeBindings clears the flag
            // without testing bits.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    public BackgroundsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[1]
        );
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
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
