/*
 * Parses and formats date strings with SimpleDateFormat, building a new formatter on every call.
 * Subclasses supply getDatePattern, which toUsDate uses to read its input before writing it as
 * MM/dd/yyyy. Failures never throw: parseDate returns null, the format methods return an empty
 * string, and reformat returns its input unchanged.
 */
package com.dranero.android.tapwiser.app;

import com.dranero.android.sdk.log.SDKLogs;
import com.dranero.android.tapwiser.util.LocaleHelper2;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public abstract class BaseDateFormatter {

    protected abstract String getDatePattern();

    /**
     * Any parse or format exception leaves text as it was passed in, so input that does not match
     * pattern comes back untouched.
     */
    private String reformat(String pattern, SimpleDateFormat sdf, String text) {
        try {
            final Date parseDate = new SimpleDateFormat(pattern, Locale.getDefault()).parse(text);
            text = sdf.format(parseDate);
        } catch (Exception ignored) {
        }

        return text;
    }

    /**
     * Tries four patterns in a fixed order under LocaleHelper2's locale and keeps the first that
     * parses; a null or unmatched text ends with null because every exception is caught.
     */
    public Date parseDate(String text) {
        Date d = null;
        final Locale locale = LocaleHelper2.getLocale();

        try {
            d = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", locale).parse(text);

        } catch (Exception e) {
            try {
                d = new SimpleDateFormat("EEEE, MMM d, yyyy", locale).parse(text);
            } catch (Exception e1) {
                try {
                    d = new SimpleDateFormat("dd MMM yyyy", locale).parse(text);
                } catch (Exception e2) {
                    try {
                        d = new SimpleDateFormat("yyyy-MM-dd", locale).parse(text);
                    } catch (Exception ignored) {
                    }
                }
            }
        }
        return d;
    }

    public String formatIsoDate(Date date) {
        String s = "";
        try {
            // A null date yields the empty string without logging.
            if (date != null) {
                s = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date);
            }
        } catch (Exception exc) {
            SDKLogs.instance.errorWithTag("BaseDateConstantForSegment", exc.getMessage(), exc);
        }
        return s;
    }

    public String toUsDate(String text) {
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault());
        return reformat(getDatePattern(), sdf, text);
    }

    public String formatUsDate(Date date) {
        String s = "";
        try {
            if (date != null) {
                s = new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault()).format(date);
            }
        } catch (Exception exc) {
            SDKLogs.instance.errorWithTag("BaseDateConstantForSegment", exc.getMessage(), exc);
        }
        return s;
    }
}
