package app.ui.ids;

/**
 * Holds only int identifiers. Every value must differ from all others in the class, because code
 * that looks up a view by one of these ints cannot tell two equal values apart. The values rise in
 * steps of one, with each value used once across both the literal list and the static block.
 */
public final class ViewIds {

  /**
   * Fields set from a literal like this are compile-time constants. The compiler copies the number
   * into every class that reads the field, so changing a value here has no effect on such a class
   * until it is recompiled too.
   */
  public static final int text_view_item_description = 2131364586;
  public static final int text_view_item_name = 2131364587;
  public static final int text_view_item_quantity = 2131364588;
  public static final int text_view_mobile_number = 2131364589;
  public static final int text_view_no_bonus_message = 2131364590;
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
   * The numbering skips from 2131364617 to 2131364621. The three values in between belong to
   * ticketManagementViewPager, ticketMessage and ticketSend, which are set in the static block.
   * Reusing any of them here would create a duplicate.
   */
  public static final int ticket_details_divider = 2131364621;
  public static final int ticket_details_edt_message = 2131364622;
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
   * 2131364659 is skipped here because toolbar in the static block takes it.
   */
  public static final int toolbarArea = 2131364660;
  public static final int toolbarLayout = 2131364661;
  /**
   * toolbarArea and toolbar_area hold different values. The same goes for toolbarLayout and
   * toolbar_layout, and for truckView and truck_view. They are separate identifiers, not spellings
   * of one another, so they cannot be swapped.
   */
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
  /**
   * total_profit and totalProfit differ in value, so code that finds a view with one will not find
   * the view registered under the other.
   */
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
  /**
   * The name is used exactly as spelled. Whatever refers to this identifier must spell it the same
   * way.
   */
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
   * 2131364801 is skipped here because txtDescriptionHistory in the static block holds it.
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
   * 2131364816 is held by txtNotHistory in the static block, which is why this entry follows
   * 2131364815 with a gap.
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
   * 2131364826 and 2131364828 around this entry belong to txtStatusHistory and txtTitleHistory in
   * the static block.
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
   * 2131364838 is skipped because unavailable in the static block takes it.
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
   * 2131364873 is left out here because viewRules in the static block holds it.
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
   * 2131364906 and 2131364907 are skipped here because volumetry and volumetryReturnableInfo take
   * them in the static block.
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
  public static final int zero_corner_chip = 2131364946;
  /**
   * These fields are declared without an initializer, so they are blank finals. The static block
   * below must assign each of them exactly once. A name added to this list but never assigned, or
   * assigned twice, is a compile error.
   */
  public static final int activity_b_day_scroll_view, bDayToolbar, b_day_section_1_button,
      b_day_section_1_image, b_day_section_3_buy_text, b_day_section_3_text, b_day_section_5,
      b_day_section_6, balanceEmpties, checkoutMessageStock, clickableFrame, discount,
      discountedPrice, dropdownButton, emptiesDescription, emptyBalance, emptyRequired, emptyTitle,
      frameLayoutStatus, ivAddUpdateClicked, loading_title, nameReturnableInfo, originalPrice,
      palletAmount, palletizationMessage, partition, pinnedNotification, pinnedNotificationButton,
      pinnedNotificationIcon, pinnedNotificationMessage, preview, price, pricePerUnit, productName,
      productQuantityEditor, productQuantityUpdate, progress, progressBar, quantityBalanceEmpties,
      quantityEditor, quantityEmptiesRequired, recyclerTicketHistory, swipeRefreshLayout,
      tabsLayout, ticketManagementViewPager, ticketMessage, ticketSend, toolbar, txtDescriptionHistory, txtNotHistory,
      txtStatusHistory, txtTitleHistory, unavailable, viewRules, volumetry, volumetryReturnableInfo;

  static {
    // Runs once, when the class is first initialised. Until then these fields read as zero, but
    // only code that runs during this class's own initialisation could observe that.
    activity_b_day_scroll_view = 2131361976;
    bDayToolbar = 2131362041;
    b_day_section_1_button = 2131362047;
    b_day_section_1_image = 2131362049;
    b_day_section_3_buy_text = 2131362074;
    b_day_section_3_text = 2131362091;
    b_day_section_5 = 2131362094;
    b_day_section_6 = 2131362095;
    balanceEmpties = 2131362108;
    checkoutMessageStock = 2131362359;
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
    pinnedNotification = 2131363828;
    pinnedNotificationButton = 2131363829;
    pinnedNotificationIcon = 2131363830;
    pinnedNotificationMessage = 2131363831;
    preview = 2131363914;
    price = 2131363915;
    pricePerUnit = 2131363916;
    productName = 2131363953;
    productQuantityEditor = 2131363957;
    productQuantityUpdate = 2131363958;
    progress = 2131363989;
    progressBar = 2131363990;
    quantityBalanceEmpties = 2131364023;
    quantityEditor = 2131364025;
    quantityEmptiesRequired = 2131364026;
    recyclerTicketHistory = 2131364112;
    swipeRefreshLayout = 2131364485;
    tabsLayout = 2131364497;
    // The three values 2131364618 to 2131364620 fill the gap between thursdayLabel and
    // ticket_details_divider in the literal list. The same pattern holds for toolbar, the History
    // fields, unavailable, viewRules and the two volumetry fields below.
    ticketManagementViewPager = 2131364618;
    ticketMessage = 2131364619;
    ticketSend = 2131364620;
    toolbar = 2131364659;
    // Fills the slot between txtDescription at 2131364800 and txtLabelAddress1 at 2131364802.
    txtDescriptionHistory = 2131364801;
    txtNotHistory = 2131364816;
    txtStatusHistory = 2131364826;
    txtTitleHistory = 2131364828;
    unavailable = 2131364838;
    viewRules = 2131364873;
    // volumetry and volumetryReturnableInfo take 2131364906 and 2131364907, between
    // volume_description at 2131364905 and vpFilterTabs at 2131364908.
    volumetry = 2131364906;
    volumetryReturnableInfo = 2131364907;
  }
}
