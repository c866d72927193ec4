package app.lock.di;

/**
 * Animation resource identifiers.
 */
public final class AnimResources {
    /**
     * The unique resource identifier for Fade In
     */
    public static final int abc_fade_in = 2130771968;
    /**
     * The unique resource identifier for Fade Out
     */
    public static final int abc_fade_out = 2130771969;
    /**
     * The unique resource identifier for Grow Fade In From Bottom
     */
    public static final int abc_grow_fade_in_from_bottom = 2130771970;
    /**
     * The unique resource identifier for Popup Enter
     */
    public static final int abc_popup_enter = 2130771971;
    /**
     * The unique resource identifier for Popup Exit
     */
    public static final int abc_popup_exit = 2130771972;
    /**
     * The unique resource identifier for Shrink Fade Out From Bottom
     */
    public static final int abc_shrink_fade_out_from_bottom = 2130771973;
    /**
     * The unique resource identifier for Slide In Bottom
     */
    public static final int abc_slide_in_bottom = 2130771974;
    /**
     * The unique resource identifier for Slide In Top
     */
    public static final int abc_slide_in_top = 2130771975;
    /**
     * The unique resource identifier for Slide Out Bottom
     */
    public static final int abc_slide_out_bottom = 2130771976;
    /**
     * The unique resource identifier for Slide Out Top
     */
    public static final int abc_slide_out_top = 2130771977;
    /**
     * The unique resource identifier for Tooltip Enter
     */
    public static final int abc_tooltip_enter = 2130771978;
    /**
     * The unique resource identifier for Tooltip Exit
     */
    public static final int abc_tooltip_exit = 2130771979;
    /**
     * The unique resource identifier for btn Checkbox To Checked Box Inner Merged Animation
     */
    public static final int btn_checkbox_to_checked_box_inner_merged_animation = 2130771989;
    /**
     * The unique resource identifier for btn Checkbox To Checked Box Outer Merged Animation
     */
    public static final int btn_checkbox_to_checked_box_outer_merged_animation = 2130771990;
    /**
     * The unique resource identifier for btn Checkbox To Checked Icon Null Animation
     */
    public static final int btn_checkbox_to_checked_icon_null_animation = 2130771991;
    /**
     * The unique resource identifier for btn Checkbox To Unchecked Box Inner Merged Animation
     */
    public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 2130771992;
    /**
     * The unique resource identifier for btn Checkbox To Unchecked Check Path Merged Animation
     */
    public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 2130771993;
    /**
     * The unique resource identifier for btn Checkbox To Unchecked Icon Null Animation
     */
    public static final int btn_checkbox_to_unchecked_icon_null_animation = 2130771994;
    /**
     * The unique resource identifier for btn Radio To Off Mtrl Dot Group Animation
     */
    public static final int btn_radio_to_off_mtrl_dot_group_animation = 2130771995;
    /**
     * The unique resource identifier for btn Radio To Off Mtrl Ring Outer Animation
     */
    public static final int btn_radio_to_off_mtrl_ring_outer_animation = 2130771996;
    /**
     * The unique resource identifier for btn Radio To Off Mtrl Ring Outer Path Animation
     */
    public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 2130771997;
    /**
     * The unique resource identifier for btn Radio To On Mtrl Dot Group Animation
     */
    public static final int btn_radio_to_on_mtrl_dot_group_animation = 2130771998;
    /**
     * The unique resource identifier for btn Radio To On Mtrl Ring Outer Animation
     */
    public static final int btn_radio_to_on_mtrl_ring_outer_animation = 2130771999;
    /**
     * The unique resource identifier for btn Radio To On Mtrl Ring Outer Path Animation
     */
    public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 2130772000;
    /**
     * The unique resource identifier for Cycle 3
     */
    public static final int cycle_3 = 2130772002;
    /**
     * The unique resource identifier for Design Bottom Sheet Slide In
     */
    public static final int design_bottom_sheet_slide_in = 2130772004;
    /**
     * The unique resource identifier for Design Bottom Sheet Slide Out
     */
    public static final int design_bottom_sheet_slide_out = 2130772005;
    /**
     * The unique resource identifier for design snackbar In
     */
    public static final int design_snackbar_in = 2130772006;
    /**
     * The unique resource identifier for design snackbar Out
     */
    public static final int design_snackbar_out = 2130772007;
    /**
     * The unique resource identifier for fragment fast out extra slow in
     */
    public static final int fragment_fast_out_extra_slow_in = 2130772010;
    /**
     * The unique resource identifier for linear Indeterminate Line1 Head Interpolator
     */
    public static final int linear_indeterminate_line1_head_interpolator = 2130772011;
    /**
     * The unique resource identifier for linear Indeterminate Line1 Tail Interpolator
     */
    public static final int linear_indeterminate_line1_tail_interpolator = 2130772012;
    /**
     * The unique resource identifier for linear Indeterminate Line2 Head Interpolator
     */
    public static final int linear_indeterminate_line2_head_interpolator = 2130772013;
    /**
     * The unique resource identifier for linear Indeterminate Line2 Tail Interpolator
     */
    public static final int linear_indeterminate_line2_tail_interpolator = 2130772014;
    /**
     * The unique resource identifier for mtrl Bottom Sheet Slide In
     */
    public static final int mtrl_bottom_sheet_slide_in = 2130772017;
    /**
     * The unique resource identifier for mtrl Bottom Sheet Slide Out
     */
    public static final int mtrl_bottom_sheet_slide_out = 2130772018;
    /**
     * The unique resource identifier for mtrl Card Lowers Interpolator
     */
    public static final int mtrl_card_lowers_interpolator = 2130772019;
    /**
     * The unique resource identifier for Shake
     */
    public static final int shake;

    static {
        // Set in a static block, so shake is not a compile-time constant. Other classes read it
        // when they run instead of copying the number into their own code, and it cannot be used
        // as a switch case label. The fields above are compile-time constants, so classes that use
        // them keep their own copies of the numbers. Those classes must be recompiled whenever a
        // value here changes, or they will keep the old one. Moving shake to a plain initializer
        // would make it inline the same way. Each value must stay distinct from all the others,
        // since the field comments call them unique identifiers.
        shake = 2130772022;
    }

}
