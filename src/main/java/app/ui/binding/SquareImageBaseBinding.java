/*
 * Holds an ImageView, the SquareLayout around it and the ImageModel supplying the picture.
 * Subclasses pass both views in once and implement setImageModel to store the model and schedule a
 * rebind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.intruders.ImageModel;
import com.example.jdrodi.widgets.SquareLayout;

public abstract class SquareImageBaseBinding extends ViewDataBinding {

    public final ImageView imageView;
    public final SquareLayout squareLayout;

    /**
     * Written by setImageModel and read during the rebind; it is null until set.
     */
    public ImageModel imageModel;

    public SquareImageBaseBinding(Object bindingComponent, View root
            , int localFieldCount
            , ImageView imageView
            , SquareLayout squareLayout) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.squareLayout = squareLayout;
    }

    public abstract void setImageModel(ImageModel model);

}
