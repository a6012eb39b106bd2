/*
 * Gives names to integer view identifiers: each public static final int field maps one UI element
 * name to one number, inside a final class that has no methods. Most fields get their number in
 * the declaration as a constant expression, so the Java compiler copies the value into every class
 * that reads it. A few dozen fields are declared blank and get their values in the static block at
 * the end. Those are read from this class at run time, after it has initialized. The values are
 * consecutive integers that rise in the order the names are listed, starting at 2131361792, and
 * some stretches write the same kind of number in hexadecimal.
 */
package app.ui.ids;

/**
 * The class is final, so it cannot be subclassed, and it has only static fields. Code reaches
 * every value as ViewIds.NAME without creating an object.
 */
public final class ViewIds {

    /**
     * 2131361792 is the lowest value here and equals 0x7f0a0000 in hexadecimal. Each following
     * line adds one, so BOTTOM_END is 2131361793 and BOTTOM_START is 2131361794.
     */
    public static final int ALT = 2131361792;
    public static final int BOTTOM_END = 2131361793;
    public static final int BOTTOM_START = 2131361794;
    public static final int BRAND = 2131361795;
    public static final int CATEGORY = 2131361796;
    public static final int CTRL = 2131361797;
    /**
     * The listing order puts capital letters before lowercase ones, so this mixed-case name sits
     * among the all-capital names. Its value 2131361798 still continues the run by one.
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
     * aboutCell is the first lowercase name and continues the count at 2131361825, which is
     * 0x7f0a0021 in hexadecimal.
     */
    public static final int aboutCell = 2131361825;
    public static final int aboutTxt = 2131361826;
    public static final int accelerate = 2131361827;
    public static final int accessibility_action_clickable_span = 2131361828;
    /**
     * The numbered names follow text order, not numeric order. _0 is 2131361829 and _1 is
     * 2131361830, then _10 through _19 take 2131361831 to 2131361840. _2 only comes after them, at
     * 2131361841.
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
    /**
     * _2 is 2131361841 because ten two-digit names (_10 to _19) sort before it. Anything that
     * computes these ids by adding the suffix to _0's value would land on the wrong field.
     */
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
    /**
     * _3 follows _29 for the same text-order reason: _2 is 2131361841, _20 to _29 take 2131361842
     * to 2131361851, and so _3 is 2131361852.
     */
    public static final int accessibility_custom_action_3 = 2131361852;
    public static final int accessibility_custom_action_30 = 2131361853;
    public static final int accessibility_custom_action_31 = 2131361854;
    /**
     * _4 through _9 then run one apart, from 2131361855 to 2131361860, which closes the block of
     * 32 numbered names.
     */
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
    /**
     * Worked check of the offset from the start: 2131361886 minus 2131361792 is 94, and 94 is
     * 0x5e, so this value is 0x7f0a005e.
     */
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
    /**
     * 2131361946 is 154 past the first value, and 154 is 0x9a, giving 0x7f0a009a. The hexadecimal
     * lines further down use that same form.
     */
    public static final int action0 = 2131361946;
    public static final int actionToolTip = 2131361947;
    public static final int action_bar = 2131361948;
    public static final int action_bar_activity_content = 2131361949;
    public static final int action_bar_container = 2131361950;
    public static final int action_bar_root = 2131361951;
    public static final int action_bar_spinner = 2131361952;
    public static final int action_bar_subtitle = 2131361953;
    public static final int action_bar_title = 2131361954;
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
    /**
     * This field has no initializer, so it is a blank final. The static block gives it 2131361976,
     * which is the number between actions at 2131361975 and activity_chooser_view_content at
     * 2131361977. Because it is not a constant expression, it cannot be a case label in a switch
     * statement, and code that reads it loads it from this class at run time.
     */
    public static final int activity_b_day_scroll_view;
    public static final int activity_chooser_view_content = 2131361977;
    public static final int activity_main2 = 2131361978;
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
    /**
     * Blank final. The static block assigns 2131362041, the number between
     * autoSelectedNotificationContainer (2131362040) and b_day_browse_image (2131362042).
     */
    public static final int bDayToolbar;
    /**
     * 2131362042 is 250 past the first value, which is 0xfa, so this value is 0x7f0a00fa.
     */
    public static final int b_day_browse_image = 2131362042;
    public static final int b_day_browse_layout = 2131362043;
    public static final int b_day_browse_subtitle = 2131362044;
    public static final int b_day_browse_title = 2131362045;
    public static final int b_day_section_1 = 2131362046;
    /**
     * Blank final whose value, 2131362047, comes from the static block. It sits between the
     * section_1 value 2131362046 and the disclaimer value 2131362048.
     */
    public static final int b_day_section_1_button;
    public static final int b_day_section_1_disclaimer = 2131362048;
    /**
     * Blank final, assigned 2131362049 in the static block, between 2131362048 and 2131362050.
     */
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
    /**
     * Blank final, given 2131362074 in the static block, between 2131362073 and 2131362075.
     */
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
    /**
     * Blank final, set to 2131362091 in the static block, just before b_day_section_3_title at
     * 2131362092.
     */
    public static final int b_day_section_3_text;
    public static final int b_day_section_3_title = 2131362092;
    public static final int b_day_section_4 = 2131362093;
    /**
     * Blank final. The static block gives it 2131362094, one after b_day_section_4 at 2131362093.
     */
    public static final int b_day_section_5;
    /**
     * Blank final, assigned 2131362095 in the static block, so b_day_section_7 at 2131362096
     * follows directly.
     */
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
    /**
     * Blank final, set to 2131362108 in the static block, between badgeOverIcon (2131362107) and
     * balance_disclaimer (2131362109).
     */
    public static final int balanceEmpties;
    public static final int balance_disclaimer = 2131362109;
    public static final int balance_unit_label = 2131362110;
    public static final int bank_slip_option_description = 2131362111;
    public static final int bank_slip_option_item = 2131362112;
    public static final int bank_slip_option_iv = 2131362113;
    public static final int bannerMessageImageView = 2131362114;
    public static final int bannerMessageTextView = 2131362115;
    public static final int bar = 2131362116;
    public static final int barrier = 2131362117;
    public static final int barrier1 = 2131362118;
    public static final int barrier2 = 2131362119;
    public static final int baseRoot = 2131362120;
    public static final int baseline = 2131362121;
    /**
     * 2131362122 is 330 past the first value, which is 0x14a, so in hexadecimal this value is
     * 0x7f0a014a.
     */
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
    public static final int beesLoading = 2131362163;
    public static final int beesLoadingAccount = 2131362164;
    public static final int beesLoadingCredit = 2131362165;

    // View identifier constants used to look up views by id.

  public static final int beesLoadingInvoice=0x7f0a0176;
  public static final int beesLoadingListInvoice=0x7f0a0177;
  public static final int beesLoadingOrderDetail=0x7f0a0178;
  public static final int beesLoadingOrderList=0x7f0a0179;
  /**
   * The name is used exactly as spelled. Its value 0x7f0a017a is 2131362170 and simply continues
   * the run.
   */
  public static final int beessLoadingDetail=0x7f0a017a;
  public static final int beginOnFirstDraw=0x7f0a017b;
  public static final int beginning=0x7f0a017c;
  public static final int biggestSpend=0x7f0a017d;
  public static final int blocking=0x7f0a017e;
  public static final int blueView=0x7f0a017f;
  public static final int body=0x7f0a0180;
  public static final int bottom=0x7f0a0181;
  public static final int bottomLineSteppedDiscountHeaders=0x7f0a0182;
  public static final int bottom_container=0x7f0a0183;
  public static final int bottom_square=0x7f0a0184;
  public static final int bottom_to_top=0x7f0a0185;
  public static final int bounce=0x7f0a0186;
  public static final int brandDropdown=0x7f0a0187;
  public static final int brandName=0x7f0a0188;
  public static final int brandNameLabel=0x7f0a0189;
  public static final int brandTitle=0x7f0a018a;
  public static final int brand_image=0x7f0a018b;
  public static final int browse_recyclerview=0x7f0a018c;
  public static final int browser_actions_header_text=0x7f0a018d;
  public static final int browser_actions_menu_item_icon=0x7f0a018e;
  public static final int browser_actions_menu_item_text=0x7f0a018f;
  public static final int browser_actions_menu_items=0x7f0a0190;
  public static final int browser_actions_menu_view=0x7f0a0191;
  /**
   * 0x7f0a0192 is 2131362194. Every line in this hexadecimal stretch adds one to the one above it.
   */
  public static final int btAdd=0x7f0a0192;
  public static final int btAddUpdate=0x7f0a0193;
  public static final int btBack=0x7f0a0194;
  public static final int btComboDetailsAction=0x7f0a0195;
  public static final int btComboDetailsMinus=0x7f0a0196;
  public static final int btComboDetailsPlus=0x7f0a0197;
  public static final int btContinue=0x7f0a0198;
  public static final int btDiscountAddUpdate=0x7f0a0199;
  public static final int btFreeGoodAddUpdate=0x7f0a019a;
  public static final int btMinus=0x7f0a019b;
  public static final int btPlus=0x7f0a019c;
  public static final int btSubmit=0x7f0a019d;
  public static final int btUpdate=0x7f0a019e;
  public static final int btUpdated=0x7f0a019f;
  public static final int btValidateForm=0x7f0a01a0;
  public static final int bt_collapse=0x7f0a01a1;
  public static final int bt_collapse_container=0x7f0a01a2;
  public static final int btnCancel=0x7f0a01a3;
  public static final int btnCopy=0x7f0a01a4;
  public static final int btnSubmit=0x7f0a01a5;
  public static final int btn_go_to_order_history=0x7f0a01a6;
  public static final int btn_truck_remove_item=0x7f0a01a7;
  public static final int bugButton=0x7f0a01a8;
  public static final int businessFieldError=0x7f0a01a9;
  public static final int businessLinkError=0x7f0a01aa;
  /**
   * 0x7f0a01ab is 2131362219, which is 427 past the first value.
   */
  public static final int button=0x7f0a01ab;
  public static final int buttonConfirm=0x7f0a01ac;
  public static final int buttonContainer=0x7f0a01ad;
  public static final int buttonControls=0x7f0a01ae;
  public static final int buttonCreditStatement=0x7f0a01af;
  public static final int buttonDismiss=0x7f0a01b0;
  public static final int buttonDivider=0x7f0a01b1;
  public static final int buttonPanel=0x7f0a01b2;
  public static final int buttonProceed=0x7f0a01b3;
  public static final int buttonUpdateTruck=0x7f0a01b4;
  public static final int buttonUpdateTruckBottom=0x7f0a01b5;
  public static final int buttonUpdateTruckTop=0x7f0a01b6;
  public static final int button_add_to_truck=0x7f0a01b7;
  public static final int button_change_payment_term_method_continue=0x7f0a01b8;
  public static final int button_confirm=0x7f0a01b9;
  public static final int button_continue_buying=0x7f0a01ba;
  public static final int button_credit_limit_continue=0x7f0a01bb;
  public static final int button_holder=0x7f0a01bc;
  public static final int button_next=0x7f0a01bd;
  public static final int button_preventive_asepsis_beer_cooler_continue=0x7f0a01be;
  public static final int button_preventive_asepsis_post_mix_continue=0x7f0a01bf;
  public static final int button_product_exchange_continue=0x7f0a01c0;
  public static final int button_request_submit=0x7f0a01c1;
  public static final int button_sales_team_didnt_show_up_continue=0x7f0a01c2;
  public static final int cache_measures=0x7f0a01c3;
  public static final int caf_button_attach=0x7f0a01c4;
  public static final int caf_close=0x7f0a01c5;
  public static final int caf_image=0x7f0a01c6;
  public static final int caf_recyclerView=0x7f0a01c7;
  public static final int calendar=0x7f0a01c8;
  public static final int calendarHeader=0x7f0a01c9;
  public static final int calendarLegend=0x7f0a01ca;
  public static final int calendar_bottom_view=0x7f0a01cb;
  public static final int call=0x7f0a01cc;
  public static final int cancel=0x7f0a01cd;
  public static final int cancel_action=0x7f0a01ce;
  public static final int cancel_button=0x7f0a01cf;
  public static final int cancellation_view=0x7f0a01d0;
  public static final int captureImage=0x7f0a01d1;
  public static final int captureImageDesc=0x7f0a01d2;
  public static final int captureImageTitle=0x7f0a01d3;
  public static final int card=0x7f0a01d4;
  public static final int cardView=0x7f0a01d5;
  public static final int cardViewAll=0x7f0a01d6;
  public static final int cardViewBannerMessage=0x7f0a01d7;
  public static final int cardViewNumberOrder=0x7f0a01d8;
  public static final int card_image=0x7f0a01d9;
  public static final int card_view=0x7f0a01da;
  public static final int carousel=0x7f0a01db;
  public static final int cart=0x7f0a01dc;
  public static final int cartSwipeRefreshLayout=0x7f0a01dd;
  public static final int cartToEmpty=0x7f0a01de;
  public static final int cartToolbar=0x7f0a01df;
  public static final int cart_navigation=0x7f0a01e0;
  public static final int caseRadioButton=0x7f0a01e1;
  public static final int categories_button_buy_now=0x7f0a01e2;
  public static final int categories_disclaimer=0x7f0a01e3;
  public static final int categories_error_view=0x7f0a01e4;
  public static final int categories_hub_error_view=0x7f0a01e5;
  public static final int categories_hub_progress_bar=0x7f0a01e6;
  public static final int categories_main_header=0x7f0a01e7;
  public static final int categories_progress_bar=0x7f0a01e8;
  public static final int categories_recycler_view=0x7f0a01e9;
  public static final int categories_redesign_recycler_view=0x7f0a01ea;
  /**
   * 0x7f0a01eb is 2131362283, which is 491 past the first value.
   */
  public static final int categories_section=0x7f0a01eb;
  public static final int categoryCardView=0x7f0a01ec;
  public static final int category_button=0x7f0a01ed;
  public static final int category_description=0x7f0a01ee;
  public static final int category_description_text_view=0x7f0a01ef;
  public static final int category_image=0x7f0a01f0;
  public static final int category_name=0x7f0a01f1;
  public static final int category_title_text_view=0x7f0a01f2;
  public static final int cbRegisterCancel=0x7f0a01f3;
  public static final int cbRegisterEmail=0x7f0a01f4;
  public static final int cellInfo=0x7f0a01f5;
  public static final int center=0x7f0a01f6;
  public static final int center_horizontal=0x7f0a01f7;
  public static final int center_vertical=0x7f0a01f8;
  public static final int cg_selected_option=0x7f0a01f9;
  public static final int chain=0x7f0a01fa;
  public static final int chains=0x7f0a01fb;
  public static final int challenge_add_all_products_link=0x7f0a01fc;
  public static final int challenge_button=0x7f0a01fd;
  public static final int challenge_card_image=0x7f0a01fe;
  public static final int challenge_card_item=0x7f0a01ff;
  public static final int challenge_card_title=0x7f0a0200;
  public static final int challenge_completed_view=0x7f0a0201;
  public static final int challenge_details_layout=0x7f0a0202;
  public static final int challenge_empty_view=0x7f0a0203;
  public static final int challenge_error_view=0x7f0a0204;
  public static final int challenge_image=0x7f0a0205;
  public static final int challenge_image_container=0x7f0a0206;
  public static final int challenge_item=0x7f0a0207;
  public static final int challenge_item_card_view_details=0x7f0a0208;
  public static final int challenge_nested_scroll=0x7f0a0209;
  public static final int challenge_photo_sample_container=0x7f0a020a;
  public static final int challenge_points=0x7f0a020b;
  public static final int challenge_remaining_days=0x7f0a020c;
  public static final int challenge_section=0x7f0a020d;
  public static final int challenge_subtitle=0x7f0a020e;
  public static final int challenge_title=0x7f0a020f;
  public static final int challenge_view_all=0x7f0a0210;
  public static final int challenge_view_pager=0x7f0a0211;
  public static final int challenges_card_item=0x7f0a0212;
  public static final int challenges_details_error_view=0x7f0a0213;
  public static final int challenges_error_view=0x7f0a0214;
  public static final int challenges_footer=0x7f0a0215;
  public static final int challenges_header=0x7f0a0216;
  public static final int challenges_progress_bar=0x7f0a0217;
  public static final int challenges_recycler_view=0x7f0a0218;
  public static final int challenges_recycler_view_redesign=0x7f0a0219;
  public static final int changeDeliveryDateButton=0x7f0a021a;
  public static final int changePassword=0x7f0a021b;
  public static final int changePasswordCell=0x7f0a021c;
  public static final int changePaymentMethodButton=0x7f0a021d;
  public static final int change_payment_method_dropdown=0x7f0a021e;
  public static final int change_payment_term_dropdown=0x7f0a021f;
  public static final int change_payment_term_method_character_count=0x7f0a0220;
  public static final int change_payment_term_method_description_content=0x7f0a0221;
  public static final int change_payment_term_method_description_et=0x7f0a0222;
  public static final int change_payment_term_method_optional=0x7f0a0223;
  public static final int change_payment_term_method_phone=0x7f0a0224;
  public static final int change_payment_term_method_phone_content=0x7f0a0225;
  public static final int change_payment_term_method_phone_number_et=0x7f0a0226;
  public static final int change_payment_term_method_phone_optional=0x7f0a0227;
  public static final int change_payment_term_method_problem_description=0x7f0a0228;
  public static final int chargeAmountLinearLayout=0x7f0a0229;
  public static final int chart=0x7f0a022a;
  public static final int chat=0x7f0a022b;
  public static final int checkBox=0x7f0a022c;
  public static final int check_image_view=0x7f0a022d;
  public static final int check_page_information_container=0x7f0a022e;
  public static final int check_page_information_label=0x7f0a022f;
  public static final int checkbox=0x7f0a0230;
  public static final int checkbox_order_out_of_delivery_date=0x7f0a0231;
  public static final int checked=0x7f0a0232;
  public static final int checked_icon=0x7f0a0233;
  public static final int checkmark=0x7f0a0234;
  public static final int checkoutDeliveryDateCalendar=0x7f0a0235;
  public static final int checkoutList=0x7f0a0236;
  /**
   * Blank final. The static block assigns 2131362359, which is 0x7f0a0237 and falls between
   * checkoutList at 0x7f0a0236 and checkoutMessages at 0x7f0a0238.
   */
  public static final int checkoutMessageStock;
  public static final int checkoutMessages=0x7f0a0238;
  public static final int checkoutMessagesHeader=0x7f0a0239;
  public static final int checkoutMessagesHeaderCell=0x7f0a023a;
  public static final int checkoutToolbar=0x7f0a023b;
  public static final int chip=0x7f0a023c;
  public static final int chip1=0x7f0a023d;
  public static final int chip2=0x7f0a023e;
  public static final int chip3=0x7f0a023f;
  public static final int chip_group=0x7f0a0240;
  public static final int chronometer=0x7f0a0241;
  public static final int circleDrawable=0x7f0a0242;
  public static final int clCell=0x7f0a0243;
  public static final int clFooter=0x7f0a0244;
  public static final int clItems=0x7f0a0245;
  public static final int clRoot=0x7f0a0246;
  public static final int cl_history_fragment=0x7f0a0247;
  public static final int clear_filter_one=0x7f0a0248;
  public static final int clear_filter_two=0x7f0a0249;
  public static final int clear_text=0x7f0a024a;
  /**
   * Blank final. The static block sets 2131362379, which is 0x7f0a024b, between clear_text at
   * 0x7f0a024a and clip_horizontal at 0x7f0a024c.
   */
  public static final int clickableFrame;
  public static final int clip_horizontal=0x7f0a024c;
  public static final int clip_vertical=0x7f0a024d;
  public static final int codeRevisionContainer=0x7f0a024e;
  public static final int codeRevisionLabel=0x7f0a024f;
  public static final int codeRevisionValue=0x7f0a0250;
  public static final int cof_close=0x7f0a0251;
  public static final int cof_continue=0x7f0a0252;
  public static final int cof_message=0x7f0a0253;
  public static final int cof_options=0x7f0a0254;
  public static final int cof_scrollview=0x7f0a0255;
  public static final int cof_title=0x7f0a0256;
  public static final int coinIcon=0x7f0a0257;
  public static final int collapseActionView=0x7f0a0258;
  public static final int com_appboy_banner_image_card_imageview_stub=0x7f0a0259;
  public static final int com_appboy_captioned_image_card_domain=0x7f0a025a;
  public static final int com_appboy_captioned_image_card_image=0x7f0a025b;
  public static final int com_appboy_captioned_image_card_imageview_stub=0x7f0a025c;
  public static final int com_appboy_captioned_image_card_title_container=0x7f0a025d;
  public static final int com_appboy_captioned_image_description=0x7f0a025e;
  public static final int com_appboy_captioned_image_title=0x7f0a025f;
  public static final int com_appboy_content_cards=0x7f0a0260;
  public static final int com_appboy_content_cards_action_hint=0x7f0a0261;
  public static final int com_appboy_content_cards_banner_image_card_image=0x7f0a0262;
  public static final int com_appboy_content_cards_captioned_image_card_image=0x7f0a0263;
  public static final int com_appboy_content_cards_captioned_image_card_image_container=0x7f0a0264;
  public static final int com_appboy_content_cards_captioned_image_description=0x7f0a0265;
  public static final int com_appboy_content_cards_captioned_image_title=0x7f0a0266;
  public static final int com_appboy_content_cards_network_unavailable=0x7f0a0267;
  public static final int com_appboy_content_cards_pinned_icon=0x7f0a0268;
  public static final int com_appboy_content_cards_recycler=0x7f0a0269;
  public static final int com_appboy_content_cards_short_news_card_description=0x7f0a026a;
  public static final int com_appboy_content_cards_short_news_card_image=0x7f0a026b;
  public static final int com_appboy_content_cards_short_news_card_image_container=0x7f0a026c;
  public static final int com_appboy_content_cards_short_news_card_title=0x7f0a026d;
  public static final int com_appboy_content_cards_text_announcement_card_description=0x7f0a026e;
  public static final int com_appboy_content_cards_text_announcement_card_title=0x7f0a026f;
  public static final int com_appboy_content_cards_unread_bar=0x7f0a0270;
  public static final int com_appboy_feed=0x7f0a0271;
  public static final int com_appboy_feed_empty_feed=0x7f0a0272;
  public static final int com_appboy_feed_loading_spinner=0x7f0a0273;
  public static final int com_appboy_feed_network_error=0x7f0a0274;
  public static final int com_appboy_feed_root=0x7f0a0275;
  public static final int com_appboy_feed_transparent_full_bounds_container_view=0x7f0a0276;
  public static final int com_appboy_inappmessage_button_background_ripple_internal_gradient=0x7f0a0277;
  public static final int com_appboy_inappmessage_full=0x7f0a0278;
  public static final int com_appboy_inappmessage_full_all_content_parent=0x7f0a0279;
  public static final int com_appboy_inappmessage_full_button_dual_one=0x7f0a027a;
  public static final int com_appboy_inappmessage_full_button_dual_two=0x7f0a027b;
  public static final int com_appboy_inappmessage_full_button_layout_dual=0x7f0a027c;
  public static final int com_appboy_inappmessage_full_button_layout_single=0x7f0a027d;
  public static final int com_appboy_inappmessage_full_button_single_one=0x7f0a027e;
  public static final int com_appboy_inappmessage_full_close_button=0x7f0a027f;
  public static final int com_appboy_inappmessage_full_frame=0x7f0a0280;
  public static final int com_appboy_inappmessage_full_header_text=0x7f0a0281;
  public static final int com_appboy_inappmessage_full_imageview=0x7f0a0282;
  public static final int com_appboy_inappmessage_full_message=0x7f0a0283;
  public static final int com_appboy_inappmessage_full_scrollview=0x7f0a0284;
  public static final int com_appboy_inappmessage_full_text_and_button_content_parent=0x7f0a0285;
  public static final int com_appboy_inappmessage_full_text_layout=0x7f0a0286;
  public static final int com_appboy_inappmessage_html=0x7f0a0287;
  public static final int com_appboy_inappmessage_html_full=0x7f0a0288;
  public static final int com_appboy_inappmessage_html_full_webview=0x7f0a0289;
  public static final int com_appboy_inappmessage_html_webview=0x7f0a028a;
  public static final int com_appboy_inappmessage_modal=0x7f0a028b;
  public static final int com_appboy_inappmessage_modal_button_dual_one=0x7f0a028c;
  public static final int com_appboy_inappmessage_modal_button_dual_two=0x7f0a028d;
  public static final int com_appboy_inappmessage_modal_button_layout_dual=0x7f0a028e;
  public static final int com_appboy_inappmessage_modal_button_layout_single=0x7f0a028f;
  public static final int com_appboy_inappmessage_modal_button_single_one=0x7f0a0290;
  public static final int com_appboy_inappmessage_modal_close_button=0x7f0a0291;
  public static final int com_appboy_inappmessage_modal_container=0x7f0a0292;
  public static final int com_appboy_inappmessage_modal_frame=0x7f0a0293;
  public static final int com_appboy_inappmessage_modal_graphic_bound=0x7f0a0294;
  public static final int com_appboy_inappmessage_modal_header_text=0x7f0a0295;
  public static final int com_appboy_inappmessage_modal_icon=0x7f0a0296;
  public static final int com_appboy_inappmessage_modal_image_layout=0x7f0a0297;
  public static final int com_appboy_inappmessage_modal_imageview=0x7f0a0298;
  public static final int com_appboy_inappmessage_modal_message=0x7f0a0299;
  public static final int com_appboy_inappmessage_modal_scrollview=0x7f0a029a;
  public static final int com_appboy_inappmessage_modal_text_and_button_layout=0x7f0a029b;
  public static final int com_appboy_inappmessage_modal_text_layout=0x7f0a029c;
  public static final int com_appboy_inappmessage_slideup=0x7f0a029d;
  public static final int com_appboy_inappmessage_slideup_chevron=0x7f0a029e;
  public static final int com_appboy_inappmessage_slideup_container=0x7f0a029f;
  public static final int com_appboy_inappmessage_slideup_icon=0x7f0a02a0;
  public static final int com_appboy_inappmessage_slideup_image_layout=0x7f0a02a1;
  public static final int com_appboy_inappmessage_slideup_imageview=0x7f0a02a2;
  public static final int com_appboy_inappmessage_slideup_message=0x7f0a02a3;
  public static final int com_appboy_newsfeed_item_read_indicator_image_switcher=0x7f0a02a4;
  public static final int com_appboy_short_news_card_description=0x7f0a02a5;
  public static final int com_appboy_short_news_card_domain=0x7f0a02a6;
  public static final int com_appboy_short_news_card_image=0x7f0a02a7;
  public static final int com_appboy_short_news_card_imageview_stub=0x7f0a02a8;
  public static final int com_appboy_short_news_card_title=0x7f0a02a9;
  public static final int com_appboy_story_button_next=0x7f0a02aa;
  public static final int com_appboy_story_button_previous=0x7f0a02ab;
  public static final int com_appboy_story_full_layout=0x7f0a02ac;
  public static final int com_appboy_story_image_view=0x7f0a02ad;
  public static final int com_appboy_story_relative_layout=0x7f0a02ae;
  public static final int com_appboy_story_text_view=0x7f0a02af;
  public static final int com_appboy_story_text_view_container=0x7f0a02b0;
  public static final int com_appboy_story_text_view_small=0x7f0a02b1;
  public static final int com_appboy_story_text_view_small_container=0x7f0a02b2;
  public static final int com_appboy_stubbed_feed_image_view=0x7f0a02b3;
  public static final int com_appboy_stubbed_feed_image_view_parent=0x7f0a02b4;
  public static final int com_appboy_text_announcement_card_description=0x7f0a02b5;
  public static final int com_appboy_text_announcement_card_domain=0x7f0a02b6;
  public static final int com_appboy_text_announcement_card_title=0x7f0a02b7;
  public static final int com_appboy_webview_activity_webview=0x7f0a02b8;
  /**
   * 0x7f0a02b9 is 2131362489, which is 697 past the first value.
   */
  public static final int comboDescriptionText=0x7f0a02b9;
  public static final int comboDiscountText=0x7f0a02ba;
  public static final int comboHeaderTextView=0x7f0a02bb;
  public static final int comboQuantityAndImage=0x7f0a02bc;
  public static final int comboRemainingDaily=0x7f0a02bd;
  public static final int comboRemainingMonthly=0x7f0a02be;
  public static final int comboValidationMessage=0x7f0a02bf;
  public static final int combo_available=0x7f0a02c0;
  public static final int combo_cell=0x7f0a02c1;
  public static final int combo_description=0x7f0a02c2;
  public static final int combo_image=0x7f0a02c3;
  public static final int combo_item=0x7f0a02c4;
  public static final int combo_open_category_progress_bar=0x7f0a02c5;
  public static final int combo_open_configuration_progress_bar=0x7f0a02c6;
  public static final int combo_open_mixed_details_container=0x7f0a02c7;
  public static final int combo_points=0x7f0a02c8;
  public static final int combo_select_button=0x7f0a02c9;
  public static final int combo_title=0x7f0a02ca;
  public static final int combo_total=0x7f0a02cb;
  public static final int combosAndDiscountsButton=0x7f0a02cc;
  public static final int combosAndDiscountsLayout=0x7f0a02cd;
  public static final int combos_container=0x7f0a02ce;
  public static final int comments=0x7f0a02cf;
  public static final int common_auth_webview=0x7f0a02d0;
  public static final int common_auth_webview_progressbar=0x7f0a02d1;
  public static final int concatLabelFreeGoodOptions=0x7f0a02d2;
  public static final int condition=0x7f0a02d3;
  public static final int confirm_button=0x7f0a02d4;
  public static final int connectNewAccount=0x7f0a02d5;
  public static final int connectNewAccountCell=0x7f0a02d6;
  public static final int constraintLayout=0x7f0a02d7;
  public static final int constraintLayoutOrderSummary=0x7f0a02d8;
  public static final int contactSalesRepCell=0x7f0a02d9;
  public static final int contactSalesRepForFurtherDetails=0x7f0a02da;
  /**
   * 0x7f0a02db is 2131362523, which is 731 past the first value.
   */
  public static final int container=0x7f0a02db;
  public static final int containerSteppedDiscount=0x7f0a02dc;
  public static final int containerSwipe=0x7f0a02dd;
  public static final int container_dynamic_form=0x7f0a02de;
  public static final int container_gallery=0x7f0a02df;
  public static final int container_scroll_gallery=0x7f0a02e0;
  public static final int container_with_background_error_msg=0x7f0a02e1;
  public static final int container_with_background_loading=0x7f0a02e2;
  public static final int content=0x7f0a02e3;
  public static final int contentAccount=0x7f0a02e4;
  public static final int contentDate=0x7f0a02e5;
  public static final int contentInfo=0x7f0a02e6;
  public static final int contentPanel=0x7f0a02e7;
  public static final int contentPaymentMethod=0x7f0a02e8;
  public static final int contentSection=0x7f0a02e9;
  public static final int contentValues=0x7f0a02ea;
  public static final int contentView=0x7f0a02eb;
  public static final int content_layout=0x7f0a02ec;
  public static final int content_view=0x7f0a02ed;
  public static final int coordinator=0x7f0a02ee;
  public static final int copy=0x7f0a02ef;
  public static final int copyToClipBoard=0x7f0a02f0;
  public static final int cos=0x7f0a02f1;
  public static final int costAverageLimitExceededContainer=0x7f0a02f2;
  public static final int costAverageLimitExceededLabel=0x7f0a02f3;
  public static final int costLine1=0x7f0a02f4;
  public static final int costLine2=0x7f0a02f5;
  public static final int costumer_work_time=0x7f0a02f6;
  public static final int couponsLayout=0x7f0a02f7;
  public static final int couponsListTruck=0x7f0a02f8;
  public static final int couponsTextView=0x7f0a02f9;
  public static final int creditAmount=0x7f0a02fa;
  public static final int creditAppliedCell=0x7f0a02fb;
  public static final int creditAppliedLabel=0x7f0a02fc;
  public static final int creditAppliedValue=0x7f0a02fd;
  public static final int creditAvailableCell=0x7f0a02fe;
  public static final int creditAvailableLabel=0x7f0a02ff;
  public static final int creditBalanceLabel=0x7f0a0300;
  public static final int creditLimitLabel=0x7f0a0301;
  public static final int creditOverdueLabel=0x7f0a0302;
  public static final int creditTermLabel=0x7f0a0303;
  /**
   * The last hexadecimal value in this stretch is 0x7f0a0304, which is 2131362564. The next block
   * goes back to decimal and starts at 2131362565.
   */
  public static final int credit_flags_btn=0x7f0a0304;

    /**
     * View ID constants.
     */

    public static final int credit_limit_character_count = 2131362565;
    public static final int credit_limit_description_content = 2131362566;
    public static final int credit_limit_description_et = 2131362567;
    public static final int credit_limit_desired_value = 2131362568;
    public static final int credit_limit_desired_value_et = 2131362569;
    public static final int credit_limit_optional = 2131362570;
    public static final int credit_limit_phone = 2131362571;
    public static final int credit_limit_phone_content = 2131362572;
    public static final int credit_limit_phone_number_et = 2131362573;
    public static final int credit_limit_phone_optional = 2131362574;
    public static final int credit_limit_problem_description = 2131362575;
    public static final int credit_limit_value_content = 2131362576;
    public static final int credit_statement = 2131362577;
    public static final int currentOrdersKey = 2131362578;
    public static final int currentOrdersText = 2131362579;
    public static final int custIDLine = 2131362580;
    public static final int custom = 2131362581;
    public static final int customButton = 2131362582;
    public static final int customMessageView = 2131362583;
    public static final int customPanel = 2131362584;
    public static final int custom_calendar_custom_calendar_day_alert = 2131362585;
    public static final int custom_dropdown = 2131362586;
    public static final int custom_option = 2131362587;
    public static final int custom_spinner_item_layout = 2131362588;
    public static final int customerCell = 2131362589;
    public static final int customerId = 2131362590;
    public static final int customerIdError = 2131362591;
    public static final int customerIdWrapper = 2131362592;
    public static final int customerSupportSectionAlertDismissBt = 2131362593;
    public static final int customerSupportSectionAlertGetHelpBt = 2131362594;
    public static final int customer_id = 2131362595;
    public static final int customer_id_data = 2131362596;
    public static final int customer_id_label = 2131362597;
    public static final int customer_support_section_alert = 2131362598;
    public static final int customer_support_section_container = 2131362599;
    public static final int cut = 2131362600;
    public static final int dailyLimitPerProduct = 2131362601;
    public static final int dark = 2131362602;
    public static final int dataBinding = 2131362603;
    public static final int dataPixContent = 2131362604;
    public static final int date = 2131362605;
    public static final int dateInterval = 2131362606;
    public static final int dateLabel = 2131362607;
    public static final int dateSort = 2131362608;
    public static final int date_header = 2131362609;
    public static final int date_legend = 2131362610;
    public static final int date_picker_actions = 2131362611;
    public static final int day = 2131362612;
    public static final int dayStatus = 2131362613;
    public static final int day_of_week_header = 2131362614;
    public static final int deal_text = 2131362615;
    public static final int dealsError = 2131362616;
    public static final int dealsTryAgain = 2131362617;
    public static final int debugSwitch = 2131362618;
    public static final int debugView = 2131362619;
    public static final int debug_container = 2131362620;
    public static final int decelerate = 2131362621;
    public static final int decelerateAndComplete = 2131362622;
    public static final int decor_content_parent = 2131362623;
    public static final int defaultInvoiceHeader = 2131362624;
    public static final int default_activity_button = 2131362625;
    public static final int deliveryAddress = 2131362626;
    public static final int deliveryAddressText = 2131362627;
    public static final int deliveryAddress_cell = 2131362628;
    public static final int deliveryCostText = 2131362629;
    public static final int deliveryCostValue = 2131362630;
    public static final int deliveryDate = 2131362631;
    public static final int deliveryFeeCell = 2131362632;
    public static final int deliveryFeeCellValue = 2131362633;
    public static final int deliveryFeeLabel = 2131362634;
    public static final int deliveryFeeText = 2131362635;
    public static final int deliveryFeeValue = 2131362636;
    public static final int deliveryInformationLabel = 2131362637;
    public static final int deliveryLayout = 2131362638;
    public static final int deliveryOptionsFragment = 2131362639;
    public static final int deliveryOptionsHeader = 2131362640;
    public static final int deliveryOptionsHeaderCell = 2131362641;
    public static final int deliveryTime = 2131362642;
    public static final int deliveryTimeLabel = 2131362643;
    public static final int deliveryUpdate = 2131362644;
    public static final int deliveryUpdatesLabel = 2131362645;
    public static final int deliveryWindowSelection = 2131362646;
    public static final int deliveryWindowSelectionScreen = 2131362647;
    public static final int delivery_alert_message = 2131362648;
    public static final int delivery_date_warning = 2131362649;
    public static final int delivery_instructions = 2131362650;
    public static final int deltaRelative = 2131362651;
    public static final int dependency_ordering = 2131362652;
    public static final int deposit = 2131362653;
    public static final int depositContainer = 2131362654;
    public static final int depositText = 2131362655;
    public static final int depositValue = 2131362656;
    public static final int description = 2131362657;
    public static final int deselect_link = 2131362658;
    public static final int design_bottom_sheet = 2131362659;
    public static final int design_menu_item_action_area = 2131362660;
    public static final int design_menu_item_action_area_stub = 2131362661;
    public static final int design_menu_item_text = 2131362662;
    public static final int design_navigation_view = 2131362663;
    public static final int detail_description = 2131362664;
    public static final int detail_item = 2131362665;
    public static final int detailsBetterKnown = 2131362666;
    public static final int detailsContainer = 2131362667;
    public static final int detailsImage = 2131362668;
    public static final int detailsLabel = 2131362669;
    public static final int detailsPackage = 2131362670;
    public static final int dialogTitle = 2131362671;
    public static final int dialog_button = 2131362672;
    public static final int dialog_confirmation_add_all_close = 2131362673;
    public static final int dialog_confirmation_add_all_sub_title = 2131362674;
    public static final int dialog_confirmation_add_all_title = 2131362675;
    public static final int dialog_confirmation_add_all_trunk = 2131362676;
    public static final int dialog_first_text_line = 2131362677;
    public static final int dialog_header_text_line = 2131362678;
    public static final int dimensions = 2131362679;
    public static final int direct = 2131362680;
    public static final int directions = 2131362681;
    public static final int disableHome = 2131362682;
    public static final int disablePostScroll = 2131362683;
    public static final int disablePushNotificationsCell = 2131362684;
    public static final int disablePushNotificationsCellSwitch = 2131362685;
    public static final int disablePushNotificationsCellTxt = 2131362686;
    public static final int disablePushNotificationsContainer = 2131362687;
    public static final int disablePushNotificationsHeader = 2131362688;
    public static final int disablePushNotificationsHeaderTxt = 2131362689;
    public static final int disableScroll = 2131362690;
    /**
     * Blank final. The static block gives it 2131362691, between disableScroll (2131362690) and
     * discountAddUpdateClicked (2131362692).
     */
    public static final int discount;
    public static final int discountAddUpdateClicked = 2131362692;
    public static final int discountCell = 2131362693;
    public static final int discountDescription = 2131362694;
    public static final int discountDescriptionText = 2131362695;
    public static final int discountDetailsAddUpdate = 2131362696;
    public static final int discountDetailsDescription = 2131362697;
    public static final int discountDetailsDiscountedPrice = 2131362698;
    public static final int discountDetailsFullPrice = 2131362699;
    public static final int discountDetailsImage = 2131362700;
    public static final int discountDetailsLimitMessage = 2131362701;
    public static final int discountDetailsQuantityEditor = 2131362702;
    public static final int discountDetailsQuantityExceeded = 2131362703;
    public static final int discountDetailsQuantityLayout = 2131362704;
    public static final int discountDetailsSteppedDiscount = 2131362705;
    public static final int discountDetailsTitle = 2131362706;
    public static final int discountDetailsUnit = 2131362707;
    public static final int discountDisclaimer = 2131362708;
    public static final int discountLabel = 2131362709;
    public static final int discountListHeader = 2131362710;
    public static final int discountPercentage = 2131362711;
    public static final int discountText = 2131362712;
    public static final int discountTitle = 2131362713;
    public static final int discountTitleText = 2131362714;
    public static final int discountValue = 2131362715;
    public static final int discount_holder = 2131362716;
    /**
     * Blank final, set to 2131362717 in the static block, between discount_holder (2131362716) and
     * discountsHeaderText (2131362718).
     */
    public static final int discountedPrice;
    public static final int discountsHeaderText = 2131362718;
    public static final int distance = 2131362719;
    public static final int divider = 2131362720;
    public static final int dividerCheckoutMessage = 2131362721;
    public static final int dividerDate = 2131362722;
    public static final int dividerPaymentMethod = 2131362723;
    public static final int dividerTop = 2131362724;
    public static final int divider_grey = 2131362725;
    public static final int document = 2131362726;
    public static final int doneButton = 2131362727;
    public static final int done_button = 2131362728;
    public static final int dotLoadingView = 2131362729;
    public static final int dragDown = 2131362730;
    public static final int dragEnd = 2131362731;
    public static final int dragLeft = 2131362732;
    public static final int dragRight = 2131362733;
    public static final int dragStart = 2131362734;
    public static final int dragUp = 2131362735;
    public static final int drawerRecyclerview = 2131362736;
    public static final int drawer_arrow = 2131362737;
    /**
     * Blank final, assigned 2131362738 in the static block, between drawer_arrow (2131362737) and
     * dropdown_container (2131362739).
     */
    public static final int dropdownButton;
    public static final int dropdown_container = 2131362739;
    public static final int dropdown_image_view_icon = 2131362740;
    public static final int dropdown_label = 2131362741;
    public static final int dropdown_menu = 2131362742;
    public static final int dropdown_request_selected = 2131362743;
    public static final int dropdown_tv = 2131362744;
    public static final int dual_screen_content = 2131362745;
    public static final int dual_screen_empty_view = 2131362746;
    public static final int dual_screen_layout = 2131362747;
    public static final int dynamic_address_container = 2131362748;
    public static final int dynamic_new_ticket_root = 2131362749;
    public static final int dynamic_review_chosen_subcategory = 2131362750;
    public static final int dynamic_review_container = 2131362751;
    public static final int earlyDeliveryDateNote = 2131362752;
    public static final int earlyDeliveryDateNoteContainer = 2131362753;
    public static final int earned = 2131362754;
    public static final int easeIn = 2131362755;
    public static final int easeInOut = 2131362756;
    public static final int easeOut = 2131362757;
    public static final int editAddressCityContainer = 2131362758;
    public static final int editAddressCityContent = 2131362759;
    public static final int editAddressCityHeader = 2131362760;
    public static final int editAddressClose = 2131362761;
    public static final int editAddressComplementContainer = 2131362762;
    public static final int editAddressComplementContent = 2131362763;
    public static final int editAddressComplementLabel = 2131362764;
    public static final int editAddressComplementOptional = 2131362765;
    public static final int editAddressContinueButton = 2131362766;
    public static final int editAddressNeighborhoodContainer = 2131362767;
    public static final int editAddressNeighborhoodContent = 2131362768;
    public static final int editAddressNeighborhoodHeader = 2131362769;
    public static final int editAddressNumberContainer = 2131362770;
    public static final int editAddressNumberContent = 2131362771;
    public static final int editAddressNumberHeader = 2131362772;
    public static final int editAddressStreetContainer = 2131362773;
    public static final int editAddressStreetContent = 2131362774;
    public static final int editAddressStreetHeader = 2131362775;
    public static final int editAddressTitle = 2131362776;
    public static final int editAddressZipCodeContainer = 2131362777;
    public static final int editAddressZipCodeContent = 2131362778;
    public static final int editAddressZipCodeHeader = 2131362779;
    public static final int editField = 2131362780;
    public static final int editFieldSpace = 2131362781;
    public static final int editPassword = 2131362782;
    public static final int editTextAddress1 = 2131362783;
    public static final int editTextAddress2 = 2131362784;
    public static final int editTextCity = 2131362785;
    public static final int editTextIdentity = 2131362786;
    public static final int editTextName = 2131362787;
    public static final int editTextPostalCode = 2131362788;
    public static final int editTextState = 2131362789;
    public static final int editUserName = 2131362790;
    public static final int edit_button = 2131362791;
    public static final int edit_query = 2131362792;
    public static final int edit_review_fields = 2131362793;
    public static final int edit_text_mobile_number = 2131362794;
    public static final int edit_text_multiplier_factor = 2131362795;
    public static final int edit_text_preventive_asepsis_beer_cooler_description = 2131362796;
    public static final int edit_text_preventive_asepsis_beer_cooler_phone = 2131362797;
    public static final int edit_text_preventive_asepsis_post_mix_description = 2131362798;
    public static final int edit_text_preventive_asepsis_post_mix_phone = 2131362799;
    public static final int edit_text_request_description = 2131362800;
    public static final int edit_text_sms_code = 2131362801;
    public static final int eighteenthDay = 2131362802;
    public static final int eigthDay = 2131362803;
    public static final int eleventhDay = 2131362804;
    public static final int email = 2131362805;
    public static final int emailActionTextView = 2131362806;
    public static final int emailAddress = 2131362807;
    public static final int emailAddressWrapper = 2131362808;
    public static final int emailGroup = 2131362809;
    public static final int emailLabelTextView = 2131362810;
    public static final int emailLink = 2131362811;
    public static final int emailSupport = 2131362812;
    public static final int emailTxtView = 2131362813;
    public static final int emailUpdateInAccount = 2131362814;
    public static final int emailValidation = 2131362815;
    public static final int emailValidationCell = 2131362816;
    public static final int emailValueTextView = 2131362817;
    public static final int emptiesCreditDate = 2131362818;
    /**
     * Blank final, given 2131362819 in the static block, between emptiesCreditDate (2131362818)
     * and emptiesDivider (2131362820).
     */
    public static final int emptiesDescription;
    public static final int emptiesDivider = 2131362820;
    public static final int emptiesLayout = 2131362821;
    public static final int emptiesQuantityLayout = 2131362822;
    public static final int emptiesSelectCell = 2131362823;
    public static final int emptiesTitle = 2131362824;
    /**
     * Blank final, set to 2131362825 in the static block, between emptiesTitle (2131362824) and
     * emptyCasesLabel (2131362826).
     */
    public static final int emptyBalance;
    public static final int emptyCasesLabel = 2131362826;
    public static final int emptyCasesLayout = 2131362827;
    public static final int emptyCasesSubLabel = 2131362828;
    public static final int emptyCasesValue = 2131362829;
    public static final int emptyCell = 2131362830;
    public static final int emptyContainerReminder = 2131362831;
    public static final int emptyContainerReminderCell = 2131362832;
    public static final int emptyInvoiceString = 2131362833;
    public static final int emptyInvoiceTypeCell = 2131362834;
    public static final int emptyKegsLayout = 2131362835;
    public static final int emptyKegsReady = 2131362836;
    /**
     * Blank final. The static block gives it 2131362837, and the next blank field, emptyTitle,
     * gets 2131362838.
     */
    public static final int emptyRequired;
    /**
     * Blank final, assigned 2131362838 in the static block, so emptyView at 2131362839 follows it
     * directly.
     */
    public static final int emptyTitle;
    public static final int emptyView = 2131362839;
    public static final int empty_copy = 2131362840;
    public static final int empty_invoices_date_range_message = 2131362841;
    public static final int empty_logo = 2131362842;
    public static final int empty_state_icon_image = 2131362843;
    public static final int empty_state_view = 2131362844;
    public static final int empty_text = 2131362845;
    public static final int empty_view = 2131362846;
    public static final int enable_alert_before_order = 2131362847;
    public static final int enabled = 2131362848;
    public static final int end = 2131362849;
    public static final int endDateFilter = 2131362850;
    public static final int endDateFilterReset = 2131362851;
    public static final int end_padder = 2131362852;
    public static final int endpoint = 2131362853;
    public static final int enroll_button = 2131362854;
    public static final int enroll_button_and_terms_view = 2131362855;
    public static final int enroll_grid_view = 2131362856;
    public static final int enroll_image = 2131362857;
    public static final int enroll_recycler_view = 2131362858;
    public static final int enroll_title = 2131362859;
    public static final int enroll_view = 2131362860;
    public static final int enterAlways = 2131362861;
    public static final int enterAlwaysCollapsed = 2131362862;
    public static final int errorAddress1 = 2131362863;
    public static final int errorBusinessType = 2131362864;
    public static final int errorCity = 2131362865;
    public static final int errorIdentity = 2131362866;
    public static final int errorImageView = 2131362867;
    public static final int errorMessage = 2131362868;
    public static final int errorName = 2131362869;
    public static final int errorPostalCode = 2131362870;
    public static final int errorPricingContainer = 2131362871;
    public static final int errorPricingLabel = 2131362872;
    public static final int errorState = 2131362873;
    public static final int error_button = 2131362874;
    public static final int error_constraint_layout = 2131362875;
    public static final int error_container = 2131362876;
    public static final int error_image_view = 2131362877;
    public static final int error_message = 2131362878;
    public static final int error_text = 2131362879;
    public static final int error_text_view = 2131362880;
    public static final int error_view = 2131362881;
    public static final int espresso_volume_description = 2131362882;
    public static final int estimateProfitExplanationCopyText = 2131362883;
    public static final int estimatedProfile = 2131362884;
    public static final int estimatedProfitMargin = 2131362885;
    public static final int estimated_cell = 2131362886;
    public static final int etComboAddButton = 2131362887;
    public static final int etComboDetailsQuantity = 2131362888;
    public static final int etQuantityField = 2131362889;
    public static final int et_input = 2131362890;
    public static final int exit = 2131362891;
    public static final int exitUntilCollapsed = 2131362892;
    public static final int expandPackaging = 2131362893;
    public static final int expandStyle = 2131362894;
    public static final int expand_activities_button = 2131362895;
    public static final int expanded_menu = 2131362896;
    public static final int expirationDate = 2131362897;
    public static final int expirationMessage = 2131362898;
    public static final int export = 2131362899;
    public static final int exportButton = 2131362900;
    public static final int exportInvoiceErrorMessage = 2131362901;
    public static final int extra = 2131362902;
    public static final int fade = 2131362903;
    public static final int fakeToolbar = 2131362904;
    public static final int featuredComboPlaceHolder = 2131362905;
    public static final int fee = 2131362906;
    public static final int feeLabel = 2131362907;
    public static final int fifteenDay = 2131362908;
    public static final int fill = 2131362909;
    public static final int fill_horizontal = 2131362910;
    public static final int fill_vertical = 2131362911;
    public static final int filled = 2131362912;
    public static final int filterBlock = 2131362913;
    public static final int filterByLabel = 2131362914;
    public static final int filterByOptions = 2131362915;
    public static final int filterCell = 2131362916;
    public static final int filterLayout = 2131362917;
    public static final int filterRecyclerView = 2131362918;
    public static final int filterRegularLabel = 2131362919;
    public static final int filterSection = 2131362920;
    public static final int filterText = 2131362921;
    public static final int filter_end = 2131362922;
    public static final int filter_start = 2131362923;
    public static final int firstGuideline = 2131362924;
    public static final int firstName = 2131362925;
    public static final int firstNameWrapper = 2131362926;
    public static final int fitToContents = 2131362927;
    public static final int fiveDay = 2131362928;
    public static final int fixed = 2131362929;
    public static final int flAdd = 2131362930;
    public static final int flComboDetails = 2131362931;
    public static final int flDeals = 2131362932;
    public static final int flDiscountAdd = 2131362933;
    public static final int flDiscountDetails = 2131362934;
    public static final int flFreeGoodAdd = 2131362935;
    public static final int flFreeGoodDetails = 2131362936;
    public static final int flip = 2131362937;
    public static final int floating = 2131362938;
    public static final int focus_view = 2131362939;
    public static final int foodPairing_Image = 2131362940;
    public static final int foodPairing_subTitle = 2131362941;
    public static final int foodPairing_title = 2131362942;
    public static final int forever = 2131362943;
    public static final int forgottenItems = 2131362944;
    public static final int form = 2131362945;
    public static final int fourDay = 2131362946;
    public static final int fourteenthDay = 2131362947;
    public static final int fragmentContainer = 2131362948;
    public static final int fragmentProblemsWithSiteAppReviewDescription = 2131362949;
    public static final int fragmentProblemsWithSiteAppReviewDeviceWithProblem = 2131362950;
    public static final int fragmentProblemsWithSiteAppReviewEdit = 2131362951;
    public static final int fragmentProblemsWithSiteAppReviewPhone = 2131362952;
    public static final int fragmentProblemsWithSiteAppReviewPhoneHeader = 2131362953;
    public static final int fragmentProblemsWithSiteAppReviewServicePeriodHeader = 2131362954;
    public static final int fragmentProblemsWithSiteAppReviewSympton = 2131362955;
    public static final int fragmentProblemsWithSiteAppReviewSymptonHeader = 2131362956;
    public static final int fragmentProblemsWithSiteAppReviewTitle = 2131362957;
    public static final int fragmentRefrigeratorMaintananceCardView = 2131362958;
    public static final int fragmentRefrigeratorMaintananceReviewAddress = 2131362959;
    public static final int fragmentRefrigeratorMaintananceReviewAddressHeader = 2131362960;
    public static final int fragmentRefrigeratorMaintananceReviewBrand = 2131362961;
    public static final int fragmentRefrigeratorMaintananceReviewBrandHeader = 2131362962;
    public static final int fragmentRefrigeratorMaintananceReviewConfirmAddress = 2131362963;
    public static final int fragmentRefrigeratorMaintananceReviewDescription = 2131362964;
    public static final int fragmentRefrigeratorMaintananceReviewEdit = 2131362965;
    public static final int fragmentRefrigeratorMaintananceReviewEditAddress = 2131362966;
    public static final int fragmentRefrigeratorMaintananceReviewEquipmentRecord = 2131362967;
    public static final int fragmentRefrigeratorMaintananceReviewEquipmentRecordHeader = 2131362968;
    public static final int fragmentRefrigeratorMaintananceReviewIncompleteAddress = 2131362969;
    public static final int fragmentRefrigeratorMaintananceReviewPhone = 2131362970;
    public static final int fragmentRefrigeratorMaintananceReviewPhoneHeader = 2131362971;
    public static final int fragmentRefrigeratorMaintananceReviewResponsableContact = 2131362972;
    public static final int fragmentRefrigeratorMaintananceReviewResponsableContactHeader = 2131362973;
    public static final int fragmentRefrigeratorMaintananceReviewServicePeriod = 2131362974;
    public static final int fragmentRefrigeratorMaintananceReviewServicePeriodHeader = 2131362975;
    public static final int fragmentRefrigeratorMaintananceReviewSympton = 2131362976;
    public static final int fragmentRefrigeratorMaintananceReviewSymptonHeader = 2131362977;
    /**
     * 2131362978 is 1186 past the first value, which is 0x4a2, so this value is 0x7f0a04a2.
     */
    public static final int fragment_browse = 2131362978;
    public static final int fragment_categories_container = 2131362979;
    public static final int fragment_change_credit_limit_change_review_description = 2131362980;
    public static final int fragment_change_credit_limit_change_review_desired_value_header = 2131362981;
    public static final int fragment_change_credit_limit_change_review_edit = 2131362982;


    /**
     * The blank lines above do not break the run: this value, 2131362983, is one more than
     * fragment_change_credit_limit_change_review_edit at 2131362982.
     */
    public static final int fragment_change_credit_limit_change_review_phone = 2131362983;
    public static final int fragment_change_credit_limit_change_review_phone_header = 2131362984;
    public static final int fragment_change_credit_limit_change_review_title = 2131362985;
    public static final int fragment_change_credit_limit_review_desired_value = 2131362986;
    public static final int fragment_change_payment_term_method_review_description = 2131362987;
    public static final int fragment_change_payment_term_method_review_edit = 2131362988;
    public static final int fragment_change_payment_term_method_review_method = 2131362989;
    public static final int fragment_change_payment_term_method_review_method_header = 2131362990;
    public static final int fragment_change_payment_term_method_review_phone = 2131362991;
    public static final int fragment_change_payment_term_method_review_phone_header = 2131362992;
    public static final int fragment_change_payment_term_method_review_term = 2131362993;
    public static final int fragment_change_payment_term_method_review_term_header = 2131362994;
    public static final int fragment_change_payment_term_method_review_title = 2131362995;
    public static final int fragment_container = 2131362996;
    public static final int fragment_container_cart = 2131362997;
    public static final int fragment_container_rewards = 2131362998;
    public static final int fragment_container_view_tag = 2131362999;
    public static final int fragment_enroll = 2131363000;
    public static final int fragment_invoice_unpaid_list_divider = 2131363001;
    public static final int fragment_invoice_unpaid_list_group = 2131363002;
    public static final int fragment_invoice_unpaid_list_recycler_view = 2131363003;
    public static final int fragment_invoice_unpaid_list_title = 2131363004;
    public static final int fragment_preventive_assepsis_beer_cooler_review_description = 2131363005;
    public static final int fragment_preventive_assepsis_beer_cooler_review_edit = 2131363006;
    public static final int fragment_preventive_assepsis_beer_cooler_review_phone = 2131363007;
    public static final int fragment_preventive_assepsis_beer_cooler_review_phone_header = 2131363008;
    public static final int fragment_preventive_assepsis_beer_cooler_review_title = 2131363009;
    public static final int fragment_product_exchange_change_review_description = 2131363010;
    public static final int fragment_product_exchange_change_review_edit = 2131363011;
    public static final int fragment_product_exchange_change_review_exchange_justification_header = 2131363012;
    public static final int fragment_product_exchange_change_review_invoice_number_header = 2131363013;
    public static final int fragment_product_exchange_change_review_phone = 2131363014;
    public static final int fragment_product_exchange_change_review_phone_header = 2131363015;
    public static final int fragment_product_exchange_change_review_title = 2131363016;
    public static final int fragment_product_exchange_review_exchange_justification = 2131363017;
    public static final int fragment_product_exchange_review_invoice_number = 2131363018;
    public static final int fragment_rewards_hub = 2131363019;
    public static final int fragment_sales_team_didnt_show_up_review_description = 2131363020;
    public static final int fragment_sales_team_didnt_show_up_review_edit = 2131363021;
    public static final int fragment_sales_team_didnt_show_up_review_phone = 2131363022;
    public static final int fragment_sales_team_didnt_show_up_review_phone_header = 2131363023;
    public static final int fragment_sales_team_didnt_show_up_review_problem_header = 2131363024;
    public static final int fragment_sales_team_didnt_show_up_review_problem_type = 2131363025;
    public static final int fragment_sales_team_didnt_show_up_review_title = 2131363026;
    public static final int frame = 2131363027;
    public static final int frameContent = 2131363028;
    public static final int frameLayout = 2131363029;
    /**
     * Blank final, set to 2131363030 in the static block, between frameLayout (2131363029) and
     * freeGoodDetailsAddUpdate (2131363031).
     */
    public static final int frameLayoutStatus;
    public static final int freeGoodDetailsAddUpdate = 2131363031;
    public static final int freeGoodDetailsDescription = 2131363032;
    public static final int freeGoodDetailsImage = 2131363033;
    public static final int freeGoodDetailsLimitExceeded = 2131363034;
    public static final int freeGoodDetailsLimitMessage = 2131363035;
    public static final int freeGoodDetailsPrice = 2131363036;
    public static final int freeGoodDetailsQuantityEditor = 2131363037;
    public static final int freeGoodDetailsTitle = 2131363038;
    public static final int freeGoodDetailsVolumetry = 2131363039;
    public static final int freeGoodFooterExpirationDate = 2131363040;
    public static final int freeGoodHeader = 2131363041;
    public static final int freeGoodHeaderMessage = 2131363042;
    public static final int freeGoodNewHeaderMessage = 2131363043;
    public static final int freeGoodOptionImage = 2131363044;
    public static final int freeGoodOptionItemName = 2131363045;
    public static final int freeGoodOptionVolumetry = 2131363046;
    public static final int freeGoodOptionsList = 2131363047;
    public static final int freeGoodRangeDescription = 2131363048;
    public static final int freeGoodRangeGuideline = 2131363049;
    public static final int freeGoodRangeList = 2131363050;
    public static final int freeGoodRangeQuantity = 2131363051;
    public static final int freeGoodRangeTitleBuy = 2131363052;
    public static final int freeGoodRangeTitleGet = 2131363053;
    public static final int freeGoodRangeTitleGuideline = 2131363054;
    public static final int freeGoodSection = 2131363055;
    public static final int freeGoodSelectionFragment = 2131363056;
    public static final int freeGoodsDisclaimer = 2131363057;
    public static final int freeGoodsOptionsPrice = 2131363058;
    public static final int freeGoodsSectionDisclaimer = 2131363059;
    public static final int freeGoodsSelection = 2131363060;
    public static final int freeGoodsValue = 2131363061;
    public static final int fridayLabel = 2131363062;
    public static final int gallery_header = 2131363063;
    public static final int gallery_toolbar = 2131363064;
    public static final int gallery_toolbar_title = 2131363065;
    public static final int ghost_view = 2131363066;
    public static final int ghost_view_holder = 2131363067;
    public static final int glCenter = 2131363068;
    public static final int glFooter = 2131363069;
    public static final int glass_Image = 2131363070;
    public static final int glass_subTitle = 2131363071;
    public static final int glass_title = 2131363072;
    public static final int glasswareLayout = 2131363073;
    public static final int glide_custom_view_target_tag = 2131363074;
    public static final int goToBrowse = 2131363075;
    public static final int gone = 2131363076;
    public static final int good_image_container = 2131363077;
    public static final int good_sample_baseline = 2131363078;
    public static final int good_sample_icon = 2131363079;
    public static final int good_sample_image = 2131363080;
    public static final int graph = 2131363081;
    public static final int graph_wrap = 2131363082;
    public static final int greenCycle = 2131363083;
    public static final int grey_spacing = 2131363084;
    public static final int group_divider = 2131363085;
    public static final int group_recommender_layout = 2131363086;
    public static final int grouping = 2131363087;
    public static final int groups = 2131363088;
    public static final int guide_line = 2131363089;
    public static final int guideline = 2131363090;
    public static final int guidelineCenter = 2131363091;
    public static final int guidelineLoading = 2131363092;
    public static final int guidelineMarginLeft = 2131363093;
    public static final int guidelineMarginRight = 2131363094;
    public static final int header = 2131363095;
    public static final int headerBanner = 2131363096;
    public static final int headerCell = 2131363097;
    public static final int headerTitle = 2131363098;
    public static final int header_divider = 2131363099;
    public static final int header_overlap = 2131363100;
    public static final int header_points_title = 2131363101;
    public static final int header_section = 2131363102;
    public static final int header_subtitle = 2131363103;
    public static final int header_title = 2131363104;
    public static final int hello_world_text = 2131363105;
    public static final int hideable = 2131363106;
    public static final int highlight_indicator = 2131363107;
    public static final int highlight_info = 2131363108;
    public static final int highlight_info_flexible = 2131363109;
    public static final int highlight_tv = 2131363110;
    public static final int highlight_tv_flexible = 2131363111;
    public static final int history_card_description = 2131363112;
    public static final int history_card_id = 2131363113;
    public static final int history_card_root = 2131363114;
    public static final int history_card_status = 2131363115;
    public static final int history_card_subject = 2131363116;
    public static final int history_error_button = 2131363117;
    public static final int history_fetch_error_card = 2131363118;
    public static final int history_message_indicator_image = 2131363119;
    public static final int history_new_message = 2131363120;
    public static final int history_new_message_container = 2131363121;
    public static final int history_no_content_message = 2131363122;
    public static final int history_recycler_view = 2131363123;
    public static final int history_refresh_anchor = 2131363124;
    /**
     * 2131363125 is 1333 past the first value, which is 0x535, giving 0x7f0a0535.
     */
    public static final int home = 2131363125;
    public static final int homeAsUp = 2131363126;
    public static final int honorRequest = 2131363127;
    public static final int horizontal_guideline = 2131363128;
    public static final int hotspot_button_holder = 2131363129;
    public static final int hotspot_cancel = 2131363130;
    public static final int hotspot_comment = 2131363131;
    public static final int hotspot_delete = 2131363132;
    public static final int hotspot_save = 2131363133;
    public static final int howWasYoureDelivery = 2131363134;
    public static final int hub_banner = 2131363135;
    public static final int hub_header = 2131363136;
    public static final int hub_nested_scroll_view = 2131363137;
    public static final int hub_progress_bar = 2131363138;
    public static final int hub_redesign_container = 2131363139;
    public static final int hub_refresh_layout = 2131363140;
    public static final int hybrid = 2131363141;
    public static final int icon = 2131363142;
    public static final int iconLeft = 2131363143;
    public static final int iconRight = 2131363144;
    public static final int icon_group = 2131363145;
    public static final int icon_only = 2131363146;
    public static final int icons = 2131363147;
    public static final int idNoNum = 2131363148;
    public static final int ifRoom = 2131363149;
    public static final int ignore = 2131363150;
    public static final int ignoreRequest = 2131363151;
    public static final int image = 2131363152;
    public static final int imageComponent = 2131363153;
    public static final int imageProduct = 2131363154;
    public static final int imageProduct0 = 2131363155;
    public static final int imageProduct0PH = 2131363156;
    public static final int imageProduct1 = 2131363157;
    public static final int imageProduct1PH = 2131363158;
    public static final int imageProduct2 = 2131363159;
    public static final int imageProduct2PH = 2131363160;
    public static final int imageView = 2131363161;
    public static final int imageViewBees = 2131363162;
    public static final int imageViewCheckoutMessage = 2131363163;
    public static final int imageViewIcon = 2131363164;
    public static final int image_category_state = 2131363165;
    public static final int image_container = 2131363166;
    public static final int image_view_app_logo = 2131363167;
    public static final int image_view_badge_just_for_you = 2131363168;
    public static final int image_view_category_icon = 2131363169;
    public static final int image_view_combo_item = 2131363170;
    public static final int image_view_combo_logo = 2131363171;
    public static final int image_view_exit = 2131363172;
    public static final int image_view_just_for_you = 2131363173;
    public static final int images_row_recycler_view = 2131363174;
    public static final int imgBees = 2131363175;
    public static final int imgCheck = 2131363176;
    public static final int imgDonus = 2131363177;
    public static final int imgPhone = 2131363178;
    public static final int imgPixIIcon = 2131363179;
    public static final int imgPixLogo = 2131363180;
    public static final int imgQrCode = 2131363181;
    public static final int img_category = 2131363182;
    public static final int inCartRecommendation = 2131363183;
    public static final int inWatchList = 2131363184;
    public static final int include = 2131363185;
    public static final int include_combo_details_footer = 2131363186;
    public static final int include_combo_details_header = 2131363187;
    public static final int include_toolbar = 2131363188;
    public static final int included_toolbar = 2131363189;
    public static final int indicator = 2131363190;
    public static final int indicator_container = 2131363191;
    public static final int info = 2131363192;
    public static final int infoCell = 2131363193;
    public static final int infoLayout = 2131363194;
    public static final int infoSpace = 2131363195;
    public static final int info_image_view = 2131363196;
    public static final int informationIcon = 2131363197;
    public static final int informationIconLegalIdNumber = 2131363198;
    public static final int informationRoot = 2131363199;
    public static final int informationText = 2131363200;
    public static final int inner_container = 2131363201;
    public static final int insights_fragment_container = 2131363202;
    public static final int instruction = 2131363203;
    public static final int interestAmountAppliedCell = 2131363204;
    public static final int interestAmountAppliedLabel = 2131363205;
    public static final int interestAmountAppliedValue = 2131363206;
    public static final int inventoryLabel = 2131363207;
    public static final int inventory_count = 2131363208;
    public static final int inventory_count_holder = 2131363209;
    public static final int invisible = 2131363210;
    public static final int invoiceContainerNestedScrollView = 2131363211;
    public static final int invoiceDate = 2131363212;
    public static final int invoiceDateWrapper = 2131363213;
    public static final int invoiceDetailDiscount = 2131363214;
    public static final int invoiceDetailDiscountDivider = 2131363215;
    public static final int invoiceDetailDiscountGroup = 2131363216;
    public static final int invoiceDetailDiscountLabel = 2131363217;
    public static final int invoiceDetailDueDate = 2131363218;
    public static final int invoiceDetailEmptiesCredit = 2131363219;
    public static final int invoiceDetailEmptiesCreditDivider = 2131363220;
    public static final int invoiceDetailEmptiesCreditGroup = 2131363221;
    public static final int invoiceDetailEmptiesCreditLabel = 2131363222;
    public static final int invoiceDetailExportButton = 2131363223;
    public static final int invoiceDetailExportButtonDivider = 2131363224;
    public static final int invoiceDetailExportButtonView = 2131363225;
    public static final int invoiceDetailHeaderView = 2131363226;
    public static final int invoiceDetailIdLabel = 2131363227;
    public static final int invoiceDetailIssuedOn = 2131363228;
    public static final int invoiceDetailItemContainer = 2131363229;
    public static final int invoiceDetailItemDivider = 2131363230;
    public static final int invoiceDetailItemPackaging = 2131363231;
    public static final int invoiceDetailItemPrice = 2131363232;
    public static final int invoiceDetailItemQty = 2131363233;
    public static final int invoiceDetailItemUnitPrice = 2131363234;
    public static final int invoiceDetailPaymentButton = 2131363235;
    public static final int invoiceDetailPriceLabel = 2131363236;
    public static final int invoiceDetailQtyLabel = 2131363237;
    public static final int invoiceDetailQuebecTax = 2131363238;
    public static final int invoiceDetailQuebecTaxDivider = 2131363239;
    public static final int invoiceDetailQuebecTaxLabel = 2131363240;
    public static final int invoiceDetailStatus = 2131363241;
    public static final int invoiceDetailSubTotal = 2131363242;
    public static final int invoiceDetailSubTotalDivider = 2131363243;
    public static final int invoiceDetailSubTotalGroup = 2131363244;
    public static final int invoiceDetailSubTotalLabel = 2131363245;
    public static final int invoiceDetailTaxAndFees = 2131363246;
    public static final int invoiceDetailTaxAndFeesDivider = 2131363247;
    public static final int invoiceDetailTaxAndFeesGroup = 2131363248;
    public static final int invoiceDetailTaxAndFeesLabel = 2131363249;
    public static final int invoiceDetailTotal = 2131363250;
    public static final int invoiceDetailTotalDivider = 2131363251;
    public static final int invoiceDetailTotalInformation = 2131363252;
    public static final int invoiceDetailTotalLabel = 2131363253;
    public static final int invoiceDetailTotalValue = 2131363254;
    public static final int invoiceDetailsGroupQuebecTax = 2131363255;
    public static final int invoiceFragment = 2131363256;
    public static final int invoiceId = 2131363257;
    public static final int invoiceIdSort = 2131363258;
    public static final int invoiceIdWrapper = 2131363259;
    public static final int invoiceInfoBody = 2131363260;
    public static final int invoicePayAll = 2131363261;
    public static final int invoicePaymentOptionsButton = 2131363262;
    public static final int invoiceTotalPrice = 2131363263;
    public static final int invoiceUnpaidPaymentButton = 2131363264;
    public static final int invoice_container = 2131363265;
    public static final int invoice_date = 2131363266;
    public static final int invoice_detail_container = 2131363267;
    public static final int invoice_detail_header = 2131363268;
    public static final int invoice_detail_recycler_view = 2131363269;
    public static final int invoice_id = 2131363270;
    public static final int invoice_listing_title = 2131363271;
    public static final int invoice_poNumber = 2131363272;
    public static final int invoice_total_price = 2131363273;
    public static final int invoice_unpaid_list_item_button = 2131363274;
    public static final int invoice_unpaid_list_item_date = 2131363275;
    public static final int invoice_unpaid_list_item_id = 2131363276;
    public static final int invoice_unpaid_list_item_layout = 2131363277;
    public static final int invoice_unpaid_list_item_text_info = 2131363278;
    public static final int invoice_unpaid_list_item_total_price = 2131363279;
    public static final int invoice_unpaid_listing_recycler_view = 2131363280;
    public static final int invoice_unpaid_listing_title = 2131363281;
    public static final int invoice_unpaid_payment_button_layout = 2131363282;
    public static final int invoices_export_progress_bar = 2131363283;
    public static final int invoices_flags_btn = 2131363284;
    public static final int italic = 2131363285;
    public static final int itemBrand = 2131363286;
    public static final int itemCostLine1 = 2131363287;
    public static final int itemCostLine2 = 2131363288;
    public static final int itemDescription = 2131363289;
    public static final int itemDiscount = 2131363290;
    public static final int itemFeeCell = 2131363291;
    public static final int itemImage = 2131363292;
    public static final int itemLongDescription = 2131363293;
    public static final int itemName = 2131363294;
    public static final int itemPackaging = 2131363295;
    public static final int itemQuantity = 2131363296;
    public static final int itemTitle = 2131363297;
    public static final int itemTotalCost = 2131363298;
    public static final int itemTotalLabel = 2131363299;
    public static final int itemUnavailableBanner = 2131363300;
    public static final int itemUnavailableCell = 2131363301;
    public static final int itemUnavailableText = 2131363302;
    public static final int item_description = 2131363303;
    public static final int item_id = 2131363304;
    public static final int item_id_layout = 2131363305;
    public static final int item_id_text = 2131363306;
    public static final int item_image = 2131363307;
    public static final int item_name = 2131363308;
    public static final int item_price = 2131363309;
    public static final int item_title = 2131363310;
    public static final int item_touch_helper_previous_elevation = 2131363311;
    public static final int itemsAddedTitle = 2131363312;
    public static final int itemsTotalValue = 2131363313;
    public static final int items_count = 2131363314;
    /**
     * Blank final, assigned 2131363315 in the static block, just before ivClose at 2131363316.
     */
    public static final int ivAddUpdateClicked;
    public static final int ivClose = 2131363316;
    public static final int ivComboDetailsImage = 2131363317;
    public static final int ivComboDetailsTopDivider = 2131363318;
    public static final int ivComboImage = 2131363319;
    public static final int ivComboItemImage = 2131363320;
    public static final int ivDiscountAddUpdateClicked = 2131363321;
    public static final int ivDiscountImage = 2131363322;
    public static final int ivDiscountReturnable = 2131363323;
    public static final int ivDiscountReturnableAtStart = 2131363324;
    public static final int ivFreeGoodAddUpdateClicked = 2131363325;
    public static final int ivFreeGoodImage = 2131363326;
    public static final int ivFreeGoodReturnable = 2131363327;
    public static final int ivFreeGoodReturnableAtStart = 2131363328;
    public static final int ivIcon = 2131363329;
    public static final int iv_error = 2131363330;
    public static final int jumpToEnd = 2131363331;
    public static final int jumpToStart = 2131363332;
    public static final int just_enrolled_view = 2131363333;
    /**
     * The key_ names are used as they stand. Their values run from 2131363334 to 2131363338, like
     * any other entry.
     */
    public static final int key_addFieldValidationMessageStatus = 2131363334;
    public static final int key_comboDetailsIsUpdating = 2131363335;
    public static final int key_quantityCurrentSavedValue = 2131363336;
    public static final int key_quantityCurrentValue = 2131363337;
    public static final int key_quantityPrevious = 2131363338;
    public static final int label = 2131363339;
    public static final int labelComponentDailyData = 2131363340;
    public static final int labelComponentDescription = 2131363341;
    public static final int labelComponentFreeGoods = 2131363342;
    public static final int labelComponentInventoryCount = 2131363343;
    public static final int labelComponentItems = 2131363344;
    public static final int labelComponentLimit = 2131363345;
    public static final int labelComponentMonthlyData = 2131363346;
    public static final int labelComponentQuantity = 2131363347;
    public static final int labelComponentRange = 2131363348;
    public static final int labelComponentTitle = 2131363349;
    public static final int labelComponentVolume = 2131363350;
    public static final int labelComponentWarning = 2131363351;
    public static final int labelSeeDetails = 2131363352;
    public static final int labeled = 2131363353;
    public static final int languageHeader = 2131363354;
    public static final int languageSelectionLayout = 2131363355;
    public static final int languageValue = 2131363356;
    public static final int largeLabel = 2131363357;
    public static final int lastName = 2131363358;
    public static final int lastNameWrapper = 2131363359;
    public static final int lastUpdateImage = 2131363360;
    public static final int lastUpdateText = 2131363361;
    public static final int layout = 2131363362;
    public static final int layoutCheckoutMessageStock = 2131363363;
    public static final int layout_button_container = 2131363364;
    public static final int layout_combo_item_container = 2131363365;
    public static final int left = 2131363366;
    public static final int left_to_right = 2131363367;
    public static final int legalIdContainer = 2131363368;
    public static final int legalIdNumber = 2131363369;
    public static final int legalIdNumberError = 2131363370;
    public static final int legalIdNumberExample = 2131363371;
    public static final int legalIdNumberWrapper = 2131363372;
    public static final int light = 2131363373;
    public static final int line1 = 2131363374;
    public static final int line3 = 2131363375;
    public static final int lineDivider = 2131363376;
    public static final int linear = 2131363377;
    public static final int linearLayout = 2131363378;
    public static final int linearLayoutCartItem = 2131363379;
    public static final int linearLayoutCheckoutMessage = 2131363380;
    public static final int linearLayoutProceed = 2131363381;
    public static final int linearYouSaved = 2131363382;
    public static final int linear_layout_combo_details = 2131363383;
    public static final int linear_layout_combo_footer = 2131363384;


    /**
     * The run continues across the blank lines: list is 2131363385, one after
     * linear_layout_combo_footer at 2131363384. 2131363385 is 1593 past the first value, which is
     * 0x639.
     */
    public static final int list = 2131363385;
    public static final int listMode = 2131363386;
    public static final int list_item = 2131363387;
    public static final int listview = 2131363388;
    public static final int llAvailableToday = 2131363389;
    public static final int llComboDetailsDays = 2131363390;
    public static final int llComboDetailsQuantity = 2131363391;
    public static final int llComboItemMainInformation = 2131363392;
    public static final int llImage = 2131363393;
    public static final int llTitle = 2131363394;
    public static final int loading = 2131363395;
    public static final int loadingSettings = 2131363396;
    public static final int loadingViewMyRequests = 2131363397;
    public static final int loading_dynamic_form_history_tickets = 2131363398;
    public static final int loading_dynamic_form_new_ticket = 2131363399;
    public static final int loading_frame = 2131363400;
    public static final int loading_review_new_ticket = 2131363401;
    /**
     * Blank final, given 2131363402 in the static block, between loading_review_new_ticket
     * (2131363401) and loanDeductionLinearLayout (2131363403).
     */
    public static final int loading_title;
    public static final int loanDeductionLinearLayout = 2131363403;
    public static final int loanDeductionValue = 2131363404;
    public static final int local_indicator_placeholder = 2131363405;
    public static final int login_form = 2131363406;
    public static final int logo = 2131363407;
    public static final int logoImageView = 2131363408;
    public static final int logoImageViewRebranding = 2131363409;
    public static final int logo_bees = 2131363410;
    public static final int logout = 2131363411;
    public static final int main = 2131363412;
    public static final int mainView = 2131363413;
    public static final int main_content = 2131363414;
    public static final int manageAccount = 2131363415;
    public static final int manageAccountCell = 2131363416;
    public static final int manageNotifications = 2131363417;
    public static final int manageNotificationsCell = 2131363418;
    public static final int manage_flag_container = 2131363419;
    public static final int masked = 2131363420;
    public static final int media_actions = 2131363421;
    public static final int menuItemText = 2131363422;
    public static final int menu_container = 2131363423;
    public static final int menu_items = 2131363424;
    public static final int menu_rating_service = 2131363425;
    public static final int message = 2131363426;
    public static final int messageArea = 2131363427;
    public static final int messageDate = 2131363428;
    public static final int messageDescription = 2131363429;
    public static final int messageHolder = 2131363430;
    public static final int messageID = 2131363431;
    public static final int messageText = 2131363432;
    public static final int messageTitle = 2131363433;
    public static final int message_container = 2131363434;
    public static final int metadata_flags_btn = 2131363435;
    public static final int middle = 2131363436;
    public static final int mini = 2131363437;
    public static final int minimumOrderText = 2131363438;
    public static final int minimum_order_label = 2131363439;
    public static final int minus = 2131363440;
    public static final int minusButton = 2131363441;
    public static final int minusIcon = 2131363442;
    public static final int minusSpace = 2131363443;
    public static final int mobilePhoneActionTextView = 2131363444;
    public static final int mobilePhoneGroup = 2131363445;
    public static final int mobilePhoneLabelTextView = 2131363446;
    public static final int mobilePhoneValueTextView = 2131363447;
    public static final int modeloramaLinearLayout = 2131363448;
    public static final int modeloramaValue = 2131363449;
    public static final int mondayLabel = 2131363450;
    public static final int month = 2131363451;
    public static final int monthDay = 2131363452;
    public static final int month_grid = 2131363453;
    public static final int month_navigation_bar = 2131363454;
    public static final int month_navigation_fragment_toggle = 2131363455;
    public static final int month_navigation_next = 2131363456;
    public static final int month_navigation_previous = 2131363457;
    public static final int month_rv = 2131363458;
    public static final int month_title = 2131363459;
    public static final int moreInfoProduct = 2131363460;
    public static final int more_info = 2131363461;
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
    public static final int multipleAccounts = 2131363484;
    public static final int multiplier_fragment_container = 2131363485;
    public static final int multiply = 2131363486;
    public static final int myAccountCell = 2131363487;
    public static final int myAccountLbl = 2131363488;
    public static final int my_account_flags_btn = 2131363489;
    public static final int my_balance_text_view = 2131363490;
    public static final int my_balance_value_text_view = 2131363491;
    public static final int my_drawer_layout = 2131363492;
    public static final int name = 2131363493;
    public static final int nameActionTextView = 2131363494;
    public static final int nameGroup = 2131363495;
    public static final int nameLabelTextView = 2131363496;
    /**
     * Blank final, set to 2131363497 in the static block, between nameLabelTextView (2131363496)
     * and nameValueTextView (2131363498).
     */
    public static final int nameReturnableInfo;
    public static final int nameValueTextView = 2131363498;
    public static final int nav_controller_view_tag = 2131363499;
    public static final int nav_host_fragment_container = 2131363500;
    public static final int navigation_header_container = 2131363501;
    public static final int nestedScollViewTruck = 2131363502;
    public static final int nestedScrollView = 2131363503;
    public static final int nested_scroll_view = 2131363504;
    public static final int never = 2131363505;
    public static final int new_ticket_cancel_button = 2131363506;
    public static final int new_ticket_category_dropdown = 2131363507;
    public static final int new_ticket_container_page = 2131363508;
    public static final int new_ticket_label = 2131363509;
    public static final int new_ticket_root = 2131363510;
    public static final int nextButton = 2131363511;
    public static final int ninteenthDay = 2131363512;
    public static final int ninthDay = 2131363513;
    public static final int no = 2131363514;
    public static final int noDeliveryWindowsText = 2131363515;
    public static final int noDiscountsAvailable = 2131363516;
    public static final int noItemsAvailableToOrder = 2131363517;
    public static final int noOrderToCompare = 2131363518;
    public static final int noScroll = 2131363519;
    public static final int noSuggestedOrdersView = 2131363520;
    public static final int no_network_description = 2131363521;
    public static final int no_network_title = 2131363522;
    public static final int no_program_available_view = 2131363523;
    public static final int none = 2131363524;
    public static final int normal = 2131363525;
    public static final int note = 2131363526;
    public static final int notification_background = 2131363527;
    public static final int notification_main_column = 2131363528;
    public static final int notification_main_column_container = 2131363529;
    public static final int nowInStock = 2131363530;
    public static final int off = 2131363531;
    public static final int offlineBlock = 2131363532;
    public static final int offlineModeView = 2131363533;
    public static final int ok = 2131363534;
    public static final int okButton = 2131363535;
    public static final int on = 2131363536;
    public static final int onAttachStateChangeListener = 2131363537;
    public static final int onDateChanged = 2131363538;
    public static final int oneDay = 2131363539;
    public static final int openFreeGoodsListButton = 2131363540;
    public static final int option = 2131363541;
    public static final int optionItem = 2131363542;
    public static final int orderAlertMessage = 2131363543;
    public static final int orderAlerts = 2131363544;
    public static final int orderAlertsCell = 2131363545;
    public static final int orderBreakdownByProduct = 2131363546;
    public static final int orderDeadlineCell = 2131363547;
    public static final int orderDetailsPaid = 2131363548;
    public static final int orderDetailsPaidCell = 2131363549;
    public static final int orderFeeCell = 2131363550;
    public static final int orderIdCell = 2131363551;
    public static final int orderInformation = 2131363552;
    public static final int orderLabel = 2131363553;
    public static final int orderNote = 2131363554;
    public static final int orderNoteCount = 2131363555;
    public static final int orderNoteCountLayout = 2131363556;
    public static final int orderNoteLayout = 2131363557;
    public static final int orderPending = 2131363558;
    public static final int orderPendingApproval = 2131363559;
    public static final int orderStatus = 2131363560;
    public static final int orderSubmitSuccessFragment = 2131363561;
    public static final int orderSummary = 2131363562;
    public static final int orderSummaryFragment = 2131363563;
    public static final int orderSummaryInformationSection = 2131363564;
    public static final int orderSummaryItemDeposit = 2131363565;
    public static final int orderSummaryItemDiscount = 2131363566;
    public static final int orderSummaryItemSubtotal = 2131363567;
    public static final int orderSummaryItemTax = 2131363568;
    public static final int orderSummaryItemTotal = 2131363569;
    public static final int orderSummaryMessage = 2131363570;
    public static final int orderTermsOfSale = 2131363571;
    public static final int orderTermsOfSaleCheck = 2131363572;
    public static final int orderTermsOfSaleLink = 2131363573;
    public static final int orderTotal = 2131363574;
    public static final int orderTotalLabel = 2131363575;
    public static final int orderTotalValue = 2131363576;
    public static final int order_cancellation_body = 2131363577;
    public static final int order_cancellation_header_Layout = 2131363578;
    public static final int order_cancellation_id = 2131363579;
    public static final int order_cancellation_id_title = 2131363580;
    public static final int order_cancellation_link = 2131363581;
    public static final int order_cancellation_observation_text_view = 2131363582;
    public static final int order_cancellation_observation_view_edit_text = 2131363583;
    public static final int order_cancellation_observation_view_remaining_title = 2131363584;
    public static final int order_cancellation_observation_view_remaining_value = 2131363585;
    public static final int order_cancellation_progress_bar = 2131363586;
    public static final int order_cancellation_reasons_radio_group = 2131363587;
    public static final int order_cancellation_reasons_view = 2131363588;
    public static final int order_cancellation_request_button = 2131363589;
    public static final int order_cancellation_request_title = 2131363590;
    public static final int order_cancellation_title = 2131363591;
    public static final int order_delivery_date = 2131363592;
    public static final int order_delivery_date_title = 2131363593;
    public static final int order_details_reorder_layout_header_title = 2131363594;
    public static final int order_history_calendar_layout_day = 2131363595;
    public static final int order_history_calendar_layout_day_name = 2131363596;
    public static final int order_history_calendar_layout_day_select = 2131363597;
    public static final int order_history_calendar_layout_underline = 2131363598;
    public static final int order_history_cancellation_add_all_items_button = 2131363599;
    public static final int order_history_cancellation_add_all_items_title = 2131363600;
    public static final int order_history_cancellation_go_back_link = 2131363601;
    public static final int order_history_cancellation_header_finish_layout = 2131363602;
    public static final int order_history_combo_cell_layout__item_first_total = 2131363603;
    public static final int order_history_combo_cell_layout_container = 2131363604;
    public static final int order_history_combo_cell_layout_item_first_quantity = 2131363605;
    public static final int order_history_combo_cell_layout_name = 2131363606;
    public static final int order_history_combo_cell_layout_total_price_linear_layout = 2131363607;
    public static final int order_history_combo_cell_layout_unit_label = 2131363608;
    public static final int order_history_combo_cell_layout_unit_price = 2131363609;
    public static final int order_history_details_address_layout_delivery_city = 2131363610;
    public static final int order_history_details_address_layout_delivery_street = 2131363611;
    public static final int order_history_details_address_layout_delivery_to = 2131363612;
    public static final int order_history_details_address_layout_name = 2131363613;
    public static final int order_history_details_btn_layout_deposit_label = 2131363614;
    public static final int order_history_details_btn_layout_deposit_value = 2131363615;
    public static final int order_history_details_btn_layout_interest_amount_label = 2131363616;
    public static final int order_history_details_btn_layout_interest_amount_value = 2131363617;
    public static final int order_history_details_btn_layout_subtotal_label = 2131363618;
    public static final int order_history_details_btn_layout_subtotal_value = 2131363619;
    public static final int order_history_details_btn_layout_tax_label = 2131363620;
    public static final int order_history_details_btn_layout_tax_value = 2131363621;
    public static final int order_history_details_btn_layout_total_label = 2131363622;
    public static final int order_history_details_btn_layout_total_value = 2131363623;
    public static final int order_history_details_btn_layout_you_saved_label = 2131363624;
    public static final int order_history_details_btn_layout_you_saved_value = 2131363625;
    public static final int order_history_details_empties = 2131363626;
    public static final int order_history_details_empties_layout_empties_qty = 2131363627;
    public static final int order_history_details_empties_layout_guideline = 2131363628;
    public static final int order_history_details_empties_layout_item_price = 2131363629;
    public static final int order_history_details_empties_layout_name = 2131363630;
    public static final int order_history_details_empties_layout_total_price = 2131363631;
    public static final int order_history_details_fragment_address_layout = 2131363632;
    public static final int order_history_details_fragment_btn_layout = 2131363633;
    public static final int order_history_details_fragment_btn_view_invoice = 2131363634;
    public static final int order_history_details_fragment_empties_layout = 2131363635;
    public static final int order_history_details_fragment_linear_layout = 2131363636;
    public static final int order_history_details_fragment_order_summary_view = 2131363637;
    public static final int order_history_details_fragment_recycle_view = 2131363638;
    public static final int order_history_details_fragment_reorder_layout = 2131363639;
    public static final int order_history_details_reorder_layout_add_to_my_truck = 2131363640;
    public static final int order_history_favorite_dialog_desc = 2131363641;
    public static final int order_history_favorite_dialog_frame_layout = 2131363642;
    public static final int order_history_favorite_dialog_progress_bar = 2131363643;
    public static final int order_history_favorite_dialog_text_input_edit_text = 2131363644;
    public static final int order_history_favorite_dialog_text_input_layout = 2131363645;
    public static final int order_history_favorite_dialog_title = 2131363646;
    public static final int order_history_flags_btn = 2131363647;
    public static final int order_history_fragment_recycler_view = 2131363648;
    public static final int order_history_fragment_swipe_refresh = 2131363649;
    public static final int order_history_information_delivery_week_day = 2131363650;
    public static final int order_history_information_holder = 2131363651;
    public static final int order_history_item_calendar = 2131363652;
    public static final int order_history_item_calendar_recent_order_container = 2131363653;
    public static final int order_history_item_calendar_title = 2131363654;
    public static final int order_history_item_cell_layout_discount_percentage = 2131363655;
    public static final int order_history_item_cell_layout_image_ret = 2131363656;
    public static final int order_history_item_cell_layout_item_first_quantity = 2131363657;
    public static final int order_history_item_cell_layout_item_first_total = 2131363658;
    public static final int order_history_item_cell_layout_item_price = 2131363659;
    public static final int order_history_item_cell_layout_item_second_quantity = 2131363660;
    public static final int order_history_item_cell_layout_item_second_text = 2131363661;
    public static final int order_history_item_cell_layout_item_second_total = 2131363662;
    public static final int order_history_item_cell_layout_name = 2131363663;
    public static final int order_history_item_cell_layout_original_item_price = 2131363664;
    public static final int order_history_item_cell_layout_package_item_count = 2131363665;
    public static final int order_history_item_cell_layout_package_quantity_label = 2131363666;
    public static final int order_history_item_cell_layout_package_separator_dot = 2131363667;
    public static final int order_history_item_cell_layout_package_separator_x = 2131363668;
    public static final int order_history_item_cell_layout_package_unit_count = 2131363669;
    public static final int order_history_item_cell_layout_price_delimiter = 2131363670;
    public static final int order_history_item_cell_layout_second_guideline = 2131363671;
    public static final int order_history_item_cell_layout_unit_label = 2131363672;
    public static final int order_history_item_cell_layout_unit_price_container = 2131363673;
    public static final int order_history_item_head_info_container_constraint_layout = 2131363674;
    public static final int order_history_item_head_info_container_guideline = 2131363675;
    public static final int order_history_item_head_info_container_image_details = 2131363676;
    public static final int order_history_item_head_info_container_image_details_linear_layout = 2131363677;
    public static final int order_history_item_head_info_container_layout_cell_price_linear_layout = 2131363678;
    public static final int order_history_item_head_info_container_layout_fav_icon = 2131363679;
    public static final int order_history_item_head_info_container_layout_fav_linear_layout = 2131363680;
    public static final int order_history_item_head_info_container_layout_fav_name = 2131363681;
    public static final int order_history_item_head_info_container_layout_order_id = 2131363682;
    public static final int order_history_item_head_info_container_layout_order_id_linear_layout = 2131363683;
    public static final int order_history_item_head_info_container_layout_order_on = 2131363684;
    public static final int order_history_item_head_info_container_layout_order_on_date = 2131363685;
    public static final int order_history_item_head_info_container_layout_order_on_date_chip_group = 2131363686;
    public static final int order_history_item_head_info_container_layout_recent_order_cell_price = 2131363687;
    public static final int order_history_item_head_info_container_layout_recent_order_cell_status = 2131363688;
    public static final int order_history_item_head_info_container_layout_status_container = 2131363689;
    public static final int order_history_item_head_layout_body = 2131363690;
    public static final int order_history_item_head_layout_title = 2131363691;
    public static final int order_history_item_no_order_layout_recent_orders_empty_list = 2131363692;
    public static final int order_history_item_order_layout_cell = 2131363693;
    public static final int order_history_item_order_layout_linear_layout = 2131363694;
    public static final int order_history_item_order_layout_order_history_item_head_info_container = 2131363695;
    public static final int order_history_item_order_layout_recent_order_cell_date_name = 2131363696;
    public static final int order_history_item_order_layout_recent_order_cell_day_name = 2131363697;
    public static final int order_history_item_recent_order_layout_btn_detail = 2131363698;
    public static final int order_history_item_recent_order_layout_change_inf_linear_layout = 2131363699;
    public static final int order_history_item_recent_order_layout_changed_items = 2131363700;
    public static final int order_history_item_recent_order_layout_list_separator = 2131363701;
    public static final int order_history_item_recent_order_layout_order_summary_view = 2131363702;
    public static final int order_history_item_recent_order_layout_what_is_changed = 2131363703;
    public static final int order_history_item_recent_order_layout_what_is_changed_circle = 2131363704;
    public static final int order_history_item_recent_order_layout_what_is_changed_linear_layout = 2131363705;
    public static final int order_history_message_error = 2131363706;
    public static final int order_history_message_error_image_view = 2131363707;
    public static final int order_history_message_error_message = 2131363708;
    public static final int order_history_message_error_try_again = 2131363709;
    public static final int order_history_no_recent_order_btn_browse_to_shop = 2131363710;
    public static final int order_history_no_recent_order_empty = 2131363711;
    public static final int order_history_no_recent_order_layout_constraint_layout = 2131363712;
    public static final int order_history_order_separator = 2131363713;
    public static final int order_history_separator = 2131363714;
    public static final int order_history_summary_layout_favorite_container = 2131363715;
    public static final int order_history_summary_layout_frame_layout = 2131363716;
    public static final int order_history_summary_layout_image_view = 2131363717;
    public static final int order_history_summary_layout_information_delivery = 2131363718;
    public static final int order_history_summary_layout_information_delivery_date = 2131363719;
    public static final int order_history_summary_layout_information_delivery_on = 2131363720;
    public static final int order_history_summary_layout_information_favorite_edit = 2131363721;
    public static final int order_history_summary_layout_information_favorite_name = 2131363722;
    public static final int order_history_summary_layout_information_margin_bottom = 2131363723;
    public static final int order_history_summary_layout_information_spacing = 2131363724;
    public static final int order_history_summary_layout_information_status = 2131363725;
    public static final int order_history_summary_layout_information_status_day = 2131363726;
    public static final int order_history_summary_layout_information_title = 2131363727;
    public static final int order_history_summary_layout_linear_layout = 2131363728;
    public static final int order_history_summary_layout_linear_layout_order = 2131363729;
    public static final int order_history_summary_layout_linear_layout_order_id = 2131363730;
    public static final int order_history_summary_layout_linear_layout_ordered = 2131363731;
    public static final int order_history_summary_layout_order_id = 2131363732;
    public static final int order_history_summary_layout_order_total = 2131363733;
    public static final int order_history_summary_layout_ordered_date = 2131363734;
    public static final int order_history_summary_layout_ordered_on = 2131363735;
    public static final int order_history_summary_layout_progress_bar = 2131363736;
    public static final int order_item_rv = 2131363737;
    public static final int order_placement_date = 2131363738;
    public static final int order_placement_date_title = 2131363739;
    public static final int order_title = 2131363740;
    public static final int order_title_label = 2131363741;
    public static final int order_total = 2131363742;
    public static final int order_value_final = 2131363743;
    public static final int origin_Image = 2131363744;
    public static final int origin_alcohol_content_block = 2131363745;
    public static final int origin_subTitle = 2131363746;
    public static final int origin_title = 2131363747;
    /**
     * Blank final, assigned 2131363748 in the static block, just before original_price at
     * 2131363749. The two names differ only in style but hold different numbers.
     */
    public static final int originalPrice;
    public static final int original_price = 2131363749;
    public static final int outOfIdeasLabel = 2131363750;
    public static final int outOfStock = 2131363751;
    public static final int outOfStockSortCell = 2131363752;
    public static final int out_of_date_indicator = 2131363753;
    public static final int out_of_date_text = 2131363754;
    public static final int outline = 2131363755;
    public static final int outputMessage = 2131363756;
    public static final int outputMessages = 2131363757;
    public static final int overFlow = 2131363758;
    public static final int overlay = 2131363759;
    public static final int package_info = 2131363760;

    // View ID constants for UI elements, from packaging through refrigerator maintenance.


  public static final int packaging = 2131363761;
  public static final int packagingCell = 2131363762;
  public static final int packagingContent = 2131363763;
  public static final int packagingFilter = 2131363764;
  public static final int packaging_Image = 2131363765;
  public static final int packaging_seving_temp_block = 2131363766;
  public static final int packaging_subTitle = 2131363767;
  public static final int packaging_title = 2131363768;
  public static final int packed = 2131363769;
  public static final int page_indicator = 2131363770;
  public static final int pager_indicator = 2131363771;
  public static final int paintView = 2131363772;
  /**
   * Blank final. The static block gives it 2131363773, between packed-area neighbours 2131363772
   * (paintView) and 2131363774 (palletRadioButton).
   */
  public static final int palletAmount;
  public static final int palletRadioButton = 2131363774;
  public static final int palletization = 2131363775;
  /**
   * Blank final, set to 2131363776 in the static block, between palletization (2131363775) and
   * palletizationRadioGroup (2131363777).
   */
  public static final int palletizationMessage;
  public static final int palletizationRadioGroup = 2131363777;
  public static final int parallax = 2131363778;
  public static final int parent = 2131363779;
  public static final int parentPanel = 2131363780;
  public static final int parentRelative = 2131363781;
  public static final int parent_field = 2131363782;
  public static final int parent_matrix = 2131363783;
  /**
   * Blank final, assigned 2131363784 in the static block, between parent_matrix (2131363783) and
   * passwordActionTextView (2131363785).
   */
  public static final int partition;
  public static final int passwordActionTextView = 2131363785;
  public static final int passwordGroup = 2131363786;
  public static final int passwordLabelTextView = 2131363787;
  public static final int passwordValueTextView = 2131363788;
  public static final int password_toggle = 2131363789;
  public static final int pastOrdersKey = 2131363790;
  public static final int pastOrdersText = 2131363791;
  public static final int path = 2131363792;
  public static final int pathRelative = 2131363793;
  public static final int paymentButton = 2131363794;
  public static final int paymentFragment = 2131363795;
  public static final int paymentMethod = 2131363796;
  public static final int paymentMethodCell = 2131363797;
  public static final int paymentMethodLabel = 2131363798;
  public static final int paymentMethodOptionCheckmark = 2131363799;
  public static final int paymentMethodOptionIcon = 2131363800;
  public static final int paymentMethodOptionName = 2131363801;
  public static final int paymentMethodProgressBarWebView = 2131363802;
  public static final int paymentMethodSelectionFragment = 2131363803;
  public static final int paymentMethodWebView = 2131363804;
  public static final int paymentWebView = 2131363805;
  public static final int payment_option_description = 2131363806;
  public static final int payment_option_icon = 2131363807;
  public static final int payment_root_view_group = 2131363808;
  public static final int payment_selection_fragment = 2131363809;
  public static final int payment_selection_menu = 2131363810;
  public static final int pdpItems = 2131363811;
  public static final int pdp_chip_component = 2131363812;
  public static final int peekHeight = 2131363813;
  public static final int percent = 2131363814;
  public static final int percentRelativeLayout_combo_footer = 2131363815;
  public static final int percentRelativeLayout_combo_header = 2131363816;
  public static final int percentText = 2131363817;
  public static final int percent_text = 2131363818;
  public static final int periodName = 2131363819;
  public static final int periodStats = 2131363820;
  public static final int personalInfoTextView = 2131363821;
  public static final int phoneLink = 2131363822;
  public static final int phoneNumber = 2131363823;
  public static final int phoneNumberWrapper = 2131363824;
  public static final int pickup_keg = 2131363825;
  public static final int pictureSpace = 2131363826;
  public static final int pin = 2131363827;
  /**
   * Blank final. It and the next three pinnedNotification fields get 2131363828 to 2131363831 in
   * the static block, in declaration order.
   */
  public static final int pinnedNotification;
  public static final int pinnedNotificationButton;
  public static final int pinnedNotificationIcon;
  /**
   * The last of the four pinnedNotification blanks, set to 2131363831, so pix_option_description
   * at 2131363832 comes right after it.
   */
  public static final int pinnedNotificationMessage;
  public static final int pix_option_description = 2131363832;
  public static final int pix_option_item = 2131363833;
  public static final int pix_option_iv = 2131363834;
  public static final int placeHolderV3 = 2131363835;
  public static final int placeHolderViewCardView = 2131363836;
  public static final int placeHolderViewQuantityIndicator = 2131363837;
  public static final int placeHolderViewSubTitle = 2131363838;
  public static final int placeHolderViewTitle = 2131363839;
  public static final int planDescription = 2131363840;
  public static final int planText = 2131363841;
  public static final int planViewRoot = 2131363842;
  public static final int plus = 2131363843;
  public static final int plusButton = 2131363844;
  public static final int plusIcon = 2131363845;
  public static final int plusSpace = 2131363846;
  public static final int poDate = 2131363847;
  public static final int poDateCell = 2131363848;
  public static final int poDateLabel = 2131363849;
  public static final int poNumberCell = 2131363850;
  public static final int poNumberLabel = 2131363851;
  public static final int pocInventory = 2131363852;
  public static final int pocInventoryLabels = 2131363853;
  public static final int pocInventoryLayout = 2131363854;
  public static final int points = 2131363855;
  public static final int pointsDescription = 2131363856;
  public static final int pointsEarned = 2131363857;
  public static final int pointsEarnedFragment = 2131363858;
  public static final int points_container = 2131363859;
  public static final int points_header = 2131363860;
  public static final int points_icon = 2131363861;
  public static final int points_icon_container = 2131363862;
  public static final int points_label = 2131363863;
  public static final int points_layout = 2131363864;
  public static final int points_to_earn_layout = 2131363865;
  public static final int points_to_earn_message_text_view = 2131363866;
  public static final int points_to_earn_title_text_view = 2131363867;
  public static final int points_to_earn_view = 2131363868;
  public static final int points_value = 2131363869;
  public static final int points_value_container = 2131363870;
  public static final int popUpAnchor = 2131363871;
  public static final int position = 2131363872;
  public static final int postLayout = 2131363873;
  public static final int postMixMaintenanceConfirmButton = 2131363874;
  public static final int postMixMaintenancePhoneContainer = 2131363875;
  public static final int postMixMaintenancePhoneContent = 2131363876;
  public static final int postMixMaintenancePhoneLabel = 2131363877;
  public static final int postMixMaintenancePhoneOptional = 2131363878;
  public static final int postMixMaintenanceProblemDescriptionCharCount = 2131363879;
  public static final int postMixMaintenanceProblemDescriptionContainer = 2131363880;
  public static final int postMixMaintenanceProblemDescriptionLabel = 2131363881;
  public static final int postMixMaintenanceProblemDescriptionOptional = 2131363882;
  public static final int postMixMaintenanceProblemDescriptionText = 2131363883;
  public static final int postMixMaintenanceProblemResponsableContactContainer = 2131363884;
  public static final int postMixMaintenanceProblemResponsableContactContent = 2131363885;
  public static final int postMixMaintenanceProblemResponsableContactLabel = 2131363886;
  public static final int postMixMaintenanceServicePeriodContainer = 2131363887;
  public static final int postMixMaintenanceServicePeriodFirstOption = 2131363888;
  public static final int postMixMaintenanceServicePeriodGroup = 2131363889;
  public static final int postMixMaintenanceServicePeriodLabel = 2131363890;
  public static final int postMixMaintenanceServicePeriodSecondOption = 2131363891;
  public static final int postMixMaintenanceSymptomsButton = 2131363892;
  public static final int postMixMaintenanceSymptomsChipGroup = 2131363893;
  public static final int postMixMaintenanceSymptomsDescriptionLabel = 2131363894;
  public static final int postMixMaintenanceSymptoms_label = 2131363895;
  public static final int post_request_category = 2131363896;
  public static final int post_request_description_content = 2131363897;
  public static final int post_request_form_content = 2131363898;
  public static final int postalCode = 2131363899;
  public static final int postalCodeError = 2131363900;
  public static final int postalCodeWrapper = 2131363901;
  public static final int preventive_asepsis_beer_cooler_description = 2131363902;
  public static final int preventive_asepsis_beer_cooler_description_content = 2131363903;
  public static final int preventive_asepsis_beer_cooler_optional = 2131363904;
  public static final int preventive_asepsis_beer_cooler_phone = 2131363905;
  public static final int preventive_asepsis_beer_cooler_phone_content = 2131363906;
  public static final int preventive_asepsis_beer_cooler_phone_optional = 2131363907;
  public static final int preventive_asepsis_post_mix_description = 2131363908;
  public static final int preventive_asepsis_post_mix_description_content = 2131363909;
  public static final int preventive_asepsis_post_mix_optional = 2131363910;
  public static final int preventive_asepsis_post_mix_phone = 2131363911;
  public static final int preventive_asepsis_post_mix_phone_content = 2131363912;
  public static final int preventive_asepsis_post_mix_phone_optional = 2131363913;
  /**
   * Blank final. preview, price and pricePerUnit take 2131363914, 2131363915 and 2131363916 from
   * the static block, so priceViewComponent at 2131363917 continues the run.
   */
  public static final int preview;
  public static final int price;
  public static final int pricePerUnit;
  public static final int priceViewComponent = 2131363917;
  public static final int price_discount = 2131363918;
  public static final int price_full = 2131363919;
  public static final int price_info = 2131363920;
  public static final int price_per = 2131363921;
  public static final int price_per_label = 2131363922;
  public static final int price_rate = 2131363923;
  public static final int price_with_discount = 2131363924;
  public static final int pricing_error_container = 2131363925;
  public static final int primary_button = 2131363926;
  public static final int privacyPolicy = 2131363927;
  public static final int privacyPolicyCell = 2131363928;
  public static final int problemsWithNovoParceiroAmbevConfirmButton = 2131363929;
  public static final int problemsWithNovoParceiroAmbevPhoneContainer = 2131363930;
  public static final int problemsWithNovoParceiroAmbevPhoneContent = 2131363931;
  public static final int problemsWithNovoParceiroAmbevPhoneLabel = 2131363932;
  public static final int problemsWithNovoParceiroAmbevPhoneOptional = 2131363933;
  public static final int problemsWithNovoParceiroAmbevProblemDescriptionCharCount = 2131363934;
  public static final int problemsWithNovoParceiroAmbevProblemDescriptionContainer = 2131363935;
  public static final int problemsWithNovoParceiroAmbevProblemDescriptionLabel = 2131363936;
  public static final int problemsWithNovoParceiroAmbevProblemDescriptionText = 2131363937;
  public static final int problemsWithNovoParceiroAmbevServicePeriodContainer = 2131363938;
  public static final int problemsWithNovoParceiroAmbevServicePeriodFirstOption = 2131363939;
  public static final int problemsWithNovoParceiroAmbevServicePeriodGroup = 2131363940;
  public static final int problemsWithNovoParceiroAmbevServicePeriodLabel = 2131363941;
  public static final int problemsWithNovoParceiroAmbevServicePeriodSecondOption = 2131363942;
  public static final int problemsWithNovoParceiroAmbevSymptomsButton = 2131363943;
  public static final int problemsWithNovoParceiroAmbevSymptomsChipGroup = 2131363944;
  public static final int problemsWithNovoParceiroAmbevSymptomsDescriptionLabel = 2131363945;
  public static final int problemsWithNovoParceiroAmbevSymptoms_label = 2131363946;
  public static final int product = 2131363947;
  public static final int productBox = 2131363948;
  public static final int productDescription = 2131363949;
  public static final int productExchangeDropdown = 2131363950;
  public static final int productImage = 2131363951;
  public static final int productList = 2131363952;
  /**
   * Blank final, given 2131363953 in the static block, between productList (2131363952) and
   * productOrderingError (2131363954).
   */
  public static final int productName;
  public static final int productOrderingError = 2131363954;
  public static final int productOrderingTryAgain = 2131363955;
  public static final int productPrice = 2131363956;
  /**
   * Blank final. It and productQuantityUpdate get 2131363957 and 2131363958 in the static block,
   * between productPrice (2131363956) and productTitle (2131363959).
   */
  public static final int productQuantityEditor;
  public static final int productQuantityUpdate;
  public static final int productTitle = 2131363959;
  public static final int productVolumeInfo = 2131363960;
  public static final int product_buttons_container = 2131363961;
  public static final int product_description = 2131363962;
  public static final int product_details_container = 2131363963;
  public static final int product_exchange_character_count = 2131363964;
  public static final int product_exchange_description_content = 2131363965;
  public static final int product_exchange_description_et = 2131363966;
  public static final int product_exchange_invoice_number = 2131363967;
  public static final int product_exchange_invoice_number_et = 2131363968;
  public static final int product_exchange_optional = 2131363969;
  public static final int product_exchange_phone = 2131363970;
  public static final int product_exchange_phone_content = 2131363971;
  public static final int product_exchange_phone_number_et = 2131363972;
  public static final int product_exchange_phone_optional = 2131363973;
  public static final int product_exchange_problem_description = 2131363974;
  public static final int product_exchange_value_content = 2131363975;
  public static final int product_image = 2131363976;
  public static final int product_order_header = 2131363977;
  public static final int product_price = 2131363978;
  public static final int product_quantity = 2131363979;
  public static final int product_quantity_container = 2131363980;
  public static final int product_quantity_label = 2131363981;
  public static final int product_quantity_value = 2131363982;
  public static final int product_subtitle = 2131363983;
  public static final int product_title = 2131363984;
  public static final int profit = 2131363985;
  public static final int profit_divider = 2131363986;
  public static final int profit_holder = 2131363987;
  public static final int program_text_view = 2131363988;
  /**
   * Blank final. progress and progressBar take 2131363989 and 2131363990 from the static block,
   * before progressBarFull at 2131363991.
   */
  public static final int progress;
  public static final int progressBar;
  public static final int progressBarFull = 2131363991;
  public static final int progressBarHolder = 2131363992;
  public static final int progressBarInsufficient = 2131363993;
  public static final int progressBarMinimumOrder = 2131363994;
  public static final int progressBarWebView = 2131363995;
  public static final int progressBar_holder = 2131363996;
  public static final int progressIndicator = 2131363997;
  public static final int progressLabel = 2131363998;
  public static final int progressOverlay = 2131363999;
  public static final int progress_bar = 2131364000;
  public static final int progress_bar_category = 2131364001;
  public static final int progress_bar_enroll_button = 2131364002;
  public static final int progress_circular = 2131364003;
  public static final int progress_horizontal = 2131364004;
  public static final int progressbar = 2131364005;
  public static final int protoPaymentMethodSelector = 2131364006;
  public static final int public_comment_date = 2131364007;
  public static final int public_comment_description = 2131364008;
  public static final int public_comment_divider = 2131364009;
  public static final int public_comment_title = 2131364010;
  public static final int purchase_category_brands_grid_view = 2131364011;
  public static final int purchase_category_header_image = 2131364012;
  public static final int purchase_category_subtitle = 2131364013;
  public static final int purchase_category_title = 2131364014;
  public static final int purchase_products_recycler_view = 2131364015;
  public static final int qeDiscountQuantity = 2131364016;
  public static final int qeFreeGoodQuantity = 2131364017;
  public static final int qeQuantity = 2131364018;
  public static final int qst = 2131364019;
  public static final int qty = 2131364020;
  public static final int qtyLabel = 2131364021;
  public static final int quantity = 2131364022;
  /**
   * Blank final, set to 2131364023 in the static block, between quantity (2131364022) and
   * quantityEditText (2131364024).
   */
  public static final int quantityBalanceEmpties;
  public static final int quantityEditText = 2131364024;
  /**
   * Blank final. quantityEditor gets 2131364025 and quantityEmptiesRequired gets 2131364026 in the
   * static block, so quantityField follows at 2131364027.
   */
  public static final int quantityEditor;
  public static final int quantityEmptiesRequired;
  public static final int quantityField = 2131364027;
  public static final int quantityLayout = 2131364028;
  public static final int quantityPicker = 2131364029;
  public static final int quantitySelector = 2131364030;
  public static final int quantityUnavailable = 2131364031;
  public static final int quantityWarning = 2131364032;
  public static final int quantity_add = 2131364033;
  public static final int quantity_editor = 2131364034;
  public static final int quebecTaxAmountCell = 2131364035;
  public static final int quebecTaxAmountValue = 2131364036;
  public static final int question = 2131364037;
  public static final int questions = 2131364038;
  public static final int quickOrder = 2131364039;
  public static final int quickOrderCardLastUpdatePH = 2131364040;
  public static final int quickOrderCardTitle = 2131364041;
  public static final int quickOrderProductsListRoot = 2131364042;
  public static final int quickOrderRecommendation = 2131364043;
  public static final int radial = 2131364044;
  public static final int radio = 2131364045;
  public static final int ratingAddNotesText = 2131364046;
  public static final int ratingContent = 2131364047;
  public static final int ratingIncludeToolbar = 2131364048;
  public static final int ratingProgress = 2131364049;
  public static final int ratingRbRating = 2131364050;
  public static final int ratingServiceBtSubmit = 2131364051;
  public static final int ratingServiceContent = 2131364052;
  public static final int ratingServiceErrorContent = 2131364053;
  public static final int ratingServiceErrorText = 2131364054;
  public static final int ratingServiceEtNote = 2131364055;
  public static final int ratingServiceProgress = 2131364056;
  public static final int ratingServiceRMSOptionsComponent = 2131364057;
  public static final int ratingServiceRMSRatingComponent = 2131364058;
  public static final int ratingServiceToolbar = 2131364059;
  public static final int ratingServiceToolbarTitle = 2131364060;
  public static final int ratingServiceTvNoteLabel = 2131364061;
  public static final int ratingServiceTvNoteOptionalLabel = 2131364062;
  public static final int ratingServiceTvQuestion = 2131364063;
  public static final int ratingServiceTvUseCaseId = 2131364064;
  public static final int ratingServiceTvUseCaseType = 2131364065;
  public static final int ratingSubmitButton = 2131364066;
  public static final int ratingTextCount = 2131364067;
  public static final int ratingTxvDate = 2131364068;
  public static final int ratingTxvQuestion = 2131364069;
  public static final int rating_flags_btn = 2131364070;
  public static final int ratio = 2131364071;
  public static final int realPrice = 2131364072;
  public static final int reason = 2131364073;
  public static final int rebranding_progress = 2131364074;
  public static final int receiveAlertBeforeCell = 2131364075;
  public static final int receiveAlertBeforeDeadlineTxt = 2131364076;
  public static final int recommendation_list = 2131364077;
  public static final int recommendation_list_scroll = 2131364078;
  public static final int recommenderContainer = 2131364079;
  public static final int recommenderItems = 2131364080;
  public static final int recommenderPagerIndicator = 2131364081;
  public static final int recommenderViewPager = 2131364082;
  public static final int recommender_cell_content = 2131364083;
  public static final int recommender_cell_list_divider = 2131364084;
  public static final int recommender_cell_tittle = 2131364085;
  public static final int recommender_header = 2131364086;
  public static final int recommender_layout = 2131364087;
  public static final int recommender_list_add_all = 2131364088;
  public static final int recommender_list_button = 2131364089;
  public static final int recommender_list_line = 2131364090;
  public static final int recommender_place_holder = 2131364091;
  public static final int recommender_place_holder_button = 2131364092;
  public static final int recommender_place_holder_carousel = 2131364093;
  public static final int recommender_place_holder_cell_button = 2131364094;
  public static final int recommender_place_holder_cell_image = 2131364095;
  public static final int recommender_place_holder_cell_package = 2131364096;
  public static final int recommender_place_holder_cell_price = 2131364097;
  public static final int recommender_place_holder_cell_title = 2131364098;
  public static final int recommender_place_holder_dot_1 = 2131364099;
  public static final int recommender_place_holder_dot_2 = 2131364100;
  public static final int recommender_place_holder_dot_3 = 2131364101;
  public static final int recommender_place_holder_dots = 2131364102;
  public static final int recommender_place_holder_sub_title = 2131364103;
  public static final int recommender_place_holder_title = 2131364104;
  public static final int recommender_popup_close = 2131364105;
  public static final int recommender_popup_description = 2131364106;
  public static final int recommender_popup_footer = 2131364107;
  public static final int recommender_popup_image = 2131364108;
  public static final int recommender_popup_title = 2131364109;
  public static final int rectangles = 2131364110;
  public static final int recyclerCart = 2131364111;
  /**
   * Blank final, assigned 2131364112 in the static block, between recyclerCart (2131364111) and
   * recyclerView (2131364113).
   */
  public static final int recyclerTicketHistory;
  public static final int recyclerView = 2131364113;
  public static final int recyclerViewCheckoutMessages = 2131364114;
  public static final int recyclerViewComboDetailsFreeGoods = 2131364115;
  public static final int recyclerViewComboDetailsItems = 2131364116;
  public static final int recyclerViewCouponsTruck = 2131364117;
  public static final int recyclerViewDiscountDetails = 2131364118;
  public static final int recyclerViewFreeGoodsDetails = 2131364119;
  public static final int recyclerViewFreeGoodsOptionsDetails = 2131364120;
  public static final int recyclerViewOptionalItems = 2131364121;
  public static final int recyclerViewRequiredItems = 2131364122;
  public static final int recycler_view = 2131364123;
  public static final int recycler_view_category_items = 2131364124;
  public static final int recycler_view_combo_items = 2131364125;
  public static final int recycler_view_data = 2131364126;
  public static final int recycler_view_item_categories = 2131364127;
  public static final int recyclerview = 2131364128;
  public static final int recyclerviewCheckoutMessageStock = 2131364129;
  public static final int recyclerviewEmpties = 2131364130;
  public static final int recyclerviewLabel = 2131364131;
  public static final int recyclerview_combo_products = 2131364132;
  public static final int recyclerview_featureflag = 2131364133;
  public static final int redeem_empty_view = 2131364134;
  public static final int redeem_error_message = 2131364135;
  public static final int redeem_error_view = 2131364136;
  public static final int redeem_item_layout = 2131364137;
  public static final int redeem_list = 2131364138;
  public static final int redeem_nested_scroll = 2131364139;
  public static final int redeem_progress_bar = 2131364140;
  public static final int redeem_quantity_picker = 2131364141;
  public static final int redeem_recycler_view = 2131364142;
  public static final int redeem_section = 2131364143;
  public static final int redeem_subtitle = 2131364144;
  public static final int redeem_title = 2131364145;
  public static final int redeem_view_all = 2131364146;
  public static final int redeem_view_pager = 2131364147;
  public static final int redemption_truck_add_button = 2131364148;
  public static final int redemption_truck_info_container = 2131364149;
  public static final int redemption_truck_multiple_add_button = 2131364150;
  public static final int redemption_truck_multiple_button_container = 2131364151;
  public static final int redemption_truck_points = 2131364152;
  public static final int redemption_truck_points_label = 2131364153;
  public static final int redemption_truck_recycler_view = 2131364154;
  public static final int redemption_truck_section = 2131364155;
  public static final int redemption_truck_title = 2131364156;
  public static final int referrerQuestion = 2131364157;
  public static final int referrerSelectCell = 2131364158;
  public static final int refrigeratorMaintenanceConfirmButton = 2131364159;
  public static final int refrigeratorMaintenancePhoneContainer = 2131364160;
  public static final int refrigeratorMaintenancePhoneContent = 2131364161;
  public static final int refrigeratorMaintenancePhoneLabel = 2131364162;
  public static final int refrigeratorMaintenancePhoneOptional = 2131364163;
  public static final int refrigeratorMaintenanceProblemDescriptionCharCount = 2131364164;


    /**
     * Hexadecimal resumes without a break: 0x7f0a0945 is 2131364165, one after
     * refrigeratorMaintenanceProblemDescriptionCharCount at 2131364164.
     */
    public static final int refrigeratorMaintenanceProblemDescriptionContainer = 0x7f0a0945;
    public static final int refrigeratorMaintenanceProblemDescriptionLabel = 0x7f0a0946;
    public static final int refrigeratorMaintenanceProblemDescriptionOptional = 0x7f0a0947;
    public static final int refrigeratorMaintenanceProblemDescriptionText = 0x7f0a0948;
    public static final int refrigeratorMaintenanceProblemEquipmentRecordContent = 0x7f0a0949;
    public static final int refrigeratorMaintenanceProblemEquipmentRecordLabel = 0x7f0a094a;
    public static final int refrigeratorMaintenanceProblemEquipmentRecordOptional = 0x7f0a094b;
    public static final int refrigeratorMaintenanceProblemEquipmentRecordPhone = 0x7f0a094c;
    public static final int refrigeratorMaintenanceProblemResponsableContactContainer = 0x7f0a094d;
    public static final int refrigeratorMaintenanceProblemResponsableContactContent = 0x7f0a094e;
    public static final int refrigeratorMaintenanceProblemResponsableContactLabel = 0x7f0a094f;
    public static final int refrigeratorMaintenanceServicePeriodContainer = 0x7f0a0950;
    public static final int refrigeratorMaintenanceServicePeriodFirstOption = 0x7f0a0951;
    public static final int refrigeratorMaintenanceServicePeriodGroup = 0x7f0a0952;
    public static final int refrigeratorMaintenanceServicePeriodLabel = 0x7f0a0953;
    public static final int refrigeratorMaintenanceServicePeriodSecondOption = 0x7f0a0954;
    public static final int refrigerator_maintenance_scrollview = 0x7f0a0955;
    public static final int refrigerator_maintenance_symptoms = 0x7f0a0956;
    public static final int refrigerator_maintenance_symptoms_alertdialog_continue = 0x7f0a0957;
    public static final int refrigerator_maintenance_symptoms_button = 0x7f0a0958;
    public static final int refrigerator_maintenance_symptoms_chip_group = 0x7f0a0959;
    public static final int refrigerator_maintenance_symptoms_close = 0x7f0a095a;
    public static final int refrigerator_maintenance_symptoms_description_label = 0x7f0a095b;
    public static final int refrigerator_maintenance_symptoms_label = 0x7f0a095c;
    public static final int regularContent = 0x7f0a095d;
    public static final int regular_date_indicator = 0x7f0a095e;
    public static final int regular_date_text = 0x7f0a095f;
    public static final int relativeLayoutEmailVerification = 0x7f0a0960;
    public static final int relative_layout_item_product = 0x7f0a0961;
    public static final int relative_layout_top_combo_details = 0x7f0a0962;
    public static final int removeFromWatchList = 0x7f0a0963;
    public static final int removeFromWatchListLayout = 0x7f0a0964;
    public static final int removeItemButton = 0x7f0a0965;
    public static final int removeUnavailableButton = 0x7f0a0966;
    public static final int renameOrderEditText = 0x7f0a0967;
    public static final int repCell = 0x7f0a0968;
    public static final int repName = 0x7f0a0969;
    public static final int repType = 0x7f0a096a;
    public static final int rep_info = 0x7f0a096b;
    public static final int rep_info_label = 0x7f0a096c;
    public static final int repo_info_cell = 0x7f0a096d;
    public static final int requestData = 0x7f0a096e;
    public static final int requestEndpoint = 0x7f0a096f;
    public static final int requestSection = 0x7f0a0970;
    public static final int requestTime = 0x7f0a0971;
    public static final int request_selected_category = 0x7f0a0972;
    public static final int requiredEmpties = 0x7f0a0973;
    public static final int requirement_message = 0x7f0a0974;
    public static final int reset = 0x7f0a0975;
    public static final int response = 0x7f0a0976;
    public static final int responseText = 0x7f0a0977;
    public static final int restart = 0x7f0a0978;
    public static final int retryPricing = 0x7f0a0979;
    public static final int returnableIcon = 0x7f0a097a;
    public static final int returnable_info = 0x7f0a097b;
    public static final int reverse = 0x7f0a097c;
    public static final int reverseSawtooth = 0x7f0a097d;
    public static final int reviewSubmitButton = 0x7f0a097e;
    public static final int reviewTicketError = 0x7f0a097f;
    public static final int review_address_continue_button = 0x7f0a0980;
    public static final int review_address_fields = 0x7f0a0981;
    public static final int review_address_optional = 0x7f0a0982;
    public static final int review_address_title = 0x7f0a0983;
    public static final int review_cep_address = 0x7f0a0984;
    public static final int review_close_address_modal = 0x7f0a0985;
    public static final int review_confirm_address = 0x7f0a0986;
    public static final int review_edit_address_title_modal = 0x7f0a0987;
    public static final int review_fragment = 0x7f0a0988;
    public static final int review_text_address = 0x7f0a0989;
    public static final int review_update_address = 0x7f0a098a;
    public static final int rewardsFragment = 0x7f0a098b;
    public static final int rewards_challenge_purchase_item = 0x7f0a098c;
    public static final int rewards_challenges_details = 0x7f0a098d;
    public static final int rewards_flags_btn = 0x7f0a098e;
    public static final int rewards_fragment_container = 0x7f0a098f;
    public static final int rewards_header = 0x7f0a0990;
    public static final int rewards_points_available = 0x7f0a0991;
    public static final int rewards_points_selected = 0x7f0a0992;
    public static final int rewards_purchase_challenge_add = 0x7f0a0993;
    public static final int rewards_qty_picker_button_minus = 0x7f0a0994;
    public static final int rewards_qty_picker_button_plus = 0x7f0a0995;
    public static final int rewards_qty_picker_text = 0x7f0a0996;
    public static final int rewards_tab_layout = 0x7f0a0997;
    public static final int rewards_toolbar = 0x7f0a0998;
    public static final int rewards_truck_redemption_fragment = 0x7f0a0999;
    public static final int rewards_view_pager = 0x7f0a099a;
    public static final int right = 0x7f0a099b;
    public static final int right_icon = 0x7f0a099c;
    public static final int right_side = 0x7f0a099d;
    public static final int right_to_left = 0x7f0a099e;
    public static final int rlComboDetailsSubtotal = 0x7f0a099f;
    public static final int rlInformationMessageCombos = 0x7f0a09a0;
    public static final int rlInformationMessageDiscounts = 0x7f0a09a1;
    public static final int rlInformationMessageFreeGoods = 0x7f0a09a2;
    public static final int rmsOptionsComponentContent = 0x7f0a09a3;
    public static final int rmsRatingComponent = 0x7f0a09a4;
    public static final int rmsRatingComponentBar = 0x7f0a09a5;
    public static final int rms_button = 0x7f0a09a6;
    public static final int rms_button_container = 0x7f0a09a7;
    public static final int rms_link = 0x7f0a09a8;
    public static final int rollout_flags_btn = 0x7f0a09a9;
    /**
     * 0x7f0a09aa is 2131364266, which is 2474 past the first value.
     */
    public static final int root = 0x7f0a09aa;
    public static final int rootClickableArea = 0x7f0a09ab;
    public static final int rounded = 0x7f0a09ac;
    public static final int row_index_key = 0x7f0a09ad;
    public static final int rvComboDetailsFreeGoods = 0x7f0a09ae;
    public static final int rvComboDetailsItems = 0x7f0a09af;
    public static final int rvCombos = 0x7f0a09b0;
    public static final int rvDeals = 0x7f0a09b1;
    public static final int rvDiscounts = 0x7f0a09b2;
    public static final int rvFreeGoods = 0x7f0a09b3;
    public static final int salesRepApproval = 0x7f0a09b4;
    public static final int sales_team_didnt_show_up_character_count = 0x7f0a09b5;
    public static final int sales_team_didnt_show_up_description_content = 0x7f0a09b6;
    public static final int sales_team_didnt_show_up_description_et = 0x7f0a09b7;
    public static final int sales_team_didnt_show_up_dropdown = 0x7f0a09b8;
    public static final int sales_team_didnt_show_up_optional = 0x7f0a09b9;
    public static final int sales_team_didnt_show_up_phone = 0x7f0a09ba;
    public static final int sales_team_didnt_show_up_phone_content = 0x7f0a09bb;
    public static final int sales_team_didnt_show_up_phone_number_et = 0x7f0a09bc;
    public static final int sales_team_didnt_show_up_phone_optional = 0x7f0a09bd;
    public static final int sales_team_didnt_show_up_problem_description = 0x7f0a09be;
    public static final int sample_app_flags_btn = 0x7f0a09bf;
    public static final int satellite = 0x7f0a09c0;
    public static final int saturdayLabel = 0x7f0a09c1;
    public static final int save = 0x7f0a09c2;
    public static final int saveButton = 0x7f0a09c3;
    public static final int save_non_transition_alpha = 0x7f0a09c4;
    public static final int save_overlay_view = 0x7f0a09c5;
    public static final int sawtooth = 0x7f0a09c6;
    /**
     * The names with a double underscore are used exactly as written. Their values 0x7f0a09c7 to
     * 0x7f0a09ca continue the run one by one.
     */
    public static final int sb__action = 0x7f0a09c7;
    public static final int sb__divider = 0x7f0a09c8;
    public static final int sb__inner = 0x7f0a09c9;
    public static final int sb__text = 0x7f0a09ca;
    public static final int scale = 0x7f0a09cb;
    public static final int screen = 0x7f0a09cc;
    public static final int scroll = 0x7f0a09cd;
    public static final int scrollIndicatorDown = 0x7f0a09ce;
    public static final int scrollIndicatorUp = 0x7f0a09cf;
    public static final int scrollView = 0x7f0a09d0;
    public static final int scrollViewCredit = 0x7f0a09d1;
    public static final int scrollView_register = 0x7f0a09d2;
    public static final int scrollable = 0x7f0a09d3;
    public static final int scroller = 0x7f0a09d4;
    public static final int search_badge = 0x7f0a09d5;
    public static final int search_bar = 0x7f0a09d6;
    public static final int search_button = 0x7f0a09d7;
    public static final int search_close_btn = 0x7f0a09d8;
    public static final int search_edit_frame = 0x7f0a09d9;
    public static final int search_go_btn = 0x7f0a09da;
    public static final int search_mag_icon = 0x7f0a09db;
    public static final int search_plate = 0x7f0a09dc;
    public static final int search_results = 0x7f0a09dd;
    public static final int search_src_text = 0x7f0a09de;
    public static final int search_voice_btn = 0x7f0a09df;
    public static final int secondStepConnector = 0x7f0a09e0;
    public static final int secondaryRepLine = 0x7f0a09e1;
    public static final int sectionContainerMyRequests = 0x7f0a09e2;
    public static final int sectionContainerSupportPhone = 0x7f0a09e3;
    public static final int sectionContainerWhatsApp = 0x7f0a09e4;
    public static final int sectionContentNewMessages = 0x7f0a09e5;
    public static final int sectionHeader = 0x7f0a09e6;
    public static final int sectionHeaderOptional = 0x7f0a09e7;
    public static final int sectionTvMyRequests = 0x7f0a09e8;
    public static final int sectionTvNewMessages = 0x7f0a09e9;
    public static final int sectionTvNewRequest = 0x7f0a09ea;
    public static final int sectionTvSupportPhone = 0x7f0a09eb;
    public static final int sectionTvWhatsAppPhone = 0x7f0a09ec;
    public static final int sectionTvWorkDays = 0x7f0a09ed;
    public static final int section_item_alert_message = 0x7f0a09ee;
    public static final int seeAllButton = 0x7f0a09ef;
    public static final int selectAccountWithTapWiser = 0x7f0a09f0;
    public static final int selectFreeGoods = 0x7f0a09f1;
    public static final int selectPaymentMethod = 0x7f0a09f2;
    public static final int selectYourPaymentMethod = 0x7f0a09f3;
    public static final int select_button = 0x7f0a09f4;
    public static final int select_dialog_listview = 0x7f0a09f5;
    public static final int selected = 0x7f0a09f6;
    public static final int selectedCheck = 0x7f0a09f7;
    public static final int selectedDeliveryDate = 0x7f0a09f8;
    public static final int selectedDeliveryFee = 0x7f0a09f9;
    public static final int selected_date_indicator = 0x7f0a09fa;
    public static final int selected_date_text = 0x7f0a09fb;
    public static final int selected_image_view = 0x7f0a09fc;
    public static final int selected_indicator = 0x7f0a09fd;
    public static final int selected_info = 0x7f0a09fe;
    public static final int selected_tv = 0x7f0a09ff;
    public static final int selection = 0x7f0a0a00;
    public static final int selection_message = 0x7f0a0a01;
    public static final int sentCloseButton = 0x7f0a0a02;
    public static final int sentImageView = 0x7f0a0a03;
    public static final int sentLlBottom = 0x7f0a0a04;
    public static final int sentRateAnotherButton = 0x7f0a0a05;
    public static final int sentTextMessage = 0x7f0a0a06;
    public static final int sentTextMessageSubtitle = 0x7f0a0a07;
    public static final int sentTextMessageTitle = 0x7f0a0a08;
    public static final int separator = 0x7f0a0a09;
    public static final int serving_image = 0x7f0a0a0a;
    public static final int serving_size = 0x7f0a0a0b;
    public static final int serving_size_label = 0x7f0a0a0c;
    public static final int serving_temp_subtible = 0x7f0a0a0d;
    public static final int serving_temp_title = 0x7f0a0a0e;
    public static final int setOrderDeadlineLabel = 0x7f0a0a0f;
    public static final int setOrderDeadlineSettingsLabel = 0x7f0a0a10;
    public static final int setting_menu = 0x7f0a0a11;
    public static final int settingsScrollView = 0x7f0a0a12;
    public static final int sevenDay = 0x7f0a0a13;
    public static final int seventeenthDay = 0x7f0a0a14;
    public static final int shareCurlButton = 0x7f0a0a15;
    public static final int shareResponseButton = 0x7f0a0a16;
    public static final int shimmerDiscountPercentage = 0x7f0a0a17;
    public static final int shimmerFrameLayout = 0x7f0a0a18;
    public static final int shimmerOriginalPrice = 0x7f0a0a19;
    public static final int shimmerPrice = 0x7f0a0a1a;
    public static final int shimmerTextViewSummaryValue = 0x7f0a0a1b;
    public static final int shimmerTotal = 0x7f0a0a1c;
    public static final int shortcut = 0x7f0a0a1d;
    public static final int showCustom = 0x7f0a0a1e;
    public static final int showHome = 0x7f0a0a1f;
    public static final int showTitle = 0x7f0a0a20;
    public static final int signinButton = 0x7f0a0a21;
    public static final int signupButton = 0x7f0a0a22;
    public static final int sin = 0x7f0a0a23;
    public static final int sixDay = 0x7f0a0a24;
    public static final int sixteenDay = 0x7f0a0a25;
    public static final int skipCollapsed = 0x7f0a0a26;
    public static final int slide = 0x7f0a0a27;
    public static final int sm_feedback_no_network = 0x7f0a0a28;
    public static final int sm_feedback_survey_closed = 0x7f0a0a29;
    public static final int sm_feedback_survey_ended = 0x7f0a0a2a;
    public static final int sm_feedback_webview = 0x7f0a0a2b;
    public static final int smallLabel = 0x7f0a0a2c;
    public static final int snackbar = 0x7f0a0a2d;
    public static final int snackbarMessage = 0x7f0a0a2e;
    public static final int snackbarMessageContainer = 0x7f0a0a2f;
    public static final int snackbar_action = 0x7f0a0a30;
    public static final int snackbar_text = 0x7f0a0a31;
    public static final int snap = 0x7f0a0a32;
    public static final int snapMargins = 0x7f0a0a33;
    public static final int sortByLabel = 0x7f0a0a34;
    public static final int sortByRadioGroup = 0x7f0a0a35;
    public static final int sortLayout = 0x7f0a0a36;
    public static final int sortOutOfStock = 0x7f0a0a37;
    public static final int sort_toggle_view_content = 0x7f0a0a38;
    public static final int spaceView = 0x7f0a0a39;
    public static final int spacer = 0x7f0a0a3a;
    public static final int spendLastYear = 0x7f0a0a3b;
    public static final int spendThisYear = 0x7f0a0a3c;
    public static final int spinnerBusinessType = 0x7f0a0a3d;
    public static final int spinnerBusinessTypeArrow = 0x7f0a0a3e;
    public static final int spinnerCreditStatement = 0x7f0a0a3f;
    public static final int spinner_option = 0x7f0a0a40;
    public static final int spline = 0x7f0a0a41;
    public static final int split_action_bar = 0x7f0a0a42;
    public static final int spread = 0x7f0a0a43;
    public static final int spread_inside = 0x7f0a0a44;
    public static final int square = 0x7f0a0a45;
    public static final int src_atop = 0x7f0a0a46;
    public static final int src_in = 0x7f0a0a47;
    public static final int src_over = 0x7f0a0a48;
    public static final int srlDeals = 0x7f0a0a49;
    public static final int srlLegacy = 0x7f0a0a4a;
    public static final int standard = 0x7f0a0a4b;
    public static final int stars = 0x7f0a0a4c;
    public static final int start = 0x7f0a0a4d;
    public static final int startDateFilter = 0x7f0a0a4e;
    public static final int startDateFilterReset = 0x7f0a0a4f;
    public static final int startHorizontal = 0x7f0a0a50;
    public static final int startVertical = 0x7f0a0a51;
    public static final int start_button = 0x7f0a0a52;
    public static final int start_button_placeholder = 0x7f0a0a53;
    public static final int stateDropdown = 0x7f0a0a54;
    public static final int stateView = 0x7f0a0a55;
    public static final int stateViewButton = 0x7f0a0a56;
    public static final int stateViewImage = 0x7f0a0a57;
    public static final int stateViewLoading = 0x7f0a0a58;
    public static final int stateViewMessageSubTitle = 0x7f0a0a59;
    public static final int stateViewMessageTitle = 0x7f0a0a5a;
    public static final int staticLayout = 0x7f0a0a5b;
    public static final int staticPostLayout = 0x7f0a0a5c;
    public static final int status_bar_latest_event_content = 0x7f0a0a5d;
    public static final int status_detail = 0x7f0a0a5e;
    public static final int stepFourLabel = 0x7f0a0a5f;
    public static final int stepOneLabel = 0x7f0a0a60;
    public static final int stepThreeLabel = 0x7f0a0a61;
    public static final int stepTwoLabel = 0x7f0a0a62;
    public static final int steppedDiscountDiscountRow = 0x7f0a0a63;
    public static final int steppedDiscountPriceRow = 0x7f0a0a64;
    public static final int steppedDiscountQuantityRow = 0x7f0a0a65;
    public static final int stop = 0x7f0a0a66;
    public static final int stretch = 0x7f0a0a67;
    public static final int styleCell = 0x7f0a0a68;
    public static final int styleContent = 0x7f0a0a69;
    public static final int styleFilter = 0x7f0a0a6a;
    public static final int subOrderTotal = 0x7f0a0a6b;
    public static final int subTotalView = 0x7f0a0a6c;
    public static final int sub_title_enroll_text_view = 0x7f0a0a6d;
    public static final int submenuarrow = 0x7f0a0a6e;
    public static final int submitOrder = 0x7f0a0a6f;
    public static final int submitOrderButton = 0x7f0a0a70;
    public static final int submitOrderContainer = 0x7f0a0a71;
    public static final int submit_area = 0x7f0a0a72;
    public static final int submittedConstraintLayout = 0x7f0a0a73;
    public static final int subtitle = 0x7f0a0a74;
    public static final int subtotalText = 0x7f0a0a75;
    public static final int subtotalValue = 0x7f0a0a76;
    public static final int subtractQuantity = 0x7f0a0a77;
    public static final int successView = 0x7f0a0a78;
    public static final int suggQtdLabel = 0x7f0a0a79;
    public static final int suggestedBanner = 0x7f0a0a7a;
    public static final int suggestedItemText = 0x7f0a0a7b;
    public static final int suggestedOrderDescription = 0x7f0a0a7c;
    public static final int suggestedQuantity = 0x7f0a0a7d;
    public static final int suggestedQuantityPocInventory = 0x7f0a0a7e;
    public static final int sundayLabel = 0x7f0a0a7f;
    public static final int survey_closed_title = 0x7f0a0a80;
    public static final int survey_ended_title = 0x7f0a0a81;
    public static final int surveys = 0x7f0a0a82;
    public static final int svComboDetails = 0x7f0a0a83;
    public static final int svRecyclerView = 0x7f0a0a84;
    /**
     * Blank final. The static block gives it 2131364485, which is 0x7f0a0a85, between
     * svRecyclerView at 0x7f0a0a84 and swipeRefreshLayoutCredit at 0x7f0a0a86.
     */
    public static final int swipeRefreshLayout;
    public static final int swipeRefreshLayoutCredit = 0x7f0a0a86;
    public static final int swipe_events_invoice_detail = 0x7f0a0a87;
    public static final int swipe_refresh_layout = 0x7f0a0a88;
    public static final int switchBetweenAccountInApp = 0x7f0a0a89;
    public static final int switch_featureflag = 0x7f0a0a8a;
    public static final int tabIcon = 0x7f0a0a8b;
    public static final int tabMode = 0x7f0a0a8c;
    public static final int tabTitle = 0x7f0a0a8d;
    public static final int tab_layout_indicator = 0x7f0a0a8e;
    public static final int tabs = 0x7f0a0a8f;
    public static final int tabsBees = 0x7f0a0a90;
    /**
     * Blank final, set to 2131364497 in the static block. That number is 0x7f0a0a91, between
     * tabsBees at 0x7f0a0a90 and tabsShadow at 0x7f0a0a92.
     */
    public static final int tabsLayout;
    public static final int tabsShadow = 0x7f0a0a92;
    public static final int tag = 0x7f0a0a93;
    public static final int tag_accessibility_actions = 0x7f0a0a94;
    public static final int tag_accessibility_clickable_spans = 0x7f0a0a95;
    public static final int tag_accessibility_heading = 0x7f0a0a96;
    public static final int tag_accessibility_pane_title = 0x7f0a0a97;
    public static final int tag_screen_reader_focusable = 0x7f0a0a98;
    public static final int tag_transition_group = 0x7f0a0a99;
    public static final int tag_unhandled_key_event_manager = 0x7f0a0a9a;
    public static final int tag_unhandled_key_listeners = 0x7f0a0a9b;
    public static final int taxAmountLinearLayout = 0x7f0a0a9c;
    public static final int taxAndFees = 0x7f0a0a9d;
    public static final int taxAndFeesCell = 0x7f0a0a9e;
    public static final int taxAndFeesLabel = 0x7f0a0a9f;
    public static final int taxAndOtherCostValue = 0x7f0a0aa0;
    public static final int taxText = 0x7f0a0aa1;
    public static final int taxValue = 0x7f0a0aa2;
    public static final int taxes_info = 0x7f0a0aa3;
    public static final int taxes_label = 0x7f0a0aa4;
    public static final int tenthDay = 0x7f0a0aa5;
    public static final int termsAndConditions = 0x7f0a0aa6;
    public static final int termsAndConditionsCell = 0x7f0a0aa7;
    public static final int termsAndPoliciesLoading = 0x7f0a0aa8;
    public static final int terms_and_conditions_check_box = 0x7f0a0aa9;
    public static final int terms_and_conditions_layout = 0x7f0a0aaa;
    public static final int terms_and_conditions_text_view = 0x7f0a0aab;
    public static final int terrain = 0x7f0a0aac;
    public static final int test_checkbox_android_button_tint = 0x7f0a0aad;
    public static final int test_checkbox_app_button_tint = 0x7f0a0aae;
    public static final int test_radiobutton_android_button_tint = 0x7f0a0aaf;
    public static final int test_radiobutton_app_button_tint = 0x7f0a0ab0;
    /**
     * 0x7f0a0ab1 is 2131364529, which is 2737 past the first value.
     */
    public static final int text = 0x7f0a0ab1;
    public static final int text2 = 0x7f0a0ab2;
    public static final int textEnd = 0x7f0a0ab3;
    public static final int textSpacerNoButtons = 0x7f0a0ab4;
    public static final int textSpacerNoTitle = 0x7f0a0ab5;
    public static final int textStart = 0x7f0a0ab6;
    public static final int textTitle = 0x7f0a0ab7;
    public static final int textView = 0x7f0a0ab8;
    public static final int textView2 = 0x7f0a0ab9;
    public static final int textView3 = 0x7f0a0aba;
    public static final int textView4 = 0x7f0a0abb;
    public static final int textView5 = 0x7f0a0abc;
    public static final int textView6 = 0x7f0a0abd;
    public static final int textViewAddCoupon = 0x7f0a0abe;
    public static final int textViewCheckoutMessage = 0x7f0a0abf;
    public static final int textViewClickHere = 0x7f0a0ac0;
    public static final int textViewCreditStatementContact = 0x7f0a0ac1;
    public static final int textViewCreditStatementContactValue = 0x7f0a0ac2;
    public static final int textViewCreditStatementInfo = 0x7f0a0ac3;
    public static final int textViewDiscount = 0x7f0a0ac4;
    public static final int textViewDiscountCoupons = 0x7f0a0ac5;
    public static final int textViewEmail = 0x7f0a0ac6;
    public static final int textViewEmptyCartMessage = 0x7f0a0ac7;
    public static final int textViewMessage = 0x7f0a0ac8;
    public static final int textViewQuantity = 0x7f0a0ac9;
    public static final int textViewSubtitle = 0x7f0a0aca;
    public static final int textViewSummaryLabel = 0x7f0a0acb;
    public static final int textViewSummaryValue = 0x7f0a0acc;
    public static final int textViewTitle = 0x7f0a0acd;
    public static final int textViewWeWillSendEmail = 0x7f0a0ace;
    public static final int textWatcher = 0x7f0a0acf;
    public static final int text_container = 0x7f0a0ad0;
    public static final int text_input_end_icon = 0x7f0a0ad1;
    public static final int text_input_layout_cell_phone_number = 0x7f0a0ad2;
    public static final int text_input_layout_sms_code = 0x7f0a0ad3;
    public static final int text_input_start_icon = 0x7f0a0ad4;
    public static final int text_toolbar_title = 0x7f0a0ad5;
    public static final int text_view_available_combos = 0x7f0a0ad6;
    public static final int text_view_change_mobile_number = 0x7f0a0ad7;
    public static final int text_view_combo_description = 0x7f0a0ad8;
    public static final int text_view_combo_item_description = 0x7f0a0ad9;
    public static final int text_view_combo_item_name = 0x7f0a0ada;
    public static final int text_view_combo_item_price = 0x7f0a0adb;
    public static final int text_view_combo_item_quantity = 0x7f0a0adc;
    public static final int text_view_combo_terms_condition_description = 0x7f0a0add;
    public static final int text_view_combo_terms_condition_title = 0x7f0a0ade;
    public static final int text_view_combo_title = 0x7f0a0adf;
    public static final int text_view_description_character_count = 0x7f0a0ae0;
    public static final int text_view_description_sub_label = 0x7f0a0ae1;
    public static final int text_view_description_title = 0x7f0a0ae2;
    public static final int text_view_disclaimer_message = 0x7f0a0ae3;
    public static final int text_view_disclaimer_title = 0x7f0a0ae4;
    public static final int text_view_dropdown_spinner_layout = 0x7f0a0ae5;
    public static final int text_view_empty_state = 0x7f0a0ae6;
    public static final int text_view_error_message = 0x7f0a0ae7;
    public static final int text_view_error_title = 0x7f0a0ae8;
    /**
     * The last hexadecimal value, 0x7f0a0ae9, is 2131364585. The following block resumes in
     * decimal at 2131364586.
     */
    public static final int text_view_free = 0x7f0a0ae9;



  /**
   * Decimal again, starting at 2131364586, which is one more than text_view_free's 0x7f0a0ae9
   * (2131364585).
   */
  public static final int text_view_item_description = 2131364586;
  public static final int text_view_item_name = 2131364587;
  public static final int text_view_item_quantity = 2131364588;
  public static final int text_view_mobile_number = 2131364589;
  public static final int text_view_no_bonus_message = 2131364590;
  /**
   * The initializer sits on the next line, which Java allows. It is still a constant expression,
   * so the field remains a compile-time constant.
   */
  public static final int text_view_order_already_created_title =
      2131364591;
  public static final int text_view_order_out_of_delivery_date_disclaimer_message =
      2131364592;
  public static final int text_view_order_out_of_delivery_date_disclaimer_title =
      2131364593;
  public static final int text_view_out_of_stock = 2131364594;
  public static final int text_view_preventive_asepsis_beer_cooler_character_count =
      2131364595;
  public static final int text_view_preventive_asepsis_post_mix_character_count =
      2131364596;
  public static final int text_view_progress_message = 2131364597;
  public static final int text_view_qty = 2131364598;
  public static final int text_view_section_1st_column = 2131364599;
  public static final int text_view_section_2nd_column = 2131364600;
  public static final int text_view_send_new_sms = 2131364601;
  public static final int text_view_stock_warning_message = 2131364602;
  public static final int text_view_ticket_classification_description =
      2131364603;
  public static final int text_view_title = 2131364604;
  public static final int textinput_counter = 2131364605;
  public static final int textinput_error = 2131364606;
  public static final int textinput_helper_text = 2131364607;
  public static final int textinput_placeholder = 2131364608;
  public static final int textinput_prefix_text = 2131364609;
  public static final int textinput_suffix_text = 2131364610;
  public static final int textview_featureflag_description = 2131364611;
  public static final int textview_featureflag_title = 2131364612;
  public static final int textview_quantity = 2131364613;
  public static final int thirdStepConnector = 2131364614;
  public static final int thirteenDay = 2131364615;
  public static final int threeDay = 2131364616;
  public static final int thursdayLabel = 2131364617;
  /**
   * The value jumps from thursdayLabel's 2131364617 to 2131364621. The three numbers between them,
   * 2131364618 to 2131364620, belong to ticketManagementViewPager, ticketMessage and ticketSend,
   * which are declared blank further down and assigned in the static block.
   */
  public static final int ticket_details_divider = 2131364621;
  public static final int ticket_details_edt_message = 2131364622;
  /**
   * A split declaration like the others in this stretch; line breaks inside a declaration do not
   * change its value or its constant status.
   */
  public static final int ticket_details_full_information_constraint =
      2131364623;
  public static final int ticket_details_full_information_container =
      2131364624;
  public static final int ticket_details_img_attachment = 2131364625;
  public static final int ticket_details_img_send = 2131364626;
  public static final int ticket_details_item_content = 2131364627;
  public static final int ticket_details_item_root = 2131364628;
  public static final int ticket_details_item_title = 2131364629;
  public static final int ticket_details_last_updated = 2131364630;
  public static final int ticket_details_list_complete_information =
      2131364631;
  public static final int ticket_details_list_public_comments =
      2131364632;
  public static final int ticket_details_message_footer = 2131364633;
  public static final int ticket_details_text_date_created = 2131364634;
  public static final int ticket_details_text_header = 2131364635;
  public static final int ticket_details_text_header_background =
      2131364636;
  public static final int ticket_details_text_header_container =
      2131364637;
  public static final int ticket_details_text_img_limit_error =
      2131364638;
  public static final int ticket_details_text_information_view =
      2131364639;
  public static final int ticket_details_text_limit = 2131364640;
  public static final int ticket_details_text_message_limit_error =
      2131364641;
  public static final int ticket_details_text_more = 2131364642;
  public static final int ticket_details_text_status = 2131364643;
  public static final int ticket_details_text_status_view = 2131364644;
  public static final int time = 2131364645;
  public static final int timeLabel = 2131364646;
  public static final int time_options = 2131364647;
  public static final int timeoutMessage = 2131364648;
  /**
   * 2131364649 is 2857 past the first value, which is 0xb29, giving 0x7f0a0b29.
   */
  public static final int title = 2131364649;
  public static final int titleDividerNoCustom = 2131364650;
  public static final int title_category = 2131364651;
  public static final int title_enroll_text_view = 2131364652;
  public static final int title_template = 2131364653;
  public static final int title_tickets = 2131364654;
  public static final int title_view = 2131364655;
  public static final int tlFilterTabs = 2131364656;
  public static final int toggle = 2131364657;
  public static final int tool_bar_ext = 2131364658;
  /**
   * toolbarArea is 2131364660. The number 2131364659, between tool_bar_ext (2131364658) and this
   * line, belongs to toolbar, which is declared blank at the end and set in the static block.
   */
  public static final int toolbarArea = 2131364660;
  public static final int toolbarLayout = 2131364661;
  public static final int toolbar_area = 2131364662;
  public static final int toolbar_header_title = 2131364663;
  public static final int toolbar_holder = 2131364664;
  public static final int toolbar_layout = 2131364665;
  public static final int toolbar_title = 2131364666;
  public static final int top = 2131364667;
  public static final int topPanel = 2131364668;
  public static final int top_to_bottom = 2131364669;
  public static final int total = 2131364670;
  public static final int totalCell = 2131364671;
  public static final int totalCost = 2131364672;
  public static final int totalCostLabel = 2131364673;
  public static final int totalCostSort = 2131364674;
  public static final int totalCounterCell = 2131364675;
  public static final int totalCounterText = 2131364676;
  public static final int totalCreditAvailable = 2131364677;
  public static final int totalCreditBalance = 2131364678;
  public static final int totalCreditCell = 2131364679;
  public static final int totalCreditLabel = 2131364680;
  public static final int totalCreditLimit = 2131364681;
  public static final int totalCreditOverdue = 2131364682;
  public static final int totalCreditTerm = 2131364683;
  public static final int totalCreditValue = 2131364684;
  public static final int totalLabel = 2131364685;
  public static final int totalProfit = 2131364686;
  public static final int totalScreen = 2131364687;
  public static final int totalSpend = 2131364688;
  public static final int totalSpendLabel = 2131364689;
  public static final int totalText = 2131364690;
  public static final int totalTime = 2131364691;
  public static final int totalValue = 2131364692;
  public static final int total_profit = 2131364693;
  public static final int total_profit_label = 2131364694;
  public static final int touch_outside = 2131364695;
  public static final int transaction_amount = 2131364696;
  public static final int transaction_date = 2131364697;
  public static final int transaction_detail = 2131364698;
  public static final int transaction_history_empty_view = 2131364699;
  public static final int transaction_history_error_view = 2131364700;
  public static final int transaction_history_fragment = 2131364701;
  public static final int transaction_history_link = 2131364702;
  public static final int transaction_history_progress_bar = 2131364703;
  public static final int transaction_history_recycler_view = 2131364704;
  public static final int transaction_title = 2131364705;
  public static final int transitionToEnd = 2131364706;
  public static final int transitionToStart = 2131364707;
  public static final int transition_current_scene = 2131364708;
  public static final int transition_layout_save = 2131364709;
  public static final int transition_position = 2131364710;
  public static final int transition_scene_layoutid_cache = 2131364711;
  public static final int transition_transform = 2131364712;
  public static final int trashcan = 2131364713;
  public static final int triangle = 2131364714;
  public static final int truck = 2131364715;
  public static final int truckMenu = 2131364716;
  public static final int truckView = 2131364717;
  public static final int truck_navigation = 2131364718;
  public static final int truck_view = 2131364719;
  public static final int tuesdayLabel = 2131364720;
  public static final int turnOffNotification = 2131364721;
  public static final int tutorialFragment = 2131364722;
  public static final int tutorialWatched = 2131364723;
  public static final int tutorial_image1 = 2131364724;
  public static final int tutorial_image2 = 2131364725;
  public static final int tutorial_image3 = 2131364726;
  public static final int tutorial_image4 = 2131364727;
  public static final int tutorial_image5 = 2131364728;
  public static final int tutorial_text = 2131364729;
  public static final int tutorial_title = 2131364730;
  public static final int tutorial_view = 2131364731;
  public static final int tvAction = 2131364732;
  public static final int tvAvailableToday = 2131364733;
  public static final int tvAvailableTodayText = 2131364734;
  public static final int tvComboDescription = 2131364735;
  public static final int tvComboDetailsDaysLeft = 2131364736;
  public static final int tvComboDetailsDescription = 2131364737;
  public static final int tvComboDetailsDiscountedPrice = 2131364738;
  public static final int tvComboDetailsDot = 2131364739;
  public static final int tvComboDetailsFullPrice = 2131364740;
  public static final int tvComboDetailsPurchasedPerDay = 2131364741;
  public static final int tvComboDetailsPurchasedPerMonth = 2131364742;
  public static final int tvComboDetailsSubTotal = 2131364743;
  public static final int tvComboDetailsTitle = 2131364744;
  public static final int tvComboDetailsTitleFreeGoods = 2131364745;
  public static final int tvComboDetailsTitleSubTotal = 2131364746;
  public static final int tvComboItemAmount = 2131364747;
  public static final int tvComboItemDiscountedPrice = 2131364748;
  public static final int tvComboItemFullPrice = 2131364749;
  public static final int tvComboItemTitle = 2131364750;
  public static final int tvComboTitle = 2131364751;
  public static final int tvComboValidationMessage = 2131364752;
  public static final int tvCurrentlyUnavailable = 2131364753;
  public static final int tvDateLabel = 2131364754;
  public static final int tvDeliveryDate = 2131364755;
  public static final int tvDescription = 2131364756;
  public static final int tvDiscountItemName = 2131364757;
  public static final int tvDiscountOriginalPrice = 2131364758;
  public static final int tvDiscountTitle = 2131364759;
  public static final int tvDiscountVolumetry = 2131364760;
  public static final int tvDiscountedPrice = 2131364761;
  public static final int tvFreeGoodItemName = 2131364762;
  public static final int tvFreeGoodPrice = 2131364763;
  public static final int tvFreeGoodProcess = 2131364764;
  public static final int tvFreeGoodTitle = 2131364765;
  public static final int tvFreeGoodVolumetry = 2131364766;
  public static final int tvFullPrice = 2131364767;
  public static final int tvInformationMessageCombos = 2131364768;
  public static final int tvInformationMessageDiscounts = 2131364769;
  public static final int tvInformationMessageFreeGoods = 2131364770;
  public static final int tvMessage = 2131364771;
  public static final int tvMessagePhoneOrEmail = 2131364772;
  public static final int tvOrderNumber = 2131364773;
  public static final int tvPaymentMethod = 2131364774;
  public static final int tvRules = 2131364775;
  public static final int tvThankYouForYourOrder = 2131364776;
  public static final int tvTitle = 2131364777;
  public static final int tvValueTotal = 2131364778;
  public static final int tvViewDetails = 2131364779;
  public static final int tv_description = 2131364780;
  public static final int tv_error = 2131364781;
  public static final int tv_hint = 2131364782;
  public static final int tv_is_optional = 2131364783;
  public static final int tv_lenght = 2131364784;
  public static final int tv_review_content = 2131364785;
  public static final int tv_review_title = 2131364786;
  public static final int tv_title = 2131364787;
  public static final int tv_zendesk_support_detail_msg = 2131364788;
  public static final int twelvthDay = 2131364789;
  public static final int twentiethDay = 2131364790;
  public static final int twentyEighthDay = 2131364791;
  public static final int twentyFifthDay = 2131364792;
  public static final int twentyFourthDay = 2131364793;
  public static final int twentyOnethDay = 2131364794;
  public static final int twentySeventhDay = 2131364795;
  public static final int twentySixthDay = 2131364796;
  public static final int twentyThreethDay = 2131364797;
  public static final int twentyTwothDay = 2131364798;
  public static final int twoDay = 2131364799;
  public static final int txtDescription = 2131364800;
  /**
   * 2131364802 follows txtDescription's 2131364800 with one number between them. That 2131364801
   * belongs to txtDescriptionHistory, which the static block assigns.
   */
  public static final int txtLabelAddress1 = 2131364802;
  public static final int txtLabelAddress2 = 2131364803;
  public static final int txtLabelBusinessType = 2131364804;
  public static final int txtLabelCity = 2131364805;
  public static final int txtLabelIdentity = 2131364806;
  public static final int txtLabelName = 2131364807;
  public static final int txtLabelPayBy = 2131364808;
  public static final int txtLabelPixCode = 2131364809;
  public static final int txtLabelPostalCode = 2131364810;
  public static final int txtLabelState = 2131364811;
  public static final int txtLabelValue = 2131364812;
  public static final int txtManifest = 2131364813;
  public static final int txtManifestLabel = 2131364814;
  public static final int txtMessage = 2131364815;
  /**
   * 2131364817 follows txtMessage's 2131364815. The skipped 2131364816 is txtNotHistory, which the
   * static block assigns.
   */
  public static final int txtPackageLabel = 2131364817;
  public static final int txtPackageName = 2131364818;
  public static final int txtPayBy = 2131364819;
  public static final int txtPixCode = 2131364820;
  public static final int txtRedirect = 2131364821;
  public static final int txtRedirectLabel = 2131364822;
  public static final int txtRegisterBusiness = 2131364823;
  public static final int txtSignature = 2131364824;
  public static final int txtSignatureLabel = 2131364825;
  /**
   * txtTitle is 2131364827. Its neighbours 2131364826 (txtStatusHistory) and 2131364828
   * (txtTitleHistory) are set in the static block, so txtTutorialItemFour continues at 2131364829.
   */
  public static final int txtTitle = 2131364827;
  public static final int txtTutorialItemFour = 2131364829;
  public static final int txtTutorialItemOne = 2131364830;
  public static final int txtTutorialItemThree = 2131364831;
  public static final int txtTuturialTitle = 2131364832;
  public static final int txtValue = 2131364833;
  public static final int txtWelcome = 2131364834;
  public static final int txtWelcomeDescription = 2131364835;
  public static final int type = 2131364836;
  public static final int ui_block_linear_layout = 2131364837;
  /**
   * unavailableAlertIcon is 2131364839, and ui_block_linear_layout above is 2131364837. The value
   * 2131364838 is unavailable, assigned in the static block.
   */
  public static final int unavailableAlertIcon = 2131364839;
  public static final int unchecked = 2131364840;
  public static final int uniform = 2131364841;
  public static final int unitPrice = 2131364842;
  public static final int unlabeled = 2131364843;
  public static final int unpaidItemLayout = 2131364844;
  public static final int up = 2131364845;
  public static final int upc = 2131364846;
  public static final int upc_layout = 2131364847;
  public static final int upc_text = 2131364848;
  public static final int update_app_flags_btn = 2131364849;
  public static final int useLogo = 2131364850;
  public static final int use_credit = 2131364851;
  public static final int userAvailableCreditLabel = 2131364852;
  public static final int userCreditCell = 2131364853;
  public static final int userCreditInfoCopy = 2131364854;
  public static final int userEmail = 2131364855;
  public static final int userName = 2131364856;
  public static final int userPhone = 2131364857;
  public static final int v_divider = 2131364858;
  public static final int verificationCode = 2131364859;
  public static final int verificationCodeWrapper = 2131364860;
  public static final int verticalScrollView = 2131364861;
  public static final int verticalSplitter = 2131364862;
  public static final int verticalSplitter1 = 2131364863;
  public static final int vertical_guideline = 2131364864;
  public static final int view = 2131364865;
  public static final int view2 = 2131364866;
  public static final int viewAlternatives = 2131364867;
  public static final int viewAlternativesLayout = 2131364868;
  public static final int viewDiscounts = 2131364869;
  public static final int viewDiscountsLayout = 2131364870;
  public static final int viewLine = 2131364871;
  public static final int viewPager = 2131364872;
  /**
   * viewPager is 2131364872 and this line is 2131364874. The number between them, 2131364873, is
   * viewRules, which the static block assigns.
   */
  public static final int viewSuggestedOrders = 2131364874;
  public static final int view_clear_configuration = 2131364875;
  public static final int view_combo_not_found = 2131364876;
  public static final int view_combo_open_mixed_not_found = 2131364877;
  public static final int view_content = 2131364878;
  public static final int view_details = 2131364879;
  public static final int view_footer = 2131364880;
  public static final int view_group_combo_open_details = 2131364881;
  public static final int view_group_configuration_progress =
      2131364882;
  public static final int view_group_progress_bar = 2131364883;
  public static final int view_invoices = 2131364884;
  public static final int view_item_category = 2131364885;
  public static final int view_item_content = 2131364886;
  public static final int view_item_info = 2131364887;
  public static final int view_items = 2131364888;
  public static final int view_items_in_category = 2131364889;
  public static final int view_loading = 2131364890;
  public static final int view_no_bonus_items = 2131364891;
  public static final int view_no_invoices = 2131364892;
  public static final int view_offset_helper = 2131364893;
  public static final int view_order_out_of_delivery_date_disclaimer =
      2131364894;
  public static final int view_pager = 2131364895;
  public static final int view_section = 2131364896;
  public static final int view_ticket = 2131364897;
  public static final int view_warning_order_out_of_regular_delivery_date =
      2131364898;
  public static final int viewpager = 2131364899;
  public static final int viewpager_tutorial_view = 2131364900;
  public static final int visible = 2131364901;
  public static final int visible_removing_fragment_view_tag =
      2131364902;
  public static final int volume = 2131364903;
  public static final int volumeDescriptionComponent = 2131364904;
  public static final int volume_description = 2131364905;
  /**
   * vpFilterTabs is 2131364908, following volume_description at 2131364905. 2131364906 and
   * 2131364907 go to volumetry and volumetryReturnableInfo in the static block.
   */
  public static final int vpFilterTabs = 2131364908;
  public static final int vpIndicator1 = 2131364909;
  public static final int vpIndicator2 = 2131364910;
  public static final int vpIndicator3 = 2131364911;
  public static final int vpIndicator3Layout = 2131364912;
  public static final int vpIndicator4 = 2131364913;
  public static final int vpIndicator4Layout = 2131364914;
  public static final int vwComboDetailsFooter = 2131364915;
  public static final int warningSpace = 2131364916;
  public static final int watchLists = 2131364917;
  public static final int watch_list_guide = 2131364918;
  public static final int webContentPoliciesAndTerms = 2131364919;
  public static final int webView = 2131364920;
  public static final int wednesdayLabel = 2131364921;
  public static final int weekDay = 2131364922;
  public static final int weekFourLayout = 2131364923;
  public static final int weekOneLayout = 2131364924;
  public static final int weekThreeLayout = 2131364925;
  public static final int weekTwoLayout = 2131364926;
  public static final int welcomeMessage = 2131364927;
  public static final int welcomeToApp = 2131364928;
  public static final int whatIsEstimatedProfitText = 2131364929;
  public static final int whatWentWrong = 2131364930;
  public static final int whatsApp = 2131364931;
  public static final int whatsHotInYourAreaText = 2131364932;
  public static final int white_bottom = 2131364933;
  public static final int wholesalerId = 2131364934;
  public static final int wholesalerName = 2131364935;

  /**
   * The blank line above does not break the run: wide is 2131364936, one after wholesalerName at
   * 2131364935.
   */
  public static final int wide = 2131364936;
  public static final int windowTitle = 2131364937;
  public static final int withText = 2131364938;
  public static final int withinBounds = 2131364939;
  public static final int wrap = 2131364940;
  public static final int wrap_content = 2131364941;
  public static final int yes = 2131364942;
  public static final int youSaved = 2131364943;
  public static final int youWillSaveText = 2131364944;
  public static final int zendesk_category_item = 2131364945;
  /**
   * 2131364946 is the highest value in the class. It is 3154 past the first one, which is 0xc52,
   * so 0x7f0a0c52.
   */
  public static final int zero_corner_chip = 2131364946;
  /**
   * One declaration with several names gives each name the same modifiers and type. Each is a
   * blank final, and the static block must assign each one exactly once. Their values rise in the
   * order listed, from 2131364618 for ticketManagementViewPager to 2131364907 for
   * volumetryReturnableInfo.
   */
  public static final int ticketManagementViewPager, ticketMessage, ticketSend, toolbar, txtDescriptionHistory, txtNotHistory, txtStatusHistory, txtTitleHistory, unavailable, viewRules, volumetry, volumetryReturnableInfo;

  static {
    // The static block runs once, when the class initializes. Every blank final above must be
    // assigned here exactly once: removing an assignment or adding a second one stops compilation.
    // Reading any of these fields can start that initialization; the constant fields, which are
    // copied into callers, do not.
    activity_b_day_scroll_view = 2131361976;
    // 2131362041 fills the place between autoSelectedNotificationContainer (2131362040) and
    // b_day_browse_image (2131362042), keeping the sequence unbroken.
    bDayToolbar = 2131362041;
    b_day_section_1_button = 2131362047;
    b_day_section_1_image = 2131362049;
    b_day_section_3_buy_text = 2131362074;
    b_day_section_3_text = 2131362091;
    b_day_section_5 = 2131362094;
    b_day_section_6 = 2131362095;
    balanceEmpties = 2131362108;
    // 2131362359 equals 0x7f0a0237, between the hexadecimal neighbours checkoutList (0x7f0a0236)
    // and checkoutMessages (0x7f0a0238).
    checkoutMessageStock = 2131362359;
    // 2131362379 equals 0x7f0a024b, between clear_text (0x7f0a024a) and clip_horizontal
    // (0x7f0a024c).
    clickableFrame = 2131362379;
    discount = 2131362691;
    discountedPrice = 2131362717;
    dropdownButton = 2131362738;
    emptiesDescription = 2131362819;
    emptyBalance = 2131362825;
    emptyRequired = 2131362837;
    emptyTitle = 2131362838;
    frameLayoutStatus = 2131363030;
    ivAddUpdateClicked = 2131363315;
    loading_title = 2131363402;
    nameReturnableInfo = 2131363497;
    originalPrice = 2131363748;
    palletAmount = 2131363773;
    palletizationMessage = 2131363776;
    partition = 2131363784;
    // The four pinnedNotification fields get four consecutive values, 2131363828 to 2131363831, in
    // the same order as their declarations.
    pinnedNotification = 2131363828;
    pinnedNotificationButton = 2131363829;
    pinnedNotificationIcon = 2131363830;
    pinnedNotificationMessage = 2131363831;
    // preview, price and pricePerUnit take 2131363914 to 2131363916, the three numbers before
    // priceViewComponent at 2131363917.
    preview = 2131363914;
    price = 2131363915;
    pricePerUnit = 2131363916;
    productName = 2131363953;
    productQuantityEditor = 2131363957;
    productQuantityUpdate = 2131363958;
    // progress is 2131363989 and progressBar is 2131363990, the two numbers just before
    // progressBarFull (2131363991).
    progress = 2131363989;
    progressBar = 2131363990;
    quantityBalanceEmpties = 2131364023;
    quantityEditor = 2131364025;
    quantityEmptiesRequired = 2131364026;
    recyclerTicketHistory = 2131364112;
    // 2131364485 is 0x7f0a0a85, between svRecyclerView (0x7f0a0a84) and swipeRefreshLayoutCredit
    // (0x7f0a0a86).
    swipeRefreshLayout = 2131364485;
    // 2131364497 is 0x7f0a0a91, between tabsBees (0x7f0a0a90) and tabsShadow (0x7f0a0a92).
    tabsLayout = 2131364497;
    // These three values, 2131364618 to 2131364620, sit between thursdayLabel (2131364617) and
    // ticket_details_divider (2131364621).
    ticketManagementViewPager = 2131364618;
    ticketMessage = 2131364619;
    ticketSend = 2131364620;
    // 2131364659 sits between tool_bar_ext (2131364658) and toolbarArea (2131364660).
    toolbar = 2131364659;
    // 2131364801 sits between txtDescription (2131364800) and txtLabelAddress1 (2131364802).
    txtDescriptionHistory = 2131364801;
    txtNotHistory = 2131364816;
    // txtStatusHistory (2131364826) and txtTitleHistory (2131364828) sit on either side of
    // txtTitle at 2131364827.
    txtStatusHistory = 2131364826;
    txtTitleHistory = 2131364828;
    // 2131364838 sits between ui_block_linear_layout (2131364837) and unavailableAlertIcon
    // (2131364839).
    unavailable = 2131364838;
    // 2131364873 sits between viewPager (2131364872) and viewSuggestedOrders (2131364874).
    viewRules = 2131364873;
    // volumetry (2131364906) and volumetryReturnableInfo (2131364907) come right before
    // vpFilterTabs (2131364908) and are the last assignments the static block makes.
    volumetry = 2131364906;
    volumetryReturnableInfo = 2131364907;
  }
}
