/*
 * Ignores editor actions carrying a key-down event or the Enter key code, returning false, and
 * passes everything else to handleEditorAction, including the null event that an IME action button
 * sends.
 */
package com.dranero.android.tapwiser.common;

import android.view.KeyEvent;
import android.widget.TextView;

public abstract class KeyEventEditorActionListener implements TextView.OnEditorActionListener {

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        boolean result;
        if (event != null && (event.getAction() == KeyEvent.ACTION_DOWN || event.getKeyCode() == KeyEvent.KEYCODE_ENTER)){
            result = false;
        } else {
            result = handleEditorAction(view, actionId, event);
        }
        return result;
    }

    public abstract boolean handleEditorAction(TextView view, int actionId, KeyEvent event);
}
