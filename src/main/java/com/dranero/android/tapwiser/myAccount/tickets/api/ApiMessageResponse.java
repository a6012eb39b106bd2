/*
 * Reads the message text and the success flag from a server JSON object. A missing or wrongly
 * typed key makes the constructor throw JSONException to its caller.
 */
package com.dranero.android.tapwiser.myAccount.tickets.api;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiMessageResponse {
    private String message;
    private boolean success;

    public ApiMessageResponse(JSONObject json) throws JSONException {
        message = json.getString("message");
        success = json.getBoolean("success");
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }
}
