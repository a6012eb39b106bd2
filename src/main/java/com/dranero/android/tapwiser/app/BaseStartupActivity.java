/*
 * Runs the launch screen. It finishes at once when relaunched from the launcher while not the task
 * root, and it logs the user out on an in-app message opt-in intent. Otherwise it shows the
 * splash, fetches remote config and routes the user by session state. Control flows from onCreate
 * to fetchFirebaseToggles to startApp, which waits out the splash interval, may run an update
 * check, and calls launchSession. launchSession asks ApplicationStateManager for the state, and
 * SessionStateListener turns the answer into a SessionCallback handler. updateComponent and
 * isDeepLinking are shared across these steps: a non-null updateComponent means the update step is
 * still pending, and a data URI sends the launch down the deep-link branch instead.
 */
package com.dranero.android.tapwiser.app;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.Nullable;

import com.dranero.android.sdk.commons.update.core.UpdateCallback;
import com.dranero.android.sdk.commons.update.core.UpdateComponent;
import com.dranero.android.sdk.commons.update.core.UpdateParams;
import com.dranero.android.sdk.featureflag.provider.enums.UpdateAppFeatureFlag;
import com.dranero.android.sdk.log.SDKLogs;
import com.dranero.android.tapwiser.accessmanagement.IdentityAccessManagementActivity;
import com.dranero.android.tapwiser.accessmanagement.InAppMessageOptIn;
import com.dranero.android.tapwiser.analytics.StartupEventTracker;
import com.dranero.android.tapwiser.app.sharedPreferences.IamSessionPrefsHelper;
import com.dranero.android.tapwiser.app.sharedPreferences.UserPrefsHelper;
import com.dranero.android.tapwiser.app.sharedPreferences.remoteConfig.RemoteConfigPreferences;
import com.dranero.android.tapwiser.beesEcuador.R;
import com.dranero.android.tapwiser.common.BaseActivity;
import com.dranero.android.tapwiser.common.DataSession;
import com.dranero.android.tapwiser.debugWindow.DebugDatabaseTask;
import com.dranero.android.tapwiser.debugWindow.DebugDrawerActivity;
import com.dranero.android.tapwiser.firebase.remoteconfig.model.beesrebranding.BeesReBrandingConfigs;
import com.dranero.android.tapwiser.handlers.ApplicationStateManager;
import com.dranero.android.tapwiser.handlers.BaseUserHandler;
import com.dranero.android.tapwiser.handlers.FetchTimestampStore;
import com.dranero.android.tapwiser.handlers.TruckOrderHandler;
import com.dranero.android.tapwiser.model.Account;
import com.dranero.android.tapwiser.model.User;
import com.dranero.android.tapwiser.modelhelpers.DiscountItemSelector;
import com.dranero.android.tapwiser.modelhelpers.NotificationHelper;
import com.dranero.android.tapwiser.mytruck.NextDeliveryDateObtainer;
import com.dranero.android.tapwiser.push.DeepLinkHandler;
import com.dranero.android.tapwiser.services.RatingApi;
import com.dranero.android.tapwiser.services.accounts.AccountService2;
import com.dranero.android.tapwiser.services.api.NetworkLogInterceptor;
import com.dranero.android.tapwiser.services.contracts.OrderService;
import com.dranero.android.tapwiser.util.FeatureFlags;
import com.google.android.play.core.common.IntentSenderForResultStarter;
import com.google.firebase.perf.metrics.Trace;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.navigation.LogoutCommand;
import app.navigation.TruckDriverFlow;
import app.remoteconfig.features.FeatureConfigurationHelper;
import app.remoteconfig.features.RemoteConfigManager;

import app.client.main.shared.flags.FeatureFlagChecker;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Checks the stored session and opens the matching screen.
 */

public class BaseStartupActivity extends BaseActivity implements SessionCallback, IntentSenderForResultStarter {

    @SuppressWarnings("unused")
    @Inject
    RatingApi ratingsService;

    @SuppressWarnings("unused")
    @Inject
    FetchTimestampStore cacheManager;

    /**
     * Passed, with nextDeliveryDateObtainer and truckDriver, into the account switch in
     * handleValidSession.
     */
    @SuppressWarnings("unused")
    @Inject
    DiscountItemSelector discountHelper;

    @Inject
    @SuppressWarnings("unused")
    NextDeliveryDateObtainer nextDeliveryDateObtainer;

    /**
     * Consulted for push extras, deep-link URIs, pending links, invited accounts and the open
     * source reported to analytics.
     */
    @Inject
    DeepLinkHandler deepLinkCoordinator;

    @Inject
    @SuppressWarnings("unused")
    FeatureFlags featuresFlags;

    @Inject
    ApplicationStateManager applicationStateManager;

    @Inject
    AccountService2 accountService;

    @Inject
    OrderService orderService;

    @Inject
    NetworkLogInterceptor frameworkNetworkLogInterceptor;

    @Inject
    TruckOrderHandler truckDriver;

    @Inject
    NotificationHelper notificationHelper;

    @Inject
    UserPrefsHelper loggedInPrefsHelper;

    /**
     * True when the launch intent carries a data URI; while set, launchSession skips state
     * resolution and the remote-config callback routes the link.
     */
    boolean isDeepLinking = false;
    private FirebaseRemoteConfig mFirebaseRemoteConfig;
    /**
     * Moment the splash layout was shown in onCreate; getSplashDelay measures elapsed time against
     * it, so remote-config fetch time counts toward the splash.
     */
    private Date splashDelay;

    /**
     * Non-null until launchSession runs or a forced update closes the app; startApp runs the
     * update check only while it is set.
     */
    private UpdateComponent updateComponent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The trace is stopped on each of the three return paths from onCreate.
        final Trace trace = FirebasePerformance.startTrace("onCreateBaseStartupActivity");
        super.onCreate(savedInstanceState);
        TapApplication.getAppComponent().injectBaseStartupActivity(this);

        try {
            // Exceptions from the relaunch check are logged, and startup continues as a normal
            // launch.
            if (isAppBeingRelaunchedFromPushNotification()) {
                finish();
                trace.stop();
                return;
            }
        } catch (Exception e) {
            SDKLogs.INSTANCE.error("BaseStartupActivity", e);
        }

        User localUser = BaseUserHandler.loadCurrentUser(getLocalDatabase());
        boolean isLogged = (localUser != null);

        // isLogged tells the update component whether a local user is stored; its callback either
        // finishes the activity or continues to launchSession.
        updateComponent = new UpdateComponent(
                new UpdateParams(this,
                        isLogged,
                        new UpdateCallback() {
                            @Override
                            public void onCloseApp() {
                                closeApp();
                            }

                            @Override
                            public void onContinue() {
                                launchSession();
                            }
                        }
                ),
                this.getApplicationContext()
        );

        // An opt-in intent ends startup here. Flags are reset, the data layer is initialised, the
        // opt-in is synced only if it changed, and the user is logged out, with no splash and no
        // remote-config fetch.
        if (InAppMessageOptIn.handleOptInIntent(getIntent())) {
            IamSessionPrefsHelper.resetIamFlags();
            boolean hasOptInChanged = InAppMessageOptIn.hasOptInChanged(getIntent());
            if (hasOptInChanged) {
                TapApplication.getInstance().initDataLayer();
                InAppMessageOptIn.syncOptInFromIntent(getIntent());
            } else {
                TapApplication.getInstance().initDataLayer();
            }
            new LogoutCommand(
                    this,
                    regularsBuilder,
                    orderAnalyticsCache,
                    userHandler,
                    getLocalDatabaseHelper(), truckDriver,
                    api,
                    analyticsTattler,
                    false,
                    hasOptInChanged
            ).logout();
            trace.stop();
            return;
        }
        setContentView(R.layout.activity_startup);
        splashDelay = new Date();
        // Called for its logging and to reset the tracker's background flags; it returns false
        // every time and the result is not used.
        isOpeningFromBackground();
        this.isDeepLinking = (getIntentData() != null);
        SDKLogs.INSTANCE.verboseWithTag("BaseStartupActivity", "BaseStartupActivity Deep Link: %s", this.isDeepLinking);
        userHandler.applyRegionHeader();
        fetchFirebaseToggles();
        trace.stop();
    }

    private void closeApp() {
        finish();
    }

    /**
     * Returns the part of the configured splash interval not yet spent. Example: an interval of 3
     * s is 3000 ms, and if 1200 ms passed since splashDelay was set, the result is 1800. A missing
     * config, a null or non-positive interval, or an elapsed time at or past the interval gives 0.
     */
    private long getSplashDelay() {
        BeesReBrandingConfigs configs = FeatureConfigurationHelper.getBeesReBrandingConfiguration().getConfigs();
        if (configs != null) {
            Long secs = configs.getDelayIntervalInSeconds();
            if (secs != null && secs > 0) {
                long millis = TimeUnit.SECONDS.toMillis(secs);
                long diff = new Date().getTime() - splashDelay.getTime();
                if (diff < millis) {
                    return millis - diff;
                }
            }
        }
        return 0;
    }

    //Check if the app is being opened by pushnotification
    private boolean isAppBeingRelaunchedFromPushNotification() {
        // handleBundle runs first on every call. Only when it returns false, the activity is not
        // the task root and the intent is a launcher MAIN intent is a relaunch reported, and
        // onCreate then finishes.
        return !deepLinkCoordinator.handleBundle(getIntent().getExtras(), getLocalDatabase()) && !isTaskRoot()
                && getIntent().hasCategory(Intent.CATEGORY_LAUNCHER) && getIntent().getAction() != null
                && getIntent().getAction().equals(Intent.ACTION_MAIN);
    }

    private boolean isOpeningFromBackground() {
        boolean fromBG = ForegroundTracker.wasReturnedFromBackground();
        SDKLogs.INSTANCE.verboseWithTag("BaseStartupActivity", "Application Opening From Background? %s", fromBG);
        ForegroundTracker.resetBackgroundFlags();

        return false;
    }

    private void launchSession() {
        // Clearing updateComponent marks the update step as done, which startApp and
        // onActivityResult check.
        updateComponent = null;
        if (!isDeepLinking) applicationStateManager.determineState(new SessionStateListener(getLocalDatabase(), this));
    }

    private void startApp() {
        Trace trace = FirebasePerformance.startTrace("BaseStartupActivity_startApp");

        final Handler handler = new Handler();
        // Runs after the remaining splash time. With either update flag on and the component not
        // yet consumed, the update check takes over and its callback later continues or closes the
        // app; otherwise the session starts directly.
        handler.postDelayed(() -> {
            if (FeatureFlagChecker.INSTANCE.isEnabled(UpdateAppFeatureFlag.UPDATE_APP_ENABLE)
                || FeatureConfigurationHelper.isUpdateAppEnabled()) {

                if (updateComponent != null) {
                    updateComponent.checkForUpdates();
                    return;
                }
            }

            launchSession();

        }, getSplashDelay());
        trace.stop();
    }

    private boolean shouldOpenDebugDrawerScreen() {
        return false;
    }

    Class getLoginClass() {
        // shouldOpenDebugDrawerScreen returns false, so this returns
        // IdentityAccessManagementActivity.
        return shouldOpenDebugDrawerScreen() ? DebugDrawerActivity.class : IdentityAccessManagementActivity.class;
    }

    Uri getIntentData() {
        return getIntent().getData();
    }

    Intent buildIntentFromClass(Class klass) {
        // NEW_TASK with CLEAR_TASK starts the target in a fresh task with no activity below it, so
        // the startup screen is not kept behind it.
        return new Intent(this, klass).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    @Override
    public void handleInvalidSession() {
        SDKLogs.INSTANCE.verboseWithTag("BaseStartupActivity", "Invalid Session");
        if (DebugSettings.isEnabled())
            new DebugDatabaseTask(getLocalDatabase()).run();
        // Stored preferences and the local database are cleared before routing to login.
        accountPrefsHelper.clearAllSharedPreferences();
        getLocalDatabaseHelper().clearDatabase(getLocalDatabase());

        Class klass = getLoginClass();
        if (klass == null) {
            SDKLogs.INSTANCE.verboseWithTag("BaseStartupActivity", "No Start Intent");
            new TruckDriverFlow(this, truckDriver, userHandler).openInitializeApp(getIntentData());

        } else {
            Map<String, String> params = new HashMap<>();
            params.put("Class", klass.getSimpleName());
            StartupEventTracker.trackEvent("", "Starting login process", params);
            SDKLogs.INSTANCE.verboseWithTag("BaseStartupActivity", "Start Intent: %s", klass.getName());
            // The launch URI is passed on with the intent, and this activity finishes.
            startActivity(buildIntentFromClass(klass).setData(getIntentData()));
            finish();
        }
    }

    @Override
    public void handleOfflineSession() {
        SDKLogs.INSTANCE.verboseWithTag("BaseStartupActivity", "Offline Session");
        // MainActivity opens only when a local user is stored; otherwise this handler does nothing
        // and the startup screen stays.
        if (BaseUserHandler.loadCurrentUser(getLocalDatabase()) != null) {
            startActivity(new Intent(BaseStartupActivity.this, MainActivity.class));
            finish();
        }

    }

    @Override
    public void handleValidSession() {
        SDKLogs.INSTANCE.verboseWithTag("BaseStartupActivity", "Valid Session");

        // The user's accounts are searched only when the user is stored and valid, and a switch
        // needs a currently selected account too.
        if (deepLinkCoordinator.hasPendingLink()) {
            User user = BaseUserHandler.loadCurrentUser(getLocalDatabase());
            Account invitedAccount = null;
            if (user != null && user.isValid()) {
                invitedAccount = deepLinkCoordinator.findAccount(user.getAccounts());
            }
            if (invitedAccount != null && BaseUserHandler.getSelectedAccount(getLocalDatabase()) != null) {
                // The selected account's ID is compared with the invited account's ID. A switch
                // happens only when they differ.
                if (!BaseUserHandler.getSelectedAccount(getLocalDatabase()).getCustID().equals(invitedAccount.getCustID())) {
                    userHandler.switchAccountWithDetails(getLocalDatabaseHelper(), getLocalDatabase(), this, notificationHelper, accountService, invitedAccount, discountHelper, truckDriver, nextDeliveryDateObtainer, analyticsTattler, userHandler);
                }
            }
        }

        // The identity screen opens in every case, after any account switch; the cleared task
        // removes this activity.
        startActivity(buildIntentFromClass(IdentityAccessManagementActivity.class));
    }

    public void fetchFirebaseToggles() {
        // With the integration disabled, the fetch is skipped and startApp is called directly.
        if (FeatureFlags.isRemoteConfigIntegrationEnabled()) {

            final Trace trace = FirebasePerformance.getInstance().newTrace("BaseStartupActivity_fetchFirebaseToggles");
            trace.start();

            if (mFirebaseRemoteConfig == null)
                mFirebaseRemoteConfig = RemoteConfigManager.createRemoteConfig();

            SDKLogs.INSTANCE.verboseWithTag("BaseStartupActivity", "Fetching Firebase Config");

            RemoteConfigManager.fetchAndActivate(
                    task -> {
                        // No extras and no URI counts as a manual launch. A URI with isDeepLinking
                        // set is handed to the link handler and routed by whether a user is
                        // stored. Any other case goes to the bundle handler.
                        if (getIntent().getExtras() == null && getIntentData() == null) {
                            SDKLogs.INSTANCE.verboseWithTag("BaseStartupActivity", "Launching App Without Link");
                            trackApplicationOpened(false);
                        } else {
                            if (isDeepLinking && getIntentData() != null) {
                                SDKLogs.INSTANCE.verboseWithTag("BaseStartupActivity", "Launching App From Email");
                                deepLinkCoordinator.handleDeepLink(getIntentData(), getLocalDatabase());
                                trackApplicationOpened(true);
                                User user = BaseUserHandler.loadCurrentUser(getLocalDatabase());
                                if (user != null) {
                                    StartupEventTracker.trackUserEvent(user, "Session found", null);
                                    startActivity(buildIntentFromClass(IdentityAccessManagementActivity.class));
                                } else {
                                    StartupEventTracker.trackUserEvent(user, "Session not found", null);
                                    handleInvalidSession();
                                }
                            } else {
                                trackApplicationOpened(true);
                                deepLinkCoordinator.handleBundle(getIntent().getExtras(), getLocalDatabase());
                                SDKLogs.INSTANCE.verboseWithTag("BaseStartupActivity", "Launching App From Link");
                            }
                        }

                        trace.stop();
                        startApp();
                    },
                    ex -> {
                        trace.stop();
                        SDKLogs.INSTANCE.wtfWithTag(
                                "BaseStartupActivity",
                                new Exception("Firebase Remote Config fetch failed."),
                                "Firebase Remote Config fetch failed.");
                        // The bundled defaults carry the start on.
                        startApp();
                    },
                    new RemoteConfigPreferences(this));
        } else {
            startApp();
        }
    }

    private void trackApplicationOpened(boolean wasDeepLinking) {
        // The debug-mode flag acts as a once-only guard: the first call sets it and tracks the
        // open, and later calls do nothing while it stays set.
        if (!TapApplication.isDebugMode()) {
            TapApplication.setDebugMode(true);
            try {
                PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                String version = pInfo.versionName;
                String versionCode = String.valueOf(pInfo.versionCode);
                // The source is resolved from the intent extras for linked launches and is
                // "Manual" otherwise.
                String name = wasDeepLinking ? deepLinkCoordinator.resolveSource(getIntent().getExtras()) : "Manual";
                analyticsTattler.trackAppOpened(version, versionCode, name);
            } catch (PackageManager.NameNotFoundException e) {
                // Looking up this app's own package is not expected to fail, so a failure is
                // raised as an AssertionError.
                throw new AssertionError("Package not found: " + getPackageName());
            }
        }
    }

    @Override
    public void terminate() {
        finish();
    }

    /**
     * Adapts ApplicationStateManager's callback to a SessionCallback; being static, it holds only
     * the session and handler it is given.
     */
    private static class SessionStateListener implements ApplicationStateManager.StateCallback {
        private SessionCallback sessionHandler;
        private DataSession sessionCache;

        SessionStateListener(DataSession cache, SessionCallback handler) {
            this.sessionCache = cache;
            this.sessionHandler = handler;
        }

        @Override
        public void onStateResolved(ApplicationStateManager.ApplicationState state) {

            // A locked DataSession is replaced with a fresh one in this listener's field before
            // dispatch.
            if (sessionCache.isLocked()) {
                sessionCache = new DataSession();
            }

            switch (state) {
                case ValidSession:
                    sessionHandler.handleValidSession();
                    break;
                case OfflineSession:
                    sessionHandler.handleOfflineSession();
                    break;
                case InvalidSession:
                    sessionHandler.handleInvalidSession();
                    break;
                // Any state other than the three handled ones terminates the activity.
                default:
                    sessionHandler.terminate();
                    break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // For request code 333, a result other than OK or CANCELED continues to the session. OK or
        // CANCELED closes the app when the update is forced and otherwise also continues.
        if (requestCode == 333) {
            if (resultCode != RESULT_OK && resultCode != RESULT_CANCELED) {
                launchSession();
                return;
            }

            if (updateComponent != null && updateComponent.isForceUpdate()) {
                updateComponent = null;
                closeApp();
                return;
            }

            launchSession();
        }

    }
}
