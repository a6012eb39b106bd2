package com.dranero.android.tapwiser.util.format;

import java.util.Locale;

/**
 * Amounts as text with two decimals and a dot ("12.50"), as analytics and the truck send them.
 */
public final class DecimalFormatter {

    private DecimalFormatter() {
    }

    public static String format(double value) {
        return String.format(Locale.US, "%.2f", value);
    }

    public static String formatPrice(double value) {
        return format(value);
    }
}
