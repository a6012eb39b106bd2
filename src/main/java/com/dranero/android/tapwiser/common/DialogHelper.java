/*
 * Shows and dismisses alert dialogs, a progress dialog and the soft keyboard for one fragment,
 * which it holds only weakly. The many public show, alert and error methods all end in one of
 * three builders: showDialog builds and shows on the calling thread, showDialogOnUiThread builds
 * and shows inside runOnUiThread, and showCancelableDialog also sets cancelability. Each builder
 * returns without showing anything when the fragment's activity is null or finishing. The helper
 * tracks one alert in alertDialog and reuses a single progress dialog, and dismissDialogs or
 * setupLayout closes both.
 */
package com.dranero.android.tapwiser.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dranero.android.sdk.log.SDKLogs;
import com.dranero.android.tapwiser.app.ResourceStrings;
import com.dranero.android.tapwiser.app.TapApplication;
import com.dranero.android.tapwiser.beesEcuador.R;
import com.dranero.android.tapwiser.util.StringUtils2;

import java.lang.ref.WeakReference;

public class DialogHelper {

    /**
     * Weak, so this helper does not keep the fragment alive; every method reads the fragment back
     * through get().
     */
    @NonNull
    private final WeakReference<Fragment> fragmentRef;
    /**
     * The most recently built alert, replaced by each show call.
     */
    @Nullable
    private AlertDialog alertDialog;
    /**
     * Created on the first showProgress call and reused after that; hiding it only dismisses it.
     */
    @Nullable
    private AlertDialog progressDialog;

    public DialogHelper(@NonNull Fragment fragment) {
        this.fragmentRef = new WeakReference<>(fragment);
    }

    /**
     * Colours the positive, negative and neutral buttons from the on-show callback, because an
     * AlertDialog creates its buttons only when it is shown; it must therefore be called before
     * show().
     */
    private void applyButtonColors(FragmentActivity activity) {
        alertDialog.setOnShowListener(di -> {
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
                    .setTextColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.button_dialog_color));
            alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE)
                    .setTextColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.button_dialog_color));
            alertDialog.getButton(AlertDialog.BUTTON_NEUTRAL)
                    .setTextColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.button_dialog_color));
        });
    }

    /**
     * Dismisses only the dialogs that are showing and keeps both references, so the progress
     * dialog can still be reused afterwards.
     */
    public void dismissDialogs() {
        if(alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
        if(progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Hiding needs the window token of the focused view, so nothing happens when no view has
     * focus; any failure is logged rather than thrown.
     */
    public void hideKeyboard() {
        Activity activity = this.fragmentRef.get().getActivity();
        if(activity != null && activity.getCurrentFocus() != null) {
            try {
                InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            } catch (Exception e) {
                SDKLogs.INSTANCE.errorWithTag("UnifiedFragmentUtility", "Unable to dismiss the keyboard.", e);
            }
        }
    }

    /**
     * Uses the app name as the title and a single OK button that dismisses the dialog.
     */
    public void showAppAlert(String message) {
        showOkDialog(TapApplication.getStringRes(com.dranero.insights.R.string.app_name), message);
    }

    /**
     * The left button becomes the negative button and the right button the positive one; either
     * can be null to leave that button out.
     */
    public void showDialog(String title, CharSequence message, DialogAction leftButton, DialogAction rightButton) {
        FragmentActivity activity = fragmentRef.get().getActivity();
        if (activity == null || activity.isFinishing()) return;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setMessage(message).setTitle(title);
        if (leftButton != null) {
            builder.setNegativeButton(leftButton.getLabel(), leftButton.getListener());
        }
        if (rightButton != null) {
            builder.setPositiveButton(rightButton.getLabel(), rightButton.getListener());
        }
        // Any previous alert is dismissed before the reference is replaced.
        if (alertDialog != null) alertDialog.dismiss();
        alertDialog = builder.create();
        applyButtonColors(activity);
        alertDialog.show();
    }

    /**
     * Builds the dialog on the calling thread, then sets back-button and touch-outside cancelling
     * together from one flag and shows it on the UI thread.
     */
    public void showCancelableDialog(String title, CharSequence message, DialogAction leftButton, DialogAction rightButton, boolean cancelable) {
        FragmentActivity activity = fragmentRef.get().getActivity();
        if (activity == null || activity.isFinishing()) return;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setMessage(message).setTitle(title);
        if (leftButton != null) {
            builder.setNegativeButton(leftButton.getLabel(), leftButton.getListener());
        }
        if (rightButton != null) {
            builder.setPositiveButton(rightButton.getLabel(), rightButton.getListener());
        }
        alertDialog = builder.create();
        activity.runOnUiThread(() -> {
            alertDialog.setCancelable(cancelable);
            alertDialog.setCanceledOnTouchOutside(cancelable);
            applyButtonColors(activity);
            alertDialog.show();
        });
    }

    public void showOkDialog(String title, String message) {
        showDialogWithListener(title, message, (dialog, which) -> dialog.dismiss());
    }

    /**
     * The button label comes from the createAccount_ok string, and the caller's listener runs when
     * it is tapped.
     */
    public void showDialogWithListener(String title, String message, DialogInterface.OnClickListener listener) {
        DialogAction okButton = new DialogAction(ResourceStrings.getString(R.string.createAccount_ok), listener);
        showDialogWithButton(title, message, okButton);
    }

    /**
     * Places the single button on the negative, left-hand side and leaves out the positive one.
     */
    public void showDialogWithButton(String title, String message, DialogAction okButton) {
        showDialog(title, message, okButton, null);
    }

    /**
     * The old alert is dismissed on the calling thread, but the new one is created and shown only
     * when the UI thread runs the posted task, which happens at once if already on it.
     */
    public void showDialogOnUiThread(String title, CharSequence message, DialogAction leftButton, DialogAction rightButton) {
        FragmentActivity activity = fragmentRef.get().getActivity();
        if (activity == null || activity.isFinishing()) return;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setMessage(message).setTitle(title);
        if (leftButton != null) {
            builder.setNegativeButton(leftButton.getLabel(), leftButton.getListener());
        }
        if (rightButton != null) {
            builder.setPositiveButton(rightButton.getLabel(), rightButton.getListener());
        }
        // Dismissed here, before the posted task replaces the field.
        if (alertDialog != null) alertDialog.dismiss();
        activity.runOnUiThread(() -> {
            alertDialog = builder.create();
            applyButtonColors(activity);
            alertDialog.show();
        });
    }

    /**
     * Uses the alert_dialog_title string as the title and the error's message, with an OK button
     * that only dismisses.
     */
    public void showErrorDialog(final AppError error) {
        DialogInterface.OnClickListener listener = (dialog, which) -> dialog.dismiss();
        DialogAction leftButton = new DialogAction(ResourceStrings.getString(R.string.createAccount_ok), listener);
        showDialogOnUiThread(TapApplication.getStringRes(R.string.alert_dialog_title), error.getMessage(), leftButton, null);
    }

    public void showErrorDialogWithListener(final AppError error, @NonNull final DialogInterface.OnClickListener listener) {
        DialogAction dialogAction = new DialogAction(ResourceStrings.getString(R.string.createAccount_ok), listener);
        showDialogOnUiThread(TapApplication.getStringRes(R.string.alert_dialog_title), error.getMessage(), dialogAction, null);
    }

    public void showErrorDialogWithButton(String title, AppError error, DialogAction leftButton) {
        showDialogOnUiThread(title, error.getMessage(), leftButton, null);
    }

    public void showErrorDialogWithButtons(String title, AppError message, DialogAction leftButton, DialogAction rightButton) {
        showDialogOnUiThread(title, message.getMessage(), leftButton, rightButton);
    }

    /**
     * Same as showErrorDialogWithButtons, kept under another name.
     */
    public void showErrorDialog(String title, AppError error, DialogAction leftButton, DialogAction rightButton) {
        showErrorDialogWithButtons(title, error, leftButton, rightButton);
    }

    public void showErrorAlert(String title, AppError error, DialogAction button) {
        showErrorDialogWithButton(title, error, button);
    }

    /**
     * Shows the progress dialog without a message; showLoading does the same.
     */
    public void showProgress() {
        showProgress(null);
    }

    public void showLoading() {
        showProgress(null);
    }

    public void hideLoading() {
        hideProgress();
    }

    public void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Converts the message to a String, so any text styling is lost; null stays null.
     */
    public void showAlert(String title, CharSequence message, DialogAction button) {
        showDialogWithButton(title, message == null ? null : message.toString(), button);
    }

    public void showAlert(String title, CharSequence message, DialogAction leftButton, DialogAction rightButton) {
        showDialog(title, message, leftButton, rightButton);
    }

    public void showErrorAlert(String title, String message, DialogAction button) {
        showDialogWithButton(title, message, button);
    }

    /**
     * A newly built layout starts without the dialogs of the one it replaces.
     */
    public void setupLayout() {
        dismissDialogs();
    }

    /**
     * The message is set only when StringUtils2.isNotEmpty accepts it, so a later call without one
     * leaves the reused dialog's earlier message in place.
     */
    public void showProgress(@Nullable String message) {
        final Activity activity = fragmentRef.get().getActivity();
        if (activity == null || activity.isFinishing()) return;
        if (progressDialog == null) {
            progressDialog = new AlertDialog.Builder(activity).setView(new ProgressBar(activity)).create();
        }
        if (StringUtils2.isNotEmpty(message)) progressDialog.setMessage(message);
        // Taps outside do not close the progress dialog; only hideProgress or dismissDialogs does.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        // The message view exists only after show(), which is why the lookup and centring come
        // last.
        TextView textMessage = progressDialog.findViewById(android.R.id.message);
        if (textMessage != null) textMessage.setGravity(Gravity.CENTER);
    }

    /**
     * Waits 50 ms before asking for the keyboard; the no-argument Handler binds to the calling
     * thread's Looper, so this must run on a thread that has one.
     */
    public void showKeyboard(final View focusView) {
        final InputMethodManager imm = (InputMethodManager) fragmentRef.get().getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        new Handler().postDelayed(() -> imm.showSoftInput(focusView, InputMethodManager.SHOW_IMPLICIT), 50);
    }
}
