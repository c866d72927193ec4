/*
 * Collects named int constants for animation resources so that callers refer to a field instead of
 * writing a raw hexadecimal number. Every value shares the upper half 0x7f01 and differs only in
 * its low 16 bits, which rise along with the alphabetical field order. Each field is static final
 * and set from a literal, so Java treats it as a constant variable. Other classes therefore
 * compile the number in directly and must be rebuilt when a value here changes.
 */
package app.res;

/**
 * Animation resource IDs.
 */
public final class AnimationIds {
  /**
   * The smallest value here, 0x7f010000, is 2130771968 in decimal. Because the top byte 0x7f is
   * below 0x80, this value and every other one in the class stays a positive int.
   */
  public static final int abc_fade_in = 0x7f010000;

  public static final int abc_fade_out = 0x7f010001;

  public static final int abc_grow_fade_in_from_bottom = 0x7f010002;

  public static final int abc_popup_enter = 0x7f010003;

  public static final int abc_popup_exit = 0x7f010004;

  public static final int abc_shrink_fade_out_from_bottom = 0x7f010005;

  public static final int abc_slide_in_bottom = 0x7f010006;

  public static final int abc_slide_in_top = 0x7f010007;

  public static final int abc_slide_out_bottom = 0x7f010008;

  public static final int abc_slide_out_top = 0x7f010009;

  public static final int abc_tooltip_enter = 0x7f01000a;

  public static final int abc_tooltip_exit = 0x7f01000b;

  /**
   * The low part jumps from 0x000b on the field above to 0x0015 here, leaving nine values unused,
   * so a field's value cannot be found by counting fields.
   */
  public static final int btn_checkbox_to_checked_box_inner_merged_animation = 0x7f010015;

  public static final int btn_checkbox_to_checked_box_outer_merged_animation = 0x7f010016;

  public static final int btn_checkbox_to_checked_icon_null_animation = 0x7f010017;

  public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 0x7f010018;

  public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 0x7f010019;

  public static final int btn_checkbox_to_unchecked_icon_null_animation = 0x7f01001a;

  public static final int btn_radio_to_off_mtrl_dot_group_animation = 0x7f01001b;

  public static final int btn_radio_to_off_mtrl_ring_outer_animation = 0x7f01001c;

  public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 0x7f01001d;

  public static final int btn_radio_to_on_mtrl_dot_group_animation = 0x7f01001e;

  public static final int btn_radio_to_on_mtrl_ring_outer_animation = 0x7f01001f;

  public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 0x7f010020;

  public static final int design_bottom_sheet_slide_in = 0x7f010024;

  public static final int design_bottom_sheet_slide_out = 0x7f010025;

  public static final int design_snackbar_in = 0x7f010026;

  public static final int design_snackbar_out = 0x7f010027;

  /**
   * Another gap: 0x0028 and 0x0029 are skipped after design_snackbar_out at 0x0027.
   */
  public static final int fragment_fast_out_extra_slow_in = 0x7f01002a;

  public static final int linear_indeterminate_line1_head_interpolator = 0x7f01002b;

  public static final int linear_indeterminate_line1_tail_interpolator = 0x7f01002c;

  public static final int linear_indeterminate_line2_head_interpolator = 0x7f01002d;

  public static final int linear_indeterminate_line2_tail_interpolator = 0x7f01002e;

  public static final int mtrl_bottom_sheet_slide_in = 0x7f010031;

  public static final int mtrl_bottom_sheet_slide_out = 0x7f010032;

  public static final int mtrl_card_lowers_interpolator = 0x7f010033;
}
