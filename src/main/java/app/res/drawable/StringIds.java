/*
 * Maps each name to a fixed int through a flat table of public static final fields, with no
 * methods, state or logic, so there is no call order to keep. Fields are declared in
 * character-code order of their names, and the values rise strictly in that same order with no two
 * equal. Some runs of values are consecutive, and others are broken by skipped numbers. Each field
 * is a compile-time constant of a primitive type, so the Java compiler copies its number into
 * every class that reads it. Changing a value here therefore has no effect on callers until they
 * are recompiled too.
 */
package app.res.drawable;

/**
 * Declaring the class final stops subclassing. Since no constructor is written, Java supplies a
 * public no-argument one, but an instance holds nothing because every member is static. The fields
 * are plain ints, so any int compiles where one of them is expected, and passing the wrong name is
 * only noticed at run time. Because the values are distinct constants, they can serve as case
 * labels in one switch without a duplicate-label error.
 */
public final class StringIds {
  /**
   * Starts a run of 27 consecutive values that ends at abc_toolbar_collapse_description
   * (2131951646). Each field here is one above the one before, e.g. abc_action_bar_up_description
   * = 2131951620 + 1 = 2131951621.
   */
  public static final int abc_action_bar_home_description = 2131951620;

  public static final int abc_action_bar_up_description = 2131951621;

  public static final int abc_action_menu_overflow_description = 2131951622;

  public static final int abc_action_mode_done = 2131951623;

  public static final int abc_activity_chooser_view_see_all = 2131951624;

  public static final int abc_activitychooserview_choose_application = 2131951625;

  /**
   * abc_capital_off (2131951626) and abc_capital_on (2131951627) sit next to each other only
   * because "of" sorts before "on". Swapping the two names at a call site still compiles.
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
   * The value jumps from 2131951646 to 2131951881 here, a gap of 235. Subtracting the first value
   * to get an index therefore gives 261 for app_loading, not 27, so the values are not dense
   * enough to index a 27-slot array.
   */
  public static final int app_loading = 2131951881;

  public static final int app_name = 2131951882;

  /**
   * 2131951883 is skipped between app_name (2131951882) and this field, so app_name + 1 does not
   * name any field.
   */
  public static final int app_name_sdk_feature_flag = 2131951884;

  /**
   * Comes after app_name_sdk_feature_flag because '_' has a lower character code than 'b'. The
   * same rule puts every app_name* field before appbar*.
   */
  public static final int appbar_scrolling_view_behavior = 2131951885;

  public static final int bees = 2131951977;

  public static final int bottom_sheet_behavior = 2131951995;

  /**
   * broker_helper_manifest through broker_processing form six consecutive values, 2131952011 to
   * 2131952016.
   */
  public static final int broker_helper_manifest = 2131952011;

  public static final int broker_helper_package = 2131952012;

  public static final int broker_helper_redirect = 2131952013;

  public static final int broker_helper_signature = 2131952014;

  public static final int broker_helper_title = 2131952015;

  public static final int broker_processing = 2131952016;

  /**
   * btn_account_info is 2131952025 and btn_credit is 2131952026, then 2131952027 is skipped, so
   * btn_invoice is 2131952028. Stepping from btn_credit by one lands on a number no field uses.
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

  public static final int calendar_today = 2131952067;

  /**
   * The three character_counter fields are consecutive, 2131952136 to 2131952138.
   */
  public static final int character_counter_content_description = 2131952136;

  public static final int character_counter_overflowed_content_description = 2131952137;

  public static final int character_counter_pattern = 2131952138;

  public static final int chip_text = 2131952146;

  public static final int clear_text_end_icon_content_description = 2131952150;

  /**
   * These three feed values run 2131952157 to 2131952159. 2131952160 is skipped, and the three
   * tag_key values that follow are 2131952161 to 2131952163.
   */
  public static final int com_appboy_feed_connection_error_body = 2131952157;

  public static final int com_appboy_feed_connection_error_title = 2131952158;

  public static final int com_appboy_feed_empty = 2131952159;

  public static final int com_appboy_image_is_read_tag_key = 2131952161;

  public static final int com_appboy_image_lru_cache_image_url_key = 2131952162;

  public static final int com_appboy_image_resize_tag_key = 2131952163;

  /**
   * Starts a run of 18 consecutive values, 2131952210 through common_signin_button_text_long at
   * 2131952227. A name inserted inside this run would need a number already taken, so the run
   * cannot grow without renumbering.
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
   * The left and right alert_message_view icon descriptions are adjacent (2131952253, 2131952254),
   * while content_description_icon_alert jumps to 2131952267.
   */
  public static final int content_description_alert_message_view_icon_left = 2131952253;

  public static final int content_description_alert_message_view_icon_right = 2131952254;

  public static final int content_description_icon_alert = 2131952267;

  public static final int custom_message_view_dismiss_button = 2131952410;

  /**
   * date_format is 2131952433 and date_format_eee_mmmm_d is 2131952435. Other date-format names
   * below have their own distinct numbers, so picking a similar name yields a different value.
   */
  public static final int date_format = 2131952433;

  public static final int date_format_eee_mmmm_d = 2131952435;

  public static final int error_icon_content_description = 2131952534;

  public static final int exposed_dropdown_menu_content_description = 2131952551;

  public static final int fab_transformation_scrim_behavior = 2131952554;

  public static final int fab_transformation_sheet_behavior = 2131952555;

  public static final int hide_bottom_view_on_scroll_behavior = 2131952633;

  /**
   * The five http_auth_dialog fields are consecutive, 2131952637 to 2131952641, in name order:
   * cancel, login, password, title, username.
   */
  public static final int http_auth_dialog_cancel = 2131952637;

  public static final int http_auth_dialog_login = 2131952638;

  public static final int http_auth_dialog_password = 2131952639;

  public static final int http_auth_dialog_title = 2131952640;

  public static final int http_auth_dialog_username = 2131952641;

  public static final int icon_content_description = 2131952652;

  public static final int item_view_role_description = 2131952803;

  /**
   * material_slider_range_end (2131952889) is one below material_slider_range_start (2131952890)
   * because "end" sorts before "start". Comparing these two numbers says nothing about start and
   * end.
   */
  public static final int material_slider_range_end = 2131952889;

  public static final int material_slider_range_start = 2131952890;

  /**
   * Starts a run of 35 consecutive values, 2131952921 through mtrl_picker_toggle_to_year_selection
   * at 2131952955, covering every mtrl field.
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

  /**
   * only_end_selected (2131952940) precedes only_start_selected (2131952941) by the same name
   * ordering, not by meaning.
   */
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
   * Starts the order_history block at 2131953234. Values stay consecutive through
   * order_history_invoiced_text at 2131953299.
   */
  public static final int order_history_cancellation_add_all_items = 2131953234;

  public static final int order_history_cancellation_add_truck = 2131953235;

  public static final int order_history_cancellation_cell_body = 2131953236;

  public static final int order_history_cancellation_cell_link = 2131953237;

  public static final int order_history_cancellation_cell_title = 2131953238;

  public static final int order_history_cancellation_finish_header_label = 2131953239;

  public static final int order_history_cancellation_go_back = 2131953240;

  public static final int order_history_cancellation_label_length_remaining = 2131953241;

  public static final int order_history_cancellation_popup_close = 2131953242;

  public static final int order_history_cancellation_popup_text = 2131953243;

  public static final int order_history_cancellation_popup_title = 2131953244;

  public static final int order_history_cancellation_reason_title = 2131953245;

  public static final int order_history_cancellation_request_button = 2131953246;

  public static final int order_history_cancellation_tell_us = 2131953247;

  public static final int order_history_cancellation_text_hint = 2131953248;

  public static final int order_history_cancellation_zero_value = 2131953249;

  /**
   * order_history_cancelled_text (2131953250) follows the cancellation_* fields because "cancella"
   * sorts before "cancelle". This makes it the next number after
   * order_history_cancellation_zero_value (2131953249).
   */
  public static final int order_history_cancelled_text = 2131953250;

  public static final int order_history_confirmed_text = 2131953251;

  public static final int order_history_date_format = 2131953252;

  public static final int order_history_delivered_text = 2131953253;

  public static final int order_history_denied_text = 2131953254;

  public static final int order_history_details = 2131953255;

  public static final int order_history_details_add_all_items_to_truck = 2131953256;

  public static final int order_history_details_address_delivery_address = 2131953257;

  public static final int order_history_details_cell_empties_free = 2131953258;

  public static final int order_history_details_cell_empties_qty_label = 2131953259;

  public static final int order_history_details_cell_empties_title = 2131953260;

  public static final int order_history_details_cell_item_dot = 2131953261;

  public static final int order_history_details_cell_item_first_quantity = 2131953262;

  public static final int order_history_details_cell_item_first_total_price = 2131953263;

  public static final int order_history_details_cell_item_name = 2131953264;

  public static final int order_history_details_cell_item_price = 2131953265;

  public static final int order_history_details_cell_item_quantity_separator = 2131953266;

  public static final int order_history_details_cell_item_quantity_unit = 2131953267;

  public static final int order_history_details_cell_item_second_description = 2131953268;

  public static final int order_history_details_cell_item_second_quantity = 2131953269;

  public static final int order_history_details_cell_item_second_total_price = 2131953270;

  public static final int order_history_details_cell_item_third_description = 2131953271;

  public static final int order_history_details_cell_item_unit = 2131953272;

  public static final int order_history_details_deposit_value = 2131953273;

  public static final int order_history_details_favorite_this_order = 2131953274;

  public static final int order_history_details_head_title = 2131953275;

  public static final int order_history_details_interest_amount = 2131953276;

  public static final int order_history_details_sub_total = 2131953277;

  public static final int order_history_details_tax = 2131953278;

  public static final int order_history_details_total = 2131953279;

  public static final int order_history_details_view_invoice = 2131953280;

  public static final int order_history_details_you_saved = 2131953281;

  public static final int order_history_discount_percentage_text = 2131953282;

  public static final int order_history_edit_favorite = 2131953283;

  public static final int order_history_empty_delivery_date_label = 2131953284;

  public static final int order_history_empty_text = 2131953285;

  public static final int order_history_expected_delivery_text = 2131953286;

  public static final int order_history_favorite_dialog_cancel = 2131953287;

  public static final int order_history_favorite_dialog_close = 2131953288;

  public static final int order_history_favorite_dialog_desc = 2131953289;

  public static final int order_history_favorite_dialog_empty_name_error = 2131953290;

  public static final int order_history_favorite_dialog_error_desc = 2131953291;

  public static final int order_history_favorite_dialog_error_title = 2131953292;

  public static final int order_history_favorite_dialog_save = 2131953293;

  public static final int order_history_favorite_dialog_success_desc = 2131953294;

  public static final int order_history_favorite_dialog_success_title = 2131953295;

  public static final int order_history_favorite_dialog_title = 2131953296;

  public static final int order_history_favorite_edit_text_hint = 2131953297;

  public static final int order_history_in_transit_text = 2131953298;

  public static final int order_history_invoiced_text = 2131953299;

  /**
   * 2131953300 is skipped, so this field is 2131953301 rather than one above
   * order_history_invoiced_text (2131953299).
   */
  public static final int order_history_long_date_format = 2131953301;

  public static final int order_history_message_error_message = 2131953302;

  public static final int order_history_message_error_try_again = 2131953303;

  public static final int order_history_modified_text = 2131953304;

  public static final int order_history_multiplier = 2131953305;

  public static final int order_history_no_recent_order_btn_browse_to_shop = 2131953306;

  public static final int order_history_no_recent_order_empty = 2131953307;

  public static final int order_history_not_processed_text = 2131953308;

  public static final int order_history_on_text = 2131953309;

  public static final int order_history_order_text = 2131953310;

  public static final int order_history_partial_delivery_text = 2131953311;

  public static final int order_history_partially_accepted_text = 2131953312;

  public static final int order_history_pending_text = 2131953313;

  public static final int order_history_placed_text = 2131953314;

  /**
   * order_history_placement_date_format (2131953315) and placement_date_format (2131953500) are
   * separate values despite the shared suffix. Exchanging them compiles.
   */
  public static final int order_history_placement_date_format = 2131953315;

  /**
   * recent_order_* fields sort before recent_orders_* because '_' has a lower character code than
   * 's'. For example, order_history_recent_order_date_format is 2131953317 and
   * order_history_recent_orders_date_on is 2131953318.
   */
  public static final int order_history_recent_order_cancelled_text = 2131953316;

  public static final int order_history_recent_order_date_format = 2131953317;

  public static final int order_history_recent_orders_date_on = 2131953318;

  public static final int order_history_recent_orders_date_to = 2131953319;

  public static final int order_history_recent_orders_date_to_day = 2131953320;

  public static final int order_history_recent_orders_details_button = 2131953321;

  public static final int order_history_recent_orders_empty_list = 2131953322;

  public static final int order_history_recent_orders_history_empty = 2131953323;

  public static final int order_history_recent_orders_id = 2131953324;

  public static final int order_history_recent_orders_list_orders_head_body = 2131953325;

  public static final int order_history_recent_orders_list_orders_head_title = 2131953326;

  public static final int order_history_recent_orders_ordered_on = 2131953327;

  public static final int order_history_recent_orders_title = 2131953328;

  public static final int order_history_recent_orders_today = 2131953329;

  public static final int order_history_recent_orders_tomorrow = 2131953330;

  public static final int order_history_recent_orders_what_is_changed = 2131953331;

  public static final int order_history_recent_orders_yesterday = 2131953332;

  public static final int order_history_refused_text = 2131953333;

  public static final int order_history_slash = 2131953334;

  /**
   * The status fields run consecutively from 2131953335 to 2131953342, with the _ref and _text
   * names mixed by alphabetical order. Code cannot tell a _ref value from a _text value by its
   * number.
   */
  public static final int order_history_status_confirmed_ref = 2131953335;

  public static final int order_history_status_in_progress_text = 2131953336;

  public static final int order_history_status_in_transit_ref = 2131953337;

  public static final int order_history_status_invoiced_ref = 2131953338;

  public static final int order_history_status_modified_ref = 2131953339;

  public static final int order_history_status_pending_cancellation_text = 2131953340;

  public static final int order_history_status_pending_ref = 2131953341;

  public static final int order_history_status_placed_ref = 2131953342;

  /**
   * password_toggle_content_description and the four path_password fields form one consecutive
   * run, 2131953378 to 2131953382.
   */
  public static final int password_toggle_content_description = 2131953378;

  public static final int path_password_eye = 2131953379;

  public static final int path_password_eye_mask_strike_through = 2131953380;

  public static final int path_password_eye_mask_visible = 2131953381;

  public static final int path_password_strike_through = 2131953382;

  /**
   * The value jumps from 2131953382 to 2131953500 here, a gap of 118.
   */
  public static final int placement_date_format = 2131953500;

  /**
   * Another gap follows: 2131953500 to 2131953919, a difference of 419.
   */
  public static final int search_menu_title = 2131953919;

  public static final int status_bar_notification_info_overflow = 2131954016;

  /**
   * The last field and the largest value. To keep both orderings, a new field must either have a
   * name sorting after string_not_found and a value above 2131954021, or fit an unused number
   * inside a gap at its alphabetical place.
   */
  public static final int string_not_found = 2131954021;
}
