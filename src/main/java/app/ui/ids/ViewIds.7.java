package app.ui.ids;

/**
 * Holds view ids as `static final int` compile-time constants. Java copies such constants into
 * every class that uses them, so a changed value only takes effect in callers once they are
 * recompiled. Because they are constants, they can also appear as `case` labels in a `switch`.
 */
public final class ViewIds {
    /**
     * This is the lowest value in the list. From here to the last entry (0x7f0a0ae9) the low half
     * climbs one step per line, 0x0945 through 0x0ae9.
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
    /**
     * The naming switches from camelCase to snake_case here, but the numbering carries straight
     * on. 0x7f0a0954 above is followed by 0x7f0a0955. The name's style has no bearing on the
     * value.
     */
    public static final int refrigerator_maintenance_scrollview = 0x7f0a0955;
    public static final int refrigerator_maintenance_symptoms = 0x7f0a0956;
    public static final int refrigerator_maintenance_symptoms_alertdialog_continue = 0x7f0a0957;
    public static final int refrigerator_maintenance_symptoms_button = 0x7f0a0958;
    public static final int refrigerator_maintenance_symptoms_chip_group = 0x7f0a0959;
    public static final int refrigerator_maintenance_symptoms_close = 0x7f0a095a;
    public static final int refrigerator_maintenance_symptoms_description_label = 0x7f0a095b;
    public static final int refrigerator_maintenance_symptoms_label = 0x7f0a095c;
    /**
     * The id is determined by the entry's place in the sorted name order, not by the screen it
     * belongs to. `regularContent` simply follows the last `refrigerator_` name with the next
     * number, 0x7f0a095d.
     */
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
    /**
     * The `rl...` names sort before the `rms...` names because 'l' (0x6C) comes before 'm' (0x6D).
     * That is why 0x7f0a099f to 0x7f0a09a2 come right before 0x7f0a09a3.
     */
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
    public static final int sb__action = 0x7f0a09c7;
    public static final int sb__divider = 0x7f0a09c8;
    public static final int sb__inner = 0x7f0a09c9;
    public static final int sb__text = 0x7f0a09ca;
    public static final int scale = 0x7f0a09cb;
    public static final int screen = 0x7f0a09cc;
    public static final int scroll = 0x7f0a09cd;
    public static final int scrollIndicatorDown = 0x7f0a09ce;
    public static final int scrollIndicatorUp = 0x7f0a09cf;
    /**
     * This line shows the character ordering rule: `scrollView` comes before `scrollViewCredit`,
     * which comes before `scrollView_register`. A shorter name that is a prefix of a longer one
     * sorts first. After the prefix, 'C' (0x43) sorts before '_' (0x5F).
     */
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
    /**
     * This is where the low byte carries over. 0x7f0a09ff plus one gives 0x7f0a0a00 on the next
     * line, so the third hex digit from the right goes from 9 to a.
     */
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
    /**
     * The day-named ids (`sevenDay`, `seventeenthDay`, `sixDay`, `sixteenDay`, `tenthDay`) are
     * placed by spelling, not by the number they name. So `sevenDay` (0x7f0a0a13) sorts ahead of
     * `sixDay` (0x7f0a0a24).
     */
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
    /**
     * `sin`, `sawtooth`, `reverseSawtooth`, `square` and `spline` are ordinary entries in the same
     * sequence. Each gets a distinct value like every other name in this class.
     */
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
    /**
     * The step labels are numbered by spelling as well: `stepFourLabel` 0x7f0a0a5f, `stepOneLabel`
     * 0x7f0a0a60, `stepThreeLabel` 0x7f0a0a61, `stepTwoLabel` 0x7f0a0a62. Code that needs them in
     * step order must list them explicitly instead of relying on numeric order.
     */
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
    public static final int tabsLayout;
    public static final int tabsShadow = 0x7f0a0a92;
    /**
     * The `tag_...` entries share the 0x7f0a range with the view ids. Each has its own value, so
     * two of them never collide when used as keys in the same place.
     */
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
     * `text` and `text2` sit apart from `textView` through `textView6` only by sort order. Their
     * values are 0x7f0a0ab1 and 0x7f0a0ab2, followed by 0x7f0a0ab3 for `textEnd`.
     */
    public static final int text = 0x7f0a0ab1;
    public static final int text2 = 0x7f0a0ab2;
    public static final int textEnd = 0x7f0a0ab3;
    public static final int textSpacerNoButtons = 0x7f0a0ab4;
    public static final int textSpacerNoTitle = 0x7f0a0ab5;
    public static final int textStart = 0x7f0a0ab6;
    public static final int textTitle = 0x7f0a0ab7;
    /**
     * `textView` to `textView6` run consecutively, 0x7f0a0ab8 to 0x7f0a0abd. For this stretch, the
     * id of `textViewN` (N from 2 to 6) is 0x7f0a0ab8 plus N minus 1. For example, `textView4` is
     * 0x7f0a0ab8 + 3 = 0x7f0a0abb.
     */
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
    /**
     * In ASCII order '_' sorts after 'V', so `text_container` (0x7f0a0ad0) comes after all the
     * `textView...` and `textWatcher` names.
     */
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
     * This is the highest value shown. Counting from 0x7f0a0945 on the first entry, the list spans
     * 0x0ae9 - 0x0945 + 1 = 421 consecutive values.
     */
    public static final int text_view_free = 0x7f0a0ae9;
}
