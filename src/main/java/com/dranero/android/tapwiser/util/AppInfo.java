package com.dranero.android.tapwiser.util;

import org.json.JSONArray;

import java.util.Collection;

/**
 * Small helpers on values read from the app's data.
 */
public final class AppInfo {

    private AppInfo() {
    }

    /**
     * The number in the text, or 0 when it is empty or no number.
     */
    public static float parseFloat(String text) {
        if (StringUtils2.isEmpty(text)) {
            return 0f;
        }
        try {
            return Float.parseFloat(text.trim());
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    /**
     * The app's name, as its launcher shows it.
     */
    public static String appName() {
        return com.dranero.android.tapwiser.app.ResourceStrings.getString(com.dranero.android.tapwiser.beesEcuador.R.string.app_name);
    }

    public static boolean isEmpty(Collection<?> values) {
        return values == null || values.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> values) {
        return !isEmpty(values);
    }

    public static boolean isNotEmpty(JSONArray values) {
        return values != null && values.length() > 0;
    }
}
