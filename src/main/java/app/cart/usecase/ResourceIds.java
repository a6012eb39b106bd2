/*
 * Holds named int constants for view resource ids, grouped into calendar and chip options, weekday
 * chips, cart screen views, and a long block of widget-level ids. Nothing here runs or keeps
 * state: each member is a public static final int set from a literal, so each is a compile-time
 * constant that javac copies into every class that reads it and that may serve as a switch case
 * label. A value edited here reaches a reading class only once that class is recompiled too.
 * Values follow the character order of the names, not declaration order, and leave gaps, so no id
 * should be derived from another by arithmetic.
 */
package app.cart.usecase;

/**
 * View resource ids.
 */
public final class ResourceIds {

    /**
     * Upper-case names come first in value and rise with their character order, so BOTTOM_END
     * (2131361793) sits one below BOTTOM_START (2131361794), and TOP_END (2131361819) one below
     * TOP_START (2131361820).
     */
    public static final int BOTTOM_END = 2131361793;
    public static final int BOTTOM_START = 2131361794;
    /**
     * MONTH and MULTI are neighbours (…805, …806) but RANGE is …809, so stepping from one mode
     * constant to the next by adding one would produce a number that matches none of the names
     * here.
     */
    public static final int MONTH = 2131361805;
    public static final int MULTI = 2131361806;
    public static final int RANGE = 2131361809;
    /**
     * SINGLE (2131361815) lies between RANGE and TOP_END only because of the names' character
     * order; the values say nothing about how the modes relate to each other.
     */
    public static final int SINGLE = 2131361815;
    public static final int TOP_END = 2131361819;
    public static final int TOP_START = 2131361820;
    public static final int WEEKS = 2131361824;
    /**
     * alertMessageRootView and alertTitle are three apart (…2006, …2009); keep each name's own
     * constant rather than computing one from the other.
     */
    public static final int alertMessageRootView = 2131362006;
    public static final int alertTitle = 2131362009;

    /**
     * Declared ahead of the three chips, yet chip_group's value 2131362368 is one above chip3
     * (2131362367), so declaration order here does not match value order.
     */
    public static final int chip_group = 2131362368;

    /**
     * chip (2131362364), chip1, chip2 and chip3 currently form a run of consecutive values, so
     * chip1 + 2 equals chip3 today; that is a property of these literals only, and code that
     * indexes chips by offset would silently pick a wrong id if any literal changes.
     */
    public static final int chip1 = 2131362365;
    public static final int chip2 = 2131362366;
    public static final int chip3 = 2131362367;

    /**
     * Weekday values do not follow calendar order: FRI is 2131361800, MON …804, SAT …810, SUN
     * …816, THUR …818, TUES …822, WED …823, so sorting these ids ascending yields Friday first and
     * Wednesday last; map days by name, not by comparing values.
     */
    public static final int MON = 2131361804;
    public static final int TUES = 2131361822;
    public static final int WED = 2131361823;
    public static final int THUR = 2131361818;
    public static final int FRI = 2131361800;
    public static final int SAT = 2131361810;
    public static final int SUN = 2131361816;

    /**
     * LinearLayout1's value 2131361802 falls between FRI (…800) and MON (…804), matching where its
     * capitalised name sorts among the other upper-case-leading names rather than where it is
     * declared. Java names are case-sensitive, so it is unrelated to linearLayoutCartItem and
     * linearLayoutProceed further down.
     */
    public static final int LinearLayout1 = 2131361802;

    // -------------------------------------------------------------------------
    public static final int fragment_container_cart = 2131362997;
    /**
     * The five order summary rows take consecutive values in name order, not in the order
     * declared: Deposit 2131363565, Discount …566, Subtotal …567, Tax …568, Total …569.
     * orderSummary (…562) and orderSummaryMessage (…570) sit just outside that run.
     */
    public static final int orderSummaryItemSubtotal = 2131363567;
    public static final int orderSummaryItemDeposit = 2131363565;
    public static final int orderSummaryItemDiscount = 2131363566;
    public static final int orderSummaryItemTax = 2131363568;
    public static final int orderSummaryItemTotal = 2131363569;
    /**
     * Label and value views for a summary row are adjacent (…4555, …4556), while the placeholder
     * for the value, shimmerTextViewSummaryValue, is far off at …4379, so the three cannot be
     * paired by offset.
     */
    public static final int textViewSummaryLabel = 2131364555;
    public static final int textViewSummaryValue = 2131364556;
    /**
     * The shimmer ids are declared in scattered places but hold six consecutive values:
     * shimmerDiscountPercentage 2131364375, shimmerFrameLayout …376, shimmerOriginalPrice …377,
     * shimmerPrice …378, shimmerTextViewSummaryValue …379, shimmerTotal …380.
     */
    public static final int shimmerTextViewSummaryValue = 2131364379;
    /**
     * buttonProceed (…2227) completes a run with buttonDismiss (…2224) and buttonPanel (…2226)
     * declared in the later block; the gap at …2225 holds no name in this class.
     */
    public static final int buttonProceed = 2131362227;
    /**
     * progressBarMinimumOrder (…3994) and minimumOrderText (…3438) share a subject but sort under
     * different letters, which places their values over five hundred apart.
     */
    public static final int progressBarMinimumOrder = 2131363994;
    public static final int minimumOrderText = 2131363438;
    /**
     * The cart-prefixed names run cart 2131362268, cartSwipeRefreshLayout …269, cartToEmpty …270,
     * cartToolbar …271, cart_navigation …272; an underscore sorts after upper-case letters, so
     * cart_navigation follows cartToolbar.
     */
    public static final int cartSwipeRefreshLayout = 2131362269;
    public static final int recyclerCart = 2131364111;
    public static final int orderSummaryMessage = 2131363570;
    /**
     * productDescription (…3949) is ten below productTitle (…3959) even though the title is
     * declared first.
     */
    public static final int productTitle = 2131363959;
    public static final int productDescription = 2131363949;
    public static final int price = 2131363915;
    public static final int returnableIcon = 2131364218;
    /**
     * quantityEditor (…4025) and quantityField (…4027) are near but not adjacent.
     */
    public static final int quantityEditor = 2131364025;
    public static final int separator = 2131364361;
    public static final int removeItemButton = 2131364197;
    public static final int shimmerFrameLayout = 2131364376;
    public static final int shimmerPrice = 2131364378;
    public static final int shimmerDiscountPercentage = 2131364375;
    /**
     * The pricing views discountPercentage (…2711), originalPrice (…3748) and price (…3915) sit
     * far apart in value; each must be referenced by its own name.
     */
    public static final int discountPercentage = 2131362711;
    public static final int originalPrice = 2131363748;
    public static final int shimmerOriginalPrice = 2131364377;
    /**
     * minusIcon (…3442) and plusIcon (…3845) flank quantityField only in layout terms; their
     * values sort under different letters.
     */
    public static final int minusIcon = 2131363442;
    public static final int quantityField = 2131364027;
    public static final int plusIcon = 2131363845;
    public static final int total = 2131364670;
    public static final int shimmerTotal = 2131364380;
    /**
     * cartToEmpty (…2270) and the action id at the end of this block (…1955) both name a move from
     * cart to empty cart but are separate constants with unrelated values.
     */
    public static final int cartToEmpty = 2131362270;
    public static final int beesLoading = 2131362163;
    public static final int cartToolbar = 2131362271;
    public static final int bannerMessageImageView = 2131362114;
    public static final int bannerMessageTextView = 2131362115;
    public static final int cardViewBannerMessage = 2131362263;
    public static final int outputMessage = 2131363756;
    public static final int textViewEmptyCartMessage = 2131364551;
    /**
     * Its value …1955 lies right after action_bar_title (…1954) and before action_container
     * (…1962), because "action_ca" sorts between "action_bar" and "action_co".
     */
    public static final int action_cartFragmentToEmptyCartFragment = 2131361955;
    public static final int cart_navigation = 2131362272;
    // -------------------------------------------------------------------------
    public static final int accessibility_action_clickable_span = 2131361828;
    /**
     * Thirty-two custom action ids, numbered 0 to 31, take values in string order rather than
     * numeric order: _0 is 2131361829, _1 …830, _10 …831 up to _19 …840, then _2 …841. So the id
     * for index n is not base + n; for n = 2 that sum gives …831, which is _10's value. Pick the
     * constant by name.
     */
    public static final int accessibility_custom_action_0 = 2131361829;
    public static final int accessibility_custom_action_1 = 2131361830;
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
    /**
     * The seven action_bar ids hold consecutive values from 2131361948 to 2131361954.
     */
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
    public static final int adjust_height = 2131361998;
    public static final int adjust_width = 2131361999;
    public static final int anchor = 2131362017;
    public static final int appCompatImageView = 2131362024;
    public static final int async = 2131362034;
    public static final int auto = 2131362035;
    public static final int blocking = 2131362174;
    public static final int bottom = 2131362177;
    public static final int bottom_to_top = 2131362181;
    public static final int browser_actions_header_text = 2131362189;
    public static final int browser_actions_menu_item_icon = 2131362190;
    public static final int browser_actions_menu_item_text = 2131362191;
    public static final int browser_actions_menu_items = 2131362192;
    public static final int browser_actions_menu_view = 2131362193;
    /**
     * buttonDismiss and buttonPanel continue the button run whose last member, buttonProceed, is
     * declared in the cart block.
     */
    public static final int buttonDismiss = 2131362224;
    public static final int buttonPanel = 2131362226;
    public static final int calendar_bottom_view = 2131362251;
    public static final int cancel_button = 2131362255;
    /**
     * cart (…2268) is the lowest of the cart-prefixed values even though its siblings are declared
     * in the cart block.
     */
    public static final int cart = 2131362268;
    public static final int center = 2131362294;
    public static final int checkbox = 2131362352;
    public static final int checked = 2131362354;
    public static final int chip = 2131362364;

    /**
     * chronometer (…2369) directly follows chip_group (…2368) in value.
     */
    public static final int chronometer = 2131362369;
    public static final int clear_text = 2131362378;
    public static final int common_auth_webview = 2131362512;
    public static final int common_auth_webview_progressbar = 2131362513;
    public static final int confirm_button = 2131362516;
    /**
     * constraintLayoutOrderSummary (…2520) belongs with the order summary names yet sorts under
     * "c", far below orderSummary (…3562).
     */
    public static final int constraintLayoutOrderSummary = 2131362520;
    public static final int container = 2131362523;
    public static final int content = 2131362531;
    public static final int contentPanel = 2131362535;
    public static final int coordinator = 2131362542;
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
    public static final int decor_content_parent = 2131362623;
    public static final int default_activity_button = 2131362625;
    public static final int design_bottom_sheet = 2131362659;
    public static final int design_menu_item_action_area = 2131362660;
    public static final int design_menu_item_action_area_stub = 2131362661;
    public static final int design_menu_item_text = 2131362662;
    public static final int design_navigation_view = 2131362663;
    public static final int dialog_button = 2131362672;
    public static final int dotLoadingView = 2131362729;
    public static final int dropdown_menu = 2131362742;
    public static final int dropdown_tv = 2131362744;
    public static final int dual_screen_content = 2131362745;
    public static final int dual_screen_empty_view = 2131362746;
    public static final int dual_screen_layout = 2131362747;
    public static final int editPassword = 2131362782;
    public static final int editUserName = 2131362790;
    public static final int edit_query = 2131362792;
    public static final int end = 2131362849;
    public static final int expand_activities_button = 2131362895;
    public static final int expanded_menu = 2131362896;
    public static final int fade = 2131362903;
    public static final int fill = 2131362909;
    public static final int filled = 2131362912;
    public static final int fixed = 2131362929;
    public static final int floating = 2131362938;
    public static final int forever = 2131362943;
    /**
     * fragment_container_rewards (…2998) sits between fragment_container_cart (…2997) and
     * fragment_container_view_tag (…2999).
     */
    public static final int fragment_container_rewards = 2131362998;
    public static final int fragment_container_view_tag = 2131362999;
    public static final int ghost_view = 2131363066;
    public static final int ghost_view_holder = 2131363067;
    public static final int glide_custom_view_target_tag = 2131363074;
    public static final int gone = 2131363076;
    public static final int group_divider = 2131363085;
    public static final int guidelineLoading = 2131363092;
    public static final int home = 2131363125;
    public static final int horizontal_guideline = 2131363128;
    public static final int icon = 2131363142;
    public static final int iconLeft = 2131363143;
    public static final int iconRight = 2131363144;
    public static final int icon_group = 2131363145;
    public static final int icon_only = 2131363146;
    public static final int image = 2131363152;
    public static final int imageViewBees = 2131363162;
    public static final int imageViewIcon = 2131363164;
    public static final int imgBees = 2131363175;
    public static final int inCartRecommendation = 2131363183;
    public static final int info = 2131363192;
    public static final int invisible = 2131363210;
    public static final int italic = 2131363285;
    public static final int item_touch_helper_previous_elevation = 2131363311;
    public static final int label = 2131363339;
    public static final int labeled = 2131363353;
    public static final int largeLabel = 2131363357;
    public static final int left = 2131363366;
    public static final int left_to_right = 2131363367;
    public static final int light = 2131363373;
    public static final int line1 = 2131363374;
    public static final int line3 = 2131363375;
    public static final int linear = 2131363377;
    /**
     * linearLayoutCartItem (…3379) and linearLayoutProceed (…3381) are distinct from LinearLayout1
     * (…1802) because Java names are case-sensitive.
     */
    public static final int linearLayoutCartItem = 2131363379;
    public static final int linearLayoutProceed = 2131363381;
    public static final int listMode = 2131363386;
    public static final int list_item = 2131363387;
    public static final int masked = 2131363420;
    public static final int message = 2131363426;
    /**
     * mini (…3437) and minimumOrderText (…3438) are adjacent because "mini" is a prefix of the
     * longer name.
     */
    public static final int mini = 2131363437;

    /**
     * The seven month_ ids run consecutively from …3453 to …3459 and are unrelated to upper-case
     * MONTH (…1805).
     */
    public static final int month_grid = 2131363453;
    public static final int month_navigation_bar = 2131363454;
    public static final int month_navigation_fragment_toggle = 2131363455;
    public static final int month_navigation_next = 2131363456;
    public static final int month_navigation_previous = 2131363457;
    public static final int month_rv = 2131363458;
    public static final int month_title = 2131363459;
    /**
     * The mtrl_calendar_, mtrl_card, mtrl_child, mtrl_internal, mtrl_motion and mtrl_picker ids
     * form one unbroken run from 2131363463 to 2131363483.
     */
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
    public static final int nav_controller_view_tag = 2131363499;
    public static final int nav_host_fragment_container = 2131363500;
    public static final int navigation_header_container = 2131363501;
    public static final int nestedScollViewTruck = 2131363502;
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
     * orderSummary (…3562) is three below the first row id, orderSummaryItemDeposit (…3565).
     */
    public static final int orderSummary = 2131363562;
    public static final int outline = 2131363755;
    public static final int packed = 2131363769;
    public static final int parallax = 2131363778;
    public static final int parent = 2131363779;
    public static final int parentPanel = 2131363780;
    public static final int parent_matrix = 2131363783;
    public static final int password_toggle = 2131363789;
    public static final int percent = 2131363814;
    public static final int pin = 2131363827;
    public static final int progress_circular = 2131364003;
    public static final int progress_horizontal = 2131364004;
    public static final int radial = 2131364044;
    public static final int radio = 2131364045;
    public static final int restart = 2131364216;
    public static final int reverse = 2131364220;
    public static final int right = 2131364251;
    public static final int right_icon = 2131364252;
    public static final int right_side = 2131364253;
    public static final int right_to_left = 2131364254;
    public static final int rounded = 2131364268;
    public static final int row_index_key = 2131364269;
    public static final int save_non_transition_alpha = 2131364292;
    public static final int save_overlay_view = 2131364293;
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
    public static final int select_dialog_listview = 2131364341;
    public static final int selected = 2131364342;
    public static final int shortcut = 2131364381;
    public static final int slide = 2131364391;
    /**
     * smallLabel (…4396) and largeLabel (…3357) sort under different letters and are not a pair in
     * value.
     */
    public static final int smallLabel = 2131364396;
    public static final int snackbar_action = 2131364400;
    public static final int snackbar_text = 2131364401;
    public static final int spacer = 2131364410;
    public static final int split_action_bar = 2131364418;
    public static final int spread = 2131364419;
    public static final int spread_inside = 2131364420;
    public static final int src_atop = 2131364422;
    public static final int src_in = 2131364423;
    public static final int src_over = 2131364424;
    public static final int standard = 2131364427;
    public static final int start = 2131364429;
    public static final int stretch = 2131364455;
    public static final int submenuarrow = 2131364462;
    public static final int submit_area = 2131364466;
    public static final int tabMode = 2131364492;
    /**
     * The eight tag_ ids take consecutive values from 2131364500 to 2131364507.
     */
    public static final int tag_accessibility_actions = 2131364500;
    public static final int tag_accessibility_clickable_spans = 2131364501;
    public static final int tag_accessibility_heading = 2131364502;
    public static final int tag_accessibility_pane_title = 2131364503;
    public static final int tag_screen_reader_focusable = 2131364504;
    public static final int tag_transition_group = 2131364505;
    public static final int tag_unhandled_key_event_manager = 2131364506;
    public static final int tag_unhandled_key_listeners = 2131364507;
    public static final int test_checkbox_android_button_tint = 2131364525;
    public static final int test_checkbox_app_button_tint = 2131364526;
    public static final int test_radiobutton_android_button_tint = 2131364527;
    public static final int test_radiobutton_app_button_tint = 2131364528;
    public static final int text = 2131364529;
    public static final int text2 = 2131364530;
    public static final int textSpacerNoButtons = 2131364532;
    public static final int textSpacerNoTitle = 2131364533;
    /**
     * textViewMessage (…4552) lies between textViewEmptyCartMessage (…4551) and
     * textViewSummaryLabel (…4555).
     */
    public static final int textViewMessage = 2131364552;
    public static final int textWatcher = 2131364559;
    public static final int text_input_end_icon = 2131364561;
    public static final int text_input_start_icon = 2131364564;
    /**
     * The six textinput_ ids run consecutively from …4605 to …4610.
     */
    public static final int textinput_counter = 2131364605;
    public static final int textinput_error = 2131364606;
    public static final int textinput_helper_text = 2131364607;
    public static final int textinput_placeholder = 2131364608;
    public static final int textinput_prefix_text = 2131364609;
    public static final int textinput_suffix_text = 2131364610;
    public static final int time = 2131364645;
    public static final int title = 2131364649;
    public static final int titleDividerNoCustom = 2131364650;
    public static final int title_template = 2131364653;
    /**
     * top (…4667), topPanel (…4668) and top_to_bottom (…4669) are followed directly by total
     * (…4670), which is declared in the cart block; upper-case TOP_END and TOP_START are separate
     * constants.
     */
    public static final int top = 2131364667;
    public static final int topPanel = 2131364668;
    public static final int top_to_bottom = 2131364669;

    public static final int touch_outside = 2131364695;
    /**
     * The five transition_ ids run consecutively from …4708 to …4712.
     */
    public static final int transition_current_scene = 2131364708;
    public static final int transition_layout_save = 2131364709;
    public static final int transition_position = 2131364710;
    public static final int transition_scene_layoutid_cache = 2131364711;
    public static final int transition_transform = 2131364712;
    /**
     * Within each txt pair the label's place depends on its suffix: txtManifestLabel (…4814)
     * follows txtManifest (…4813), but txtPackageLabel (…4817) precedes txtPackageName (…4818)
     * since "L" sorts before "N".
     */
    public static final int txtManifest = 2131364813;
    public static final int txtManifestLabel = 2131364814;
    public static final int txtPackageLabel = 2131364817;
    public static final int txtPackageName = 2131364818;
    public static final int txtRedirect = 2131364821;
    public static final int txtRedirectLabel = 2131364822;
    public static final int txtSignature = 2131364824;
    public static final int txtSignatureLabel = 2131364825;
    public static final int txtTitle = 2131364827;
    /**
     * unchecked (…4840) and checked (…2354) are opposites in name only; their values are far
     * apart.
     */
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
    /**
     * Declared last, with 2131364946 the largest value in this class.
     */
    public static final int zero_corner_chip = 2131364946;
}
