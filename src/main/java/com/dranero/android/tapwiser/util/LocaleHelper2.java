package com.dranero.android.tapwiser.util;

import java.util.Locale;

import app.remoteconfig.features.FeatureConfigurationHelper;

/**
 * The region this app serves (Ecuador, in Spanish) and its locale, for formats, requests and the
 * SDKs' settings.
 */
public final class LocaleHelper2 {

    private static final String LOCALE = "es_EC";

    private LocaleHelper2() {
    }

    public static String getLocaleString() {
        return LOCALE;
    }

    public static String getLocaleCode() {
        return LOCALE;
    }

    public static Locale getLocale() {
        return DateUtils.toLocale(LOCALE);
    }

    public static Locale getDefaultLocale() {
        return getLocale();
    }

    public static Locale getCurrentLocale() {
        return getLocale();
    }

    public static String getLanguageCode() {
        return getLocale().getLanguage();
    }

    public static String getCountry() {
        return getLocale().getCountry();
    }

    public static String getCountryCode() {
        return getCountry();
    }

    public static String getRegion() {
        return getCountry();
    }

    public static String getDefaultRegion() {
        return getCountry();
    }

    /** The app's instance as analytics reports it: its region. */
    public static String getAppInstance() {
        return getCountry();
    }

    public static boolean isDeliveryDateSelectionEnabled() {
        return FeatureConfigurationHelper.isDeliveryDateSelectionEnabled();
    }
}
