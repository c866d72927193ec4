/*
 * Holds the CardModel for a card view. Subclasses implement setModel to store it and schedule a
 * rebind; getModel returns the stored value, which is null before any set.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import cards.CardModel;

public abstract class CardBaseBinding extends ViewDataBinding {

    public CardModel model;

    public CardBaseBinding(Object bindingComponent, View root
            , int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setModel(CardModel model);
    public CardModel getModel() {return model;}
}
