/*
 * Parses a server error body into an AppError, reading the message from "message" or "Message",
 * plus "code" and "messageID". Any case that yields no message (an empty body, invalid JSON, or no
 * message key) gives a fallback error instead. That error carries the caller's fallback text or,
 * when that text is empty, the generic string.
 */
package com.dranero.android.tapwiser.common;

import com.dranero.android.tapwiser.app.ResourceStrings;
import com.dranero.android.tapwiser.beesEcuador.R;
import com.dranero.android.tapwiser.util.StringUtils2;

import org.json.JSONException;
import org.json.JSONObject;

public class AppErrorBuilder {

    private final ResourceStrings context;
    private final String json;
    private final String fallbackMessage;

    public AppErrorBuilder(ResourceStrings context, String json) {
        this.context = context;
        this.json = json;
        this.fallbackMessage = "";
    }

    public AppErrorBuilder(ResourceStrings context, String json, String fallbackMessage) {
        this.context = context;
        this.json = json;
        this.fallbackMessage = fallbackMessage;
    }

    private AppError fallbackError() {

        if (StringUtils2.isEmpty(fallbackMessage)) {
            return new AppError(ResourceStrings.getString(R.string.alerts_somethingWentWrong));
        } else {
            return new AppError(fallbackMessage);
        }
    }


    public AppError parseError() {
        if (StringUtils2.isEmpty(json)) {
            return fallbackError();
        }

        // Starts from the generic message, but that is overwritten below; an empty result is later
        // replaced by fallbackError.
        AppError error = new AppError(context);
        String message = "";
        try {
            JSONObject json = new JSONObject(this.json);
            String keyMessage = "message";
            if (json.has(keyMessage)) {
                // Lowercase "message" wins when both keys are present.
                message = json.getString(keyMessage);
            } else if (json.has("Message")) {
                message = json.getString("Message");
            }
            error.setMessage(message);

            String keyCode = "code";
            if (json.has(keyCode)) {
                // String.valueOf accepts a numeric code too: {"code": 42} becomes "42".
                String code = String.valueOf(json.get(keyCode));
                if (StringUtils2.isNotEmpty(code)) {
                    error.setCode(code);
                }
            }

            String keyMessageId = "messageID";
            if (json.has(keyMessageId)) {
                String messageId = String.valueOf(json.get(keyMessageId));
                if (StringUtils2.isNotEmpty(messageId)) {
                    error.setMessageId(messageId);
                }
            }
        } catch (JSONException e) {
            return fallbackError();
        }

        // Example: {"code":"E1"} with no message key returns the fallback error, and the parsed
        // code is dropped with it.
        if (StringUtils2.isEmpty(message)) {
            return fallbackError();
        }

        return error;
    }

}
