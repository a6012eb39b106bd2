package com.dranero.android.tapwiser.accessmanagement;

import com.dranero.android.accessmanagement.iam.model.User;
import com.dranero.android.tapwiser.services.api.ApiResponse;

/**
 * The step after a sign-in: stores the new access token (prefs and the shared network client's
 * authorization header), then hands the sign-in result on to the session set-up.
 */
class UpdateTokenTask {
    private final BaseAccessManagementActivity activity;
    private final String accessToken;
    private final User user;
    private final String username;
    private final String password;
    private final ApiResponse apiResponse;

    UpdateTokenTask(BaseAccessManagementActivity activity, String accessToken, User user, String username, String password, ApiResponse apiResponse) {
        this.activity = activity;
        this.accessToken = accessToken;
        this.user = user;
        this.username = username;
        this.password = password;
        this.apiResponse = apiResponse;
    }

    void execute() {
        activity.setAccessToken(accessToken);
        activity.handleAuthenticationResponse(username, password, apiResponse, user);
    }
}
