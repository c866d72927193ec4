/*
 * Binds a permission guide screen. The usage-access switch, overlay card, overlay switch,
 * privacy-policy text and next button are found by id and passed to SwitchCardBindingBase, while
 * the RelativeLayout root is kept here. No variables are bound: setVariable and onFieldChange
 * always return false, and executeBindings only clears the flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import app.lock.di.ViewIds;

public class PermissionGuideBinding extends SwitchCardBindingBase {

    /**
     * Ids fill slots 1 to 5 and slot 0 holds the root, which is why mapBindings is asked for 6
     * slots.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(ViewIds.switchUsageAccess, 1);
        VIEW_IDS.put(ViewIds.cardViewOverlay, 2);
        VIEW_IDS.put(ViewIds.switchOverlay, 3);
        VIEW_IDS.put(ViewIds.textViewPrivacyPolicy, 4);
        VIEW_IDS.put(ViewIds.buttonNext, 5);
    }
    public final RelativeLayout rootLayout;

    /**
     * Starts at -1 so a binding counts as pending from creation; invalidateAll in the constructor
     * sets it to 1 until the first pass clears it.
     */
    public long dirtyFlags = -1;

    public PermissionGuideBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, VIEW_IDS));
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
     * Arguments follow the parameter order of SwitchCardBindingBase, not slot order. Slot 5, the
     * next button, comes first, and slot 1, the usage-access switch, comes fourth.
     */
    public PermissionGuideBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[5]
                , (CardView) bindings[2]
                , (Switch) bindings[3]
                , (Switch) bindings[1]
                , (TextView) bindings[4]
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
