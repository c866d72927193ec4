/*
 * Holds the left and right image views of a theme list item and the ThemeModel shown in them.
 * Subclasses implement setThemeModel to store the model and schedule a rebind. getThemeModel
 * returns whatever was last stored, which is null before the first set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import items.ThemeModel;

public abstract class ThemeItemBaseBinding extends ViewDataBinding {

    public ThemeModel themeModel;

    public final ImageView leftImage;
    public final ImageView rightImage;

    public ThemeItemBaseBinding(Object bindingComponent, View root
            , int localFieldCount
            , ImageView leftImage
            , ImageView rightImage) {
        super(bindingComponent, root, localFieldCount);
        this.leftImage = leftImage;
        this.rightImage = rightImage;
    }

    public abstract void setThemeModel(ThemeModel model);
    public ThemeModel getThemeModel() {return themeModel;}

}
