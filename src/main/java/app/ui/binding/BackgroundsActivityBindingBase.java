/*
 * Keeps five views of a settings screen for a subclass to fill in: a status bar, a layout, a tab
 * frame, a back icon and a title. The constructor passes the binding component, root view and
 * local field count to ViewDataBinding, then stores each view once in a final field. This class
 * has no bound variable.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.example.newapp.lock.demo.statusbar.StatusBarView;

public abstract class BackgroundsActivityBindingBase extends ViewDataBinding {
  public final StatusBarView mainStatusbar;

  public final ConstraintLayout settingsLayout;

  public final FrameLayout settingsTab;

  public final AppCompatImageView setting_iv_back;

  public final TextView setting_title;

  /**
   * Argument order differs from field order. BackgroundsActivityBinding passes bindings[5], [3], [4], [2],
   * [1] in exactly this order.
   */
  public BackgroundsActivityBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout settingsTab, AppCompatImageView setting_iv_back, TextView setting_title,
      ConstraintLayout settingsLayout, StatusBarView mainStatusbar) {
    super(_bindingComponent, _root, _localFieldCount);
    // Each field is set from the parameter with the same meaning, so only callers must follow the
    // parameter order; the field order does not matter.
    this.settingsTab = settingsTab;
    this.setting_iv_back = setting_iv_back;
    this.setting_title = setting_title;
    this.settingsLayout = settingsLayout;
    this.mainStatusbar = mainStatusbar;
  }
}
