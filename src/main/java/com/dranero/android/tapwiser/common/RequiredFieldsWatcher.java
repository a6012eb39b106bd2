/*
 * Enables a button only while every watched EditText holds text. The constructor disables the
 * button if any field starts empty and registers itself as a text listener on each field. After
 * every edit, afterTextChanged rechecks all fields, disabling on the first empty one and otherwise
 * setting the state from isDifferentFromOriginal.
 */
package com.dranero.android.tapwiser.common;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dranero.android.tapwiser.util.DrawableUtils;
import com.dranero.android.tapwiser.util.StringUtils2;

import java.util.HashMap;
import java.util.List;

public class RequiredFieldsWatcher implements TextWatcher {

    private final Button button;
    private final List<EditText> inputFields;
    private HashMap<TextView, String> originalTexts;

    public RequiredFieldsWatcher(Button buttonV, List<EditText> inputFieldsV) {
        this.button = buttonV;
        this.inputFields = inputFieldsV;

        // This only ever disables; if all fields already have text, the button keeps whatever
        // enabled state it had before.
        for (EditText editText : inputFieldsV) {
            if (editText.getText() == null || StringUtils2.isEmpty(editText.getText()
                    .toString())) {
                setButtonEnabled(false);
                break;
            }
        }

        registerWatchers();
    }

    @Override
    public void afterTextChanged(Editable s) {
        updateButtonState();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        //unused
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        //unused
    }

    /**
     * Returns true whenever originalTexts is null, so in that case the button is enabled as soon
     * as no field is empty.
     */
    private boolean isDifferentFromOriginal() {
        boolean same = true;
        if (originalTexts != null) {
            for (TextView textView : originalTexts.keySet()) {
                String originalText = originalTexts.get(textView);

                if (textView.getText().toString().trim().equals(originalText)) {
                    same = false;
                }
            }
        }

        return same;
    }

    private void registerWatchers() {
        for (EditText inputText : inputFields) {
            inputText.addTextChangedListener(this);
        }
    }

    private void setButtonEnabled(boolean enable) {
        button.setEnabled(enable);
    }

    private void updateButtonState() {
        for (EditText inputText : inputFields) {
            // Emptiness here is read through DrawableUtils.getText, while the constructor checks
            // the raw text with StringUtils2.
            if (TextUtils.isEmpty(DrawableUtils.getText(inputText))) {
                setButtonEnabled(false);
                return;
            }
        }

        setButtonEnabled(isDifferentFromOriginal());
    }
}
