package com.dranero.android.tapwiser.util.format;

import java.math.BigDecimal;
import java.math.RoundingMode;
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

    private static final DecimalFormatter INSTANCE = new DecimalFormatter();

    /** The one formatter; its methods are static, so Java callers may call them through it. */
    public static DecimalFormatter getInstance() {
        return INSTANCE;
    }

    /** The amount of any number type (Kotlin callers format through the instance). */
    public String format(Number value) {
        return format(value.doubleValue());
    }

    public static String formatCurrency(double value) {
        return format(value);
    }

    /** The amount rounded half up to cents: 2.345 gives 2.35. */
    public static double roundCurrency(double value) {
        return round(value);
    }

    public static double round(double value) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return value;
        }
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    /** The number in an amount's text ("12.50"), 0 when there is none. */
    public static double parseDouble(String text) {
        try {
            return text == null ? 0 : Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static String getDecimalSeparator() {
        return ".";
    }

    public static String getGroupingSeparator() {
        return ",";
    }

    /** A plain number as the user types it: 12.5 gives "12.5", 3.0 gives "3". */
    public String formatNumber(float value) {
        return new BigDecimal(Float.toString(value)).stripTrailingZeros().toPlainString();
    }

    /** The number in text the user typed ("1,234.5"), 0 when there is none. */
    public float parseNumber(String text) {
        return (float) parseDouble(text == null ? null : text.replace(getGroupingSeparator(), ""));
    }
}
