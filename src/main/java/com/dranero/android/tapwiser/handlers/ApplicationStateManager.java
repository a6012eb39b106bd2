/*
 * Works out whether the app's session is valid and reports the answer through a StateCallback.
 * determineState first checks a static flag on UserPrefsHelper. If that returns true, it reports
 * InvalidSession straight away. Otherwise checkRemoteSession asks UserHelper to validate the
 * session with the auto-login user handle, and turns the API callback into ValidSession or
 * InvalidSession.
 */
package com.dranero.android.tapwiser.handlers;

import com.dranero.android.accessmanagement.iam.model.response.AuthenticationResponse;
import com.dranero.android.tapwiser.app.sharedPreferences.UserPrefsHelper;
import com.dranero.android.tapwiser.modelhelpers.UserHelper;
import com.dranero.android.tapwiser.services.api.ApiCallback;
import com.dranero.android.tapwiser.services.api.ApiResponse;

public class ApplicationStateManager {

    private final UserPrefsHelper sessionPreferences;
    private final UserHelper modelHelper;

    public ApplicationStateManager(UserPrefsHelper sessionPreferences, UserHelper modelHelper) {
        this.sessionPreferences = sessionPreferences;
        this.modelHelper = modelHelper;
    }

    /**
     * Determina o estado da sessão, validando-a remotamente quando necessário.
     */
    public void determineState(StateCallback givenCallback) {
        final StateCallback callback = givenCallback;
        // When this static check returns true, no remote call is made and the result is
        // InvalidSession.
        if (UserPrefsHelper.consumeDeviceHasAtLeastOneSession()) {
            callback.onStateResolved(ApplicationState.InvalidSession);
        } else {
            checkRemoteSession(callback);
        }
    }

    private void checkRemoteSession(final StateCallback callback) {

        ApiCallback<AuthenticationResponse> apiCallback = new ApiCallback<AuthenticationResponse>() {

            @Override
            public void onError() {
                // A failed call counts as an invalid session, the same as a response that carries
                // an error.
                callback.onStateResolved(ApplicationState.InvalidSession);
            }

            @Override
            public void onResponse(AuthenticationResponse response, Throwable error, String mUrl, ApiResponse apiResponse) {
                // Success depends only on a null error; the response body is not inspected.
                if (error == null){
                    callback.onStateResolved(ApplicationState.ValidSession);
                } else callback.onStateResolved(ApplicationState.InvalidSession);
            }
        };

        modelHelper.validateSession(apiCallback, UserPrefsHelper.getUserHandlerAutoLogin());
    }

    /**
     * Recebe o estado de sessão resolvido.
     */
    public static interface StateCallback {
        void onStateResolved(ApplicationState state);
    }

    public static enum ApplicationState {
        InvalidSession,
        ValidSession,
        OfflineSession
    }
}
