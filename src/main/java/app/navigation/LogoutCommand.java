/*
 * Logs the current user out and returns the app to StartupActivity. It records the logout, clears
 * the user's stored data and then, depending on resetSession, either re-initializes the
 * application's data layer first or not. When a user exists, it signs out of the identity service
 * and runs the remaining steps in the sign-out callback. Every path ends in navigateToStartup,
 * which clears the API session, passes clearOnStart to StartupActivity as an intent extra and
 * finishes the current activity.
 */
package app.navigation;

import android.app.ActivityManager;
import android.content.Intent;

import com.dranero.android.sdk.log.SDKLogs;
import com.dranero.android.tapwiser.analytics.OrderAnalyticsCache;
import com.dranero.android.tapwiser.app.StartupActivity;
import com.dranero.android.tapwiser.app.TapApplication;
import com.dranero.android.tapwiser.common.BaseActivity;
import com.dranero.android.tapwiser.common.ItemRepository;
import com.dranero.android.tapwiser.fullstory.FullStoryManager;
import com.dranero.android.tapwiser.handlers.BaseUserHandler;
import com.dranero.android.tapwiser.handlers.NetschedulerHandler;
import com.dranero.android.tapwiser.handlers.TruckOrderHandler;
import com.dranero.android.tapwiser.model.User;
import com.dranero.android.tapwiser.regulars.RegularsBuilder;
import com.dranero.android.tapwiser.services.api.ApiClient;
import com.dranero.android.tapwiser.userAnalytics.AnalyticsTattler;

import kotlin.Unit;

public class LogoutCommand {
    private final BaseActivity activity;
    private final RegularsBuilder regularsManager;
    private final OrderAnalyticsCache analyticsTracker;
    private final NetschedulerHandler dataHandler;
    private final ItemRepository cacheCleaner;
    private final TruckOrderHandler orderHandler;
    private final ApiClient sessionManager;
    private AnalyticsTattler userAnalytics;
    /**
     * Sent to StartupActivity as the value of the extra named by extraKey.
     */
    private boolean clearOnStart;
    /**
     * Chooses logoutWithReset over signOutAndRestart inside logout.
     */
    private boolean resetSession;

    /**
     * Name of the intent extra that carries clearOnStart; the constructor does not set it, so the
     * caller assigns it.
     */
    public String extraKey;

    public LogoutCommand(BaseActivity activity,
                         RegularsBuilder regularsManager,
                         OrderAnalyticsCache analyticsTracker,
                         NetschedulerHandler dataHandler,
                         ItemRepository cacheCleaner,
                         TruckOrderHandler orderHandler,
                         ApiClient sessionManager,
                         AnalyticsTattler userAnalytics,
                         boolean clearOnStart,
                         boolean resetSession) {
        this.activity = activity;
        this.regularsManager = regularsManager;
        this.analyticsTracker = analyticsTracker;
        this.dataHandler = dataHandler;
        this.cacheCleaner = cacheCleaner;
        this.orderHandler = orderHandler;
        this.sessionManager = sessionManager;
        this.userAnalytics = userAnalytics;
        this.clearOnStart = clearOnStart;
        this.resetSession = resetSession;
    }

    /**
     * Clears the stored tokens and the locally cached data; failures are only logged.
     */
    private void clearLocalData() {
        // All four steps share one try block, so an exception in one step skips the steps after it
        // while logout carries on.
        try {
            regularsManager.clearTokens();
            cacheCleaner.clearItems(activity.getLocalDatabase());
            analyticsTracker.clear();
            userAnalytics.reset();
        } catch (Exception e) {
            SDKLogs.instance.verbose("LogoutCommand", e);
        }
    }

    /**
     * With a user, clearing and navigation wait for the sign-out callback. Without one, the
     * activity goes straight to StartupActivity, and clearLocalData is not called on this path.
     */
    private void signOutAndRestart(final User currentUser) {
        if (currentUser != null) {
            TapApplication.getIdentityInstance().signOut(activity, this::restartAfterSignOut);
        } else {
            navigateToStartup();
        }
    }

    /**
     * Runs after sign-out completes: clears local data first, then leaves for StartupActivity.
     */
    private Unit restartAfterSignOut() {
        clearLocalData();
        navigateToStartup();
        return null;
    }

    /**
     * Unlike signOutAndRestart, both branches here call initDataLayer before clearLocalData and
     * navigation, so the data layer is rebuilt even when no user was logged in.
     */
    private void logoutWithReset(final User currentUser) {
        if (currentUser != null) {
            TapApplication.getIdentityInstance().signOut(
                    activity,
                    () -> {
                        TapApplication.getInstance().initDataLayer();
                        clearLocalData();
                        navigateToStartup();
                        return null;
                    }
            );
        } else {
            TapApplication.getInstance().initDataLayer();
            clearLocalData();
            navigateToStartup();
        }
    }

    /**
     * The API session is cleared only when an ApiClient was supplied. finish() follows
     * startActivity so the logged-out activity does not remain behind StartupActivity.
     */
    private void navigateToStartup() {
        if (sessionManager != null) {
            sessionManager.clearSession();
        }
        SDKLogs.instance.infoWithTag("LogoutCommand", "Initializing StartUpActivity");
        Intent intent = new Intent(activity, StartupActivity.class);
        intent.putExtra(extraKey, clearOnStart);

        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * Method that will perform a log out of the user and go to the first Activity.
     */
    public void logout() {
        // Under a monkey test run, logout does nothing at all: no analytics, no clearing and no
        // navigation.
        if (ActivityManager.isUserAMonkey()) {
            // skipped while running under a monkey test
        } else {
            SDKLogs.instance.verboseWithTag("LogoutCommand", "The Log out command has been executed.");
            FullStoryManager.Companion.anonymizeSession();

            // The user is read once, and that value decides both the tracking and data clearing
            // here and the sign-out branch below. clearUserData runs before any sign-out starts.
            User currentUser = BaseUserHandler.loadCurrentUser(activity.getLocalDatabase());
            if (currentUser != null) {
                userAnalytics.trackLogout();
                dataHandler.clearUserData(
                        activity.getLocalDatabase(),
                        activity.getLocalDatabaseHelper(),
                        orderHandler);
            }

            if (resetSession) {
                logoutWithReset(currentUser);
            } else {
                signOutAndRestart(currentUser);
            }
        }
    }


}
