package app.ui.ids;

/**
 * Holds integer view identifiers as static final int fields, one per name, with no methods and no
 * instances in use. Each value set here is a compile-time constant, so Java copies it into every
 * class that reads it. If a value changes, every class that uses it must be recompiled, or it
 * keeps the old number. Because they are constants, these fields can also serve as switch case
 * labels.
 */
public final class ViewIds {
    /**
     * The values rise by exactly one from here, in the order the names are listed, and no two
     * fields share a value. Code that compares a view's id against these fields depends on that
     * uniqueness. If a number is added or edited by hand, it must not collide with any other value
     * here.
     */
    public static final int list = 2131363385;
    public static final int listMode = 2131363386;
    public static final int list_item = 2131363387;
    /**
     * This is a separate identifier from list, two below, even though the names are alike. Looking
     * up a view by one of them will not find a view tagged with the other.
     */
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
     * This field has no initializer, unlike its neighbours, so it takes no part in the one-step
     * sequence. Check its actual value before relying on it in a comparison.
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
    /**
     * The mtrl_ names run as one contiguous block, from 2131363463 to 2131363483. Views tagged
     * with these ids can be told apart only by the exact number, not by the shared prefix.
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
     * This field also has no initializer and breaks the one-step pattern seen in the surrounding
     * lines.
     */
    public static final int nameReturnableInfo;
    public static final int nameValueTextView = 2131363498;
    public static final int nav_controller_view_tag = 2131363499;
    public static final int nav_host_fragment_container = 2131363500;
    public static final int navigation_header_container = 2131363501;
    public static final int nestedScollViewTruck = 2131363502;
    /**
     * nestedScrollView and nested_scroll_view, on the next line, are distinct values that differ
     * by one, 2131363503 against 2131363504. Picking the wrong spelling yields a different view,
     * or no view at all.
     */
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
    /**
     * Both this name and onDateChanged look like method names, but they are only int constants.
     * Nothing in this class wires them to a listener.
     */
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
    /**
     * orderSummary, orderSummaryFragment and the orderSummaryItem fields that follow all hold
     * different numbers. The shared prefix does not group them in any way a lookup can use.
     */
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
    /**
     * The double underscore in this name is part of the identifier as written. Code that refers to
     * it must use that exact spelling.
     */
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
     * This field has no initializer. original_price, on the next line, is a separate constant with
     * the value 2131363749. The two names are not interchangeable.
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
    /**
     * This is the last value in the sequence, 2131363760. Taken from 2131363385 in the first
     * field, that span gives 376 consecutive numbers, one for each of the 376 fields declared
     * here.
     */
    public static final int package_info = 2131363760;
}
