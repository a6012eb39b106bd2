package com.dranero.android.tapwiser.common;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.dranero.android.tapwiser.analytics.OrderAnalyticsCache;
import com.dranero.android.tapwiser.app.TapApplication;
import com.dranero.android.tapwiser.app.sharedPreferences.AccountPrefsHelper;
import com.dranero.android.tapwiser.app.sharedPreferences.IamSessionPrefsHelper;
import com.dranero.android.tapwiser.app.sharedPreferences.UserPrefsHelper;
import com.dranero.android.tapwiser.handlers.NetschedulerHandler;
import com.dranero.android.tapwiser.handlers.TruckOrderHandler;
import com.dranero.android.tapwiser.modelhelpers.DiscountItemSelector;
import com.dranero.android.tapwiser.modelhelpers.NotificationHelper;
import com.dranero.android.tapwiser.modelhelpers.UserHelper;
import com.dranero.android.tapwiser.mytruck.NextDeliveryDateObtainer;
import com.dranero.android.tapwiser.mytruck.core.TruckLauncher;
import com.dranero.android.tapwiser.regulars.RegularsBuilder;
import com.dranero.android.tapwiser.services.accounts.AccountService2;
import com.dranero.android.tapwiser.services.api.ApiClient;
import com.dranero.android.tapwiser.services.api.SessionApi;
import com.dranero.android.tapwiser.userAnalytics.AnalyticsTattler;
import com.dranero.android.tapwiser.util.FeatureFlags;

import app.navigation.FragmentDialog;
import app.navigation.LogoutCommand;
import shared.events.core.proxy.RequestHelper;

/**
 * Base of the app's activities: the injected session, truck and analytics objects (see
 * BaseActivityInjector), the activity's local database, and the log-out that the drawer and the
 * session layer reach through SessionApi while the activity is in front.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected AccountPrefsHelper accountPrefsHelper;
    protected AccountService2 accountService;
    protected AnalyticsTattler analyticsTattler;
    protected ApiClient api;
    protected DiscountItemSelector discountHelper;
    protected FeatureFlags featuresFlags;
    protected UserPrefsHelper loggedInPrefsHelper;
    protected NextDeliveryDateObtainer nextDeliveryDateObtainer;
    protected NotificationHelper notificationHelper;
    protected OrderAnalyticsCache orderAnalyticsCache;
    protected RegularsBuilder regularsBuilder;
    protected TruckOrderHandler truckDriver;
    protected NetschedulerHandler userHandler;
    protected UserHelper userHelper;

    private DataSession localDatabase;
    private final ItemRepository localDatabaseHelper = new ItemRepository();
    private boolean stopped;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TapApplication.getAppComponent().injectBaseActivity(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        stopped = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        RequestHelper.of(SessionApi.class).register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        RequestHelper.of(SessionApi.class).unregister(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        stopped = true;
    }

    public DataSession getLocalDatabase() {
        if (localDatabase == null || localDatabase.isClosed()) {
            localDatabase = new DataSession();
        }
        return localDatabase;
    }

    public ItemRepository getLocalDatabaseHelper() {
        return localDatabaseHelper;
    }

    public boolean isStopped() {
        return stopped;
    }

    /**
     * Pops every entry of the fragment back stack.
     */
    public void clearBackStack() {
        androidx.fragment.app.FragmentManager manager = getSupportFragmentManager();
        if (manager.getBackStackEntryCount() > 0) {
            manager.popBackStack(manager.getBackStackEntryAt(0).getId(), androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    public void hideKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Opens the truck (the cart) over the current screen; source names the screen that asked.
     */
    public void goToCart(String source) {
        new FragmentDialog(TruckLauncher.createFragment(null)).fromActivity(this).commit();
    }

    /**
     * Shows the dialog fragment over this activity.
     */
    public void displayDialog(BaseDialogFragment dialog) {
        dialog.show(getSupportFragmentManager(), dialog.getClass().getName());
    }

    /**
     * Makes the account (a point of sale just added to the user) the selected one: it is stored
     * under the signed-in user when it is new, then the session switches to it and fetches its
     * details. The last two arguments carry an optional deep link and extras that the switch
     * passes on to the main screen; the callers hand in none.
     */
    public void createAndSwitchToAccount(String custId, String name, String deepLink, Bundle extras) {
        com.dranero.android.tapwiser.model.User user = com.dranero.android.tapwiser.handlers.BaseUserHandler.loadCurrentUser(getLocalDatabase());
        com.dranero.android.tapwiser.model.Account account = user == null ? null : user.getAccountById(custId);
        if (account == null) {
            account = new com.dranero.android.tapwiser.model.Account();
            account.setCustID(custId);
            account.setName(name);
            com.dranero.android.tapwiser.model.dao.AccountDAO.saveAccount(user, account);
        }
        userHandler.switchAccountWithDetails(getLocalDatabaseHelper(), getLocalDatabase(), this, notificationHelper,
                accountService, account, discountHelper, truckDriver, nextDeliveryDateObtainer, analyticsTattler, userHandler);
        if (deepLink != null || extras != null) {
            android.content.Intent intent = new android.content.Intent(this, com.dranero.android.tapwiser.app.MainActivity.class);
            if (extras != null) intent.putExtras(extras);
            if (deepLink != null) intent.setData(android.net.Uri.parse(deepLink));
            startActivity(intent);
        }
    }

    public void showDataLoadErrorDialog(AppError error) {
        new AlertDialog.Builder(this)
                .setMessage(error.getMessage())
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    public void showErrorAndLogoutUser(String message) {
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> logUserOutOfApp(false))
                .show();
    }

    public void logUserOutOfApp(boolean clearOnStart) {
        new LogoutCommand(this, regularsBuilder, orderAnalyticsCache, userHandler, getLocalDatabaseHelper(),
                truckDriver, api, analyticsTattler, clearOnStart, false).logout();
    }

    /**
     * The next sign-in tells the identity module that the attempts ran out.
     */
    public void logUserOutByAttemptExceeded() {
        IamSessionPrefsHelper.setIamAttemptExceeded(true);
        logUserOutOfApp(false);
    }

    /**
     * The token could not be renewed: the session has expired, which the next sign-in is told.
     */
    public void logUserOutByMSALException(String message) {
        IamSessionPrefsHelper.setIamSessionExpired(true);
        showErrorAndLogoutUser(message);
    }
}
