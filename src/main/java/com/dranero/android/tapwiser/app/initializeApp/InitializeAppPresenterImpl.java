/*
 * Runs the startup load for one view. loadData subscribes to the data loader and logs each emitted
 * value. On completion it either asks the upgrade checker or goes straight to completion,
 * depending on a remote feature flag; on error it turns the message into an AppError for the view.
 * The view is held as an Optional so detachView can cut it off, and every callback checks it
 * first, so results arriving after detach are dropped.
 */
package com.dranero.android.tapwiser.app.initializeApp;

import com.dranero.android.sdk.log.SDKLogs;
import com.dranero.android.tapwiser.app.ResourceStrings;
import com.dranero.android.tapwiser.app.data.DataLoader;
import com.dranero.android.tapwiser.app.sharedPreferences.AccountPrefsHelper;
import com.dranero.android.tapwiser.common.AppError;
import com.dranero.android.tapwiser.common.AppErrorBuilder;
import com.fernandocejas.arrow.optional.Optional;

import app.remoteconfig.features.FeatureConfigurationHelper;

import rx.Observer;
import rx.Subscription;

public class InitializeAppPresenterImpl implements InitializeAppPresenter {
    final DataLoader dataLoader;
    Optional<InitializeAppView> view;
    final UpgradeChecker upgradeChecker;
    /**
     * Replaced on each loadData call; detachView cancels the latest one.
     */
    Subscription subscription;

    public InitializeAppPresenterImpl(InitializeAppView view, DataLoader dataLoader, AccountPrefsHelper accountPrefsHelper) {
        this.dataLoader = dataLoader;
        this.view = Optional.of(view);
        this.upgradeChecker = new UpgradeChecker(accountPrefsHelper);
    }

    @Override
    public void detachView() {
        // The view is cleared before unsubscribing, so any callback delivered after this point
        // finds no view.
        view = Optional.absent();
        if (subscription != null) subscription.unsubscribe();
    }

    @Override
    public void loadData() {
        subscription = dataLoader.load()
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onCompleted() {
                        if(isLegacyConfigEnabled()) {
                            // 0: upgrade required, 1: upgrade suggested, 2: up to date
                            int upgradeStatus = upgradeChecker.getUpgradeStatus();
                            // The status is computed even when the view is gone; any value other
                            // than 0, 1 or 2 shows nothing and leaves the user on the startup
                            // screen.
                            if (view.isPresent()) {
                                if (upgradeStatus == 0) {
                                    view.get().displayAppUpgradeRequired();
                                } else if (upgradeStatus == 1) {
                                    view.get().displayAppUpgradeSuggested();
                                } else if (upgradeStatus == 2) {
                                    view.get().displayDataLoadingComplete();
                                }
                            }
                        }else if (view.isPresent()) {
                            // With the legacy flag off, no version check runs and startup
                            // completes directly.
                            view.get().displayDataLoadingComplete();
                        }
                    }

                    @Override
                    public void onNext(Boolean value) {
                        // The value is only logged; the outcome is decided by onCompleted or
                        // onError.
                        String result = value ? "true" : "false";
                        SDKLogs.INSTANCE.verboseWithTag("InitializeAppPresenter", "Rx value " + result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        String message = e.getMessage();
                        if (view.isPresent()) {
                            // The throwable's message, which may be null, is parsed into the
                            // AppError the view displays.
                            AppError appError = new AppErrorBuilder(ResourceStrings.getInstance(), message).parseError();
                            view.get().displayDataLoadingError(appError);
                        }
                    }
                });
    }

    private boolean isLegacyConfigEnabled() {
        // The flag is read each time a load completes, so a changed remote value takes effect on
        // the next resume.
        return FeatureConfigurationHelper.isFeatureEnabled("update_app_configuration_legacy");
    }
}
