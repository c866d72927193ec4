/*
 * Shows an image from an ImageModel's path inside a square layout. setImageModel raises bit 1 and
 * invalidateAll raises bit 2. On either bit, executeBindings reads getPath and passes it to
 * ImageLoaderHelper.loadImage with selectedImage as the target.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import app.lock.di.Constants;
import app.lock.di.ViewIds;
import app.imaging.ImageLoaderHelper;
import app.intruders.ImageModel;
import com.example.jdrodi.widgets.SquareLayout;

public class SelectedImageBinding extends SquareImageBaseBinding {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // The id goes to slot 2, while slot 0 is the SquareLayout root and slot 1 a tagged view,
        // giving three slots in all.
        VIEW_IDS.put(ViewIds.iv_image_selected, 2);
    }

    public final ImageView selectedImage;

    public long dirtyFlags = -1;

    public SelectedImageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Flags are taken and reset atomically, so a model set while loading raises a new bit and
        // leads to another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ImageModel model = imageModel;

        String path = null;

        // With a null model the path stays null and is still passed to loadImage.
        if ((dirtyFlags & 3) != 0) {
            if (model != null) {
                path = model.getPath();
            }
        }

        if ((dirtyFlags & 3) != 0) {
            ImageLoaderHelper.loadImage(this.selectedImage, path);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void setImageModel(ImageModel model) {
        this.imageModel = model;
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
     * The base class receives slot 2 as imageView and slot 0 as squareLayout, while selectedImage
     * takes slot 1. executeBindings writes only to selectedImage.
     */
    public SelectedImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (SquareLayout) bindings[0]
        );

        this.selectedImage = (ImageView) bindings[1];
        this.selectedImage.setTag(null);
        this.squareLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only Constants.secondValue is handled, with the value cast to ImageModel; other ids
        // return false.
        if (variableId != Constants.secondValue) return false;
        setImageModel((ImageModel) variable);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
