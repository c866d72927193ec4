/*
 * Repeats the layout resource ids of the app-lock screens as constants in this package, so lock
 * code can name its layouts without importing the app's R class. Each field holds the same int as
 * the R.layout entry it copies.
 */
package app.lock.di;

import com.daltenia.gallerylocker.hide.photo.video.R;

/**
 * Layout ids of the app-lock module.
 */
public final class LayoutIds {
    public static final int activity_backgrounds = R.layout.activity_backgrounds;
    public static final int activity_create_new_pattern = R.layout.activity_create_new_pattern;
    public static final int activity_full_screen_intruder = R.layout.activity_full_screen_intruder;
    public static final int activity_intruders_photos = R.layout.activity_intruders_photos;
    public static final int activity_overlay_validation = R.layout.activity_overlay_validation;
    public static final int activity_permissions = R.layout.activity_permissions;
    public static final int card_preview_image = R.layout.card_preview_image;
    public static final int dialog_usage_permission = R.layout.dialog_usage_permission;
    public static final int fragment_app_list = R.layout.fragment_app_list;
    public static final int fragment_backgrounds = R.layout.fragment_backgrounds;
    public static final int fragment_settings = R.layout.fragment_settings;
    public static final int item_app_lock = R.layout.item_app_lock;
    public static final int item_background_gradient = R.layout.item_background_gradient;
    /**
     * IntrudersListAdapter inflates this as each photo cell and treats its binding as
     * SelectedImageBinding, so the layout has to bind to that class.
     */
    public static final int item_intruders_photo = R.layout.item_intruders_photo;
    public static final int item_locked_app_list_header = R.layout.item_locked_app_list_header;
    public static final int view_pattern_overlay = R.layout.view_pattern_overlay;
}
