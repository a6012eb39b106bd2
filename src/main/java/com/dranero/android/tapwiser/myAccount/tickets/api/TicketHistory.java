/*
 * Read-only holder for one ticket entry: its fields are private, with getters and no setters, so
 * only reflection fills them. A key absent from the JSON leaves its field at the Java default: 0
 * for the int fields, null for message and updatedAt.
 */
package com.dranero.android.tapwiser.myAccount.tickets.api;

import com.google.gson.annotations.SerializedName;

/**
 * Response model for one ticket; fields are filled by the app's Gson parser (ApiClient) using the JSON
 * names given.
 */
public class TicketHistory {
    @SerializedName("id")
    private int id;

    @SerializedName("subject")
    private int subject;

    @SerializedName("message")
    private String message;

    @SerializedName("status")
    private int status;

    @SerializedName("updated_at")
    private String updatedAt;

    public int getId() {
        return id;
    }

    public int getSubject() {
        return subject;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    /**
     * Labels updatedAt with its JSON name, updated_at.
     */
    @Override
    public String toString() {
        return "TicketHistory{" +
                "id=" + id +
                ", subject=" + subject +
                ", message='" + message + '\'' +
                ", status=" + status +
                ", updated_at='" + updatedAt + '\'' +
                '}';
    }
}
