/*
 * Holds fixed int identifiers, one public static final field per name, with no methods or state.
 * The values rise strictly in declaration order, with gaps between many neighbours. They are
 * compile-time constants, so Java copies each value into every class that reads it, and changing
 * one requires recompiling those classes.
 */
package app.resources;

public final class ViewIds {
    /**
     * This run from action_bar to activity_chooser_view_content has consecutive values.
     */
    public static final int action_bar = 2131296331;

    public static final int action_bar_activity_content = 2131296332;

    public static final int action_bar_container = 2131296333;

    public static final int action_bar_root = 2131296334;

    public static final int action_bar_spinner = 2131296335;

    public static final int action_bar_subtitle = 2131296336;

    public static final int action_bar_title = 2131296337;

    public static final int action_container = 2131296338;

    public static final int action_context_bar = 2131296339;

    public static final int action_divider = 2131296340;

    public static final int action_image = 2131296341;

    public static final int action_menu_divider = 2131296342;

    public static final int action_menu_presenter = 2131296343;

    public static final int action_mode_bar = 2131296344;

    public static final int action_mode_bar_stub = 2131296345;

    public static final int action_mode_close_button = 2131296346;

    public static final int action_text = 2131296347;

    public static final int actions = 2131296348;

    public static final int activity_chooser_view_content = 2131296349;

    /**
     * From here the values skip ahead in uneven steps while still increasing.
     */
    public static final int add = 2131296364;

    public static final int alertTitle = 2131296372;

    public static final int async = 2131296391;

    public static final int auto = 2131296393;

    public static final int blocking = 2131296430;

    public static final int bottom = 2131296432;

    public static final int btn_cancel = 2131296466;

    public static final int buttonPanel = 2131296483;

    public static final int center = 2131296494;

    public static final int checkbox = 2131296503;

    public static final int chronometer = 2131296505;

    public static final int container = 2131296534;

    public static final int content = 2131296536;

    public static final int contentPanel = 2131296537;

    public static final int coordinator = 2131296541;

    public static final int custom = 2131296550;

    public static final int customPanel = 2131296551;

    public static final int decor_content_parent = 2131296564;

    public static final int default_activity_button = 2131296565;

    public static final int design_bottom_sheet = 2131296582;

    public static final int design_menu_item_action_area = 2131296583;

    public static final int design_menu_item_action_area_stub = 2131296584;

    public static final int design_menu_item_text = 2131296585;

    public static final int design_navigation_view = 2131296586;

    public static final int edit_query = 2131296625;

    public static final int end = 2131296628;

    public static final int expand_activities_button = 2131296670;

    public static final int expanded_menu = 2131296673;

    public static final int fill = 2131296685;

    public static final int filled = 2131296689;

    public static final int fixed = 2131296697;

    public static final int forever = 2131296712;

    public static final int ghost_view = 2131296729;

    public static final int group_divider = 2131296740;

    public static final int home = 2131296752;

    public static final int icon = 2131296759;

    public static final int icon_group = 2131296761;

    public static final int image = 2131296766;

    public static final int img_fingerprint = 2131296784;

    public static final int img_logo = 2131296787;

    public static final int info = 2131296795;

    public static final int italic = 2131296799;

    public static final int item_description = 2131296802;

    public static final int item_status = 2131296810;

    public static final int item_subtitle = 2131296811;

    public static final int item_title = 2131296812;

    public static final int item_touch_helper_previous_elevation = 2131296813;

    public static final int labeled = 2131296828;

    public static final int left = 2131296845;

    public static final int line1 = 2131296852;

    public static final int line3 = 2131296853;

    public static final int listMode = 2131296861;

    public static final int list_item = 2131296862;

    public static final int masked = 2131296893;

    public static final int message = 2131296916;

    public static final int mini = 2131296918;

    public static final int mtrl_child_content_container = 2131296942;

    public static final int mtrl_internal_children_alpha_tag = 2131296943;

    public static final int multiply = 2131296955;

    public static final int navigation_header_container = 2131296976;

    public static final int none = 2131296986;

    public static final int normal = 2131296987;

    public static final int notification_background = 2131296996;

    public static final int notification_main_column = 2131296997;

    public static final int notification_main_column_container = 2131296998;

    /**
     * The values move into a higher range here, continuing upward from 2131297038.
     */
    public static final int outline = 2131297038;

    public static final int parallax = 2131297046;

    public static final int parentPanel = 2131297048;

    public static final int parent_matrix = 2131297050;

    public static final int pin = 2131297059;

    public static final int progress_circular = 2131297076;

    public static final int progress_horizontal = 2131297077;

    public static final int radio = 2131297091;

    public static final int right = 2131297120;

    public static final int right_icon = 2131297122;

    public static final int right_side = 2131297123;

    public static final int save_non_transition_alpha = 2131297133;

    public static final int screen = 2131297139;

    public static final int scrollIndicatorDown = 2131297141;

    public static final int scrollIndicatorUp = 2131297142;

    public static final int scrollView = 2131297143;

    public static final int scrollable = 2131297144;

    public static final int search_badge = 2131297148;

    public static final int search_bar = 2131297149;

    public static final int search_button = 2131297150;

    public static final int search_close_btn = 2131297151;

    public static final int search_edit_frame = 2131297152;

    public static final int search_go_btn = 2131297153;

    public static final int search_mag_icon = 2131297154;

    public static final int search_plate = 2131297155;

    public static final int search_src_text = 2131297156;

    public static final int search_voice_btn = 2131297157;

    public static final int select_dialog_listview = 2131297160;

    public static final int selected = 2131297161;

    public static final int shortcut = 2131297181;

    public static final int snackbar_action = 2131297192;

    public static final int snackbar_text = 2131297193;

    public static final int spacer = 2131297204;

    public static final int split_action_bar = 2131297213;

    public static final int src_atop = 2131297220;

    public static final int src_in = 2131297221;

    public static final int src_over = 2131297222;

    public static final int start = 2131297224;

    public static final int stretch = 2131297236;

    public static final int submenuarrow = 2131297237;

    public static final int submit_area = 2131297238;

    public static final int tabMode = 2131297260;

    public static final int tag_transition_group = 2131297271;

    public static final int tag_unhandled_key_event_manager = 2131297272;

    public static final int tag_unhandled_key_listeners = 2131297273;

    public static final int text = 2131297276;

    public static final int text2 = 2131297278;

    public static final int textSpacerNoButtons = 2131297280;

    public static final int textSpacerNoTitle = 2131297281;

    public static final int textinput_counter = 2131297294;

    public static final int textinput_error = 2131297295;

    public static final int textinput_helper_text = 2131297296;

    public static final int time = 2131297303;

    public static final int title = 2131297304;

    public static final int titleDividerNoCustom = 2131297305;

    public static final int title_template = 2131297307;

    public static final int title_view = 2131297308;

    public static final int top = 2131297312;

    public static final int topPanel = 2131297313;

    public static final int touch_outside = 2131297315;

    public static final int transition_current_scene = 2131297318;

    public static final int transition_layout_save = 2131297319;

    public static final int transition_position = 2131297320;

    public static final int transition_scene_layoutid_cache = 2131297321;

    public static final int transition_transform = 2131297322;

    public static final int uniform = 2131297389;

    public static final int unlabeled = 2131297390;

    public static final int up = 2131297391;

    public static final int view_offset_helper = 2131297402;

    public static final int visible = 2131297410;

    public static final int wrap_content = 2131297429;
}
