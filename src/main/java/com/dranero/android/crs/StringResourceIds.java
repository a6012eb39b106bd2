/*
 * Declares a flat table of named int values for the com.dranero.android.crs package. There are no
 * methods, so everything the class does comes from the values its fields hold and from when those
 * values can be read. Fields come in two kinds that sit side by side. Most get their value in the
 * declaration and are compile-time constants. The rest are blank finals that the static block at
 * the end assigns exactly once when the class is initialized. Both kinds share one rising numeric
 * sequence, so a field's neighbours by value can be either kind.
 */
package com.dranero.android.crs;

/**
 * The class is final, so it cannot be subclassed, and it declares only static fields, so no value
 * depends on an instance. javac copies the value of each field with an inline initializer into
 * every class that reads it. A change made here therefore reaches those readers only after they
 * are recompiled too. The blank finals are read from this class at run time, so a change to one of
 * them takes effect without recompiling the code that reads it.
 */
public final class StringResourceIds {
    /**
     * This field has a constant initializer, like every field written the same way. Such a field
     * can be used as a switch case label or as an annotation element value. Reading it does not
     * make the JVM initialize this class, because Java treats a constant variable's value as fixed
     * at compile time.
     */
    public static final int _continue = 2131951618;
    /**
     * The abc_ run from here through abc_toolbar_collapse_description rises in unbroken steps of
     * one, from 2131951620 to 2131951646, with each value exactly one above the field before it.
     * _continue at 2131951618 is two below this run's first value, and no field in the class holds
     * 2131951619.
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
     * The numbering jumps here from 2131951646 to 2131951826, a gap of 180. No field in either
     * form holds a value inside that span, so the values rise but are not contiguous, and a value
     * alone does not tell you how many names sit between two fields.
     */
    public static final int address = 2131951826;
    public static final int address_optional = 2131951827;
    public static final int afternoon = 2131951828;
    public static final int app_loading = 2131951881;
    public static final int app_name = 2131951882;
    public static final int app_name_sdk_feature_flag = 2131951884;
    public static final int appbar_scrolling_view_behavior = 2131951885;
    public static final int back = 2131951938;
    public static final int beer_cooler_maintenance_symptoms_barrel_hitch_does_not_connect = 2131951947;
    public static final int beer_cooler_maintenance_symptoms_beer_cooler_does_not_freeze = 2131951948;
    public static final int beer_cooler_maintenance_symptoms_does_not_release_draft_beer = 2131951949;
    public static final int beer_cooler_maintenance_symptoms_fault_in_the_tap = 2131951950;
    public static final int beer_cooler_maintenance_symptoms_leakage_of_gas_draft_beer = 2131951951;
    public static final int beer_cooler_maintenance_symptoms_noise = 2131951952;
    public static final int beer_cooler_maintenance_symptoms_others = 2131951953;
    /**
     * This field holds 2131951979. bff_history_status, declared just below it without an
     * initializer, gets 2131951978 in the static block. Declaration order is therefore not value
     * order, so sort by value rather than by position when looking for a field's numeric
     * neighbour.
     */
    public static final int bff_hs_row_id_and_subject = 2131951979;
    /**
     * This is a blank final: its declaration has no value, and the static block assigns it exactly
     * once. Because it is blank, it is not a compile-time constant. Writing it as a switch case
     * label or an annotation argument fails to compile, and readers fetch it from this class at
     * run time instead of getting a copy in their own bytecode. Moving its value into the
     * declaration would turn it into a constant that readers then inline.
     */
    public static final int bff_history_status;
    public static final int bottom_sheet_behavior = 2131951995;
    public static final int brand = 2131951996;
    public static final int brand_choice = 2131952004;
    public static final int brand_imbera = 2131952005;
    public static final int brand_metalfrio = 2131952007;
    public static final int brand_others = 2131952008;
    public static final int broker_helper_manifest = 2131952011;
    public static final int broker_helper_package = 2131952012;
    public static final int broker_helper_redirect = 2131952013;
    public static final int broker_helper_signature = 2131952014;
    public static final int broker_helper_title = 2131952015;
    public static final int broker_processing = 2131952016;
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
    public static final int button_request_support = 2131952062;
    public static final int caf_image_attachment = 2131952063;
    public static final int cancel = 2131952070;
    public static final int cart = 2131952079;
    /**
     * From here through category_dropdown_title, most fields are blank finals whose values, from
     * 2131952085 upward, live in the static block. The category_br_ group shows that the two forms
     * share one sequence. beer_cooler_maintenance is 2131952085, beer_cooler_preventive_asepsis is
     * 2131952086 and beer_soda_refrigerator_maintenance is 2131952087, all set in the block.
     * beer_soda_refrigerator_return is set inline to 2131952088.
     */
    public static final int category_br_beer_cooler_maintenance;
    public static final int category_br_beer_cooler_preventive_asepsis;
    public static final int category_br_beer_soda_refrigerator_maintenance;
    /**
     * Its inline value, 2131952088, sits between 2131952087 and 2131952089, and the static block
     * assigns both of those. This name can appear as a switch case label, but its blank-final
     * neighbours on either side cannot.
     */
    public static final int category_br_beer_soda_refrigerator_return = 2131952088;
    public static final int category_br_change_credit_limit;
    public static final int category_br_change_payment_method_term;
    public static final int category_br_post_mix_maintenance;
    public static final int category_br_post_mix_preventive_asepsis;
    /**
     * problems_with_order at 2131952093 and problems_with_score_from_ambev_plus_program at
     * 2131952094 are inline constants. They sit between block-assigned post_mix_preventive_asepsis
     * at 2131952092 and problems_with_site_app_novo_parceiro_ambev at 2131952095, so the group
     * changes form twice within four consecutive values.
     */
    public static final int category_br_problems_with_order = 2131952093;
    public static final int category_br_problems_with_score_from_ambev_plus_program = 2131952094;
    public static final int category_br_problems_with_site_app_novo_parceiro_ambev;
    public static final int category_br_product_exchange;
    public static final int category_br_sales_team_didnt_show_up;
    /**
     * The category_dr_ fields come in threes: a base name, then its _placeholder, then its
     * _sublabel. Their static-block values rise in matching steps of one. For example,
     * cambio_de_dia_visita is 2131952099, its placeholder 2131952100 and its sublabel 2131952101,
     * and el_pedido_llego_tarde starts the next trio at 2131952102. All eight trios follow this
     * pattern, ending with solicitud_de_forma_de_pago_sublabel at 2131952122.
     */
    public static final int category_dr_cambio_de_dia_visita;
    public static final int category_dr_cambio_de_dia_visita_placeholder;
    public static final int category_dr_cambio_de_dia_visita_sublabel;
    public static final int category_dr_el_pedido_llego_tarde;
    public static final int category_dr_el_pedido_llego_tarde_placeholder;
    public static final int category_dr_el_pedido_llego_tarde_sublabel;
    public static final int category_dr_mal_servicio;
    public static final int category_dr_mal_servicio_placeholder;
    public static final int category_dr_mal_servicio_sublabel;
    public static final int category_dr_mantenimento_de_neveras;
    public static final int category_dr_mantenimento_de_neveras_placeholder;
    public static final int category_dr_mantenimento_de_neveras_sublabel;
    public static final int category_dr_precio_de_la_fatura;
    public static final int category_dr_precio_de_la_fatura_placeholder;
    public static final int category_dr_precio_de_la_fatura_sublabel;
    public static final int category_dr_recogida_huacales;
    public static final int category_dr_recogida_huacales_placeholder;
    public static final int category_dr_recogida_huacales_sublabel;
    public static final int category_dr_solicitud_de_credito;
    public static final int category_dr_solicitud_de_credito_placeholder;
    public static final int category_dr_solicitud_de_credito_sublabel;
    public static final int category_dr_solicitud_de_forma_de_pago;
    public static final int category_dr_solicitud_de_forma_de_pago_placeholder;
    public static final int category_dr_solicitud_de_forma_de_pago_sublabel;
    /**
     * category_dropdown_placeholder and category_dropdown_title get 2131952123 and 2131952124 in
     * the static block. They directly follow the last category_dr_ trio, which ends at 2131952122.
     */
    public static final int category_dropdown_placeholder;
    public static final int category_dropdown_title;
    /**
     * This value, 2131952127, is three above category_dropdown_title's block value of 2131952124.
     * No field here holds 2131952125 or 2131952126.
     */
    public static final int change_credit_limit_desired_value = 2131952127;
    public static final int change_credit_limit_phone = 2131952128;
    public static final int change_payment_term_method_method = 2131952131;
    public static final int change_payment_term_method_phone = 2131952132;
    public static final int change_payment_term_method_phone_number = 2131952133;
    public static final int change_payment_term_method_term = 2131952134;
    public static final int character_counter_content_description = 2131952136;
    public static final int character_counter_overflowed_content_description = 2131952137;
    public static final int character_counter_pattern = 2131952138;
    public static final int check_page_information_label_title = 2131952139;
    public static final int chip_text = 2131952146;
    public static final int choose_an_option = 2131952147;
    public static final int city = 2131952148;
    public static final int clear_text_end_icon_content_description = 2131952150;
    public static final int comfirm_address = 2131952203;
    public static final int commom_hint_currency = 2131952205;
    public static final int commom_hint_invoice_number = 2131952206;
    public static final int commom_label_optional = 2131952207;
    public static final int commom_phone_mask_placeholder = 2131952208;
    public static final int commom_phone_mask_two_placeholder = 2131952209;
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
    public static final int complement = 2131952228;
    /**
     * credit_limit_desired_value and credit_limit_phone_number are constants at 2131952385 and
     * 2131952386. They are separate fields from change_credit_limit_desired_value and
     * change_credit_limit_phone above, which hold 2131952127 and 2131952128.
     */
    public static final int credit_limit_desired_value = 2131952385;
    public static final int credit_limit_phone_number = 2131952386;
    /**
     * The static block sets this field to 2131952407 and description to 2131952488. description is
     * thus the immediate value-neighbour of desired_payment_method at 2131952489, even though the
     * two forms are declared differently.
     */
    public static final int cs_date_picker_positive_button_text;
    public static final int description;
    public static final int desired_payment_method = 2131952489;
    public static final int desired_payment_term = 2131952490;
    /**
     * dynamic_review_screen_head_info is a constant at 2131952501. The next three values,
     * 2131952502 to 2131952504, go to the blank finals dynamic_submit_error_button,
     * dynamic_submit_error_message and edit_address.
     */
    public static final int dynamic_review_screen_head_info = 2131952501;
    public static final int dynamic_submit_error_button;
    public static final int dynamic_submit_error_message;
    /**
     * edit_address is a blank final assigned 2131952504, while edit_address_title directly below
     * it is the constant 2131952505. The two forms alternate even within one name prefix, so check
     * each declaration before using a field where Java needs a constant expression.
     */
    public static final int edit_address;
    public static final int edit_address_title = 2131952505;
    /**
     * edit_button gets 2131952507 in the static block, which leaves 2131952506 unheld between
     * edit_address_title and it. empty and empty_mandatory_field_alert follow at 2131952525 and
     * 2131952527.
     */
    public static final int edit_button;
    public static final int empty;
    public static final int empty_mandatory_field_alert;
    public static final int equipment_record = 2131952531;
    public static final int error_icon_content_description = 2131952534;
    public static final int error_message_limit = 2131952535;
    public static final int exposed_dropdown_menu_content_description = 2131952551;
    /**
     * extensive_status_close and extensive_status_open take 2131952552 and 2131952553 in the
     * static block. They fall between the constants exposed_dropdown_menu_content_description at
     * 2131952551 and fab_transformation_scrim_behavior at 2131952554.
     */
    public static final int extensive_status_close;
    public static final int extensive_status_open;
    public static final int fab_transformation_scrim_behavior = 2131952554;
    public static final int fab_transformation_sheet_behavior = 2131952555;
    public static final int fragment_new_ticket_title = 2131952573;
    public static final int gallery_toolbar_header_title;
    public static final int generic_error_subtitle = 2131952597;
    public static final int generic_error_title = 2131952598;
    public static final int hide_bottom_view_on_scroll_behavior = 2131952633;
    public static final int http_auth_dialog_cancel = 2131952637;
    public static final int http_auth_dialog_login = 2131952638;
    public static final int http_auth_dialog_password = 2131952639;
    public static final int http_auth_dialog_title = 2131952640;
    public static final int http_auth_dialog_username = 2131952641;
    public static final int icon_content_description = 2131952652;
    public static final int id_toolbar_details = 2131952654;
    public static final int incomplete_address = 2131952656;
    /**
     * information_view_error_text and information_view_success_text get 2131952672 and 2131952673
     * in the block, and invalid_format_field_alert gets 2131952685. All three lie between
     * incomplete_address at 2131952656 and item_view_role_description at 2131952803.
     */
    public static final int information_view_error_text;
    public static final int information_view_success_text;
    public static final int invalid_format_field_alert;
    public static final int item_view_role_description = 2131952803;
    public static final int keep = 2131952804;
    /**
     * last_updated is 2131952821 and length_format is 2131952823. Both are assigned in the static
     * block, so neither can serve as a case label, unlike keep above them at 2131952804.
     */
    public static final int last_updated;
    public static final int length_format;
    public static final int material_slider_range_end = 2131952889;
    public static final int material_slider_range_start = 2131952890;
    /**
     * message_count is blank and gets 2131952902, while message_count_default just below it is the
     * constant 2131952903. Only the second can be a case label or an annotation argument, although
     * the two are numerically adjacent.
     */
    public static final int message_count;
    public static final int message_count_default = 2131952903;
    public static final int message_error = 2131952904;
    public static final int message_success = 2131952905;
    public static final int morning = 2131952920;
    /**
     * The mtrl_ run from mtrl_badge_numberless_content_description through
     * mtrl_picker_toggle_to_year_selection rises in steps of one, from 2131952921 to 2131952955.
     * That is 35 values for the 35 fields declared in that span, with no gaps and no blank finals
     * among them.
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
     * Values jump here from 2131952955 to 2131953143, a gap of 188 that no field fills. The
     * nav_app_bar_ pair then continues at 2131953144.
     */
    public static final int nav_app_bar_navigate_up_description = 2131953143;
    public static final int nav_app_bar_open_drawer_description = 2131953144;
    public static final int neighborhood = 2131953150;
    public static final int new_message = 2131953152;
    public static final int new_ticket_label_title = 2131953155;
    public static final int no_connection_subtitle = 2131953159;
    public static final int no_connection_title = 2131953160;
    public static final int number = 2131953167;
    /**
     * optional is a blank final set to 2131953170. It falls between the constants number at
     * 2131953167 and password_toggle_content_description at 2131953378.
     */
    public static final int optional;
    public static final int password_toggle_content_description = 2131953378;
    public static final int path_password_eye = 2131953379;
    public static final int path_password_eye_mask_strike_through = 2131953380;
    public static final int path_password_eye_mask_visible = 2131953381;
    public static final int path_password_strike_through = 2131953382;
    /**
     * The payment_method_ trio takes 2131953386, 2131953387 and 2131953388, right after the inline
     * path_password_strike_through at 2131953382. period_afternoon and period_morning take
     * 2131953473 and 2131953474, and poc_name_tittle takes 2131953503. All six come from the
     * static block.
     */
    public static final int payment_method_check;
    public static final int payment_method_contact;
    public static final int payment_method_money;
    public static final int period_afternoon;
    public static final int period_morning;
    public static final int poc_name_tittle;
    /**
     * The post_mix_maintenance_symptoms_ run, 2131953504 to 2131953510, continues directly from
     * poc_name_tittle's block value of 2131953503. The preventive_asepsis_ fields carry the same
     * sequence on to 2131953516.
     */
    public static final int post_mix_maintenance_symptoms_altered_flavor = 2131953504;
    public static final int post_mix_maintenance_symptoms_does_not_release_soda = 2131953505;
    public static final int post_mix_maintenance_symptoms_leakage_of_water_gas_syrup = 2131953506;
    public static final int post_mix_maintenance_symptoms_noise = 2131953507;
    public static final int post_mix_maintenance_symptoms_other = 2131953508;
    public static final int post_mix_maintenance_symptoms_shock = 2131953509;
    public static final int post_mix_maintenance_symptoms_the_post_mix_does_not_freeze = 2131953510;
    public static final int preventive_asepsis_beer_cooler_description = 2131953511;
    public static final int preventive_asepsis_beer_cooler_description_hint = 2131953512;
    public static final int preventive_asepsis_beer_cooler_phone = 2131953513;
    public static final int preventive_asepsis_post_mix_description = 2131953514;
    public static final int preventive_asepsis_post_mix_description_hint = 2131953515;
    public static final int preventive_asepsis_post_mix_phone = 2131953516;
    public static final int problem_choice = 2131953519;
    public static final int problem_type = 2131953520;
    /**
     * From here down to problems_with_novo_parceiro_ambev_symptoms_select_symptons, inline and
     * block values interleave. The three problem_type_ fields are 2131953521 to 2131953523 and the
     * three device_problem fields are 2131953524 to 2131953526, all from the block. The
     * description hint is inline at 2131953527, symptoms is from the block at 2131953528, and the
     * last two are inline at 2131953529 and 2131953530.
     */
    public static final int problem_type_didnt_happen_on_scheduled_day;
    public static final int problem_type_there_was_no_service;
    public static final int problem_type_want_more_frequency;
    public static final int problems_with_novo_parceiro_ambev_device_problem;
    public static final int problems_with_novo_parceiro_ambev_device_problem_computer;
    public static final int problems_with_novo_parceiro_ambev_device_problem_phone;
    public static final int problems_with_novo_parceiro_ambev_problem_description_hint = 2131953527;
    public static final int problems_with_novo_parceiro_ambev_symptoms;
    public static final int problems_with_novo_parceiro_ambev_symptoms_description = 2131953529;
    public static final int problems_with_novo_parceiro_ambev_symptoms_select_symptons = 2131953530;
    public static final int problems_with_site_problems_email_senha_com_erro = 2131953531;
    public static final int problems_with_site_problems_info_errada_credito_ultrapassado = 2131953532;
    public static final int problems_with_site_problems_nao_acho_produto = 2131953533;
    public static final int problems_with_site_problems_nao_existe_combo = 2131953534;
    public static final int problems_with_site_problems_outro_problema = 2131953535;
    public static final int problems_with_site_problems_promocao_desconto_menor = 2131953536;
    public static final int problems_with_site_problems_sem_data_de_entrega_valida = 2131953537;
    public static final int problems_with_site_problems_sem_forma_pagamento_disponivel = 2131953538;
    public static final int problems_with_site_problems_sem_opcao_cancelar_pedido = 2131953539;
    public static final int problems_with_site_problems_site_muito_lento_trava = 2131953540;
    public static final int product_exchange_invoice_number = 2131953602;
    /**
     * The product_exchange_ values rise one by one from 2131953602 to 2131953609 but alternate in
     * form. invoice_number, justification_header and phone_number are inline at 2131953602,
     * 2131953605 and 2131953609. broken, damaged, out_of_expiration_date, violated and wrong are
     * block-assigned at 2131953603, 2131953604, 2131953606, 2131953607 and 2131953608.
     */
    public static final int product_exchange_justification_broken;
    public static final int product_exchange_justification_damaged;
    public static final int product_exchange_justification_header = 2131953605;
    public static final int product_exchange_justification_out_of_expiration_date;
    public static final int product_exchange_justification_violated;
    public static final int product_exchange_justification_wrong;
    public static final int product_exchange_phone_number = 2131953609;
    public static final int refrigerator_maintenance_symptoms = 2131953719;
    public static final int refrigerator_maintenance_symptoms_description = 2131953720;
    public static final int refrigerator_maintenance_symptoms_does_not_turn_on = 2131953721;
    public static final int refrigerator_maintenance_symptoms_dont_freeze = 2131953722;
    public static final int refrigerator_maintenance_symptoms_door_does_not_close = 2131953723;
    public static final int refrigerator_maintenance_symptoms_excess_ice = 2131953724;
    public static final int refrigerator_maintenance_symptoms_lamp_burned = 2131953725;
    public static final int refrigerator_maintenance_symptoms_noise = 2131953726;
    public static final int refrigerator_maintenance_symptoms_other = 2131953727;
    public static final int refrigerator_maintenance_symptoms_shock = 2131953728;
    public static final int refrigerator_maintenance_symptoms_wire_with_bad_contact = 2131953729;
    public static final int responsable_contact = 2131953775;
    public static final int review_adress_confirm_text = 2131953777;
    /**
     * review_adress_error_button and review_adress_error_message are blank finals at 2131953778
     * and 2131953779. review_adress_error_title, just below them, is the constant 2131953780, so
     * the three error fields do not share one form.
     */
    public static final int review_adress_error_button;
    public static final int review_adress_error_message;
    public static final int review_adress_error_title = 2131953780;
    public static final int review_adress_text = 2131953781;
    public static final int review_adress_update_text = 2131953782;
    public static final int review_fields_update_text = 2131953783;
    public static final int rms_button_title = 2131953909;
    public static final int rms_title = 2131953910;
    public static final int sales_team_didnt_show_up_phone_number = 2131953912;
    /**
     * save_edition_address_button gets 2131953914 in the static block, between the inline
     * sales_team_didnt_show_up_phone_number at 2131953912 and screen_name at 2131953915.
     */
    public static final int save_edition_address_button;
    public static final int screen_name = 2131953915;
    public static final int search = 2131953916;
    public static final int search_menu_title = 2131953919;
    public static final int section_box_mon = 2131953925;
    public static final int section_box_phone = 2131953926;
    public static final int section_box_sat = 2131953927;
    public static final int section_box_sun = 2131953928;
    public static final int section_box_title = 2131953929;
    public static final int section_box_whats_app = 2131953930;
    /**
     * section_my_requests and section_my_requests_4inches take 2131953931 and 2131953932 in the
     * block. They are framed by the inline section_box_whats_app at 2131953930 and
     * section_new_request at 2131953933.
     */
    public static final int section_my_requests;
    public static final int section_my_requests_4inches;
    public static final int section_new_request = 2131953933;
    public static final int section_tab_title = 2131953934;
    public static final int section_title = 2131953935;
    /**
     * see_less and see_more are block-assigned 2131953936 and 2131953937, directly after the
     * inline section_title at 2131953935.
     */
    public static final int see_less;
    public static final int see_more;
    public static final int select = 2131953939;
    public static final int select_symptons = 2131953946;
    public static final int send = 2131953949;
    public static final int service_period = 2131953958;
    public static final int state = 2131954014;
    public static final int state_choice = 2131954015;
    public static final int status_bar_notification_info_overflow = 2131954016;
    /**
     * status_closed is 2131954017 and status_open is 2131954019, both from the static block. No
     * field here holds 2131954018. status_bar_notification_info_overflow at 2131954016 and street
     * at 2131954020 are the inline neighbours.
     */
    public static final int status_closed;
    public static final int status_open;
    public static final int street = 2131954020;
    /**
     * subcategory_dropdown_placeholder and subcategory_dropdown_title take 2131954023 and
     * 2131954024 in the block, and submit follows inline at 2131954025.
     */
    public static final int subcategory_dropdown_placeholder;
    public static final int subcategory_dropdown_title;
    public static final int submit = 2131954025;
    /**
     * tab_create_request_text is 2131954047 and tab_history_text is 2131954050. Both are assigned
     * in the static block, with two unheld values between them.
     */
    public static final int tab_create_request_text;
    public static final int tab_history_text;
    /**
     * The tag_ values run from 2131954061 to 2131954073 without a gap. Only
     * beer_soda_refrigerator_return at 2131954063 and the pair problems_with_order and
     * problems_with_score_from_ambev_plus_program at 2131954069 and 2131954070 are inline. The
     * other ten are blank finals. These mirror the inline and blank choices of the matching
     * category_br_ fields.
     */
    public static final int tag_beer_cooler_maintenance;
    public static final int tag_beer_cooler_preventive_asepsis;
    public static final int tag_beer_soda_refrigerator_return = 2131954063;
    public static final int tag_category_refrigerator_maintenance;
    public static final int tag_change_credit_limit;
    public static final int tag_change_payment_method_term;
    public static final int tag_post_mix_maintenance;
    public static final int tag_post_mix_preventive_asepsis;
    public static final int tag_problems_with_order = 2131954069;
    public static final int tag_problems_with_score_from_ambev_plus_program = 2131954070;
    public static final int tag_problems_with_site_app_novo_parceiro_ambev;
    public static final int tag_product_exchange;
    public static final int tag_sales_team_didnt_show_up;
    public static final int ticket_details_error_message = 2131954079;
    /**
     * ticket_details_toolbar_title is block-assigned 2131954086, seven above the inline
     * ticket_details_error_message at 2131954079.
     */
    public static final int ticket_details_toolbar_title;
    public static final int title_dummy = 2131954110;
    /**
     * title_public_comments_bees_care at 2131954111 and toolbar_header_title at 2131954115 are
     * blank finals. They sit among the constants title_dummy at 2131954110 and try_again at
     * 2131954140.
     */
    public static final int title_public_comments_bees_care;
    public static final int toolbar_header_title;
    public static final int try_again = 2131954140;
    public static final int tv_zendesk_category_label = 2131954141;
    public static final int zendesk_category_choice = 2131954226;
    /**
     * The zendesk_ values rise from 2131954226 to 2131954232 but switch form. category_choice,
     * hs_no_content, support_detail_msg and zip_code are inline. hs_message_error, hs_row_id and
     * hs_status are assigned in the static block at 2131954227, 2131954229 and 2131954230.
     */
    public static final int zendesk_hs_message_error;
    public static final int zendesk_hs_no_content = 2131954228;
    public static final int zendesk_hs_row_id;
    public static final int zendesk_hs_status;
    public static final int zendesk_support_detail_msg = 2131954231;
    public static final int zip_code = 2131954232;

    static {
        // This block runs once, when the class is first initialized. The first read of any blank
        // final above triggers that; reads of the constant-initialized fields do not. Java's
        // definite-assignment rules require each blank final to be assigned exactly once here.
        // Deleting a line leaves its field unassigned and a duplicate assignment is rejected, and
        // both fail compilation. The statements only store int literals, so their order does not
        // change any result, and none of them can throw.
        bff_history_status = 2131951978;
        category_br_beer_cooler_maintenance = 2131952085;
        category_br_beer_cooler_preventive_asepsis = 2131952086;
        category_br_beer_soda_refrigerator_maintenance = 2131952087;
        category_br_change_credit_limit = 2131952089;
        category_br_change_payment_method_term = 2131952090;
        category_br_post_mix_maintenance = 2131952091;
        category_br_post_mix_preventive_asepsis = 2131952092;
        category_br_problems_with_site_app_novo_parceiro_ambev = 2131952095;
        category_br_product_exchange = 2131952096;
        category_br_sales_team_didnt_show_up = 2131952097;
        category_dr_cambio_de_dia_visita = 2131952099;
        category_dr_cambio_de_dia_visita_placeholder = 2131952100;
        category_dr_cambio_de_dia_visita_sublabel = 2131952101;
        category_dr_el_pedido_llego_tarde = 2131952102;
        category_dr_el_pedido_llego_tarde_placeholder = 2131952103;
        category_dr_el_pedido_llego_tarde_sublabel = 2131952104;
        category_dr_mal_servicio = 2131952105;
        category_dr_mal_servicio_placeholder = 2131952106;
        category_dr_mal_servicio_sublabel = 2131952107;
        category_dr_mantenimento_de_neveras = 2131952108;
        category_dr_mantenimento_de_neveras_placeholder = 2131952109;
        category_dr_mantenimento_de_neveras_sublabel = 2131952110;
        category_dr_precio_de_la_fatura = 2131952111;
        category_dr_precio_de_la_fatura_placeholder = 2131952112;
        category_dr_precio_de_la_fatura_sublabel = 2131952113;
        category_dr_recogida_huacales = 2131952114;
        category_dr_recogida_huacales_placeholder = 2131952115;
        category_dr_recogida_huacales_sublabel = 2131952116;
        category_dr_solicitud_de_credito = 2131952117;
        category_dr_solicitud_de_credito_placeholder = 2131952118;
        category_dr_solicitud_de_credito_sublabel = 2131952119;
        category_dr_solicitud_de_forma_de_pago = 2131952120;
        category_dr_solicitud_de_forma_de_pago_placeholder = 2131952121;
        category_dr_solicitud_de_forma_de_pago_sublabel = 2131952122;
        // These two values, 2131952123 and 2131952124, close the run of consecutive block
        // assignments that began at 2131952099. cs_date_picker_positive_button_text on the next
        // line jumps to 2131952407.
        category_dropdown_placeholder = 2131952123;
        category_dropdown_title = 2131952124;
        cs_date_picker_positive_button_text = 2131952407;
        description = 2131952488;
        dynamic_submit_error_button = 2131952502;
        dynamic_submit_error_message = 2131952503;
        edit_address = 2131952504;
        edit_button = 2131952507;
        empty = 2131952525;
        empty_mandatory_field_alert = 2131952527;
        extensive_status_close = 2131952552;
        extensive_status_open = 2131952553;
        gallery_toolbar_header_title = 2131952593;
        information_view_error_text = 2131952672;
        information_view_success_text = 2131952673;
        invalid_format_field_alert = 2131952685;
        last_updated = 2131952821;
        length_format = 2131952823;
        message_count = 2131952902;
        // optional at 2131953170 is the only block value between 2131952823 for length_format and
        // 2131953386 for payment_method_check. The inline fields fill the rest of that range.
        optional = 2131953170;
        payment_method_check = 2131953386;
        payment_method_contact = 2131953387;
        payment_method_money = 2131953388;
        period_afternoon = 2131953473;
        period_morning = 2131953474;
        poc_name_tittle = 2131953503;
        problem_type_didnt_happen_on_scheduled_day = 2131953521;
        problem_type_there_was_no_service = 2131953522;
        problem_type_want_more_frequency = 2131953523;
        problems_with_novo_parceiro_ambev_device_problem = 2131953524;
        problems_with_novo_parceiro_ambev_device_problem_computer = 2131953525;
        problems_with_novo_parceiro_ambev_device_problem_phone = 2131953526;
        problems_with_novo_parceiro_ambev_symptoms = 2131953528;
        product_exchange_justification_broken = 2131953603;
        product_exchange_justification_damaged = 2131953604;
        // Skipping 2131953605 here is correct, because product_exchange_justification_header holds
        // that value inline rather than being assigned in this block.
        product_exchange_justification_out_of_expiration_date = 2131953606;
        product_exchange_justification_violated = 2131953607;
        product_exchange_justification_wrong = 2131953608;
        review_adress_error_button = 2131953778;
        review_adress_error_message = 2131953779;
        save_edition_address_button = 2131953914;
        section_my_requests = 2131953931;
        section_my_requests_4inches = 2131953932;
        see_less = 2131953936;
        see_more = 2131953937;
        // status_closed and status_open are two apart, with 2131954018 between them. This is one
        // of the places where block values leave a gap rather than sitting next to an inline
        // value.
        status_closed = 2131954017;
        status_open = 2131954019;
        subcategory_dropdown_placeholder = 2131954023;
        subcategory_dropdown_title = 2131954024;
        tab_create_request_text = 2131954047;
        tab_history_text = 2131954050;
        tag_beer_cooler_maintenance = 2131954061;
        tag_beer_cooler_preventive_asepsis = 2131954062;
        // tag_category_refrigerator_maintenance at 2131954064 follows the inline
        // tag_beer_soda_refrigerator_return at 2131954063. The block and the inline declarations
        // together cover the tag_ range with no gap.
        tag_category_refrigerator_maintenance = 2131954064;
        tag_change_credit_limit = 2131954065;
        tag_change_payment_method_term = 2131954066;
        tag_post_mix_maintenance = 2131954067;
        tag_post_mix_preventive_asepsis = 2131954068;
        tag_problems_with_site_app_novo_parceiro_ambev = 2131954071;
        tag_product_exchange = 2131954072;
        tag_sales_team_didnt_show_up = 2131954073;
        ticket_details_toolbar_title = 2131954086;
        title_public_comments_bees_care = 2131954111;
        toolbar_header_title = 2131954115;
        // zendesk_hs_message_error at 2131954227 lies one above the inline zendesk_category_choice
        // at 2131954226 and one below the inline zendesk_hs_no_content at 2131954228.
        zendesk_hs_message_error = 2131954227;
        zendesk_hs_row_id = 2131954229;
        // This is the last assignment in the block, so every blank final declared above has now
        // received its value. zendesk_hs_row_id and zendesk_hs_status at 2131954229 and 2131954230
        // sit just below the inline zendesk_support_detail_msg at 2131954231, so the block's
        // values slot back into the inline sequence rather than forming a separate range.
        zendesk_hs_status = 2131954230;
    }
}
