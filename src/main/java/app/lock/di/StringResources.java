/*
 * Holds a flat table of named int constants and has no methods. Most fields get their value in the
 * declaration, which makes them compile-time constants that javac copies into every class that
 * reads them. The rest are blank finals set in the static block at the end, so readers fetch them
 * from this class at run time. Across both kinds every value is distinct, and the values rise
 * strictly in declaration order from 2131886087 to 2131886912. Gaps appear where no name is
 * declared.
 */
package app.lock.di;

public final class StringResources {

    /**
     * The first run holds 27 abc_ fields with consecutive values, 2131886087 through 2131886113,
     * one apart in declaration order. As compile-time constants they can serve as switch case
     * labels and annotation values, and reading one does not trigger initialization of this class.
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
     * add_text takes 2131886120, which skips 2131886114 to 2131886119; no field here uses those
     * values. Gaps like this recur throughout the table, so a value cannot be derived by adding
     * one to the value of the field above it.
     */
    public static final int add_text = 2131886120;

    /**
     * These six fields take 2131886137, 2131886138, then 2131886142 to 2131886145. The values
     * 2131886139 to 2131886141 have no name here.
     */
    public static final int android_animations_lib_name = 2131886137;

    public static final int androidx_startup = 2131886138;

    public static final int app_name = 2131886142;

    public static final int appbar_scrolling_view_behavior = 2131886143;

    public static final int applock = 2131886144;

    public static final int applock_setting = 2131886145;

    /**
     * bottom_sheet_behavior starts a run of six consecutive values, 2131886166 to 2131886171.
     */
    public static final int bottom_sheet_behavior = 2131886166;

    public static final int bottomsheet_action_collapse = 2131886167;

    public static final int bottomsheet_action_expand = 2131886168;

    public static final int bottomsheet_action_expand_halfway = 2131886169;

    public static final int bottomsheet_drag_handle_clicked = 2131886170;

    public static final int bottomsheet_drag_handle_content_description = 2131886171;

    /**
     * The three character_counter_ fields take 2131886196 to 2131886198 with no gap.
     */
    public static final int character_counter_content_description = 2131886196;

    public static final int character_counter_overflowed_content_description = 2131886197;

    public static final int character_counter_pattern = 2131886198;

    public static final int choose_app = 2131886203;

    public static final int clear_text_end_icon_content_description = 2131886204;

    public static final int collapsed_string = 2131886206;

    /**
     * The 18 common_ fields take 2131886208 through 2131886225 without gaps. The value 2131886207,
     * between collapsed_string and this run, is unused.
     */
    public static final int common_google_play_services_enable_button = 2131886208;

    public static final int common_google_play_services_enable_text = 2131886209;

    public static final int common_google_play_services_enable_title = 2131886210;

    public static final int common_google_play_services_install_button = 2131886211;

    public static final int common_google_play_services_install_text = 2131886212;

    public static final int common_google_play_services_install_title = 2131886213;

    public static final int common_google_play_services_notification_channel_name = 2131886214;

    public static final int common_google_play_services_notification_ticker = 2131886215;

    public static final int common_google_play_services_unknown_issue = 2131886216;

    public static final int common_google_play_services_unsupported_text = 2131886217;

    public static final int common_google_play_services_update_button = 2131886218;

    public static final int common_google_play_services_update_text = 2131886219;

    public static final int common_google_play_services_update_title = 2131886220;

    public static final int common_google_play_services_updating_text = 2131886221;

    public static final int common_google_play_services_wear_update_text = 2131886222;

    public static final int common_open_on_phone = 2131886223;

    public static final int common_signin_button_text = 2131886224;

    public static final int common_signin_button_text_long = 2131886225;

    /**
     * This is the first blank final: it has no initializer and gets 2131886239 in the static
     * block. Because it is not a constant variable, it cannot be a case label, every read goes to
     * this class at run time, and the first such read runs the static initializer. Its value still
     * keeps the ascending order, between 2131886225 above and 2131886279 below.
     */
    public static final int create_pattern_successful;

    public static final int delete_picture_running;

    public static final int description_lock_all;

    public static final int description_unlock_all;

    /**
     * developer_name, 2131886279, follows the two description_ blank finals, 2131886277 and
     * 2131886278, so the order holds across both field kinds.
     */
    public static final int developer_name = 2131886279;

    public static final int dialog_action_usage_permission_cancel = 2131886282;

    public static final int dialog_action_usage_permission_permit = 2131886283;

    public static final int dialog_already_rate = 2131886284;

    public static final int dialog_cancel = 2131886285;

    public static final int dialog_confirmation = 2131886286;

    /**
     * Blank final set to 2131886287. It fills the slot between dialog_confirmation at 2131886286
     * and dialog_description_usage_permission at 2131886288.
     */
    public static final int dialog_delete_confirmation;

    public static final int dialog_description_usage_permission = 2131886288;

    public static final int dialog_exit = 2131886289;

    public static final int dialog_more = 2131886290;

    public static final int dialog_no = 2131886291;

    public static final int dialog_ok = 2131886292;

    public static final int dialog_rate_now = 2131886293;

    public static final int dialog_title_ads = 2131886294;

    /**
     * Blank final set to 2131886295, between dialog_title_ads at 2131886294 and
     * dialog_title_rate_app at 2131886296.
     */
    public static final int dialog_title_confirmation;

    public static final int dialog_title_rate_app = 2131886296;

    public static final int dialog_title_usage_permission = 2131886297;

    public static final int dialog_title_warning = 2131886298;

    public static final int dialog_yes = 2131886299;

    /**
     * Five blank finals come in a row here; the static block sets them to 2131886313, 2131886314,
     * 2131886315, 2131886317 and 2131886318. The value 2131886316 has no name.
     */
    public static final int draw_pattern_title;

    public static final int draw_pin_title;

    public static final int edit_intruder;

    public static final int empty_page_intruders_description;

    public static final int empty_page_intruders_title;

    public static final int error = 2131886334;

    public static final int error_a11y_label = 2131886335;

    public static final int error_icon_content_description = 2131886337;

    public static final int error_pdf = 2131886339;

    public static final int expand_string = 2131886385;

    public static final int exposed_dropdown_menu_content_description = 2131886386;

    public static final int fab_transformation_scrim_behavior = 2131886388;

    public static final int fab_transformation_sheet_behavior = 2131886389;

    public static final int fb_not_installed = 2131886394;

    /**
     * Two blank finals, 2131886434 and 2131886436, with 2131886435 unused. hello_blank_fragment
     * continues at 2131886437.
     */
    public static final int header_all_apps;

    public static final int header_recommended_to_lock;

    public static final int hello_blank_fragment = 2131886437;

    public static final int hide_bottom_view_on_scroll_behavior = 2131886439;

    public static final int hint_drag_finger = 2131886443;

    public static final int hint_enter_text_here = 2131886444;

    public static final int icon_content_description = 2131886445;

    public static final int instagram_not_installed = 2131886450;

    /**
     * Blank final set to 2131886451, between instagram_not_installed at 2131886450 and
     * invalid_date_max at 2131886454.
     */
    public static final int intruder;

    public static final int invalid_date_max = 2131886454;

    public static final int invalid_date_min = 2131886455;

    public static final int invalid_day = 2131886456;

    public static final int invalid_day_of_month = 2131886457;

    public static final int invalid_day_of_month_leap_year = 2131886458;

    public static final int invalid_month = 2131886459;

    public static final int item_view_role_description = 2131886461;

    /**
     * The label_ run spans 2131886465 to 2131886548 but is not contiguous. For example,
     * 2131886483, 2131886499, 2131886509, 2131886510, 2131886513 and 2131886547 have no field.
     */
    public static final int label_16_9 = 2131886465;

    public static final int label_3_4 = 2131886466;

    public static final int label_4_3 = 2131886467;

    public static final int label_7_5 = 2131886468;

    public static final int label_9_16 = 2131886469;

    public static final int label_add = 2131886470;

    public static final int label_adjust = 2131886471;

    public static final int label_auto_erase = 2131886472;

    public static final int label_back = 2131886473;

    public static final int label_brightness = 2131886474;

    public static final int label_cancel_add_text = 2131886475;

    public static final int label_cancel_image_crop = 2131886476;

    public static final int label_cancel_image_edit = 2131886477;

    public static final int label_cancel_image_erase = 2131886478;

    public static final int label_cancel_image_selection = 2131886479;

    public static final int label_cancel_video_selection = 2131886480;

    public static final int label_circle = 2131886481;

    public static final int label_circle_square = 2131886482;

    public static final int label_contrast = 2131886484;

    public static final int label_crop_image = 2131886485;

    public static final int label_done = 2131886486;

    public static final int label_erase = 2131886487;

    public static final int label_failed_add_text = 2131886488;

    public static final int label_failed_image_crop = 2131886489;

    public static final int label_failed_image_edit = 2131886490;

    public static final int label_failed_image_erase = 2131886491;

    public static final int label_failed_image_selection = 2131886492;

    public static final int label_failed_video_selection = 2131886493;

    public static final int label_filters = 2131886494;

    public static final int label_fit_image = 2131886495;

    public static final int label_forget_password = 2131886496;

    public static final int label_forget_password_q = 2131886497;

    public static final int label_free = 2131886498;

    public static final int label_get_code = 2131886500;

    public static final int label_have_account = 2131886501;

    public static final int label_hint_email = 2131886502;

    public static final int label_hint_name = 2131886503;

    public static final int label_hint_password = 2131886504;

    public static final int label_hint_username = 2131886505;

    public static final int label_invalid_email = 2131886506;

    public static final int label_invalid_password = 2131886507;

    public static final int label_invalid_username = 2131886508;

    public static final int label_need_account = 2131886511;

    public static final int label_offset = 2131886512;

    public static final int label_paint = 2131886514;

    public static final int label_please_wait = 2131886518;

    public static final int label_radius = 2131886520;

    public static final int label_redo = 2131886521;

    public static final int label_request_new = 2131886522;

    public static final int label_reset = 2131886523;

    public static final int label_restore = 2131886524;

    public static final int label_saturation = 2131886525;

    public static final int label_sharpness = 2131886527;

    public static final int label_signin = 2131886528;

    public static final int label_signup = 2131886529;

    /**
     * This is the only blank final among the label_ fields. Its value, 2131886530, is assigned in
     * the static block between label_signup at 2131886529 and label_square at 2131886531. A switch
     * over label_ values must therefore test this one with an if rather than a case label.
     */
    public static final int label_something_wrong;

    public static final int label_square = 2131886531;

    public static final int label_sticker = 2131886532;

    public static final int label_text = 2131886533;

    public static final int label_threshold = 2131886534;

    public static final int label_undo = 2131886535;

    public static final int label_verification_email = 2131886536;

    public static final int label_verify = 2131886537;

    public static final int label_verify_email = 2131886538;

    public static final int label_write_email = 2131886539;

    public static final int label_write_name = 2131886540;

    public static final int label_write_new_password = 2131886541;

    public static final int label_write_old_password = 2131886542;

    public static final int label_write_otp = 2131886543;

    public static final int label_write_otp_length = 2131886544;

    public static final int label_write_password = 2131886545;

    public static final int label_write_username = 2131886546;

    public static final int label_zoom = 2131886548;

    public static final int lib_name = 2131886551;

    public static final int loading = 2131886567;

    /**
     * The 11 m3_ fields take 2131886571 through 2131886581 consecutively. The run continues
     * without a gap into the 20 material_ fields, 2131886582 through 2131886601.
     */
    public static final int m3_sys_motion_easing_emphasized = 2131886571;

    public static final int m3_sys_motion_easing_emphasized_accelerate = 2131886572;

    public static final int m3_sys_motion_easing_emphasized_decelerate = 2131886573;

    public static final int m3_sys_motion_easing_emphasized_path_data = 2131886574;

    public static final int m3_sys_motion_easing_legacy = 2131886575;

    public static final int m3_sys_motion_easing_legacy_accelerate = 2131886576;

    public static final int m3_sys_motion_easing_legacy_decelerate = 2131886577;

    public static final int m3_sys_motion_easing_linear = 2131886578;

    public static final int m3_sys_motion_easing_standard = 2131886579;

    public static final int m3_sys_motion_easing_standard_accelerate = 2131886580;

    public static final int m3_sys_motion_easing_standard_decelerate = 2131886581;

    public static final int material_clock_display_divider = 2131886582;

    public static final int material_clock_toggle_content_description = 2131886583;

    public static final int material_hour_selection = 2131886584;

    public static final int material_hour_suffix = 2131886585;

    public static final int material_minute_selection = 2131886586;

    public static final int material_minute_suffix = 2131886587;

    public static final int material_motion_easing_accelerated = 2131886588;

    public static final int material_motion_easing_decelerated = 2131886589;

    public static final int material_motion_easing_emphasized = 2131886590;

    public static final int material_motion_easing_linear = 2131886591;

    public static final int material_motion_easing_standard = 2131886592;

    public static final int material_slider_range_end = 2131886593;

    public static final int material_slider_range_start = 2131886594;

    public static final int material_timepicker_am = 2131886595;

    public static final int material_timepicker_clock_mode_description = 2131886596;

    public static final int material_timepicker_hour = 2131886597;

    public static final int material_timepicker_minute = 2131886598;

    public static final int material_timepicker_pm = 2131886599;

    public static final int material_timepicker_select_time = 2131886600;

    public static final int material_timepicker_text_input_mode_description = 2131886601;

    /**
     * Blank final with 2131886602, placed between the last material_ value, 2131886601, and
     * message_pattern_cleared at 2131886603.
     */
    public static final int message_pattern_changed;

    public static final int message_pattern_cleared = 2131886603;

    public static final int message_pattern_detected = 2131886604;

    public static final int message_pattern_dot_added = 2131886605;

    public static final int message_pattern_started = 2131886606;

    /**
     * Blank final set to 2131886616, after message_pattern_started at 2131886606. The values
     * 2131886607 to 2131886615 and 2131886617 have no name.
     */
    public static final int msg_delete_picture;

    /**
     * The mtrl_ fields from here take 46 consecutive values, 2131886618 through 2131886663. The
     * value 2131886664 is skipped, and the 10 fields from mtrl_switch_thumb_group_name onward take
     * 2131886665 through 2131886674.
     */
    public static final int mtrl_badge_numberless_content_description = 2131886618;

    public static final int mtrl_checkbox_button_icon_path_checked = 2131886619;

    public static final int mtrl_checkbox_button_icon_path_group_name = 2131886620;

    public static final int mtrl_checkbox_button_icon_path_indeterminate = 2131886621;

    public static final int mtrl_checkbox_button_icon_path_name = 2131886622;

    public static final int mtrl_checkbox_button_path_checked = 2131886623;

    public static final int mtrl_checkbox_button_path_group_name = 2131886624;

    public static final int mtrl_checkbox_button_path_name = 2131886625;

    public static final int mtrl_checkbox_button_path_unchecked = 2131886626;

    public static final int mtrl_checkbox_state_description_checked = 2131886627;

    public static final int mtrl_checkbox_state_description_indeterminate = 2131886628;

    public static final int mtrl_checkbox_state_description_unchecked = 2131886629;

    public static final int mtrl_chip_close_icon_content_description = 2131886630;

    public static final int mtrl_exceed_max_badge_number_content_description = 2131886631;

    public static final int mtrl_exceed_max_badge_number_suffix = 2131886632;

    public static final int mtrl_picker_a11y_next_month = 2131886633;

    public static final int mtrl_picker_a11y_prev_month = 2131886634;

    public static final int mtrl_picker_announce_current_selection = 2131886635;

    public static final int mtrl_picker_cancel = 2131886636;

    public static final int mtrl_picker_confirm = 2131886637;

    public static final int mtrl_picker_date_header_selected = 2131886638;

    public static final int mtrl_picker_date_header_title = 2131886639;

    public static final int mtrl_picker_date_header_unselected = 2131886640;

    public static final int mtrl_picker_day_of_week_column_header = 2131886641;

    public static final int mtrl_picker_invalid_format = 2131886642;

    public static final int mtrl_picker_invalid_format_example = 2131886643;

    public static final int mtrl_picker_invalid_format_use = 2131886644;

    public static final int mtrl_picker_invalid_range = 2131886645;

    public static final int mtrl_picker_navigate_to_year_description = 2131886646;

    public static final int mtrl_picker_out_of_range = 2131886647;

    public static final int mtrl_picker_range_header_only_end_selected = 2131886648;

    public static final int mtrl_picker_range_header_only_start_selected = 2131886649;

    public static final int mtrl_picker_range_header_selected = 2131886650;

    public static final int mtrl_picker_range_header_title = 2131886651;

    public static final int mtrl_picker_range_header_unselected = 2131886652;

    public static final int mtrl_picker_save = 2131886653;

    public static final int mtrl_picker_text_input_date_hint = 2131886654;

    public static final int mtrl_picker_text_input_date_range_end_hint = 2131886655;

    public static final int mtrl_picker_text_input_date_range_start_hint = 2131886656;

    public static final int mtrl_picker_text_input_day_abbr = 2131886657;

    public static final int mtrl_picker_text_input_month_abbr = 2131886658;

    public static final int mtrl_picker_text_input_year_abbr = 2131886659;

    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131886660;

    public static final int mtrl_picker_toggle_to_day_selection = 2131886661;

    public static final int mtrl_picker_toggle_to_text_input_mode = 2131886662;

    public static final int mtrl_picker_toggle_to_year_selection = 2131886663;

    public static final int mtrl_switch_thumb_group_name = 2131886665;

    public static final int mtrl_switch_thumb_path_checked = 2131886666;

    public static final int mtrl_switch_thumb_path_morphing = 2131886667;

    public static final int mtrl_switch_thumb_path_name = 2131886668;

    public static final int mtrl_switch_thumb_path_pressed = 2131886669;

    public static final int mtrl_switch_thumb_path_unchecked = 2131886670;

    public static final int mtrl_switch_track_decoration_path = 2131886671;

    public static final int mtrl_switch_track_path = 2131886672;

    public static final int mtrl_timepicker_cancel = 2131886673;

    public static final int mtrl_timepicker_confirm = 2131886674;

    public static final int next = 2131886684;

    public static final int no_apps_found = 2131886691;

    public static final int no_mail_client = 2131886695;

    public static final int notification_permission_need_description = 2131886707;

    public static final int notification_permission_need_title = 2131886708;

    /**
     * Both notification_protecting_ fields are blank finals, set to 2131886709 and 2131886710.
     * They follow notification_permission_need_title at 2131886708 directly.
     */
    public static final int notification_protecting_description;

    public static final int notification_protecting_title;

    /**
     * Seven blank finals in a row, overlay_permission_desc through
     * overlay_prompt_pattern_title_wrong, take the consecutive values 2131886740 to 2131886746.
     * package_name_fb then continues at 2131886747.
     */
    public static final int overlay_permission_desc;

    public static final int overlay_prompt_fingerprint_title;

    public static final int overlay_prompt_fingerprint_title_correct;

    public static final int overlay_prompt_fingerprint_title_error;

    public static final int overlay_prompt_fingerprint_title_wrong;

    public static final int overlay_prompt_pattern_title_correct;

    public static final int overlay_prompt_pattern_title_wrong;

    public static final int package_name_fb = 2131886747;

    public static final int package_name_instagram = 2131886748;

    public static final int package_name_wa = 2131886749;

    public static final int password_hint = 2131886752;

    public static final int password_toggle_content_description = 2131886754;

    public static final int path_password_eye = 2131886755;

    public static final int path_password_eye_mask_strike_through = 2131886756;

    public static final int path_password_eye_mask_visible = 2131886757;

    public static final int path_password_strike_through = 2131886758;

    public static final int permission_error = 2131886759;

    public static final int permission_goto = 2131886760;

    public static final int permission_granted = 2131886761;

    public static final int permission_msg = 2131886762;

    public static final int permission_not_granted = 2131886763;

    public static final int permission_overlay_description = 2131886764;

    public static final int permission_overlay_title = 2131886765;

    /**
     * Blank final set to 2131886766, between permission_overlay_title at 2131886765 and
     * permission_required at 2131886767.
     */
    public static final int permission_request;

    public static final int permission_required = 2131886767;

    /**
     * Blank final set to 2131886768. It sits between two compile-time constants, 2131886767 and
     * 2131886769.
     */
    public static final int permission_toast_enable_permissions;

    public static final int permission_usage_access_description = 2131886769;

    public static final int permission_usage_access_title = 2131886770;

    public static final int permit = 2131886771;

    public static final int preview = 2131886785;

    public static final int rate_dialog_message = 2131886797;

    /**
     * The two blank finals here take 2131886802 and 2131886806. The values 2131886803 to
     * 2131886805 are unused.
     */
    public static final int recreate_pattern_error;

    public static final int redraw_pattern_title;

    public static final int search_menu_title = 2131886825;

    public static final int select_font_style = 2131886832;

    /**
     * Blank final set to 2131886833, right after select_font_style at 2131886832.
     */
    public static final int select_picture;

    /**
     * The six setting_fingerprint_ blank finals take the consecutive values 2131886837 to
     * 2131886842.
     */
    public static final int setting_fingerprint_description;

    public static final int setting_fingerprint_not_registered_description;

    public static final int setting_fingerprint_not_registered_title;

    public static final int setting_fingerprint_not_supported_description;

    public static final int setting_fingerprint_not_supported_title;

    public static final int setting_fingerprint_title;

    /**
     * Blank final set to 2131886846, before status_bar_notification_info_overflow at 2131886855.
     */
    public static final int share_picture_running;

    public static final int status_bar_notification_info_overflow = 2131886855;

    public static final int tap = 2131886861;

    /**
     * The two blank finals here take 2131886869 and 2131886870.
     */
    public static final int title_lock_all;

    public static final int title_unlock_all;

    public static final int update_whatsapp = 2131886879;

    /**
     * Blank final set to 2131886882, between update_whatsapp at 2131886879 and wa_not_installed at
     * 2131886891.
     */
    public static final int usage_permission_desc;

    public static final int wa_not_installed = 2131886891;

    public static final int waapp_not_installed = 2131886892;

    /**
     * This is the highest value in the table, 2131886912. It lies 15596735 below
     * Integer.MAX_VALUE, so adding any larger offset to it overflows int.
     */
    public static final int you_accept_privacy_policy = 2131886912;

    static {
        // The static block assigns each of the 41 blank finals exactly once, in declaration order.
        // Java rejects the class if a blank final is left unassigned or assigned twice, so any new
        // field declared without an initializer needs a line here. These assignments run when the
        // class is initialized, which reading a compile-time constant field alone does not cause.
        create_pattern_successful = 2131886239;
        delete_picture_running = 2131886253;
        description_lock_all = 2131886277;
        description_unlock_all = 2131886278;
        dialog_delete_confirmation = 2131886287;
        dialog_title_confirmation = 2131886295;
        draw_pattern_title = 2131886313;
        draw_pin_title = 2131886314;
        edit_intruder = 2131886315;
        empty_page_intruders_description = 2131886317;
        empty_page_intruders_title = 2131886318;
        header_all_apps = 2131886434;
        header_recommended_to_lock = 2131886436;
        intruder = 2131886451;
        label_something_wrong = 2131886530;
        message_pattern_changed = 2131886602;
        msg_delete_picture = 2131886616;
        notification_protecting_description = 2131886709;
        notification_protecting_title = 2131886710;
        overlay_permission_desc = 2131886740;
        overlay_prompt_fingerprint_title = 2131886741;
        overlay_prompt_fingerprint_title_correct = 2131886742;
        overlay_prompt_fingerprint_title_error = 2131886743;
        overlay_prompt_fingerprint_title_wrong = 2131886744;
        overlay_prompt_pattern_title_correct = 2131886745;
        overlay_prompt_pattern_title_wrong = 2131886746;
        permission_request = 2131886766;
        permission_toast_enable_permissions = 2131886768;
        recreate_pattern_error = 2131886802;
        redraw_pattern_title = 2131886806;
        select_picture = 2131886833;
        setting_fingerprint_description = 2131886837;
        setting_fingerprint_not_registered_description = 2131886838;
        setting_fingerprint_not_registered_title = 2131886839;
        setting_fingerprint_not_supported_description = 2131886840;
        setting_fingerprint_not_supported_title = 2131886841;
        setting_fingerprint_title = 2131886842;
        share_picture_running = 2131886846;
        title_lock_all = 2131886869;
        title_unlock_all = 2131886870;
        usage_permission_desc = 2131886882;
    }
}
