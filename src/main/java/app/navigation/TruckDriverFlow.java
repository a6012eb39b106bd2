/*
 * Decides where the app goes after startup. commit syncs orders, then opens account selection when
 * no account is stored, the tutorial when the walkthrough is enabled and still pending, and
 * otherwise the initialization screen, finishing the current activity in each case. It extends
 * FragmentNavigator to reuse commit as its entry point but performs no fragment transaction.
 * openInitializeApp can also be called directly with a deep-link URI, which sends the user to the
 * identity screen instead.
 */
package app.navigation;

import android.content.Intent;
import android.net.Uri;

import com.dranero.android.sdk.log.SDKLogs;
import com.dranero.android.tapwiser.accessmanagement.IdentityAccessManagementActivity;
import com.dranero.android.tapwiser.analytics.StartupEventTracker;
import com.dranero.android.tapwiser.app.TutorialActivity;
import com.dranero.android.tapwiser.app.initializeApp.InitializeAppActivity;
import com.dranero.android.tapwiser.common.BaseActivity;
import com.dranero.android.tapwiser.handlers.BaseUserHandler;
import com.dranero.android.tapwiser.handlers.NetschedulerHandler;
import com.dranero.android.tapwiser.handlers.TruckOrderHandler;
import com.dranero.android.tapwiser.selectAccount.AccountSelectionActivity;
import com.dranero.android.tapwiser.util.FeatureFlags;

public class TruckDriverFlow extends FragmentNavigator {
    private final BaseActivity activity;
    private final TruckOrderHandler syncHandler;

    private final NetschedulerHandler tutorialHandler;


    public TruckDriverFlow(BaseActivity activity, TruckOrderHandler syncHandler, NetschedulerHandler tutorialHandler) {
        this.activity = activity;
        this.syncHandler = syncHandler;
        this.tutorialHandler = tutorialHandler;
    }

    /**
     * The pending-tutorial check is consulted only when the walkthrough flag is on; with the flag
     * off, this flow never opens the tutorial.
     */
    private boolean shouldShowTutorial() {
        if (FeatureFlags.isWalkthroughEnabled()) {
            return tutorialHandler.isTutorialPending();
        }
        return false;
    }

    @Override
    public void commit() {
        // Order sync is called before any routing decision, on every path.
        syncHandler.syncOrders(activity.getLocalDatabase());

        if (BaseUserHandler.loadCurrentAccount(activity.getLocalDatabase()) == null) {
            StartupEventTracker.trackEvent("", "Opening AccountSelectionActivity", null);
            Intent intent = new Intent(activity, AccountSelectionActivity.class);
            activity.startActivity(intent);
            activity.finish();
            return;
        }

        if (shouldShowTutorial()) {
            Intent intent = new Intent(activity, TutorialActivity.class);
            activity.startActivity(intent);
            activity.finish();
            return;
        }

        // Passing null always selects InitializeAppActivity.
        openInitializeApp(null);
    }

    public void start() {
        commit();
    }

    public void openInitializeApp(Uri uri) {
        StartupEventTracker.trackEvent("", "Opening InitializeAppActivity", null);

        Intent intent = new Intent(activity, InitializeAppActivity.class);

        // A non-null URI replaces the prepared InitializeAppActivity intent with one for the
        // identity screen, carrying the URI under the deepLinkUri extra.
        if (uri != null) {
            SDKLogs.instance.verboseWithTag("StartAppCommand", "Init App Activity URI %s", uri);

            Class loginClass = IdentityAccessManagementActivity.class;
            SDKLogs.instance.verboseWithTag("StartAppCommand", "Login Class: %s", loginClass.getName());

            intent =  new Intent(activity, loginClass);
            intent.putExtra("deepLinkUri", uri);
        } else {
            SDKLogs.instance.verboseWithTag("StartAppCommand", "Initialize App: No Uri");
        }

        activity.startActivity(intent);
        activity.finish();
    }
}
