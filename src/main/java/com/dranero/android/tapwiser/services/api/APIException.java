package com.dranero.android.tapwiser.services.api;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A response with an error status; the body is kept as text and, when it is a JSON object, as JSON.
 */
public class APIException extends Exception {

    private final int statusCode;
    private final String errorText;

    public APIException(int statusCode, String errorText) {
        super("HTTP " + statusCode + (errorText == null ? "" : ": " + errorText));
        this.statusCode = statusCode;
        this.errorText = errorText;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getErrorText() {
        return errorText;
    }

    /** The body as a JSON object, or null when it is not one. */
    public JSONObject getErrorJson() {
        if (errorText == null) {
            return null;
        }
        try {
            return new JSONObject(errorText);
        } catch (JSONException e) {
            return null;
        }
    }

    /** The "code" the body gives, else the HTTP status. */
    public int getErrorCode() {
        JSONObject json = getErrorJson();
        return json != null ? json.optInt("code", statusCode) : statusCode;
    }
}
