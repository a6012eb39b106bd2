package app.ui.ids;

/**
 * Holds one int constant per view-level name, used as identifiers to look up or compare against.
 * Each initialized field is a compile-time constant, so Java copies its value into every class
 * that reads it. Changing a value here does not reach callers that were compiled earlier; they
 * keep the old number until they are recompiled.
 */
public final class ViewIds {

    /**
     * The values are consecutive integers starting at 2131361792 and rise by one per entry, in
     * name order. For example, ALT is 2131361792 and aboutCell, 33 entries later, is 2131361825. A
     * new name placed in this order therefore shifts every later value by one, and any stored or
     * persisted copy of an old value would then point at a different name.
     */
    public static final int ALT = 2131361792;
    public static final int BOTTOM_END = 2131361793;
    public static final int BOTTOM_START = 2131361794;
    public static final int BRAND = 2131361795;
    public static final int CATEGORY = 2131361796;
    public static final int CTRL = 2131361797;
    /**
     * Names are ordered by plain character code, so every capitalized name sorts before every
     * lowercase one. That is why EmptyCartFragment and LinearLayout1 sit among the all-capital
     * names rather than next to lowercase names starting with the same letter.
     */
    public static final int EmptyCartFragment = 2131361798;
    public static final int ExternalRegisterMethodWebView = 2131361799;
    public static final int FRI = 2131361800;
    public static final int FUNCTION = 2131361801;
    public static final int LinearLayout1 = 2131361802;
    public static final int META = 2131361803;
    public static final int MON = 2131361804;
    public static final int MONTH = 2131361805;
    public static final int MULTI = 2131361806;
    public static final int NONE = 2131361807;
    public static final int NO_DEBUG = 2131361808;
    public static final int RANGE = 2131361809;
    public static final int SAT = 2131361810;
    public static final int SHIFT = 2131361811;
    public static final int SHOW_ALL = 2131361812;
    public static final int SHOW_PATH = 2131361813;
    public static final int SHOW_PROGRESS = 2131361814;
    public static final int SINGLE = 2131361815;
    public static final int SUN = 2131361816;
    public static final int SYM = 2131361817;
    public static final int THUR = 2131361818;
    public static final int TOP_END = 2131361819;
    public static final int TOP_START = 2131361820;
    public static final int TOSCheckBox = 2131361821;
    public static final int TUES = 2131361822;
    public static final int WED = 2131361823;
    public static final int WEEKS = 2131361824;
    /**
     * This is the first lowercase name. From here the sequence continues without restarting, so
     * numbering is shared across both case groups rather than kept separately for each.
     */
    public static final int aboutCell = 2131361825;
    public static final int aboutTxt = 2131361826;
    public static final int accelerate = 2131361827;
    public static final int accessibility_action_clickable_span = 2131361828;
    /**
     * The numbered names sort as text, not as numbers. accessibility_custom_action_10 through _19
     * therefore come before _2, and _30 and _31 fall between _3 and _4. The values follow this
     * text order, so _2 is 2131361841 and not 2131361831.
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
    public static final int accountInfoCell = 2131361861;
    public static final int accountLine = 2131361862;
    public static final int accountName = 2131361863;
    public static final int accountProperties = 2131361864;
    public static final int accountSelectionProgressBar = 2131361865;
    public static final int account_button = 2131361866;
    public static final int account_info = 2131361867;
    public static final int account_info_contact_sales_custom_view = 2131361868;
    public static final int account_info_contact_sales_layout_account_info_cell_relative_layout = 2131361869;
    public static final int account_info_contact_sales_layout_account_info_label = 2131361870;
    public static final int account_info_contact_sales_layout_account_info_text = 2131361871;
    public static final int account_info_contact_sales_layout_account_line_view = 2131361872;
    public static final int account_info_contact_sales_layout_account_properties_linear_layout = 2131361873;
    public static final int account_info_contact_sales_layout_call_button = 2131361874;
    public static final int account_info_contact_sales_layout_cell_info_text = 2131361875;
    public static final int account_info_contact_sales_layout_chat_button = 2131361876;
    public static final int account_info_contact_sales_layout_customer_cell_relative_layout = 2131361877;
    public static final int account_info_contact_sales_layout_customer_id_label = 2131361878;
    public static final int account_info_contact_sales_layout_customer_id_line = 2131361879;
    public static final int account_info_contact_sales_layout_customer_id_text = 2131361880;
    public static final int account_info_contact_sales_layout_email_button = 2131361881;
    public static final int account_info_contact_sales_layout_form_button = 2131361882;
    public static final int account_info_contact_sales_layout_text_button = 2131361883;
    public static final int account_info_contact_sales_layout_whats_app_button = 2131361884;
    public static final int account_info_contact_sales_rep_cell_linear_layout = 2131361885;
    public static final int account_info_data = 2131361886;
    public static final int account_info_flags_btn = 2131361887;
    public static final int account_info_footer_cell_linear_layout = 2131361888;
    public static final int account_info_footer_content_linear_layout = 2131361889;
    public static final int account_info_footer_custom_view = 2131361890;
    public static final int account_info_footer_customer_chat_bees_text = 2131361891;
    public static final int account_info_footer_customer_faq_text = 2131361892;
    public static final int account_info_footer_customer_service_work_time_label = 2131361893;
    public static final int account_info_footer_customer_service_work_time_text = 2131361894;
    public static final int account_info_footer_customer_support_section_link = 2131361895;
    public static final int account_info_footer_customer_support_section_link_linear_layout = 2131361896;
    public static final int account_info_footer_need_help_email_label = 2131361897;
    public static final int account_info_footer_need_help_email_section_linear_layout = 2131361898;
    public static final int account_info_footer_need_help_email_text = 2131361899;
    public static final int account_info_footer_need_help_fax_label = 2131361900;
    public static final int account_info_footer_need_help_fax_linear_layout = 2131361901;
    public static final int account_info_footer_need_help_fax_text = 2131361902;
    public static final int account_info_footer_need_help_form_label = 2131361903;
    public static final int account_info_footer_need_help_form_section_linear_layout = 2131361904;
    public static final int account_info_footer_need_help_form_text = 2131361905;
    public static final int account_info_footer_need_help_phone_label = 2131361906;
    public static final int account_info_footer_need_help_phone_linear_layout = 2131361907;
    public static final int account_info_footer_need_help_phone_options_linear_layout = 2131361908;
    public static final int account_info_footer_need_help_phone_section_linear_layout = 2131361909;
    public static final int account_info_footer_need_help_phone_text = 2131361910;
    public static final int account_info_footer_need_help_phones_option_text = 2131361911;
    public static final int account_info_footer_need_help_sms_label = 2131361912;
    public static final int account_info_footer_need_help_sms_section_linear_layout = 2131361913;
    public static final int account_info_footer_need_help_sms_text = 2131361914;
    public static final int account_info_footer_need_help_whats_app_label = 2131361915;
    public static final int account_info_footer_need_help_whats_app_section_linear_layout = 2131361916;
    public static final int account_info_footer_need_help_whats_app_text = 2131361917;
    public static final int account_info_footer_support_ticket_button = 2131361918;
    public static final int account_info_fragment_auto_dismissing_alert_message = 2131361919;
    public static final int account_info_fragment_personal_info_linear_layout = 2131361920;
    public static final int account_info_fragment_scroll_view = 2131361921;
    public static final int account_info_label = 2131361922;
    public static final int account_info_liquor_licence_custom_view = 2131361923;
    public static final int account_info_liquor_licence_date = 2131361924;
    public static final int account_info_liquor_licence_expires = 2131361925;
    public static final int account_info_liquor_licence_label = 2131361926;
    public static final int account_info_liquor_licence_layout = 2131361927;
    public static final int account_info_liquor_licence_number_label = 2131361928;
    public static final int account_info_liquor_licence_title = 2131361929;
    public static final int account_info_liquor_licence_title_view = 2131361930;
    public static final int account_info_liquor_licence_type_view = 2131361931;
    public static final int account_info_liquor_licence_values_view = 2131361932;
    public static final int account_info_main_fragment_include = 2131361933;
    public static final int account_info_main_fragment_swipe_refresh = 2131361934;
    public static final int account_info_representative_layout_rep_name_text = 2131361935;
    public static final int account_info_representative_layout_rep_type_text = 2131361936;
    public static final int account_info_representative_layout_secondary_rep_line_view_1 = 2131361937;
    public static final int account_info_representative_layout_secondary_rep_line_view_2 = 2131361938;
    public static final int account_info_sales_representatives_values_view = 2131361939;
    public static final int account_info_update_fragment_section_frame_layout = 2131361940;
    public static final int account_instant_payment_content = 2131361941;
    public static final int account_invoice_details_content = 2131361942;
    public static final int account_payment_method_content = 2131361943;
    public static final int account_pix_screen_content = 2131361944;
    public static final int account_recyclerview = 2131361945;
    public static final int action0 = 2131361946;
    public static final int actionToolTip = 2131361947;
    public static final int action_bar = 2131361948;
    public static final int action_bar_activity_content = 2131361949;
    public static final int action_bar_container = 2131361950;
    public static final int action_bar_root = 2131361951;
    public static final int action_bar_spinner = 2131361952;
    public static final int action_bar_subtitle = 2131361953;
    public static final int action_bar_title = 2131361954;
    /**
     * Two names here differ only in spelling but each gets its own value. Code must compare
     * against the exact constant it means, because the two are never equal.
     */
    public static final int action_cartFragmentToEmptyCartFragment = 2131361955;
    public static final int action_cart_to_EmptyCartFragment = 2131361956;
    public static final int action_checkoutList_to_checkoutDeliveryDateCalendar = 2131361957;
    public static final int action_checkoutList_to_freeGoodSelectionFragment = 2131361958;
    public static final int action_checkoutList_to_orderSubmitSuccessFragment = 2131361959;
    public static final int action_checkoutList_to_paymentMethodSelectionFragment = 2131361960;
    public static final int action_close = 2131361961;
    public static final int action_container = 2131361962;
    public static final int action_context_bar = 2131361963;
    public static final int action_dismiss = 2131361964;
    public static final int action_divider = 2131361965;
    public static final int action_image = 2131361966;
    public static final int action_menu_divider = 2131361967;
    public static final int action_menu_presenter = 2131361968;
    public static final int action_mode_bar = 2131361969;
    public static final int action_mode_bar_stub = 2131361970;
    public static final int action_mode_close_button = 2131361971;
    public static final int action_popout_free_goods_to_checkout = 2131361972;
    public static final int action_text = 2131361973;
    public static final int action_truckHome_to_checkout = 2131361974;
    public static final int actions = 2131361975;
    public static final int activity_b_day_scroll_view;
    public static final int activity_chooser_view_content = 2131361977;
    public static final int activity_main2 = 2131361978;
    /**
     * add and addbox, like addBox, are separate names because character case is significant.
     * addBox is 2131361981 and addbox is 2131361992, so the two can never be used for each other.
     */
    public static final int add = 2131361979;
    public static final int addAllButton = 2131361980;
    public static final int addBox = 2131361981;
    public static final int addLayoutPlaceholder = 2131361982;
    public static final int addMoreText = 2131361983;
    public static final int addOrUpdateButton = 2131361984;
    public static final int addPoNumber = 2131361985;
    public static final int addQuantity = 2131361986;
    public static final int addToWatchList = 2131361987;
    public static final int addToWatchListLayout = 2131361988;
    public static final int addUpdateSpace = 2131361989;
    public static final int add_to_cart_button = 2131361990;
    public static final int add_to_cart_view = 2131361991;
    public static final int addbox = 2131361992;
    public static final int additionalOrderInstructions = 2131361993;
    public static final int additionalOrderInstructionsLayout = 2131361994;
    public static final int addressFirstLine = 2131361995;
    public static final int addressSecondLine = 2131361996;
    public static final int address_separator = 2131361997;
    public static final int adjust_height = 2131361998;
    public static final int adjust_width = 2131361999;
    public static final int adminState = 2131362000;
    public static final int adminText = 2131362001;
    public static final int alcoholContent_Image = 2131362002;
    public static final int alcoholContent_subTitle = 2131362003;
    public static final int alcoholContent_title = 2131362004;
    public static final int alertMessage = 2131362005;
    public static final int alertMessageRootView = 2131362006;
    public static final int alertMessageWellsFargos = 2131362007;
    public static final int alertMessageWellsFargosText = 2131362008;
    public static final int alertTitle = 2131362009;
    public static final int alert_dialog_constraint = 2131362010;
    public static final int alert_message = 2131362011;
    /**
     * Short common words such as aligned, all, always and auto are ordinary entries in the same
     * sequence. Their values have no meaning beyond their place in the order.
     */
    public static final int aligned = 2131362012;
    public static final int all = 2131362013;
    public static final int always = 2131362014;
    public static final int analysisIcon = 2131362015;
    public static final int analysisPercentChange = 2131362016;
    public static final int anchor = 2131362017;
    public static final int anchored_view = 2131362018;
    public static final int animateToEnd = 2131362019;
    public static final int animateToStart = 2131362020;
    public static final int answer = 2131362021;
    public static final int answers = 2131362022;
    public static final int appBarLayout = 2131362023;
    public static final int appCompatImageView = 2131362024;
    public static final int appVersionInfo = 2131362025;
    public static final int appVersionLabel = 2131362026;
    public static final int app_compat_image_view_item = 2131362027;
    public static final int app_header = 2131362028;
    public static final int appbar = 2131362029;
    public static final int appboy_content_cards_swipe_container = 2131362030;
    public static final int appboy_feed_swipe_container = 2131362031;
    public static final int arrowImageView = 2131362032;
    public static final int asConfigured = 2131362033;
    public static final int async = 2131362034;
    public static final int auto = 2131362035;
    public static final int autoComplete = 2131362036;
    public static final int autoCompleteToEnd = 2131362037;
    public static final int autoCompleteToStart = 2131362038;
    public static final int autoSelectedNotification = 2131362039;
    public static final int autoSelectedNotificationContainer = 2131362040;
    public static final int bDayToolbar;
    public static final int b_day_browse_image = 2131362042;
    public static final int b_day_browse_layout = 2131362043;
    public static final int b_day_browse_subtitle = 2131362044;
    public static final int b_day_browse_title = 2131362045;
    public static final int b_day_section_1 = 2131362046;
    public static final int b_day_section_1_button;
    public static final int b_day_section_1_disclaimer = 2131362048;
    public static final int b_day_section_1_image;
    public static final int b_day_section_1_layout = 2131362050;
    public static final int b_day_section_1_logo = 2131362051;
    public static final int b_day_section_1_subtitle = 2131362052;
    public static final int b_day_section_1_title = 2131362053;
    public static final int b_day_section_2 = 2131362054;
    public static final int b_day_section_2_buy_them_background = 2131362055;
    public static final int b_day_section_2_buy_them_icon = 2131362056;
    public static final int b_day_section_2_buy_them_text = 2131362057;
    public static final int b_day_section_2_buy_them_title = 2131362058;
    public static final int b_day_section_2_get_them_by_background = 2131362059;
    public static final int b_day_section_2_get_them_by_divider = 2131362060;
    public static final int b_day_section_2_get_them_by_icon = 2131362061;
    public static final int b_day_section_2_get_them_by_text = 2131362062;
    public static final int b_day_section_2_get_them_by_title = 2131362063;
    public static final int b_day_section_2_image = 2131362064;
    public static final int b_day_section_2_sell_them_background = 2131362065;
    public static final int b_day_section_2_sell_them_divider = 2131362066;
    public static final int b_day_section_2_sell_them_icon = 2131362067;
    public static final int b_day_section_2_sell_them_text = 2131362068;
    public static final int b_day_section_2_sell_them_title = 2131362069;
    public static final int b_day_section_2_title = 2131362070;
    public static final int b_day_section_2_why_should_i_participate_text_2 = 2131362071;
    public static final int b_day_section_2_why_should_i_participate_text_3 = 2131362072;
    public static final int b_day_section_3 = 2131362073;
    public static final int b_day_section_3_buy_text;
    public static final int b_day_section_3_buy_them_background = 2131362075;
    public static final int b_day_section_3_buy_them_divider = 2131362076;
    public static final int b_day_section_3_buy_them_icon = 2131362077;
    public static final int b_day_section_3_buy_them_text = 2131362078;
    public static final int b_day_section_3_buy_them_title = 2131362079;
    public static final int b_day_section_3_get_them_by_background = 2131362080;
    public static final int b_day_section_3_get_them_by_divider = 2131362081;
    public static final int b_day_section_3_get_them_by_icon = 2131362082;
    public static final int b_day_section_3_get_them_by_text = 2131362083;
    public static final int b_day_section_3_get_them_by_title = 2131362084;
    public static final int b_day_section_3_sell_them_background = 2131362085;
    public static final int b_day_section_3_sell_them_divider = 2131362086;
    public static final int b_day_section_3_sell_them_icon = 2131362087;
    public static final int b_day_section_3_sell_them_text = 2131362088;
    public static final int b_day_section_3_sell_them_title = 2131362089;
    public static final int b_day_section_3_subtitle = 2131362090;
    public static final int b_day_section_3_text;
    public static final int b_day_section_3_title = 2131362092;
    public static final int b_day_section_4 = 2131362093;
    public static final int b_day_section_5;
    public static final int b_day_section_6;
    public static final int b_day_section_7 = 2131362096;
    public static final int backToBrowse = 2131362097;
    public static final int backToHomepageLink = 2131362098;
    public static final int background = 2131362099;
    public static final int backgroundImage = 2131362100;
    public static final int bad_image_container = 2131362101;
    public static final int bad_sample_baseline = 2131362102;
    public static final int bad_sample_icon = 2131362103;
    public static final int bad_sample_image = 2131362104;
    public static final int badge = 2131362105;
    public static final int badgeCounter = 2131362106;
    public static final int badgeOverIcon = 2131362107;
    public static final int balanceEmpties;
    public static final int balance_disclaimer = 2131362109;
    public static final int balance_unit_label = 2131362110;
    public static final int bank_slip_option_description = 2131362111;
    public static final int bank_slip_option_item = 2131362112;
    public static final int bank_slip_option_iv = 2131362113;
    public static final int bannerMessageImageView = 2131362114;
    public static final int bannerMessageTextView = 2131362115;
    public static final int bar = 2131362116;
    /**
     * barrier, barrier1 and barrier2 are three distinct consecutive values, 2131362117 to
     * 2131362119. A suffix-less name does not stand for the group.
     */
    public static final int barrier = 2131362117;
    public static final int barrier1 = 2131362118;
    public static final int barrier2 = 2131362119;
    public static final int baseRoot = 2131362120;
    public static final int baseline = 2131362121;
    public static final int beerCoolerMaintenanceConfirmButton = 2131362122;
    public static final int beerCoolerMaintenancePhoneContainer = 2131362123;
    public static final int beerCoolerMaintenancePhoneContent = 2131362124;
    public static final int beerCoolerMaintenancePhoneLabel = 2131362125;
    public static final int beerCoolerMaintenancePhoneOptional = 2131362126;
    public static final int beerCoolerMaintenanceProblemDescriptionCharCount = 2131362127;
    public static final int beerCoolerMaintenanceProblemDescriptionContainer = 2131362128;
    public static final int beerCoolerMaintenanceProblemDescriptionLabel = 2131362129;
    public static final int beerCoolerMaintenanceProblemDescriptionOptional = 2131362130;
    public static final int beerCoolerMaintenanceProblemDescriptionText = 2131362131;
    public static final int beerCoolerMaintenanceProblemResponsableContactContainer = 2131362132;
    public static final int beerCoolerMaintenanceProblemResponsableContactContent = 2131362133;
    public static final int beerCoolerMaintenanceProblemResponsableContactLabel = 2131362134;
    public static final int beerCoolerMaintenanceServicePeriodContainer = 2131362135;
    public static final int beerCoolerMaintenanceServicePeriodFirstOption = 2131362136;
    public static final int beerCoolerMaintenanceServicePeriodGroup = 2131362137;
    public static final int beerCoolerMaintenanceServicePeriodLabel = 2131362138;
    public static final int beerCoolerMaintenanceServicePeriodSecondOption = 2131362139;
    public static final int beerCoolerMaintenanceSymptomsButton = 2131362140;
    public static final int beerCoolerMaintenanceSymptomsChipGroup = 2131362141;
    public static final int beerCoolerMaintenanceSymptomsDescriptionLabel = 2131362142;
    public static final int beerCoolerMaintenanceSymptoms_label = 2131362143;
    public static final int beerRecommenderAdd = 2131362144;
    public static final int beerRecommenderAddClicked = 2131362145;
    public static final int beerRecommenderComboAvailability = 2131362146;
    public static final int beerRecommenderComboAvailabilityLayout = 2131362147;
    public static final int beerRecommenderContainer = 2131362148;
    public static final int beerRecommenderGoToDetailsLink = 2131362149;
    public static final int beerRecommenderLayout = 2131362150;
    public static final int beerRecommenderMinor = 2131362151;
    public static final int beerRecommenderPackage = 2131362152;
    public static final int beerRecommenderPlus = 2131362153;
    public static final int beerRecommenderPrice = 2131362154;
    public static final int beerRecommenderProductName = 2131362155;
    public static final int beerRecommenderQty = 2131362156;
    public static final int beerRecommenderQuickOrderCardQuantityIndicator = 2131362157;
    public static final int beerRecommenderReturnable = 2131362158;
    public static final int beerRecommenderSubTitle = 2131362159;
    public static final int beerRecommenderTitle = 2131362160;
    public static final int beerRecommenderViewAll = 2131362161;
    public static final int beer_recommender_view_entire_order = 2131362162;
    /**
     * This is the last entry shown. Its value is 2131362165, which is 373 above ALT at 2131361792,
     * and that matches its place in the run.
     */
    public static final int beesLoading = 2131362163;
    public static final int beesLoadingAccount = 2131362164;
    public static final int beesLoadingCredit = 2131362165;
}
