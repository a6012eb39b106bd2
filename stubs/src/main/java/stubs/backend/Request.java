package stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Part of the backend replacement (stubs/, see README.md): one request as a handler sees it: path
 * parameters, query, headers, JSON body, the signed-in user (from the bearer token) and the account
 * the call is for.
 */
public final class Request {

    public final String method;
    public final String path;
    public final BackendState state;
    /** The server's own address, "http://127.0.0.1:PORT". */
    public final String baseUrl;
    private final Map<String, String> params;
    private final Map<String, String> query;
    private final String rawQuery;
    private final Map<String, List<String>> headers;
    private final String body;
    private JsonObject user;
    /** The status of a successful answer: 200 unless the handler sets another. */
    int status = 200;
    /** The content type of a successful answer whose body is a text (a JSON string): null answers JSON. */
    String contentType;

    Request(String method, String path, String rawQuery, Map<String, List<String>> headers, String body,
            Map<String, String> params, BackendState state, String baseUrl) {
        this.method = method;
        this.path = path;
        this.headers = headers;
        this.body = body;
        this.params = params;
        this.state = state;
        this.baseUrl = baseUrl;
        this.query = parseQuery(rawQuery);
        this.rawQuery = rawQuery;
    }

    /** The raw body (for JSON arrays and multipart forms). */
    public String text() {
        return body == null ? "" : body;
    }

    public String param(String name) {
        return params.get(name);
    }

    public String query(String name) {
        return query.get(name);
    }

    /** Every value of a repeated query parameter (a=1&a=2), in order; empty when absent. */
    public List<String> queryAll(String name) {
        List<String> out = new java.util.ArrayList<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0 && URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8).equals(name)) {
                    out.add(URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return out;
    }

    /** The first value of a header, looked up without regard to case; null when absent. */
    public String header(String name) {
        for (Map.Entry<String, List<String>> e : headers.entrySet()) {
            if (e.getKey() != null && e.getKey().equalsIgnoreCase(name) && !e.getValue().isEmpty()) {
                return e.getValue().get(0);
            }
        }
        return null;
    }

    /** The body as it came, e.g. a multipart upload. */
    public String body() {
        return body;
    }

    /** A field of a form-encoded body (a=1&b=2); null when absent. */
    public String form(String name) {
        return parseQuery(body).get(name);
    }

    /** The body as a JSON object; an empty body gives an empty object, anything else not JSON a 400. */
    public JsonObject json() {
        if (body == null || body.isBlank()) {
            return new JsonObject();
        }
        try {
            JsonElement element = JsonParser.parseString(body);
            if (!element.isJsonObject()) {
                throw new HttpError(400, "Expected a JSON object");
            }
            return element.getAsJsonObject();
        } catch (JsonSyntaxException e) {
            throw new HttpError(400, "Malformed JSON: " + e.getMessage());
        }
    }

    /** The user that the bearer token names (checked before an authenticated route runs). */
    public JsonObject user() {
        if (user == null) {
            user = Auth.userFor(this);
        }
        return user;
    }

    /**
     * The account the call is for: a path parameter "accountId" or "custId", else the accountId or
     * custID header or query parameter, else the user's first account. It must be one of the user's
     * accounts (403 otherwise).
     */
    public JsonObject account() {
        String id = firstNonEmpty(param("accountId"), param("custId"), header("accountId"), header("custID"),
                query("accountId"), query("custID"));
        JsonObject u = user();
        List<String> ids = state.accountIdsOf(u);
        if (id == null) {
            if (ids.isEmpty()) {
                throw new HttpError(404, "The user has no account");
            }
            id = ids.get(0);
        }
        if (!ids.contains(id)) {
            throw new HttpError(403, "Account " + id + " is not one of the user's accounts");
        }
        return state.account(id);
    }

    public String accountId() {
        return account().get("custID").getAsString();
    }

    private static String firstNonEmpty(String... values) {
        for (String v : values) {
            if (v != null && !v.isEmpty()) {
                return v;
            }
        }
        return null;
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return out;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            out.putIfAbsent(key, value);
        }
        return out;
    }

    @Override
    public String toString() {
        return method.toUpperCase(Locale.ROOT) + " " + path;
    }
}
