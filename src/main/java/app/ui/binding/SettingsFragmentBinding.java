/*
 * Fills a settings screen from two independent models: a TextModel for one title and summary pair,
 * and a SettingsViewState for an icon with its own title and description. Each setter records its
 * own bit in dirtyFlags and invalidateAll records a third, so executeBindings refreshes only the
 * part whose model changed. Views reached by id are handed to SettingsBaseBinding, while the five
 * views written during a rebind, found by tag, are kept here.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.lock.di.Constants;
import app.lock.di.ViewIds;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.settings.SettingsViewState;
import com.example.newapp.lock.demo.statusbar.StatusBarView;
import labels.TextModel;

public class SettingsFragmentBinding extends SettingsBaseBinding {

    /**
     * Ids fill slots 6 to 26. Slots 0 to 5 hold the root and the tagged views that executeBindings
     * updates, hence 27 slots.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(ViewIds.statusbar_view, 6);
        VIEW_IDS.put(ViewIds.settings_toolbar, 7);
        VIEW_IDS.put(ViewIds.setting_iv_back, 8);
        VIEW_IDS.put(ViewIds.setting_title, 9);
        VIEW_IDS.put(ViewIds.llAppLockEnableDisable, 10);
        VIEW_IDS.put(ViewIds.switchEnaDisAppLock, 11);

        VIEW_IDS.put(ViewIds.llLockAll, 12);
        VIEW_IDS.put(ViewIds.layoutChangePattern, 13);

        VIEW_IDS.put(ViewIds.setting_iv_change_password, 14);
        VIEW_IDS.put(ViewIds.layoutBackgroundTheme, 15);

        VIEW_IDS.put(ViewIds.setting_iv_background, 16);
        VIEW_IDS.put(ViewIds.layoutStealthMode, 17);

        VIEW_IDS.put(ViewIds.switchStealth, 18);
        VIEW_IDS.put(ViewIds.layoutPinLock, 19);

        VIEW_IDS.put(ViewIds.switchPin, 20);
        VIEW_IDS.put(ViewIds.layoutFingerPrint, 21);

        VIEW_IDS.put(ViewIds.switchFingerPrint, 22);
        VIEW_IDS.put(ViewIds.layoutCatchIntruders, 23);

        VIEW_IDS.put(ViewIds.switchEnableIntrudersCatcher, 24);
        VIEW_IDS.put(ViewIds.layoutIntrudersFolder, 25);

        VIEW_IDS.put(ViewIds.setting_iv_intruder, 26);
    }

    public final ConstraintLayout rootLayout;
    public final TextView iconTitle;
    public final TextView iconSummary;
    public final TextView textTitle;
    public final TextView textSummary;

    /**
     * Starts at -1 with every bit set; the constructor's invalidateAll replaces it with 4.
     */
    public long dirtyFlags = -1;

    public SettingsFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, null, VIEW_IDS));
    }

    @Override
    public void executeBindings() {
        // Copying and zeroing under the lock means a setter called during the view updates below
        // sets a new bit and causes another pass.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Both models are read into locals once, so the reads and writes below use the same pair
        // of objects even if a setter runs meanwhile.
        TextModel model = textModel;
        SettingsViewState iconModel = this.iconModel;
        Drawable drawable = null;
        String iconTitle = null;
        String iconSubtitle = null;
        String textTitle = null;
        String textSubtitle = null;

        // Flag bits: 1 text model, 2 icon model, 4 full rebind
        if ((dirtyFlags & 5) != 0) {
            // Mask 5 is bits 1 and 4. For example, after only setIconModel the flags are 2, and 2
            // & 5 is 0, so the text model is not read and the text views keep their current
            // values.
            if (model != null) {
                textSubtitle = model.getSubtitle(getRoot().getContext());
                textTitle = model.getTitle(getRoot().getContext());
            }
        }

        // Set values for icon model
        if ((dirtyFlags & 6) != 0) {
            // Mask 6 is bits 2 and 4. After invalidateAll the flags are 4, and both 4 & 5 and 4 &
            // 6 are nonzero, so both parts refresh. A null model leaves the drawable and both
            // strings null, which clears the icon and its texts.
            if (iconModel != null) {
                iconTitle = iconModel.getTitle(getRoot().getContext());
                iconSubtitle = iconModel.getDescription(getRoot().getContext());
                drawable = iconModel.getIcon(getRoot().getContext());
            }
        }

        // Update views
        if ((dirtyFlags & 6) != 0) {
            // The write uses the same mask as the read above. Otherwise views would be set to null
            // defaults for values that were never loaded.
            ImageViewBindingAdapter.setImageDrawable(iconView, drawable);
            TextViewBindingAdapter.setText(this.iconTitle, iconTitle);
            TextViewBindingAdapter.setText(this.iconSummary, iconSubtitle);
        }

        if ((dirtyFlags & 5) != 0) {
            TextViewBindingAdapter.setText(this.textTitle, textTitle);
            TextViewBindingAdapter.setText(this.textSummary, textSubtitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void setTextModel(TextModel model) {
        this.textModel = model;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        // Observers are told that property Constants.firstValue changed, the same id setVariable
        // maps to the text model.
        notifyPropertyChanged(Constants.firstValue);
        super.requestRebind();
    }

    @Override
    public void setIconModel(SettingsViewState model) {
        this.iconModel = model;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        // Uses Constants.secondValue, the id setVariable maps to the icon model.
        notifyPropertyChanged(Constants.secondValue);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        requestRebind();
    }

    /**
     * Slot numbers follow VIEW_IDS; for example, slot 8 is the back button and slot 11 the
     * app-lock toggle image. The arguments are reordered into the base constructor's parameter
     * order. The iconView in slot 3 is found by tag, so its tag is cleared like the other tagged
     * views.
     */
    public SettingsFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[3]
                , (LinearLayout) bindings[15]
                , (LinearLayout) bindings[23]
                , (LinearLayout) bindings[13]
                , (LinearLayout) bindings[21]
                , (LinearLayout) bindings[25]
                , (LinearLayout) bindings[19]
                , (LinearLayout) bindings[17]

                , (LinearLayout) bindings[10]
                , (LinearLayout) bindings[12]

                , (AppCompatImageView) bindings[8]
                , (ImageView) bindings[16]
                , (ImageView) bindings[14]
                , (ImageView) bindings[26]
                , (TextView) bindings[9]
                , (ConstraintLayout) bindings[7]
                , (StatusBarView) bindings[6]

                , (ImageView) bindings[11]
                , (ImageView) bindings[24]
                , (ImageView) bindings[22]
                , (ImageView) bindings[20]
                , (ImageView) bindings[18]
        );
        this.iconView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconTitle = (TextView) bindings[1];
        this.iconTitle.setTag(null);
        this.iconSummary = (TextView) bindings[2];
        this.iconSummary.setTag(null);
        this.textTitle = (TextView) bindings[4];
        this.textTitle.setTag(null);
        this.textSummary = (TextView) bindings[5];
        this.textSummary.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Dispatches by variable id: firstValue goes to the text model and secondValue to the icon
        // model. Any other id returns false without changing anything. The value is cast, so a
        // wrong type throws ClassCastException.
        if (variableId == Constants.firstValue) setTextModel((TextModel) variable);
        else if (variableId == Constants.secondValue) setIconModel((SettingsViewState) variable);
        else return false;
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
