/*
 * Startup screen. On each resume it builds a presenter over the injected data loader and prefs,
 * starts the load, and reacts to the outcome the presenter reports through the view interface.
 * That outcome is a blocking required-update dialog, an optional-update dialog, an error dialog,
 * or opening the main activity in a fresh task. On pause the presenter is detached and any dialog
 * dismissed, so late results are dropped and the next resume starts the load again.
 */
package com.dranero.android.tapwiser.app.initializeApp;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.dranero.android.sdk.log.SDKLogs;
import com.dranero.android.tapwiser.analytics.StartupEventTracker;
import com.dranero.android.tapwiser.app.MainActivity;
import com.dranero.android.tapwiser.app.ResourceStrings;
import com.dranero.android.tapwiser.app.TapApplication;
import com.dranero.android.tapwiser.app.data.DataLoader;
import com.dranero.android.tapwiser.app.sharedPreferences.AccountPrefsHelper;
import com.dranero.android.tapwiser.beesEcuador.R;
import com.dranero.android.tapwiser.common.AppError;
import com.dranero.android.tapwiser.common.BaseActivity;
import com.dranero.android.tapwiser.common.BaseFragment;
import com.dranero.android.tapwiser.common.DialogAction;
import com.dranero.android.tapwiser.model.exceptions.UnableToGetActivityException;
import com.dranero.android.tapwiser.userAnalytics.AnalyticsTattler;
import com.dranero.android.tapwiser.util.AppInfo;
import com.dranero.android.tapwiser.util.StringUtils2;

import app.shared.core.modules.databinding.FragmentInitializeAppBinding;

public class InitializeAppFragment extends BaseFragment implements InitializeAppView {

    FragmentInitializeAppBinding layout;
    InitializeAppPresenter presenter;
    AccountPrefsHelper accountPrefsHelper;
    DataLoader dataLoader;
    AnalyticsTattler analyticsTattler;
    /**
     * Last update dialog shown, kept so onPause can dismiss it; null when none is showing.
     */
    private AlertDialog shownDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills dataLoader, accountPrefsHelper and analyticsTattler here, before onResume first
        // reads them.
        TapApplication.getAppComponent().injectInitializeAppFragment(this);
    }

    @Nullable
    @Override
    public View onCreateView (LayoutInflater inflater, @Nullable ViewGroup container,
                       @Nullable Bundle savedInstanceState) {

        layout = FragmentInitializeAppBinding.inflate(inflater, container, false);
        return layout.getRoot();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (presenter!=null) {
            // After detaching, the presenter drops any later load result and cancels its
            // subscription.
            presenter.detachView();
        }
        if (shownDialog != null) {
            shownDialog.dismiss();
            shownDialog = null;
        }
    }

    @Override
    public void onResume () {
        super.onResume();
        // Each resume gets a new presenter and a new load, so leaving and returning to this screen
        // restarts startup from the beginning.
        presenter = new InitializeAppPresenterImpl(this, dataLoader, accountPrefsHelper);
        presenter.loadData();
    }

    @Override
    public void displayAppUpgradeRequired() {

        // The flag is recorded both in prefs and on the user handler before the dialog appears.
        AccountPrefsHelper.setUserNeedsToUpdate(true);
        userHandler.setUpdateRequired(true);

        DialogAction action = new DialogAction(ResourceStrings.getString(R.string.alerts_alertUpdate),
                (dialog, which) -> { });

        FragmentActivity activity = getActivity();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setMessage(ResourceStrings.getString(R.string.alerts_alertUpdateRequiredMessage))
                .setTitle(ResourceStrings.getString(R.string.alerts_alertUpdateRequiredTitle))
                .setCancelable(false)
                .setOnKeyListener((dialogInterface, i, keyEvent) -> {
                    // Releasing any key, back included, opens the store; returning false leaves
                    // the key event unconsumed by this listener.
                    if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
                        forceUserToUpdate();
                    }
                    return false;
                });
        builder.setNegativeButton(action.getLabel(), action.getListener());

        AlertDialog dialog = builder.create();
        shownDialog = dialog;
        // Must be set before show, because the button exists only once the dialog is shown, which
        // is when this listener runs.
        setDialogDoesNotDismissWhenButtonIsClicked(dialog);
        dialog.show();
    }

    private void setDialogDoesNotDismissWhenButtonIsClicked(AlertDialog dialog) {

        // Replacing the button's click listener bypasses AlertDialog's own dismiss-on-click, so
        // the dialog stays up after the store opens.
        dialog.setOnShowListener(dialogInterface ->
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(view -> forceUserToUpdate()));
    }

    private void forceUserToUpdate() {
        // A non-empty stored store link wins; otherwise the store page is found by this app's
        // package name.
        if (StringUtils2.isNotEmpty(AccountPrefsHelper.getPlayStoreUrl()))  {
            AppInfo.openStoreUrl(getActivity(), getActivitySafely(),
                    AccountPrefsHelper.getPlayStoreUrl());
        } else {
            String packagename = getActivity().getApplicationContext().getPackageName();
            AppInfo.openStoreForPackage(getActivity(), packagename);
        }
    }

    @Override
    public void displayAppUpgradeSuggested () {

        // When the host is stopped, no dialog is shown and startup stays on this screen.
        if (!this.isActivityStopped()) {
            String title = ResourceStrings.getString(R.string.alerts_alertUpdateAvailableTitle);
            String message = ResourceStrings.getString(R.string.alerts_alertUpdateAvailableMessage);
            DialogAction action = new DialogAction(ResourceStrings.getString(R.string.alerts_alertNoThanks),
                    (dialog, which) -> displayDataLoadingComplete());
            DialogAction updateAction = new DialogAction(ResourceStrings.getString(R.string.alerts_alertUpdate),
                    (dialog, which) -> {
                        try {
                            // Startup moves on first, so the user reaches the main screen even
                            // when opening the store fails. The store opens as for a required
                            // update: the stored link, else the app's own page.
                            displayDataLoadingComplete();
                            forceUserToUpdate();
                        } catch (UnableToGetActivityException e) {
                            SDKLogs.INSTANCE.wtfWithTag("InitializeAppFragment", e, "unable to show alert update dialog.");
                        }
                    });
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                    .setMessage(message)
                    .setTitle(title);
            builder.setNegativeButton(action.getLabel(), action.getListener());
            builder.setPositiveButton(updateAction.getLabel(), updateAction.getListener());

            AlertDialog dialog = builder.create();
            shownDialog = dialog;
            dialog.show();
            // A back press or outside touch counts as "no thanks" and moves on to the main screen.
            dialog.setOnCancelListener(dialog1 -> displayDataLoadingComplete());
        }
    }

    @Override
    public void displayDataLoadingComplete() {
        if (!this.isActivityStopped()) {
            loadMainActivity();
        } else {
            StartupEventTracker.trackEvent("", "Main Activity will not load", null);
        }
    }

    private void loadMainActivity() {
        StartupEventTracker.trackEvent("", "InitializeAppFragment loading MainActivity", null);
        Intent intent = new Intent(getActivity(), MainActivity.class);
        // Clearing the task leaves the main activity alone in it, so back does not return to this
        // startup screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void displayDataLoadingError(AppError appError) {
        if (!isActivityStopped()) {
            // Once the error is acknowledged, startup still moves on to the main screen.
            fragmentUtility.showErrorDialogWithListener(appError, (dialog, which) -> loadMainActivity());
        }
    }

    private boolean isActivityStopped() {
        // The cast requires the host to extend BaseActivity, as InitializeAppActivity does; any
        // other host throws ClassCastException.
        BaseActivity baseActivity = (BaseActivity) getActivity();
        return baseActivity.isStopped();
    }
}
