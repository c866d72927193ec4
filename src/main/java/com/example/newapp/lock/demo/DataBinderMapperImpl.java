/*
 * Turns an Android layout resource id plus its inflated root view into the matching data-binding
 * object, and turns a root-view tag back into a layout id. getDataBinder maps the resource id
 * through INTERNAL_LAYOUT_ID_LOOKUP to a small local index, switches on that index, confirms that
 * the view's tag is the expected "layout/<name>_0" string, and then constructs the binding class
 * paired with that case. getLayoutId does the reverse lookup through LAYOUT_IDS_BY_TAG, and
 * collectDependencies supplies the library's base-adapter mapper as a further source. Adding a
 * layout means updating the local constants, both static maps and the switch together, or lookups
 * will silently miss.
 */
package com.example.newapp.lock.demo;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.lock.di.LayoutIds;
import app.ui.binding.CountBinding;
import app.ui.binding.PatternLockBinding;
import app.ui.binding.PatternPreviewBinding;
import app.ui.binding.IntruderPhotosBinding;
import app.ui.binding.LockScreenBinding;
import app.ui.binding.PermissionGuideBinding;
import app.ui.binding.PermitButtonsBinding;
import app.ui.binding.AppLockBinding;
import app.ui.binding.BackgroundsBinding;
import app.ui.binding.SettingsFragmentBinding;
import app.ui.binding.ThemeItemBinding;
import app.ui.binding.CardBinding;
import app.ui.binding.SelectedImageBinding;
import app.ui.binding.BackgroundsActivityBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 can mean
   * "layout not handled here" in getDataBinder.
   */
  private static final int LAYOUT_ACTIVITYBACKGROUNDS = 1;

  private static final int LAYOUT_ACTIVITYCREATENEWPATTERN = 2;

  private static final int LAYOUT_ACTIVITYINTRUDERSPHOTOS = 3;

  private static final int LAYOUT_ACTIVITYOVERLAYVALIDATION = 4;

  private static final int LAYOUT_ACTIVITYPERMISSIONS = 5;

  private static final int LAYOUT_DIALOGUSAGEPERMISSION = 6;

  private static final int LAYOUT_FRAGMENTAPPLIST = 7;

  private static final int LAYOUT_FRAGMENTBACKGROUNDS = 8;

  private static final int LAYOUT_FRAGMENTSETTINGS = 9;

  private static final int LAYOUT_ITEMAPPLOCK = 10;

  private static final int LAYOUT_ITEMBACKGROUNDGRADIENT = 11;

  private static final int LAYOUT_ITEMINTRUDERSPHOTO = 12;

  private static final int LAYOUT_ITEMLOCKEDAPPLISTHEADER = 13;

  private static final int LAYOUT_VIEWPATTERNOVERLAY = 14;

  // Maps layout resource ids to the local binding indices used below.
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(14);

  static {
    // Each entry pairs a resource id with one of the local indices above. An id left out of this
    // table makes getDataBinder return null for that layout, even if a switch case exists for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.activity_backgrounds, LAYOUT_ACTIVITYBACKGROUNDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.activity_create_new_pattern, LAYOUT_ACTIVITYCREATENEWPATTERN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.activity_intruders_photos, LAYOUT_ACTIVITYINTRUDERSPHOTOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.activity_overlay_validation, LAYOUT_ACTIVITYOVERLAYVALIDATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.activity_permissions, LAYOUT_ACTIVITYPERMISSIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.dialog_usage_permission, LAYOUT_DIALOGUSAGEPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_app_list, LAYOUT_FRAGMENTAPPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_backgrounds, LAYOUT_FRAGMENTBACKGROUNDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.item_app_lock, LAYOUT_ITEMAPPLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.item_background_gradient, LAYOUT_ITEMBACKGROUNDGRADIENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.item_intruders_photo, LAYOUT_ITEMINTRUDERSPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.item_locked_app_list_header, LAYOUT_ITEMLOCKEDAPPLISTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.view_pattern_overlay, LAYOUT_VIEWPATTERNOVERLAY);
  }

  // Root tags to layout ids, for getLayoutId.
  private static final HashMap<String, Integer> LAYOUT_IDS_BY_TAG = new HashMap<>(14);

  static {
    // These keys must match, character for character, the strings that getDataBinder compares the
    // root tag against, so getLayoutId and getDataBinder agree on the same layouts.
    LAYOUT_IDS_BY_TAG.put("layout/activity_backgrounds_0", LayoutIds.activity_backgrounds);
    LAYOUT_IDS_BY_TAG.put("layout/activity_create_new_pattern_0", LayoutIds.activity_create_new_pattern);
    LAYOUT_IDS_BY_TAG.put("layout/activity_intruders_photos_0", LayoutIds.activity_intruders_photos);
    LAYOUT_IDS_BY_TAG.put("layout/activity_overlay_validation_0", LayoutIds.activity_overlay_validation);
    LAYOUT_IDS_BY_TAG.put("layout/activity_permissions_0", LayoutIds.activity_permissions);
    LAYOUT_IDS_BY_TAG.put("layout/dialog_usage_permission_0", LayoutIds.dialog_usage_permission);
    LAYOUT_IDS_BY_TAG.put("layout/fragment_app_list_0", LayoutIds.fragment_app_list);
    LAYOUT_IDS_BY_TAG.put("layout/fragment_backgrounds_0", LayoutIds.fragment_backgrounds);
    LAYOUT_IDS_BY_TAG.put("layout/fragment_settings_0", LayoutIds.fragment_settings);
    LAYOUT_IDS_BY_TAG.put("layout/item_app_lock_0", LayoutIds.item_app_lock);
    LAYOUT_IDS_BY_TAG.put("layout/item_background_gradient_0", LayoutIds.item_background_gradient);
    LAYOUT_IDS_BY_TAG.put("layout/item_intruders_photo_0", LayoutIds.item_intruders_photo);
    LAYOUT_IDS_BY_TAG.put("layout/item_locked_app_list_header_0", LayoutIds.item_locked_app_list_header);
    LAYOUT_IDS_BY_TAG.put("layout/view_pattern_overlay_0", LayoutIds.view_pattern_overlay);
  }

  // Names of the variable ids in app.lock.di.Constants, by value.
  private static final String[] BR_NAMES = {"_all", "firstValue", "secondValue", "viewModel"};

  /**
   * Returns one extra mapper for layouts and adapters handled by the data-binding library rather
   * than by this module.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new instance is created on each call, and the list is sized for exactly this one entry.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves in three steps: resource id to local index, null-tag check, then a per-layout tag
   * comparison before the binding is constructed. A layout id not in the table gives null. An
   * unmatched tag gives an exception rather than a wrong binding type.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // For example, LayoutIds.fragment_settings yields 9 (LAYOUT_FRAGMENTSETTINGS). Any id not put
    // into the table yields 0, which skips the whole block.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be one of ours, so views from other
      // mappers are never required to carry a tag.
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be checked, so this fails hard instead of
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every local constant from 1 to 14 has its own case. Each case either returns a new binding
      // or throws, so control reaches the final return only when the lookup gave 0.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBACKGROUNDS: {
          // equals is called on the literal, so a tag that is not a String simply compares false
          // and falls through to the exception, which includes the received tag.
          if ("layout/activity_backgrounds_0".equals(tag)) {
            return new BackgroundsActivityBinding(bindingComponent, view);
          }
          // Reaching this line means the layout id and the view disagree. One example is a view
          // inflated from a different layout that is being passed with this id.
          throw new IllegalArgumentException("The tag for activity_backgrounds is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREATENEWPATTERN: {
          if ("layout/activity_create_new_pattern_0".equals(tag)) {
            return new PatternPreviewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_new_pattern is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINTRUDERSPHOTOS: {
          if ("layout/activity_intruders_photos_0".equals(tag)) {
            return new IntruderPhotosBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_intruders_photos is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOVERLAYVALIDATION: {
          if ("layout/activity_overlay_validation_0".equals(tag)) {
            return new LockScreenBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_overlay_validation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERMISSIONS: {
          if ("layout/activity_permissions_0".equals(tag)) {
            return new PermissionGuideBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_permissions is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUSAGEPERMISSION: {
          if ("layout/dialog_usage_permission_0".equals(tag)) {
            return new PermitButtonsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_usage_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPPLIST: {
          if ("layout/fragment_app_list_0".equals(tag)) {
            return new AppLockBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_app_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBACKGROUNDS: {
          if ("layout/fragment_backgrounds_0".equals(tag)) {
            return new BackgroundsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_backgrounds is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGS: {
          if ("layout/fragment_settings_0".equals(tag)) {
            return new SettingsFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAPPLOCK: {
          if ("layout/item_app_lock_0".equals(tag)) {
            return new ThemeItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_app_lock is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBACKGROUNDGRADIENT: {
          if ("layout/item_background_gradient_0".equals(tag)) {
            return new CardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_background_gradient is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINTRUDERSPHOTO: {
          if ("layout/item_intruders_photo_0".equals(tag)) {
            return new SelectedImageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_intruders_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLOCKEDAPPLISTHEADER: {
          if ("layout/item_locked_app_list_header_0".equals(tag)) {
            return new CountBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_locked_app_list_header is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPATTERNOVERLAY: {
          if ("layout/view_pattern_overlay_0".equals(tag)) {
            return new PatternLockBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_pattern_overlay is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller that this mapper does not handle the layout id.
    return null;
  }

  /**
   * The multi-root variant never constructs a binding. For a known layout it only insists that the
   * first view carries a tag, and in every other case it returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns before views[0] is touched, which prevents an index or
    // null-pointer failure.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is checked; any later views in the array are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * For example, "layout/fragment_settings_0" gives LayoutIds.fragment_settings. An unknown tag,
   * or a null tag, finds no entry and gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    Integer id = LAYOUT_IDS_BY_TAG.get(tag);
    // The Integer from the map is unboxed here, and the null check keeps a missing key from
    // causing a NullPointerException.
    return id == null ? 0 : id;
  }

  /**
   * Maps a variable index to its name using BR_NAMES as a table. Index 0 is "_all", and the
   * remaining names follow in index order.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The range check makes out-of-table ids return null instead of throwing. For example, 3 gives
    // "viewModel", while 4 and -1 both give null.
    return localId >= 0 && localId < BR_NAMES.length ? BR_NAMES[localId] : null;
  }
}
