/*
 * Immutable pair of a button label and the click listener to run for it, both stored as given,
 * including null.
 */
package com.dranero.android.tapwiser.common;

import android.content.DialogInterface;

public class DialogAction {
    private final String label;
    private final DialogInterface.OnClickListener listener;

    public DialogAction(final String label, final DialogInterface.OnClickListener listener) {
        this.label = label;
        this.listener = listener;
    }

    public String getLabel() {
        return label;
    }

    public DialogInterface.OnClickListener getListener() {
        return listener;
    }
}
