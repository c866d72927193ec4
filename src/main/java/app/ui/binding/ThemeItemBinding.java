/*
 * Shows a ThemeModel as a title with a drawable on each side. setThemeModel raises bit 1 and
 * invalidateAll raises bit 2. When either bit is set, executeBindings reads the right drawable
 * (which needs a Context), the left drawable and the title, then writes all three views.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import app.lock.di.Constants;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import items.ThemeModel;

public class ThemeItemBinding extends ThemeItemBaseBinding {
    /**
     * Null, so all four views are found through binding tags rather than by id.
     */
    public static final SparseIntArray VIEW_IDS = null;

    public final RelativeLayout rootLayout;
    public final AppCompatTextView titleText;

    public long dirtyFlags = -1;

    public ThemeItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are swapped to 0 under the lock, so a model set during the writes below raises
        // a bit that a later pass handles.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        ThemeModel model = themeModel;
        Drawable left = null;
        Drawable right = null;
        String title = null;

        // With a null model both drawables and the title stay null. This clears the images and
        // text instead of keeping the previous item's values.
        if ((dirtyFlags & 3) != 0) {
            if (model != null) {
                right = model.getRightDrawable(getRoot().getContext());
                left = model.getLeftDrawable();
                title = model.getTitle();
            }
        }

        if ((dirtyFlags & 3) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.leftImage, left);
            ImageViewBindingAdapter.setImageDrawable(this.rightImage, right);
            TextViewBindingAdapter.setText(this.titleText, title);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void setThemeModel(ThemeModel model) {
        this.themeModel = model;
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
     * Slot 0 is the root, slot 1 the left image, slot 2 the title and slot 3 the right image. The
     * images reach the base class first, which is why their tags are cleared through the inherited
     * fields.
     */
    public ThemeItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (ImageView) bindings[3]
        );

        this.leftImage.setTag(null);
        this.rightImage.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (AppCompatTextView) bindings[2];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only Constants.secondValue maps to the theme model; other ids return false.
        if (variableId != Constants.secondValue) return false;
        setThemeModel((ThemeModel) variable);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
