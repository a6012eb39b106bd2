/*
 * Builds a Snackbar with white action and message text and a message limited to three lines. A
 * null view returns null instead of a snackbar, so callers must check the result.
 */
package com.dranero.android.tapwiser.common;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.dranero.insights.R;
import com.google.android.material.snackbar.Snackbar;

public class SnackbarFactory {

    public static Snackbar makeStyledSnackbar(View view, String message, int duration) {
        if(view == null) {
            // View doesn't exist so we can't make snackbar.
            return null;
        }

        Snackbar snackbar = Snackbar.make(view, message, duration).setActionTextColor(Color.WHITE);
        // If the message view is not found, only the action colour is applied.
        TextView textView = (TextView)snackbar.getView().findViewById(R.id.snackbar_text);
        if (textView != null) {
            textView.setTextColor(Color.WHITE);
            textView.setMaxLines(3);
        }

        return snackbar;
    }
}
