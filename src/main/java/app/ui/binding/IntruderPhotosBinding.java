/*
 * Binds a photo-list screen to a PhotoListState. The two-argument constructor collects the
 * layout's views into a 16-slot array. The base class gets the views that have IDs, and this class
 * keeps the root and four views without IDs. setViewModel sets a dirty bit and requests a rebind;
 * executeBindings later reads and clears the bits, takes visibility, icon and two texts from the
 * state, and applies them. Both paths synchronize on the binding while they touch the dirty flags.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.intruders.PhotoListState;
import app.lock.di.Constants;
import app.lock.di.ViewIds;

public class IntruderPhotosBinding extends IntruderPhotosBindingBase  {
  /**
   * Slots 5 to 15 are filled through these IDs; slots 0 to 4 hold the root and the four views
   * without IDs.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.statusbar_view, 5);
    sViewsWithIds.put(ViewIds.settings_toolbar, 6);
    sViewsWithIds.put(ViewIds.setting_iv_back, 7);
    sViewsWithIds.put(ViewIds.setting_title, 8);
    sViewsWithIds.put(ViewIds.constraintLayout, 9);
    sViewsWithIds.put(ViewIds.pv_cl_editor, 10);
    sViewsWithIds.put(ViewIds.pv_iv_selectall, 11);
    sViewsWithIds.put(ViewIds.pv_iv_share, 12);
    sViewsWithIds.put(ViewIds.pv_iv_delete, 13);
    sViewsWithIds.put(ViewIds.recyclerViewIntrudersPhotosList, 14);
    sViewsWithIds.put(ViewIds.pv_progress_bar, 15);
  }

  // views
  public final ConstraintLayout mboundView0;

  /**
   * mboundView1–4 exist only for bindings: visibility, icon, primary text and secondary text in
   * executeBindings().
   */
  public final LinearLayout mboundView1;

  public final ImageView mboundView2;

  public final AppCompatTextView mboundView3;

  public final AppCompatTextView mboundView4;

  /**
   * Bit 0x1 marks a new view model and bit 0x2 a full rebind. Starting at -1 sets every bit until
   * the constructor's invalidateAll narrows it to 0x2.
   */
  public long mDirtyFlags = -1L;

  public IntruderPhotosBinding(DataBindingComponent bindingComponent, View root) {
    // The array has 16 slots, one more than the highest index (15) in sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
  }

  public IntruderPhotosBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast reads the slot that sViewsWithIds gave that view. For example, slot 9 is the view
    // with ViewIds.constraintLayout and becomes the base field constraintLayout.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
        , (com.github.ybq.android.spinkit.SpinKitView) bindings[15]
        , (androidx.recyclerview.widget.RecyclerView) bindings[14]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (com.example.newapp.lock.demo.statusbar.StatusBarView) bindings[5]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (ImageView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (AppCompatTextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (AppCompatTextView) bindings[4];
    this.mboundView4.setTag(null);
    setRootTag(root);
    // Marking everything dirty here makes the first binding pass update the views even if no view
    // model is ever set.
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized (this) {
        // Assigning instead of OR-ing is enough, because 0x2 on its own passes the 0x3 test in
        // executeBindings.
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
  public void setViewModel(PhotoListState ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // OR keeps a pending full rebind (0x2) when the model changes before that rebind has run.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(Constants.viewModel);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and clearing under one lock means a change made while the views are updated sets
      // new bits and requests another pass, so it is not wiped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelSecondaryText = null;
    java.lang.String viewModelPrimaryText = null;
    Drawable viewModelIcon = null;
    int viewModelVisibility = 0;
    PhotoListState viewModel = mViewModel;

    if ((dirtyFlags & 0x3L) != 0) {
        // If the view model is null, the locals keep their defaults: visibility 0 (View.VISIBLE),
        // no icon and null texts.
        if (viewModel != null) {
          // read viewModel.getSecondaryText(this.getRoot().getContext())
          viewModelSecondaryText = viewModel.getSecondaryText(getRoot().getContext());
          // read viewModel.getPrimaryText(this.getRoot().getContext())
          viewModelPrimaryText = viewModel.getPrimaryText(getRoot().getContext());
          // read viewModel.getIcon(this.getRoot().getContext())
          viewModelIcon = viewModel.getIcon(getRoot().getContext());
          // read viewModel.getVisibility()
          viewModelVisibility = viewModel.getVisibility();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      this.mboundView1.setVisibility(viewModelVisibility);
      ImageViewBindingAdapter.setImageDrawable(this.mboundView2, viewModelIcon);
      TextViewBindingAdapter.setText(this.mboundView3, viewModelPrimaryText);
      TextViewBindingAdapter.setText(this.mboundView4, viewModelSecondaryText);
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Any other variable ID returns false, telling the caller that this layout does not bind it.
    if (variableId != Constants.viewModel) return false;
    setViewModel((PhotoListState) variable);
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (the local field count is 0), so no field change causes
    // a rebind.
    return false;
  }
}
