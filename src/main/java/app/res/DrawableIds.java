/*
 * Collects named int constants for drawable resources, each sharing the upper half 0x7f08, with a
 * low 16-bit part that usually rises with the alphabetical field order. The range is sparse: it
 * starts at 0x0025, reaches 0x02d1 and has long unused stretches, so neither the field count nor a
 * field's position gives its value. As in the other resource constant classes, every field is a
 * compile-time constant inlined into callers. A changed number here takes effect in other classes
 * only after they are recompiled.
 */
package app.res;

/**
 * Drawable resource IDs.
 */
public final class DrawableIds {
  /**
   * The lowest value, 0x7f080025, is 2131230757 in decimal: 0x7f000000 is 2130706432, the 0x08 in
   * the second byte adds 524288, and the low part adds 37.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080025;

  public static final int abc_action_bar_item_background_material = 0x7f080026;

  public static final int abc_btn_borderless_material = 0x7f080027;

  public static final int abc_btn_check_material = 0x7f080028;

  public static final int abc_btn_check_material_anim = 0x7f080029;

  /**
   * From the first field onward the low part rises by exactly one per field, so this entry at
   * 0x002a sits five steps after 0x0025.
   */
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

  /**
   * Adding one to 0x003f on the field above carries into the next hex digit, so this value is
   * 0x0040.
   */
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
   * This field closes an unbroken run of 79 consecutive values from 0x0025 to 0x0073. The next
   * field jumps to 0x0079.
   */
  public static final int abc_vector_test = 0x7f080073;

  /**
   * avd_hide_password and avd_show_password take 0x0079 and 0x007a, after which the sequence skips
   * to 0x009a at the next field.
   */
  public static final int avd_hide_password = 0x7f080079;

  public static final int avd_show_password = 0x7f08007a;

  /**
   * Eight consecutive values, 0x009a through 0x00a1, cover the btn_checkbox and btn_radio fields.
   * Here 0x009f plus one carries to 0x00a0 at btn_radio_on_mtrl.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f08009a;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f08009b;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f08009c;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f08009d;

  public static final int btn_radio_off_mtrl = 0x7f08009e;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f08009f;

  public static final int btn_radio_on_mtrl = 0x7f0800a0;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0800a1;

  /**
   * design_fab_background at 0x00cd comes after a gap of 43 unused values above 0x00a1.
   */
  public static final int design_fab_background = 0x7f0800cd;

  /**
   * This field breaks the ascending order: its value 0x00d0 is higher than those of the two fields
   * that follow, 0x00ce and 0x00cf, so declaration order cannot be used to sort or binary-search
   * these values.
   */
  public static final int design_password_eye = 0x7f0800d0;

  /**
   * design_ic_visibility and the field after it take the two values that design_password_eye
   * passed over, 0x00ce and 0x00cf.
   */
  public static final int design_ic_visibility = 0x7f0800ce;

  public static final int design_ic_visibility_off = 0x7f0800cf;

  /**
   * design_snackbar_background resumes the ascending order at 0x00d1, one above
   * design_password_eye.
   */
  public static final int design_snackbar_background = 0x7f0800d1;

  /**
   * ic_clock_black_24dp at 0x0161 follows 0x00d1 with 143 unused values between them.
   * ic_keyboard_black_24dp at 0x01bb leaves another 89 unused values past it.
   */
  public static final int ic_clock_black_24dp = 0x7f080161;

  public static final int ic_keyboard_black_24dp = 0x7f0801bb;

  /**
   * The three ic_m3_chip fields take 0x01c6 to 0x01c8, and the four ic_mtrl fields below take
   * 0x01d2 to 0x01d5.
   */
  public static final int ic_m3_chip_check = 0x7f0801c6;

  public static final int ic_m3_chip_checked_circle = 0x7f0801c7;

  public static final int ic_m3_chip_close = 0x7f0801c8;

  public static final int ic_mtrl_checked_circle = 0x7f0801d2;

  public static final int ic_mtrl_chip_checked_black = 0x7f0801d3;

  public static final int ic_mtrl_chip_checked_circle = 0x7f0801d4;

  public static final int ic_mtrl_chip_close_circle = 0x7f0801d5;

  /**
   * The longest later run starts here at 0x0261, 139 values past 0x01d5. It climbs by one per
   * field to navigation_empty_icon at 0x0298, 56 values with no gaps.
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

  /**
   * Each mtrl_checkbox_button field from here on takes the next value in turn, ten in all, filling
   * 0x0274 through 0x027d.
   */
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

  /**
   * Ten mtrl_switch_thumb fields fill 0x028b through 0x0294, and mtrl_switch_track follows at
   * 0x0295.
   */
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
   * After navigation_empty_icon at 0x0298 the value 0x0299 is skipped. The twelve fields from here
   * to notify_panel_notification_icon_bg then run without gaps from 0x029a to 0x02a5.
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
   * test_level_drawable at 0x02ce leaves 40 unused values after 0x02a5.
   */
  public static final int test_level_drawable = 0x7f0802ce;

  /**
   * The two tooltip fields skip 0x02cf and end the class at 0x02d1, the highest value here, which
   * is 2131231441 in decimal.
   */
  public static final int tooltip_frame_dark = 0x7f0802d0;

  public static final int tooltip_frame_light = 0x7f0802d1;
}
