/*
 * Binds the app-lock layout by finding its toolbar, title, password labels, app list, empty-state
 * text and ad container by id, then handing them to the base class. No data variables are bound:
 * setVariable rejects every id and executeBindings only clears the dirty flag. The binding's work
 * is therefore done once the constructor has resolved the views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.lock.di.ViewIds;

public class AppLockBinding extends AppLockBaseBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is taken by the
     * root, so seven ids need an array of 8 slots.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(ViewIds.pv_toolbar, 1);
        VIEW_IDS.put(ViewIds.pv_title, 2);
        VIEW_IDS.put(ViewIds.tvpasswordTitle, 3);
        VIEW_IDS.put(ViewIds.tvpassword, 4);
        VIEW_IDS.put(ViewIds.recyclerViewAppLockList, 5);
        VIEW_IDS.put(ViewIds.tvNoApp, 6);
        VIEW_IDS.put(ViewIds.adLayout, 7);
    }

    public final RelativeLayout rootLayout;

    /**
     * Starts as -1 with all bits set, so hasPendingBindings reports true until the first
     * executeBindings. The constructor's invalidateAll then replaces it with 1.
     */
    public long dirtyFlags = -1;

    public AppLockBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, VIEW_IDS));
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
     * Slots are cast by index into the base constructor's parameter order; for example, slot 7
     * holds the ad container and slot 1 the toolbar. If a view at a mapped id has a different
     * type, construction throws ClassCastException.
     */
    public AppLockBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[7]
                , (TextView) bindings[2]
                , (LinearLayout) bindings[1]
                , (RecyclerView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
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
