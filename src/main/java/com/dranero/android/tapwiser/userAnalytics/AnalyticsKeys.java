/*
 * Supplies fixed analytics strings through static getters, each returning one string literal and
 * taking no arguments or state, so callers share one spelling instead of retyping it. The values
 * mix lowercase snake_case property keys, title-case event and screen names with spaces, and the
 * two status values Active and Blocked. A caller must match the exact case and spacing, since a
 * key or name spelled any other way is a different string.
 */
package com.dranero.android.tapwiser.userAnalytics;

/**
 * Analytics event names, property keys and status values.
 */
public class AnalyticsKeys {

    public static String getBrand() {
        return "Brand";
    }

    public static String getUserId() {
        return "user_id";
    }

    public static String getDeals() {
        return "deals";
    }

    /**
     * Active and Blocked are values to send, not keys; being literals, each call returns the same
     * interned String, but callers comparing them with runtime input should still use equals.
     */
    public static String getActiveStatus() {
        return "Active";
    }

    public static String getBlockedStatus() {
        return "Blocked";
    }

    public static String getOrderDeadline() {
        return "order_deadline";
    }

    public static String getDailyDealRedeemed() {
        return "daily_deal_redeemed";
    }

    public static String getDailyLimit() {
        return "daily_limit";
    }

    public static String getMonthlyDealRedeemed() {
        return "monthly_deal_redeemed";
    }

    public static String getMonthlyLimit() {
        return "monthly_limit";
    }

    public static String getOriginalQuantity() {
        return "original_quantity";
    }

    /**
     * A title-case phrase with spaces, unlike the snake_case property keys returned by most
     * getters here.
     */
    public static String getSessionExpiredError() {
        return "Session Expired Error";
    }

    public static String getMinimumOrderType() {
        return "minimum_order_type";
    }

    public static String getMinimumOrderValue() {
        return "minimum_order_value";
    }

    public static String getNextDeliveryDate() {
        return "next_delivery_date";
    }

    public static String getSalesOrg1() {
        return "sales_org_1";
    }

    public static String getSalesOrg2() {
        return "sales_org_2";
    }

    public static String getErrorDetail() {
        return "error_detail";
    }

    public static String getUniqueUserId() {
        return "unique_user_id";
    }

    public static String getTradeProgramName() {
        return "trade_program_name";
    }

    public static String getTradeProgramRegistered() {
        return "trade_program_registered";
    }

    public static String getTotalCredit() {
        return "total_credit";
    }

    public static String getPointsEarned() {
        return "points_earned";
    }

    public static String getPointsRedeemed() {
        return "points_redeemed";
    }

    public static String getPocStatus() {
        return "poc_status";
    }

    public static String getPushNotificationReceived() {
        return "Push Notification Received";
    }

    public static String getDeliveryCenterId() {
        return "delivery_center_id";
    }

    public static String getErpSalesCenter() {
        return "erp_sales_center";
    }

    /**
     * Another title-case name with a space, while the next getter returns the plain lowercase key
     * value.
     */
    public static String getAppInstanceEvent() {
        return "App Instance";
    }

    public static String getAppInstanceValueKey() {
        return "value";
    }

    /**
     * A screen name in title case, not a snake_case property key.
     */
    public static String getConfiguredScreenName() {
        return "Configured";
    }
}
