package com.dranero.android.tapwiser.app.initializeApp;

import com.dranero.android.sdk.log.SDKLogs;
import com.dranero.android.tapwiser.app.ResourceStrings;
import com.dranero.android.tapwiser.app.data.DataLoader;
import com.dranero.android.tapwiser.app.sharedPreferences.AccountPrefsHelper;
import com.dranero.android.tapwiser.common.AppError;
import com.dranero.android.tapwiser.common.AppErrorBuilder;
import com.fernandocejas.arrow.optional.Optional;

import app.remoteconfig.features.FeatureConfigurationHelper;

import rx.e;

/**
 * Runs the startup data load and turns its result and the upgrade status into one view callback.
 */
public class InitializeAppPresenterImpl implements InitializeAppPresenter {
    final DataLoader dataLoader;
    Optional<InitializeAppView> view;
    final UpgradeChecker upgradeChecker;
    rx.j_2 subscription;

    public InitializeAppPresenterImpl(InitializeAppView view, DataLoader dataLoader, AccountPrefsHelper accountPrefsHelper) {
        this.dataLoader = dataLoader;
        this.view = Optional.b(view);
        this.upgradeChecker = new UpgradeChecker(accountPrefsHelper);
    }

    @Override
    public void detachView() {
        // An empty view makes late callbacks do nothing, as long as they check for it first.
        view = Optional.a();
        if (subscription != null) subscription.unsubscribe();
    }

    @Override
    public void loadData() {
        subscription = dataLoader.load()
                .H(new e<Boolean>() {
                    @Override
                    public void a() {
                        // Upgrade checks run only while the legacy update config flag is on;
                        // otherwise loading simply finishes.
                        if(isLegacyConfigEnabled()) {
                            // 0: upgrade required, 1: upgrade suggested, 2: up to date
                            int upgradeStatus = upgradeChecker.getUpgradeStatus();
                            // Any other status number leads to no view call at all.
                            if (view.d()) {
                                if (upgradeStatus == 0) {
                                    view.c().displayAppUpgradeRequired();
                                } else if (upgradeStatus == 1) {
                                    view.c().displayAppUpgradeSuggested();
                                } else if (upgradeStatus == 2) {
                                    view.c().displayDataLoadingComplete();
                                }
                            }
                        }else{
                            // This branch does not check the view is present, unlike the branch
                            // above.
                            view.c().displayDataLoadingComplete();
                        }
                    }

                    @Override
                    public void onNext(Boolean value) {
                        String result = value ? "true" : "false";
                        SDKLogs.INSTANCE.verboseWithTag("InitializeAppPresenter", "Rx value " + result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        String message = e.getMessage();
                        // The raw exception message becomes the error text shown to the user.
                        if (view.d()) {
                            AppError appError = new AppErrorBuilder(ResourceStrings.getInstance(), message).build();
                            view.c().displayDataLoadingError(appError);
                        }
                    }
                });
    }

    private boolean isLegacyConfigEnabled() {
        return FeatureConfigurationHelper.isFeatureEnabled("update_app_configuration_legacy");
    }
}
