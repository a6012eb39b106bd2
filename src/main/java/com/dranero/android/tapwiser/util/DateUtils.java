package com.dranero.android.tapwiser.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the API sends them (ISO, "2024-05-31" or "2024-05-31T10:00:00") and as text.
 */
public final class DateUtils {

    private static final String DAY = "yyyy-MM-dd";
    private static final String[] API_FORMATS = {"yyyy-MM-dd'T'HH:mm:ss.SSSXXX", "yyyy-MM-dd'T'HH:mm:ssXXX", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss", DAY};

    private DateUtils() {
    }

    public static String formatDate(Date date) {
        return formatDate(date, DAY);
    }

    public static String formatDate(Date date, String pattern) {
        return date == null ? "" : new SimpleDateFormat(pattern, Locale.US).format(date);
    }

    /**
     * The API date in the text for display: in the app locale's long form (e.g. "31 de mayo de
     * 2024") when longFormat, else as yyyy-MM-dd; empty when the text holds no date.
     */
    public static String formatDate(String text, boolean longFormat) {
        Date date = parseDate(text);
        if (date == null || !longFormat) {
            return formatDate(date);
        }
        return DateFormat.getDateInstance(DateFormat.LONG, LocaleHelper2.getLocale()).format(date);
    }

    public static String formatDate(Date date, Locale locale) {
        return formatDate(date, locale, DAY);
    }

    public static String formatDate(Date date, Locale locale, String pattern) {
        return date == null ? "" : new SimpleDateFormat(pattern, locale).format(date);
    }

    /** The locale of a code such as "es_EC", "es-EC" or "es". */
    public static Locale toLocale(String code) {
        if (StringUtils2.isEmpty(code)) {
            return Locale.getDefault();
        }
        String[] parts = code.trim().split("[_-]");
        return parts.length > 1 ? new Locale(parts[0], parts[1]) : new Locale(parts[0]);
    }

    /** The locale of a region (a country code such as "EC"), in the region's first language. */
    public static Locale localeFor(String region) {
        for (Locale locale : Locale.getAvailableLocales()) {
            if (locale.getCountry().equalsIgnoreCase(region) && locale.getVariant().isEmpty()) {
                return locale;
            }
        }
        return new Locale("", region == null ? "" : region.toUpperCase(Locale.ROOT));
    }

    /**
     * The date in the text, or null when it is empty or in none of the API's formats.
     */
    public static Date parseDate(String text) {
        if (StringUtils2.isEmpty(text)) {
            return null;
        }
        for (String pattern : API_FORMATS) {
            try {
                SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
                format.setLenient(false);
                return format.parse(text.trim());
            } catch (ParseException ignored) {
                // try the next format
            }
        }
        return null;
    }

    /** The calendar of the date in the text, or null (see parseDate). */
    public static Calendar parseCalendar(String text) {
        Date date = parseDate(text);
        if (date == null) {
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

    public static String formatCalendar(Calendar calendar) {
        return calendar == null ? "" : formatDate(calendar.getTime());
    }

    /** Compares the calendar days of the two, ignoring the time of day: below 0, 0 or above 0. */
    public static int compareDays(Calendar first, Calendar second) {
        int byYear = Integer.compare(first.get(Calendar.YEAR), second.get(Calendar.YEAR));
        return byYear != 0 ? byYear : Integer.compare(first.get(Calendar.DAY_OF_YEAR), second.get(Calendar.DAY_OF_YEAR));
    }
}
