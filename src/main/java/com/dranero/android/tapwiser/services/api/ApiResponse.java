package com.dranero.android.tapwiser.services.api;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The raw side of a response: its status, its body and the body as JSON (an object or an array).
 *
 * @param <T> the parsed result that goes with it
 */
public class ApiResponse<T> {

    private int statusCode;
    private String body;
    private JSONObject json;
    private JSONArray jsonArray;

    public ApiResponse() {
    }

    public ApiResponse(int statusCode, String body, JSONObject json, JSONArray jsonArray) {
        this.statusCode = statusCode;
        this.body = body;
        this.json = json;
        this.jsonArray = jsonArray;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getBody() {
        return body;
    }

    public JSONObject getJson() {
        return json;
    }

    public void setJson(JSONObject json) {
        this.json = json;
    }

    public JSONObject getJsonObject() {
        return json;
    }

    public void setJsonObject(JSONObject json) {
        this.json = json;
    }

    /** The body's JSON object. */
    public JSONObject getData() {
        return json;
    }

    public JSONArray getJsonArray() {
        return jsonArray;
    }
}
