/*
 * Binds a pattern preview layout to a PatternPreviewState and shows only its title. Five slots are
 * mapped: slot 0 is the root, slot 1 the title, and slots 2 to 4 are the circle, status bar and
 * pattern view, found by ID. setViewModel marks the state dirty and requests a rebind.
 * executeBindings reads and clears the bits under the lock and sets the title text.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.lock.di.Constants;
import app.lock.di.ViewIds;
import pattern.PatternPreviewState;

public class PatternPreviewBinding extends PatternPreviewBindingBase  {
  public static final SparseIntArray sViewsWithIds;

  static {
    // Slots 0 and 1, the root and the title, have no IDs, so the ID-mapped indices start at 2.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.circle, 2);
    sViewsWithIds.put(ViewIds.statusbar_view, 3);
    sViewsWithIds.put(ViewIds.patternLockView, 4);
  }

  public long mDirtyFlags = -1L;

  public PatternPreviewBinding(DataBindingComponent bindingComponent, View root) {
    // 5 slots cover indices 0 through 4.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  public PatternPreviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The root ConstraintLayout from slot 0 becomes the base field patternLockView, and the
    // PatternLockView from slot 4 becomes patternLockViewPreview.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.andrognito.patternlockview.PatternLockView) bindings[4]
        , (com.example.newapp.lock.demo.statusbar.StatusBarView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
    // This clears the tag of the root layout held in patternLockView, not the pattern view.
    this.patternLockView.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized (this) {
        // 0x2 passes the 0x3 test, so the next pass sets the title.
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
  public void setViewModel(PatternPreviewState ViewModel) {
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    PatternPreviewState viewModel = mViewModel;
    // The title stays null, and the text view is emptied, when no view model is set.
    java.lang.String viewModelTitle = null;

    if ((dirtyFlags & 0x3L) != 0) {
        // The title is read with the root view's context, which the state may use to look up
        // resources.
        if (viewModel != null) {
          // read viewModel.getTitle(this.getRoot().getContext())
          viewModelTitle = viewModel.getTitle(getRoot().getContext());
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.titleText, viewModelTitle);
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Any variable other than viewModel is refused with false.
    if (variableId != Constants.viewModel) return false;
    setViewModel((PatternPreviewState) variable);
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
