package com.dranero.android.tapwiser.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.dranero.android.tapwiser.util.format.DecimalFormatter;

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

    /** A price rounded half up to cents, as the order sends it. */
    public static double roundPrice(double price) {
        return DecimalFormatter.round(price);
    }

    /** A spinning progress dialog with the message; shown by the caller. */
    public static ProgressDialog createProgressDialog(Context context, String message, boolean cancelable) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        dialog.setIndeterminate(true);
        dialog.setCancelable(cancelable);
        return dialog;
    }

    /** Opens the store page at the URL, from the first activity that is there. */
    public static void openStoreUrl(Activity activity, Activity fallback, String url) {
        Activity from = activity != null ? activity : fallback;
        if (from != null && StringUtils2.isNotEmpty(url)) {
            open(from, Uri.parse(url));
        }
    }

    /** Opens the store's page of the app with the package name. */
    public static void openStoreForPackage(Activity activity, String packageName) {
        if (activity != null) {
            open(activity, Uri.parse("market://details?id=" + packageName));
        }
    }

    /** Opens a WhatsApp chat with the phone number. */
    public static void openWhatsApp(Activity activity, String phoneNumber) {
        if (activity != null) {
            open(activity, Uri.parse("whatsapp://send?phone=" + Uri.encode(phoneNumber)));
        }
    }

    private static void open(Activity activity, Uri uri) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            ErrorLogger.logException(e);
        }
    }
}
