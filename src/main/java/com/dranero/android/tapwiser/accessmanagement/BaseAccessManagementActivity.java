/*
 * Finishes a sign-in once identity credentials and a login response are in hand. handlerResponse
 * wraps the response JSON in an ApiResponse and starts an UpdateTokenTask.
 * handleAuthenticationResponse optionally runs a B2C Magento account sync, then always calls
 * saveAccountAndStartApp. That method stores the login session and then takes one of two paths: it
 * settles on a single account and updates it through accountService before starting
 * TruckDriverFlow, or it starts TruckDriverFlow at once. userHelper, userHandler, accountService
 * and the other collaborators are inherited fields.
 */
package com.dranero.android.tapwiser.accessmanagement;

import android.annotation.SuppressLint;

import com.dranero.android.accessmanagement.iam.core.IdentityAccessManagement;
import com.dranero.android.accessmanagement.iam.model.User;
import com.dranero.android.tapwiser.analytics.StartupEventTracker;
import com.dranero.android.tapwiser.app.TapApplication;
import com.dranero.android.tapwiser.app.sharedPreferences.EncryptedPrefsHelper;
import com.dranero.android.tapwiser.app.sharedPreferences.UserPrefsHelper;
import com.dranero.android.tapwiser.beesEcuador.R;
import com.dranero.android.tapwiser.common.BaseActivity;
import com.dranero.android.tapwiser.fullstory.FullStoryManager;
import com.dranero.android.tapwiser.handlers.BaseUserHandler;
import com.dranero.android.tapwiser.model.Account;
import com.dranero.android.tapwiser.services.api.ApiCallback;
import com.dranero.android.tapwiser.services.api.ApiResponse;
import com.dranero.android.tapwiser.services.respones.AccountResponse;
import com.fuzz.android.network.NetworkClient;
import com.newrelic.agent.android.NewRelic;
import com.newrelic.agent.android.instrumentation.Instrumented;

import app.remoteconfig.features.FeatureConfigurationHelper;
import app.navigation.TruckDriverFlow;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

@Instrumented
public class BaseAccessManagementActivity extends BaseActivity {

    /**
     * The sync runs only when the feature flag is on and the IAM user has a non-null account id
     * list. Its callback ignores the result and goes straight to saving, so a sync that fails
     * still moves on.
     */
    final void handleAuthenticationResponse(String leagacyUser, String legacyPassword, ApiResponse apiResponse, User iamResponseUser) {
        if (FeatureConfigurationHelper.isB2cMagentoSyncEnabled() && iamResponseUser != null && iamResponseUser.getAccountIds() != null) {
            StartupEventTracker.trackEvent(iamResponseUser.getUserID(), "Starting sync account", null);
            IdentityAccessManagement.getInstance().b2cMagentoSync(this, iamResponseUser.getAccountIds(), iamResponseUser.getUserID(), result -> {
                saveAccountAndStartApp(leagacyUser, legacyPassword, apiResponse);
            });
        } else {
            saveAccountAndStartApp(leagacyUser, legacyPassword, apiResponse);
        }
    }

    private void saveAccountAndStartApp(String leagacyUser, String legacyPassword, ApiResponse apiResponse) {
        // The auto-login flag is read before the session is stored and written back right after,
        // so its value afterwards matches its value before, whatever storeLoginSession does to it.
        final boolean autoLogin = UserPrefsHelper.getUserHandlerAutoLogin();
        com.dranero.android.tapwiser.model.User user = userHelper.createUser(leagacyUser, apiResponse);
        userHandler.storeLoginSession(getLocalDatabase(), user, legacyPassword, false, leagacyUser);
        UserPrefsHelper.setUserHandlerAutoLogin(autoLogin);

        FullStoryManager.Companion.init(getLocalDatabase());

        Map<String, String> eventMetadata = new HashMap<>();
        // Concatenating with an empty string turns the boolean into "true" or "false".
        eventMetadata.put("rememberMe", autoLogin + "");
        StartupEventTracker.trackUserEvent(user, "Saving Account and Start App", eventMetadata);

        Account selectedAccount = BaseUserHandler.getSelectedAccount(getLocalDatabase());
        // A stored selected account takes priority; with no stored selection, the branch runs only
        // when the user has exactly one account. For example, two accounts and no stored selection
        // lead to the else branch.
        if (user.getAccounts().size() == 1 || selectedAccount != null) {
            NewRelic.setInteractionName("Legacy_BaseAccessManagementActivity_SingleAccount");

            if (selectedAccount == null) {
                // This runs only when there is exactly one account, so index 0 is that account.
                selectedAccount = user.getAccounts().get(0);
            }

            com.dranero.android.tapwiser.model.User currentUser = BaseUserHandler.loadCurrentUser(getLocalDatabase());
            userHandler.onAccountSelected(this, notificationHelper, currentUser, analyticsTattler, userHandler, getLocalDatabase());
            // The same map is reused, so this second event carries both rememberMe and the account
            // id.
            eventMetadata.put("account", selectedAccount.getCustID());
            StartupEventTracker.trackUserEvent(user, "Saving Account and Start App", eventMetadata);
            updateAccountToDatabase(selectedAccount);
        } else {
            new TruckDriverFlow(BaseAccessManagementActivity.this, truckDriver, userHandler).start();
        }
        // The trace is stopped on both branches as soon as the flow is launched. It does not wait
        // for the asynchronous account update.
        TapApplication.stopPerfTrace();
    }

    /**
     * The token is stored in encrypted preferences and also added as a header on the shared
     * NetworkClient, under the header name that the data component supplies.
     */
    final void setAccessToken(String token) {
        EncryptedPrefsHelper.Companion.setAccessToken(token);
        NetworkClient.getInstance().addHeader(TapApplication.getDataComponent().getAuthorizationHeader(), token);
    }

    private void updateAccountToDatabase(Account account) {
        accountService.updateAccount(getLocalDatabase(), account, new ApiCallback<AccountResponse>() {
            @Override
            public void onTimeout() {
                // A timeout shows the timeout message and logs the user out instead of continuing.
                StartupEventTracker.trackEvent("", "Update database time out", null);
                showErrorAndLogoutUser(getString(R.string.timeout_error));
            }

            @Override
            public void onResponse(AccountResponse response, Throwable error, String errorString, ApiResponse errorBody) {
                StartupEventTracker.trackEvent("", "Update database response", null);
                new TruckDriverFlow(BaseAccessManagementActivity.this, truckDriver, userHandler).start();
            }
        });
    }

    /**
     * The raw login JSON becomes the body of a fresh ApiResponse, which is passed on together with
     * the token and the IAM user.
     */
    void handlerResponse(String username, String password, JSONObject jsonObject, String accessToken, User user) {
        final ApiResponse apiResponse = new ApiResponse();
        apiResponse.setJsonObject(jsonObject);
        updateToken(username, password, accessToken, apiResponse, user);
    }

    /**
     * The task receives this activity plus the credentials and response, and is started at once.
     * The lint warning about an AsyncTask-style leak is suppressed here.
     */
    @SuppressLint("StaticFieldLeak")
    protected void updateToken(String username, String password, String accessToken, ApiResponse apiResponse, User user) {
        new UpdateTokenTask(this, accessToken, user, username, password, apiResponse).execute();
    }

}
