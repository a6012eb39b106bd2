/*
 * Holds a fixed table of app settings keyed by string, filled once when the class is initialized
 * and then read through two static accessors. The values are of mixed types: Boolean flags, Float
 * sizes and counts, one Integer timeout, Strings (some of them numeric text) and a List. isEnabled
 * works only on the Boolean entries, while getValue returns any entry cast to whatever type the
 * caller's assignment expects, so the caller must know each key's stored type. No method here
 * adds, changes or removes entries after the static block runs.
 */
package com.dranero.android.tapwiser.app;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

public class AppConfig {
    /**
     * LinkedHashMap keeps entries in insertion order. The map is written only in the static block
     * below, and the JVM finishes class initialization before any thread can call the accessors,
     * so later unsynchronized reads see every entry.
     */
    private static final Map<String, Object> settings = new LinkedHashMap<>();

    static {
        // Each put autoboxes its literal, so the stored type follows the literal: true and false
        // become Boolean, 8f becomes Float, 60 becomes Integer and quoted text stays a String. If
        // a key were put twice, the later value would replace the earlier one but keep the earlier
        // position in iteration order.
        settings.put("android_key", "EC");
        settings.put("IS_USING_STATIC_VIDEO_DATA", false);
        settings.put("IS_USING_STATIC_TRENDS_DATA", false);
        settings.put("IS_USING_STATIC_COCKTAIL_DATA", false);
        settings.put("IS_USING_STATIC_PROMOTIONS_DATA", false);
        settings.put("IS_PRICING_ORDER_SUPPORTED", true);
        settings.put("IS_FULLY_INTEGRATED", true);
        settings.put("IS_REGULARS_SUPPORTED_BY_API", true);
        settings.put("IS_GIFTS_SUPPORTED", false);
        settings.put("TAP_FREE_PRODUCTS_ENABLED", true);
        settings.put("IS_CREATE_ACCOUNT_SUPPORTED", true);
        settings.put("IS_CONNECT_ACCOUNT_SUPPORTED", true);
        settings.put("IS_MANAGE_ACCOUNT_SUPPORTED", false);
        settings.put("IS_ADD_NEW_USER_DISPLAYED", false);
        settings.put("TAP_ACCOUNT_DETAILS_API_ENABLED", true);
        settings.put("IS_CHANGE_PASSWORD_SUPPORTED", true);
        settings.put("TAP_UPDATE_BY_VALIDATION_CODE_API_ENABLED", false);
        settings.put("TAP_ORDER_ITEM_SUBMISSION_INCLUDES_PRICING", true);
        settings.put("IS_ORDER_UPDATE_API_ENABLED", true);
        settings.put("TAP_ORDER_RESPONSE_PRUNING_ENABLED", false);
        settings.put("IS_DISCOUNTS_API_ENABLED", true);
        settings.put("IS_KEG_RETURNS_SUPPORTED", false);
        settings.put("IS_INVOICE_DETAILS_API_ENABLED", true);
        settings.put("IS_DELIVERY_DATE_INFERRED", true);
        settings.put("TAP_EXPECTED_DELIVERY_DATE_API_ENABLED", false);
        settings.put("IS_FORGOT_PASSWORD_SUPPORTED", true);
        settings.put("TAP_CALL_CUSTOMER_SERVICE_FOR_PASSWORD_ENABLED", false);
        settings.put("IS_DELIVERY_ADDRESS_SELECTION_SUPPORTED", false);
        settings.put("TAP_DELIVERY_WINDOW_TIMESLOT_SELECTION_SUPPORTED", false);
        settings.put("TAP_TRUCK_DELIVERY_WINDOW_SELECTION_SUPPORTED", false);
        settings.put("TAP_TRUCK_DISPLAY_NON_SELECTABLE_DELIVERY_WINDOW", false);
        settings.put("TAP_EARLY_DELIVERY_WINDOW_SELECTION_SUPPORTED", false);
        settings.put("IS_INVOICE_TYPE_SELECTION_SUPPORTED", false);
        settings.put("TAP_ORDER_CANCELLATION_SUPPORTED", false);
        settings.put("IS_ORDER_WORKFLOW_SUPPORTED", false);
        settings.put("IS_POINT_BALANCE_SUPPORTED", false);
        settings.put("IS_CLIENT_GRADE_SUPPORTED", false);
        settings.put("DOES_CREATE_ACCOUNT_REQUIRES_SECONDARY_CUSTOMER_ID", false);
        settings.put("TAP_CREATE_ACCOUNT_REQUIRES_INVOICE_VALIDATION", false);
        settings.put("DOES_CREATE_ACCOUNT_REQUIRES_TAX_ID", true);
        settings.put("DOES_CREATE_ACCOUNT_REQUIRES_POSTAL_CODE", false);
        // Stored as pattern text, not as a compiled Pattern. It matches exactly six ASCII digits,
        // so "110101" passes while "11010" and "1101011" fail.
        settings.put("TAP_POSTAL_CODE_REGEX", "^[0-9]{6}$");
        settings.put("DOES_CREATE_ACCOUNT_REQUIRE_TERMS_ACCEPTANCE", false);
        settings.put("IS_WELCOME_EMAIL_API_ENABLED", false);
        settings.put("IS_WHOLESALER_API_ENABLED", true);
        settings.put("TAP_IMAGE_DOWNLOADING_SUPPORTED", true);
        settings.put("TAP_NOTIFICATIONS_API_ENABLED", false);
        settings.put("TAP_DELIVERY_SCHEDULED_NOTIFICATION_ENABLED", true);
        settings.put("IS_ORDER_MINIMUM_SUPPORTED", false);
        settings.put("TAP_ITEM_LEVEL_MINIMUM_SUPPORTED", false);
        settings.put("IS_TRUCK_BACKED_UP_ONLINE", false);
        settings.put("TAP_EMPTIES_BALANCE_API_ENABLED", false);
        settings.put("TAP_ROADNET_INTEGRATION_ENABLED", false);
        settings.put("TAP_RATE_YOUR_SERVICE_ENABLED", false);
        settings.put("TAP_RATE_YOUR_SERVICE_DISPLAY_CONTAINED_REASONS", false);
        settings.put("TAP_UNAVAILABLE_STOCK_ENABLED", false);
        settings.put("TAP_PRODUCT_IMAGES_ENABLED", true);
        settings.put("TAP_OFFLINE_NAVIGATION_SUPPORTED", false);
        settings.put("TAP_RESOURCES_INCLUDE_ORDER_ANALYSIS", true);
        settings.put("IS_TRENDS_SUPPORTED", true);
        settings.put("IS_VIDEOS_SUPPORTED", true);
        settings.put("TAP_RESOURCES_INCLUDE_BEER_COCKTAILS", false);
        settings.put("TAP_FILL_RATE_ANALYSIS_SUPPORTED", false);
        settings.put("TAP_INCLUDE_ACCOUNT_REGISTRATION", false);
        settings.put("TAP_REGISTER_ACCOUNT_REQUIRES_POSTAL_CODE", true);
        settings.put("TAP_REGISTER_ACCOUNT_INCLUDES_POSTAL_CODE", true);
        settings.put("IS_ACCOUNT_REGISTRATION_EMAIL_ENABLED", false);
        settings.put("DOES_SIGN_UP_INCLUDE_WHOLESALER_VERIFICATION", false);
        settings.put("TAP_SIGN_UP_INCLUDE_DISTRIBUTOR_VERIFICATION", false);
        settings.put("DOES_SIGN_UP_INCLUDE_CREDENTIALS_VERIFICATION", true);
        // This is a Float, not an Integer, so getValue must be read into a Float or a Number, and
        // a whole count needs intValue(): 8f gives 8.
        settings.put("TAP_MINIMUM_PASSWORD_REQUIREMENT", 8f);
        settings.put("TAP_APP_SENDS_ORDER_CONFIRMATION", false);
        settings.put("IS_ORDER_CONFIRMATION_EMAIL_SENT_TO_DEFAULT_EMAIL", false);
        settings.put("TAP_APP_DISPLAY_RECENT_ORDER_DELAY_WARNING", false);
        settings.put("IS_LEGAL_AGE_DISCLAIMER_DISPLAYED", true);
        settings.put("IS_WEEKLY_ANALYTICS_SUPPORTED", true);
        settings.put("IS_INVOICES_SUPPORTED", true);
        settings.put("IS_OUT_OF_STOCK_SUPPORTED", true);
        settings.put("TAP_DISPLAY_EXPECTED_DELIVERY_DATE", false);
        settings.put("TAP_MY_TRUCK_INVOICES_DISPLAY_RETURNABLE_LOGO", false);
        settings.put("IS_RETURNABLE_LOGO_DISPLAYED", true);
        settings.put("IS_PAYMENT_OPTIONS_SUPPORTED", true);
        settings.put("IS_CASE_COUNT_RETURN_REQUEST_SUPPORTED", false);
        settings.put("IS_EXECUTION_DISCOUNT_DISCLAIMER_SUPPORTED", true);
        settings.put("IS_EMPTY_BOTTLE_DISPLAY_REMINDER_SUPPORTED", true);
        settings.put("IS_REP_EMAIL_DISPLAYED", false);
        settings.put("IS_REP_PHONE_DISPLAYED", true);
        settings.put("DISPLAY_METRIC_UNITS", false);
        settings.put("IS_PRIVACY_POLICY_DISPLAYED", true);
        settings.put("IS_TERMS_AND_CONDITIONS_DISPLAYED", true);
        settings.put("TAP_DISPLAY_PRICE_BADGE", true);
        settings.put("IS_WHOLESALER_SEARCH_ENABLED", true);
        settings.put("TAP_PRODUCT_DETAILS_ENABLED", false);
        settings.put("TAP_DISCOUNT_DETAILS_ENABLED", true);
        settings.put("TAP_ORDER_DEADLINE_ALERT_ENABLED", false);
        // Numeric text kept as a String, so reading it needs getValue into a String and then a
        // parse such as Integer.parseInt, giving 12. Calling isEnabled on this key throws
        // ClassCastException.
        settings.put("TAP_ORDER_DEADLINE_NOTIFICATION_ADVANCE", "12");
        settings.put("TAP_DISPLAY_REGION_ID", false);
        settings.put("TAP_DISPLAY_ESTIMATED_PROFIT_MARGIN", false);
        settings.put("TAP_REGION_ID_NEEDED_FOR_ALL_NETWORK_CALLS", true);
        // The minimum and maximum hold the same Float value, 2f, so any reader comparing them
        // finds min equal to max rather than a range.
        settings.put("TAP_MAX_MANTISSA_DIGITS", 2f);
        settings.put("TAP_MIN_MANTISSA_DIGITS", 2f);
        settings.put("TAP_BADGE_WIDTH", 70f);
        settings.put("logoHeight", 70f);
        settings.put("logoWidth", 70f);
        settings.put("TAP_REQUIRE_PO_DATE", false);
        settings.put("TAP_DISPLAY_INVOICE_ITEM_SKUS", false);
        settings.put("TAPEmailLogoURL", "http://assets.example/assets/gmLogoGray@2x.png");
        // Six hex digits with no leading '#'. A parser such as Color.parseColor would need the '#'
        // prepended first.
        settings.put("app_theme", "ff0000");
        settings.put("app_theme_pressed", "bf0000");
        settings.put("TAP_IMAGE_RESIZER_URL", "https://images.example/");
        settings.put("api_dev", "https://dev-api.example/rest/V1/facade/");
        settings.put("api_qa", "https://qa-api.example/rest/V1/facade/");
        settings.put("TAP_CLIENT_ID", "client_id=YOUR_CLIENT_ID");
        settings.put("TAP_CLIENT_SECRET", "client_secret=YOUR_CLIENT_SECRET");
        settings.put("testUserLogin", "");
        settings.put("TAP_TEST_USER_PASSWORD", "");
        // The only Integer among the numeric entries. Reading it with getValue into a Float throws
        // ClassCastException at the caller's assignment, unlike the Float sizes above.
        settings.put("API_SECOND_TIMEOUT", 60);
        settings.put("LOCALE_STRING", "es_EC");
        settings.put("TAP_AUTHENTICATE_AFTER_REGISTRATION", true);
        settings.put("TAP_PASSWORD_LENGTH_VALIDATION", 8f);
        settings.put("TAP_DISPLAY_ORDER_SOURCE", false);
        // Arrays.asList returns a fixed-size list backed by an array. Elements can be replaced
        // with set, but add or remove throws UnsupportedOperationException, which keeps the list
        // at two entries for every caller.
        settings.put("TAP_SUPPORTED_LOCALS", Arrays.asList("es_EC", ""));
        settings.put("TAP_USER_SELECTED_LANGUAGE", false);
        // This length limit and the PO number limit below are String text, not numbers, so callers
        // must parse them, turning "4" into 4.
        settings.put("TAP_PRODUCT_QUANTITY_MAX_LENGTH", "4");
        settings.put("DEEP_LINK_FOR_ACCOUNT_CONFIRMATION_AND_FORGOT_PASSWORD", true);
        settings.put("IS_DAILY_LIMIT_PER_PRODUCT_SUPPORTED", false);
        settings.put("IS_AVERAGE_ORDER_COST_WARNING_MESSAGE_SUPPORTED", false);
        settings.put("IS_DROP_SIZE_SUPPORTED", false);
        settings.put("TAP_PO_NUMBER_INPUT_LENGTH", "30");
        settings.put("IS_ORDER_DEADLINE_ALERT_SETTINGS_ENABLED", false);
        settings.put("IS_ALCOHOL_ADVICE_ENABLED", false);
        settings.put("TAP_GEOLOCATION_SUPPORTED", false);
        settings.put("TAP_UID_SUPPORTED", false);
        settings.put("AUTOMATIC_LOGIN_BY_PASSWORD_UPDATE_SUPPORTED", false);
        settings.put("TAP_UNAVAILABLE_ITEMS_ALERT", false);
        settings.put("TAP_MESSAGE_CENTER_SUPPORTED", false);
        settings.put("TAP_DISCOUNT_POINTS_ENABLED", false);
        settings.put("TAP_TERMS_CONDITIONS_AND_PRIVACY_POLICY_ONLINE_SUPPORTED", false);
        settings.put("TAP_YELP_API_ADDRESS", "MISSING - NOT REQUIRED");
        settings.put("COMBOS_ENABLED", false);
        settings.put("COUPONS_ENABLED", false);
        settings.put("INDIVIDUALIZED_PROMOTIONS_EXCLUSIVE_DISCOUNTS_ENABLED", false);
        settings.put("TAP_CONNECT_ACCOUNT_CUSTOMER_INFO", false);
        settings.put("TAP_TAPPEDIN_ENABLED_ANDROID", false);
        settings.put("TAP_LABEL_SWITCH_BETWEEN_ACCOUNT", true);
        settings.put("PHONE_NUMBER_AUTHENTICATION_ENABLED", false);
        settings.put("TAP_TRACK_LOGIN", false);
        settings.put("POC_INVENTORY_ENABLED", false);
        settings.put("TRACK_MY_ORDER_ENABLED", false);
        settings.put("TAP_MATERIALS_ENABLED", false);
        settings.put("TAP_DELIVERY_WINDOW_ALERT_ENABLED", true);
    }

    /**
     * Looks up the key and unboxes the result as a Boolean. A missing key yields null, and
     * unboxing null throws NullPointerException. A non-Boolean entry such as TAP_BADGE_WIDTH (a
     * Float) throws ClassCastException. So only keys stored with true or false are valid here; for
     * example, IS_GIFTS_SUPPORTED returns false.
     */
    public static boolean isEnabled(String key) {
        return (Boolean) settings.get(key);
    }

    /**
     * Casts the stored object to the type inferred at the call site. The cast is unchecked and
     * erased, so a wrong type is not caught here but surfaces as ClassCastException where the
     * result is assigned. For example, String s = getValue("API_SECOND_TIMEOUT") fails there
     * because that entry is the Integer 60. A missing key returns null without error.
     */
    public static <T> T getValue(String key) {
        return (T) settings.get(key);
    }
}
