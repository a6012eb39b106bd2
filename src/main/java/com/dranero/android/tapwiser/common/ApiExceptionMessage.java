/*
 * Turns an APIException into a message for the user. It uses the "message" field of the error JSON
 * when there is one, otherwise the raw error text, and falls back to the generic
 * something-went-wrong string.
 */
package com.dranero.android.tapwiser.common;

import com.dranero.android.tapwiser.app.ResourceStrings;
import com.dranero.android.tapwiser.beesEcuador.R;
import com.dranero.android.tapwiser.services.api.APIException;
import com.dranero.android.tapwiser.util.StringUtils2;

import org.json.JSONException;
import org.json.JSONObject;


public class ApiExceptionMessage  {

    private final APIException exception;
    private final ResourceStrings context;

    public ApiExceptionMessage(APIException exception, ResourceStrings context) {
        this.exception = exception;
        this.context = context;
    }

    public String getErrorMessage() {
        String message = "";
        JSONObject json = exception.getErrorJson();
        if (json != null) {
            try {
                // A missing "message" key throws JSONException, which leaves message empty, so the
                // generic string is returned.
                message = json.getString("message");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            message = exception.getErrorText();
        }

        // A status of 500 always gets the generic string, even when the server sent a message.
        if (StringUtils2.isNotEmpty(message) && exception.getStatusCode() != 500) {
            return message;
        } else {
            return ResourceStrings.getString(R.string.alerts_somethingWentWrong);
        }
    }

}
