package com.dranero.android.tapwiser.util;

import java.util.Collection;
import java.util.Comparator;
import java.util.Map;

/**
 * Null-safe string checks and defaults used across the app.
 */
public final class StringUtils2 {

    private StringUtils2() {
    }

    /**
     * True when any of the given values is null or empty (and when none is given).
     */
    public static boolean isEmpty(CharSequence... values) {
        if (values == null || values.length == 0) {
            return true;
        }
        for (CharSequence value : values) {
            if (value == null || value.length() == 0) {
                return true;
            }
        }
        return false;
    }

    public static boolean isNotEmpty(CharSequence value) {
        return !isEmpty(value);
    }

    public static boolean isNullOrEmpty(CharSequence value) {
        return isEmpty(value);
    }

    public static boolean isEmptyOrNull(CharSequence value) {
        return isEmpty(value);
    }

    public static boolean isNotNullOrEmpty(CharSequence value) {
        return !isEmpty(value);
    }

    public static boolean isNotBlank(CharSequence value) {
        return value != null && value.toString().trim().length() > 0;
    }

    public static boolean isValid(CharSequence value) {
        return isNotBlank(value);
    }

    public static boolean hasItems(Collection<?> values) {
        return values != null && !values.isEmpty();
    }

    public static boolean hasItems(Map<?, ?> values) {
        return values != null && !values.isEmpty();
    }

    public static boolean hasItems(String... values) {
        return values != null && values.length > 0;
    }

    /**
     * The value, or "" for null.
     */
    public static String safeString(String value) {
        return value == null ? "" : value;
    }

    public static String safeValue(String value) {
        return safeString(value);
    }

    /**
     * The value without surrounding blanks, or "" for null.
     */
    public static String sanitize(String value) {
        return value == null ? "" : value.trim();
    }

    /**
     * The value, or "0" when it is null or empty.
     */
    public static String safeNumber(String value) {
        return isEmpty(value) ? "0" : value;
    }

    /** True when both values hold text. */
    public static boolean areNotEmpty(CharSequence first, CharSequence second) {
        return !isEmpty(first, second);
    }

    /** Orders names alphabetically, ignoring case; null names last. */
    public static Comparator<String> stringComparator() {
        return Comparator.nullsLast(String.CASE_INSENSITIVE_ORDER);
    }
}
