package com.dranero.android.tapwiser.services.respones;

/**
 * The result of the "metadata" call: the app versions of the territory, which the first data load
 * keeps for the upgrade check (the store's current version and the oldest one still supported), and
 * whether the territory shows discounts (AccountPrefsHelper.discountsShown) and offers the suggested
 * order (AccountPrefsHelper.suggestedOrderShown).
 */
public class MetadataResponse {
    public String currentAndroidAppVersion;
    public String minimumAndroidVersionRequired;
    public boolean isDiscountsShown;
    public boolean isSuggestedOrderShown;
}
