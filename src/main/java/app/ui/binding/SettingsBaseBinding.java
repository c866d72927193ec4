/*
 * Holds the views of a settings screen and the two models shown in it. The subclass finds every
 * view and passes it to the constructor, which copies each argument into the field of the same
 * name. setTextModel and setIconModel store a TextModel and a SettingsViewState in the public
 * fields and schedule updates. The views fall into row layouts, icons, toolbar parts and on/off
 * images.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.settings.SettingsViewState;
import com.example.newapp.lock.demo.statusbar.StatusBarView;
import labels.TextModel;

public abstract class SettingsBaseBinding extends ViewDataBinding {

    /**
     * Receives the drawable taken from iconModel when the subclass rebinds.
     */
    public final ImageView iconView;
    /**
     * Row containers for the settings entries; the subclass only stores them and binds no data to
     * them.
     */
    public final LinearLayout backgroundThemeLayout;
    public final LinearLayout catchIntrudersLayout;
    public final LinearLayout changePatternLayout;
    public final LinearLayout fingerPrintLayout;
    public final LinearLayout intrudersFolderLayout;
    public final LinearLayout pinLockLayout;
    public final LinearLayout stealthModeLayout;


    public final LinearLayout appLockToggleLayout;
    public final LinearLayout lockAllLayout;

    /**
     * Toolbar parts, found by id together with the row icons; none of them is written during a
     * rebind.
     */
    public final AppCompatImageView backButton;
    public final ImageView backgroundIcon;

    public final ImageView changePasswordIcon;
    public final ImageView intruderIcon;

    public final TextView titleText;
    public final ConstraintLayout settingsToolbar;
    public final StatusBarView statusBar;


    /**
     * The toggles are ImageViews rather than switch widgets, so any on/off look comes from the
     * image set on them, not from a checked state.
     */
    public final ImageView appLockSwitch;
    public final ImageView intrudersSwitch;
    public final ImageView fingerPrintSwitch;
    public final ImageView pinSwitch;
    public final ImageView stealthSwitch;

    /**
     * Set through setTextModel and read by the subclass's executeBindings to fill one title and
     * summary pair.
     */
    public TextModel textModel;

    /**
     * Set through setIconModel; it supplies the icon, its title and its description.
     */
    public SettingsViewState iconModel;

    /**
     * Parameter order must match the order in which the subclass casts its binding slots. Swapping
     * two arguments of the same type would still compile but store the wrong view.
     */
    public SettingsBaseBinding(Object bindingComponent, View root
            , int localFieldCount
            , ImageView iconView
            , LinearLayout backgroundThemeLayout
            , LinearLayout catchIntrudersLayout
            , LinearLayout changePatternLayout
            , LinearLayout fingerPrintLayout
            , LinearLayout intrudersFolderLayout
            , LinearLayout pinLockLayout
            , LinearLayout stealthModeLayout

            , LinearLayout appLockToggleLayout
            , LinearLayout lockAllLayout

            , AppCompatImageView backButton
            , ImageView backgroundIcon
            , ImageView changePasswordIcon
            , ImageView intruderIcon
            , TextView titleText
            , ConstraintLayout settingsToolbar
            , StatusBarView statusBar

            , ImageView appLockSwitch
            , ImageView intrudersSwitch
            , ImageView fingerPrintSwitch
            , ImageView pinSwitch
            , ImageView stealthSwitch

    ) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.backgroundThemeLayout = backgroundThemeLayout;
        this.catchIntrudersLayout = catchIntrudersLayout;
        this.changePatternLayout = changePatternLayout;
        this.fingerPrintLayout = fingerPrintLayout;
        this.intrudersFolderLayout = intrudersFolderLayout;
        this.pinLockLayout = pinLockLayout;
        this.stealthModeLayout = stealthModeLayout;

        this.appLockToggleLayout = appLockToggleLayout;
        this.lockAllLayout = lockAllLayout;

        this.backButton = backButton;
        this.backgroundIcon = backgroundIcon;
        this.changePasswordIcon = changePasswordIcon;
        this.intruderIcon = intruderIcon;
        this.titleText = titleText;
        this.settingsToolbar = settingsToolbar;
        this.statusBar = statusBar;

        this.appLockSwitch = appLockSwitch;
        this.intrudersSwitch = intrudersSwitch;
        this.fingerPrintSwitch = fingerPrintSwitch;
        this.pinSwitch = pinSwitch;
        this.stealthSwitch = stealthSwitch;
    }

    /**
     * Implementations store the model and mark only the text part dirty.
     */
    public abstract void setTextModel(TextModel model);

    /**
     * Implementations store the model and mark only the icon part dirty.
     */
    public abstract void setIconModel(SettingsViewState model);

}
