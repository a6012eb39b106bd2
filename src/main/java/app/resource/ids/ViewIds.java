/*
 * Holds a flat table of named int identifiers as public static final fields, read elsewhere as
 * ViewIds.NAME with no lookup step and no mutation. Two kinds of field are mixed: most get a
 * literal in their declaration and are therefore constant variables that javac copies into each
 * class that reads them, while the rest are blank finals given their value once by the static
 * initializer when the class is first initialized. Across both kinds, the declarations run in
 * character-code name order and the values rise with them, so a name's neighbours in the listing
 * are also its numeric neighbours. Nothing here changes after class initialization.
 */
package app.resource.ids;

/**
 * The class is final, so it cannot be subclassed. It declares no constructor, so Java supplies a
 * public no-argument one, but an instance carries no state; every use goes through the static
 * fields. Every value here is below Integer.MAX_VALUE (2147483647); the largest, 2131364946, still
 * leaves room, so the values fit in int without overflow.
 */
public final class ViewIds {
    /**
     * BOTTOM_END is initialized with a literal, which makes it a constant variable. javac copies
     * 2131361793 directly into any class that reads it, so changing the value here only reaches
     * those classes once they are recompiled. Being a constant expression, it may also appear as a
     * case label in a switch.
     */
    public static final int BOTTOM_END = 2131361793;
    public static final int BOTTOM_START = 2131361794;
    /**
     * Values are not contiguous from one field to the next. BOTTOM_START is 2131361794, but FRI is
     * 2131361800, a step of six. Code must not derive one identifier from another by adding an
     * offset; each field has to be read by name.
     */
    public static final int FRI = 2131361800;
    /**
     * LinearLayout1 falls among the all-caps names because the ordering is by character code,
     * where every uppercase letter precedes every lowercase one. 'L' sorts between 'F' and 'M',
     * and its value 2131361802 likewise falls between FRI (2131361800) and MON (2131361804).
     */
    public static final int LinearLayout1 = 2131361802;
    public static final int MON = 2131361804;
    public static final int MONTH = 2131361805;
    public static final int MULTI = 2131361806;
    public static final int RANGE = 2131361809;
    public static final int SAT = 2131361810;
    public static final int SINGLE = 2131361815;
    public static final int SUN = 2131361816;
    public static final int THUR = 2131361818;
    public static final int TOP_END = 2131361819;
    public static final int TOP_START = 2131361820;
    public static final int TUES = 2131361822;
    public static final int WED = 2131361823;
    public static final int WEEKS = 2131361824;
    /**
     * The lowercase names start here, continuing upward from WEEKS at 2131361824.
     * accessibility_action_clickable_span gets 2131361828, and the custom_action run that follows
     * begins at 2131361829.
     */
    public static final int accessibility_action_clickable_span = 2131361828;
    public static final int accessibility_custom_action_0 = 2131361829;
    public static final int accessibility_custom_action_1 = 2131361830;
    /**
     * The numbered suffixes are ordered as text, not as numbers, and the values follow that text
     * order. For example, _1 is 2131361830, _10 is 2131361831, and _19 is 2131361840, while _2
     * only comes after them at 2131361841. Code that loops over these fields must not assume that
     * suffix n maps to the first value plus n.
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
    /**
     * action0 jumps to 2131361946 from 2131361860 for accessibility_custom_action_9. '0'
     * (character 48) sorts before '_' (95), so action0 comes ahead of every action_ name, such as
     * action_bar at 2131361948.
     */
    public static final int action0 = 2131361946;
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
    public static final int alertMessageRootView = 2131362006;
    /**
     * This is a blank final: it has no initializer here, and the static initializer below assigns
     * it exactly once. Because it is not a constant variable, classes that read it fetch the field
     * at run time rather than holding a copy. Such classes pick up a changed value without being
     * recompiled, but the field cannot be used as a switch case label.
     */
    public static final int alertMessageWellsFargos;
    /**
     * This constant, 2131362008, sits one above the blank final just before it, which the static
     * initializer sets to 2131362007. Literal-initialized fields and blank finals therefore
     * interleave in the same numeric sequence. Moving a field from one kind to the other changes
     * how callers bind to it, but not its value.
     */
    public static final int alertMessageWellsFargosText = 2131362008;
    public static final int alertTitle = 2131362009;
    /**
     * alert_message is another blank final, set to 2131362011 by the static initializer. The
     * underscore (95) sorts after 'T' (84), which is why it follows alertTitle (2131362009) and
     * comes before anchor (2131362017).
     */
    public static final int alert_message;
    public static final int anchor = 2131362017;
    public static final int appCompatImageView = 2131362024;
    public static final int appboy_content_cards_swipe_container = 2131362030;
    public static final int appboy_feed_swipe_container = 2131362031;
    /**
     * arrowImageView is a blank final set to 2131362032 by the static initializer. That value
     * falls between the field above (2131362031) and async (2131362034), matching where the name
     * sorts.
     */
    public static final int arrowImageView;
    public static final int async = 2131362034;
    public static final int auto = 2131362035;
    /**
     * The three bank_slip_option_ blank finals are set by the static initializer to the
     * consecutive values 2131362111, 2131362112 and 2131362113. They come in the same order as
     * they are declared.
     */
    public static final int bank_slip_option_description;
    public static final int bank_slip_option_item;
    public static final int bank_slip_option_iv;
    /**
     * beesLoading is a compile-time constant, 2131362163. The three loading-related fields after
     * it are blank finals that the static initializer sets to 2131362166, 2131362167 and
     * 2131362170. A switch may list beesLoading as a case, but not those three.
     */
    public static final int beesLoading = 2131362163;
    public static final int beesLoadingInvoice;
    public static final int beesLoadingListInvoice;
    /**
     * beessLoadingDetail sorts after beesLoadingListInvoice because 's' (115) follows 'L' (76).
     * Its value, 2131362170, follows 2131362167 to match. The name is used exactly as written,
     * here and in the static initializer, and the two must agree or the code does not compile.
     */
    public static final int beessLoadingDetail;
    public static final int blocking = 2131362174;
    public static final int bottom = 2131362177;
    public static final int browser_actions_header_text = 2131362189;
    public static final int browser_actions_menu_item_icon = 2131362190;
    public static final int browser_actions_menu_item_text = 2131362191;
    public static final int browser_actions_menu_items = 2131362192;
    public static final int browser_actions_menu_view = 2131362193;
    /**
     * btnCopy is a blank final set to 2131362212 by the static initializer. 'n' sorts before 'u',
     * which places it between the browser_actions_ group (which ends at 2131362193) and
     * buttonDismiss (2131362224).
     */
    public static final int btnCopy;
    public static final int buttonDismiss = 2131362224;
    public static final int buttonPanel = 2131362226;
    public static final int calendar_bottom_view = 2131362251;
    public static final int cancel_action = 2131362254;
    public static final int cancel_button = 2131362255;
    /**
     * The two cbRegister fields are blank finals set to 2131362291 and 2131362292. "cb" sorts
     * before "ce", so both precede center (2131362294).
     */
    public static final int cbRegisterCancel;
    public static final int cbRegisterEmail;
    public static final int center = 2131362294;
    public static final int checkbox = 2131362352;
    public static final int checked = 2131362354;
    public static final int checkmark = 2131362356;
    public static final int chip = 2131362364;
    public static final int chip1 = 2131362365;
    public static final int chip2 = 2131362366;
    public static final int chip3 = 2131362367;
    public static final int chip_group = 2131362368;
    public static final int chronometer = 2131362369;
    public static final int clear_filter_one = 2131362376;
    public static final int clear_filter_two = 2131362377;
    public static final int clear_text = 2131362378;
    /**
     * The long com_-prefixed run that starts here uses literals throughout. Its values climb from
     * 2131362393 to 2131362488 at the run's end and skip some numbers along the way; for example,
     * 2131362401 is followed by 2131362404.
     */
    public static final int com_appboy_banner_image_card_imageview_stub = 2131362393;
    public static final int com_appboy_captioned_image_card_domain = 2131362394;
    public static final int com_appboy_captioned_image_card_image = 2131362395;
    public static final int com_appboy_captioned_image_card_imageview_stub = 2131362396;
    public static final int com_appboy_captioned_image_card_title_container = 2131362397;
    public static final int com_appboy_captioned_image_description = 2131362398;
    public static final int com_appboy_captioned_image_title = 2131362399;
    public static final int com_appboy_content_cards = 2131362400;
    public static final int com_appboy_content_cards_action_hint = 2131362401;
    public static final int com_appboy_content_cards_captioned_image_card_image_container = 2131362404;
    public static final int com_appboy_content_cards_captioned_image_description = 2131362405;
    public static final int com_appboy_content_cards_captioned_image_title = 2131362406;
    public static final int com_appboy_content_cards_network_unavailable = 2131362407;
    public static final int com_appboy_content_cards_pinned_icon = 2131362408;
    public static final int com_appboy_content_cards_recycler = 2131362409;
    public static final int com_appboy_content_cards_short_news_card_description = 2131362410;
    public static final int com_appboy_content_cards_short_news_card_image_container = 2131362412;
    public static final int com_appboy_content_cards_short_news_card_title = 2131362413;
    public static final int com_appboy_content_cards_text_announcement_card_description = 2131362414;
    public static final int com_appboy_content_cards_text_announcement_card_title = 2131362415;
    public static final int com_appboy_content_cards_unread_bar = 2131362416;
    public static final int com_appboy_feed = 2131362417;
    public static final int com_appboy_feed_empty_feed = 2131362418;
    public static final int com_appboy_feed_loading_spinner = 2131362419;
    public static final int com_appboy_feed_network_error = 2131362420;
    public static final int com_appboy_feed_root = 2131362421;
    public static final int com_appboy_feed_transparent_full_bounds_container_view = 2131362422;
    public static final int com_appboy_inappmessage_full = 2131362424;
    public static final int com_appboy_inappmessage_full_button_dual_one = 2131362426;
    public static final int com_appboy_inappmessage_full_button_dual_two = 2131362427;
    public static final int com_appboy_inappmessage_full_button_layout_dual = 2131362428;
    public static final int com_appboy_inappmessage_full_button_layout_single = 2131362429;
    public static final int com_appboy_inappmessage_full_button_single_one = 2131362430;
    public static final int com_appboy_inappmessage_full_close_button = 2131362431;
    public static final int com_appboy_inappmessage_full_frame = 2131362432;
    public static final int com_appboy_inappmessage_full_header_text = 2131362433;
    public static final int com_appboy_inappmessage_full_imageview = 2131362434;
    public static final int com_appboy_inappmessage_full_message = 2131362435;
    public static final int com_appboy_inappmessage_full_scrollview = 2131362436;
    public static final int com_appboy_inappmessage_full_text_layout = 2131362438;
    public static final int com_appboy_inappmessage_html_full = 2131362440;
    public static final int com_appboy_inappmessage_html_full_webview = 2131362441;
    public static final int com_appboy_inappmessage_modal = 2131362443;
    public static final int com_appboy_inappmessage_modal_button_dual_one = 2131362444;
    public static final int com_appboy_inappmessage_modal_button_dual_two = 2131362445;
    public static final int com_appboy_inappmessage_modal_button_layout_dual = 2131362446;
    public static final int com_appboy_inappmessage_modal_button_layout_single = 2131362447;
    public static final int com_appboy_inappmessage_modal_button_single_one = 2131362448;
    public static final int com_appboy_inappmessage_modal_close_button = 2131362449;
    public static final int com_appboy_inappmessage_modal_container = 2131362450;
    public static final int com_appboy_inappmessage_modal_frame = 2131362451;
    public static final int com_appboy_inappmessage_modal_graphic_bound = 2131362452;
    public static final int com_appboy_inappmessage_modal_header_text = 2131362453;
    public static final int com_appboy_inappmessage_modal_icon = 2131362454;
    public static final int com_appboy_inappmessage_modal_image_layout = 2131362455;
    public static final int com_appboy_inappmessage_modal_imageview = 2131362456;
    public static final int com_appboy_inappmessage_modal_message = 2131362457;
    public static final int com_appboy_inappmessage_modal_scrollview = 2131362458;
    public static final int com_appboy_inappmessage_modal_text_and_button_layout = 2131362459;
    public static final int com_appboy_inappmessage_modal_text_layout = 2131362460;
    public static final int com_appboy_inappmessage_slideup = 2131362461;
    public static final int com_appboy_inappmessage_slideup_chevron = 2131362462;
    public static final int com_appboy_inappmessage_slideup_container = 2131362463;
    public static final int com_appboy_inappmessage_slideup_icon = 2131362464;
    public static final int com_appboy_inappmessage_slideup_image_layout = 2131362465;
    public static final int com_appboy_inappmessage_slideup_imageview = 2131362466;
    public static final int com_appboy_inappmessage_slideup_message = 2131362467;
    public static final int com_appboy_newsfeed_item_read_indicator_image_switcher = 2131362468;
    public static final int com_appboy_short_news_card_description = 2131362469;
    public static final int com_appboy_short_news_card_domain = 2131362470;
    public static final int com_appboy_short_news_card_image = 2131362471;
    public static final int com_appboy_short_news_card_imageview_stub = 2131362472;
    public static final int com_appboy_short_news_card_title = 2131362473;
    public static final int com_appboy_story_button_next = 2131362474;
    public static final int com_appboy_story_button_previous = 2131362475;
    public static final int com_appboy_story_full_layout = 2131362476;
    public static final int com_appboy_story_image_view = 2131362477;
    public static final int com_appboy_story_relative_layout = 2131362478;
    public static final int com_appboy_story_text_view = 2131362479;
    public static final int com_appboy_story_text_view_container = 2131362480;
    public static final int com_appboy_story_text_view_small = 2131362481;
    public static final int com_appboy_story_text_view_small_container = 2131362482;
    public static final int com_appboy_stubbed_feed_image_view = 2131362483;
    public static final int com_appboy_stubbed_feed_image_view_parent = 2131362484;
    public static final int com_appboy_text_announcement_card_description = 2131362485;
    public static final int com_appboy_text_announcement_card_domain = 2131362486;
    public static final int com_appboy_text_announcement_card_title = 2131362487;
    public static final int com_appboy_webview_activity_webview = 2131362488;
    /**
     * common_auth_webview follows the com_ run because "com_" sorts before "comm" ('_' is 95, 'm'
     * is 109). Its value, 2131362512, is likewise above the run's last value, 2131362488.
     */
    public static final int common_auth_webview = 2131362512;
    public static final int common_auth_webview_progressbar = 2131362513;
    public static final int confirm_button = 2131362516;
    public static final int constraintLayout = 2131362519;
    public static final int container = 2131362523;
    /**
     * containerSwipe is a blank final set to 2131362525, which is two above container
     * (2131362523). "containerS" sorts before "content" because 'a' precedes 'e', so it also
     * precedes content at 2131362531.
     */
    public static final int containerSwipe;
    public static final int content = 2131362531;
    public static final int contentPanel = 2131362535;
    /**
     * contentView and customButton are blank finals, set to 2131362539 and 2131362582. Each sits
     * numerically between its literal-initialized neighbours; for example, customButton falls
     * between custom (2131362581) and customMessageView (2131362583).
     */
    public static final int contentView;
    public static final int coordinator = 2131362542;
    public static final int custom = 2131362581;
    public static final int customButton;
    public static final int customMessageView = 2131362583;
    public static final int customPanel = 2131362584;
    public static final int custom_spinner_item_layout = 2131362588;
    public static final int cut = 2131362600;
    public static final int dark = 2131362602;
    public static final int dataBinding = 2131362603;
    public static final int dataPixContent = 2131362604;
    public static final int date = 2131362605;
    public static final int dateSort = 2131362608;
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
    /**
     * divider is a blank final set to 2131362720. It falls between dialog_button (2131362672) and
     * dotLoadingView (2131362729).
     */
    public static final int divider;
    public static final int dotLoadingView = 2131362729;
    public static final int dropdown_menu = 2131362742;
    public static final int dropdown_tv = 2131362744;
    public static final int dual_screen_content = 2131362745;
    public static final int dual_screen_empty_view = 2131362746;
    public static final int dual_screen_layout = 2131362747;
    public static final int editPassword = 2131362782;
    public static final int editUserName = 2131362790;
    public static final int edit_query = 2131362792;
    /**
     * empty_invoices_date_range_message is a blank final set to 2131362841. "emp" sorts before
     * "end", which places it ahead of end (2131362849).
     */
    public static final int empty_invoices_date_range_message;
    public static final int end = 2131362849;
    public static final int end_padder = 2131362852;
    public static final int expand_activities_button = 2131362895;
    public static final int expanded_menu = 2131362896;
    /**
     * exportButton and exportInvoiceErrorMessage are blank finals set to 2131362900 and
     * 2131362901. "expo" sorts after "expa", so they follow expanded_menu (2131362896).
     */
    public static final int exportButton;
    public static final int exportInvoiceErrorMessage;
    public static final int fade = 2131362903;
    public static final int fill = 2131362909;
    public static final int filled = 2131362912;
    public static final int filter_end = 2131362922;
    public static final int filter_start = 2131362923;
    public static final int fixed = 2131362929;
    public static final int floating = 2131362938;
    public static final int forever = 2131362943;
    public static final int fragment_container_view_tag = 2131362999;
    public static final int fragment_invoice_unpaid_list_divider = 2131363001;
    /**
     * These three blank finals take 2131363002 through 2131363004. That continues directly from
     * the literal-initialized divider field above them, at 2131363001, so the four names form one
     * consecutive block made of both field kinds.
     */
    public static final int fragment_invoice_unpaid_list_group;
    public static final int fragment_invoice_unpaid_list_recycler_view;
    public static final int fragment_invoice_unpaid_list_title;
    public static final int ghost_view = 2131363066;
    public static final int ghost_view_holder = 2131363067;
    public static final int glide_custom_view_target_tag = 2131363074;
    public static final int gone = 2131363076;
    public static final int group_divider = 2131363085;
    public static final int guideline = 2131363090;
    public static final int guidelineLoading = 2131363092;
    public static final int home = 2131363125;
    public static final int horizontal_guideline = 2131363128;
    public static final int icon = 2131363142;
    public static final int iconLeft = 2131363143;
    public static final int iconRight = 2131363144;
    public static final int icon_group = 2131363145;
    public static final int icon_only = 2131363146;
    public static final int image = 2131363152;
    public static final int imageViewIcon = 2131363164;
    public static final int imgBees = 2131363175;
    public static final int imgCheck = 2131363176;
    public static final int imgPhone = 2131363178;
    public static final int imgPixIIcon = 2131363179;
    public static final int imgPixLogo = 2131363180;
    public static final int imgQrCode = 2131363181;
    /**
     * indicator is a blank final set to 2131363190. "ind" sorts before "inf", which keeps it just
     * below info (2131363192).
     */
    public static final int indicator;
    public static final int info = 2131363192;
    public static final int invisible = 2131363210;
    /**
     * From here to invoices_export_progress_bar, nearly every field is a blank final.
     * invoiceContainerNestedScrollView is set to 2131363211. The invoiceDetail fields then run
     * without a gap from 2131363214 to 2131363255, and invoiceFragment takes 2131363256.
     */
    public static final int invoiceContainerNestedScrollView;
    public static final int invoiceDetailDiscount;
    public static final int invoiceDetailDiscountDivider;
    public static final int invoiceDetailDiscountGroup;
    public static final int invoiceDetailDiscountLabel;
    public static final int invoiceDetailDueDate;
    public static final int invoiceDetailEmptiesCredit;
    public static final int invoiceDetailEmptiesCreditDivider;
    public static final int invoiceDetailEmptiesCreditGroup;
    public static final int invoiceDetailEmptiesCreditLabel;
    public static final int invoiceDetailExportButton;
    public static final int invoiceDetailExportButtonDivider;
    public static final int invoiceDetailExportButtonView;
    public static final int invoiceDetailHeaderView;
    public static final int invoiceDetailIdLabel;
    public static final int invoiceDetailIssuedOn;
    public static final int invoiceDetailItemContainer;
    public static final int invoiceDetailItemDivider;
    public static final int invoiceDetailItemPackaging;
    public static final int invoiceDetailItemPrice;
    public static final int invoiceDetailItemQty;
    public static final int invoiceDetailItemUnitPrice;
    public static final int invoiceDetailPaymentButton;
    public static final int invoiceDetailPriceLabel;
    public static final int invoiceDetailQtyLabel;
    /**
     * The three invoiceDetailQuebecTax fields take 2131363238 to 2131363240. The related group
     * field, invoiceDetailsGroupQuebecTax, sorts much later at 2131363255, because "Details" with
     * lowercase 's' follows every "Detail" name followed by an uppercase letter.
     */
    public static final int invoiceDetailQuebecTax;
    public static final int invoiceDetailQuebecTaxDivider;
    public static final int invoiceDetailQuebecTaxLabel;
    public static final int invoiceDetailStatus;
    public static final int invoiceDetailSubTotal;
    public static final int invoiceDetailSubTotalDivider;
    public static final int invoiceDetailSubTotalGroup;
    public static final int invoiceDetailSubTotalLabel;
    public static final int invoiceDetailTaxAndFees;
    public static final int invoiceDetailTaxAndFeesDivider;
    public static final int invoiceDetailTaxAndFeesGroup;
    public static final int invoiceDetailTaxAndFeesLabel;
    public static final int invoiceDetailTotal;
    public static final int invoiceDetailTotalDivider;
    public static final int invoiceDetailTotalInformation;
    public static final int invoiceDetailTotalLabel;
    public static final int invoiceDetailTotalValue;
    public static final int invoiceDetailsGroupQuebecTax;
    public static final int invoiceFragment;
    /**
     * invoiceIdSort is the only literal-initialized field among this run of blank finals. Its
     * value 2131363258 still fits the shared order, between invoiceFragment (2131363256) and
     * invoiceInfoBody (2131363260).
     */
    public static final int invoiceIdSort = 2131363258;
    public static final int invoiceInfoBody;
    public static final int invoicePayAll;
    public static final int invoiceUnpaidPaymentButton;
    /**
     * invoice_container sorts after invoiceUnpaidPaymentButton because '_' (95) follows 'U' (85).
     * Their values, 2131363265 and 2131363264, keep that order.
     */
    public static final int invoice_container;
    public static final int invoice_date;
    public static final int invoice_detail_container;
    public static final int invoice_detail_header;
    public static final int invoice_detail_recycler_view;
    public static final int invoice_id;
    /**
     * invoice_listing_title is a literal-initialized constant, 2131363271. It sits between two
     * blank finals, invoice_id (2131363270) and invoice_total_price (2131363273).
     */
    public static final int invoice_listing_title = 2131363271;
    public static final int invoice_total_price;
    public static final int invoice_unpaid_list_item_button;
    public static final int invoice_unpaid_list_item_date;
    public static final int invoice_unpaid_list_item_id;
    /**
     * invoice_unpaid_list_item_layout is a constant, 2131363277, set amid blank finals. Its
     * neighbours are _id at 2131363276 and _text_info at 2131363278, so the run stays consecutive
     * across both field kinds.
     */
    public static final int invoice_unpaid_list_item_layout = 2131363277;
    public static final int invoice_unpaid_list_item_text_info;
    public static final int invoice_unpaid_list_item_total_price;
    public static final int invoice_unpaid_listing_recycler_view;
    public static final int invoice_unpaid_listing_title;
    public static final int invoice_unpaid_payment_button_layout;
    /**
     * invoices_export_progress_bar, set to 2131363283, closes the invoice run. "invoices" sorts
     * after every "invoice_" name because 's' (115) follows '_' (95).
     */
    public static final int invoices_export_progress_bar;
    public static final int italic = 2131363285;
    public static final int item_touch_helper_previous_elevation = 2131363311;
    public static final int ivIcon = 2131363329;
    public static final int label = 2131363339;
    public static final int labeled = 2131363353;
    public static final int largeLabel = 2131363357;
    public static final int left = 2131363366;
    public static final int light = 2131363373;
    public static final int line1 = 2131363374;
    public static final int line3 = 2131363375;
    public static final int listMode = 2131363386;
    public static final int list_item = 2131363387;
    /**
     * main is a blank final set to 2131363412. It lies between list_item (2131363387) and masked
     * (2131363420).
     */
    public static final int main;
    public static final int masked = 2131363420;
    public static final int media_actions = 2131363421;
    public static final int message = 2131363426;
    public static final int mini = 2131363437;
    public static final int minusIcon = 2131363442;
    public static final int month_grid = 2131363453;
    public static final int month_navigation_bar = 2131363454;
    public static final int month_navigation_fragment_toggle = 2131363455;
    public static final int month_navigation_next = 2131363456;
    public static final int month_navigation_previous = 2131363457;
    public static final int month_rv = 2131363458;
    public static final int month_title = 2131363459;
    /**
     * The mtrl_ constants run from 2131363463 to 2131363483 with no gaps, one value per name in
     * declaration order.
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
    public static final int outline = 2131363755;
    public static final int packed = 2131363769;
    public static final int parallax = 2131363778;
    public static final int parent = 2131363779;
    public static final int parentPanel = 2131363780;
    public static final int parent_matrix = 2131363783;
    public static final int password_toggle = 2131363789;
    /**
     * The five payment fields here are blank finals with values 2131363794, 2131363795,
     * 2131363802, 2131363804 and 2131363805. Uppercase letters sort before '_', so all five
     * precede payment_option_description (2131363806).
     */
    public static final int paymentButton;
    public static final int paymentFragment;
    public static final int paymentMethodProgressBarWebView;
    public static final int paymentMethodWebView;
    public static final int paymentWebView;
    public static final int payment_option_description = 2131363806;
    public static final int payment_option_icon = 2131363807;
    /**
     * payment_root_view_group (2131363808) and payment_selection_menu (2131363810) are blank
     * finals that fall on either side of the constant payment_selection_fragment (2131363809).
     */
    public static final int payment_root_view_group;
    public static final int payment_selection_fragment = 2131363809;
    public static final int payment_selection_menu;
    public static final int percent = 2131363814;
    public static final int pin = 2131363827;
    /**
     * The three option fields here are blank finals set to 2131363832 through 2131363834. They lie
     * between pin (2131363827) and plusIcon (2131363845).
     */
    public static final int pix_option_description;
    public static final int pix_option_item;
    public static final int pix_option_iv;
    public static final int plusIcon = 2131363845;
    /**
     * progressBar, progressBarWebView and progressLabel are blank finals set to 2131363990,
     * 2131363995 and 2131363998. Uppercase letters sort before '_', so all three come ahead of
     * progress_circular (2131364003).
     */
    public static final int progressBar;
    public static final int progressBarWebView;
    public static final int progressLabel;
    public static final int progress_circular = 2131364003;
    public static final int progress_horizontal = 2131364004;
    public static final int quantityField = 2131364027;
    public static final int radio = 2131364045;
    /**
     * recycler_view is a blank final set to 2131364123. It lies between radio (2131364045) and
     * right (2131364251).
     */
    public static final int recycler_view;
    public static final int right = 2131364251;
    public static final int right_icon = 2131364252;
    public static final int right_side = 2131364253;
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
    public static final int smallLabel = 2131364396;
    public static final int snackbar_action = 2131364400;
    public static final int snackbar_text = 2131364401;
    public static final int sortLayout = 2131364406;
    public static final int sort_toggle_view_content = 2131364408;
    public static final int spacer = 2131364410;
    public static final int split_action_bar = 2131364418;
    public static final int spread = 2131364419;
    public static final int spread_inside = 2131364420;
    public static final int src_atop = 2131364422;
    public static final int src_in = 2131364423;
    public static final int src_over = 2131364424;
    public static final int standard = 2131364427;
    public static final int start = 2131364429;
    public static final int status_bar_latest_event_content = 2131364445;
    public static final int stretch = 2131364455;
    public static final int submenuarrow = 2131364462;
    public static final int submit_area = 2131364466;
    /**
     * swipe_events_invoice_detail is a blank final set to 2131364487. It sits between submit_area
     * (2131364466) and tabMode (2131364492).
     */
    public static final int swipe_events_invoice_detail;
    public static final int tabMode = 2131364492;
    public static final int tag = 2131364499;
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
    public static final int textViewMessage = 2131364552;
    public static final int textWatcher = 2131364559;
    public static final int text_input_end_icon = 2131364561;
    public static final int text_input_start_icon = 2131364564;
    public static final int text_view_dropdown_spinner_layout = 2131364581;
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
    public static final int top = 2131364667;
    public static final int topPanel = 2131364668;
    public static final int total = 2131364670;
    public static final int totalCostSort = 2131364674;
    public static final int touch_outside = 2131364695;
    public static final int transition_current_scene = 2131364708;
    public static final int transition_layout_save = 2131364709;
    public static final int transition_position = 2131364710;
    public static final int transition_scene_layoutid_cache = 2131364711;
    public static final int transition_transform = 2131364712;
    /**
     * The four tv fields are blank finals with rising values from 2131364732 to 2131364777. "tv"
     * sorts before "tx", so all of them precede txtDescription (2131364800).
     */
    public static final int tvAction;
    public static final int tvDescription;
    public static final int tvMessage;
    public static final int tvTitle;
    public static final int txtDescription = 2131364800;
    public static final int txtLabelPayBy = 2131364808;
    public static final int txtLabelPixCode = 2131364809;
    public static final int txtLabelValue = 2131364812;
    public static final int txtManifest = 2131364813;
    public static final int txtManifestLabel = 2131364814;
    public static final int txtPackageLabel = 2131364817;
    public static final int txtPackageName = 2131364818;
    /**
     * txtPayBy and txtPixCode are blank finals set to 2131364819 and 2131364820. They fall between
     * txtPackageName (2131364818) and txtRedirect (2131364821), so the txt run stays consecutive
     * across the two field kinds.
     */
    public static final int txtPayBy;
    public static final int txtPixCode;
    public static final int txtRedirect = 2131364821;
    public static final int txtRedirectLabel = 2131364822;
    public static final int txtSignature = 2131364824;
    public static final int txtSignatureLabel = 2131364825;
    public static final int txtTitle = 2131364827;
    public static final int txtTutorialItemFour = 2131364829;
    public static final int txtTutorialItemOne = 2131364830;
    public static final int txtTutorialItemThree = 2131364831;
    public static final int txtTuturialTitle = 2131364832;
    /**
     * txtValue is a blank final set to 2131364833. It follows txtTuturialTitle (2131364832), whose
     * spelling places it after the txtTutorial fields.
     */
    public static final int txtValue;
    public static final int ui_block_linear_layout;
    public static final int unchecked = 2131364840;
    public static final int uniform = 2131364841;
    public static final int unlabeled = 2131364843;
    /**
     * unpaidItemLayout is a blank final set to 2131364844. "unp" sorts after "unl" but before
     * "up", matching unlabeled at 2131364843 and up at 2131364845.
     */
    public static final int unpaidItemLayout;
    public static final int up = 2131364845;
    /**
     * v_divider is a blank final set to 2131364858. '_' (95) sorts before 'e' (101), which places
     * it ahead of vertical_guideline (2131364864).
     */
    public static final int v_divider;
    public static final int vertical_guideline = 2131364864;
    public static final int view_content;
    public static final int view_invoices = 2131364884;
    /**
     * view_no_invoices is a blank final set to 2131364892. It sits between the constants
     * view_invoices (2131364884) and view_offset_helper (2131364893).
     */
    public static final int view_no_invoices;
    public static final int view_offset_helper = 2131364893;
    public static final int visible = 2131364901;
    public static final int visible_removing_fragment_view_tag = 2131364902;
    public static final int wide = 2131364936;
    public static final int withinBounds = 2131364939;
    public static final int wrap = 2131364940;
    public static final int wrap_content = 2131364941;
    /**
     * zero_corner_chip ends the listing and holds its largest value, 2131364946.
     */
    public static final int zero_corner_chip = 2131364946;

    static {
        // The static initializer runs once, when the class is first initialized, and assigns each
        // blank final declared above. Java requires every blank static final to be definitely
        // assigned here exactly once: leaving one out, or assigning one twice, is a compile error.
        // Since any read from another class first triggers initialization, outside code never sees
        // these fields before they hold their values.
        alertMessageWellsFargos = 2131362007;
        alert_message = 2131362011;
        arrowImageView = 2131362032;
        bank_slip_option_description = 2131362111;
        bank_slip_option_item = 2131362112;
        bank_slip_option_iv = 2131362113;
        beesLoadingInvoice = 2131362166;
        beesLoadingListInvoice = 2131362167;
        beessLoadingDetail = 2131362170;
        btnCopy = 2131362212;
        cbRegisterCancel = 2131362291;
        cbRegisterEmail = 2131362292;
        containerSwipe = 2131362525;
        contentView = 2131362539;
        customButton = 2131362582;
        divider = 2131362720;
        empty_invoices_date_range_message = 2131362841;
        exportButton = 2131362900;
        exportInvoiceErrorMessage = 2131362901;
        fragment_invoice_unpaid_list_group = 2131363002;
        fragment_invoice_unpaid_list_recycler_view = 2131363003;
        fragment_invoice_unpaid_list_title = 2131363004;
        indicator = 2131363190;
        // From here the invoice assignments mirror the declarations. After 2131363211, the values
        // continue from 2131363214, one per line, up to 2131363256 for invoiceFragment.
        invoiceContainerNestedScrollView = 2131363211;
        invoiceDetailDiscount = 2131363214;
        invoiceDetailDiscountDivider = 2131363215;
        invoiceDetailDiscountGroup = 2131363216;
        invoiceDetailDiscountLabel = 2131363217;
        invoiceDetailDueDate = 2131363218;
        invoiceDetailEmptiesCredit = 2131363219;
        invoiceDetailEmptiesCreditDivider = 2131363220;
        invoiceDetailEmptiesCreditGroup = 2131363221;
        invoiceDetailEmptiesCreditLabel = 2131363222;
        invoiceDetailExportButton = 2131363223;
        invoiceDetailExportButtonDivider = 2131363224;
        invoiceDetailExportButtonView = 2131363225;
        invoiceDetailHeaderView = 2131363226;
        invoiceDetailIdLabel = 2131363227;
        invoiceDetailIssuedOn = 2131363228;
        invoiceDetailItemContainer = 2131363229;
        invoiceDetailItemDivider = 2131363230;
        invoiceDetailItemPackaging = 2131363231;
        invoiceDetailItemPrice = 2131363232;
        invoiceDetailItemQty = 2131363233;
        invoiceDetailItemUnitPrice = 2131363234;
        invoiceDetailPaymentButton = 2131363235;
        invoiceDetailPriceLabel = 2131363236;
        invoiceDetailQtyLabel = 2131363237;
        invoiceDetailQuebecTax = 2131363238;
        invoiceDetailQuebecTaxDivider = 2131363239;
        invoiceDetailQuebecTaxLabel = 2131363240;
        invoiceDetailStatus = 2131363241;
        invoiceDetailSubTotal = 2131363242;
        invoiceDetailSubTotalDivider = 2131363243;
        invoiceDetailSubTotalGroup = 2131363244;
        invoiceDetailSubTotalLabel = 2131363245;
        invoiceDetailTaxAndFees = 2131363246;
        invoiceDetailTaxAndFeesDivider = 2131363247;
        invoiceDetailTaxAndFeesGroup = 2131363248;
        invoiceDetailTaxAndFeesLabel = 2131363249;
        invoiceDetailTotal = 2131363250;
        invoiceDetailTotalDivider = 2131363251;
        invoiceDetailTotalInformation = 2131363252;
        invoiceDetailTotalLabel = 2131363253;
        invoiceDetailTotalValue = 2131363254;
        invoiceDetailsGroupQuebecTax = 2131363255;
        invoiceFragment = 2131363256;
        invoiceInfoBody = 2131363260;
        invoicePayAll = 2131363261;
        invoiceUnpaidPaymentButton = 2131363264;
        invoice_container = 2131363265;
        invoice_date = 2131363266;
        invoice_detail_container = 2131363267;
        invoice_detail_header = 2131363268;
        invoice_detail_recycler_view = 2131363269;
        invoice_id = 2131363270;
        invoice_total_price = 2131363273;
        invoice_unpaid_list_item_button = 2131363274;
        invoice_unpaid_list_item_date = 2131363275;
        invoice_unpaid_list_item_id = 2131363276;
        invoice_unpaid_list_item_text_info = 2131363278;
        invoice_unpaid_list_item_total_price = 2131363279;
        invoice_unpaid_listing_recycler_view = 2131363280;
        invoice_unpaid_listing_title = 2131363281;
        invoice_unpaid_payment_button_layout = 2131363282;
        invoices_export_progress_bar = 2131363283;
        main = 2131363412;
        paymentButton = 2131363794;
        paymentFragment = 2131363795;
        paymentMethodProgressBarWebView = 2131363802;
        paymentMethodWebView = 2131363804;
        paymentWebView = 2131363805;
        payment_root_view_group = 2131363808;
        payment_selection_menu = 2131363810;
        pix_option_description = 2131363832;
        pix_option_item = 2131363833;
        pix_option_iv = 2131363834;
        // These three progress values leave gaps; 2131363990 is followed by 2131363995 and then
        // 2131363998. They must not be treated as offsets of one another.
        progressBar = 2131363990;
        progressBarWebView = 2131363995;
        progressLabel = 2131363998;
        recycler_view = 2131364123;
        swipe_events_invoice_detail = 2131364487;
        tvAction = 2131364732;
        tvDescription = 2131364756;
        tvMessage = 2131364771;
        tvTitle = 2131364777;
        txtPayBy = 2131364819;
        txtPixCode = 2131364820;
        txtValue = 2131364833;
        ui_block_linear_layout = 2131364837;
        unpaidItemLayout = 2131364844;
        v_divider = 2131364858;
        view_content = 2131364878;
        // The last assignment, 2131364892, is the largest value any blank final receives. Every
        // declared blank final has exactly one assignment in this block.
        view_no_invoices = 2131364892;
    }
}
