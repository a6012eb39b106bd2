/*
 * Holds a flat table of named int constants and nothing else: there are no methods, no instance
 * fields and no logic beyond the constant values themselves. Each field is public static final and
 * set from an int literal, so each is a compile-time constant. Other code can read it by name, use
 * it as a switch case label or an annotation argument, and will have the value copied into its own
 * compiled class. The values are all distinct and rise in step with the alphabetical order of the
 * names up to toolbar_title_select_free_goods_edit. unnamedStringZero is declared last but holds
 * the smallest value. No field refers to another, so declaration order has no effect at run time.
 */
package app.resources.drawable;

/**
 * Declared final, so it cannot be subclassed. With no constructor written, Java supplies a default
 * one, but an instance would carry no state because every field is static, so callers read the
 * constants through the class name. Because the constants are inlined into each class that uses
 * them, changing a value here affects dependent classes only after they are recompiled. Until then
 * they keep the old number.
 */
public final class StringResources2 {
    /**
     * Opens a contiguous run: the 27 names from here through abc_toolbar_collapse_description take
     * the 27 consecutive values 2131951620 to 2131951646, each one greater than the last by
     * exactly 1.
     */
    public static final int abc_action_bar_home_description = 2131951620;
    public static final int abc_action_bar_up_description = 2131951621;
    public static final int abc_action_menu_overflow_description = 2131951622;
    public static final int abc_action_mode_done = 2131951623;
    public static final int abc_activity_chooser_view_see_all = 2131951624;
    public static final int abc_activitychooserview_choose_application = 2131951625;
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
     * The values are not contiguous across the whole table. agree_tos is 2131951829, which is 183
     * above the previous 2131951646. Stepping from one value to the next by adding 1 therefore
     * lands on numbers that no field here declares.
     */
    public static final int agree_tos = 2131951829;
    public static final int app_loading = 2131951881;
    public static final int app_name = 2131951882;
    public static final int appbar_scrolling_view_behavior = 2131951885;
    public static final int bees = 2131951977;
    public static final int bottom_sheet_behavior = 2131951995;
    /**
     * The five broker_helper names and broker_processing form an unbroken run from 2131952011 to
     * 2131952016. The alphabetical order of the names matches the numeric order of the values.
     */
    public static final int broker_helper_manifest = 2131952011;
    public static final int broker_helper_package = 2131952012;
    public static final int broker_helper_redirect = 2131952013;
    public static final int broker_helper_signature = 2131952014;
    public static final int broker_helper_title = 2131952015;
    public static final int broker_processing = 2131952016;
    public static final int calendar_today = 2131952067;
    public static final int change_free_goods = 2131952129;
    public static final int character_counter_content_description = 2131952136;
    public static final int character_counter_overflowed_content_description = 2131952137;
    public static final int character_counter_pattern = 2131952138;
    public static final int checkout_date_select = 2131952140;
    public static final int checkout_item_free = 2131952141;
    public static final int checkout_payment_method = 2131952142;
    public static final int checkout_points = 2131952143;
    public static final int checkout_purchases = 2131952144;
    public static final int checkout_submit_order = 2131952145;
    public static final int chip_text = 2131952146;
    public static final int clear_text_end_icon_content_description = 2131952150;
    /**
     * After a jump of 60 from 2131952150, a run of 18 consecutive values from 2131952210 to
     * 2131952227 begins here and ends at common_signin_button_text_long.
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
     * Two adjacent names can still be far apart in value. The icon_left and icon_right pair sit at
     * 2131952253 and 2131952254, while content_description_icon_alert is 2131952267, leaving 12
     * unused numbers between them.
     */
    public static final int content_description_alert_message_view_icon_left = 2131952253;
    public static final int content_description_alert_message_view_icon_right = 2131952254;
    public static final int content_description_icon_alert = 2131952267;
    public static final int custom_message_view_dismiss_button = 2131952410;
    public static final int delivery_calendar_alert_message = 2131952475;
    public static final int delivery_calendar_alert_title = 2131952476;
    public static final int delivery_date_flexible = 2131952477;
    public static final int delivery_date_regular = 2131952478;
    public static final int delivery_date_selected = 2131952479;
    public static final int delivery_date_summary_format = 2131952483;
    public static final int delivery_instruction_hint = 2131952484;
    public static final int dialog_additional_charge_message = 2131952491;
    public static final int dialog_additional_charge_negative_button = 2131952492;
    public static final int dialog_additional_charge_positive_button = 2131952493;
    public static final int dialog_additional_charge_title = 2131952494;
    public static final int error_icon_content_description = 2131952534;
    public static final int exposed_dropdown_menu_content_description = 2131952551;
    public static final int fab_transformation_scrim_behavior = 2131952554;
    public static final int fab_transformation_sheet_behavior = 2131952555;
    public static final int free_goods_expire_message = 2131952587;
    public static final int free_goods_ok = 2131952588;
    public static final int free_goods_optional = 2131952589;
    public static final int free_goods_quantity_updated = 2131952590;
    public static final int free_goods_quantity_warning = 2131952591;
    public static final int free_goods_required = 2131952592;
    public static final int hide_bottom_view_on_scroll_behavior = 2131952633;
    public static final int http_auth_dialog_cancel = 2131952637;
    public static final int http_auth_dialog_login = 2131952638;
    public static final int http_auth_dialog_password = 2131952639;
    public static final int http_auth_dialog_title = 2131952640;
    public static final int http_auth_dialog_username = 2131952641;
    public static final int icon_content_description = 2131952652;
    public static final int item_view_role_description = 2131952803;
    public static final int label_button_change_delivery_date = 2131952805;
    public static final int label_button_change_payment_method = 2131952806;
    public static final int label_delivery_window_end = 2131952807;
    public static final int label_delivery_window_is_alternative = 2131952808;
    public static final int label_delivery_window_start = 2131952809;
    public static final int label_header_delivery_date_summary = 2131952810;
    public static final int label_header_select_free_goods = 2131952811;
    public static final int label_order_item_discount_percentage = 2131952812;
    public static final int label_order_item_price = 2131952813;
    public static final int label_order_item_sku = 2131952814;
    public static final int label_selected_delivery_fee = 2131952815;
    /**
     * label_tax_amount is 2131952817, two above label_selected_delivery_fee, so 2131952816 does
     * not appear anywhere in the table.
     */
    public static final int label_tax_amount = 2131952817;
    public static final int material_slider_range_end = 2131952889;
    public static final int material_slider_range_start = 2131952890;
    public static final int message_warning_delivery_window_fetch_failure = 2131952906;
    public static final int message_warning_delivery_window_fetch_try_again = 2131952907;
    public static final int message_warning_no_delivery_window = 2131952908;
    /**
     * Begins the longest unbroken stretch in the table. It covers 35 consecutive values from
     * 2131952921 through 2131952955 at mtrl_picker_toggle_to_year_selection.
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
     * num_1 is 2131953166, which is 211 above the previous 2131952955. This is the largest single
     * jump between neighbouring fields in the table.
     */
    public static final int num_1 = 2131953166;
    public static final int order_confirmation_button = 2131953216;
    public static final int order_confirmation_date = 2131953218;
    public static final int order_confirmation_email_message = 2131953220;
    public static final int order_confirmation_feedback_1 = 2131953221;
    public static final int order_confirmation_number = 2131953226;
    public static final int order_confirmation_payment_method = 2131953228;
    public static final int order_confirmation_phone_message = 2131953230;
    public static final int order_confirmation_value_total = 2131953231;
    /**
     * The three order_submit names take 2131953352 to 2131953354, and the order_summary run
     * continues straight on from 2131953355. 2131953359 and 2131953361 are skipped, so subtotal
     * and tax are not adjacent to their neighbours.
     */
    public static final int order_submit_error_message = 2131953352;
    public static final int order_submit_error_title = 2131953353;
    public static final int order_submit_ok = 2131953354;
    public static final int order_summary_delivery_cost = 2131953355;
    public static final int order_summary_delivery_fee = 2131953356;
    public static final int order_summary_deposit = 2131953357;
    public static final int order_summary_discount = 2131953358;
    public static final int order_summary_subtotal = 2131953360;
    public static final int order_summary_tax = 2131953362;
    public static final int order_summary_total = 2131953363;
    public static final int password_toggle_content_description = 2131953378;
    public static final int path_password_eye = 2131953379;
    public static final int path_password_eye_mask_strike_through = 2131953380;
    public static final int path_password_eye_mask_visible = 2131953381;
    public static final int path_password_strike_through = 2131953382;
    public static final int payment_method_warning = 2131953389;
    /**
     * The three payment_option values are consecutive, 2131953390 to 2131953392. A switch over
     * them compiles without clashes only while every constant in the table keeps a distinct value,
     * because Java rejects duplicate case labels.
     */
    public static final int payment_option_bank_slip = 2131953390;
    public static final int payment_option_cash = 2131953391;
    public static final int payment_option_credit = 2131953392;
    public static final int payment_unavailable_message = 2131953393;
    public static final int payment_unavailable_message_try_again = 2131953394;
    public static final int price_change_info = 2131953517;
    public static final int quantity_x = 2131953616;
    public static final int search_menu_title = 2131953919;
    public static final int select_delivery_date = 2131953941;
    public static final int select_free_goods = 2131953942;
    public static final int select_free_goods_disclaimer = 2131953943;
    public static final int select_free_goods_edit_button = 2131953944;
    public static final int select_free_goods_message = 2131953945;
    public static final int select_your_payment_method = 2131953947;
    public static final int status_bar_notification_info_overflow = 2131954016;
    public static final int toolbar_title_checkout = 2131954117;
    /**
     * 2131954118 is the largest value in the table. That leaves 2147483647 minus 2131954118, which
     * is 15529529, of headroom below Integer.MAX_VALUE. Adding any larger offset to it in int
     * arithmetic wraps to a negative number without an exception.
     */
    public static final int toolbar_title_select_free_goods_edit = 2131954118;
    /**
     * Declared last, but at 2131951616 it is the smallest value in the table, 4 below
     * abc_action_bar_home_description's 2131951620. Code that needs these constants in ascending
     * numeric order must sort them rather than rely on the order in which they are declared. A new
     * constant added anywhere must avoid every value already used here to keep them all distinct.
     */
    public static final int unnamedStringZero = 2131951616;
}
