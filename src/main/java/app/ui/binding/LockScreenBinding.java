/*
 * Binds the lock screen layout to an OverlayViewState. The views go into an 11-slot array; ten are
 * passed to the base class, and one image without an ID stays here. setViewModel sets bit 0x1 and
 * requests a rebind. executeBindings takes and clears the dirty bits under the lock, reads the
 * hidden-drawing flag, the prompt message and the fingerprint visibility, and applies them to the
 * pattern view, the title and that image.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.lock.di.Constants;
import app.lock.di.ViewIds;
import app.overlay.view.OverlayViewState;

public class LockScreenBinding extends LockScreenBindingBase  {
  public static final SparseIntArray sViewsWithIds;

  static {
    // Slots 4 to 10 are filled through these IDs. Slots 0 to 3 hold the root container, the image,
    // the title and the pattern view, which have no IDs.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.statusbar_view, 4);
    sViewsWithIds.put(ViewIds.adContainer, 5);
    sViewsWithIds.put(ViewIds.avatarLock, 6);
    sViewsWithIds.put(ViewIds.llLock, 7);
    sViewsWithIds.put(ViewIds.llPin, 8);
    sViewsWithIds.put(ViewIds.indicator_dots, 9);
    sViewsWithIds.put(ViewIds.pinlock, 10);
  }

  // views
  public final AppCompatImageView mboundView1;

  /**
   * Bit 0x1 marks a new view model and 0x2 a full rebind; -1 starts with every bit set.
   */
  public long mDirtyFlags = -1L;

  public LockScreenBinding(DataBindingComponent bindingComponent, View root) {
    // 11 slots cover indices 0 through 10.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
  }

  public LockScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0, the root, becomes lockscreenContainer. The order of the casts follows the base
    // constructor's parameters, not the slot numbers.
    super(bindingComponent, root, 0
        , (android.widget.RelativeLayout) bindings[5]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
        , (com.andrognito.pinlockview.IndicatorDots) bindings[9]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[8]
        , (com.andrognito.patternlockview.PatternLockView) bindings[3]
        , (com.andrognito.pinlockview.PinLockView) bindings[10]
        , (com.example.newapp.lock.demo.statusbar.StatusBarView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
    // Tags are cleared only on the views that receive bound values: the root, the image, the
    // pattern view and the title.
    this.lockscreenContainer.setTag(null);
    // mboundView1 has no ID. Its visibility follows getFingerPrintVisibility() in
    // executeBindings().
    this.mboundView1 = (AppCompatImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.patternlock.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized (this) {
        // 0x2 alone passes the 0x3 test in executeBindings, so every view is updated on the next
        // pass.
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
      // OR keeps a pending full rebind when the model changes before that pass runs.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(Constants.viewModel);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Clearing under the lock lets a later setViewModel set new bits and request another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // With a null view model these defaults apply: stealth mode off, no prompt text, and
    // visibility 0 (View.VISIBLE).
    boolean viewModelIsHiddenDrawingMode = false;
    java.lang.String viewModelPromptMessage = null;
    int viewModelFingerPrintVisibility = 0;
    OverlayViewState viewModel = mViewModel;

    if ((dirtyFlags & 0x3L) != 0) {
        if (viewModel != null) {
          // read viewModel.isHiddenDrawingMode
          viewModelIsHiddenDrawingMode = viewModel.isHiddenDrawingMode();
          // read viewModel.getPromptMessage(this.getRoot().getContext())
          viewModelPromptMessage = viewModel.getPromptMessage(getRoot().getContext());
          // read viewModel.getFingerPrintVisibility()
          viewModelFingerPrintVisibility = viewModel.getFingerPrintVisibility();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      this.mboundView1.setVisibility(viewModelFingerPrintVisibility);
      // The hidden-drawing flag goes straight to the pattern view's stealth mode setting.
      this.patternlock.setInStealthMode(viewModelIsHiddenDrawingMode);
      TextViewBindingAdapter.setText(this.titleText, viewModelPromptMessage);
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Only the viewModel variable is accepted; any other ID returns false.
    if (variableId != Constants.viewModel) return false;
    setViewModel((OverlayViewState) variable);
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
