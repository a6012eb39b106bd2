/*
 * Holds a flat table of named int identifiers, one public static final field per name, which other
 * code reads in place of raw numbers. Nothing here computes or changes a value, and no methods are
 * declared. Most fields are compile-time constants with the value written inline. Six
 * navigation-style entries are blank finals that get their values in the static initializer at the
 * bottom, so they are set when the class initializes rather than copied into callers at compile
 * time. Every value shares the upper sixteen bits 0x7f0a, and the values climb as the names go
 * down the list.
 */
package app.databinding2;

/**
 * The class is final, so no subclass can add or shadow entries. No constructor is written, so Java
 * still supplies an implicit public no-argument one; an instance can be made even though every
 * member is static and it carries nothing. Every field is a plain int, so the compiler accepts any
 * of these names, or any other int, wherever an int is expected. Picking a neighbouring or
 * similarly spelled name by mistake is therefore never caught at build time.
 */
public final class ViewIds {
  /**
   * A static final int with an inline constant initializer is a constant variable. javac copies
   * the number into each class that reads it, so a caller sees an edited value only after that
   * caller is recompiled as well. Such fields may also serve as switch case labels and annotation
   * element values.
   */
  public static final int BOTTOM_END = 0x7f0a0001;

  /**
   * The numbering has holes. After 0x7f0a0002 the next value in the list is 0x7f0a0006, for
   * EmptyCartFragment. Code must never derive one id by adding a fixed step to another.
   */
  public static final int BOTTOM_START = 0x7f0a0002;

  /**
   * Three other fields mention this name in their own: action_cartFragmentToEmptyCartFragment
   * (0x7f0a00a3), action_cart_to_EmptyCartFragment (0x7f0a00a4) and cartToEmpty (0x7f0a01de). Each
   * holds a different value, so comparing an id against this field matches none of them.
   */
  public static final int EmptyCartFragment = 0x7f0a0006;

  /**
   * The seven day names are ordered by spelling, not by weekday, so their values do not run Monday
   * to Sunday. FRI is 0x7f0a0008, MON 0x7f0a000c, SAT 0x7f0a0012, SUN 0x7f0a0018, THUR 0x7f0a001a,
   * TUES 0x7f0a001e and WED 0x7f0a001f. Code that needs weekday order has to map each name itself;
   * sorting these ids by value gives Friday first.
   */
  public static final int FRI = 0x7f0a0008;

  public static final int LinearLayout1 = 0x7f0a000a;

  public static final int MON = 0x7f0a000c;

  public static final int MONTH = 0x7f0a000d;

  public static final int MULTI = 0x7f0a000e;

  public static final int NO_DEBUG = 0x7f0a0010;

  public static final int RANGE = 0x7f0a0011;

  public static final int SAT = 0x7f0a0012;

  /**
   * SHOW_ALL, SHOW_PATH and SHOW_PROGRESS take the three consecutive values 0x7f0a0014 to
   * 0x7f0a0016. The slot 0x7f0a0013, between SAT and SHOW_ALL, is held by no field in this class.
   */
  public static final int SHOW_ALL = 0x7f0a0014;

  public static final int SHOW_PATH = 0x7f0a0015;

  public static final int SHOW_PROGRESS = 0x7f0a0016;

  public static final int SINGLE = 0x7f0a0017;

  public static final int SUN = 0x7f0a0018;

  public static final int THUR = 0x7f0a001a;

  public static final int TOP_END = 0x7f0a001b;

  public static final int TOP_START = 0x7f0a001c;

  public static final int TOSCheckBox = 0x7f0a001d;

  public static final int TUES = 0x7f0a001e;

  public static final int WED = 0x7f0a001f;

  public static final int WEEKS = 0x7f0a0020;

  /**
   * Names are ordered by plain character code, and uppercase letters come before lowercase ones.
   * That is why WEEKS (0x7f0a0020) sits ahead of accelerate (0x7f0a0023) even though w follows a
   * in the alphabet. A new name placed by case-insensitive order would break the rising run of
   * values.
   */
  public static final int accelerate = 0x7f0a0023;

  public static final int accessibility_action_clickable_span = 0x7f0a0024;

  /**
   * The thirty-two accessibility_custom_action fields, suffixes 0 to 31, fill the unbroken run
   * 0x7f0a0025 to 0x7f0a0044. They follow the text order of the name, not the number. _0 is
   * 0x7f0a0025 and _1 is 0x7f0a0026, but _10 is next at 0x7f0a0027, and _2 only arrives at
   * 0x7f0a0031. An index therefore cannot be turned into an id as base plus index: for index 2,
   * 0x7f0a0025 + 2 gives 0x7f0a0027, which is _10. Code mapping an index to one of these has to
   * pick the field by name.
   */
  public static final int accessibility_custom_action_0 = 0x7f0a0025;

  public static final int accessibility_custom_action_1 = 0x7f0a0026;

  /**
   * This field directly follows _1 because suffixes compare as text: "10" sorts before "2", since
   * the character 1 is lower than 2.
   */
  public static final int accessibility_custom_action_10 = 0x7f0a0027;

  public static final int accessibility_custom_action_11 = 0x7f0a0028;

  public static final int accessibility_custom_action_12 = 0x7f0a0029;

  public static final int accessibility_custom_action_13 = 0x7f0a002a;

  public static final int accessibility_custom_action_14 = 0x7f0a002b;

  public static final int accessibility_custom_action_15 = 0x7f0a002c;

  public static final int accessibility_custom_action_16 = 0x7f0a002d;

  public static final int accessibility_custom_action_17 = 0x7f0a002e;

  public static final int accessibility_custom_action_18 = 0x7f0a002f;

  public static final int accessibility_custom_action_19 = 0x7f0a0030;

  /**
   * This is the first id after the _10 to _19 run. Its value, 0x7f0a0031, equals 0x7f0a0025 plus
   * 12, because _0, _1 and the ten _1x names all come before it.
   */
  public static final int accessibility_custom_action_2 = 0x7f0a0031;

  public static final int accessibility_custom_action_20 = 0x7f0a0032;

  public static final int accessibility_custom_action_21 = 0x7f0a0033;

  public static final int accessibility_custom_action_22 = 0x7f0a0034;

  public static final int accessibility_custom_action_23 = 0x7f0a0035;

  public static final int accessibility_custom_action_24 = 0x7f0a0036;

  public static final int accessibility_custom_action_25 = 0x7f0a0037;

  public static final int accessibility_custom_action_26 = 0x7f0a0038;

  public static final int accessibility_custom_action_27 = 0x7f0a0039;

  public static final int accessibility_custom_action_28 = 0x7f0a003a;

  public static final int accessibility_custom_action_29 = 0x7f0a003b;

  /**
   * The same pattern repeats here. _3 sits at 0x7f0a003c, which is base plus 23, after _2 and the
   * ten names _20 to _29 (0x7f0a0032 to 0x7f0a003b).
   */
  public static final int accessibility_custom_action_3 = 0x7f0a003c;

  public static final int accessibility_custom_action_30 = 0x7f0a003d;

  /**
   * _31 ends the _3x group. From _4 at 0x7f0a003f to _9 at 0x7f0a0044, text order and numeric
   * order agree, because single digits sort normally.
   */
  public static final int accessibility_custom_action_31 = 0x7f0a003e;

  public static final int accessibility_custom_action_4 = 0x7f0a003f;

  public static final int accessibility_custom_action_5 = 0x7f0a0040;

  public static final int accessibility_custom_action_6 = 0x7f0a0041;

  public static final int accessibility_custom_action_7 = 0x7f0a0042;

  public static final int accessibility_custom_action_8 = 0x7f0a0043;

  public static final int accessibility_custom_action_9 = 0x7f0a0044;

  /**
   * Between accessibility_custom_action_9 (0x7f0a0044) and this field (0x7f0a005f), twenty-six
   * values go unused by any field in this class.
   */
  public static final int account_info_flags_btn = 0x7f0a005f;

  /**
   * action0 sorts ahead of action_bar because the digit 0 has a lower character code than the
   * underscore. The list follows plain character order, not a natural or case-folded one.
   */
  public static final int action0 = 0x7f0a009a;

  public static final int action_bar = 0x7f0a009c;

  public static final int action_bar_activity_content = 0x7f0a009d;

  public static final int action_bar_container = 0x7f0a009e;

  public static final int action_bar_root = 0x7f0a009f;

  public static final int action_bar_spinner = 0x7f0a00a0;

  public static final int action_bar_subtitle = 0x7f0a00a1;

  public static final int action_bar_title = 0x7f0a00a2;

  /**
   * This inline value, 0x7f0a00a3, sits just before the 0x7f0a00a4 that the static block gives
   * action_cart_to_EmptyCartFragment. The camelCase name comes first because F has a lower code
   * than the underscore. The two names mean nearly the same in words but hold distinct ints, so a
   * check against one never matches the other.
   */
  public static final int action_cartFragmentToEmptyCartFragment = 0x7f0a00a3;

  /**
   * This is a blank final: it is declared without a value and assigned exactly once in the static
   * block below. Because it is not a constant variable, javac does not inline it. Every read goes
   * through the field, and the first read from another class triggers this class's initialization.
   * It cannot appear as a switch case label or an annotation value, since both require a
   * compile-time constant.
   */
  public static final int action_cart_to_EmptyCartFragment;

  /**
   * The static block assigns 0x7f0a00a5. This differs from both checkoutList (0x7f0a0236) and
   * checkoutDeliveryDateCalendar (0x7f0a0235), the two fields its name joins, so an id equal to
   * either of those never equals this one.
   */
  public static final int action_checkoutList_to_checkoutDeliveryDateCalendar;

  /**
   * Its name points to freeGoodSelectionFragment (0x7f0a04f0), not the similar freeGoodsSelection
   * (0x7f0a04f4) or selectFreeGoods (0x7f0a09f1). All three are plain ints and interchangeable as
   * far as the compiler can tell.
   */
  public static final int action_checkoutList_to_freeGoodSelectionFragment;

  /**
   * The static block assigns 0x7f0a00a7. The field its name points to, orderSubmitSuccessFragment,
   * holds 0x7f0a06e9, and submitOrderButton is a third, unrelated value at 0x7f0a0a70.
   */
  public static final int action_checkoutList_to_orderSubmitSuccessFragment;

  /**
   * The static block assigns 0x7f0a00a8, the last of the four checkoutList actions, which run
   * 0x7f0a00a5 to 0x7f0a00a8 in name order. Several fields mention payment methods:
   * paymentMethodSelectionFragment (0x7f0a07db), protoPaymentMethodSelector (0x7f0a08a6),
   * selectPaymentMethod (0x7f0a09f2) and selectYourPaymentMethod (0x7f0a09f3). Each holds its own
   * value.
   */
  public static final int action_checkoutList_to_paymentMethodSelectionFragment;

  /**
   * The value 0x7f0a00a9 is skipped between the last checkoutList action (0x7f0a00a8) and this
   * field (0x7f0a00aa).
   */
  public static final int action_container = 0x7f0a00aa;

  public static final int action_context_bar = 0x7f0a00ab;

  public static final int action_divider = 0x7f0a00ad;

  public static final int action_image = 0x7f0a00ae;

  public static final int action_menu_divider = 0x7f0a00af;

  public static final int action_menu_presenter = 0x7f0a00b0;

  public static final int action_mode_bar = 0x7f0a00b1;

  public static final int action_mode_bar_stub = 0x7f0a00b2;

  public static final int action_mode_close_button = 0x7f0a00b3;

  /**
   * This is another navigation-style name, but it is written inline. Unlike
   * action_truckHome_to_checkout two fields below, it is a compile-time constant. At run time the
   * two read alike; they differ only in whether callers inline the number and whether a switch may
   * use them.
   */
  public static final int action_popout_free_goods_to_checkout = 0x7f0a00b4;

  public static final int action_text = 0x7f0a00b5;

  /**
   * The static block assigns 0x7f0a00b6, which fills the slot between action_text (0x7f0a00b5) and
   * actions (0x7f0a00b7), so the rising order still holds. A change to that assignment reaches
   * callers without recompiling them, which is not true of the inline fields around it.
   */
  public static final int action_truckHome_to_checkout;

  public static final int actions = 0x7f0a00b7;

  public static final int activity_chooser_view_content = 0x7f0a00b9;

  public static final int add = 0x7f0a00bb;

  public static final int addAllButton = 0x7f0a00bc;

  public static final int addQuantity = 0x7f0a00c2;

  /**
   * add, addAllButton, addQuantity, add_to_cart_button and add_to_cart_view all start the same way
   * but are five separate values. The underscore names come last because uppercase letters have
   * lower codes than the underscore.
   */
  public static final int add_to_cart_button = 0x7f0a00c6;

  public static final int add_to_cart_view = 0x7f0a00c7;

  public static final int adjust_height = 0x7f0a00ce;

  public static final int adjust_width = 0x7f0a00cf;

  public static final int alertMessageRootView = 0x7f0a00d6;

  public static final int alertTitle = 0x7f0a00d9;

  public static final int aligned = 0x7f0a00dc;

  public static final int anchor = 0x7f0a00e1;

  public static final int animateToEnd = 0x7f0a00e3;

  public static final int animateToStart = 0x7f0a00e4;

  public static final int appCompatImageView = 0x7f0a00e8;

  public static final int asConfigured = 0x7f0a00f1;

  public static final int async = 0x7f0a00f2;

  public static final int auto = 0x7f0a00f3;

  public static final int autoComplete = 0x7f0a00f4;

  public static final int autoCompleteToEnd = 0x7f0a00f5;

  public static final int autoCompleteToStart = 0x7f0a00f6;

  /**
   * This field follows autoCompleteToStart (0x7f0a00f6) after fifty-eight unused values. Gaps of
   * any size appear throughout the list.
   */
  public static final int backToBrowse = 0x7f0a0131;

  public static final int bad_image_container = 0x7f0a0135;

  public static final int bad_sample_baseline = 0x7f0a0136;

  public static final int bad_sample_icon = 0x7f0a0137;

  public static final int bad_sample_image = 0x7f0a0138;

  public static final int balance_disclaimer = 0x7f0a013d;

  public static final int balance_unit_label = 0x7f0a013e;

  public static final int bannerMessageImageView = 0x7f0a0142;

  public static final int bannerMessageTextView = 0x7f0a0143;

  public static final int baseline = 0x7f0a0149;

  /**
   * The beerRecommender fields run 0x7f0a0160 to 0x7f0a0171. beer_recommender_view_entire_order
   * takes the next value, 0x7f0a0172, because the uppercase R in the camelCase names sorts before
   * the underscore.
   */
  public static final int beerRecommenderAdd = 0x7f0a0160;

  public static final int beerRecommenderAddClicked = 0x7f0a0161;

  public static final int beerRecommenderComboAvailability = 0x7f0a0162;

  public static final int beerRecommenderComboAvailabilityLayout = 0x7f0a0163;

  public static final int beerRecommenderContainer = 0x7f0a0164;

  public static final int beerRecommenderGoToDetailsLink = 0x7f0a0165;

  public static final int beerRecommenderLayout = 0x7f0a0166;

  public static final int beerRecommenderMinor = 0x7f0a0167;

  public static final int beerRecommenderPackage = 0x7f0a0168;

  public static final int beerRecommenderPlus = 0x7f0a0169;

  public static final int beerRecommenderPrice = 0x7f0a016a;

  public static final int beerRecommenderProductName = 0x7f0a016b;

  public static final int beerRecommenderQty = 0x7f0a016c;

  public static final int beerRecommenderQuickOrderCardQuantityIndicator = 0x7f0a016d;

  public static final int beerRecommenderReturnable = 0x7f0a016e;

  public static final int beerRecommenderSubTitle = 0x7f0a016f;

  public static final int beerRecommenderTitle = 0x7f0a0170;

  public static final int beerRecommenderViewAll = 0x7f0a0171;

  public static final int beer_recommender_view_entire_order = 0x7f0a0172;

  public static final int beesLoading = 0x7f0a0173;

  public static final int blocking = 0x7f0a017e;

  public static final int bottom = 0x7f0a0181;

  public static final int bottom_to_top = 0x7f0a0185;

  public static final int bounce = 0x7f0a0186;

  public static final int browser_actions_header_text = 0x7f0a018d;

  public static final int browser_actions_menu_item_icon = 0x7f0a018e;

  public static final int browser_actions_menu_item_text = 0x7f0a018f;

  public static final int browser_actions_menu_items = 0x7f0a0190;

  public static final int browser_actions_menu_view = 0x7f0a0191;

  public static final int btn_truck_remove_item = 0x7f0a01a7;

  public static final int buttonDismiss = 0x7f0a01b0;

  public static final int buttonPanel = 0x7f0a01b2;

  public static final int buttonProceed = 0x7f0a01b3;

  public static final int calendar = 0x7f0a01c8;

  public static final int calendar_bottom_view = 0x7f0a01cb;

  public static final int cancel_action = 0x7f0a01ce;

  public static final int cancel_button = 0x7f0a01cf;

  public static final int cardViewBannerMessage = 0x7f0a01d7;

  public static final int card_image = 0x7f0a01d9;

  public static final int card_view = 0x7f0a01da;

  public static final int cart = 0x7f0a01dc;

  public static final int cartSwipeRefreshLayout = 0x7f0a01dd;

  /**
   * cartToEmpty is a third cart-to-empty name beside the two action_ fields above, with its own
   * value, 0x7f0a01de. It never equals either of them.
   */
  public static final int cartToEmpty = 0x7f0a01de;

  public static final int cartToolbar = 0x7f0a01df;

  public static final int cart_navigation = 0x7f0a01e0;

  public static final int categories_error_view = 0x7f0a01e4;

  public static final int categories_progress_bar = 0x7f0a01e8;

  public static final int categories_recycler_view = 0x7f0a01e9;

  public static final int category_button = 0x7f0a01ed;

  public static final int category_description_text_view = 0x7f0a01ef;

  public static final int category_image = 0x7f0a01f0;

  public static final int category_title_text_view = 0x7f0a01f2;

  public static final int center = 0x7f0a01f6;

  public static final int chain = 0x7f0a01fa;

  public static final int challenge_add_all_products_link = 0x7f0a01fc;

  public static final int challenge_button = 0x7f0a01fd;

  public static final int challenge_completed_view = 0x7f0a0201;

  public static final int challenge_image = 0x7f0a0205;

  public static final int challenge_image_container = 0x7f0a0206;

  public static final int challenge_photo_sample_container = 0x7f0a020a;

  public static final int challenge_title = 0x7f0a020f;

  public static final int challenges_card_item = 0x7f0a0212;

  public static final int challenges_error_view = 0x7f0a0214;

  public static final int challenges_footer = 0x7f0a0215;

  public static final int challenges_progress_bar = 0x7f0a0217;

  public static final int challenges_recycler_view = 0x7f0a0218;

  public static final int changeDeliveryDateButton = 0x7f0a021a;

  public static final int changePaymentMethodButton = 0x7f0a021d;

  public static final int check_image_view = 0x7f0a022d;

  public static final int checkbox = 0x7f0a0230;

  public static final int checked = 0x7f0a0232;

  /**
   * This field and checkoutList (the next field, 0x7f0a0236) are the two names joined in
   * action_checkoutList_to_checkoutDeliveryDateCalendar. They happen to be adjacent because their
   * names sort together, not because of any link code can rely on.
   */
  public static final int checkoutDeliveryDateCalendar = 0x7f0a0235;

  public static final int checkoutList = 0x7f0a0236;

  public static final int checkoutToolbar = 0x7f0a023b;

  public static final int chip = 0x7f0a023c;

  public static final int chip1 = 0x7f0a023d;

  public static final int chip2 = 0x7f0a023e;

  public static final int chip3 = 0x7f0a023f;

  public static final int chip_group = 0x7f0a0240;

  public static final int chronometer = 0x7f0a0241;

  public static final int clear_text = 0x7f0a024a;

  public static final int common_auth_webview = 0x7f0a02d0;

  public static final int common_auth_webview_progressbar = 0x7f0a02d1;

  public static final int confirm_button = 0x7f0a02d4;

  public static final int constraintLayout = 0x7f0a02d7;

  public static final int constraintLayoutOrderSummary = 0x7f0a02d8;

  public static final int container = 0x7f0a02db;

  public static final int content = 0x7f0a02e3;

  public static final int contentPanel = 0x7f0a02e7;

  public static final int coordinator = 0x7f0a02ee;

  public static final int cos = 0x7f0a02f1;

  public static final int costLine1 = 0x7f0a02f4;

  public static final int costLine2 = 0x7f0a02f5;

  public static final int credit_flags_btn = 0x7f0a0304;

  public static final int custom = 0x7f0a0315;

  public static final int customMessageView = 0x7f0a0317;

  public static final int customPanel = 0x7f0a0318;

  public static final int cut = 0x7f0a0328;

  public static final int dark = 0x7f0a032a;

  public static final int dataBinding = 0x7f0a032b;

  public static final int date_header = 0x7f0a0331;

  public static final int date_picker_actions = 0x7f0a0333;

  public static final int day = 0x7f0a0334;

  public static final int day_of_week_header = 0x7f0a0336;

  public static final int decelerate = 0x7f0a033d;

  public static final int decelerateAndComplete = 0x7f0a033e;

  public static final int decor_content_parent = 0x7f0a033f;

  public static final int default_activity_button = 0x7f0a0341;

  /**
   * Several Text and Value pairs sit side by side. deliveryCostText is 0x7f0a0345 and
   * deliveryCostValue is 0x7f0a0346, and deliveryFee, deposit, subtotal and tax follow the same
   * one-apart pattern. This does not hold everywhere: discountText is 0x7f0a0398 while
   * discountValue is 0x7f0a039b, and totalText is 0x7f0a0b52 while totalValue is 0x7f0a0b54. No
   * code should compute a Value id from its Text id.
   */
  public static final int deliveryCostText = 0x7f0a0345;

  public static final int deliveryCostValue = 0x7f0a0346;

  public static final int deliveryFeeText = 0x7f0a034b;

  public static final int deliveryFeeValue = 0x7f0a034c;

  public static final int delivery_alert_message = 0x7f0a0358;

  public static final int delivery_instructions = 0x7f0a035a;

  public static final int deltaRelative = 0x7f0a035b;

  public static final int depositText = 0x7f0a035f;

  public static final int depositValue = 0x7f0a0360;

  public static final int description = 0x7f0a0361;

  public static final int deselect_link = 0x7f0a0362;

  public static final int design_bottom_sheet = 0x7f0a0363;

  public static final int design_menu_item_action_area = 0x7f0a0364;

  public static final int design_menu_item_action_area_stub = 0x7f0a0365;

  public static final int design_menu_item_text = 0x7f0a0366;

  public static final int design_navigation_view = 0x7f0a0367;

  public static final int detail_description = 0x7f0a0368;

  public static final int dialog_button = 0x7f0a0370;

  public static final int dialog_confirmation_add_all_close = 0x7f0a0371;

  public static final int dialog_confirmation_add_all_sub_title = 0x7f0a0372;

  public static final int dialog_confirmation_add_all_title = 0x7f0a0373;

  public static final int dialog_confirmation_add_all_trunk = 0x7f0a0374;

  public static final int discountPercentage = 0x7f0a0397;

  public static final int discountText = 0x7f0a0398;

  public static final int discountValue = 0x7f0a039b;

  public static final int divider = 0x7f0a03a0;

  public static final int dividerPaymentMethod = 0x7f0a03a3;

  public static final int done_button = 0x7f0a03a8;

  public static final int dotLoadingView = 0x7f0a03a9;

  public static final int dragDown = 0x7f0a03aa;

  public static final int dragEnd = 0x7f0a03ab;

  public static final int dragLeft = 0x7f0a03ac;

  public static final int dragRight = 0x7f0a03ad;

  public static final int dragStart = 0x7f0a03ae;

  public static final int dragUp = 0x7f0a03af;

  public static final int dropdown_menu = 0x7f0a03b6;

  public static final int dropdown_tv = 0x7f0a03b8;

  public static final int dual_screen_content = 0x7f0a03b9;

  public static final int dual_screen_empty_view = 0x7f0a03ba;

  public static final int dual_screen_layout = 0x7f0a03bb;

  public static final int easeIn = 0x7f0a03c3;

  public static final int easeInOut = 0x7f0a03c4;

  public static final int easeOut = 0x7f0a03c5;

  public static final int editPassword = 0x7f0a03de;

  public static final int editUserName = 0x7f0a03e6;

  public static final int edit_button = 0x7f0a03e7;

  public static final int edit_query = 0x7f0a03e8;

  public static final int empty_state_icon_image = 0x7f0a041b;

  public static final int empty_state_view = 0x7f0a041c;

  public static final int end = 0x7f0a0421;

  public static final int end_padder = 0x7f0a0424;

  public static final int enroll_button = 0x7f0a0426;

  public static final int enroll_button_and_terms_view = 0x7f0a0427;

  public static final int enroll_grid_view = 0x7f0a0428;

  public static final int enroll_image = 0x7f0a0429;

  public static final int enroll_recycler_view = 0x7f0a042a;

  public static final int enroll_title = 0x7f0a042b;

  public static final int enroll_view = 0x7f0a042c;

  public static final int error_constraint_layout = 0x7f0a043b;

  public static final int error_image_view = 0x7f0a043d;

  public static final int error_text_view = 0x7f0a0440;

  public static final int error_view = 0x7f0a0441;

  public static final int expand_activities_button = 0x7f0a044f;

  public static final int expanded_menu = 0x7f0a0450;

  public static final int expirationDate = 0x7f0a0451;

  public static final int expirationMessage = 0x7f0a0452;

  public static final int fade = 0x7f0a0457;

  public static final int fill = 0x7f0a045d;

  public static final int filled = 0x7f0a0460;

  public static final int fixed = 0x7f0a0471;

  public static final int flip = 0x7f0a0479;

  public static final int floating = 0x7f0a047a;

  public static final int forever = 0x7f0a047f;

  public static final int forgottenItems = 0x7f0a0480;

  /**
   * fragmentContainer (0x7f0a0484) comes before the snake_case fragment_* fields because C sorts
   * before the underscore. Each of those fields holds a distinct value, so a lookup has to use the
   * exact spelling.
   */
  public static final int fragmentContainer = 0x7f0a0484;

  public static final int fragment_categories_container = 0x7f0a04a3;

  public static final int fragment_container_cart = 0x7f0a04b5;

  public static final int fragment_container_rewards = 0x7f0a04b6;

  public static final int fragment_container_view_tag = 0x7f0a04b7;

  public static final int fragment_enroll = 0x7f0a04b8;

  public static final int fragment_rewards_hub = 0x7f0a04cb;

  public static final int frameContent = 0x7f0a04d4;

  public static final int frameLayout = 0x7f0a04d5;

  public static final int freeGoodHeader = 0x7f0a04e1;

  public static final int freeGoodSelectionFragment = 0x7f0a04f0;

  public static final int freeGoodsDisclaimer = 0x7f0a04f1;

  public static final int freeGoodsSectionDisclaimer = 0x7f0a04f3;

  public static final int freeGoodsSelection = 0x7f0a04f4;

  public static final int ghost_view = 0x7f0a04fa;

  public static final int ghost_view_holder = 0x7f0a04fb;

  public static final int glide_custom_view_target_tag = 0x7f0a0502;

  public static final int gone = 0x7f0a0504;

  public static final int good_image_container = 0x7f0a0505;

  public static final int good_sample_baseline = 0x7f0a0506;

  public static final int good_sample_icon = 0x7f0a0507;

  public static final int good_sample_image = 0x7f0a0508;

  public static final int group_divider = 0x7f0a050d;

  public static final int guideline = 0x7f0a0512;

  public static final int guidelineLoading = 0x7f0a0514;

  public static final int guidelineMarginLeft = 0x7f0a0515;

  public static final int guidelineMarginRight = 0x7f0a0516;

  /**
   * headerTitle (0x7f0a051a) and header_title (0x7f0a0520) differ only in case and an underscore,
   * yet they carry different values and never compare equal.
   */
  public static final int headerTitle = 0x7f0a051a;

  public static final int header_title = 0x7f0a0520;

  public static final int hello_world_text = 0x7f0a0521;

  public static final int highlight_indicator = 0x7f0a0523;

  public static final int highlight_info = 0x7f0a0524;

  public static final int highlight_info_flexible = 0x7f0a0525;

  public static final int highlight_tv = 0x7f0a0526;

  public static final int highlight_tv_flexible = 0x7f0a0527;

  public static final int home = 0x7f0a0535;

  public static final int honorRequest = 0x7f0a0537;

  public static final int horizontal_guideline = 0x7f0a0538;

  public static final int hub_refresh_layout = 0x7f0a0544;

  public static final int icon = 0x7f0a0546;

  public static final int iconLeft = 0x7f0a0547;

  public static final int iconRight = 0x7f0a0548;

  public static final int icon_group = 0x7f0a0549;

  public static final int icon_only = 0x7f0a054a;

  public static final int ignore = 0x7f0a054e;

  public static final int ignoreRequest = 0x7f0a054f;

  public static final int image = 0x7f0a0550;

  public static final int imageProduct = 0x7f0a0552;

  /**
   * The product image fields and their PH partners interleave: imageProduct0 is 0x7f0a0553,
   * imageProduct0PH 0x7f0a0554, imageProduct1 0x7f0a0555, and so on up to imageProduct2PH at
   * 0x7f0a0558. They do not form two separate runs. Here an index n maps to 0x7f0a0553 + 2n for
   * the plain field, which holds only because the suffixes stay below ten.
   */
  public static final int imageProduct0 = 0x7f0a0553;

  public static final int imageProduct0PH = 0x7f0a0554;

  public static final int imageProduct1 = 0x7f0a0555;

  public static final int imageProduct1PH = 0x7f0a0556;

  public static final int imageProduct2 = 0x7f0a0557;

  public static final int imageProduct2PH = 0x7f0a0558;

  public static final int imageViewBees = 0x7f0a055a;

  public static final int imageViewIcon = 0x7f0a055c;

  public static final int images_row_recycler_view = 0x7f0a0566;

  public static final int imgBees = 0x7f0a0567;

  public static final int inCartRecommendation = 0x7f0a056f;

  public static final int info = 0x7f0a0578;

  public static final int info_image_view = 0x7f0a057c;

  public static final int invisible = 0x7f0a058a;

  public static final int invoices_flags_btn = 0x7f0a05d4;

  public static final int italic = 0x7f0a05d5;

  /**
   * itemCostLine1 and itemCostLine2 are distinct from costLine1 (0x7f0a02f4) and costLine2
   * (0x7f0a02f5), which sit far earlier in the list.
   */
  public static final int itemCostLine1 = 0x7f0a05d7;

  public static final int itemCostLine2 = 0x7f0a05d8;

  public static final int itemDescription = 0x7f0a05d9;

  public static final int itemDiscount = 0x7f0a05da;

  public static final int itemImage = 0x7f0a05dc;

  public static final int itemQuantity = 0x7f0a05e0;

  public static final int itemTitle = 0x7f0a05e1;

  public static final int itemTotalCost = 0x7f0a05e2;

  public static final int item_touch_helper_previous_elevation = 0x7f0a05ef;

  public static final int ivClose = 0x7f0a05f4;

  public static final int jumpToEnd = 0x7f0a0603;

  public static final int jumpToStart = 0x7f0a0604;

  public static final int just_enrolled_view = 0x7f0a0605;

  public static final int label = 0x7f0a060b;

  public static final int labeled = 0x7f0a0619;

  public static final int largeLabel = 0x7f0a061d;

  public static final int lastUpdateImage = 0x7f0a0620;

  public static final int lastUpdateText = 0x7f0a0621;

  public static final int layout = 0x7f0a0622;

  public static final int left = 0x7f0a0626;

  public static final int left_to_right = 0x7f0a0627;

  public static final int light = 0x7f0a062d;

  public static final int line1 = 0x7f0a062e;

  public static final int line3 = 0x7f0a062f;

  public static final int linear = 0x7f0a0631;

  public static final int linearLayoutCartItem = 0x7f0a0633;

  public static final int linearLayoutProceed = 0x7f0a0635;

  public static final int listMode = 0x7f0a063a;

  public static final int list_item = 0x7f0a063b;

  public static final int logo_bees = 0x7f0a0652;

  public static final int manage_flag_container = 0x7f0a065b;

  public static final int masked = 0x7f0a065c;

  public static final int media_actions = 0x7f0a065d;

  public static final int message = 0x7f0a0662;

  public static final int metadata_flags_btn = 0x7f0a066b;

  public static final int middle = 0x7f0a066c;

  public static final int mini = 0x7f0a066d;

  public static final int minimumOrderText = 0x7f0a066e;

  public static final int minusIcon = 0x7f0a0672;

  public static final int month_grid = 0x7f0a067d;

  public static final int month_navigation_bar = 0x7f0a067e;

  public static final int month_navigation_fragment_toggle = 0x7f0a067f;

  public static final int month_navigation_next = 0x7f0a0680;

  public static final int month_navigation_previous = 0x7f0a0681;

  public static final int month_rv = 0x7f0a0682;

  public static final int month_title = 0x7f0a0683;

  public static final int motion_base = 0x7f0a0686;

  public static final int mtrl_calendar_day_selector_frame = 0x7f0a0687;

  public static final int mtrl_calendar_days_of_week = 0x7f0a0688;

  public static final int mtrl_calendar_frame = 0x7f0a0689;

  public static final int mtrl_calendar_main_pane = 0x7f0a068a;

  public static final int mtrl_calendar_months = 0x7f0a068b;

  public static final int mtrl_calendar_selection_frame = 0x7f0a068c;

  public static final int mtrl_calendar_text_input_frame = 0x7f0a068d;

  public static final int mtrl_calendar_year_selector_frame = 0x7f0a068e;

  public static final int mtrl_card_checked_layer_id = 0x7f0a068f;

  public static final int mtrl_child_content_container = 0x7f0a0690;

  public static final int mtrl_internal_children_alpha_tag = 0x7f0a0691;

  public static final int mtrl_motion_snapshot_view = 0x7f0a0692;

  public static final int mtrl_picker_fullscreen = 0x7f0a0693;

  public static final int mtrl_picker_header = 0x7f0a0694;

  public static final int mtrl_picker_header_selection_text = 0x7f0a0695;

  public static final int mtrl_picker_header_title_and_selection = 0x7f0a0696;

  public static final int mtrl_picker_header_toggle = 0x7f0a0697;

  public static final int mtrl_picker_text_input_date = 0x7f0a0698;

  public static final int mtrl_picker_text_input_range_end = 0x7f0a0699;

  public static final int mtrl_picker_text_input_range_start = 0x7f0a069a;

  public static final int mtrl_picker_title_text = 0x7f0a069b;

  public static final int multiply = 0x7f0a069e;

  public static final int my_balance_text_view = 0x7f0a06a2;

  public static final int my_balance_value_text_view = 0x7f0a06a3;

  public static final int nav_controller_view_tag = 0x7f0a06ab;

  public static final int nav_host_fragment_container = 0x7f0a06ac;

  public static final int navigation_header_container = 0x7f0a06ad;

  public static final int nestedScollViewTruck = 0x7f0a06ae;

  public static final int no_program_available_view = 0x7f0a06c3;

  public static final int none = 0x7f0a06c4;

  public static final int normal = 0x7f0a06c5;

  public static final int note = 0x7f0a06c6;

  public static final int notification_background = 0x7f0a06c7;

  public static final int notification_main_column = 0x7f0a06c8;

  public static final int notification_main_column_container = 0x7f0a06c9;

  public static final int off = 0x7f0a06cb;

  public static final int on = 0x7f0a06d0;

  public static final int onAttachStateChangeListener = 0x7f0a06d1;

  public static final int onDateChanged = 0x7f0a06d2;

  public static final int openFreeGoodsListButton = 0x7f0a06d4;

  public static final int orderSubmitSuccessFragment = 0x7f0a06e9;

  /**
   * The orderSummary fields fill 0x7f0a06ea to 0x7f0a06f2, with gaps at 0x7f0a06eb and 0x7f0a06ec.
   * order_history_flags_btn then jumps to 0x7f0a073f.
   */
  public static final int orderSummary = 0x7f0a06ea;

  public static final int orderSummaryItemDeposit = 0x7f0a06ed;

  public static final int orderSummaryItemDiscount = 0x7f0a06ee;

  public static final int orderSummaryItemSubtotal = 0x7f0a06ef;

  public static final int orderSummaryItemTax = 0x7f0a06f0;

  public static final int orderSummaryItemTotal = 0x7f0a06f1;

  public static final int orderSummaryMessage = 0x7f0a06f2;

  public static final int order_history_flags_btn = 0x7f0a073f;

  public static final int order_item_rv = 0x7f0a0799;

  public static final int originalPrice = 0x7f0a07a4;

  public static final int outline = 0x7f0a07ab;

  public static final int outputMessage = 0x7f0a07ac;

  public static final int packed = 0x7f0a07b9;

  public static final int parallax = 0x7f0a07c2;

  public static final int parent = 0x7f0a07c3;

  public static final int parentPanel = 0x7f0a07c4;

  public static final int parentRelative = 0x7f0a07c5;

  public static final int parent_matrix = 0x7f0a07c7;

  public static final int password_toggle = 0x7f0a07cd;

  public static final int path = 0x7f0a07d0;

  public static final int pathRelative = 0x7f0a07d1;

  public static final int paymentMethodOptionCheckmark = 0x7f0a07d7;

  public static final int paymentMethodOptionIcon = 0x7f0a07d8;

  public static final int paymentMethodOptionName = 0x7f0a07d9;

  public static final int paymentMethodSelectionFragment = 0x7f0a07db;

  public static final int pdpItems = 0x7f0a07e3;

  public static final int percent = 0x7f0a07e6;

  public static final int pin = 0x7f0a07f3;

  public static final int placeHolderV3 = 0x7f0a07fb;

  public static final int placeHolderViewCardView = 0x7f0a07fc;

  public static final int placeHolderViewQuantityIndicator = 0x7f0a07fd;

  public static final int placeHolderViewSubTitle = 0x7f0a07fe;

  public static final int placeHolderViewTitle = 0x7f0a07ff;

  public static final int plusIcon = 0x7f0a0805;

  public static final int points = 0x7f0a080f;

  public static final int points_container = 0x7f0a0813;

  public static final int points_icon_container = 0x7f0a0816;

  public static final int points_label = 0x7f0a0817;

  public static final int points_layout = 0x7f0a0818;

  public static final int points_to_earn_layout = 0x7f0a0819;

  public static final int points_to_earn_message_text_view = 0x7f0a081a;

  public static final int points_to_earn_title_text_view = 0x7f0a081b;

  public static final int points_to_earn_view = 0x7f0a081c;

  public static final int points_value = 0x7f0a081d;

  public static final int points_value_container = 0x7f0a081e;

  public static final int position = 0x7f0a0820;

  public static final int postLayout = 0x7f0a0821;

  public static final int price = 0x7f0a084b;

  public static final int productDescription = 0x7f0a086d;

  /**
   * productTitle (0x7f0a0877) and product_title (0x7f0a0890) are separate ids, as are
   * productDescription and detail_description. Code must use the same spelling that was used
   * wherever the id was assigned.
   */
  public static final int productTitle = 0x7f0a0877;

  public static final int product_buttons_container = 0x7f0a0879;

  public static final int product_details_container = 0x7f0a087b;

  public static final int product_image = 0x7f0a0888;

  public static final int product_price = 0x7f0a088a;

  public static final int product_quantity = 0x7f0a088b;

  public static final int product_quantity_container = 0x7f0a088c;

  public static final int product_quantity_label = 0x7f0a088d;

  public static final int product_quantity_value = 0x7f0a088e;

  public static final int product_subtitle = 0x7f0a088f;

  public static final int product_title = 0x7f0a0890;

  public static final int program_text_view = 0x7f0a0894;

  /**
   * progressBar (0x7f0a0896) and progress_bar (0x7f0a08a0) differ only by case and an underscore.
   * progress_circular and progress_horizontal are further separate values.
   */
  public static final int progressBar = 0x7f0a0896;

  public static final int progressBarMinimumOrder = 0x7f0a089a;

  public static final int progressIndicator = 0x7f0a089d;

  public static final int progressOverlay = 0x7f0a089f;

  public static final int progress_bar = 0x7f0a08a0;

  public static final int progress_bar_enroll_button = 0x7f0a08a2;

  public static final int progress_circular = 0x7f0a08a3;

  public static final int progress_horizontal = 0x7f0a08a4;

  public static final int protoPaymentMethodSelector = 0x7f0a08a6;

  public static final int purchase_products_recycler_view = 0x7f0a08af;

  public static final int quantity = 0x7f0a08b6;

  public static final int quantityEditText = 0x7f0a08b8;

  public static final int quantityEditor = 0x7f0a08b9;

  public static final int quantityField = 0x7f0a08bb;

  public static final int quantityPicker = 0x7f0a08bd;

  public static final int quickOrder = 0x7f0a08c7;

  public static final int quickOrderCardLastUpdatePH = 0x7f0a08c8;

  public static final int quickOrderCardTitle = 0x7f0a08c9;

  public static final int quickOrderProductsListRoot = 0x7f0a08ca;

  public static final int radial = 0x7f0a08cc;

  public static final int radio = 0x7f0a08cd;

  public static final int rating_flags_btn = 0x7f0a08e6;

  public static final int recommendation_list = 0x7f0a08ed;

  public static final int recommendation_list_scroll = 0x7f0a08ee;

  public static final int recommenderPagerIndicator = 0x7f0a08f1;

  public static final int recommenderViewPager = 0x7f0a08f2;

  public static final int recommender_cell_content = 0x7f0a08f3;

  public static final int recommender_cell_list_divider = 0x7f0a08f4;

  public static final int recommender_cell_tittle = 0x7f0a08f5;

  public static final int recommender_header = 0x7f0a08f6;

  public static final int recommender_layout = 0x7f0a08f7;

  public static final int recommender_list_add_all = 0x7f0a08f8;

  public static final int recommender_list_button = 0x7f0a08f9;

  public static final int recommender_list_line = 0x7f0a08fa;

  public static final int recommender_place_holder = 0x7f0a08fb;

  public static final int recommender_place_holder_button = 0x7f0a08fc;

  public static final int recommender_place_holder_carousel = 0x7f0a08fd;

  public static final int recommender_place_holder_cell_button = 0x7f0a08fe;

  public static final int recommender_place_holder_cell_image = 0x7f0a08ff;

  public static final int recommender_place_holder_cell_package = 0x7f0a0900;

  public static final int recommender_place_holder_cell_price = 0x7f0a0901;

  public static final int recommender_place_holder_cell_title = 0x7f0a0902;

  /**
   * dot_1 to dot_3 run 0x7f0a0903 to 0x7f0a0905 and follow their suffix only because there are
   * fewer than ten of them. The next value, 0x7f0a0906, belongs to recommender_place_holder_dots,
   * not to a fourth dot.
   */
  public static final int recommender_place_holder_dot_1 = 0x7f0a0903;

  public static final int recommender_place_holder_dot_2 = 0x7f0a0904;

  public static final int recommender_place_holder_dot_3 = 0x7f0a0905;

  public static final int recommender_place_holder_dots = 0x7f0a0906;

  public static final int recommender_place_holder_sub_title = 0x7f0a0907;

  public static final int recommender_place_holder_title = 0x7f0a0908;

  public static final int recommender_popup_close = 0x7f0a0909;

  public static final int recommender_popup_description = 0x7f0a090a;

  public static final int recommender_popup_footer = 0x7f0a090b;

  public static final int recommender_popup_image = 0x7f0a090c;

  public static final int recommender_popup_title = 0x7f0a090d;

  public static final int rectangles = 0x7f0a090e;

  public static final int recyclerCart = 0x7f0a090f;

  public static final int recyclerview_featureflag = 0x7f0a0925;

  public static final int redeem_empty_view = 0x7f0a0926;

  public static final int redeem_error_message = 0x7f0a0927;

  public static final int redeem_error_view = 0x7f0a0928;

  public static final int redeem_progress_bar = 0x7f0a092c;

  public static final int redeem_quantity_picker = 0x7f0a092d;

  public static final int redeem_recycler_view = 0x7f0a092e;

  public static final int redemption_truck_add_button = 0x7f0a0934;

  public static final int redemption_truck_info_container = 0x7f0a0935;

  public static final int redemption_truck_multiple_add_button = 0x7f0a0936;

  public static final int redemption_truck_multiple_button_container = 0x7f0a0937;

  public static final int redemption_truck_points = 0x7f0a0938;

  public static final int redemption_truck_points_label = 0x7f0a0939;

  public static final int redemption_truck_recycler_view = 0x7f0a093a;

  public static final int redemption_truck_section = 0x7f0a093b;

  public static final int redemption_truck_title = 0x7f0a093c;

  public static final int removeItemButton = 0x7f0a0965;

  public static final int restart = 0x7f0a0978;

  public static final int returnableIcon = 0x7f0a097a;

  public static final int reverse = 0x7f0a097c;

  public static final int reverseSawtooth = 0x7f0a097d;

  public static final int rewards_challenge_purchase_item = 0x7f0a098c;

  public static final int rewards_challenges_details = 0x7f0a098d;

  public static final int rewards_flags_btn = 0x7f0a098e;

  public static final int rewards_header = 0x7f0a0990;

  public static final int rewards_points_available = 0x7f0a0991;

  public static final int rewards_points_selected = 0x7f0a0992;

  public static final int rewards_purchase_challenge_add = 0x7f0a0993;

  /**
   * The rewards quantity-picker buttons are their own ids. They are neither minusIcon (0x7f0a0672)
   * and plusIcon (0x7f0a0805) nor the two picker fields, quantityPicker (0x7f0a08bd) and
   * redeem_quantity_picker (0x7f0a092d).
   */
  public static final int rewards_qty_picker_button_minus = 0x7f0a0994;

  public static final int rewards_qty_picker_button_plus = 0x7f0a0995;

  public static final int rewards_qty_picker_text = 0x7f0a0996;

  public static final int rewards_tab_layout = 0x7f0a0997;

  public static final int rewards_toolbar = 0x7f0a0998;

  public static final int rewards_view_pager = 0x7f0a099a;

  public static final int right = 0x7f0a099b;

  public static final int right_icon = 0x7f0a099c;

  public static final int right_side = 0x7f0a099d;

  public static final int right_to_left = 0x7f0a099e;

  public static final int rootClickableArea = 0x7f0a09ab;

  public static final int rounded = 0x7f0a09ac;

  public static final int row_index_key = 0x7f0a09ad;

  public static final int sample_app_flags_btn = 0x7f0a09bf;

  public static final int save_non_transition_alpha = 0x7f0a09c4;

  public static final int save_overlay_view = 0x7f0a09c5;

  public static final int sawtooth = 0x7f0a09c6;

  public static final int scale = 0x7f0a09cb;

  public static final int screen = 0x7f0a09cc;

  public static final int scrollIndicatorDown = 0x7f0a09ce;

  public static final int scrollIndicatorUp = 0x7f0a09cf;

  public static final int scrollView = 0x7f0a09d0;

  public static final int scrollable = 0x7f0a09d3;

  public static final int search_badge = 0x7f0a09d5;

  public static final int search_bar = 0x7f0a09d6;

  public static final int search_button = 0x7f0a09d7;

  public static final int search_close_btn = 0x7f0a09d8;

  public static final int search_edit_frame = 0x7f0a09d9;

  public static final int search_go_btn = 0x7f0a09da;

  public static final int search_mag_icon = 0x7f0a09db;

  public static final int search_plate = 0x7f0a09dc;

  public static final int search_src_text = 0x7f0a09de;

  public static final int search_voice_btn = 0x7f0a09df;

  public static final int section_item_alert_message = 0x7f0a09ee;

  public static final int seeAllButton = 0x7f0a09ef;

  public static final int selectFreeGoods = 0x7f0a09f1;

  public static final int selectPaymentMethod = 0x7f0a09f2;

  public static final int selectYourPaymentMethod = 0x7f0a09f3;

  public static final int select_button = 0x7f0a09f4;

  public static final int select_dialog_listview = 0x7f0a09f5;

  public static final int selected = 0x7f0a09f6;

  public static final int selectedDeliveryDate = 0x7f0a09f8;

  public static final int selectedDeliveryFee = 0x7f0a09f9;

  public static final int selected_image_view = 0x7f0a09fc;

  public static final int selected_indicator = 0x7f0a09fd;

  public static final int selected_info = 0x7f0a09fe;

  public static final int selected_tv = 0x7f0a09ff;

  public static final int separator = 0x7f0a0a09;

  public static final int setting_menu = 0x7f0a0a11;

  /**
   * The shimmer fields sit together at 0x7f0a0a17 to 0x7f0a0a1c, far from the fields whose names
   * they extend. For example, price is 0x7f0a084b while shimmerPrice is 0x7f0a0a1a, and total is
   * 0x7f0a0b3e while shimmerTotal is 0x7f0a0a1c. No fixed offset links a field to its shimmer
   * counterpart.
   */
  public static final int shimmerDiscountPercentage = 0x7f0a0a17;

  public static final int shimmerFrameLayout = 0x7f0a0a18;

  public static final int shimmerOriginalPrice = 0x7f0a0a19;

  public static final int shimmerPrice = 0x7f0a0a1a;

  public static final int shimmerTextViewSummaryValue = 0x7f0a0a1b;

  public static final int shimmerTotal = 0x7f0a0a1c;

  public static final int shortcut = 0x7f0a0a1d;

  public static final int sin = 0x7f0a0a23;

  public static final int slide = 0x7f0a0a27;

  public static final int smallLabel = 0x7f0a0a2c;

  public static final int snackbar_action = 0x7f0a0a30;

  public static final int snackbar_text = 0x7f0a0a31;

  public static final int spacer = 0x7f0a0a3a;

  public static final int spline = 0x7f0a0a41;

  public static final int split_action_bar = 0x7f0a0a42;

  public static final int spread = 0x7f0a0a43;

  public static final int spread_inside = 0x7f0a0a44;

  public static final int square = 0x7f0a0a45;

  public static final int src_atop = 0x7f0a0a46;

  public static final int src_in = 0x7f0a0a47;

  public static final int src_over = 0x7f0a0a48;

  public static final int standard = 0x7f0a0a4b;

  public static final int start = 0x7f0a0a4d;

  public static final int startHorizontal = 0x7f0a0a50;

  public static final int startVertical = 0x7f0a0a51;

  public static final int staticLayout = 0x7f0a0a5b;

  public static final int staticPostLayout = 0x7f0a0a5c;

  public static final int status_bar_latest_event_content = 0x7f0a0a5d;

  public static final int status_detail = 0x7f0a0a5e;

  public static final int stop = 0x7f0a0a66;

  public static final int stretch = 0x7f0a0a67;

  public static final int sub_title_enroll_text_view = 0x7f0a0a6d;

  public static final int submenuarrow = 0x7f0a0a6e;

  public static final int submitOrderButton = 0x7f0a0a70;

  public static final int submit_area = 0x7f0a0a72;

  public static final int subtotalText = 0x7f0a0a75;

  public static final int subtotalValue = 0x7f0a0a76;

  public static final int subtractQuantity = 0x7f0a0a77;

  public static final int switch_featureflag = 0x7f0a0a8a;

  public static final int tabMode = 0x7f0a0a8c;

  public static final int tag_accessibility_actions = 0x7f0a0a94;

  public static final int tag_accessibility_clickable_spans = 0x7f0a0a95;

  public static final int tag_accessibility_heading = 0x7f0a0a96;

  public static final int tag_accessibility_pane_title = 0x7f0a0a97;

  public static final int tag_screen_reader_focusable = 0x7f0a0a98;

  public static final int tag_transition_group = 0x7f0a0a99;

  public static final int tag_unhandled_key_event_manager = 0x7f0a0a9a;

  public static final int tag_unhandled_key_listeners = 0x7f0a0a9b;

  public static final int taxText = 0x7f0a0aa1;

  public static final int taxValue = 0x7f0a0aa2;

  public static final int terms_and_conditions_check_box = 0x7f0a0aa9;

  public static final int terms_and_conditions_layout = 0x7f0a0aaa;

  public static final int terms_and_conditions_text_view = 0x7f0a0aab;

  public static final int test_checkbox_android_button_tint = 0x7f0a0aad;

  public static final int test_checkbox_app_button_tint = 0x7f0a0aae;

  public static final int test_radiobutton_android_button_tint = 0x7f0a0aaf;

  public static final int test_radiobutton_app_button_tint = 0x7f0a0ab0;

  /**
   * text2 is one past text, and textView2 (0x7f0a0ab9) is one past textView (0x7f0a0ab8). Names
   * such as textSpacerNoButtons and text_view_title are unrelated values that merely share the
   * prefix.
   */
  public static final int text = 0x7f0a0ab1;

  public static final int text2 = 0x7f0a0ab2;

  public static final int textSpacerNoButtons = 0x7f0a0ab4;

  public static final int textSpacerNoTitle = 0x7f0a0ab5;

  public static final int textView = 0x7f0a0ab8;

  public static final int textView2 = 0x7f0a0ab9;

  public static final int textViewEmptyCartMessage = 0x7f0a0ac7;

  public static final int textViewMessage = 0x7f0a0ac8;

  public static final int textViewSummaryLabel = 0x7f0a0acb;

  public static final int textViewSummaryValue = 0x7f0a0acc;

  public static final int textWatcher = 0x7f0a0acf;

  public static final int text_input_end_icon = 0x7f0a0ad1;

  public static final int text_input_start_icon = 0x7f0a0ad4;

  public static final int text_view_empty_state = 0x7f0a0ae6;

  public static final int text_view_title = 0x7f0a0afc;

  public static final int textinput_counter = 0x7f0a0afd;

  public static final int textinput_error = 0x7f0a0afe;

  public static final int textinput_helper_text = 0x7f0a0aff;

  public static final int textinput_placeholder = 0x7f0a0b00;

  public static final int textinput_prefix_text = 0x7f0a0b01;

  public static final int textinput_suffix_text = 0x7f0a0b02;

  public static final int textview_featureflag_description = 0x7f0a0b03;

  public static final int textview_featureflag_title = 0x7f0a0b04;

  public static final int time = 0x7f0a0b25;

  public static final int title = 0x7f0a0b29;

  public static final int titleDividerNoCustom = 0x7f0a0b2a;

  public static final int title_enroll_text_view = 0x7f0a0b2c;

  public static final int title_template = 0x7f0a0b2d;

  public static final int toolbarLayout = 0x7f0a0b35;

  public static final int top = 0x7f0a0b3b;

  public static final int topPanel = 0x7f0a0b3c;

  public static final int top_to_bottom = 0x7f0a0b3d;

  /**
   * At least seven fields here refer to a total, each with its own value: total, totalText,
   * totalValue, shimmerTotal, tvValueTotal (0x7f0a0baa), orderSummaryItemTotal (0x7f0a06f1) and
   * itemTotalCost (0x7f0a05e2).
   */
  public static final int total = 0x7f0a0b3e;

  public static final int totalText = 0x7f0a0b52;

  public static final int totalValue = 0x7f0a0b54;

  public static final int touch_outside = 0x7f0a0b57;

  public static final int transaction_amount = 0x7f0a0b58;

  public static final int transaction_date = 0x7f0a0b59;

  public static final int transaction_detail = 0x7f0a0b5a;

  public static final int transaction_history_empty_view = 0x7f0a0b5b;

  public static final int transaction_history_error_view = 0x7f0a0b5c;

  public static final int transaction_history_fragment = 0x7f0a0b5d;

  public static final int transaction_history_link = 0x7f0a0b5e;

  public static final int transaction_history_progress_bar = 0x7f0a0b5f;

  public static final int transaction_history_recycler_view = 0x7f0a0b60;

  public static final int transaction_title = 0x7f0a0b61;

  public static final int transition_current_scene = 0x7f0a0b64;

  public static final int transition_layout_save = 0x7f0a0b65;

  public static final int transition_position = 0x7f0a0b66;

  public static final int transition_scene_layoutid_cache = 0x7f0a0b67;

  public static final int transition_transform = 0x7f0a0b68;

  public static final int triangle = 0x7f0a0b6a;

  public static final int truckView = 0x7f0a0b6d;

  public static final int truck_navigation = 0x7f0a0b6e;

  public static final int tvDateLabel = 0x7f0a0b92;

  public static final int tvDeliveryDate = 0x7f0a0b93;

  public static final int tvMessagePhoneOrEmail = 0x7f0a0ba4;

  public static final int tvOrderNumber = 0x7f0a0ba5;

  public static final int tvPaymentMethod = 0x7f0a0ba6;

  public static final int tvValueTotal = 0x7f0a0baa;

  /**
   * Each of txtManifest, txtRedirect and txtSignature is one less than its Label partner, for
   * example txtManifest 0x7f0a0bcd and txtManifestLabel 0x7f0a0bce.
   */
  public static final int txtManifest = 0x7f0a0bcd;

  public static final int txtManifestLabel = 0x7f0a0bce;

  /**
   * This pair runs the other way. txtPackageLabel (0x7f0a0bd1) comes before txtPackageName
   * (0x7f0a0bd2) because L sorts before N, so code cannot assume the Label id is always the larger
   * one.
   */
  public static final int txtPackageLabel = 0x7f0a0bd1;

  public static final int txtPackageName = 0x7f0a0bd2;

  public static final int txtRedirect = 0x7f0a0bd5;

  public static final int txtRedirectLabel = 0x7f0a0bd6;

  public static final int txtSignature = 0x7f0a0bd8;

  public static final int txtSignatureLabel = 0x7f0a0bd9;

  public static final int txtTitle = 0x7f0a0bdb;

  public static final int unchecked = 0x7f0a0be8;

  public static final int uniform = 0x7f0a0be9;

  public static final int unlabeled = 0x7f0a0beb;

  public static final int up = 0x7f0a0bed;

  public static final int update_app_flags_btn = 0x7f0a0bf1;

  public static final int vertical_guideline = 0x7f0a0c00;

  public static final int view_details = 0x7f0a0c0f;

  public static final int view_offset_helper = 0x7f0a0c1d;

  public static final int visible = 0x7f0a0c25;

  public static final int visible_removing_fragment_view_tag = 0x7f0a0c26;

  public static final int wide = 0x7f0a0c48;

  public static final int withinBounds = 0x7f0a0c4b;

  public static final int wrap = 0x7f0a0c4c;

  public static final int wrap_content = 0x7f0a0c4d;

  /**
   * This is the last and highest value in the class. A name added after it in sort order would
   * need a value above 0x7f0a0c52 to keep the rising order.
   */
  public static final int zero_corner_chip = 0x7f0a0c52;

  static {
    // Java requires each of the six blank finals to be definitely assigned exactly once in this
    // block; leaving one out or assigning one twice is a compile error. The block runs once, when
    // the class initializes, and a read from another class first triggers that initialization, so
    // the read gets the assigned value.
    action_cart_to_EmptyCartFragment = 0x7f0a00a4;
    action_checkoutList_to_checkoutDeliveryDateCalendar = 0x7f0a00a5;
    action_checkoutList_to_freeGoodSelectionFragment = 0x7f0a00a6;
    // The value 0x7f0a00a7 keeps the rising order between the free-good action (0x7f0a00a6) and
    // the payment-method action (0x7f0a00a8).
    action_checkoutList_to_orderSubmitSuccessFragment = 0x7f0a00a7;
    action_checkoutList_to_paymentMethodSelectionFragment = 0x7f0a00a8;
    // No assignment here reads another field, so the order of these six lines has no effect on any
    // value.
    action_truckHome_to_checkout = 0x7f0a00b6;
  }
}
