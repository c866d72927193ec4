/*
 * Maps six views of the backgrounds screen layout into slots. Slots 1 to 5 go to the base class's
 * fields, and this class keeps slot 0, the root layout. The constructor maps the views, clears the
 * root's tag, calls setRootTag and then invalidateAll, so one rebind pass is scheduled before the
 * first frame.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.lock.di.ViewIds;

/**
 * This binding binds no expressions and only maps views, so executeBindings() just clears the
 * dirty flags.
 */
public class BackgroundsActivityBinding extends BackgroundsActivityBindingBase  {
  /**
   * Maps each view id to its slot in the bindings array; mapBindings uses it to place the views it
   * finds by id.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 0, the root ConstraintLayout, is bound by tag; slots 1–5 by ID, hence 6 slots.
    sViewsWithIds.put(ViewIds.statusbar_view, 1);
    sViewsWithIds.put(ViewIds.settings_toolbar, 2);
    sViewsWithIds.put(ViewIds.setting_iv_back, 3);
    sViewsWithIds.put(ViewIds.setting_title, 4);
    sViewsWithIds.put(ViewIds.containerBackgrounds, 5);
  }

  // views
  public final ConstraintLayout mboundView0;

  /**
   * Any nonzero value means a pass is pending; the constructor's invalidateAll overwrites this
   * with 1.
   */
  public long mDirtyFlags = -1L;

  public BackgroundsActivityBinding(DataBindingComponent bindingComponent, View root) {
    // 6 is the slot count, so the bindings array has indexes 0 to 5, and null means the layout has
    // no include layouts.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  public BackgroundsActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 local observable fields, matching onFieldChange, which always returns false.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[5]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (com.example.newapp.lock.demo.statusbar.StatusBarView) bindings[1]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clearing the tag removes the marker that mapBindings used to find this view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized (this) {
        // 0x1 is the only flag bit, since there is no view model variable.
        mDirtyFlags = 0x1L;
    }
    // requestRebind schedules executeBindings for the next frame rather than running it now.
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
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // This binding declares no variables, so every id is reported as not handled.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
