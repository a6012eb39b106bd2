/*
 * Lists the side-menu entries and maps each to localized text: a visible label for every entry and
 * an accessibility description for some. Both lookups read from the Resources passed in, so the
 * result follows its locale.
 */
package com.dranero.android.tapwiser.drawer;

import android.content.res.Resources;

import com.dranero.android.tapwiser.beesEcuador.R;

public enum  NavigationMenuItem {
    REGULARS,
    BROWSE,
    RESOURCES,
    MY_ACCOUNT,
    INSIGHTS,
    ORDER_HISTORY,
    WATCH_LIST,
    SETTINGS,
    DISCOUNTS,
    DISCOUNTS_INFORMATION,
    SUGGESTED_ORDERS,
    REWARDS,
    LOGOFF,
    MULTIPLIER;

    /**
     * Each of the fourteen constants has a case, so the trailing empty string is never returned
     * for them; a null idx throws a NullPointerException at the switch.
     */
    public static String getTextForMenuItem(NavigationMenuItem idx, Resources resources) {
        switch (idx) {
            case REGULARS: return resources.getString(R.string.regulars);
            case BROWSE: return resources.getString(R.string.browse);
            case RESOURCES: return resources.getString(R.string.resources);
            case MY_ACCOUNT: return resources.getString(R.string.my_account);
            case INSIGHTS: return resources.getString(R.string.insights);
            case ORDER_HISTORY: return resources.getString(R.string.tab_orderHistory);
            case REWARDS: return resources.getString(R.string.tab_rewards);
            case LOGOFF: return resources.getString(R.string.settings_logout);
            case MULTIPLIER: return resources.getString(R.string.multiplier_advertise);
            case SETTINGS: return resources.getString(R.string.menu_settings);
            case WATCH_LIST: return resources.getString(R.string.watchlist);
            case SUGGESTED_ORDERS: return resources.getString(R.string.suggested_orders);
            case DISCOUNTS: return resources.getString(R.string.tab_discounts);
            case DISCOUNTS_INFORMATION: return resources.getString(R.string.discounts_information);
        }
        return "";
    }

    /**
     * Although an instance method, it reads only idx, not the constant it is called on. Nine
     * constants have descriptions, with INSIGHTS, LOGOFF and MULTIPLIER reusing their label
     * strings; WATCH_LIST, SETTINGS, DISCOUNTS, DISCOUNTS_INFORMATION and SUGGESTED_ORDERS fall to
     * default and get an empty string.
     */
    public String getContentDescription(NavigationMenuItem idx, Resources resources) {
        switch (idx) {
            case REGULARS: return resources.getString(R.string.regulars_link);
            case BROWSE: return resources.getString(R.string.browse_link);
            case RESOURCES: return resources.getString(R.string.resources_link);
            case MY_ACCOUNT: return resources.getString(R.string.my_account_link);
            case INSIGHTS: return resources.getString(R.string.insights);
            case ORDER_HISTORY: return resources.getString(R.string.order_history_link);
            case REWARDS: return resources.getString(R.string.rewards_link);
            case LOGOFF: return resources.getString(R.string.settings_logout);
            case MULTIPLIER: return resources.getString(R.string.multiplier_advertise);
            default: return "";
        }
    }
}
