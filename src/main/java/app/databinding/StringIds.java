/*
 * Holds int constants whose names are in alphabetical order and whose values rise in the same
 * order. Because each field is a compile-time constant, javac copies its value into every class
 * that reads it. A changed value therefore reaches those classes only when they are recompiled.
 * The class is final and has only static members, and no two values are equal, so any of them can
 * serve as distinct case labels in one switch.
 */
package app.databinding;

public final class StringIds {

    /**
     * Opens a run of 27 constants whose values climb by exactly one, from 2131951620 here to
     * 2131951646 at abc_toolbar_collapse_description, so each value equals 2131951620 plus the
     * field's zero-based position in the run.
     */
    public static final int abc_action_bar_home_description = 2131951620;

    public static final int abc_action_bar_up_description = 2131951621;

    public static final int abc_action_menu_overflow_description = 2131951622;

    public static final int abc_action_mode_done = 2131951623;

    public static final int abc_activity_chooser_view_see_all = 2131951624;

    public static final int abc_activitychooserview_choose_application = 2131951625;

    /**
     * Keeping the alphabetical sort, abc_capital_off comes before abc_capital_on and so holds the
     * smaller value, 2131951626 against 2131951627.
     */
    public static final int abc_capital_off = 2131951626;

    public static final int abc_capital_on = 2131951627;

    public static final int abc_menu_alt_shortcut_label = 2131951628;

    public static final int abc_menu_ctrl_shortcut_label = 2131951629;

    public static final int abc_menu_delete_shortcut_label = 2131951630;

    public static final int abc_menu_enter_shortcut_label = 2131951631;

    public static final int abc_menu_function_shortcut_label = 2131951632;

    public static final int abc_menu_meta_shortcut_label = 2131951633;

    public static final int abc_menu_shift_shortcut_label = 2131951634;

    public static final int abc_menu_space_shortcut_label = 2131951635;

    public static final int abc_menu_sym_shortcut_label = 2131951636;

    public static final int abc_prepend_shortcut_label = 2131951637;

    public static final int abc_search_hint = 2131951638;

    public static final int abc_searchview_description_clear = 2131951639;

    public static final int abc_searchview_description_query = 2131951640;

    public static final int abc_searchview_description_search = 2131951641;

    public static final int abc_searchview_description_submit = 2131951642;

    public static final int abc_searchview_description_voice = 2131951643;

    public static final int abc_shareactionprovider_share_with = 2131951644;

    public static final int abc_shareactionprovider_share_with_application = 2131951645;

    public static final int abc_toolbar_collapse_description = 2131951646;

    /**
     * The sequence jumps from 2131951646 to 2131951734, leaving the 87 values from 2131951647 to
     * 2131951733 unnamed; a new run of 22 consecutive values follows up to 2131951755.
     */
    public static final int account_info_call_app_button_title = 2131951734;

    public static final int account_info_chat_app_button_title = 2131951735;

    public static final int account_info_customer_service_chat = 2131951736;

    public static final int account_info_customer_service_chat_bees_text = 2131951737;

    public static final int account_info_customer_service_common_questions_text = 2131951738;

    public static final int account_info_customer_service_email = 2131951739;

    public static final int account_info_customer_service_email_label = 2131951740;

    public static final int account_info_customer_service_faq = 2131951741;

    public static final int account_info_customer_service_form = 2131951742;

    public static final int account_info_customer_service_form_label = 2131951743;

    public static final int account_info_customer_service_form_link_label = 2131951744;

    public static final int account_info_customer_service_need_help_contact_customer_service = 2131951745;

    public static final int account_info_customer_service_phone = 2131951746;

    public static final int account_info_customer_service_phone_label = 2131951747;

    public static final int account_info_customer_service_phone_options = 2131951748;

    public static final int account_info_customer_service_secondary_phone = 2131951749;

    public static final int account_info_customer_service_secondary_phone_label = 2131951750;

    public static final int account_info_customer_service_sms = 2131951751;

    public static final int account_info_customer_service_sms_label = 2131951752;

    public static final int account_info_customer_service_whats_app = 2131951753;

    public static final int account_info_customer_service_whats_app_label = 2131951754;

    public static final int account_info_email_app_button_title = 2131951755;

    /**
     * Here 2131951756 is skipped, so neighbouring names do not always differ by one and no value
     * can be computed from another by offset.
     */
    public static final int account_info_footer_customer_support_section_label = 2131951757;

    public static final int account_info_footer_customer_support_section_link = 2131951758;

    public static final int account_info_form_app_button_title = 2131951759;

    /**
     * Another gap: 2131951760 to 2131951764 are unused, five values between the preceding field
     * and this one.
     */
    public static final int account_info_request_support = 2131951765;

    public static final int account_info_text_app_button_title = 2131951766;

    /**
     * Jumps by 27 from 2131951766, so 26 values are left unnamed before 2131951793.
     */
    public static final int account_info_whats_app_button_title = 2131951793;

    public static final int account_label = 2131951794;

    /**
     * After 2131951794 the next named value is 2131951882, a gap of 87 unnamed values, and
     * 2131951883 is skipped again before the following field.
     */
    public static final int app_name = 2131951882;

    public static final int app_name_sdk_feature_flag = 2131951884;

    public static final int appbar_scrolling_view_behavior = 2131951885;

    /**
     * Values rise with the names but not evenly; here the step from 2131951885 is 92.
     */
    public static final int bees = 2131951977;

    public static final int bottom_sheet_behavior = 2131951995;

    /**
     * Opens twelve fields spread over the thirteen values 2131952025 to 2131952037, with
     * 2131952027 the one left out between btn_credit and btn_invoice.
     */
    public static final int btn_account_info = 2131952025;

    public static final int btn_credit = 2131952026;

    public static final int btn_invoice = 2131952028;

    public static final int btn_metadata = 2131952029;

    public static final int btn_my_account = 2131952030;

    public static final int btn_order_history = 2131952031;

    public static final int btn_rating = 2131952032;

    public static final int btn_rewards = 2131952033;

    public static final int btn_rollout = 2131952034;

    public static final int btn_sample_app = 2131952035;

    public static final int btn_settings = 2131952036;

    public static final int btn_update_app = 2131952037;

    /**
     * calendar_today and call_btn take 2131952067 and 2131952068; calendar sorts before call
     * because e comes before l at the fourth character, which sets their order.
     */
    public static final int calendar_today = 2131952067;

    public static final int call_btn = 2131952068;

    /**
     * The three character_counter_ fields take consecutive values 2131952136 to 2131952138, in the
     * same order as their name suffixes sort.
     */
    public static final int character_counter_content_description = 2131952136;

    public static final int character_counter_overflowed_content_description = 2131952137;

    public static final int character_counter_pattern = 2131952138;

    public static final int chip_text = 2131952146;

    public static final int clear_text_end_icon_content_description = 2131952150;

    /**
     * Two runs of three, 2131952157 to 2131952159 and 2131952161 to 2131952163, separated by the
     * single unused value 2131952160.
     */
    public static final int com_appboy_feed_connection_error_body = 2131952157;

    public static final int com_appboy_feed_connection_error_title = 2131952158;

    public static final int com_appboy_feed_empty = 2131952159;

    public static final int com_appboy_image_is_read_tag_key = 2131952161;

    public static final int com_appboy_image_lru_cache_image_url_key = 2131952162;

    public static final int com_appboy_image_resize_tag_key = 2131952163;

    /**
     * Eighteen fields starting with common_ take the consecutive values 2131952210 to 2131952227.
     */
    public static final int common_google_play_services_enable_button = 2131952210;

    public static final int common_google_play_services_enable_text = 2131952211;

    public static final int common_google_play_services_enable_title = 2131952212;

    public static final int common_google_play_services_install_button = 2131952213;

    public static final int common_google_play_services_install_text = 2131952214;

    public static final int common_google_play_services_install_title = 2131952215;

    public static final int common_google_play_services_notification_channel_name = 2131952216;

    public static final int common_google_play_services_notification_ticker = 2131952217;

    public static final int common_google_play_services_unknown_issue = 2131952218;

    public static final int common_google_play_services_unsupported_text = 2131952219;

    public static final int common_google_play_services_update_button = 2131952220;

    public static final int common_google_play_services_update_text = 2131952221;

    public static final int common_google_play_services_update_title = 2131952222;

    public static final int common_google_play_services_updating_text = 2131952223;

    public static final int common_google_play_services_wear_update_text = 2131952224;

    public static final int common_open_on_phone = 2131952225;

    public static final int common_signin_button_text = 2131952226;

    public static final int common_signin_button_text_long = 2131952227;

    /**
     * The three content_description_ fields do not share one run: the two alert_message_view
     * values, 2131952253 and 2131952254, are consecutive, while icon_alert jumps to 2131952267.
     */
    public static final int content_description_alert_message_view_icon_left = 2131952253;

    public static final int content_description_alert_message_view_icon_right = 2131952254;

    public static final int content_description_icon_alert = 2131952267;

    /**
     * createAccount_customerID sorts between content_ and custom_ because characters compare by
     * code point, so r falls after o and before u; its value 2131952303 sits between theirs
     * accordingly.
     */
    public static final int createAccount_customerID = 2131952303;

    public static final int custom_message_view_dismiss_button = 2131952410;

    public static final int custom_support_section_alert_bt_dismiss = 2131952411;

    public static final int custom_support_section_alert_bt_get_help = 2131952412;

    public static final int custom_support_section_alert_desc = 2131952413;

    public static final int customer_id = 2131952414;

    /**
     * customer_id_label is 2131952416 while customer_id is 2131952414, so 2131952415 is an unnamed
     * value between them.
     */
    public static final int customer_id_label = 2131952416;

    public static final int edit_bn = 2131952506;

    public static final int empty_string = 2131952528;

    public static final int error_icon_content_description = 2131952534;

    public static final int exposed_dropdown_menu_content_description = 2131952551;

    /**
     * 2131952554 and 2131952555 are consecutive, matching the adjacent names
     * fab_transformation_scrim_behavior and fab_transformation_sheet_behavior.
     */
    public static final int fab_transformation_scrim_behavior = 2131952554;

    public static final int fab_transformation_sheet_behavior = 2131952555;

    public static final int hide_bottom_view_on_scroll_behavior = 2131952633;

    public static final int icon_content_description = 2131952652;

    /**
     * 2131952803 is 151 above 2131952652, one of the wider gaps between neighbouring fields.
     */
    public static final int item_view_role_description = 2131952803;

    /**
     * range_end precedes range_start in the sort, so material_slider_range_end holds the smaller
     * value, 2131952889, even though it names the end.
     */
    public static final int material_slider_range_end = 2131952889;

    public static final int material_slider_range_start = 2131952890;

    /**
     * Opens the longest consecutive run in the class, 35 fields from 2131952921 to 2131952955,
     * covering every mtrl_ field.
     */
    public static final int mtrl_badge_numberless_content_description = 2131952921;

    public static final int mtrl_chip_close_icon_content_description = 2131952922;

    public static final int mtrl_exceed_max_badge_number_content_description = 2131952923;

    public static final int mtrl_exceed_max_badge_number_suffix = 2131952924;

    public static final int mtrl_picker_a11y_next_month = 2131952925;

    public static final int mtrl_picker_a11y_prev_month = 2131952926;

    public static final int mtrl_picker_announce_current_selection = 2131952927;

    public static final int mtrl_picker_cancel = 2131952928;

    public static final int mtrl_picker_confirm = 2131952929;

    public static final int mtrl_picker_date_header_selected = 2131952930;

    public static final int mtrl_picker_date_header_title = 2131952931;

    public static final int mtrl_picker_date_header_unselected = 2131952932;

    public static final int mtrl_picker_day_of_week_column_header = 2131952933;

    public static final int mtrl_picker_invalid_format = 2131952934;

    public static final int mtrl_picker_invalid_format_example = 2131952935;

    public static final int mtrl_picker_invalid_format_use = 2131952936;

    public static final int mtrl_picker_invalid_range = 2131952937;

    public static final int mtrl_picker_navigate_to_year_description = 2131952938;

    public static final int mtrl_picker_out_of_range = 2131952939;

    public static final int mtrl_picker_range_header_only_end_selected = 2131952940;

    public static final int mtrl_picker_range_header_only_start_selected = 2131952941;

    public static final int mtrl_picker_range_header_selected = 2131952942;

    public static final int mtrl_picker_range_header_title = 2131952943;

    public static final int mtrl_picker_range_header_unselected = 2131952944;

    public static final int mtrl_picker_save = 2131952945;

    public static final int mtrl_picker_text_input_date_hint = 2131952946;

    public static final int mtrl_picker_text_input_date_range_end_hint = 2131952947;

    public static final int mtrl_picker_text_input_date_range_start_hint = 2131952948;

    public static final int mtrl_picker_text_input_day_abbr = 2131952949;

    public static final int mtrl_picker_text_input_month_abbr = 2131952950;

    public static final int mtrl_picker_text_input_year_abbr = 2131952951;

    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131952952;

    public static final int mtrl_picker_toggle_to_day_selection = 2131952953;

    public static final int mtrl_picker_toggle_to_text_input_mode = 2131952954;

    public static final int mtrl_picker_toggle_to_year_selection = 2131952955;

    /**
     * Upper-case letters sort before the underscore (A is 65, _ is 95), so all myAccount_ fields
     * and their values 2131952958 to 2131952997 come ahead of my_account_ at 2131953134.
     */
    public static final int myAccount_account = 2131952958;

    public static final int myAccount_customerID = 2131952966;

    public static final int myAccount_representative = 2131952994;

    public static final int myAccount_telesalesRepresentative = 2131952997;

    /**
     * Values for my_account_liquor_licence_expires and _title are 2131953134 and 2131953135, since
     * expires sorts before title.
     */
    public static final int my_account_liquor_licence_expires = 2131953134;

    public static final int my_account_liquor_licence_title = 2131953135;

    /**
     * Five consecutive values, 2131953378 to 2131953382, cover password_toggle_content_description
     * and the four path_password_ fields.
     */
    public static final int password_toggle_content_description = 2131953378;

    public static final int path_password_eye = 2131953379;

    public static final int path_password_eye_mask_strike_through = 2131953380;

    public static final int path_password_eye_mask_visible = 2131953381;

    public static final int path_password_strike_through = 2131953382;

    /**
     * This value is 537 above 2131953382, the largest single gap between neighbouring fields in
     * the class.
     */
    public static final int search_menu_title = 2131953919;

    /**
     * All values here are written without the underscores Java allows in numeric literals;
     * 2131954016 could equally be written 2_131_954_016 without changing the constant.
     */
    public static final int status_bar_notification_info_overflow = 2131954016;

    public static final int text_btn = 2131954076;

    public static final int whats_app_not_found = 2131954213;

    /**
     * Last and largest value in the class; 2131954225 is 15529422 below Integer.MAX_VALUE, so
     * adding more than that to it in int arithmetic overflows to a negative number.
     */
    public static final int your_rep_is_label = 2131954225;
}
