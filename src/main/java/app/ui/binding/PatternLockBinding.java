/*
 * Binds a pattern-and-PIN lock layout to an OverlayViewState. It works like the lock screen
 * binding but has no status bar, ad container or extra image. The views fill an 8-slot array:
 * slots 0 to 2 (root, title, pattern view) have no IDs, and slots 3 to 7 are found by ID.
 * executeBindings reads and clears the dirty bits under the lock, then applies the hidden-drawing
 * flag to the pattern view and the prompt message to the title.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.lock.di.Constants;
import app.lock.di.ViewIds;
import app.overlay.view.OverlayViewState;

public class PatternLockBinding extends PatternLockBindingBase  {
  public static final SparseIntArray sViewsWithIds;

  static {
    // The lowest index here is 3, because slots 0 to 2 are taken by the root, the title and the
    // pattern view.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.avatarLock, 3);
    sViewsWithIds.put(ViewIds.llLock, 4);
    sViewsWithIds.put(ViewIds.llPin, 5);
    sViewsWithIds.put(ViewIds.indicator_dots, 6);
    sViewsWithIds.put(ViewIds.pinlock, 7);
  }

  /**
   * 0x1 marks a new view model and 0x2 a full rebind; -1 sets every bit until invalidateAll runs.
   */
  public long mDirtyFlags = -1L;

  public PatternLockBinding(DataBindingComponent bindingComponent, View root) {
    // 8 slots cover indices 0 through 7.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }

  public PatternLockBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0, the root RelativeLayout, becomes lockscreenContainer. The casts follow the base
    // constructor's parameter order.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (com.andrognito.pinlockview.IndicatorDots) bindings[6]
        , (android.widget.RelativeLayout) bindings[0]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[5]
        , (com.andrognito.patternlockview.PatternLockView) bindings[2]
        , (com.andrognito.pinlockview.PinLockView) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
    // Tags are cleared only on the three views without IDs, the ones this binding fills or
    // updates.
    this.lockscreenContainer.setTag(null);
    this.patternlock.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    // The first pass is forced, so the title and stealth mode get values even before a view model
    // is set.
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized (this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void setViewModel(OverlayViewState ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(Constants.viewModel);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and clearing together means a change made during the update requests its own pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // With no view model, stealth mode is turned off and the title gets null text.
    boolean viewModelIsHiddenDrawingMode = false;
    java.lang.String viewModelPromptMessage = null;
    OverlayViewState viewModel = mViewModel;

    if ((dirtyFlags & 0x3L) != 0) {
        // Values are read from the state only when it is non-null; otherwise the defaults above
        // are applied.
        if (viewModel != null) {
          // read viewModel.isHiddenDrawingMode
          viewModelIsHiddenDrawingMode = viewModel.isHiddenDrawingMode();
          // read viewModel.getPromptMessage(this.getRoot().getContext())
          viewModelPromptMessage = viewModel.getPromptMessage(getRoot().getContext());
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      this.patternlock.setInStealthMode(viewModelIsHiddenDrawingMode);
      TextViewBindingAdapter.setText(this.titleText, viewModelPromptMessage);
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Other variable IDs are refused with false.
    if (variableId != Constants.viewModel) return false;
    setViewModel((OverlayViewState) variable);
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so field changes never cause a rebind.
    return false;
  }
}
