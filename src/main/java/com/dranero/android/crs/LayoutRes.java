/*
 * Re-exposes three layout identifiers as constants named after the layouts they refer to, so other
 * code can reach them through this holder; the private constructor keeps it from being
 * instantiated.
 */
package com.dranero.android.crs;

/** Layout resources of the module, by name. */
public final class LayoutRes {
    public static final int fragment_check_page_information = R.layout.fragment_check_page_information;
    public static final int fragment_preventive_asepsis_beer_cooler_review = R.layout.fragment_preventive_asepsis_beer_cooler_review;
    public static final int list_item_option = R.layout.list_item_option;

    private LayoutRes() {
    }
}
