/*
 * Declares the eleven views of the intruder photo screen and the current PhotoListState for a
 * subclass to bind. The views include a toolbar with back and title, an editor bar with
 * select-all, share and delete icons, a photo list and a progress spinner. Views are set once in
 * the constructor; the state is replaced through setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.newapp.lock.demo.statusbar.StatusBarView;
import com.github.ybq.android.spinkit.SpinKitView;

import app.intruders.PhotoListState;

public abstract class IntruderPhotosBindingBase extends ViewDataBinding {
  public final ConstraintLayout constraintLayout;

  public final ConstraintLayout editorLayout;

  public final AppCompatImageView pvIvDelete;

  public final AppCompatImageView pvIvSelectall;

  public final AppCompatImageView pvIvShare;

  public final SpinKitView pvProgressBar;

  public final RecyclerView recyclerViewIntrudersPhotosList;

  public final AppCompatImageView settingIvBack;

  public final TextView settingTitle;

  public final ConstraintLayout settingsToolbar;

  public final StatusBarView statusbarView;

  /**
   * Holds the state last given to setViewModel and stays null until then. The subclass then shows
   * default values: visible, no icon, no text.
   */
  public PhotoListState mViewModel;

  /**
   * Parameters are assigned to the fields with the same names. The subclass chooses which mapped
   * slot feeds each parameter.
   */
  public IntruderPhotosBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout, ConstraintLayout editorLayout,
      AppCompatImageView pvIvDelete, AppCompatImageView pvIvSelectall, AppCompatImageView pvIvShare,
      SpinKitView pvProgressBar, RecyclerView recyclerViewIntrudersPhotosList,
      AppCompatImageView settingIvBack, TextView settingTitle, ConstraintLayout settingsToolbar,
      StatusBarView statusbarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.editorLayout = editorLayout;
    this.pvIvDelete = pvIvDelete;
    this.pvIvSelectall = pvIvSelectall;
    this.pvIvShare = pvIvShare;
    this.pvProgressBar = pvProgressBar;
    this.recyclerViewIntrudersPhotosList = recyclerViewIntrudersPhotosList;
    this.settingIvBack = settingIvBack;
    this.settingTitle = settingTitle;
    this.settingsToolbar = settingsToolbar;
    this.statusbarView = statusbarView;
  }

  /**
   * The implementation stores the state in mViewModel, marks it dirty and requests a rebind
   * instead of changing views directly.
   */
  public abstract void setViewModel(PhotoListState viewModel);
}
