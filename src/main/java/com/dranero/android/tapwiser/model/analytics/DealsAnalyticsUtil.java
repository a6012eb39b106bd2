package com.dranero.android.tapwiser.model.analytics;

import java.util.Locale;

/**
 * Values of deals as analytics events name them.
 */
public final class DealsAnalyticsUtil {

    private DealsAnalyticsUtil() {
    }

    /**
     * The combo's type in the lower-case form of the events ("free_good"), "" without a type.
     */
    public static String getComboCategoryForSegments(String comboType) {
        return comboType == null ? "" : comboType.trim().toLowerCase(Locale.ROOT);
    }
}
