/*
 * Holds an error's display message, code and message id as a mutable value object; code and id
 * start empty and are filled in by setters, as AppErrorBuilder does from server JSON. equals and
 * hashCode compare all three fields, and two null fields count as equal.
 */
package com.dranero.android.tapwiser.common;

import com.dranero.android.tapwiser.app.ResourceStrings;
import com.dranero.android.tapwiser.beesEcuador.R;

public class AppError {

    private String message;
    private String code;
    private String messageId;

    /**
     * Defaults the message to the generic something-went-wrong string from resources.
     */
    public AppError(ResourceStrings context) {
        this.message = ResourceStrings.getString(R.string.alerts_somethingWentWrong);
        this.code = "";
        this.messageId = "";
    }

    public AppError(String message) {
        this.message = message;
        this.code = "";
        this.messageId = "";
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The classes must match exactly, so an instance of a subclass never equals an AppError.
        if (o == null || AppError.class != o.getClass()) return false;

        AppError f = (AppError) o;

        if (!(message != null ? message.equals(f.message) : f.message == null))
            return false;
        if (!(code != null ? code.equals(f.code) : f.code == null)) return false;
        return messageId != null ? messageId.equals(f.messageId) : f.messageId == null;

    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    @Override
    public int hashCode() {
        // Combines the three fields with the usual 31 multiplier, consistent with equals; a null
        // field contributes 0.
        int result = message != null ? message.hashCode() : 0;
        result = 31 * result + (code != null ? code.hashCode() : 0);
        result = 31 * result + (messageId != null ? messageId.hashCode() : 0);
        return result;
    }
}
