/*
 * Gives names to fixed int ids so callers can refer to them by identifier; every literal here
 * begins 0x7f08. In declaration order each value is higher than the one before it, so no two names
 * share a value. Most fields have inline initializers, while 22 are blank finals filled by the
 * static block at the end. Within runs of related names the ids are often consecutive, but gaps
 * between runs mean an id must never be derived from another by arithmetic.
 */
package app.lock.di;

/**
 * Final and holding only static members, so nothing here needs an instance; the blank finals below
 * get their values once, when the JVM initializes the class.
 */
public final class DrawableIds {

    /**
     * First of a gapless run: abc_ab_share_pack_mtrl_alpha is 0x7f080025 and each following abc_
     * name is one higher, through abc_vector_test at 0x7f080073, which gives 79 names for 79
     * values (0x73 - 0x25 + 1 = 79). Because these are constant variables, javac copies the number
     * into every class that reads them, so a class compiled earlier keeps the old value if one
     * changes here until it is recompiled too.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080025;

    public static final int abc_action_bar_item_background_material = 0x7f080026;

    public static final int abc_btn_borderless_material = 0x7f080027;

    public static final int abc_btn_check_material = 0x7f080028;

    public static final int abc_btn_check_material_anim = 0x7f080029;

    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08002a;

    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08002b;

    public static final int abc_btn_colored_material = 0x7f08002c;

    public static final int abc_btn_default_mtrl_shape = 0x7f08002d;

    public static final int abc_btn_radio_material = 0x7f08002e;

    public static final int abc_btn_radio_material_anim = 0x7f08002f;

    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080030;

    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080031;

    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080032;

    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080033;

    public static final int abc_cab_background_internal_bg = 0x7f080034;

    public static final int abc_cab_background_top_material = 0x7f080035;

    public static final int abc_cab_background_top_mtrl_alpha = 0x7f080036;

    public static final int abc_control_background_material = 0x7f080037;

    public static final int abc_dialog_material_background = 0x7f080038;

    public static final int abc_edit_text_material = 0x7f080039;

    public static final int abc_ic_ab_back_material = 0x7f08003a;

    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08003b;

    public static final int abc_ic_clear_material = 0x7f08003c;

    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08003d;

    public static final int abc_ic_go_search_api_material = 0x7f08003e;

    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f08003f;

    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080040;

    public static final int abc_ic_menu_overflow_material = 0x7f080041;

    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080042;

    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080043;

    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080044;

    public static final int abc_ic_search_api_material = 0x7f080045;

    public static final int abc_ic_voice_search_api_material = 0x7f080046;

    public static final int abc_item_background_holo_dark = 0x7f080047;

    public static final int abc_item_background_holo_light = 0x7f080048;

    public static final int abc_list_divider_material = 0x7f080049;

    public static final int abc_list_divider_mtrl_alpha = 0x7f08004a;

    public static final int abc_list_focused_holo = 0x7f08004b;

    public static final int abc_list_longpressed_holo = 0x7f08004c;

    public static final int abc_list_pressed_holo_dark = 0x7f08004d;

    public static final int abc_list_pressed_holo_light = 0x7f08004e;

    public static final int abc_list_selector_background_transition_holo_dark = 0x7f08004f;

    public static final int abc_list_selector_background_transition_holo_light = 0x7f080050;

    public static final int abc_list_selector_disabled_holo_dark = 0x7f080051;

    public static final int abc_list_selector_disabled_holo_light = 0x7f080052;

    public static final int abc_list_selector_holo_dark = 0x7f080053;

    public static final int abc_list_selector_holo_light = 0x7f080054;

    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080055;

    public static final int abc_popup_background_mtrl_mult = 0x7f080056;

    public static final int abc_ratingbar_indicator_material = 0x7f080057;

    public static final int abc_ratingbar_material = 0x7f080058;

    public static final int abc_ratingbar_small_material = 0x7f080059;

    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08005a;

    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08005b;

    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f08005c;

    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f08005d;

    public static final int abc_scrubber_track_mtrl_alpha = 0x7f08005e;

    public static final int abc_seekbar_thumb_material = 0x7f08005f;

    public static final int abc_seekbar_tick_mark_material = 0x7f080060;

    public static final int abc_seekbar_track_material = 0x7f080061;

    public static final int abc_spinner_mtrl_am_alpha = 0x7f080062;

    public static final int abc_spinner_textfield_background_material = 0x7f080063;

    public static final int abc_star_black_48dp = 0x7f080064;

    public static final int abc_star_half_black_48dp = 0x7f080065;

    public static final int abc_switch_thumb_material = 0x7f080066;

    public static final int abc_switch_track_mtrl_alpha = 0x7f080067;

    public static final int abc_tab_indicator_material = 0x7f080068;

    public static final int abc_tab_indicator_mtrl_alpha = 0x7f080069;

    public static final int abc_text_cursor_material = 0x7f08006a;

    public static final int abc_text_select_handle_left_mtrl = 0x7f08006b;

    public static final int abc_text_select_handle_middle_mtrl = 0x7f08006c;

    public static final int abc_text_select_handle_right_mtrl = 0x7f08006d;

    public static final int abc_textfield_activated_mtrl_alpha = 0x7f08006e;

    public static final int abc_textfield_default_mtrl_alpha = 0x7f08006f;

    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080070;

    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080071;

    public static final int abc_textfield_search_material = 0x7f080072;

    /**
     * Last of the abc_ run; the next declared value, avd_hide_password, is 0x7f080079, so
     * 0x7f080074 to 0x7f080078 have no name here and stepping from one id to the next by adding
     * one would land on unnamed values.
     */
    public static final int abc_vector_test = 0x7f080073;

    public static final int avd_hide_password = 0x7f080079;

    public static final int avd_show_password = 0x7f08007a;

    public static final int background_white_alpha = 0x7f08007d;

    public static final int bg_login_button = 0x7f08008a;

    /**
     * Opens eleven names, the btn_checkbox_ and btn_radio_ entries and then button_background
     * through button_pressed, which hold 0x7f08009a to 0x7f0800a4 with no gap (0xa4 - 0x9a + 1 =
     * 11).
     */
    public static final int btn_checkbox_checked_mtrl = 0x7f08009a;

    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f08009b;

    public static final int btn_checkbox_unchecked_mtrl = 0x7f08009c;

    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f08009d;

    public static final int btn_radio_off_mtrl = 0x7f08009e;

    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f08009f;

    public static final int btn_radio_on_mtrl = 0x7f0800a0;

    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0800a1;

    public static final int button_background = 0x7f0800a2;

    public static final int button_normal = 0x7f0800a3;

    public static final int button_pressed = 0x7f0800a4;

    public static final int circle_white_alpha = 0x7f0800a7;

    public static final int color_cursor = 0x7f0800a9;

    /**
     * common_full_open_on_phone at 0x7f0800aa starts a run of twenty consecutive ids ending with
     * controller at 0x7f0800bd; the eighteen common_google_signin_btn_ entries in between take
     * 0x7f0800ab to 0x7f0800bc in name order, so each dark variant has a lower id than the
     * matching light one.
     */
    public static final int common_full_open_on_phone = 0x7f0800aa;

    public static final int common_google_signin_btn_icon_dark = 0x7f0800ab;

    public static final int common_google_signin_btn_icon_dark_focused = 0x7f0800ac;

    public static final int common_google_signin_btn_icon_dark_normal = 0x7f0800ad;

    public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f0800ae;

    public static final int common_google_signin_btn_icon_disabled = 0x7f0800af;

    public static final int common_google_signin_btn_icon_light = 0x7f0800b0;

    public static final int common_google_signin_btn_icon_light_focused = 0x7f0800b1;

    public static final int common_google_signin_btn_icon_light_normal = 0x7f0800b2;

    public static final int common_google_signin_btn_icon_light_normal_background = 0x7f0800b3;

    public static final int common_google_signin_btn_text_dark = 0x7f0800b4;

    public static final int common_google_signin_btn_text_dark_focused = 0x7f0800b5;

    public static final int common_google_signin_btn_text_dark_normal = 0x7f0800b6;

    public static final int common_google_signin_btn_text_dark_normal_background = 0x7f0800b7;

    public static final int common_google_signin_btn_text_disabled = 0x7f0800b8;

    public static final int common_google_signin_btn_text_light = 0x7f0800b9;

    public static final int common_google_signin_btn_text_light_focused = 0x7f0800ba;

    public static final int common_google_signin_btn_text_light_normal = 0x7f0800bb;

    public static final int common_google_signin_btn_text_light_normal_background = 0x7f0800bc;

    public static final int controller = 0x7f0800bd;

    public static final int design_fab_background = 0x7f0800cd;

    public static final int design_ic_visibility = 0x7f0800ce;

    public static final int design_ic_visibility_off = 0x7f0800cf;

    public static final int design_password_eye = 0x7f0800d0;

    public static final int design_snackbar_background = 0x7f0800d1;

    /**
     * Only this dot_ pair sits side by side (0x7f0800d4 and 0x7f0800d5); by contrast empty is
     * 0x7f0800d9 and filled is 0x7f080104, far apart despite the similar names.
     */
    public static final int dot_empty = 0x7f0800d4;

    public static final int dot_filled = 0x7f0800d5;

    public static final int edittext_background = 0x7f0800d6;

    public static final int edittext_normal = 0x7f0800d7;

    public static final int edittext_pressed = 0x7f0800d8;

    public static final int empty = 0x7f0800d9;

    public static final int filled = 0x7f080104;

    public static final int googleg_disabled_color_18 = 0x7f080106;

    public static final int googleg_standard_color_18 = 0x7f080107;

    /**
     * The numbered gradient_ fields are sorted as text, not as numbers: gradient_1 is 0x7f080108,
     * gradient_10 follows at 0x7f080109, and gradient_2 only comes at 0x7f080113, right after
     * gradient_19. The 21 fields fill 0x7f080108 to 0x7f08011c without a gap, but no id can be
     * computed from a suffix, so a table built from them has to name each field.
     */
    public static final int gradient_1 = 0x7f080108;

    public static final int gradient_10 = 0x7f080109;

    public static final int gradient_11 = 0x7f08010a;

    public static final int gradient_12 = 0x7f08010b;

    public static final int gradient_13 = 0x7f08010c;

    public static final int gradient_14 = 0x7f08010d;

    public static final int gradient_15 = 0x7f08010e;

    public static final int gradient_16 = 0x7f08010f;

    public static final int gradient_17 = 0x7f080110;

    public static final int gradient_18 = 0x7f080111;

    public static final int gradient_19 = 0x7f080112;

    public static final int gradient_2 = 0x7f080113;

    public static final int gradient_20 = 0x7f080114;

    public static final int gradient_21 = 0x7f080115;

    public static final int gradient_3 = 0x7f080116;

    public static final int gradient_4 = 0x7f080117;

    public static final int gradient_5 = 0x7f080118;

    public static final int gradient_6 = 0x7f080119;

    public static final int gradient_7 = 0x7f08011a;

    public static final int gradient_8 = 0x7f08011b;

    public static final int gradient_9 = 0x7f08011c;

    /**
     * Blank final, given 0x7f08011d by the static block, one above gradient_9. It is not a
     * constant variable, so another class reading it performs a field access at run time that
     * first initializes DrawableIds, and it cannot appear as a switch case label. gradient_one
     * (0x7f080122) and gradient_1 (0x7f080108) are different values.
     */
    public static final int gradient_eight;

    public static final int gradient_eleven;

    public static final int gradient_five;

    public static final int gradient_four;

    public static final int gradient_nine;

    public static final int gradient_one;

    public static final int gradient_seven;

    public static final int gradient_six;

    public static final int gradient_ten;

    public static final int gradient_three;

    /**
     * Set to 0x7f080127 in the static block; the twelve worded gradient_ names are ordered by
     * spelling rather than counting order, so gradient_eight holds the lowest of them, 0x7f08011d,
     * and gradient_two the highest, 0x7f080128.
     */
    public static final int gradient_twelwe;

    public static final int gradient_two;

    public static final int ic_add = 0x7f08012a;

    /**
     * Assigned 0x7f080130 in the static block, with ic_app_lock_enable at 0x7f080131;
     * ic_app_lock_setting after them is an inline constant at 0x7f080132, so the three ids are
     * consecutive even though only one of them is fixed at compile time.
     */
    public static final int ic_app_lock_disable;

    public static final int ic_app_lock_enable;

    public static final int ic_app_lock_setting = 0x7f080132;

    public static final int ic_arrow_drop_down = 0x7f080135;

    public static final int ic_arrow_drop_up = 0x7f080136;

    public static final int ic_back = 0x7f080138;

    public static final int ic_back_btn = 0x7f080139;

    public static final int ic_background_theme = 0x7f08013c;

    public static final int ic_backspace = 0x7f08013d;

    public static final int ic_baseline_arrow_back_24 = 0x7f08013e;

    /**
     * Static-block value 0x7f080140, and ic_baseline_done_24 gets 0x7f080141; both lie between
     * ic_baseline_arrow_back_24 (0x7f08013e) and ic_baseline_fingerprint_24 (0x7f080142), leaving
     * 0x7f08013f without a name here.
     */
    public static final int ic_baseline_close_24;

    public static final int ic_baseline_done_24;

    public static final int ic_baseline_fingerprint_24 = 0x7f080142;

    public static final int ic_baseline_keyboard_backspace_24 = 0x7f080144;

    public static final int ic_catched_intruder = 0x7f080157;

    public static final int ic_change_pattern = 0x7f080159;

    public static final int ic_clock_black_24dp = 0x7f080161;

    public static final int ic_color = 0x7f080164;

    public static final int ic_crop = 0x7f08016d;

    public static final int ic_deselect_all = 0x7f080185;

    public static final int ic_done = 0x7f080187;

    public static final int ic_down = 0x7f080188;

    public static final int ic_ed_app_lock = 0x7f08018a;

    public static final int ic_edit = 0x7f08018b;

    public static final int ic_enable_intruder = 0x7f08018e;

    public static final int ic_filter = 0x7f080197;

    public static final int ic_fingerprint_ = 0x7f08019a;

    public static final int ic_flip_black_24dp = 0x7f08019b;

    public static final int ic_font_style = 0x7f0801a3;

    public static final int ic_gradient = 0x7f0801ac;

    public static final int ic_hide_draw_line = 0x7f0801b0;

    public static final int ic_home_back = 0x7f0801b1;

    /**
     * Set to 0x7f0801b4 in the static block, between ic_home_back at 0x7f0801b1 and
     * ic_keyboard_black_24dp at 0x7f0801bb. Because it is not a compile-time constant, a
     * comparison against it has to use if/else or a map instead of a switch.
     */
    public static final int ic_icon_empty_page_intruders;

    public static final int ic_keyboard_black_24dp = 0x7f0801bb;

    public static final int ic_launcher_background = 0x7f0801bc;

    public static final int ic_launcher_foreground = 0x7f0801bd;

    public static final int ic_loading_icon = 0x7f0801c3;

    public static final int ic_lock_pin = 0x7f0801c4;

    public static final int ic_m3_chip_check = 0x7f0801c6;

    public static final int ic_m3_chip_checked_circle = 0x7f0801c7;

    public static final int ic_m3_chip_close = 0x7f0801c8;

    public static final int ic_more_down_arrow = 0x7f0801ca;

    public static final int ic_more_up_arrow = 0x7f0801cb;

    public static final int ic_mtrl_checked_circle = 0x7f0801d2;

    public static final int ic_mtrl_chip_checked_black = 0x7f0801d3;

    public static final int ic_mtrl_chip_checked_circle = 0x7f0801d4;

    public static final int ic_mtrl_chip_close_circle = 0x7f0801d5;

    public static final int ic_on_error = 0x7f0801df;

    public static final int ic_paint_brush = 0x7f0801e0;

    public static final int ic_pause = 0x7f0801e1;

    public static final int ic_play = 0x7f0801e3;

    public static final int ic_play_progress_seek = 0x7f0801e4;

    public static final int ic_player_btn = 0x7f0801e5;

    public static final int ic_redo = 0x7f0801fb;

    public static final int ic_restore = 0x7f080200;

    public static final int ic_rotate_left = 0x7f080202;

    public static final int ic_rotate_right = 0x7f080203;

    public static final int ic_scale_btn = 0x7f080206;

    public static final int ic_selecte_all = 0x7f08020c;

    public static final int ic_selector_select = 0x7f08020d;

    public static final int ic_selector_switch = 0x7f08020e;

    public static final int ic_setting_next = 0x7f080211;

    public static final int ic_shadow = 0x7f080213;

    public static final int ic_share = 0x7f080215;

    public static final int ic_spinner_drawable = 0x7f080222;

    public static final int ic_spray = 0x7f080224;

    public static final int ic_ss_delete = 0x7f080226;

    public static final int ic_sticker = 0x7f080228;

    /**
     * ic_switch_off (0x7f080230) and ic_switch_on (0x7f080231) are both filled by the static
     * block, so a class that reads only these two still triggers initialization of DrawableIds,
     * whereas reading the inline ic_sticker or ic_text does not.
     */
    public static final int ic_switch_off;

    public static final int ic_switch_on;

    public static final int ic_text = 0x7f080234;

    public static final int ic_texture = 0x7f080235;

    public static final int ic_tune = 0x7f08023e;

    public static final int ic_undo = 0x7f080240;

    public static final int ic_vector_pattern = 0x7f080248;

    public static final int ic_zoom_in = 0x7f080259;

    public static final int jprogress_spinner = 0x7f08025c;

    /**
     * linear_bg is 0x7f08025e and lock_all is 0x7f080260, both from the static block, with the
     * inline loading_dots_dot at 0x7f08025f between them; jprogress_spinner just before is
     * 0x7f08025c, so 0x7f08025d has no name.
     */
    public static final int linear_bg;

    public static final int loading_dots_dot = 0x7f08025f;

    public static final int lock_all;

    /**
     * Starts a run with no gaps that continues through the material_ and mtrl_ names to
     * mtrl_tabs_default_indicator at 0x7f080297: 8 m3_ ids, 10 material_ ids and 37 mtrl_ ids, 55
     * in all, matching 0x297 - 0x261 + 1 = 55.
     */
    public static final int m3_appbar_background = 0x7f080261;

    public static final int m3_popupmenu_background_overlay = 0x7f080262;

    public static final int m3_radiobutton_ripple = 0x7f080263;

    public static final int m3_selection_control_ripple = 0x7f080264;

    public static final int m3_tabs_background = 0x7f080265;

    public static final int m3_tabs_line_indicator = 0x7f080266;

    public static final int m3_tabs_rounded_line_indicator = 0x7f080267;

    public static final int m3_tabs_transparent_background = 0x7f080268;

    public static final int material_cursor_drawable = 0x7f080269;

    public static final int material_ic_calendar_black_24dp = 0x7f08026a;

    public static final int material_ic_clear_black_24dp = 0x7f08026b;

    public static final int material_ic_edit_black_24dp = 0x7f08026c;

    public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f08026d;

    public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f08026e;

    public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f08026f;

    public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f080270;

    public static final int material_ic_menu_arrow_down_black_24dp = 0x7f080271;

    public static final int material_ic_menu_arrow_up_black_24dp = 0x7f080272;

    public static final int mtrl_bottomsheet_drag_handle = 0x7f080273;

    public static final int mtrl_checkbox_button = 0x7f080274;

    public static final int mtrl_checkbox_button_checked_unchecked = 0x7f080275;

    public static final int mtrl_checkbox_button_icon = 0x7f080276;

    public static final int mtrl_checkbox_button_icon_checked_indeterminate = 0x7f080277;

    public static final int mtrl_checkbox_button_icon_checked_unchecked = 0x7f080278;

    public static final int mtrl_checkbox_button_icon_indeterminate_checked = 0x7f080279;

    public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 0x7f08027a;

    public static final int mtrl_checkbox_button_icon_unchecked_checked = 0x7f08027b;

    public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 0x7f08027c;

    public static final int mtrl_checkbox_button_unchecked_checked = 0x7f08027d;

    public static final int mtrl_dialog_background = 0x7f08027e;

    public static final int mtrl_dropdown_arrow = 0x7f08027f;

    public static final int mtrl_ic_arrow_drop_down = 0x7f080280;

    public static final int mtrl_ic_arrow_drop_up = 0x7f080281;

    public static final int mtrl_ic_cancel = 0x7f080282;

    public static final int mtrl_ic_check_mark = 0x7f080283;

    public static final int mtrl_ic_checkbox_checked = 0x7f080284;

    public static final int mtrl_ic_checkbox_unchecked = 0x7f080285;

    public static final int mtrl_ic_error = 0x7f080286;

    public static final int mtrl_ic_indeterminate = 0x7f080287;

    public static final int mtrl_navigation_bar_item_background = 0x7f080288;

    public static final int mtrl_popupmenu_background = 0x7f080289;

    public static final int mtrl_popupmenu_background_overlay = 0x7f08028a;

    public static final int mtrl_switch_thumb = 0x7f08028b;

    public static final int mtrl_switch_thumb_checked = 0x7f08028c;

    public static final int mtrl_switch_thumb_checked_pressed = 0x7f08028d;

    public static final int mtrl_switch_thumb_checked_unchecked = 0x7f08028e;

    public static final int mtrl_switch_thumb_pressed = 0x7f08028f;

    public static final int mtrl_switch_thumb_pressed_checked = 0x7f080290;

    public static final int mtrl_switch_thumb_pressed_unchecked = 0x7f080291;

    public static final int mtrl_switch_thumb_unchecked = 0x7f080292;

    public static final int mtrl_switch_thumb_unchecked_checked = 0x7f080293;

    public static final int mtrl_switch_thumb_unchecked_pressed = 0x7f080294;

    public static final int mtrl_switch_track = 0x7f080295;

    public static final int mtrl_switch_track_decoration = 0x7f080296;

    public static final int mtrl_tabs_default_indicator = 0x7f080297;

    public static final int navigation_empty_icon = 0x7f080298;

    /**
     * Eleven notification_ ids plus notify_panel_notification_icon_bg fill 0x7f08029a to
     * 0x7f0802a5, one apart each; navigation_empty_icon just before is 0x7f080298, so 0x7f080299
     * is skipped.
     */
    public static final int notification_action_background = 0x7f08029a;

    public static final int notification_bg = 0x7f08029b;

    public static final int notification_bg_low = 0x7f08029c;

    public static final int notification_bg_low_normal = 0x7f08029d;

    public static final int notification_bg_low_pressed = 0x7f08029e;

    public static final int notification_bg_normal = 0x7f08029f;

    public static final int notification_bg_normal_pressed = 0x7f0802a0;

    public static final int notification_icon_background = 0x7f0802a1;

    public static final int notification_template_icon_bg = 0x7f0802a2;

    public static final int notification_template_icon_low_bg = 0x7f0802a3;

    public static final int notification_tile_bg = 0x7f0802a4;

    public static final int notify_panel_notification_icon_bg = 0x7f0802a5;

    /**
     * From here to track the values are sparse: the span 0x7f0802ab to 0x7f0802d2 covers 40
     * numbers but only 18 names, for example play_2 at 0x7f0802b2 followed by progress_rotate at
     * 0x7f0802b7.
     */
    public static final int oval_white = 0x7f0802ab;

    public static final int pause_2 = 0x7f0802ae;

    public static final int photo_select = 0x7f0802af;

    public static final int placeholder_image = 0x7f0802b0;

    public static final int play_2 = 0x7f0802b2;

    public static final int progress_rotate = 0x7f0802b7;

    public static final int sample = 0x7f0802bd;

    public static final int sb_progress_drawable = 0x7f0802be;

    public static final int search_cursor = 0x7f0802c0;

    public static final int selector_shape_square = 0x7f0802c1;

    public static final int setting_lock = 0x7f0802c2;

    public static final int shape_square_ring = 0x7f0802c3;

    public static final int shape_square_ring_selected = 0x7f0802c4;

    public static final int test_level_drawable = 0x7f0802ce;

    public static final int thumb = 0x7f0802cf;

    public static final int tooltip_frame_dark = 0x7f0802d0;

    public static final int tooltip_frame_light = 0x7f0802d1;

    public static final int track = 0x7f0802d2;

    /**
     * Set to 0x7f0802d6 in the static block, one below uvv_back_btn; track before it is
     * 0x7f0802d2, so three values lie unnamed between them.
     */
    public static final int unlock_all;

    /**
     * Fourteen uvv_ ids run without gaps from uvv_back_btn at 0x7f0802d7 to uvv_volume_btn at
     * 0x7f0802e4, the highest value in the class.
     */
    public static final int uvv_back_btn = 0x7f0802d7;

    public static final int uvv_common_ic_loading_icon = 0x7f0802d8;

    public static final int uvv_itv_player_play = 0x7f0802d9;

    public static final int uvv_on_error = 0x7f0802da;

    public static final int uvv_play_vb_bg = 0x7f0802db;

    public static final int uvv_play_vb_bg_progress = 0x7f0802dc;

    public static final int uvv_player_player_btn = 0x7f0802dd;

    public static final int uvv_player_scale_btn = 0x7f0802de;

    public static final int uvv_progress_rotate = 0x7f0802df;

    public static final int uvv_seek_dot = 0x7f0802e0;

    public static final int uvv_star_play_progress_seek = 0x7f0802e1;

    public static final int uvv_star_zoom_in = 0x7f0802e2;

    public static final int uvv_stop_btn = 0x7f0802e3;

    public static final int uvv_volume_btn = 0x7f0802e4;

    static {
        // Runs once when the class is initialized, the first time code reads one of these 22
        // fields. Each blank final must be assigned exactly once here or compilation fails. Every
        // right-hand side is a literal, so the order of the assignments changes no result, and
        // each value slots into the ascending order of the declarations above.
        gradient_eight = 0x7f08011d;
        gradient_eleven = 0x7f08011e;
        gradient_five = 0x7f08011f;
        gradient_four = 0x7f080120;
        gradient_nine = 0x7f080121;
        gradient_one = 0x7f080122;
        gradient_seven = 0x7f080123;
        gradient_six = 0x7f080124;
        gradient_ten = 0x7f080125;
        gradient_three = 0x7f080126;
        gradient_twelwe = 0x7f080127;
        gradient_two = 0x7f080128;
        ic_app_lock_disable = 0x7f080130;
        ic_app_lock_enable = 0x7f080131;
        ic_baseline_close_24 = 0x7f080140;
        ic_baseline_done_24 = 0x7f080141;
        ic_icon_empty_page_intruders = 0x7f0801b4;
        ic_switch_off = 0x7f080230;
        ic_switch_on = 0x7f080231;
        linear_bg = 0x7f08025e;
        lock_all = 0x7f080260;
        unlock_all = 0x7f0802d6;
    }
}
