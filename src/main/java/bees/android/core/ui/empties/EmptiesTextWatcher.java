/*
 * Watches the empties quantity field through four listener interfaces and turns its text into a
 * quantity for an EmptiesListener. Every text change reports the value being typed. The done key,
 * the back key closing the keyboard and loss of focus each report it as the quantity to apply.
 */
package bees.android.core.ui.empties;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.dranero.android.tapwiser.views.EditTextImeBack;

/**
 * The empties quantity field: typing reports the value being edited; leaving the field (done key,
 * keyboard closed, focus lost) applies it, raised to the minimum when lower or not a number.
 */
public class EmptiesTextWatcher implements TextWatcher, TextView.OnEditorActionListener,
        View.OnFocusChangeListener, EditTextImeBack.OnEditTextImeBackListener {

    private final EmptiesListener listener;
    private final int min;

    public EmptiesTextWatcher(EmptiesListener listener, int min) {
        this.listener = listener;
        this.min = min;
    }

    /**
     * Example with min 1: "  7 " gives 7 and "0" gives 1. Empty text, "abc" or a number beyond int
     * range throws NumberFormatException, which also gives 1.
     */
    private int valueOf(CharSequence text) {
        try {
            return Math.max(min, Integer.parseInt(text.toString().trim()));
        } catch (NumberFormatException e) {
            return min;
        }
    }

    private void apply(TextView view) {
        listener.onEmptiesQuantityChanged(valueOf(view.getText()));
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        apply(v);
        // Returning false leaves the editor action unconsumed, so the view's default handling of
        // it still runs.
        return false;
    }

    @Override
    public void onImeBack(EditTextImeBack ctrl, String text) {
        apply(ctrl);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus && v instanceof TextView) {
            apply((TextView) v);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        listener.onEditingEmptiesQuantity(valueOf(s));
    }
}
