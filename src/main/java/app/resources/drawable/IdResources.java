/*
 * Maps names to fixed int ids through public static final fields, so other code can refer to an id
 * by name rather than by its number. Most fields get their value in the declaration, which makes
 * them compile-time constants that javac copies into every class that reads them. The other fields
 * are blank finals that the static initializer at the end assigns once, when the JVM first
 * initializes the class. Nothing changes after that, so callers need no call order, but they must
 * know which kind of field they read, because the two kinds behave differently when other code is
 * compiled against them.
 */
package app.resources.drawable;

/**
 * Declared final, so it cannot be subclassed. It declares no constructor, so Java adds a public
 * no-argument one, but every member is static and an instance would carry no data. Field names are
 * used exactly as written, whatever their style. The declarations are kept in case-sensitive name
 * order: upper-case names such as BOTTOM_END and TUES come before lower-case ones such as
 * accelerate, and LinearLayout1 sits between FRI and MON. Putting a new field in that order keeps
 * it easy to find, both among the declarations and among the static-block assignments.
 */
public final class IdResources {
  /**
   * Initialized with a literal in its declaration, so it is a constant variable. Classes compiled
   * against it hold the number 2131361793 directly, not a reference to this field, so a changed
   * value here reaches them only when they are recompiled too. A field of this kind can serve as a
   * switch case label, which the blank finals in this class cannot.
   */
  public static final int BOTTOM_END = 2131361793;

  public static final int BOTTOM_START = 2131361794;

  public static final int FRI = 2131361800;

  public static final int LinearLayout1 = 2131361802;

  public static final int MON = 2131361804;

  public static final int MONTH = 2131361805;

  public static final int MULTI = 2131361806;

  public static final int NO_DEBUG = 2131361808;

  public static final int RANGE = 2131361809;

  public static final int SAT = 2131361810;

  public static final int SHOW_ALL = 2131361812;

  public static final int SHOW_PATH = 2131361813;

  public static final int SHOW_PROGRESS = 2131361814;

  public static final int SINGLE = 2131361815;

  public static final int SUN = 2131361816;

  public static final int THUR = 2131361818;

  public static final int TOP_END = 2131361819;

  public static final int TOP_START = 2131361820;

  /**
   * Blank final: it has no initializer and gets 2131361821 in the static block, which places it
   * between TOP_START (2131361820) and TUES (2131361822). It is not a constant expression, so
   * other classes load it from this class at run time, and the first such read makes the JVM
   * initialize the class and run the static block. It cannot be a switch case label or appear
   * anywhere else Java demands a constant expression.
   */
  public static final int TOSCheckBox;

  public static final int TUES = 2131361822;

  public static final int WED = 2131361823;

  public static final int WEEKS = 2131361824;

  public static final int accelerate = 2131361827;

  public static final int accessibility_action_clickable_span = 2131361828;

  public static final int accessibility_custom_action_0 = 2131361829;

  public static final int accessibility_custom_action_1 = 2131361830;

  /**
   * The names sort as text, not by their numeric suffix, so _10 comes right after _1 (2131361830
   * then 2131361831), while _2 comes later with 2131361841. Code that needs one of these ids must
   * use its full name. Adding the suffix to the _0 value would give the wrong id for any suffix of
   * 2 or more.
   */
  public static final int accessibility_custom_action_10 = 2131361831;

  public static final int accessibility_custom_action_11 = 2131361832;

  public static final int accessibility_custom_action_12 = 2131361833;

  public static final int accessibility_custom_action_13 = 2131361834;

  public static final int accessibility_custom_action_14 = 2131361835;

  public static final int accessibility_custom_action_15 = 2131361836;

  public static final int accessibility_custom_action_16 = 2131361837;

  public static final int accessibility_custom_action_17 = 2131361838;

  public static final int accessibility_custom_action_18 = 2131361839;

  public static final int accessibility_custom_action_19 = 2131361840;

  public static final int accessibility_custom_action_2 = 2131361841;

  public static final int accessibility_custom_action_20 = 2131361842;

  public static final int accessibility_custom_action_21 = 2131361843;

  public static final int accessibility_custom_action_22 = 2131361844;

  public static final int accessibility_custom_action_23 = 2131361845;

  public static final int accessibility_custom_action_24 = 2131361846;

  public static final int accessibility_custom_action_25 = 2131361847;

  public static final int accessibility_custom_action_26 = 2131361848;

  public static final int accessibility_custom_action_27 = 2131361849;

  public static final int accessibility_custom_action_28 = 2131361850;

  public static final int accessibility_custom_action_29 = 2131361851;

  public static final int accessibility_custom_action_3 = 2131361852;

  public static final int accessibility_custom_action_30 = 2131361853;

  public static final int accessibility_custom_action_31 = 2131361854;

  public static final int accessibility_custom_action_4 = 2131361855;

  public static final int accessibility_custom_action_5 = 2131361856;

  public static final int accessibility_custom_action_6 = 2131361857;

  public static final int accessibility_custom_action_7 = 2131361858;

  public static final int accessibility_custom_action_8 = 2131361859;

  public static final int accessibility_custom_action_9 = 2131361860;

  public static final int action_bar = 2131361948;

  public static final int action_bar_activity_content = 2131361949;

  public static final int action_bar_container = 2131361950;

  public static final int action_bar_root = 2131361951;

  public static final int action_bar_spinner = 2131361952;

  public static final int action_bar_subtitle = 2131361953;

  public static final int action_bar_title = 2131361954;

  public static final int action_container = 2131361962;

  public static final int action_context_bar = 2131361963;

  public static final int action_divider = 2131361965;

  public static final int action_image = 2131361966;

  public static final int action_menu_divider = 2131361967;

  public static final int action_menu_presenter = 2131361968;

  public static final int action_mode_bar = 2131361969;

  public static final int action_mode_bar_stub = 2131361970;

  public static final int action_mode_close_button = 2131361971;

  public static final int action_text = 2131361973;

  public static final int actions = 2131361975;

  public static final int activity_chooser_view_content = 2131361977;

  public static final int add = 2131361979;

  /**
   * Blank final set to 2131361986 in the static block, between add (2131361979) and adjust_height
   * (2131361998). Like any static final without an initializer, it must be assigned exactly once.
   * Dropping its line in the static block, or adding a second one, stops the class from compiling.
   */
  public static final int addQuantity;

  public static final int adjust_height = 2131361998;

  public static final int adjust_width = 2131361999;

  public static final int alertMessageRootView = 2131362006;

  public static final int alertTitle = 2131362009;

  public static final int aligned = 2131362012;

  public static final int anchor = 2131362017;

  public static final int animateToEnd = 2131362019;

  public static final int animateToStart = 2131362020;

  public static final int appCompatImageView = 2131362024;

  public static final int asConfigured = 2131362033;

  public static final int async = 2131362034;

  public static final int auto = 2131362035;

  public static final int autoComplete = 2131362036;

  public static final int autoCompleteToEnd = 2131362037;

  public static final int autoCompleteToStart = 2131362038;

  /**
   * Blank final holding 2131362097, between the constants autoCompleteToStart (2131362038) and
   * baseline (2131362121). Code that branches on it needs if comparisons, not a switch case.
   */
  public static final int backToBrowse;

  public static final int baseline = 2131362121;

  public static final int beesLoading = 2131362163;

  public static final int blocking = 2131362174;

  public static final int bottom = 2131362177;

  public static final int bounce = 2131362182;

  public static final int browser_actions_header_text = 2131362189;

  public static final int browser_actions_menu_item_icon = 2131362190;

  public static final int browser_actions_menu_item_text = 2131362191;

  public static final int browser_actions_menu_items = 2131362192;

  public static final int browser_actions_menu_view = 2131362193;

  public static final int buttonDismiss = 2131362224;

  public static final int buttonPanel = 2131362226;

  /**
   * Blank final holding 2131362248, three below the constant calendar_bottom_view (2131362251). A
   * similar name does not mean the same kind of field, so check the declaration before using a
   * field in a constant context.
   */
  public static final int calendar;

  public static final int calendar_bottom_view = 2131362251;

  public static final int cancel_button = 2131362255;

  public static final int center = 2131362294;

  public static final int chain = 2131362298;

  /**
   * This field and changePaymentMethodButton below are both blank finals (2131362330 and
   * 2131362333). Reads of either from another class go through this class at run time.
   */
  public static final int changeDeliveryDateButton;

  public static final int changePaymentMethodButton;

  public static final int checkbox = 2131362352;

  public static final int checked = 2131362354;

  public static final int checkoutList;

  public static final int checkoutToolbar;

  public static final int chip = 2131362364;

  public static final int chip1 = 2131362365;

  public static final int chip2 = 2131362366;

  public static final int chip3 = 2131362367;

  public static final int chip_group = 2131362368;

  public static final int chronometer = 2131362369;

  public static final int clear_text = 2131362378;

  public static final int common_auth_webview = 2131362512;

  public static final int common_auth_webview_progressbar = 2131362513;

  public static final int confirm_button = 2131362516;

  public static final int constraintLayout = 2131362519;

  public static final int container = 2131362523;

  public static final int content = 2131362531;

  public static final int contentPanel = 2131362535;

  public static final int coordinator = 2131362542;

  public static final int cos = 2131362545;

  public static final int costLine1 = 2131362548;

  /**
   * costLine2 holds 2131362549, one above costLine1 (2131362548). costLine1 is a constant and
   * costLine2 is not, so a switch could use costLine1 as a case label but not costLine2, even
   * though the two look like a pair.
   */
  public static final int costLine2;

  public static final int custom = 2131362581;

  public static final int customMessageView = 2131362583;

  public static final int customPanel = 2131362584;

  public static final int cut = 2131362600;

  public static final int dark = 2131362602;

  public static final int dataBinding = 2131362603;

  public static final int date_header = 2131362609;

  public static final int date_picker_actions = 2131362611;

  public static final int day = 2131362612;

  public static final int day_of_week_header = 2131362614;

  public static final int decelerate = 2131362621;

  public static final int decelerateAndComplete = 2131362622;

  public static final int decor_content_parent = 2131362623;

  public static final int default_activity_button = 2131362625;

  /**
   * This field and the next three are blank finals that form text and value pairs with consecutive
   * numbers: deliveryCostText 2131362629 with deliveryCostValue 2131362630, and deliveryFeeText
   * 2131362635 with deliveryFeeValue 2131362636. Nothing in the class derives one of a pair from
   * the other, so each is read by its own name.
   */
  public static final int deliveryCostText;

  public static final int deliveryCostValue;

  public static final int deliveryFeeText;

  public static final int deliveryFeeValue;

  public static final int delivery_alert_message;

  public static final int delivery_instructions;

  public static final int deltaRelative = 2131362651;

  /**
   * depositText is a constant (2131362655), while its partner depositValue is a blank final
   * (2131362656). The same split holds for subtotalText/subtotalValue, taxText/taxValue and
   * totalText/totalValue. In each pair only the Text field is inlined into callers, and only the
   * Value field is read at run time from this class.
   */
  public static final int depositText = 2131362655;

  public static final int depositValue;

  public static final int description;

  public static final int design_bottom_sheet = 2131362659;

  public static final int design_menu_item_action_area = 2131362660;

  public static final int design_menu_item_action_area_stub = 2131362661;

  public static final int design_menu_item_text = 2131362662;

  public static final int design_navigation_view = 2131362663;

  public static final int dialog_button = 2131362672;

  /**
   * Unlike the delivery pairs, discountText (2131362712) and discountValue (2131362715) are three
   * apart, which is another reason not to compute one id from another.
   */
  public static final int discountText;

  public static final int discountValue;

  public static final int divider = 2131362720;

  public static final int dividerPaymentMethod = 2131362723;

  public static final int dotLoadingView = 2131362729;

  public static final int dragDown = 2131362730;

  public static final int dragEnd = 2131362731;

  public static final int dragLeft = 2131362732;

  public static final int dragRight = 2131362733;

  public static final int dragStart = 2131362734;

  public static final int dragUp = 2131362735;

  public static final int dropdown_menu = 2131362742;

  public static final int dropdown_tv = 2131362744;

  public static final int dual_screen_content = 2131362745;

  public static final int dual_screen_empty_view = 2131362746;

  public static final int dual_screen_layout = 2131362747;

  public static final int easeIn = 2131362755;

  public static final int easeInOut = 2131362756;

  public static final int easeOut = 2131362757;

  public static final int editPassword = 2131362782;

  public static final int editUserName = 2131362790;

  public static final int edit_button;

  public static final int edit_query = 2131362792;

  public static final int end = 2131362849;

  public static final int expand_activities_button = 2131362895;

  public static final int expanded_menu = 2131362896;

  public static final int expirationDate;

  public static final int expirationMessage;

  public static final int fade = 2131362903;

  public static final int fill = 2131362909;

  public static final int filled = 2131362912;

  public static final int fixed = 2131362929;

  public static final int flip = 2131362937;

  public static final int floating = 2131362938;

  public static final int forever = 2131362943;

  public static final int fragment_container_view_tag = 2131362999;

  public static final int frameLayout = 2131363029;

  public static final int freeGoodHeader;

  public static final int freeGoodsDisclaimer = 2131363057;

  public static final int freeGoodsSectionDisclaimer = 2131363059;

  public static final int freeGoodsSelection;

  public static final int ghost_view = 2131363066;

  public static final int ghost_view_holder = 2131363067;

  public static final int glide_custom_view_target_tag = 2131363074;

  public static final int gone = 2131363076;

  public static final int group_divider = 2131363085;

  public static final int guidelineLoading = 2131363092;

  public static final int headerTitle;

  public static final int highlight_indicator = 2131363107;

  public static final int highlight_info = 2131363108;

  /**
   * Blank final 2131363109, mixed in among constants: highlight_info 2131363108, this field
   * 2131363109, highlight_tv 2131363110 and highlight_tv_flexible 2131363111. Of these four, only
   * the two _flexible fields are fetched at run time.
   */
  public static final int highlight_info_flexible;

  public static final int highlight_tv = 2131363110;

  public static final int highlight_tv_flexible;

  public static final int home = 2131363125;

  public static final int honorRequest = 2131363127;

  public static final int horizontal_guideline = 2131363128;

  public static final int icon = 2131363142;

  public static final int iconLeft = 2131363143;

  public static final int iconRight = 2131363144;

  public static final int icon_group = 2131363145;

  public static final int icon_only = 2131363146;

  public static final int ignore = 2131363150;

  public static final int ignoreRequest = 2131363151;

  public static final int image = 2131363152;

  public static final int imageViewIcon = 2131363164;

  public static final int imgBees = 2131363175;

  public static final int info = 2131363192;

  public static final int invisible = 2131363210;

  public static final int italic = 2131363285;

  /**
   * Starts a run of eight blank finals, itemCostLine1 through itemTotalCost, assigned values from
   * 2131363287 to 2131363298. The run skips some numbers: itemImage is 2131363292 and itemQuantity
   * is 2131363296. None of them is a constant expression, so each read from another class is a
   * field access on this class.
   */
  public static final int itemCostLine1;

  public static final int itemCostLine2;

  public static final int itemDescription;

  public static final int itemDiscount;

  public static final int itemImage;

  public static final int itemQuantity;

  public static final int itemTitle;

  public static final int itemTotalCost;

  public static final int item_touch_helper_previous_elevation = 2131363311;

  public static final int ivClose;

  public static final int jumpToEnd = 2131363331;

  public static final int jumpToStart = 2131363332;

  public static final int label = 2131363339;

  public static final int labeled = 2131363353;

  public static final int largeLabel = 2131363357;

  public static final int layout = 2131363362;

  public static final int left = 2131363366;

  public static final int light = 2131363373;

  public static final int line1 = 2131363374;

  public static final int line3 = 2131363375;

  public static final int linear = 2131363377;

  public static final int listMode = 2131363386;

  public static final int list_item = 2131363387;

  public static final int masked = 2131363420;

  public static final int message = 2131363426;

  public static final int middle = 2131363436;

  public static final int mini = 2131363437;

  public static final int minusIcon = 2131363442;

  public static final int month_grid = 2131363453;

  public static final int month_navigation_bar = 2131363454;

  public static final int month_navigation_fragment_toggle = 2131363455;

  public static final int month_navigation_next = 2131363456;

  public static final int month_navigation_previous = 2131363457;

  public static final int month_rv = 2131363458;

  public static final int month_title = 2131363459;

  public static final int motion_base = 2131363462;

  public static final int mtrl_calendar_day_selector_frame = 2131363463;

  public static final int mtrl_calendar_days_of_week = 2131363464;

  public static final int mtrl_calendar_frame = 2131363465;

  public static final int mtrl_calendar_main_pane = 2131363466;

  public static final int mtrl_calendar_months = 2131363467;

  public static final int mtrl_calendar_selection_frame = 2131363468;

  public static final int mtrl_calendar_text_input_frame = 2131363469;

  public static final int mtrl_calendar_year_selector_frame = 2131363470;

  public static final int mtrl_card_checked_layer_id = 2131363471;

  public static final int mtrl_child_content_container = 2131363472;

  public static final int mtrl_internal_children_alpha_tag = 2131363473;

  public static final int mtrl_motion_snapshot_view = 2131363474;

  public static final int mtrl_picker_fullscreen = 2131363475;

  public static final int mtrl_picker_header = 2131363476;

  public static final int mtrl_picker_header_selection_text = 2131363477;

  public static final int mtrl_picker_header_title_and_selection = 2131363478;

  public static final int mtrl_picker_header_toggle = 2131363479;

  public static final int mtrl_picker_text_input_date = 2131363480;

  public static final int mtrl_picker_text_input_range_end = 2131363481;

  public static final int mtrl_picker_text_input_range_start = 2131363482;

  public static final int mtrl_picker_title_text = 2131363483;

  public static final int multiply = 2131363486;

  public static final int navigation_header_container = 2131363501;

  public static final int none = 2131363524;

  public static final int normal = 2131363525;

  public static final int notification_background = 2131363527;

  public static final int notification_main_column = 2131363528;

  public static final int notification_main_column_container = 2131363529;

  public static final int off = 2131363531;

  public static final int on = 2131363536;

  public static final int onAttachStateChangeListener = 2131363537;

  public static final int onDateChanged = 2131363538;

  /**
   * Blank final holding 2131363540, two above the constant onDateChanged (2131363538).
   */
  public static final int openFreeGoodsListButton;

  public static final int order_item_rv;

  public static final int outline = 2131363755;

  public static final int packed = 2131363769;

  public static final int parallax = 2131363778;

  public static final int parent = 2131363779;

  public static final int parentPanel = 2131363780;

  public static final int parentRelative = 2131363781;

  public static final int parent_matrix = 2131363783;

  public static final int password_toggle = 2131363789;

  public static final int path = 2131363792;

  public static final int pathRelative = 2131363793;

  /**
   * This field and the next two are blank finals with consecutive values 2131363799, 2131363800
   * and 2131363801, assigned in that order in the static block.
   */
  public static final int paymentMethodOptionCheckmark;

  public static final int paymentMethodOptionIcon;

  public static final int paymentMethodOptionName;

  public static final int percent = 2131363814;

  public static final int pin = 2131363827;

  public static final int plusIcon = 2131363845;

  public static final int position = 2131363872;

  public static final int postLayout = 2131363873;

  public static final int progressBar = 2131363990;

  public static final int progressIndicator;

  public static final int progressOverlay;

  public static final int progress_circular = 2131364003;

  public static final int progress_horizontal = 2131364004;

  public static final int protoPaymentMethodSelector;

  /**
   * quantityEditText is a blank final (2131364024), but its neighbours quantityEditor (2131364025)
   * and quantityField (2131364027) are constants. Check each field's declaration before using it
   * in a switch.
   */
  public static final int quantityEditText;

  public static final int quantityEditor = 2131364025;

  public static final int quantityField = 2131364027;

  public static final int radio = 2131364045;

  public static final int rectangles = 2131364110;

  public static final int reverseSawtooth = 2131364221;

  public static final int right = 2131364251;

  public static final int right_icon = 2131364252;

  public static final int right_side = 2131364253;

  public static final int rounded = 2131364268;

  public static final int row_index_key = 2131364269;

  public static final int save_non_transition_alpha = 2131364292;

  public static final int save_overlay_view = 2131364293;

  public static final int sawtooth = 2131364294;

  public static final int scale = 2131364299;

  public static final int screen = 2131364300;

  public static final int scrollIndicatorDown = 2131364302;

  public static final int scrollIndicatorUp = 2131364303;

  public static final int scrollView = 2131364304;

  public static final int scrollable = 2131364307;

  public static final int search_badge = 2131364309;

  public static final int search_bar = 2131364310;

  public static final int search_button = 2131364311;

  public static final int search_close_btn = 2131364312;

  public static final int search_edit_frame = 2131364313;

  public static final int search_go_btn = 2131364314;

  public static final int search_mag_icon = 2131364315;

  public static final int search_plate = 2131364316;

  public static final int search_src_text = 2131364318;

  public static final int search_voice_btn = 2131364319;

  public static final int section_item_alert_message;

  /**
   * selectFreeGoods (2131364337), selectPaymentMethod (2131364338) and select_button (2131364340)
   * are blank finals. Between them are the constants selectYourPaymentMethod (2131364339) and
   * select_dialog_listview (2131364341).
   */
  public static final int selectFreeGoods;

  public static final int selectPaymentMethod;

  public static final int selectYourPaymentMethod = 2131364339;

  public static final int select_button;

  public static final int select_dialog_listview = 2131364341;

  public static final int selected = 2131364342;

  public static final int selectedDeliveryDate;

  public static final int selectedDeliveryFee;

  public static final int selected_indicator = 2131364349;

  public static final int selected_info = 2131364350;

  public static final int selected_tv = 2131364351;

  public static final int shortcut = 2131364381;

  public static final int sin = 2131364387;

  public static final int slide = 2131364391;

  public static final int smallLabel = 2131364396;

  public static final int snackbar_action = 2131364400;

  public static final int snackbar_text = 2131364401;

  public static final int spacer = 2131364410;

  public static final int spline = 2131364417;

  public static final int split_action_bar = 2131364418;

  public static final int spread = 2131364419;

  public static final int spread_inside = 2131364420;

  public static final int square = 2131364421;

  public static final int src_atop = 2131364422;

  public static final int src_in = 2131364423;

  public static final int src_over = 2131364424;

  public static final int standard = 2131364427;

  public static final int start = 2131364429;

  public static final int startHorizontal = 2131364432;

  public static final int startVertical = 2131364433;

  public static final int staticLayout = 2131364443;

  public static final int staticPostLayout = 2131364444;

  public static final int stop = 2131364454;

  public static final int stretch = 2131364455;

  public static final int submenuarrow = 2131364462;

  /**
   * Blank final 2131364464, between the constants submenuarrow (2131364462) and submit_area
   * (2131364466).
   */
  public static final int submitOrderButton;

  public static final int submit_area = 2131364466;

  public static final int subtotalText = 2131364469;

  public static final int subtotalValue;

  public static final int subtractQuantity;

  public static final int tabMode = 2131364492;

  public static final int tag_accessibility_actions = 2131364500;

  public static final int tag_accessibility_clickable_spans = 2131364501;

  public static final int tag_accessibility_heading = 2131364502;

  public static final int tag_accessibility_pane_title = 2131364503;

  public static final int tag_screen_reader_focusable = 2131364504;

  public static final int tag_transition_group = 2131364505;

  public static final int tag_unhandled_key_event_manager = 2131364506;

  public static final int tag_unhandled_key_listeners = 2131364507;

  public static final int taxText = 2131364513;

  public static final int taxValue;

  public static final int test_checkbox_android_button_tint = 2131364525;

  public static final int test_checkbox_app_button_tint = 2131364526;

  public static final int test_radiobutton_android_button_tint = 2131364527;

  public static final int test_radiobutton_app_button_tint = 2131364528;

  public static final int text = 2131364529;

  public static final int text2 = 2131364530;

  public static final int textSpacerNoButtons = 2131364532;

  public static final int textSpacerNoTitle = 2131364533;

  public static final int textView = 2131364536;

  public static final int textView2 = 2131364537;

  public static final int textViewMessage = 2131364552;

  public static final int textWatcher = 2131364559;

  public static final int text_input_end_icon = 2131364561;

  public static final int text_input_start_icon = 2131364564;

  public static final int textinput_counter = 2131364605;

  public static final int textinput_error = 2131364606;

  public static final int textinput_helper_text = 2131364607;

  public static final int textinput_placeholder = 2131364608;

  public static final int textinput_prefix_text = 2131364609;

  public static final int textinput_suffix_text = 2131364610;

  public static final int time = 2131364645;

  /**
   * Blank final 2131364649, one below the constant titleDividerNoCustom (2131364650).
   */
  public static final int title;

  public static final int titleDividerNoCustom = 2131364650;

  public static final int title_template = 2131364653;

  public static final int toolbarLayout = 2131364661;

  public static final int top = 2131364667;

  public static final int topPanel = 2131364668;

  public static final int totalText = 2131364690;

  public static final int totalValue;

  public static final int touch_outside = 2131364695;

  public static final int transition_current_scene = 2131364708;

  public static final int transition_layout_save = 2131364709;

  public static final int transition_position = 2131364710;

  public static final int transition_scene_layoutid_cache = 2131364711;

  public static final int transition_transform = 2131364712;

  public static final int triangle = 2131364714;

  public static final int truckView;

  /**
   * Starts a group of six blank finals, tvDateLabel through tvValueTotal, assigned 2131364754,
   * 2131364755, 2131364772, 2131364773, 2131364774 and 2131364778. The gaps in those numbers are
   * part of the assigned values, not something this class computes.
   */
  public static final int tvDateLabel;

  public static final int tvDeliveryDate;

  public static final int tvMessagePhoneOrEmail;

  public static final int tvOrderNumber;

  public static final int tvPaymentMethod;

  public static final int tvValueTotal;

  public static final int txtManifest = 2131364813;

  public static final int txtManifestLabel = 2131364814;

  public static final int txtPackageLabel = 2131364817;

  public static final int txtPackageName = 2131364818;

  public static final int txtRedirect = 2131364821;

  public static final int txtRedirectLabel = 2131364822;

  public static final int txtSignature = 2131364824;

  public static final int txtSignatureLabel = 2131364825;

  public static final int txtTitle = 2131364827;

  public static final int unchecked = 2131364840;

  public static final int uniform = 2131364841;

  public static final int unlabeled = 2131364843;

  public static final int up = 2131364845;

  public static final int vertical_guideline = 2131364864;

  public static final int view_offset_helper = 2131364893;

  public static final int visible = 2131364901;

  public static final int visible_removing_fragment_view_tag = 2131364902;

  public static final int wide = 2131364936;

  public static final int withinBounds = 2131364939;

  public static final int wrap = 2131364940;

  public static final int wrap_content = 2131364941;

  public static final int zero_corner_chip = 2131364946;

  // Assigned here, so these ids are not compile-time constants.
  static {
    // Runs once, during class initialization, before other classes can read any blank final here.
    // The assignments run top to bottom in the same name order as the declarations. Java's
    // definite-assignment rules make each static final without an initializer get exactly one
    // assignment here, so a new blank final needs a new line in this block, and the class will not
    // compile without it.
    TOSCheckBox = 2131361821;
    addQuantity = 2131361986;
    backToBrowse = 2131362097;
    calendar = 2131362248;
    changeDeliveryDateButton = 2131362330;
    changePaymentMethodButton = 2131362333;
    checkoutList = 2131362358;
    checkoutToolbar = 2131362363;
    costLine2 = 2131362549;
    deliveryCostText = 2131362629;
    deliveryCostValue = 2131362630;
    deliveryFeeText = 2131362635;
    deliveryFeeValue = 2131362636;
    delivery_alert_message = 2131362648;
    delivery_instructions = 2131362650;
    depositValue = 2131362656;
    description = 2131362657;
    discountText = 2131362712;
    discountValue = 2131362715;
    edit_button = 2131362791;
    expirationDate = 2131362897;
    expirationMessage = 2131362898;
    freeGoodHeader = 2131363041;
    freeGoodsSelection = 2131363060;
    headerTitle = 2131363098;
    highlight_info_flexible = 2131363109;
    highlight_tv_flexible = 2131363111;
    itemCostLine1 = 2131363287;
    itemCostLine2 = 2131363288;
    itemDescription = 2131363289;
    itemDiscount = 2131363290;
    itemImage = 2131363292;
    itemQuantity = 2131363296;
    itemTitle = 2131363297;
    itemTotalCost = 2131363298;
    ivClose = 2131363316;
    openFreeGoodsListButton = 2131363540;
    order_item_rv = 2131363737;
    paymentMethodOptionCheckmark = 2131363799;
    paymentMethodOptionIcon = 2131363800;
    paymentMethodOptionName = 2131363801;
    progressIndicator = 2131363997;
    progressOverlay = 2131363999;
    protoPaymentMethodSelector = 2131364006;
    quantityEditText = 2131364024;
    section_item_alert_message = 2131364334;
    selectFreeGoods = 2131364337;
    selectPaymentMethod = 2131364338;
    select_button = 2131364340;
    selectedDeliveryDate = 2131364344;
    selectedDeliveryFee = 2131364345;
    submitOrderButton = 2131364464;
    subtotalValue = 2131364470;
    subtractQuantity = 2131364471;
    taxValue = 2131364514;
    title = 2131364649;
    totalValue = 2131364692;
    truckView = 2131364717;
    tvDateLabel = 2131364754;
    tvDeliveryDate = 2131364755;
    tvMessagePhoneOrEmail = 2131364772;
    tvOrderNumber = 2131364773;
    tvPaymentMethod = 2131364774;
    // Last assignment in the block. Once the block finishes, every field in the class holds its
    // value for good, since all of them are final.
    tvValueTotal = 2131364778;
  }
}
