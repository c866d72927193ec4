/*
 * Declares the five views of the pattern preview layout and the current PatternPreviewState for a
 * subclass to bind. The views are a circle, a root layout, a pattern view, a status bar and a
 * title. The constructor stores each view once.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.andrognito.patternlockview.PatternLockView;
import com.example.newapp.lock.demo.statusbar.StatusBarView;

import pattern.PatternPreviewState;

public abstract class PatternPreviewBindingBase extends ViewDataBinding {
  public final View circle;

  /**
   * Despite its name, this field holds the root ConstraintLayout, not a pattern view.
   */
  public final ConstraintLayout patternLockView;

  /**
   * This field holds the actual PatternLockView of the preview.
   */
  public final PatternLockView patternLockViewPreview;

  public final StatusBarView statusBarViewPreview;

  public final AppCompatTextView titleText;

  /**
   * Null until setViewModel is called; the subclass binds null title text in that case.
   */
  public PatternPreviewState mViewModel;

  public PatternPreviewBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      View circle, ConstraintLayout patternLockView,
      PatternLockView patternLockViewPreview, StatusBarView statusBarViewPreview,
      AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circle = circle;
    this.patternLockView = patternLockView;
    this.patternLockViewPreview = patternLockViewPreview;
    this.statusBarViewPreview = statusBarViewPreview;
    this.titleText = titleText;
  }

  /**
   * The implementation stores the state and schedules a rebind of the title.
   */
  public abstract void setViewModel(PatternPreviewState viewModel);
}
