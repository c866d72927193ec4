/*
 * Defines a fixed table of 1178 named int constants, with no methods, imports or instance state,
 * so that other code can refer to each number by name. The values start at 0x7f090000 and rise by
 * one for each declaration in the order written, ending at 0x7f090499, so no two are equal and all
 * are positive. Names appear in character-code order: capitals first, then underscore, then lower
 * case, with digits ahead of letters. As a result, numeric order matches name order. Each field is
 * a static final int set from a literal, so javac copies the value into every class that uses it,
 * and those classes see a changed value only after they are recompiled.
 */
package app.ids;

/**
 * The class is final, so no subclass can add to or shadow the table. No constructor is written, so
 * Java supplies a public no-argument one, but an instance holds no state, and code reads values
 * through the class, as in ViewIds.Wave. Every field is a compile-time constant, so reading one
 * does not trigger initialization of this class at run time.
 */
public final class ViewIds {
  /**
   * This is the base of the sequence: 0x7f090000 is 2131296256 in decimal. Each later field equals
   * this base plus its position in the listing, so ALT is at position 0 and position equals value
   * minus 0x7f090000. The top byte 0x7f is below 0x80, so the int sign bit stays clear and every
   * value is positive without a long literal.
   */
  public static final int ALT = 0x7f090000;

  /**
   * Names are ordered by character code, not by meaning. BOTTOM_END comes before BOTTOM_START
   * because at their first difference 'E' (69) is lower than 'S' (83). That is why the two sit at
   * 0x7f090001 and 0x7f090002 rather than in start-then-end order.
   */
  public static final int BOTTOM_END = 0x7f090001;

  public static final int BOTTOM_START = 0x7f090002;

  /**
   * Capital letters sort ahead of lower-case ones, so CTRL (0x7f090003) precedes ChasingDots
   * (0x7f090004): at the second character 'T' is 84 and 'h' is 104. The same rule keeps every name
   * that starts with a capital, down to Wave, in one block ahead of all lower-case names.
   */
  public static final int CTRL = 0x7f090003;

  public static final int ChasingDots = 0x7f090004;

  /**
   * These names are case-sensitive, as all Java names are. Circle here is 0x7f090005 (2131296261),
   * while circle further down is 0x7f0900fa (2131296506). A reference that swaps the case of one
   * letter still compiles but yields a value 245 away, so copy names exactly.
   */
  public static final int Circle = 0x7f090005;

  public static final int CubeGrid = 0x7f090006;

  public static final int DoubleBounce = 0x7f090007;

  public static final int FUNCTION = 0x7f090008;

  public static final int FadingCircle = 0x7f090009;

  public static final int FoldingCube = 0x7f09000a;

  /**
   * LLMain (0x7f09000b) comes ahead of LL_MainPass (0x7f09000c) because the third characters
   * compare as 'M' (77) against '_' (95). An underscore ranks after every capital but before every
   * lower-case letter, and that rule decides placement throughout the table.
   */
  public static final int LLMain = 0x7f09000b;

  public static final int LL_MainPass = 0x7f09000c;

  public static final int META = 0x7f09000d;

  /**
   * MMyy lands between META and MultiplePulse because its second letter 'M' falls between 'E' and
   * 'u'. It is a separate constant from ddMMyyyy at 0x7f090130, and the two values are 0x122 (290)
   * apart, so neither can be derived from the other.
   */
  public static final int MMyy = 0x7f09000e;

  public static final int MultiplePulse = 0x7f09000f;

  public static final int MultiplePulseRing = 0x7f090010;

  public static final int NO_DEBUG = 0x7f090011;

  /**
   * PassTextString (0x7f090012) precedes the Passtxt names because at the fifth character 'T' (84)
   * is lower than 't' (116). A capital inside a name moves it ahead of a lower-case spelling of
   * the same word.
   */
  public static final int PassTextString = 0x7f090012;

  /**
   * Passtxt1 to Passtxt4 take 0x13 to 0x16 in the low half. Within this run, the name ending in
   * digit n has value 0x7f090012 + n; for example, Passtxt3 = 0x12 + 3 = 0x15. This holds only
   * because all four suffixes are single digits.
   */
  public static final int Passtxt1 = 0x7f090013;

  public static final int Passtxt2 = 0x7f090014;

  public static final int Passtxt3 = 0x7f090015;

  public static final int Passtxt4 = 0x7f090016;

  public static final int Pulse = 0x7f090017;

  public static final int PulseRing = 0x7f090018;

  public static final int RotatingCircle = 0x7f090019;

  public static final int RotatingPlane = 0x7f09001a;

  /**
   * SHIFT through SYM fill 0x7f09001b to 0x7f09001f. SHIFT precedes the SHOW_ names because 'I' is
   * below 'O'. SHOW_ALL, SHOW_PATH and SHOW_PROGRESS then follow 'A' before 'P', and 'A' before
   * 'R' at the next difference. Order inside a shared prefix comes from the first differing
   * character alone.
   */
  public static final int SHIFT = 0x7f09001b;

  public static final int SHOW_ALL = 0x7f09001c;

  public static final int SHOW_PATH = 0x7f09001d;

  public static final int SHOW_PROGRESS = 0x7f09001e;

  public static final int SYM = 0x7f09001f;

  public static final int TOP_END = 0x7f090020;

  public static final int TOP_START = 0x7f090021;

  public static final int ThreeBounce = 0x7f090022;

  public static final int WanderingCubes = 0x7f090023;

  /**
   * Wave is the last capitalized name, at 0x7f090024 (position 36), so the uppercase block holds
   * 37 constants at positions 0 through 36. accelerate starts the lower-case block at position 37
   * (0x25).
   */
  public static final int Wave = 0x7f090024;

  public static final int accelerate = 0x7f090025;

  public static final int accessibility_action_clickable_span = 0x7f090026;

  /**
   * The thirty-two accessibility_custom_action_ constants run from 0x7f090027 to 0x7f090046 in
   * text order of their suffixes, not numeric order. The sequence is _0, _1, _10 to _19, then _2,
   * _20 to _29, then _3, _30, _31, and finally _4 to _9. Code that needs the entry for a number n
   * must name it, because adding n to this value lands on a different field.
   */
  public static final int accessibility_custom_action_0 = 0x7f090027;

  public static final int accessibility_custom_action_1 = 0x7f090028;

  /**
   * _10 takes 0x7f090029, the slot that plain arithmetic from _0 would give to _2. The string "10"
   * compares below "2" because its first character '1' (49) is below '2' (50).
   */
  public static final int accessibility_custom_action_10 = 0x7f090029;

  public static final int accessibility_custom_action_11 = 0x7f09002a;

  public static final int accessibility_custom_action_12 = 0x7f09002b;

  public static final int accessibility_custom_action_13 = 0x7f09002c;

  public static final int accessibility_custom_action_14 = 0x7f09002d;

  public static final int accessibility_custom_action_15 = 0x7f09002e;

  public static final int accessibility_custom_action_16 = 0x7f09002f;

  public static final int accessibility_custom_action_17 = 0x7f090030;

  public static final int accessibility_custom_action_18 = 0x7f090031;

  public static final int accessibility_custom_action_19 = 0x7f090032;

  /**
   * _2 is 0x7f090033, which is _0 + 12, not _0 + 2. The ten entries _10 to _19 sit between them,
   * and _20 to _29 follow at 0x34 to 0x3d.
   */
  public static final int accessibility_custom_action_2 = 0x7f090033;

  public static final int accessibility_custom_action_20 = 0x7f090034;

  public static final int accessibility_custom_action_21 = 0x7f090035;

  public static final int accessibility_custom_action_22 = 0x7f090036;

  public static final int accessibility_custom_action_23 = 0x7f090037;

  public static final int accessibility_custom_action_24 = 0x7f090038;

  public static final int accessibility_custom_action_25 = 0x7f090039;

  public static final int accessibility_custom_action_26 = 0x7f09003a;

  public static final int accessibility_custom_action_27 = 0x7f09003b;

  public static final int accessibility_custom_action_28 = 0x7f09003c;

  public static final int accessibility_custom_action_29 = 0x7f09003d;

  /**
   * _3 comes at 0x7f09003e, right after _29 at 0x7f09003d. It is followed by _30 and _31 before
   * _4, because the listing has suffixes only up to 31, so the two-digit group starting with 3
   * holds just two entries.
   */
  public static final int accessibility_custom_action_3 = 0x7f09003e;

  public static final int accessibility_custom_action_30 = 0x7f09003f;

  public static final int accessibility_custom_action_31 = 0x7f090040;

  public static final int accessibility_custom_action_4 = 0x7f090041;

  public static final int accessibility_custom_action_5 = 0x7f090042;

  public static final int accessibility_custom_action_6 = 0x7f090043;

  public static final int accessibility_custom_action_7 = 0x7f090044;

  public static final int accessibility_custom_action_8 = 0x7f090045;

  /**
   * _9 closes the run at 0x7f090046. From _0 at 0x27, that spans 0x46 − 0x27 + 1 = 32 values, one
   * for each suffix 0 to 31.
   */
  public static final int accessibility_custom_action_9 = 0x7f090046;

  /**
   * action0 (0x7f090047) precedes actionDown because digits (48 to 57) sort below every letter.
   * The four names that continue straight from "action" fill 0x47 to 0x4a before any action_ name.
   */
  public static final int action0 = 0x7f090047;

  public static final int actionDown = 0x7f090048;

  public static final int actionDownUp = 0x7f090049;

  public static final int actionUp = 0x7f09004a;

  /**
   * action_bar starts the underscore group at 0x7f09004b, after actionUp at 0x4a, because '_' (95)
   * ranks above 'U' (85). The action_ names run to action_text at 0x5b, and actions follows at
   * 0x5c because '_' ranks below 's'.
   */
  public static final int action_bar = 0x7f09004b;

  public static final int action_bar_activity_content = 0x7f09004c;

  public static final int action_bar_container = 0x7f09004d;

  public static final int action_bar_root = 0x7f09004e;

  public static final int action_bar_spinner = 0x7f09004f;

  public static final int action_bar_subtitle = 0x7f090050;

  public static final int action_bar_title = 0x7f090051;

  public static final int action_container = 0x7f090052;

  public static final int action_context_bar = 0x7f090053;

  public static final int action_divider = 0x7f090054;

  public static final int action_image = 0x7f090055;

  public static final int action_menu_divider = 0x7f090056;

  public static final int action_menu_presenter = 0x7f090057;

  public static final int action_mode_bar = 0x7f090058;

  public static final int action_mode_bar_stub = 0x7f090059;

  public static final int action_mode_close_button = 0x7f09005a;

  public static final int action_text = 0x7f09005b;

  public static final int actions = 0x7f09005c;

  public static final int activity_chooser_view_content = 0x7f09005d;

  public static final int activity_main = 0x7f09005e;

  /**
   * adContainer (0x5f) and adLayout (0x60) come before the ad_ block that starts at ad_advertiser
   * (0x61), because capitals rank below '_'. That block ends with ad_store at 0x6b, and add
   * follows at 0x6c because '_' (95) is below 'd' (100).
   */
  public static final int adContainer = 0x7f09005f;

  public static final int adLayout = 0x7f090060;

  public static final int ad_advertiser = 0x7f090061;

  public static final int ad_app_icon = 0x7f090062;

  public static final int ad_body = 0x7f090063;

  public static final int ad_call_to_action = 0x7f090064;

  public static final int ad_choices_container = 0x7f090065;

  public static final int ad_headline = 0x7f090066;

  public static final int ad_image = 0x7f090067;

  public static final int ad_media = 0x7f090068;

  public static final int ad_price = 0x7f090069;

  public static final int ad_stars = 0x7f09006a;

  public static final int ad_store = 0x7f09006b;

  public static final int add = 0x7f09006c;

  public static final int added = 0x7f09006d;

  /**
   * added_asc_button, added_constr and added_desc_button take 0x6e, 0x6f and 0x70, in 'a', 'c',
   * 'd' order. The same three-part pattern repeats for created (0x122 to 0x124), file_size (0x1a9
   * to 0x1ab) and name (0x2be to 0x2c0). In each of these sets, the desc value is the asc value
   * plus 2.
   */
  public static final int added_asc_button = 0x7f09006e;

  public static final int added_constr = 0x7f09006f;

  public static final int added_desc_button = 0x7f090070;

  public static final int adjust_height = 0x7f090071;

  public static final int adjust_width = 0x7f090072;

  public static final int ads_constr = 0x7f090073;

  public static final int alertTitle = 0x7f090074;

  public static final int alignBounds = 0x7f090075;

  public static final int alignMargins = 0x7f090076;

  public static final int aligned = 0x7f090077;

  public static final int all = 0x7f090078;

  public static final int allStates = 0x7f090079;

  public static final int always = 0x7f09007a;

  public static final int androidx_window_activity_scope = 0x7f09007b;

  public static final int animateToEnd = 0x7f09007c;

  public static final int animateToStart = 0x7f09007d;

  public static final int antiClockwise = 0x7f09007e;

  public static final int anticipate = 0x7f09007f;

  public static final int app_icon = 0x7f090080;

  public static final int app_name = 0x7f090081;

  public static final int applyLicense = 0x7f090082;

  public static final int applyLicense_title = 0x7f090083;

  /**
   * apppname sits at 0x7f090084. At the fourth character, '_' (95), 'l' (108) and 'p' (112) put
   * app_icon and app_name first, then the applyLicense pair, then this name. app_name at 0x81 is a
   * different constant, so a reference must use this exact spelling to get 0x84.
   */
  public static final int apppname = 0x7f090084;

  public static final int arc = 0x7f090085;

  public static final int asConfigured = 0x7f090086;

  public static final int async = 0x7f090087;

  public static final int audio_constr = 0x7f090088;

  public static final int auto = 0x7f090089;

  public static final int autoComplete = 0x7f09008a;

  public static final int autoCompleteToEnd = 0x7f09008b;

  public static final int autoCompleteToStart = 0x7f09008c;

  public static final int avatarLock = 0x7f09008d;

  /**
   * The twenty-one b constants order as text, not as numbers. b1 is 0x7f09008e, b10 to b19 take
   * 0x8f to 0x98, b2 is 0x99, b20 and b21 are 0x9a and 0x9b, and b3 to b9 finish at 0xa2. Mapping
   * a number to its value therefore needs each name written out, not b1 plus an offset.
   */
  public static final int b1 = 0x7f09008e;

  public static final int b10 = 0x7f09008f;

  public static final int b11 = 0x7f090090;

  public static final int b12 = 0x7f090091;

  public static final int b13 = 0x7f090092;

  public static final int b14 = 0x7f090093;

  public static final int b15 = 0x7f090094;

  public static final int b16 = 0x7f090095;

  public static final int b17 = 0x7f090096;

  public static final int b18 = 0x7f090097;

  public static final int b19 = 0x7f090098;

  /**
   * b2 is b1 + 11 (0x99 − 0x8e) because the ten names b10 to b19 sort between them. After the
   * shared "b1", the name that ends first compares lower, so b1 comes first and every longer
   * b1-prefixed name follows it.
   */
  public static final int b2 = 0x7f090099;

  public static final int b20 = 0x7f09009a;

  public static final int b21 = 0x7f09009b;

  /**
   * b3 follows b21 at 0x9c. From here b3 to b9 are consecutive, so within this tail the name bn
   * has value b3 + (n − 3); for example, b9 = 0x9c + 6 = 0xa2.
   */
  public static final int b3 = 0x7f09009c;

  public static final int b4 = 0x7f09009d;

  public static final int b5 = 0x7f09009e;

  public static final int b6 = 0x7f09009f;

  public static final int b7 = 0x7f0900a0;

  public static final int b8 = 0x7f0900a1;

  public static final int b9 = 0x7f0900a2;

  public static final int back_and_forth = 0x7f0900a3;

  public static final int back_arrow = 0x7f0900a4;

  /**
   * back_btn (0x7f0900a5), back_button (0x7f0900a6) and btn_back (0x7f0900cf) are three unrelated
   * values. The last two are 41 apart, so an int equal to one of them never equals another.
   */
  public static final int back_btn = 0x7f0900a5;

  public static final int back_button = 0x7f0900a6;

  public static final int background = 0x7f0900a7;

  public static final int banner_container = 0x7f0900a8;

  public static final int barrier = 0x7f0900a9;

  public static final int baseline = 0x7f0900aa;

  public static final int beginOnFirstDraw = 0x7f0900ab;

  public static final int beginning = 0x7f0900ac;

  public static final int bestChoice = 0x7f0900ad;

  public static final int blocking = 0x7f0900ae;

  public static final int bookmark = 0x7f0900af;

  public static final int bottom = 0x7f0900b0;

  public static final int bottom_hide_constr = 0x7f0900b1;

  public static final int bottom_linear = 0x7f0900b2;

  /**
   * bottom_sheet (0xb3) opens a run of nine longer bottom_sheet_ names, up to bottom_sheet_trash
   * at 0xbc. bottomsheet, without the underscore, lands at 0xbe because '_' ranks below 's', with
   * bottom_to_top at 0xbd between them. design_bottom_sheet at 0x146 is yet another value.
   */
  public static final int bottom_sheet = 0x7f0900b3;

  public static final int bottom_sheet_contacts_notes = 0x7f0900b4;

  public static final int bottom_sheet_contacts_notes_browser = 0x7f0900b5;

  public static final int bottom_sheet_file = 0x7f0900b6;

  public static final int bottom_sheet_files = 0x7f0900b7;

  public static final int bottom_sheet_folder = 0x7f0900b8;

  public static final int bottom_sheet_folders = 0x7f0900b9;

  public static final int bottom_sheet_int = 0x7f0900ba;

  public static final int bottom_sheet_intruder = 0x7f0900bb;

  public static final int bottom_sheet_trash = 0x7f0900bc;

  public static final int bottom_to_top = 0x7f0900bd;

  public static final int bottomsheet = 0x7f0900be;

  public static final int bounce = 0x7f0900bf;

  public static final int bounceBoth = 0x7f0900c0;

  public static final int bounceEnd = 0x7f0900c1;

  public static final int bounceStart = 0x7f0900c2;

  public static final int browser_actions_header_text = 0x7f0900c3;

  public static final int browser_actions_menu_item_icon = 0x7f0900c4;

  public static final int browser_actions_menu_item_text = 0x7f0900c5;

  public static final int browser_actions_menu_items = 0x7f0900c6;

  public static final int browser_actions_menu_view = 0x7f0900c7;

  public static final int browser_bookmark_constr = 0x7f0900c8;

  public static final int browser_bookmark_linear = 0x7f0900c9;

  public static final int browser_bookmark_title = 0x7f0900ca;

  public static final int browser_bookmark_url = 0x7f0900cb;

  public static final int browser_constr = 0x7f0900cc;

  /**
   * btnIntruder (0xcd) precedes btn_applyLicenseToServer (0xce) because 'I' is lower than '_'. The
   * btn_ names then run in suffix order to btn_yes at 0xde.
   */
  public static final int btnIntruder = 0x7f0900cd;

  public static final int btn_applyLicenseToServer = 0x7f0900ce;

  public static final int btn_back = 0x7f0900cf;

  public static final int btn_buy_lifetime = 0x7f0900d0;

  public static final int btn_buy_sub = 0x7f0900d1;

  public static final int btn_cancel = 0x7f0900d2;

  public static final int btn_hide = 0x7f0900d3;

  public static final int btn_lock = 0x7f0900d4;

  public static final int btn_mute = 0x7f0900d5;

  public static final int btn_next = 0x7f0900d6;

  public static final int btn_no = 0x7f0900d7;

  public static final int btn_ok = 0x7f0900d8;

  public static final int btn_prev = 0x7f0900d9;

  public static final int btn_share = 0x7f0900da;

  public static final int btn_submit = 0x7f0900db;

  public static final int btn_unLock = 0x7f0900dc;

  public static final int btn_unMute = 0x7f0900dd;

  public static final int btn_yes = 0x7f0900de;

  public static final int button = 0x7f0900df;

  /**
   * buttonCancel (0xe0), btn_cancel (0xd2), cancel_button (0xea) and cancel_dialog_btn (0xeb) are
   * four distinct values. An int that equals one of them equals none of the others, so each test
   * must name the exact constant it means.
   */
  public static final int buttonCancel = 0x7f0900e0;

  public static final int buttonImage = 0x7f0900e1;

  public static final int buttonNext = 0x7f0900e2;

  public static final int buttonPanel = 0x7f0900e3;

  public static final int buttonPermit = 0x7f0900e4;

  public static final int cache_measures = 0x7f0900e5;

  public static final int calculator_constr = 0x7f0900e6;

  public static final int callMeasure = 0x7f0900e7;

  public static final int calligraphy_tag_id = 0x7f0900e8;

  public static final int cancel_action = 0x7f0900e9;

  public static final int cancel_button = 0x7f0900ea;

  public static final int cancel_dialog_btn = 0x7f0900eb;

  public static final int cardViewOverlay = 0x7f0900ec;

  public static final int carryVelocity = 0x7f0900ed;

  public static final int center = 0x7f0900ee;

  public static final int centerCrop = 0x7f0900ef;

  public static final int centerInside = 0x7f0900f0;

  public static final int center_horizontal = 0x7f0900f1;

  public static final int center_play_btn = 0x7f0900f2;

  public static final int center_vertical = 0x7f0900f3;

  public static final int chain = 0x7f0900f4;

  public static final int chain2 = 0x7f0900f5;

  public static final int chains = 0x7f0900f6;

  public static final int checkbox = 0x7f0900f7;

  public static final int checked = 0x7f0900f8;

  public static final int chronometer = 0x7f0900f9;

  /**
   * Lower-case circle is 0x7f0900fa (position 250), and circle_center follows at 0xfb on the rule
   * that a name sorts right before longer names that begin with it. Compare Circle at 0x7f090005,
   * position 5.
   */
  public static final int circle = 0x7f0900fa;

  public static final int circle_center = 0x7f0900fb;

  public static final int clOption = 0x7f0900fc;

  public static final int clText = 0x7f0900fd;

  public static final int cl_onBoarding = 0x7f0900fe;

  public static final int clamp = 0x7f0900ff;

  public static final int clear_btn = 0x7f090100;

  public static final int clear_text = 0x7f090101;

  public static final int clip_horizontal = 0x7f090102;

  public static final int clip_vertical = 0x7f090103;

  public static final int clockwise = 0x7f090104;

  public static final int close = 0x7f090105;

  public static final int closest = 0x7f090106;

  public static final int collapseActionView = 0x7f090107;

  public static final int color = 0x7f090108;

  public static final int compress = 0x7f090109;

  public static final int conf_pw = 0x7f09010a;

  public static final int confirm_button = 0x7f09010b;

  /**
   * const_e and const_pi are adjacent (0x10c and 0x10d) only because 'e' sorts before 'p'.
   * Neighbouring values reflect name order alone, not any link between the two constants.
   */
  public static final int const_e = 0x7f09010c;

  public static final int const_pi = 0x7f09010d;

  public static final int constraint = 0x7f09010e;

  public static final int constraintLayout = 0x7f09010f;

  public static final int contact_constr = 0x7f090110;

  public static final int contact_linear = 0x7f090111;

  public static final int contact_number = 0x7f090112;

  public static final int contact_phone = 0x7f090113;

  public static final int contact_sms = 0x7f090114;

  public static final int contact_title = 0x7f090115;

  public static final int container = 0x7f090116;

  public static final int containerBackgrounds = 0x7f090117;

  public static final int content = 0x7f090118;

  public static final int contentPanel = 0x7f090119;

  public static final int contiguous = 0x7f09011a;

  public static final int continuousVelocity = 0x7f09011b;

  public static final int control_layout = 0x7f09011c;

  public static final int coordinator = 0x7f09011d;

  /**
   * cos (0x11e) and fun_cos (0x1d4) are different constants, 182 apart. sin (0x3a1) and fun_sin
   * (0x1d7) likewise differ, so pick by the exact name.
   */
  public static final int cos = 0x7f09011e;

  public static final int counterclockwise = 0x7f09011f;

  public static final int cradle = 0x7f090120;

  public static final int created = 0x7f090121;

  public static final int created_asc_button = 0x7f090122;

  public static final int created_constr = 0x7f090123;

  public static final int created_desc_button = 0x7f090124;

  public static final int currentState = 0x7f090125;

  public static final int custom = 0x7f090126;

  public static final int customPanel = 0x7f090127;

  public static final int custom_splash = 0x7f090128;

  public static final int cut = 0x7f090129;

  public static final int cvAction = 0x7f09012a;

  public static final int cvImage = 0x7f09012b;

  public static final int dark = 0x7f09012c;

  public static final int dataBinding = 0x7f09012d;

  public static final int date_picker_actions = 0x7f09012e;

  public static final int day_of_img = 0x7f09012f;

  public static final int ddMMyyyy = 0x7f090130;

  public static final int dec_point = 0x7f090131;

  public static final int decelerate = 0x7f090132;

  public static final int decelerateAndComplete = 0x7f090133;

  public static final int decor_content_parent = 0x7f090134;

  public static final int default_activity_button = 0x7f090135;

  public static final int delete = 0x7f090136;

  public static final int deleteSearch = 0x7f090137;

  /**
   * In the delete set, delete_btn sits between delete_asc_button (0x138) and delete_constr (0x13a)
   * because 'b' is below 'c'. That pushes delete_desc_button to 0x13b, so here desc is asc plus 3,
   * not plus 2 as in the added or created sets.
   */
  public static final int delete_asc_button = 0x7f090138;

  public static final int delete_btn = 0x7f090139;

  public static final int delete_constr = 0x7f09013a;

  public static final int delete_desc_button = 0x7f09013b;

  public static final int delete_files = 0x7f09013c;

  public static final int delete_files_img = 0x7f09013d;

  public static final int delete_files_tv = 0x7f09013e;

  public static final int delete_folder = 0x7f09013f;

  public static final int delete_folder_img = 0x7f090140;

  public static final int delete_img = 0x7f090141;

  public static final int delete_tv = 0x7f090142;

  public static final int deltaRelative = 0x7f090143;

  public static final int demo_player_view = 0x7f090144;

  public static final int dependency_ordering = 0x7f090145;

  public static final int design_bottom_sheet = 0x7f090146;

  public static final int design_menu_item_action_area = 0x7f090147;

  public static final int design_menu_item_action_area_stub = 0x7f090148;

  public static final int design_menu_item_text = 0x7f090149;

  public static final int design_navigation_view = 0x7f09014a;

  public static final int details_label = 0x7f09014b;

  public static final int dialog = 0x7f09014c;

  public static final int dialog_button = 0x7f09014d;

  public static final int dialog_img = 0x7f09014e;

  public static final int dialog_premium = 0x7f09014f;

  public static final int dialog_premium_img = 0x7f090150;

  public static final int dialog_premium_text = 0x7f090151;

  public static final int dialog_rating_rating_bar = 0x7f090152;

  public static final int dialog_welcome_text = 0x7f090153;

  public static final int dimensions = 0x7f090154;

  public static final int direct = 0x7f090155;

  public static final int directorySelectionList = 0x7f090156;

  public static final int disableHome = 0x7f090157;

  public static final int disableIntraAutoTransition = 0x7f090158;

  public static final int disablePostScroll = 0x7f090159;

  public static final int disableScroll = 0x7f09015a;

  public static final int disjoint = 0x7f09015b;

  public static final int display = 0x7f09015c;

  public static final int display_calc = 0x7f09015d;

  public static final int dot = 0x7f09015e;

  public static final int dragAnticlockwise = 0x7f09015f;

  public static final int dragClockwise = 0x7f090160;

  public static final int dragDown = 0x7f090161;

  public static final int dragEnd = 0x7f090162;

  public static final int dragLeft = 0x7f090163;

  public static final int dragRight = 0x7f090164;

  public static final int dragStart = 0x7f090165;

  public static final int dragUp = 0x7f090166;

  public static final int drawer_layout = 0x7f090167;

  public static final int drop = 0x7f090168;

  public static final int dropdown = 0x7f090169;

  public static final int dropdown_menu = 0x7f09016a;

  public static final int duration = 0x7f09016b;

  public static final int easeIn = 0x7f09016c;

  public static final int easeInOut = 0x7f09016d;

  public static final int easeOut = 0x7f09016e;

  public static final int east = 0x7f09016f;

  public static final int editSearch = 0x7f090170;

  public static final int edit_query = 0x7f090171;

  public static final int elastic = 0x7f090172;

  public static final int embed = 0x7f090173;

  public static final int end = 0x7f090174;

  public static final int endToStart = 0x7f090175;

  public static final int end_padder = 0x7f090176;

  public static final int enterAlways = 0x7f090177;

  public static final int enterAlwaysCollapsed = 0x7f090178;

  public static final int eq_btn = 0x7f090179;

  public static final int error_layout = 0x7f09017a;

  public static final int error_text = 0x7f09017b;

  public static final int etGoogle = 0x7f09017c;

  public static final int etUrl = 0x7f09017d;

  public static final int et_answer = 0x7f09017e;

  public static final int et_content = 0x7f09017f;

  public static final int et_file_name = 0x7f090180;

  public static final int et_file_name2 = 0x7f090181;

  public static final int et_folder_name = 0x7f090182;

  public static final int et_title = 0x7f090183;

  public static final int exitUntilCollapsed = 0x7f090184;

  public static final int exit_fullscreen = 0x7f090185;

  /**
   * The exo_ names form one unbroken run of 24 values, 0x7f090186 to 0x7f09019d, because no other
   * name sorts between them. A member's place in the run is its value minus 0x7f090186; for
   * example, exo_play at 0x192 is at offset 12, the thirteenth.
   */
  public static final int exo_ad_overlay = 0x7f090186;

  public static final int exo_artwork = 0x7f090187;

  public static final int exo_buffering = 0x7f090188;

  public static final int exo_content_frame = 0x7f090189;

  public static final int exo_controller = 0x7f09018a;

  public static final int exo_controller_placeholder = 0x7f09018b;

  public static final int exo_duration = 0x7f09018c;

  public static final int exo_error_message = 0x7f09018d;

  public static final int exo_ffwd = 0x7f09018e;

  public static final int exo_next = 0x7f09018f;

  public static final int exo_overlay = 0x7f090190;

  public static final int exo_pause = 0x7f090191;

  public static final int exo_play = 0x7f090192;

  public static final int exo_position = 0x7f090193;

  public static final int exo_prev = 0x7f090194;

  public static final int exo_progress = 0x7f090195;

  public static final int exo_progress_placeholder = 0x7f090196;

  public static final int exo_repeat_toggle = 0x7f090197;

  public static final int exo_rew = 0x7f090198;

  public static final int exo_shuffle = 0x7f090199;

  public static final int exo_shutter = 0x7f09019a;

  public static final int exo_subtitles = 0x7f09019b;

  public static final int exo_track_selection_view = 0x7f09019c;

  public static final int exo_vr = 0x7f09019d;

  public static final int expand_activities_button = 0x7f09019e;

  public static final int expand_collapse = 0x7f09019f;

  public static final int expandable_text = 0x7f0901a0;

  public static final int expanded_menu = 0x7f0901a1;

  /**
   * fab_add (0x1a2) comes before fab_add_contacts_note (0x1a3) because when one name is a prefix
   * of another, the shorter sorts first.
   */
  public static final int fab_add = 0x7f0901a2;

  public static final int fab_add_contacts_note = 0x7f0901a3;

  public static final int fade = 0x7f0901a4;

  public static final int fileSelectionContainer = 0x7f0901a5;

  public static final int file_constr = 0x7f0901a6;

  public static final int file_hide_layout_item = 0x7f0901a7;

  public static final int file_size = 0x7f0901a8;

  public static final int file_size_asc_button = 0x7f0901a9;

  public static final int file_size_constr = 0x7f0901aa;

  public static final int file_size_desc_button = 0x7f0901ab;

  public static final int file_title_constr = 0x7f0901ac;

  /**
   * fill, fillWithAnimation, fill_horizontal, fill_vertical and filled take 0x1ad to 0x1b1. The
   * bare prefix comes first, then, at the fifth character, 'W' (87), then '_' (95), then 'e'
   * (101).
   */
  public static final int fill = 0x7f0901ad;

  public static final int fillWithAnimation = 0x7f0901ae;

  public static final int fill_horizontal = 0x7f0901af;

  public static final int fill_vertical = 0x7f0901b0;

  public static final int filled = 0x7f0901b1;

  public static final int fit = 0x7f0901b2;

  public static final int fitBottomStart = 0x7f0901b3;

  public static final int fitCenter = 0x7f0901b4;

  public static final int fitEnd = 0x7f0901b5;

  public static final int fitStart = 0x7f0901b6;

  public static final int fitToContents = 0x7f0901b7;

  public static final int fitXY = 0x7f0901b8;

  public static final int fixed = 0x7f0901b9;

  public static final int fixed_height = 0x7f0901ba;

  public static final int fixed_width = 0x7f0901bb;

  public static final int fl_adplaceholder = 0x7f0901bc;

  public static final int flip = 0x7f0901bd;

  public static final int floating = 0x7f0901be;

  public static final int focusCrop = 0x7f0901bf;

  public static final int folderImg = 0x7f0901c0;

  public static final int folderImgFile = 0x7f0901c1;

  public static final int folderName = 0x7f0901c2;

  public static final int folder_img = 0x7f0901c3;

  public static final int folder_name = 0x7f0901c4;

  public static final int folder_name_text = 0x7f0901c5;

  public static final int folder_quantity = 0x7f0901c6;

  public static final int folders_rv = 0x7f0901c7;

  public static final int forever = 0x7f0901c8;

  public static final int formula = 0x7f0901c9;

  public static final int forward_arrow = 0x7f0901ca;

  public static final int fragment_container_view = 0x7f0901cb;

  public static final int fragment_container_view_tag = 0x7f0901cc;

  public static final int fragment_folder_constr = 0x7f0901cd;

  public static final int frame = 0x7f0901ce;

  public static final int frame_container_files_list = 0x7f0901cf;

  public static final int frame_container_folders_list = 0x7f0901d0;

  public static final int frost = 0x7f0901d1;

  public static final int full_screen = 0x7f0901d2;

  public static final int fullscreen_header = 0x7f0901d3;

  /**
   * The five fun_ constants sit together at 0x1d4 to 0x1d8 in the order cos, ln, log, sin, tan. ln
   * precedes log because 'n' (110) is below 'o' (111); the shorter name wins only when the longer
   * one begins with it.
   */
  public static final int fun_cos = 0x7f0901d4;

  public static final int fun_ln = 0x7f0901d5;

  public static final int fun_log = 0x7f0901d6;

  public static final int fun_sin = 0x7f0901d7;

  public static final int fun_tan = 0x7f0901d8;

  public static final int ghost_view = 0x7f0901d9;

  public static final int ghost_view_holder = 0x7f0901da;

  public static final int give_us_a_review_landmine_button = 0x7f0901db;

  public static final int give_us_a_review_landmine_main_layout = 0x7f0901dc;

  public static final int give_us_a_review_landmine_text_1 = 0x7f0901dd;

  public static final int give_us_a_review_landmine_text_2 = 0x7f0901de;

  public static final int glide_custom_view_target_tag = 0x7f0901df;

  public static final int gone = 0x7f0901e0;

  public static final int graph = 0x7f0901e1;

  public static final int graph_wrap = 0x7f0901e2;

  public static final int grid = 0x7f0901e3;

  public static final int group_divider = 0x7f0901e4;

  public static final int grouping = 0x7f0901e5;

  public static final int groups = 0x7f0901e6;

  public static final int guidLineEnd = 0x7f0901e7;

  public static final int guideline = 0x7f0901e8;

  public static final int guideline2 = 0x7f0901e9;

  public static final int guidelineStart = 0x7f0901ea;

  public static final int has_played = 0x7f0901eb;

  public static final int header_title = 0x7f0901ec;

  public static final int height_bias = 0x7f0901ed;

  public static final int hide_tv = 0x7f0901ee;

  public static final int hideable = 0x7f0901ef;

  /**
   * home (0x1f0), homeAsUp (0x1f1) and home_vault_text (0x1f2) follow the prefix, then capital,
   * then underscore pattern. home_vault_text is 2131296754 in decimal, the base plus 498.
   */
  public static final int home = 0x7f0901f0;

  public static final int homeAsUp = 0x7f0901f1;

  public static final int home_vault_text = 0x7f0901f2;

  public static final int honorRequest = 0x7f0901f3;

  public static final int horizontal = 0x7f0901f4;

  public static final int horizontal_only = 0x7f0901f5;

  public static final int ic_back = 0x7f0901f6;

  public static final int icon = 0x7f0901f7;

  public static final int icon_frame = 0x7f0901f8;

  public static final int icon_group = 0x7f0901f9;

  public static final int icon_only = 0x7f0901fa;

  public static final int ifRoom = 0x7f0901fb;

  public static final int ignore = 0x7f0901fc;

  public static final int ignoreRequest = 0x7f0901fd;

  public static final int image = 0x7f0901fe;

  /**
   * imageView (0x1ff), imageView2 (0x200) and imageView3 (0x201) come ahead of imageViewAppIcon
   * (0x202) because digits rank below letters. The low half carries from 0x1ff to 0x200 here as
   * ordinary addition by one.
   */
  public static final int imageView = 0x7f0901ff;

  public static final int imageView2 = 0x7f090200;

  public static final int imageView3 = 0x7f090201;

  public static final int imageViewAppIcon = 0x7f090202;

  public static final int imageViewLock = 0x7f090203;

  public static final int imageViewLockAll = 0x7f090204;

  public static final int img = 0x7f090205;

  public static final int imgBack = 0x7f090206;

  public static final int imgClose = 0x7f090207;

  public static final int imgDelete = 0x7f090208;

  public static final int imgDisplay = 0x7f090209;

  public static final int imgShare = 0x7f09020a;

  public static final int img_audio = 0x7f09020b;

  public static final int img_close = 0x7f09020c;

  public static final int img_constr = 0x7f09020d;

  public static final int img_contact = 0x7f09020e;

  public static final int img_files = 0x7f09020f;

  public static final int img_fingerprint = 0x7f090210;

  public static final int img_lable = 0x7f090211;

  public static final int img_link = 0x7f090212;

  public static final int img_logo = 0x7f090213;

  public static final int img_play = 0x7f090214;

  public static final int img_selection = 0x7f090215;

  public static final int immediateStop = 0x7f090216;

  public static final int include2 = 0x7f090217;

  public static final int included = 0x7f090218;

  public static final int indeterminate = 0x7f090219;

  public static final int indicator_dots = 0x7f09021a;

  public static final int info = 0x7f09021b;

  public static final int info_1 = 0x7f09021c;

  public static final int invisible = 0x7f09021d;

  public static final int inward = 0x7f09021e;

  public static final int italic = 0x7f09021f;

  public static final int item_create_folder = 0x7f090220;

  public static final int item_delete = 0x7f090221;

  public static final int item_description = 0x7f090222;

  public static final int item_edit = 0x7f090223;

  public static final int item_grid = 0x7f090224;

  public static final int item_list = 0x7f090225;

  public static final int item_ok = 0x7f090226;

  public static final int item_save = 0x7f090227;

  public static final int item_select = 0x7f090228;

  public static final int item_sort_by_date = 0x7f090229;

  public static final int item_status = 0x7f09022a;

  public static final int item_subtitle = 0x7f09022b;

  public static final int item_title = 0x7f09022c;

  public static final int item_touch_helper_previous_elevation = 0x7f09022d;

  public static final int itm_share = 0x7f09022e;

  public static final int ivAppLockSetting = 0x7f09022f;

  public static final int ivBack = 0x7f090230;

  public static final int ivDisableLock = 0x7f090231;

  public static final int ivDot = 0x7f090232;

  public static final int ivImage = 0x7f090233;

  public static final int ivRateExitHeader = 0x7f090234;

  public static final int ivSetting = 0x7f090235;

  public static final int ivTag = 0x7f090236;

  public static final int iv_action = 0x7f090237;

  public static final int iv_image_selected = 0x7f090238;

  public static final int jumpToEnd = 0x7f090239;

  public static final int jumpToStart = 0x7f09023a;

  /**
   * Each value is the base plus its position in name order. Adding a name at its sorted place and
   * renumbering in sequence would therefore move every later constant up by one. An int stored
   * elsewhere under the number of label (0x23b) would then match whatever name took 0x23b.
   */
  public static final int label = 0x7f09023b;

  public static final int labeled = 0x7f09023c;

  public static final int last_created = 0x7f09023d;

  public static final int last_updated = 0x7f09023e;

  public static final int layout = 0x7f09023f;

  public static final int layoutBackgroundTheme = 0x7f090240;

  public static final int layoutCatchIntruders = 0x7f090241;

  public static final int layoutChangePattern = 0x7f090242;

  public static final int layoutFingerPrint = 0x7f090243;

  public static final int layoutHeader = 0x7f090244;

  public static final int layoutIntrudersFolder = 0x7f090245;

  public static final int layoutItem = 0x7f090246;

  public static final int layoutOverlayMain = 0x7f090247;

  public static final int layoutPinLock = 0x7f090248;

  public static final int layoutStealthMode = 0x7f090249;

  public static final int layout_buy_sub = 0x7f09024a;

  public static final int lblMonthly = 0x7f09024b;

  public static final int lblYearly = 0x7f09024c;

  /**
   * left, leftToRight and left_to_right are three consecutive values, 0x24d to 0x24f. The two
   * spellings of the direction are separate constants and compare unequal.
   */
  public static final int left = 0x7f09024d;

  public static final int leftToRight = 0x7f09024e;

  public static final int left_to_right = 0x7f09024f;

  public static final int legacy = 0x7f090250;

  public static final int license_screen_subtitle = 0x7f090251;

  public static final int license_screen_title = 0x7f090252;

  public static final int light = 0x7f090253;

  /**
   * line1 and line3 hold adjacent values, 0x254 and 0x255, so a number inside a name says nothing
   * about its value. Only the position in this listing decides the value.
   */
  public static final int line1 = 0x7f090254;

  public static final int line3 = 0x7f090255;

  public static final int linear = 0x7f090256;

  public static final int linearFeatureOverview = 0x7f090257;

  public static final int linearLayout = 0x7f090258;

  public static final int linearLifetime = 0x7f090259;

  public static final int linearSubscription = 0x7f09025a;

  public static final int linearSwitch = 0x7f09025b;

  public static final int list = 0x7f09025c;

  public static final int listMode = 0x7f09025d;

  public static final int list_item = 0x7f09025e;

  public static final int listview_background_shape = 0x7f09025f;

  /**
   * The ll names from llAppLockEnableDisable (0x260) to llYearly (0x26f) are sixteen consecutive
   * values. Unlike LLMain near the top, they sit in the lower-case block because their first
   * character is lower case.
   */
  public static final int llAppLockEnableDisable = 0x7f090260;

  public static final int llBottom = 0x7f090261;

  public static final int llButtons = 0x7f090262;

  public static final int llDescription = 0x7f090263;

  public static final int llDetails = 0x7f090264;

  public static final int llFirst = 0x7f090265;

  public static final int llLock = 0x7f090266;

  public static final int llLockAll = 0x7f090267;

  public static final int llMonthly = 0x7f090268;

  public static final int llOption = 0x7f090269;

  public static final int llPin = 0x7f09026a;

  public static final int llProgress = 0x7f09026b;

  public static final int llSecond = 0x7f09026c;

  public static final int llSlider = 0x7f09026d;

  public static final int llStartNow = 0x7f09026e;

  public static final int llYearly = 0x7f09026f;

  public static final int lnselect = 0x7f090270;

  public static final int loader = 0x7f090271;

  public static final int loading_layout = 0x7f090272;

  public static final int loading_text = 0x7f090273;

  public static final int locale = 0x7f090274;

  public static final int lparen = 0x7f090275;

  public static final int lrAds = 0x7f090276;

  public static final int ltr = 0x7f090277;

  public static final int mainLayout = 0x7f090278;

  public static final int main_const = 0x7f090279;

  public static final int main_linear = 0x7f09027a;

  public static final int manage_pin_vg_btn_bar = 0x7f09027b;

  public static final int marquee = 0x7f09027c;

  public static final int masked = 0x7f09027d;

  public static final int match_constraint = 0x7f09027e;

  public static final int match_parent = 0x7f09027f;

  public static final int material_clock_display = 0x7f090280;

  public static final int material_clock_face = 0x7f090281;

  public static final int material_clock_hand = 0x7f090282;

  public static final int material_clock_period_am_button = 0x7f090283;

  public static final int material_clock_period_pm_button = 0x7f090284;

  public static final int material_clock_period_toggle = 0x7f090285;

  public static final int material_hour_text_input = 0x7f090286;

  public static final int material_hour_tv = 0x7f090287;

  public static final int material_label = 0x7f090288;

  public static final int material_minute_text_input = 0x7f090289;

  public static final int material_minute_tv = 0x7f09028a;

  public static final int material_textinput_timepicker = 0x7f09028b;

  public static final int material_timepicker_cancel_button = 0x7f09028c;

  public static final int material_timepicker_container = 0x7f09028d;

  public static final int material_timepicker_mode_button = 0x7f09028e;

  public static final int material_timepicker_ok_button = 0x7f09028f;

  public static final int material_timepicker_view = 0x7f090290;

  public static final int material_value_index = 0x7f090291;

  public static final int matrix = 0x7f090292;

  public static final int media_actions = 0x7f090293;

  public static final int message = 0x7f090294;

  public static final int middle = 0x7f090295;

  public static final int mini = 0x7f090296;

  public static final int minus = 0x7f090297;

  public static final int mirror = 0x7f090298;

  public static final int month_grid = 0x7f090299;

  public static final int month_navigation_bar = 0x7f09029a;

  public static final int month_navigation_fragment_toggle = 0x7f09029b;

  public static final int month_navigation_next = 0x7f09029c;

  public static final int month_navigation_previous = 0x7f09029d;

  public static final int month_title = 0x7f09029e;

  public static final int motion_base = 0x7f09029f;

  public static final int move_files = 0x7f0902a0;

  public static final int move_files_img = 0x7f0902a1;

  public static final int move_to_constr = 0x7f0902a2;

  public static final int move_to_tv = 0x7f0902a3;

  /**
   * The mtrl_ names occupy 23 unbroken values, 0x2a4 to 0x2ba. Within them, the mtrl_calendar_
   * entries come before mtrl_card_ because 'l' ranks below 'r' after the shared "mtrl_ca".
   */
  public static final int mtrl_anchor_parent = 0x7f0902a4;

  public static final int mtrl_calendar_day_selector_frame = 0x7f0902a5;

  public static final int mtrl_calendar_days_of_week = 0x7f0902a6;

  public static final int mtrl_calendar_frame = 0x7f0902a7;

  public static final int mtrl_calendar_main_pane = 0x7f0902a8;

  public static final int mtrl_calendar_months = 0x7f0902a9;

  public static final int mtrl_calendar_selection_frame = 0x7f0902aa;

  public static final int mtrl_calendar_text_input_frame = 0x7f0902ab;

  public static final int mtrl_calendar_year_selector_frame = 0x7f0902ac;

  public static final int mtrl_card_checked_layer_id = 0x7f0902ad;

  public static final int mtrl_child_content_container = 0x7f0902ae;

  public static final int mtrl_internal_children_alpha_tag = 0x7f0902af;

  public static final int mtrl_motion_snapshot_view = 0x7f0902b0;

  public static final int mtrl_picker_fullscreen = 0x7f0902b1;

  public static final int mtrl_picker_header = 0x7f0902b2;

  public static final int mtrl_picker_header_selection_text = 0x7f0902b3;

  public static final int mtrl_picker_header_title_and_selection = 0x7f0902b4;

  public static final int mtrl_picker_header_toggle = 0x7f0902b5;

  public static final int mtrl_picker_text_input_date = 0x7f0902b6;

  public static final int mtrl_picker_text_input_range_end = 0x7f0902b7;

  public static final int mtrl_picker_text_input_range_start = 0x7f0902b8;

  public static final int mtrl_picker_title_text = 0x7f0902b9;

  public static final int mtrl_view_tag_bottom_padding = 0x7f0902ba;

  public static final int multiply = 0x7f0902bb;

  public static final int myimage = 0x7f0902bc;

  public static final int name = 0x7f0902bd;

  public static final int name_asc_button = 0x7f0902be;

  public static final int name_constr = 0x7f0902bf;

  public static final int name_desc_button = 0x7f0902c0;

  public static final int nativeAdView = 0x7f0902c1;

  public static final int native_ad_body = 0x7f0902c2;

  public static final int native_ad_call_to_action = 0x7f0902c3;

  public static final int native_ad_container = 0x7f0902c4;

  public static final int native_ad_icon = 0x7f0902c5;

  public static final int native_ad_media = 0x7f0902c6;

  public static final int native_ad_social_context = 0x7f0902c7;

  public static final int native_ad_sponsored_label = 0x7f0902c8;

  public static final int native_ad_title = 0x7f0902c9;

  public static final int navigation_bar_item_active_indicator_view = 0x7f0902ca;

  public static final int navigation_bar_item_icon_container = 0x7f0902cb;

  public static final int navigation_bar_item_icon_view = 0x7f0902cc;

  public static final int navigation_bar_item_labels_group = 0x7f0902cd;

  public static final int navigation_bar_item_large_label_view = 0x7f0902ce;

  public static final int navigation_bar_item_small_label_view = 0x7f0902cf;

  public static final int navigation_header_container = 0x7f0902d0;

  public static final int never = 0x7f0902d1;

  public static final int neverCompleteToEnd = 0x7f0902d2;

  public static final int neverCompleteToStart = 0x7f0902d3;

  public static final int new_folder_constr = 0x7f0902d4;

  public static final int new_folder_img = 0x7f0902d5;

  public static final int new_to_tv = 0x7f0902d6;

  public static final int noScroll = 0x7f0902d7;

  public static final int noState = 0x7f0902d8;

  public static final int no_subtitle_text_view = 0x7f0902d9;

  public static final int none = 0x7f0902da;

  public static final int normal = 0x7f0902db;

  public static final int north = 0x7f0902dc;

  public static final int note_constr = 0x7f0902dd;

  public static final int note_content = 0x7f0902de;

  public static final int note_content_input = 0x7f0902df;

  public static final int note_date = 0x7f0902e0;

  public static final int note_linear = 0x7f0902e1;

  public static final int note_title = 0x7f0902e2;

  public static final int note_title_input = 0x7f0902e3;

  public static final int notification_background = 0x7f0902e4;

  public static final int notification_main_column = 0x7f0902e5;

  public static final int notification_main_column_container = 0x7f0902e6;

  /**
   * num_0 to num_9 have single-digit suffixes, so text and numeric order agree and num_n =
   * 0x7f0902e7 + n for n from 0 to 9. For example, num_7 = 0x2e7 + 7 = 0x2ee, which matches its
   * declaration.
   */
  public static final int num_0 = 0x7f0902e7;

  public static final int num_1 = 0x7f0902e8;

  public static final int num_2 = 0x7f0902e9;

  public static final int num_3 = 0x7f0902ea;

  public static final int num_4 = 0x7f0902eb;

  public static final int num_5 = 0x7f0902ec;

  public static final int num_6 = 0x7f0902ed;

  /**
   * Reverse lookup is unambiguous because no two values in the table are equal: the int 0x7f0902ee
   * (2131297006) can only be num_7.
   */
  public static final int num_7 = 0x7f0902ee;

  public static final int num_8 = 0x7f0902ef;

  public static final int num_9 = 0x7f0902f0;

  /**
   * numlock_b0 to numlock_b9 follow num_9 (0x2f0) directly, at 0x2f1 to 0x2fa, because '_' (95) is
   * below 'l' (108); so numlock_bn = 0x2f1 + n for a digit n. numlock_bLeft and numlock_bRight
   * follow at 0x2fb and 0x2fc, since digits sort below letters and 'L' below 'R'.
   */
  public static final int numlock_b0 = 0x7f0902f1;

  public static final int numlock_b1 = 0x7f0902f2;

  public static final int numlock_b2 = 0x7f0902f3;

  public static final int numlock_b3 = 0x7f0902f4;

  public static final int numlock_b4 = 0x7f0902f5;

  public static final int numlock_b5 = 0x7f0902f6;

  public static final int numlock_b6 = 0x7f0902f7;

  public static final int numlock_b7 = 0x7f0902f8;

  public static final int numlock_b8 = 0x7f0902f9;

  public static final int numlock_b9 = 0x7f0902fa;

  public static final int numlock_bLeft = 0x7f0902fb;

  public static final int numlock_bRight = 0x7f0902fc;

  public static final int off = 0x7f0902fd;

  public static final int offlineContainer = 0x7f0902fe;

  public static final int offlineDescription = 0x7f0902ff;

  public static final int offlineHeading = 0x7f090300;

  public static final int ok_premium_btn = 0x7f090301;

  public static final int on = 0x7f090302;

  public static final int onAttachStateChangeListener = 0x7f090303;

  public static final int onDateChanged = 0x7f090304;

  public static final int onInterceptTouchReturnSwipe = 0x7f090305;

  public static final int one = 0x7f090306;

  /**
   * The seven op_ values run from 0x307 to 0x30d in the order add, div, fact, mul, pow, sqrt, sub.
   * sqrt precedes sub because 'q' (113) ranks below 'u' (117).
   */
  public static final int op_add = 0x7f090307;

  public static final int op_div = 0x7f090308;

  public static final int op_fact = 0x7f090309;

  public static final int op_mul = 0x7f09030a;

  public static final int op_pow = 0x7f09030b;

  public static final int op_sqrt = 0x7f09030c;

  public static final int op_sub = 0x7f09030d;

  public static final int outline = 0x7f09030e;

  public static final int outward = 0x7f09030f;

  public static final int overshoot = 0x7f090310;

  public static final int packed = 0x7f090311;

  /**
   * pad_advanced, pad_numeric, pad_operator and pad_pager are 0x312 to 0x315. They are consecutive
   * with nothing sorting between them, so the test value >= pad_advanced && value <= pad_pager
   * matches exactly these four names.
   */
  public static final int pad_advanced = 0x7f090312;

  public static final int pad_numeric = 0x7f090313;

  public static final int pad_operator = 0x7f090314;

  public static final int pad_pager = 0x7f090315;

  public static final int parallax = 0x7f090316;

  public static final int parent = 0x7f090317;

  public static final int parentPanel = 0x7f090318;

  public static final int parentRelative = 0x7f090319;

  public static final int parent_matrix = 0x7f09031a;

  public static final int passwordView = 0x7f09031b;

  public static final int password_toggle = 0x7f09031c;

  public static final int path = 0x7f09031d;

  public static final int pathRelative = 0x7f09031e;

  public static final int patternLockView = 0x7f09031f;

  public static final int peekHeight = 0x7f090320;

  public static final int percent = 0x7f090321;

  public static final int pictures_constr = 0x7f090322;

  public static final int pin = 0x7f090323;

  public static final int pinlock = 0x7f090324;

  public static final int plan_switch = 0x7f090325;

  public static final int plans_layout = 0x7f090326;

  public static final int position = 0x7f090327;

  public static final int postLayout = 0x7f090328;

  public static final int preferences_detail = 0x7f090329;

  public static final int preferences_header = 0x7f09032a;

  public static final int preferences_sliding_pane_layout = 0x7f09032b;

  public static final int premium = 0x7f09032c;

  public static final int premium_benefit_description = 0x7f09032d;

  public static final int premium_benefit_icon = 0x7f09032e;

  public static final int premium_benefit_title = 0x7f09032f;

  public static final int pressed = 0x7f090330;

  /**
   * progressBar (0x331), progressBar1 (0x332) and progress_bar (0x333) differ only by a digit, an
   * underscore and letter case, yet they are three values. progressBar1 follows on the prefix
   * rule, and progress_bar comes last because '_' (95) ranks above 'B' (66).
   */
  public static final int progressBar = 0x7f090331;

  public static final int progressBar1 = 0x7f090332;

  public static final int progress_bar = 0x7f090333;

  public static final int progress_circular = 0x7f090334;

  public static final int progress_horizontal = 0x7f090335;

  public static final int pv_cl_editor = 0x7f090336;

  public static final int pv_iv_back = 0x7f090337;

  public static final int pv_iv_delete = 0x7f090338;

  public static final int pv_iv_selectall = 0x7f090339;

  public static final int pv_iv_share = 0x7f09033a;

  public static final int pv_pager = 0x7f09033b;

  public static final int pv_progressBar = 0x7f09033c;

  public static final int pv_progress_bar = 0x7f09033d;

  public static final int pv_title = 0x7f09033e;

  public static final int pv_toolbar = 0x7f09033f;

  public static final int pv_tv_title = 0x7f090340;

  public static final int questionAnswer = 0x7f090341;

  public static final int radial = 0x7f090342;

  public static final int radio = 0x7f090343;

  public static final int radioButtonDefault = 0x7f090344;

  public static final int radioButtonOrignal = 0x7f090345;

  public static final int radiogroup = 0x7f090346;

  public static final int rate_us_button = 0x7f090347;

  public static final int ratio = 0x7f090348;

  public static final int rectangles = 0x7f090349;

  /**
   * recyclerView (0x34a), recycler_view (0x34e) and recyclerview (0x34f) are separate values. The
   * three longer names at 0x34b to 0x34d fall between them because they begin with recyclerView
   * and continue with capitals.
   */
  public static final int recyclerView = 0x7f09034a;

  public static final int recyclerViewAppLockList = 0x7f09034b;

  public static final int recyclerViewBackgrounds = 0x7f09034c;

  public static final int recyclerViewIntrudersPhotosList = 0x7f09034d;

  public static final int recycler_view = 0x7f09034e;

  public static final int recyclerview = 0x7f09034f;

  public static final int refresh = 0x7f090350;

  public static final int rel = 0x7f090351;

  public static final int relative = 0x7f090352;

  public static final int rename = 0x7f090353;

  public static final int rename_folder = 0x7f090354;

  public static final int rename_folder_img = 0x7f090355;

  public static final int rename_img = 0x7f090356;

  public static final int repeat = 0x7f090357;

  public static final int restart = 0x7f090358;

  public static final int restore_files = 0x7f090359;

  public static final int restore_files_img = 0x7f09035a;

  public static final int restore_files_tv = 0x7f09035b;

  public static final int result = 0x7f09035c;

  public static final int retry_btn = 0x7f09035d;

  public static final int reverse = 0x7f09035e;

  public static final int reverseSawtooth = 0x7f09035f;

  public static final int right = 0x7f090360;

  public static final int rightToLeft = 0x7f090361;

  public static final int right_icon = 0x7f090362;

  public static final int right_side = 0x7f090363;

  public static final int right_to_left = 0x7f090364;

  public static final int rlMainAD = 0x7f090365;

  public static final int rlMedia = 0x7f090366;

  public static final int root = 0x7f090367;

  public static final int rounded = 0x7f090368;

  public static final int row_index_key = 0x7f090369;

  public static final int rparen = 0x7f09036a;

  public static final int rtl = 0x7f09036b;

  public static final int rvBrowserLink = 0x7f09036c;

  public static final int save_non_transition_alpha = 0x7f09036d;

  public static final int save_overlay_view = 0x7f09036e;

  public static final int sawtooth = 0x7f09036f;

  public static final int scale = 0x7f090370;

  public static final int scale_button = 0x7f090371;

  public static final int scale_down = 0x7f090372;

  public static final int screen = 0x7f090373;

  public static final int scroll = 0x7f090374;

  public static final int scrollIndicatorDown = 0x7f090375;

  public static final int scrollIndicatorUp = 0x7f090376;

  public static final int scrollView = 0x7f090377;

  public static final int scrollable = 0x7f090378;

  public static final int sdcard_instruction = 0x7f090379;

  public static final int sdcard_title = 0x7f09037a;

  public static final int searchEditText = 0x7f09037b;

  public static final int search_badge = 0x7f09037c;

  public static final int search_bar = 0x7f09037d;

  public static final int search_button = 0x7f09037e;

  public static final int search_close_btn = 0x7f09037f;

  public static final int search_edit_frame = 0x7f090380;

  public static final int search_go_btn = 0x7f090381;

  public static final int search_mag_icon = 0x7f090382;

  public static final int search_plate = 0x7f090383;

  public static final int search_src_text = 0x7f090384;

  public static final int search_voice_btn = 0x7f090385;

  public static final int seekbar = 0x7f090386;

  public static final int seekbar_value = 0x7f090387;

  public static final int select_dialog_listview = 0x7f090388;

  public static final int selected = 0x7f090389;

  public static final int selected_folder_constr = 0x7f09038a;

  public static final int selection_type = 0x7f09038b;

  /**
   * setings_title (0x38c) precedes setting_iv_back (0x38d) and the other setting_ names because at
   * the fifth character 'i' (105) is below 't' (116). The settings_ names follow from 0x392, after
   * setting_title at 0x391, because '_' ranks below 's'.
   */
  public static final int setings_title = 0x7f09038c;

  public static final int setting_iv_back = 0x7f09038d;

  public static final int setting_iv_background = 0x7f09038e;

  public static final int setting_iv_change_password = 0x7f09038f;

  public static final int setting_iv_intruder = 0x7f090390;

  public static final int setting_title = 0x7f090391;

  public static final int settings_arrow = 0x7f090392;

  public static final int settings_icon = 0x7f090393;

  public static final int settings_recycler = 0x7f090394;

  public static final int settings_spiner_icons = 0x7f090395;

  public static final int settings_spiner_icons_constr = 0x7f090396;

  public static final int settings_switch = 0x7f090397;

  public static final int settings_toolbar = 0x7f090398;

  public static final int shadow = 0x7f090399;

  public static final int sharedValueSet = 0x7f09039a;

  public static final int sharedValueUnset = 0x7f09039b;

  public static final int shimmer_container = 0x7f09039c;

  public static final int shortcut = 0x7f09039d;

  public static final int showCustom = 0x7f09039e;

  public static final int showHome = 0x7f09039f;

  public static final int showTitle = 0x7f0903a0;

  public static final int sin = 0x7f0903a1;

  public static final int skipButton = 0x7f0903a2;

  public static final int skipCollapsed = 0x7f0903a3;

  public static final int skipped = 0x7f0903a4;

  public static final int slash = 0x7f0903a5;

  public static final int slide = 0x7f0903a6;

  public static final int slider = 0x7f0903a7;

  public static final int snackbar_action = 0x7f0903a8;

  public static final int snackbar_text = 0x7f0903a9;

  public static final int snap = 0x7f0903aa;

  public static final int snapMargins = 0x7f0903ab;

  public static final int sort = 0x7f0903ac;

  public static final int sortBy = 0x7f0903ad;

  public static final int sortBy_files = 0x7f0903ae;

  public static final int sortBy_files_img = 0x7f0903af;

  public static final int sortBy_folder = 0x7f0903b0;

  public static final int sortBy_folder_img = 0x7f0903b1;

  public static final int sortBy_img = 0x7f0903b2;

  public static final int south = 0x7f0903b3;

  public static final int spacer = 0x7f0903b4;

  public static final int special_effects_controller_view_tag = 0x7f0903b5;

  public static final int spherical_gl_surface_view = 0x7f0903b6;

  /**
   * spin_questions (0x3b7) precedes spinner (0x3b8) because at the fifth character '_' (95) is
   * below 'n' (110). spinnerImages and spinner_arrow then follow on the prefix rule, with the
   * capital first.
   */
  public static final int spin_questions = 0x7f0903b7;

  public static final int spinner = 0x7f0903b8;

  public static final int spinnerImages = 0x7f0903b9;

  public static final int spinner_arrow = 0x7f0903ba;

  public static final int splash = 0x7f0903bb;

  public static final int spline = 0x7f0903bc;

  public static final int split_action_bar = 0x7f0903bd;

  public static final int spread = 0x7f0903be;

  public static final int spread_inside = 0x7f0903bf;

  public static final int spring = 0x7f0903c0;

  public static final int spring_dot = 0x7f0903c1;

  public static final int square = 0x7f0903c2;

  public static final int squareLayoutItem = 0x7f0903c3;

  public static final int src_atop = 0x7f0903c4;

  public static final int src_in = 0x7f0903c5;

  public static final int src_over = 0x7f0903c6;

  public static final int standard = 0x7f0903c7;

  /**
   * start (0x3c8) is followed by startHorizontal, startToEnd and startVertical (0x3c9 to 0x3cb) in
   * 'H', 'T', 'V' order. start_to_use comes next at 0x3cc because '_' ranks above every capital.
   */
  public static final int start = 0x7f0903c8;

  public static final int startHorizontal = 0x7f0903c9;

  public static final int startToEnd = 0x7f0903ca;

  public static final int startVertical = 0x7f0903cb;

  public static final int start_to_use = 0x7f0903cc;

  public static final int staticLayout = 0x7f0903cd;

  public static final int staticPostLayout = 0x7f0903ce;

  public static final int status_bar_latest_event_content = 0x7f0903cf;

  public static final int statusbar_view = 0x7f0903d0;

  public static final int statusbarutil_fake_status_bar_view = 0x7f0903d1;

  public static final int statusbarutil_translucent_view = 0x7f0903d2;

  public static final int stop = 0x7f0903d3;

  public static final int stretch = 0x7f0903d4;

  public static final int submenuarrow = 0x7f0903d5;

  public static final int submit_area = 0x7f0903d6;

  public static final int subtitle_dialog_header = 0x7f0903d7;

  public static final int subtitle_recycler_view = 0x7f0903d8;

  public static final int subtitle_text_view = 0x7f0903d9;

  public static final int supportScrollUp = 0x7f0903da;

  public static final int surface_view = 0x7f0903db;

  public static final int swap = 0x7f0903dc;

  public static final int swipe = 0x7f0903dd;

  /**
   * The eight switch names take 0x3de to 0x3e5. Each value in this class is a constant expression
   * and no two are equal, so any of them can serve as case labels in one switch statement without
   * a duplicate-label compile error.
   */
  public static final int switchEnaDisAppLock = 0x7f0903de;

  public static final int switchEnableIntrudersCatcher = 0x7f0903df;

  public static final int switchFingerPrint = 0x7f0903e0;

  public static final int switchOverlay = 0x7f0903e1;

  public static final int switchPin = 0x7f0903e2;

  public static final int switchStealth = 0x7f0903e3;

  public static final int switchUsageAccess = 0x7f0903e4;

  public static final int switchWidget = 0x7f0903e5;

  /**
   * tabItem (0x3e6) precedes tabItem1 to tabItem4, so tabItemN = tabItem + N for N from 1 to 4;
   * for example, tabItem3 = 0x3e9. tabLayout_purchase follows at 0x3eb because 'L' ranks above
   * 'I'.
   */
  public static final int tabItem = 0x7f0903e6;

  public static final int tabItem1 = 0x7f0903e7;

  public static final int tabItem2 = 0x7f0903e8;

  public static final int tabItem3 = 0x7f0903e9;

  public static final int tabItem4 = 0x7f0903ea;

  public static final int tabLayout_purchase = 0x7f0903eb;

  public static final int tabMode = 0x7f0903ec;

  public static final int tabs = 0x7f0903ed;

  /**
   * The thirteen tag_ constants, 0x3ee to 0x3fa, are contiguous. The tag_accessibility_ entries
   * come first and tag_window_insets_animation_callback comes last, following 'a' through 'w' at
   * the fifth character.
   */
  public static final int tag_accessibility_actions = 0x7f0903ee;

  public static final int tag_accessibility_clickable_spans = 0x7f0903ef;

  public static final int tag_accessibility_heading = 0x7f0903f0;

  public static final int tag_accessibility_pane_title = 0x7f0903f1;

  public static final int tag_on_apply_window_listener = 0x7f0903f2;

  public static final int tag_on_receive_content_listener = 0x7f0903f3;

  public static final int tag_on_receive_content_mime_types = 0x7f0903f4;

  public static final int tag_screen_reader_focusable = 0x7f0903f5;

  public static final int tag_state_description = 0x7f0903f6;

  public static final int tag_transition_group = 0x7f0903f7;

  public static final int tag_unhandled_key_event_manager = 0x7f0903f8;

  public static final int tag_unhandled_key_listeners = 0x7f0903f9;

  public static final int tag_window_insets_animation_callback = 0x7f0903fa;

  public static final int tbBrowser = 0x7f0903fb;

  /**
   * text (0x3fc), text1 (0x3fd), text2 (0x3fe) and textEnd (0x3ff) show the usual order: bare
   * prefix, then digits, then capitals. The text_ names start later, at 0x408, because '_' ranks
   * above every capital that follows "text".
   */
  public static final int text = 0x7f0903fc;

  public static final int text1 = 0x7f0903fd;

  public static final int text2 = 0x7f0903fe;

  public static final int textEnd = 0x7f0903ff;

  public static final int textSpacerNoButtons = 0x7f090400;

  public static final int textSpacerNoTitle = 0x7f090401;

  public static final int textStart = 0x7f090402;

  public static final int textTop = 0x7f090403;

  public static final int textViewHeader = 0x7f090404;

  public static final int textViewPrivacyPolicy = 0x7f090405;

  public static final int textViewPrompt = 0x7f090406;

  public static final int textWatcher = 0x7f090407;

  public static final int text_error_sdcard = 0x7f090408;

  public static final int text_input_end_icon = 0x7f090409;

  public static final int text_input_error_icon = 0x7f09040a;

  public static final int text_input_start_icon = 0x7f09040b;

  public static final int text_password_result = 0x7f09040c;

  public static final int text_status = 0x7f09040d;

  public static final int textinput_counter = 0x7f09040e;

  public static final int textinput_error = 0x7f09040f;

  public static final int textinput_helper_text = 0x7f090410;

  public static final int textinput_placeholder = 0x7f090411;

  public static final int textinput_prefix_text = 0x7f090412;

  public static final int textinput_suffix_text = 0x7f090413;

  /**
   * textureView (0x414) and texture_view (0x415) are adjacent but unequal, so a comparison against
   * one never matches the other.
   */
  public static final int textureView = 0x7f090414;

  public static final int texture_view = 0x7f090415;

  public static final int thinWorm = 0x7f090416;

  public static final int time = 0x7f090417;

  public static final int title = 0x7f090418;

  public static final int titleDividerNoCustom = 0x7f090419;

  public static final int title_part = 0x7f09041a;

  public static final int title_template = 0x7f09041b;

  public static final int title_view = 0x7f09041c;

  public static final int toggle = 0x7f09041d;

  public static final int toolbar = 0x7f09041e;

  public static final int toolbar_constr = 0x7f09041f;

  public static final int top = 0x7f090420;

  public static final int topPanel = 0x7f090421;

  public static final int top_to_bottom = 0x7f090422;

  public static final int touch_outside = 0x7f090423;

  public static final int transitionToEnd = 0x7f090424;

  public static final int transitionToStart = 0x7f090425;

  public static final int transition_current_scene = 0x7f090426;

  public static final int transition_layout_save = 0x7f090427;

  public static final int transition_position = 0x7f090428;

  public static final int transition_scene_layoutid_cache = 0x7f090429;

  public static final int transition_transform = 0x7f09042a;

  public static final int triangle = 0x7f09042b;

  public static final int turn_button = 0x7f09042c;

  /**
   * tvAccess to tvUnlockText (0x42d to 0x442) are the names where a capital follows "tv", and the
   * tv_ names follow from 0x443. tv_1yr_sub_disc leads that group because '1' is below every
   * letter. tvpassword and tvpasswordTitle come last, at 0x449 and 0x44a, because 'p' (112) ranks
   * above '_' (95).
   */
  public static final int tvAccess = 0x7f09042d;

  public static final int tvAd = 0x7f09042e;

  public static final int tvAppLock = 0x7f09042f;

  public static final int tvConversionSub = 0x7f090430;

  public static final int tvDescSub = 0x7f090431;

  public static final int tvDescription = 0x7f090432;

  public static final int tvEmpty = 0x7f090433;

  public static final int tvLabel = 0x7f090434;

  public static final int tvMonthlyPriceStrike = 0x7f090435;

  public static final int tvNext = 0x7f090436;

  public static final int tvNoApp = 0x7f090437;

  public static final int tvPayYearly = 0x7f090438;

  public static final int tvPriceMonthly = 0x7f090439;

  public static final int tvPriceYearly = 0x7f09043a;

  public static final int tvPrivacyPolicy = 0x7f09043b;

  public static final int tvRecyclerbin = 0x7f09043c;

  public static final int tvSaveUpTo = 0x7f09043d;

  public static final int tvSelectSubscription = 0x7f09043e;

  public static final int tvSkip = 0x7f09043f;

  public static final int tvSubscribeBtn = 0x7f090440;

  public static final int tvUnlock = 0x7f090441;

  public static final int tvUnlockText = 0x7f090442;

  public static final int tv_1yr_sub_disc = 0x7f090443;

  public static final int tv_ad = 0x7f090444;

  public static final int tv_mo_sub_note = 0x7f090445;

  public static final int tv_price_lifetime = 0x7f090446;

  public static final int tv_price_subscription = 0x7f090447;

  public static final int tv_yr_sub_note = 0x7f090448;

  public static final int tvpassword = 0x7f090449;

  public static final int tvpasswordTitle = 0x7f09044a;

  /**
   * txMusictContent (0x44b) sits before txt (0x44c) because its third character 'M' (77) is below
   * 't' (116). Every name from txt to txt_title (0x44c to 0x469) begins with "txt", so a range
   * test over those bounds excludes this constant.
   */
  public static final int txMusictContent = 0x7f09044b;

  public static final int txt = 0x7f09044c;

  public static final int txtBrowserContent = 0x7f09044d;

  public static final int txtBrowserTitle = 0x7f09044e;

  public static final int txtBrowserTotCount = 0x7f09044f;

  public static final int txtCalculatorContent = 0x7f090450;

  public static final int txtCalculatorTitle = 0x7f090451;

  public static final int txtCalculatorTotCount = 0x7f090452;

  public static final int txtContactContent = 0x7f090453;

  public static final int txtContactTitle = 0x7f090454;

  public static final int txtContactTotCount = 0x7f090455;

  public static final int txtContent = 0x7f090456;

  public static final int txtFilesContent = 0x7f090457;

  public static final int txtFilesTitle = 0x7f090458;

  public static final int txtFilesTotCount = 0x7f090459;

  public static final int txtImageTotCount = 0x7f09045a;

  public static final int txtInformtation = 0x7f09045b;

  public static final int txtMusicTitle = 0x7f09045c;

  public static final int txtMusicTotCount = 0x7f09045d;

  public static final int txtNotesContent = 0x7f09045e;

  public static final int txtNotesTitle = 0x7f09045f;

  public static final int txtNotesTotCount = 0x7f090460;

  public static final int txtTitle = 0x7f090461;

  public static final int txtVersion = 0x7f090462;

  public static final int txtVideoContent = 0x7f090463;

  public static final int txtVideoTitle = 0x7f090464;

  public static final int txtVideoTotCount = 0x7f090465;

  public static final int txt_count = 0x7f090466;

  public static final int txt_days_left = 0x7f090467;

  public static final int txt_size = 0x7f090468;

  public static final int txt_title = 0x7f090469;

  public static final int unchecked = 0x7f09046a;

  public static final int unhide_files = 0x7f09046b;

  public static final int unhide_files_img = 0x7f09046c;

  public static final int uniform = 0x7f09046d;

  public static final int unlabeled = 0x7f09046e;

  public static final int up = 0x7f09046f;

  public static final int useLogo = 0x7f090470;

  public static final int version = 0x7f090471;

  public static final int vertical = 0x7f090472;

  public static final int vertical_only = 0x7f090473;

  public static final int video_constr = 0x7f090474;

  public static final int video_decoder_gl_surface_view = 0x7f090475;

  /**
   * view (0x476), view1 (0x477) and viewPager (0x478) precede the view_ names, which run from
   * 0x479 to 0x47f. The viewpump_ names then take 0x480 and 0x481 because 'p' ranks above '_'.
   */
  public static final int view = 0x7f090476;

  public static final int view1 = 0x7f090477;

  public static final int viewPager = 0x7f090478;

  public static final int view_ShareDeleteSave = 0x7f090479;

  public static final int view_offset_helper = 0x7f09047a;

  public static final int view_transition = 0x7f09047b;

  public static final int view_tree_lifecycle_owner = 0x7f09047c;

  public static final int view_tree_on_back_pressed_dispatcher_owner = 0x7f09047d;

  public static final int view_tree_saved_state_registry_owner = 0x7f09047e;

  public static final int view_tree_view_model_store_owner = 0x7f09047f;

  public static final int viewpump_layout_res = 0x7f090480;

  public static final int viewpump_tag_id = 0x7f090481;

  /**
   * visible (0x482) is followed by visible_removing_fragment_view_tag (0x483) on the prefix rule.
   * invisible at 0x21d and gone at 0x1e0 sit far earlier because placement depends on spelling
   * from the first character, not on meaning.
   */
  public static final int visible = 0x7f090482;

  public static final int visible_removing_fragment_view_tag = 0x7f090483;

  public static final int webView = 0x7f090484;

  public static final int web_address_edit_text = 0x7f090485;

  public static final int welcome_constr = 0x7f090486;

  public static final int welcome_img = 0x7f090487;

  public static final int welcome_title = 0x7f090488;

  public static final int west = 0x7f090489;

  public static final int when_playing = 0x7f09048a;

  public static final int white_constr = 0x7f09048b;

  public static final int wide = 0x7f09048c;

  public static final int width_bias = 0x7f09048d;

  public static final int withText = 0x7f09048e;

  public static final int with_icon = 0x7f09048f;

  public static final int withinBounds = 0x7f090490;

  public static final int worm = 0x7f090491;

  public static final int worm_dot = 0x7f090492;

  public static final int worm_dots_indicator = 0x7f090493;

  /**
   * wrap, wrap_content and wrap_content_constrained take 0x494 to 0x496. Each name is a prefix of
   * the next, so each value is one more than the one before.
   */
  public static final int wrap = 0x7f090494;

  public static final int wrap_content = 0x7f090495;

  public static final int wrap_content_constrained = 0x7f090496;

  public static final int x_left = 0x7f090497;

  public static final int x_right = 0x7f090498;

  /**
   * zoom closes the table at 0x7f090499, which is 2131297433 in decimal and position 1177, for
   * 1178 constants in all. The low half can count up to 0xffff, so 64358 more sequential values
   * fit before the upper half 0x7f09 would change. The int limit 2147483647 is a further 16186214
   * above this value.
   */
  public static final int zoom = 0x7f090499;
}
