package com.dranero.android.tapwiser.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An edit text that reports the keyboard being closed with the back key, so a quantity typed and
 * left that way is still applied.
 */
public class EditTextImeBack extends AppCompatEditText {

    private OnEditTextImeBackListener onImeBack;

    public EditTextImeBack(Context context) {
        super(context);
    }

    public EditTextImeBack(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditTextImeBack(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && onImeBack != null) {
            onImeBack.onImeBack(this, String.valueOf(getText()));
        }
        return super.onKeyPreIme(keyCode, event);
    }

    public void setOnEditTextImeBackListener(OnEditTextImeBackListener listener) {
        this.onImeBack = listener;
    }

    public interface OnEditTextImeBackListener {
        void onImeBack(EditTextImeBack ctrl, String text);
    }
}
