/*
 * Application class that sets up the app's services when the process starts and exposes them
 * through static accessors. onCreate sets the static instance, the locale and the Dagger-injected
 * fields, then loads Firebase Remote Config. Whether that load succeeds, fails or is turned off,
 * runInitSteps then configures analytics, feature flags, Optimizely, push topics, identity
 * callbacks and the data layer. setupIdentity gives the identity library callbacks that update the
 * stored user, clear the session and build account data. saveAccountInfo writes the merged user
 * and account to the shared-preferences provider that registerDataProviders adds. Static fields
 * such as the base URL, API name, startup trace and retry count are shared by every caller.
 */
package com.dranero.android.tapwiser.app;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.dranero.account.account_info.model.AccountDetails;
import com.dranero.account.account_info.model.LicenseInfo;
import com.dranero.account.account_info.model.SalesRepresentative;
import com.dranero.account_selection.core.AccountSelection;
import com.dranero.account_selection.config.AccountSelectionConfigs;
import com.dranero.account_selection.config.AccountSelectionEndpoints;
import com.dranero.android.accessmanagement.iam.bridge.IdentityAccessManagementConfigs;
import com.dranero.android.accessmanagement.iam.bridge.IdentityAccessManagementEndpoints;
import com.dranero.android.accessmanagement.iam.core.IdentityAccessManagement;
import com.dranero.android.accessmanagement.iam.model.AccountInfo;
import com.dranero.android.accessmanagement.iam.model.UserCredentials;
import com.dranero.android.accessmanagement.iam.model.response.AuthenticationResponse;
import com.dranero.android.beerrecommender.extensions.StringExtensionKt;
import com.dranero.android.sdk.analytics.ManagerTracker;
import com.dranero.android.sdk.analytics.trackers.SegmentTracker;
import com.dranero.android.sdk.commons.extensions.ContextExtensions;
import com.dranero.android.sdk.commons.image.GlideImageLoader;
import com.dranero.android.sdk.data.core.ManagerProvider;
import com.dranero.android.sdk.data.providers.ProviderType;
import com.dranero.android.sdk.data.providers.dataproviders.firebase.FirebaseProviderImpl;
import com.dranero.android.sdk.data.providers.dataproviders.firebase.FirebaseRemoteConfigProviderConfiguration;
import com.dranero.android.sdk.data.providers.moduledataproviders.accountinfo.AccountInfoDataProvider;
import com.dranero.android.sdk.log.SDKLogs;
import com.dranero.android.sdk.network.AuthenticatorContext;
import com.dranero.android.tapwiser.analytics.AppboySegmentIntegration;
import com.dranero.android.tapwiser.analytics.StartupEventTracker;
import com.dranero.android.tapwiser.app.di.AppComponent;
import com.dranero.android.tapwiser.app.di.DaggerAppComponent;
import com.dranero.android.tapwiser.app.di.module.AppModule;
import com.dranero.android.tapwiser.app.setup.AppSetup;
import com.dranero.android.tapwiser.app.sharedPreferences.IamSessionPrefsHelper;
import com.dranero.android.tapwiser.app.sharedPreferences.UserPrefsHelper;
import com.dranero.android.tapwiser.app.sharedPreferences.remoteConfig.RemoteConfigPreferences;
import com.dranero.android.tapwiser.common.DataSession;
import com.dranero.android.tapwiser.common.LocalDatabase;
import com.dranero.android.tapwiser.common.data.DataManager;
import com.dranero.android.tapwiser.debugWindow.DebugWindowPreferences;
import com.dranero.android.tapwiser.debugWindow.EApi;
import com.dranero.android.tapwiser.fullstory.FullStoryManager;
import com.dranero.android.tapwiser.handlers.NetschedulerHandler;
import com.dranero.android.tapwiser.handlers.BaseUserHandler;
import com.dranero.android.tapwiser.model.Account;
import com.dranero.android.tapwiser.model.LiquorLicence;
import com.dranero.android.tapwiser.model.Representative;
import com.dranero.android.tapwiser.model.User;
import com.dranero.android.tapwiser.model.dao.UserDAO;
import com.dranero.android.tapwiser.modelhelpers.UserHelper;
import com.dranero.android.tapwiser.push.PushNavigator;
import com.dranero.android.tapwiser.services.api.SessionApi;
import com.dranero.android.tapwiser.services.api.NetworkLogInterceptor;
import com.dranero.android.tapwiser.userAnalytics.AnalyticsTattler;
import com.dranero.android.tapwiser.userAnalytics.tracking.AnalyticsTracker;
import com.dranero.android.tapwiser.util.QuitApplicationActivity;
import com.dranero.android.tapwiser.util.DateUtils;
import com.dranero.android.tapwiser.util.ErrorLogger;
import com.dranero.android.tapwiser.util.FeatureFlags;
import com.dranero.android.tapwiser.util.LocaleHelper2;
import com.dranero.android.tapwiser.util.StringUtils2;
import com.android.volley.VolleyLog;
import com.appboy.ui.AppboyNavigator;
import com.fullstory.instrumentation.InstrumentInjector;
import com.fuzz.android.network.NetworkConfig;
import com.fuzz.android.network.NetworkSetup;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import bees.network.core.logging.LogConfig;
import shared.events.core.proxy.RequestHelper;
import app.account.module.AccountModule;
import app.remoteconfig.features.FeatureConfigurationHelper;
import app.remoteconfig.features.RemoteConfigManager;
import app.messaging.FirebaseTopicSubscriber;
import app.rollout.flags.RolloutFlags;
import bees.platform.core.sdk.data.DataComponent;
import bees.platform.core.sdk.data.setup.DataComponentHolder;
import bees.platform.core.sdk.data.setup.DataLayerSetup;
import app.client.main.shared.flags.FeatureFlagChecker;
import bees.platform.core.sdk.flags.FeatureFlagConfig;
import bees.platform.core.sdk.optimizely.OptimizelyClient;
import bees.platform.core.sdk.optimizely.OptimizelyProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import okhttp3.Interceptor;

public class TapApplication extends MultiDexApplication {

    /**
     * Assigned in initNetwork during onCreate. The static helpers that read it (getInstance,
     * dpToPx, the screen size getters, getStringRes) need onCreate to have reached that point.
     */
    static TapApplication instance;

    /**
     * Null until initDependencies builds it.
     */
    private static AppComponent appComponent;

    /**
     * Empty until configureApi runs. setBaseUrl keeps this copy in step with NetworkConfig.
     */
    private static String baseUrl = "";

    /**
     * Set from the EApi name by configureApi and passed to FeatureFlagConfig in initBootstrap, so
     * setupAnalytics has to run before initBootstrap.
     */
    private static String apiName = "";

    private static boolean debugMode = false;

    /**
     * The one trace slot shared by startPerfTrace and stopPerfTrace; each new start overwrites the
     * reference held here.
     */
    private static Trace startupTrace;

    /**
     * This field and the other package-private dependency fields are assigned through the
     * TapApplicationInjector setters. onCreate uses this one for Realm and dependency setup after
     * initDependencies.
     */
    AppSetup initializer;

    AnalyticsTracker analyticsTracker;

    UserPrefsHelper sharedPreferences;

    /**
     * Created by initAppState and returned by both getDatabase and getAppState.
     */
    private static LocalDatabase appState;

    ApplicationLifecycleHandler appCallbacks;

    LocaleUpdateCallbacks lifecycleCallbacks;

    /**
     * Counts the identity restarts made by handleEmptyConfig. Being static, it persists between
     * calls; it goes back to 0 when the retries run out.
     */
    static int startupRetryCount = 0;

    FeatureFlags featureFlags;

    NetschedulerHandler sessionHandler;

    UserHelper accountHandler;

    DataManager dataManager;

    AnalyticsTattler userAnalytics;

    NetworkLogInterceptor apiService;

    /**
     * Extra HTTP interceptors that setupIdentity merges with apiService before passing them to the
     * identity library.
     */
    Set<Interceptor> interceptors;

    /**
     * Created lazily and replaced once closed; read only through getSessionContext.
     */
    private DataSession userSession;

    /**
     * Created on the first remote-config load. It stays null when the remote-config integration is
     * off, and is then passed as null to FeatureFlagConfig and to the Firebase provider.
     */
    private FirebaseRemoteConfig remoteConfig;

    /**
     * Set by setAuthListener; syncAccountInfo does nothing while it is null.
     */
    private AccountModule authListener;

    /**
     * Holds the topic subscription and is disposed in onTerminate.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    private Unit updateUserField(final String field, final String firstName, final String lastName) {
        User user = BaseUserHandler.loadCurrentUser(getSessionContext());

        if (field.equals("name")) {
            if (!firstName.isEmpty() && !lastName.isEmpty()) {
                UserDAO.updateName(user, firstName, lastName);
            }
        }

        if (field.equals("email")) {
            if (!firstName.isEmpty()) {
                UserDAO.updateVerifiedEmail(user, firstName);
            }
        }

        if (field.equals("phone")) {
            if (!firstName.isEmpty()) {
                UserDAO.updateVerifiedPhone(user, firstName);
            }
        }

        // Runs for every field, so analytics properties and the saved account info reflect
        // whatever the store now holds.
        userAnalytics.updateUserProperties(sessionHandler, getSessionContext());
        SDKLogs.INSTANCE.infoWithTag("TapApplication", field + " " + firstName + " " + lastName);
        syncAccountInfo();
        return Unit.INSTANCE;
    }

    /**
     * Identity-library success callback; it identifies the user to analytics from the
     * authentication response.
     */
    private Unit onAuthenticated(AuthenticationResponse authenticationResponse) {
        accountHandler.identifyUser(authenticationResponse, userAnalytics, getSessionContext());
        return Unit.INSTANCE;
    }

    private void initFullStory() {
        FullStoryManager.Companion.init(getSessionContext());
    }

    private static final String TAG = "TapApplication";

    /**
     * Startup carries on either way: after an exception the trace stops, the error is logged and
     * runInitSteps runs on the defaults.
     */
    private void loadFirebaseRemoteConfig() {
        // When the integration is off, runInitSteps runs synchronously before the rest of onCreate
        // continues.
        if (FeatureFlags.isRemoteConfigIntegrationEnabled()) {
            Trace trace = FirebasePerformance.getInstance().newTrace("TapApplication_loadFirebaseRemoteConfig");
            trace.start();
            // Reused once created, so a repeated call keeps the same remote config instance.
            if (remoteConfig == null) {
                remoteConfig = RemoteConfigManager.createRemoteConfig();
            }

            RemoteConfigManager.fetchAndActivate(
                success -> {
                    // A false fetch result is tracked only after runInitSteps has already run.
                    trace.stop();
                    runInitSteps();
                    if (!success) {
                        StartupEventTracker.trackFirebaseFetchFail();
                    }
                },
                exception -> {
                    trace.stop();
                    SDKLogs.INSTANCE.wtfWithTag(TAG, exception, exception.getMessage());
                    StartupEventTracker.trackFirebaseFetchError(exception);
                    runInitSteps();
                },
                new RemoteConfigPreferences(this)
            );
        } else {
            runInitSteps();
        }
    }

    /**
     * Called by the identity library when its config is empty. When startupRetryCount is 0 or 1,
     * it reopens StartupActivity in a new task, reruns setupIdentity and increments the count. On
     * the third call (count 2) it resets the count, reports the failure, shows a toast and clears
     * the task into QuitApplicationActivity.
     */
    private void handleEmptyConfig() {
        // Restart the startup flow a limited number of times before quitting the app
        if (startupRetryCount < 2) {
            Intent intent = new Intent(this, StartupActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getApplicationContext().startActivity(intent);
            setupIdentity();
            startupRetryCount++;
        } else {
            startupRetryCount = 0;
            StartupEventTracker.trackMsalRetryPolicyFailed();
            Toast.makeText(this, "Error While Initializing Identity Library - Empty Config", Toast.LENGTH_LONG).show();
            Intent intent = new Intent(this, QuitApplicationActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            getApplicationContext().startActivity(intent);
        }
    }

    /**
     * Factory registered with AccountSelection. The final lambda supplies the selected account's
     * customer ID, or null when no account is selected.
     */
    private AccountSelection buildAccountSelector() {
        return AccountSelection.create(
                (AccountSelectionEndpoints) FeatureConfigurationHelper.getAccountSelectionConfiguration().getEndpoints(),
                (AccountSelectionConfigs) FeatureConfigurationHelper.getAccountSelectionConfiguration().getConfigs(),
                LocaleHelper2.getCountry(),
                false,
                AppConfig.isEnabled("TAP_LABEL_SWITCH_BETWEEN_ACCOUNT"),
                true,
                () -> {
                    Account account = BaseUserHandler.getSelectedAccount(getSessionContext());
                    return account != null
                            ? account.getCustID()
                            : null;
                }
        );
    }

    /**
     * Passes 3 attempts and a retry time of 2 seconds to subscribeToTopic.
     */
    private void subscribePushTopic() {
        subscribeToTopic("PUSH_RC", 3, 2);
    }

    /**
     * Identity-library logout callback. It turns off auto-login, wipes shared preferences and,
     * when a current user exists, marks that user as no longer current.
     */
    private Unit clearSession() {
        UserPrefsHelper.setUserHandlerAutoLogin(false);

        UserPrefsHelper.INSTANCE.clearAllSharedPreferences();

        if (getSessionContext() != null && BaseUserHandler.loadCurrentUser(getSessionContext()) != null) {
            User user = BaseUserHandler.loadCurrentUser(getSessionContext());
            UserDAO.setCurrentUser(getSessionContext(), user, false);
        }
        return Unit.INSTANCE;
    }

    /**
     * appCallbacks is registered for both activity and component callbacks. Both handlers must
     * already be injected by initDependencies, which onCreate runs just before this.
     */
    private void registerCallbacks() {
        registerActivityLifecycleCallbacks(appCallbacks);
        registerComponentCallbacks(appCallbacks);
        registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    private Unit clearHandlerData() {
        sessionHandler.clear();
        return Unit.INSTANCE;
    }

    /**
     * Configures the identity library from the remote IAM configuration, or returns null without
     * any setup when that configuration is missing. Locale, country and rebranding are set on
     * every call, so a rerun (from handleEmptyConfig, the app-config callback, getIdentityInstance
     * or initDataLayer) picks up current values.
     */
    private IdentityAccessManagement setupIdentity() {
        IdentityAccessManagementConfigs iamConfig = (IdentityAccessManagementConfigs) FeatureConfigurationHelper
                .getIamConfiguration()
                .getConfigs();
        if (iamConfig == null) return null;

        iamConfig.setLocale(LocaleHelper2.getLocale());
        iamConfig.setCountry(LocaleHelper2.getCountry());
        iamConfig.setRebranding(FeatureFlags.isRebrandingEnabled());
        // A fresh set merges apiService with the injected interceptors; a HashSet keeps an
        // interceptor present in both only once.
        Set<Interceptor> interceptors = new HashSet<>();
        interceptors.add(apiService);
        interceptors.addAll(this.interceptors);
        iamConfig.setHttpInterceptors(interceptors);

        // The callback container routes identity events back into this class: profile updates,
        // authentication, handler clearing, account info, logout after too many attempts, stored
        // credentials and session clearing.
        return IdentityAccessManagement.setup(
                this,
                iamConfig,
                (IdentityAccessManagementEndpoints) FeatureConfigurationHelper.getIamConfiguration().getEndpoints(),
                null,
                new IdentityAccessManagement.Companion.CallBackContainer(
                        (field, name, value) -> updateUserField(field, name, value),
                        authenticationResponse -> onAuthenticated(authenticationResponse),
                        () -> clearHandlerData(),
                        () -> buildAccountInfo(),
                        () -> logUserOutOnAttemptsExceeded(),
                        () -> buildUserCredentials(),
                        () -> clearSession()));
    }

    public static void setDebugMode(boolean mode) {
        debugMode = mode;
    }

    /**
     * Converts using the application's display metrics, so instance must be set.
     */
    public static int dpToPx(int dp) {
        return ContextExtensions.dpToPx(TapApplication.instance, dp);
    }

    /**
     * Updates both the static copy and NetworkConfig, so getBaseUrl matches what network calls
     * use.
     */
    public static void setBaseUrl(String url) {
        baseUrl = url;
        NetworkConfig.getInstance().setBaseUrl(url);
    }

    /**
     * Subscribes to an FCM topic on the IO scheduler and logs the outcome on the main thread.
     * RxJava's retry predicate sees the counts 1, 2, 3 for successive errors, so with retries 3
     * the subscription is tried three times before the error handler logs a failure.
     */
    private void subscribeToTopic(@NonNull String topic, int retries, int retryTime) {
        Locale locale = LocaleHelper2.getLocale();
        String startSubscribeLog = String.format(locale, "Trying to subscribe to FCM Topic Messaging: %s", topic);
        String errorSubscribeLog = String.format(locale, "Error trying to subscribe to FCM Topic Messaging: %s", topic);
        String successSubscribeLog = String.format(locale, "FCM Topic Messaging subscription to topic '%s'", topic);
        String failureSubscribeLog = String.format(locale, "Failure to subscribe to FCM Topic Messaging: %s", topic);

        Disposable subscribeToTopicSubscription = new FirebaseTopicSubscriber().updateSubscription(1, topic)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(subscribe -> SDKLogs.INSTANCE.verboseWithTag(TAG, startSubscribeLog))
            .doOnError(error -> SDKLogs.INSTANCE.verboseWithTag(TAG, errorSubscribeLog))
            .delay(retryTime, TimeUnit.SECONDS)
            .retry((numberOfRetries, error) -> numberOfRetries < retries)
            .subscribe(
                subscribed -> {
                    // A null or false emission is logged as Failure instead of going to the error
                    // handler.
                    String result = (subscribed != null && subscribed) ?
                            "Successful" :
                            "Failure";
                    SDKLogs.INSTANCE.infoWithTag(TAG, String.format(LocaleHelper2.getLocale(), "%s: %s!", successSubscribeLog, result));
                },
                throwable -> SDKLogs.INSTANCE.errorWithTag(TAG, failureSubscribeLog, throwable)
            );

        disposables.add(subscribeToTopicSubscription);
    }

    private static void setApiName(String api) {
        apiName = api;
    }

    /**
     * Runs after the remote-config load. setupAnalytics comes before initBootstrap because it sets
     * apiName, which initBootstrap passes on; initDataLayer reruns setupIdentity with the fetched
     * configuration.
     */
    private void runInitSteps() {
        initFullStory();
        setupAnalytics();
        setupSegmentTracking();
        initBootstrap();
        initOptimizely();
        initUserAnalytics();
        subscribePushTopic();
        setupIamCallbacks();
        initDataLayer();
    }

    private void initUserAnalytics() {
        AnalyticsTattler.init(this);
    }

    /**
     * Posts the logout request to the main looper, so it runs later on the main thread whatever
     * thread the identity library calls from.
     */
    private Unit logUserOutOnAttemptsExceeded() {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> RequestHelper.create(SessionApi.class).service.logUserOutByAttemptExceeded());
        return Unit.INSTANCE;
    }

    /**
     * Sets the static instance before NetworkSetup and before initDependencies, which passes
     * getInstance() into AppModule.
     */
    private void initNetwork() {
        TapApplication.instance = this;

        NetworkSetup.init(this);
    }

    /**
     * Account data for the identity library. It is null when there is no current user; otherwise
     * it holds the user's fields, the four profile-edit permissions from the IAM config and the
     * selected customer ID or null.
     */
    private AccountInfo buildAccountInfo() {
        IdentityAccessManagementConfigs iamConfig = (IdentityAccessManagementConfigs) FeatureConfigurationHelper
                .getIamConfiguration()
                .getConfigs();
        User user = BaseUserHandler.loadCurrentUser(getSessionContext());
        if (user == null) {
            return null;
        } else {
            Account account = BaseUserHandler.getSelectedAccount(getSessionContext());
            return new AccountInfo(
                    user.getFirstName(),
                    user.getLastName(),
                    user.getCurrentEmail(),
                    user.getPhone(),
                    user.getUserID(),
                    FeatureConfigurationHelper.orFalse(iamConfig.getPersonalInfoUpdateNameEnabled()),
                    FeatureConfigurationHelper.orFalse(iamConfig.getPersonalInfoUpdateEmailEnabled()),
                    FeatureConfigurationHelper.orFalse(iamConfig.getPersonalInfoUpdatePhoneEnabled()),
                    FeatureConfigurationHelper.orFalse(iamConfig.getPersonalInfoUpdatePasswordEnabled()),
                    account != null
                            ? account.getCustID()
                            : null);
        }
    }

    /**
     * Attaches build identifiers as custom attributes on the SDK log output.
     */
    private void logBuildInfo() {
        SDKLogs.INSTANCE.setCustomAttribute("git_sha", "f75089e189");
        SDKLogs.INSTANCE.setCustomAttribute("build_time", "2021-06-14 20:00:41 UTC");
    }

    /**
     * Returns blank license info when the account has no license, or when reading the license or
     * converting its date throws. The expiration string is parsed and then reformatted for the
     * current locale.
     */
    private LicenseInfo buildLicenseInfo(Account account) {
        try {
            LiquorLicence liquorLicense = account.getLicense();
            return liquorLicense != null
                    ? new LicenseInfo(
                            liquorLicense.getNumber(),
                            liquorLicense.getType(),
                            DateUtils.formatDate(DateUtils.parseDate(liquorLicense.getExpiration()), LocaleHelper2.getLocale()))
                    : new LicenseInfo("", "", "");
        } catch (Exception e) {
            SDKLogs.INSTANCE.wtfWithTag(TAG, e, "Liquor Licence is null: " + e.getMessage());
            return new LicenseInfo("", "", "");
        }
    }

    private void initAppState() {
        appState = new LocalDatabase();
    }

    /**
     * Copies Realm representatives into SalesRepresentative models. A null list gives an empty
     * result, and an exception throws away any partial copy and returns a new empty list.
     */
    private List<SalesRepresentative> buildRepresentatives(Account account) {
        List<SalesRepresentative> representativeList = new ArrayList<>();
        try {
            RealmList<Representative> realmList = account.getRepresentatives();
            if (realmList != null) {
                for (Representative representative : realmList) {
                    representativeList.add(
                            new SalesRepresentative(
                                    representative.getName(),
                                    representative.getEmail(),
                                    representative.getPhone(),
                                    representative.getRepresentativeType()));
                }
            }
            return representativeList;
        } catch (Exception e) {
            SDKLogs.INSTANCE.wtfWithTag(TAG, e, "Representative list is null: " + e.getMessage());
            return new ArrayList<>();
        }
    }

    /**
     * Sets the base URL for the given environment and records the environment's name as apiName
     * for the later flag configuration.
     */
    public static void configureApi(@NonNull final EApi api, Context context) {
        setBaseUrl(api.getBaseUrl(context));
        setApiName(api.toString());
    }

    public static boolean isDebugMode() {
        return debugMode;
    }

    @NonNull
    public static DataComponent getDataComponent() {
        // The holder is empty before the first initDataLayer, so the data layer is set up on
        // demand and the holder is read again.
        DataComponent dataComponent = DataComponentHolder.INSTANCE.getComponent();

        if (dataComponent == null) {
            getInstance().initDataLayer();
            dataComponent = DataComponentHolder.INSTANCE.getComponent();
        }

        return dataComponent;
    }

    public static String getBaseUrl() {
        return baseUrl;
    }

    private void setSdkLogging(boolean isEnabled) {
        SDKLogs.INSTANCE.setLoggingEnabled(isEnabled);
    }

    /**
     * Reads the API index stored by the debug window, falling back to the default API's value when
     * none is stored.
     */
    public static EApi getSelectedApi() {
        return EApi.findByValue(DebugWindowPreferences.getPreferences()
                .getInt("api_storage", EApi.getDefaultApi().getValue()));
    }

    private void installMultiDex() {
        MultiDex.install(this);
    }

    public static AppComponent getAppComponent() {
        return appComponent;
    }

    /**
     * If getInstance throws, the error is logged, identity is set up again and getInstance is
     * called once more; that second call has no try block around it.
     */
    public static IdentityAccessManagement getIdentityInstance() {
        try {
            return IdentityAccessManagement.getInstance();
        } catch (Exception e) {
            SDKLogs.INSTANCE.wtfWithTag(TAG, e, e.getMessage());
        }

        TapApplication.getInstance().setupIdentity();

        return IdentityAccessManagement.getInstance();
    }

    private void setupAccountSelection() {
        AccountSelection.register(this::buildAccountSelector);
    }

    /**
     * Casts whatever OptimizelyProvider holds. initOptimizely fills it only when rollout flags are
     * enabled.
     */
    public static OptimizelyClient getSdkContext() {
        return (OptimizelyClient) OptimizelyProvider.INSTANCE.get();
    }

    /**
     * Registers the empty-config handler again (onCreate also sets it) and makes app-config events
     * rerun setupIdentity.
     */
    private void setupIamCallbacks() {
        IdentityAccessManagement.setupIAMEmptyConfigCallback(() -> handleEmptyConfig());
        IdentityAccessManagement.setupAppConfigCallback(() -> setupIdentity());
    }

    public static int getScreenHeight() {
        return TapApplication.instance.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getScreenWidth() {
        return TapApplication.instance.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Returns credentials only when the session handler has a non-empty username and password and
     * getAlmuEnabled is true in the IAM config; otherwise null.
     */
    private UserCredentials buildUserCredentials() {
        IdentityAccessManagementConfigs iamConfig = (IdentityAccessManagementConfigs) FeatureConfigurationHelper
            .getIamConfiguration()
            .getConfigs();
        String username = sessionHandler.getUsername();
        String password = sessionHandler.getPassword();
        if (StringUtils2.areNotEmpty(username, password) && FeatureConfigurationHelper.orFalse(iamConfig.getAlmuEnabled())) {
            return new UserCredentials(username, password);
        }
        return null;
    }

    /**
     * Starts a trace in the shared static slot; any Firebase exception is logged instead of
     * thrown.
     */
    public static void startPerfTrace(String tag) {
        try {
            TapApplication.startupTrace = FirebasePerformance.getInstance().newTrace(tag);
            TapApplication.startupTrace.start();
        } catch (Exception e) {
            SDKLogs.INSTANCE.wtfWithTag(TAG, e, e.getMessage());
        }
    }

    @Deprecated
    @NonNull
    public static String getStringRes(@StringRes int stringId) {
        return TapApplication.getInstance().getString(stringId);
    }

    /**
     * Stops and clears the shared trace. Calling this with no trace started fails inside the try,
     * and that failure is only logged.
     */
    public static void stopPerfTrace() {
        try {
            TapApplication.startupTrace.stop();
            TapApplication.startupTrace = null;
        } catch (Exception e) {
            SDKLogs.INSTANCE.wtfWithTag(TAG, e, e.getMessage());
        }
    }

    public static TapApplication getInstance() {
        return instance;
    }

    public static TapApplication getTapplicationInstance() {
        return instance;
    }

    /**
     * Runs only when an AccountModule listener is set. It writes fresh account info first and then
     * notifies the listener, so the listener reads the saved values.
     */
    private void syncAccountInfo() {
        if (authListener != null) {
            saveAccountInfo();
            authListener.notifyValuesUpdated();
        }
    }

    /**
     * Points the network layer at the PROD API and sets apiName; no analytics SDK is configured
     * here.
     */
    public void setupAnalytics() {
        configureApi(EApi.PROD, this);
    }

    /**
     * FullStory instrumentation is set up before the base context is attached, and MultiDex is
     * installed once it is.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        InstrumentInjector.init(this, newBase);
        super.attachBaseContext(newBase);
        installMultiDex();
    }

    /**
     * Builds the account-info model from the current user and the selected account, replacing a
     * missing or invalid one with an empty object, and saves it through the shared-preferences
     * provider. Nothing is saved when that provider is not registered; registerDataProviders adds
     * it near the end of onCreate.
     */
    public void saveAccountInfo() {
        User user = BaseUserHandler.loadCurrentUser(getSessionContext());
        Account account = BaseUserHandler.getSelectedAccount(getSessionContext());

        if(user == null || !user.isValid()) {
            user = new User();
            SDKLogs.INSTANCE.verboseWithTag(TAG,"User is null or invalid");
        }

        if(account == null || !account.isValid()) {
            account = new Account();
            SDKLogs.INSTANCE.verboseWithTag(TAG,"Account is null or invalid");
        }

        com.dranero.account.account_info.model.AccountInfo accountInfo = new com.dranero.account.account_info.model.AccountInfo(
                FeatureFlags.isRebrandingEnabled(),
                new AccountDetails(
                        user.getFirstName(),
                        user.getLastName(),
                        user.getPhone(),
                        user.getCurrentEmail(),
                        account.getName(),
                        account.getCustID(),
                        account.getDisplayableCustID(),
                        buildRepresentatives(account),
                        ""
                ),
                buildLicenseInfo(account)
        );

        AccountInfoDataProvider accountInfoProvidedData
                = ManagerProvider.INSTANCE.getProvider(ProviderType.SHARED_PREFERENCES,
                AccountInfoDataProvider.class);

        if (accountInfoProvidedData != null) {
            accountInfoProvidedData.saveAccountInfo(accountInfo);
        }
    }

    /**
     * Resets the checker before configuring and starting it, so each run of runInitSteps rebuilds
     * it with the current remoteConfig and apiName.
     */
    public void initBootstrap() {
        FeatureFlagChecker.Companion.reset();
        FeatureFlagChecker.Companion.configure(new FeatureFlagConfig(TapApplication.this, false , false , remoteConfig, apiName));
        FeatureFlagChecker.Companion.start();
    }

    /**
     * Sets the JVM default locale from the stored language code.
     */
    public void setLocale() {
        Locale.setDefault(DateUtils.toLocale(LocaleHelper2.getLanguageCode()));
    }

    /**
     * Order matters here. initNetwork sets instance before initDependencies uses it, and
     * initDependencies injects apiService and interceptors before loadFirebaseRemoteConfig can
     * reach setupIdentity. registerDataProviders runs last, so saveAccountInfo finds its provider.
     */
    @Override
    public void onCreate() {
        Trace trace = FirebasePerformance.startTrace("onCreateTapApplication");
        super.onCreate();

        PushNavigator navigator = PushNavigator.INSTANCE;
        AppboyNavigator.setAppboyNavigator(navigator);

        TapApplication.startPerfTrace("TapApplication_onCreate");
        registerActivityLifecycleCallbacks(new ForegroundTracker());
        AuthenticatorContext.setContext(this);

        setSdkLogging(false);

        initNetwork();

        setLocale();
        IdentityAccessManagement.setupIAMEmptyConfigCallback(() -> handleEmptyConfig());
        setupAccountSelection();
        initDependencies();
        registerCallbacks();
        loadFirebaseRemoteConfig();

        LogConfig.logger = ErrorLogger::log;
        initAppState();
        logBuildInfo();

        VolleyLog.DEBUG = false;

        // Sets up identity and the data layer now; runInitSteps does both again once remote config
        // has loaded.
        initDataLayer();

        initializer.initRealm();
        initializer.startDependencyInjection();
        analyticsTracker.initialize();
        dataManager.initialize();
        // The identity session flags start cleared on every process start.
        IamSessionPrefsHelper.resetIamFlags();
        IamSessionPrefsHelper.setIamRetryExceeded(false);

        registerDataProviders();

        trace.stop();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Disposes the topic subscription if it is still active.
        disposables.dispose();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);

        // Passes the system's memory level to Glide so it can release cached images.
        GlideImageLoader.getRequestManager(getApplicationContext()).onTrimMemory(level);
    }

    /**
     * Returns false without any setup when no Segment key is configured. An IllegalStateException
     * from adding the tracker is logged as an existing setup; the method still returns true but
     * skips initSegment.
     */
    public boolean setupSegmentTracking() {
        String segmentKey = FeatureConfigurationHelper.getSegmentKey();
        // Logs only whether the key exists, not the key itself.
        SDKLogs.INSTANCE.verboseWithTag(TAG, "Segment Key: %s", StringUtils2.isNullOrEmpty(segmentKey) ? "missing" : "set");
        if (StringUtils2.isNullOrEmpty(segmentKey)){ return false; }

        try {
            ManagerTracker.INSTANCE.getConfiguration().addAnalyticsTracker(
                new SegmentTracker(
                    getApplicationContext(),
                    segmentKey,
                    false,
                    new HashSet<>(Collections.singletonList(AppboySegmentIntegration.Companion.getFactory())
                    )));

            AnalyticsTattler.initSegment(this);
        } catch(IllegalStateException ex) {
            SDKLogs.INSTANCE.wtfWithTag(TAG, ex, "Segment already setup");
        }

        return true;
    }

    /**
     * The app's own local database (the one initAppState opens).
     */
    public LocalDatabase getDatabase() {
        return appState;
    }

    /**
     * Returns the same object as getDatabase.
     */
    public LocalDatabase getAppState() {
        return appState;
    }

    /**
     * Builds the Dagger component and injects this application, which fills the package-private
     * dependency fields.
     */
    public void initDependencies() {
        DaggerAppComponent.Builder appComponentBuilder = DaggerAppComponent.builder();
        appComponentBuilder.appModule(new AppModule(TapApplication.getInstance()));
        appComponent = appComponentBuilder.build();

        TapApplication.getAppComponent().injectTapApplication(this);
    }

    public void setAuthListener(AccountModule authListener) {
        this.authListener = authListener;
    }

    /**
     * Reuses the cached session until it is closed, then creates and caches a new one, so callers
     * never get null.
     */
    public DataSession getSessionContext() {
        return this.userSession == null || this.userSession.isClosed() ? this.userSession = new DataSession() : this.userSession;
    }

    /**
     * Called from onCreate, runInitSteps and getDataComponent; each call reconfigures identity and
     * then reinitializes the data layer.
     */
    public void initDataLayer() {
        setupIdentity();
        DataLayerSetup.init();
    }

    /**
     * Removes every provider first, so repeated calls leave exactly two: account info in shared
     * preferences, and Firebase remote config for the selected API.
     */
    public void registerDataProviders() {
        ManagerProvider.INSTANCE.getConfiguration().removeAllProviders();
        ManagerProvider.INSTANCE.getConfiguration().addProvider(
            new AccountInfoDataProvider(this, "com.dranero.android.tapwiser.account-info-module")
        ).addProvider(
            new FirebaseProviderImpl(
                new FirebaseRemoteConfigProviderConfiguration(
                    remoteConfig,
                    getSelectedApi().name()
                )
            )
        );
    }

    /**
     * Does nothing unless the refreshed rollout flags are enabled. Otherwise it builds an
     * Optimizely client for the release key with country, platform and environment attributes,
     * stores it in OptimizelyProvider and starts it with a no-op callback.
     */
    public void initOptimizely() {
        // Feature Flag Rollout Initialisation
        RolloutFlags.refresh();

        if (RolloutFlags.isEnabled()) {
            String optimizelyKey = StringExtensionKt.getOptimizelyKey(StringExtensionKt.convertToTypeObject("release")
                    .getName());
            HashMap<String, String> attributes = new HashMap<>();
            attributes.put("country", LocaleHelper2.getLocale().getCountry());
            attributes.put("Platform", "Android");
            attributes.put("Environment", getEnvironment());

            OptimizelyProvider.INSTANCE.set(new OptimizelyClient(getApplicationContext(), optimizelyKey, attributes));
            getSdkContext().start(() -> Unit.INSTANCE);
        }
    }

    @NonNull
    public static String getVersionName () {
        return "11.1";
    }

    /**
     * Fixed to PROD, matching the API that setupAnalytics selects.
     */
    private String getEnvironment() {
        return "PROD";
    }
}
