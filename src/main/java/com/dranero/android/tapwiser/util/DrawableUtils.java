package com.dranero.android.tapwiser.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

/**
 * Helpers of the screens for drawables, images, links and the numbers typed into fields.
 */
public final class DrawableUtils {

    private DrawableUtils() {
    }

    /** The drawable, tinted with the colour when tinted is true. */
    public static Drawable getDrawable(Context context, int drawableRes, int color, Boolean tinted) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableRes);
        if (drawable == null || !Boolean.TRUE.equals(tinted)) {
            return drawable;
        }
        drawable = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTint(drawable, color);
        return drawable;
    }

    /** Shows the drawable in the view; when it cannot be loaded, onError runs. */
    public static void loadImage(ImageView view, int drawableRes, Runnable onError) {
        try {
            view.setImageResource(drawableRes);
        } catch (RuntimeException | OutOfMemoryError e) {
            onError.run();
        }
    }

    /** Opens the link in the app that shows it. */
    public static void openUrl(String url, Context context) {
        if (StringUtils2.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No installed app opens this link.
        }
    }

    /** The field's text, "" when it has none. */
    public static String getText(EditText input) {
        return input.getText() == null ? "" : input.getText().toString();
    }

    /** The whole number typed into the field, 0 when there is none. */
    public static int getValue(EditText input) {
        try {
            return Integer.parseInt(getText(input).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Groups the thousands of the number being typed ("1234.5" becomes "1,234.5" with "," and
     * "."); the watcher is detached while the text is replaced, so that it does not run again.
     */
    public static void formatInputText(TextWatcher watcher, String decimalSeparator, String groupingSeparator,
                                       EditText input, Editable text) {
        String plain = text.toString().replace(groupingSeparator, "");
        int decimal = plain.indexOf(decimalSeparator);
        String whole = decimal < 0 ? plain : plain.substring(0, decimal);
        StringBuilder grouped = new StringBuilder();
        for (int i = 0; i < whole.length(); i++) {
            if (i > 0 && (whole.length() - i) % 3 == 0) {
                grouped.append(groupingSeparator);
            }
            grouped.append(whole.charAt(i));
        }
        if (decimal >= 0) {
            grouped.append(plain.substring(decimal));
        }
        String formatted = grouped.toString();
        if (!formatted.equals(text.toString())) {
            input.removeTextChangedListener(watcher);
            text.replace(0, text.length(), formatted);
            input.addTextChangedListener(watcher);
        }
    }
}
