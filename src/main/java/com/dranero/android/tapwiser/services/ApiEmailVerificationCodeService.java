/*
 * Posts an email address to the server to request a verification code, and later posts the same
 * address with the code the user entered so the server can check it. Both methods build a small
 * JSON body, resolve the endpoint through the inherited buildUrl, and pass the caller's callback
 * straight to the ApiClient post, so the result reaches the caller unchanged.
 */
package com.dranero.android.tapwiser.services;

import com.dranero.android.sdk.log.SDKLogs;
import com.dranero.android.tapwiser.services.api.ApiCallback;
import com.dranero.android.tapwiser.services.api.ApiClient;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiEmailVerificationCodeService extends ApiRequestHelper {

    public ApiEmailVerificationCodeService(ApiClient apiClient) {
        super(apiClient);
    }

    public void sendVerificationCode(String userEmail, ApiCallback<JSONObject> apiCallback) {
        JSONObject parameters = new JSONObject();

        // If put throws, the JSONException is only logged and the post below still runs with
        // whatever keys were added.
        try {
            parameters.put("email", userEmail);
        } catch (JSONException e) {
            SDKLogs.Companion.errorWithTag("ApiEmailVerificationCodeService", e.getMessage(), e);
        }

        // The relative path is turned into a full URL by ApiRequestHelper.buildUrl before posting.
        String url = buildUrl("email/verificationCode");
        apiClient.post(url, parameters, apiCallback);
    }

    public void validateVerificationCode(String userEmail, int verificationCode, ApiCallback apiCallback) {
        JSONObject parameters = new JSONObject();

        // The code travels as a JSON number, because it is taken as an int.
        try {
            parameters.put("email", userEmail);
            parameters.put("verificationCode", verificationCode);
        } catch (JSONException e) {
            SDKLogs.Companion.errorWithTag("ApiEmailVerificationCodeService", e.getMessage(), e);
        }

        String url = buildUrl("email/validateVerificationCode");
        apiClient.post(url, parameters, apiCallback);
    }
}
