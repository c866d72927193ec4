/*
 * Shows a CardModel as an icon and a container visibility. setModel stores the model and raises
 * bit 1 of dirtyFlags, and invalidateAll raises bit 2. The requested rebind then runs
 * executeBindings, which reads the model once and writes both views.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import app.lock.di.Constants;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import cards.CardModel;

public class CardBinding extends CardBaseBinding {
    /**
     * Null means mapBindings finds the three views only through their binding tags, not by id.
     */
    public static final SparseIntArray VIEW_IDS = null;

    public final CardView cardView;
    public final ImageView iconImage;
    public final RelativeLayout container;

    public long dirtyFlags = -1;

    public CardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock. A setModel arriving during the view
        // updates therefore sets a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        CardModel model = this.model;
        int visibility = 0;
        Drawable iconDrawable = null;

        // Mask 3 covers the model bit and the full-rebind bit. With a null model the defaults
        // apply: visibility 0, which is View.VISIBLE, and a null drawable that clears the icon.
        if ((dirtyFlags & 3) != 0) {
            if (model != null) {
                visibility = model.getVisibility();
                iconDrawable = model.getIcon(getRoot().getContext());
            }
        }

        if ((dirtyFlags & 3) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.iconImage, iconDrawable);
            this.container.setVisibility(visibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void setModel(CardModel model) {
        this.model = model;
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
     * Slot 0 is the CardView root, slot 1 the icon and slot 2 the container, all found by tag.
     * Clearing each tag removes the binding marker, and invalidateAll makes the first pass write
     * every view.
     */
    public CardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.iconImage = (ImageView) bindings[1];
        this.iconImage.setTag(null);
        this.container = (RelativeLayout) bindings[2];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only Constants.secondValue is accepted; any other id returns false so the caller knows
        // the variable does not belong here.
        if (variableId != Constants.secondValue) return false;
        setModel((CardModel) variable);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
