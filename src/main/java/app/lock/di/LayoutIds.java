package app.lock.di;

/**
 * Layout ids of the app-lock module.
 */
public final class LayoutIds {
    public static final int activity_backgrounds = com.daltenia.gallerylocker.hide.photo.video.R.layout.activity_backgrounds;
    public static final int activity_create_new_pattern = com.daltenia.gallerylocker.hide.photo.video.R.layout.activity_create_new_pattern;
    public static final int activity_full_screen_intruder = com.daltenia.gallerylocker.hide.photo.video.R.layout.activity_full_screen_intruder;
    public static final int activity_intruders_photos = com.daltenia.gallerylocker.hide.photo.video.R.layout.activity_intruders_photos;
    public static final int activity_overlay_validation = com.daltenia.gallerylocker.hide.photo.video.R.layout.activity_overlay_validation;
    public static final int activity_permissions = com.daltenia.gallerylocker.hide.photo.video.R.layout.activity_permissions;
    public static final int card_preview_image = com.daltenia.gallerylocker.hide.photo.video.R.layout.card_preview_image;
    public static final int dialog_usage_permission = com.daltenia.gallerylocker.hide.photo.video.R.layout.dialog_usage_permission;
    public static final int fragment_app_list = com.daltenia.gallerylocker.hide.photo.video.R.layout.fragment_app_list;
    public static final int fragment_backgrounds = com.daltenia.gallerylocker.hide.photo.video.R.layout.fragment_backgrounds;
    public static final int fragment_settings = com.daltenia.gallerylocker.hide.photo.video.R.layout.fragment_settings;
    public static final int item_app_lock = com.daltenia.gallerylocker.hide.photo.video.R.layout.item_app_lock;
    public static final int item_background_gradient = com.daltenia.gallerylocker.hide.photo.video.R.layout.item_background_gradient;
    public static final int item_intruders_photo = com.daltenia.gallerylocker.hide.photo.video.R.layout.item_intruders_photo;
    public static final int item_locked_app_list_header = com.daltenia.gallerylocker.hide.photo.video.R.layout.item_locked_app_list_header;
    public static final int view_pattern_overlay = com.daltenia.gallerylocker.hide.photo.video.R.layout.view_pattern_overlay;
}
