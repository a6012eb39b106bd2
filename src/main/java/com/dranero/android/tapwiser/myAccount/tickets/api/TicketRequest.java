package com.dranero.android.tapwiser.myAccount.tickets.api;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A new support ticket as the ticket form sends it: the category picked and the user's message.
 */
public class TicketRequest {
    private final long categoryId;
    private final String subject;
    private final String message;

    public TicketRequest(long categoryId, String subject, String message) {
        this.categoryId = categoryId;
        this.subject = subject;
        this.message = message;
    }

    /** The request body posted to "ticket". */
    public JSONObject getSerializedInfo() {
        JSONObject json = new JSONObject();
        try {
            json.put("category", categoryId);
            json.put("subject", subject);
            json.put("message", message);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json;
    }
}
