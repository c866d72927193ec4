/*
 * Holds fixed int identifiers, one public static final field per name, with no methods or state.
 * The values rise in declaration order with gaps between some runs, for example from 2131886113 to
 * 2131886143. They are compile-time constants, so Java copies each value into any class that reads
 * it, and changing a value requires recompiling those classes.
 */
package app.resources;

public final class StringIds {
    /**
     * The first run of values is consecutive, each one greater than the last by one, up to
     * abc_toolbar_collapse_description.
     */
    public static final int abc_action_bar_home_description = 2131886087;

    public static final int abc_action_bar_up_description = 2131886088;

    public static final int abc_action_menu_overflow_description = 2131886089;

    public static final int abc_action_mode_done = 2131886090;

    public static final int abc_activity_chooser_view_see_all = 2131886091;

    public static final int abc_activitychooserview_choose_application = 2131886092;

    public static final int abc_capital_off = 2131886093;

    public static final int abc_capital_on = 2131886094;

    public static final int abc_menu_alt_shortcut_label = 2131886095;

    public static final int abc_menu_ctrl_shortcut_label = 2131886096;

    public static final int abc_menu_delete_shortcut_label = 2131886097;

    public static final int abc_menu_enter_shortcut_label = 2131886098;

    public static final int abc_menu_function_shortcut_label = 2131886099;

    public static final int abc_menu_meta_shortcut_label = 2131886100;

    public static final int abc_menu_shift_shortcut_label = 2131886101;

    public static final int abc_menu_space_shortcut_label = 2131886102;

    public static final int abc_menu_sym_shortcut_label = 2131886103;

    public static final int abc_prepend_shortcut_label = 2131886104;

    public static final int abc_search_hint = 2131886105;

    public static final int abc_searchview_description_clear = 2131886106;

    public static final int abc_searchview_description_query = 2131886107;

    public static final int abc_searchview_description_search = 2131886108;

    public static final int abc_searchview_description_submit = 2131886109;

    public static final int abc_searchview_description_voice = 2131886110;

    public static final int abc_shareactionprovider_share_with = 2131886111;

    public static final int abc_shareactionprovider_share_with_application = 2131886112;

    public static final int abc_toolbar_collapse_description = 2131886113;

    /**
     * The values after this point are not consecutive; each is still greater than the one before
     * it.
     */
    public static final int appbar_scrolling_view_behavior = 2131886143;

    public static final int biometric_failed = 2131886160;

    public static final int bottom_sheet_behavior = 2131886166;

    public static final int character_counter_content_description = 2131886196;

    public static final int character_counter_pattern = 2131886198;

    public static final int fab_transformation_scrim_behavior = 2131886388;

    public static final int fab_transformation_sheet_behavior = 2131886389;

    public static final int hide_bottom_view_on_scroll_behavior = 2131886439;

    public static final int mtrl_chip_close_icon_content_description = 2131886630;

    public static final int password_toggle_content_description = 2131886754;

    public static final int path_password_eye = 2131886755;

    public static final int path_password_eye_mask_strike_through = 2131886756;

    public static final int path_password_eye_mask_visible = 2131886757;

    public static final int path_password_strike_through = 2131886758;

    public static final int search_menu_title = 2131886825;

    public static final int status_bar_notification_info_overflow = 2131886855;
}
