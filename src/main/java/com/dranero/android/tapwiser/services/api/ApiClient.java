/*
 * Sends the app's REST requests through one OkHttpClient and turns each response into callback
 * calls on the main thread. Every public request method funnels into send. send resolves the URL,
 * takes either the caller's headers or NetworkClient's global ones, adds the session token unless
 * an Authorization header is already given, and enqueues the call. On OkHttp's thread, the body is
 * read and parse builds an Outcome: a status outside 200–299 becomes an APIException holding the
 * raw body, and otherwise convert maps the text to the requested type. deliver then posts the
 * callback sequence to the main looper and drops it when the callback is no longer active, so a
 * delivered sequence ends with onFinish.
 */
package com.dranero.android.tapwiser.services.api;

import android.os.Handler;
import android.os.Looper;

import com.dranero.android.sdk.log.SDKLogs;
import com.fuzz.android.network.NetworkClient;
import com.fuzz.android.network.NetworkConfig;
import com.fuzz.android.network.Request.NoNetworkConnection;
import com.dranero.android.tapwiser.model.RealmString;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import bees.platform.core.sdk.data.DataComponent;
import bees.platform.core.sdk.data.setup.DataComponentHolder;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The REST client of the app's services. A path is resolved against the base URL of
 * {@link NetworkConfig} when the call is made (services swap it around single calls); every request
 * carries the global headers of {@link NetworkClient} (the account's custID, wholesalerID and
 * regionID that DataRequestManager's configuration applies) and the session's access token.
 * The body is parsed into the type the call names (a list when asked for one; JSONObject and
 * JSONArray stay raw) and handed to the callback on the main thread.
 */
public class ApiClient {

    private static final String TAG = "ApiClient";
    /**
     * The media type of every body sent, including the "{}" default.
     */
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    /**
     * Built once in the constructor. clearSession cancels its calls through this client's
     * dispatcher.
     */
    private final OkHttpClient client;
    /**
     * Every callback call goes through this handler, so callbacks run on the main thread whichever
     * thread the response arrived on.
     */
    private final Handler mainThread = new Handler(Looper.getMainLooper());
    /**
     * Has no RealmString adapter, so the object branch of the deserializer below can use it
     * without calling itself again.
     */
    private static final Gson PLAIN_GSON = new Gson();
    /** The server sends a RealmString list (a free-good selection's "skus") as plain strings. */
    private final Gson gson = new GsonBuilder().registerTypeAdapter(RealmString.class,
            (JsonDeserializer<RealmString>) (element, type, context) -> element.isJsonPrimitive()
                    ? new RealmString(element.getAsString()) : PLAIN_GSON.fromJson(element, RealmString.class)).create();

    /**
     * Interceptors are added in the order given and null entries are skipped. Connect and read
     * each time out after 30 seconds.
     */
    public ApiClient(Interceptor... interceptors) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS);
        for (Interceptor interceptor : interceptors) {
            if (interceptor != null) {
                builder.addInterceptor(interceptor);
            }
        }
        client = builder.build();
    }

    // GET, one object

    public void get(String url, ApiCallback<?> callback) {
        // Like requestObject, this parses into the callback's own type. A callback made without a
        // type gets a null result on success.
        send("GET", url, null, callback, callback.getType(), false, null, null);
    }

    public void requestObject(String url, ApiCallback<?> callback) {
        send("GET", url, null, callback, callback.getType(), false, null, null);
    }

    public void requestJsonObject(String url, ApiCallback<JSONObject> callback) {
        // A body that is not a JSON object gives a null result here, not an error.
        send("GET", url, null, callback, JSONObject.class, false, null, null);
    }

    public void getObject(String url, ApiCallback<?> callback, Class<?> type) {
        send("GET", url, null, callback, type, false, null, null);
    }

    public void fetchObject(String url, ApiCallback<?> callback, Class<?> type) {
        send("GET", url, null, callback, type, false, null, null);
    }

    // GET, a list when isList is set

    public void get(String url, ApiCallback<?> callback, Class<?> type, boolean isList) {
        // With isList set, a JSON array body is mapped element by element. Without it, the body
        // must be a single JSON object.
        send("GET", url, null, callback, type, isList, null, null);
    }

    public void getList(String url, ApiCallback<?> callback, Class<?> type, boolean isList) {
        send("GET", url, null, callback, type, isList, null, null);
    }

    public void requestList(String url, ApiCallback<?> callback, Class<?> type, boolean isList) {
        send("GET", url, null, callback, type, isList, null, null);
    }

    public void fetchList(String url, ApiCallback<?> callback, Class<?> type, boolean isList) {
        send("GET", url, null, callback, type, isList, null, null);
    }

    /** The transaction type goes as the "transactionType" query parameter. */
    public void fetchListWithType(String url, String transactionType, ApiCallback<?> callback, Class<?> type, boolean isList) {
        // A null transactionType is dropped by withQuery. For example, "orders?x=1" with "B"
        // becomes "orders?x=1&transactionType=B".
        send("GET", withQuery(url, Collections.singletonMap("transactionType", transactionType)), null, callback, type, isList, null, null);
    }

    public void getWithParams(String url, ApiCallback<?> callback, Class<?> type, Map<String, String> params) {
        // Always parses the body as a list.
        send("GET", withQuery(url, params), null, callback, type, true, null, null);
    }

    /**
     * With explicit headers in place of the global ones; the required keys among the global
     * headers go as query parameters instead.
     */
    public void requestListWithHeaders(String url, ApiCallback<?> callback, Class<?> type, boolean isList,
                                       Map<String, String> headers, List<String> requiredQueryKeys) {
        // For example, with headers {a=1} and required keys ["custID"], only header a is sent, and
        // custID moves from the global headers into the query.
        send("GET", url, null, callback, type, isList, headers, requiredQueryKeys);
    }

    // Bodies

    public void post(String url, JSONObject body, ApiCallback<?> callback) {
        // A null body is sent as "{}", as it is for every method other than GET.
        send("POST", url, body, callback, callback.getType(), false, null, null);
    }

    public void post(String url, JSONObject body, ApiCallback<?> callback, Class<?> type, boolean isList) {
        send("POST", url, body, callback, type, isList, null, null);
    }

    public void postWithHeaders(String url, JSONObject body, ApiCallback<?> callback,
                                Map<String, String> headers, List<String> requiredQueryKeys) {
        send("POST", url, body, callback, callback.getType(), false, headers, requiredQueryKeys);
    }

    public void postWithHeaders(String url, JSONObject body, ApiCallback<?> callback, Class<?> type, boolean isList,
                                Map<String, String> headers, List<String> requiredQueryKeys) {
        send("POST", url, body, callback, type, isList, headers, requiredQueryKeys);
    }

    public void putJson(String url, ApiCallback<?> callback, JSONObject body) {
        send("PUT", url, body, callback, callback.getType(), false, null, null);
    }

    public void update(String url, ApiCallback<?> callback, JSONObject body) {
        send("PATCH", url, body, callback, callback.getType(), false, null, null);
    }

    /** Drops the session's global headers and cancels the calls in flight. */
    public void clearSession() {
        // The global headers are cleared first, so requests sent after this carry none of the old
        // session's values.
        NetworkClient.getInstance().clearHeaders();
        client.dispatcher().cancelAll();
    }

    /**
     * The signed-in session's token from the data component: a header name that mentions JWT is
     * sent as a Bearer Authorization header (as AuthorizationHeaderBuilder builds it), any other
     * name as itself. Without a session or a valid token the request goes without it.
     */
    private static void authorize(okhttp3.Request.Builder builder) {
        // With no data component, the request goes without a token.
        DataComponent component = DataComponentHolder.INSTANCE.getComponent();
        if (component == null) {
            return;
        }
        try {
            // Either call may throw. The RuntimeException catch below turns that, or a null name,
            // into a logged request without a token.
            String name = component.getAuthorizationHeader();
            String token = component.getAccessToken();
            // For example, with the name "JWT-Access-Token", any such header copied from the
            // globals is removed and "Authorization: Bearer <token>" is sent instead.
            if (name.contains("JWT")) {
                builder.removeHeader("JWT-Access-Token").header("Authorization", "Bearer " + token);
            } else {
                // header() replaces a global header of the same name instead of adding a second
                // one.
                builder.header(name, token);
            }
        } catch (RuntimeException e) {
            SDKLogs.instance.errorWithTag(TAG, "No access token for the request", e);
        }
    }

    /** An absolute URL stays as it is; a path is appended to the base URL. */
    private static String resolve(String url) {
        // An absolute URL ignores the base entirely.
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        // Read on every call, so a base URL swapped around a single call applies to it.
        String base = NetworkConfig.getInstance().getBaseUrl();
        base = base == null ? "" : base;
        // Exactly one slash joins the two parts. "api" + "orders" gives "api/orders", and "api/" +
        // "/orders" gives "api/orders". With a null or empty base, the path stays relative, and
        // HttpUrl.get rejects it in send.
        if (!base.isEmpty() && !base.endsWith("/") && !url.startsWith("/")) {
            return base + "/" + url;
        }
        return base.endsWith("/") && url.startsWith("/") ? base + url.substring(1) : base + url;
    }

    private String withQuery(String url, Map<String, String> params) {
        StringBuilder sb = new StringBuilder(url);
        for (Map.Entry<String, String> param : params.entrySet()) {
            if (param.getValue() != null) {
                // The first parameter opens with '?' unless the URL already has one. For example,
                // "list" with {a=1} gives "list?a=1", and "list?z=0" gives "list?z=0&a=1".
                sb.append(sb.indexOf("?") < 0 ? '?' : '&').append(param.getKey()).append('=').append(param.getValue());
            }
        }
        return sb.toString();
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private void send(String method, String url, JSONObject body, ApiCallback callback, Class<?> type, boolean isList,
                      Map<String, String> headers, List<String> requiredQueryKeys) {
        // Read once per request, both for the default headers and for the required query keys.
        Map<String, String> globalHeaders = NetworkClient.getInstance().getHeaders();
        okhttp3.Request request;
        try {
            HttpUrl httpUrl = HttpUrl.get(resolve(url));
            HttpUrl.Builder urlBuilder = httpUrl.newBuilder();
            if (requiredQueryKeys != null) {
                for (String key : requiredQueryKeys) {
                    // A key is copied only when the global header has a value and the URL does not
                    // already carry that key. For example, a global custID=7 and a URL without
                    // custID add "custID=7".
                    if (globalHeaders.get(key) != null && httpUrl.queryParameter(key) == null) {
                        urlBuilder.addQueryParameter(key, globalHeaders.get(key));
                    }
                }
            }
            okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(urlBuilder.build());
            // Explicit headers replace the global ones entirely; the two maps are not merged.
            Map<String, String> allHeaders = headers != null ? headers : globalHeaders;
            for (Map.Entry<String, String> header : allHeaders.entrySet()) {
                if (header.getValue() != null) {
                    builder.header(header.getKey(), header.getValue());
                }
            }
            // An Authorization header from the caller or the globals wins over the session token.
            if (!allHeaders.containsKey("Authorization")) {
                authorize(builder);
            }
            RequestBody requestBody = body == null ? null : RequestBody.create(body.toString(), JSON);
            // OkHttp rejects POST, PUT and PATCH without a body, so "{}" is sent when none is
            // given.
            if (requestBody == null && !method.equals("GET")) {
                requestBody = RequestBody.create("{}", JSON);
            }
            request = builder.method(method, requestBody).build();
        } catch (IllegalArgumentException e) {
            SDKLogs.instance.errorWithTag(TAG, "Bad request URL: " + url, e);
            deliver(callback, () -> {
                callback.onResponse(null, e, e.getMessage(), null);
                callback.onFinish();
            });
            return;
        }

        // enqueue runs the call on OkHttp's threads, and both methods below run there, which is
        // why each one goes through deliver.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(callback, () -> {
                    // A connect or read time-out is an InterruptedIOException, so it goes to
                    // onTimeout. The default onTimeout does nothing, so such a callback sees only
                    // onFinish.
                    if (e instanceof InterruptedIOException) {
                        callback.onTimeout();
                    } else {
                        // Stored before onFailure because the default onFailure calls onError,
                        // which reads this failure.
                        callback.setFailure(new NoNetworkConnection(String.valueOf(e.getMessage())));
                        callback.onFailure();
                    }
                    callback.onFinish();
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                int status = response.code();
                String text;
                try {
                    // The whole body is read as text on this background thread, and a missing body
                    // counts as "".
                    text = response.body() != null ? response.body().string() : "";
                } catch (IOException e) {
                    // A failure while reading the body is handled like a failed call.
                    onFailure(call, e);
                    return;
                } finally {
                    // Closed on every path, including after a read failure, to release the
                    // connection.
                    response.close();
                }
                // Parsing runs here, off the main thread. Only the delivery below runs on the main
                // thread.
                Outcome outcome = parse(status, text, type, isList);
                deliver(callback, () -> {
                    callback.setStatusCode(status);
                    // For example, a 204 with an empty body, or a 200 whose body is only spaces,
                    // goes to onEmptyResponse. An error status with an empty body still reaches
                    // onResponse, because error is set.
                    if (outcome.error == null && text.trim().isEmpty()) {
                        callback.onEmptyResponse();
                    } else {
                        callback.onResponse(outcome.result, outcome.error, outcome.message, outcome.response);
                    }
                    callback.onFinish();
                });
            }
        });
    }

    /**
     * Carries one parse result from the background thread into the posted runnable.
     */
    private static final class Outcome {
        Object result;
        Throwable error;
        String message;
        ApiResponse<?> response;
    }

    private Outcome parse(int status, String text, Class<?> type, boolean isList) {
        Outcome outcome = new Outcome();
        JSONObject json = null;
        JSONArray array = null;
        String trimmed = text.trim();
        try {
            // Only bodies that begin with { or [ are parsed. Malformed JSON is only logged, and
            // leaves json and array null.
            if (trimmed.startsWith("{")) {
                json = new JSONObject(trimmed);
            } else if (trimmed.startsWith("[")) {
                array = new JSONArray(trimmed);
            }
        } catch (JSONException e) {
            SDKLogs.instance.errorWithTag(TAG, "Response is not JSON", e);
        }
        // The raw response is built for successes and errors alike, so callbacks can read the
        // status and body either way.
        outcome.response = new ApiResponse<>(status, text, json, array);
        // Any status outside 200–299, such as 404 or 500, stops here before convert runs.
        if (status < 200 || status >= 300) {
            APIException error = new APIException(status, text);
            outcome.error = error;
            // The whole error body: the callbacks read it as JSON (code, message, orderErrors, ...)
            outcome.message = text;
            return outcome;
        }
        try {
            // A conversion failure, such as Gson rejecting a field, becomes the error even though
            // the status was 2xx.
            outcome.result = convert(trimmed, json, array, type, isList);
        } catch (RuntimeException e) {
            SDKLogs.instance.errorWithTag(TAG, "Unable to parse the response", e);
            outcome.error = e;
            outcome.message = e.getMessage();
        }
        return outcome;
    }

    private Object convert(String text, JSONObject json, JSONArray array, Class<?> type, boolean isList) {
        // No type asked for, or an empty body, gives a null result without an error.
        if (type == null || text.isEmpty()) {
            return null;
        }
        if (type == JSONObject.class) {
            return json;
        }
        if (type == JSONArray.class) {
            return array;
        }
        // The trimmed text is returned unchanged.
        if (type == String.class) {
            return text;
        }
        if (isList) {
            // A list was asked for but the body was not an array, so the result is null rather
            // than an error.
            if (array == null) {
                return null;
            }
            ArrayList<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                // Each element is turned back into text and parsed on its own. For example,
                // [{"a":1},{"a":2}] with type X gives a list of two X.
                list.add(gson.fromJson(array.opt(i).toString(), type));
            }
            return list;
        }
        // A single object needs an object body. A top-level array without isList gives null.
        return json == null ? null : gson.fromJson(text, type);
    }

    private void deliver(ApiCallback<?> callback, Runnable runnable) {
        // Always posted, even when already on the main thread. isActive is checked when the
        // runnable runs, so a fragment removed after the response arrived gets nothing, not even
        // onFinish.
        mainThread.post(() -> {
            if (callback.isActive()) {
                runnable.run();
            }
        });
    }
}
