/*
 * Declares the eight views of the pattern lock layout and the current OverlayViewState for a
 * subclass to bind. The root is a RelativeLayout named lockscreenContainer. Views are set once in
 * the constructor; the state changes only through setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.andrognito.patternlockview.PatternLockView;
import com.andrognito.pinlockview.IndicatorDots;
import com.andrognito.pinlockview.PinLockView;

import app.overlay.view.OverlayViewState;

public abstract class PatternLockBindingBase extends ViewDataBinding {
  public final AppCompatImageView avatarLock;

  public final IndicatorDots indicatorDots;

  /**
   * Unlike the lock screen base, this container is a RelativeLayout, not a ConstraintLayout.
   */
  public final RelativeLayout lockscreenContainer;

  public final LinearLayout llLock;

  public final LinearLayout llPin;

  public final PatternLockView patternlock;

  public final PinLockView pinlock;

  public final AppCompatTextView titleText;

  /**
   * Null until setViewModel is called; the subclass then binds default values.
   */
  public OverlayViewState mViewModel;

  /**
   * Parameters are stored in the fields with the same names; the subclass decides which slot
   * supplies each view.
   */
  public PatternLockBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView avatarLock, IndicatorDots indicatorDots,
      RelativeLayout lockscreenContainer, LinearLayout llLock, LinearLayout llPin,
      PatternLockView patternlock, PinLockView pinlock, AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarLock = avatarLock;
    this.indicatorDots = indicatorDots;
    this.lockscreenContainer = lockscreenContainer;
    this.llLock = llLock;
    this.llPin = llPin;
    this.patternlock = patternlock;
    this.pinlock = pinlock;
    this.titleText = titleText;
  }

  /**
   * The implementation stores the state and schedules a rebind; it does not touch the views
   * directly.
   */
  public abstract void setViewModel(OverlayViewState viewModel);
}
