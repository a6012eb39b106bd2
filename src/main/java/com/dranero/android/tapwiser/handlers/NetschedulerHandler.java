/*
 * Extends BaseUserHandler with netscheduler support. It exposes the Authorization header value
 * that AuthorizationHeaderBuilder builds, through both getAuthToken and getHeaderValue. It also
 * offers a static check of whether the account selected in a DataSession has netscheduler enabled.
 * The constructor only passes its dependencies to the base class.
 */
package com.dranero.android.tapwiser.handlers;

import com.dranero.android.tapwiser.app.sharedPreferences.AccountPrefsHelper;
import com.dranero.android.tapwiser.app.sharedPreferences.EntireLifetimePrefsHelper;
import com.dranero.android.tapwiser.app.sharedPreferences.UserPrefsHelper;
import com.dranero.android.tapwiser.common.DataSession;
import com.dranero.android.tapwiser.model.Account;
import com.dranero.android.tapwiser.notifications.NotificationFacade;
import com.dranero.android.tapwiser.services.api.AuthorizationHeaderBuilder;

public class NetschedulerHandler extends BaseUserHandler {
    public NetschedulerHandler(AccountPrefsHelper appPrefHelper, UserPrefsHelper userPreferences, AnalyticsTracker2 analyticsTracker2, EntireLifetimePrefsHelper entireLifetimePrefsHelper, NotificationFacade notificationFacade) {
        super(appPrefHelper, userPreferences, analyticsTracker2, entireLifetimePrefsHelper, notificationFacade);
    }

    /**
     * The Authorization header value of the services' microservice endpoints: the signed-in
     * session's token as AuthorizationHeaderBuilder builds it.
     */
    public String getAuthToken() {
        // Only the second element of the pair returned by the builder is used.
        return AuthorizationHeaderBuilder.INSTANCE.buildAuthorizationHeader().getSecond();
    }

    public String getHeaderValue() {
        // Delegates to getAuthToken, so both methods return the same string.
        return getAuthToken();
    }

    public static boolean isNetschedulerEnabled(DataSession session) {
        Account account = getSelectedAccount(session);
        // If no account is selected, the result is false rather than an exception.
        return account != null && account.isNetschedulerEnabled();
    }
}
