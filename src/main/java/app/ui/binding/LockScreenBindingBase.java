/*
 * Declares the ten views of the lock screen and the current OverlayViewState for a subclass to
 * bind. The views include PIN and pattern containers, the PIN pad and its indicator dots, an ad
 * container and a status bar. Views are set once in the constructor; the state changes only
 * through setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.andrognito.patternlockview.PatternLockView;
import com.andrognito.pinlockview.IndicatorDots;
import com.andrognito.pinlockview.PinLockView;
import com.example.newapp.lock.demo.statusbar.StatusBarView;

import app.overlay.view.OverlayViewState;

public abstract class LockScreenBindingBase extends ViewDataBinding {
  public final RelativeLayout adContainer;

  public final AppCompatImageView avatarLock;

  public final IndicatorDots indicatorDots;

  public final ConstraintLayout lockscreenContainer;

  public final LinearLayout llLock;

  public final LinearLayout llPin;

  public final PatternLockView patternlock;

  public final PinLockView pinlock;

  public final StatusBarView statusbarView;

  public final AppCompatTextView titleText;

  /**
   * Holds the state last given to setViewModel and stays null until then. The subclass treats null
   * as stealth off, no prompt and a visible image.
   */
  public OverlayViewState mViewModel;

  /**
   * Each parameter is stored in the field with the same name. The subclass chooses which mapped
   * slot supplies each view.
   */
  public LockScreenBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout adContainer, AppCompatImageView avatarLock, IndicatorDots indicatorDots,
      ConstraintLayout lockscreenContainer, LinearLayout llLock, LinearLayout llPin,
      PatternLockView patternlock, PinLockView pinlock, StatusBarView statusbarView,
      AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.avatarLock = avatarLock;
    this.indicatorDots = indicatorDots;
    this.lockscreenContainer = lockscreenContainer;
    this.llLock = llLock;
    this.llPin = llPin;
    this.patternlock = patternlock;
    this.pinlock = pinlock;
    this.statusbarView = statusbarView;
    this.titleText = titleText;
  }

  /**
   * The implementation stores the state, sets its dirty bit and requests a rebind; the views
   * change later, in executeBindings.
   */
  public abstract void setViewModel(OverlayViewState viewModel);
}
