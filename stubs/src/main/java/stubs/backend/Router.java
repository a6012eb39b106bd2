package stubs.backend;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the backend replacement (stubs/, see README.md): maps a method and a path pattern such as
 * "/accounts/{accountId}/deliveryWindows" to a handler. Each area (CatalogHandlers, CartHandlers,
 * ...) registers its own routes here, so areas written side by side do not touch each other's code.
 * Routes are authenticated unless added with a "public" method.
 */
public final class Router {

    /** Answers one request; returns the JSON body (status 200), or throws an {@link HttpError}. */
    public interface Handler {
        JsonElement handle(Request request) throws Exception;
    }

    static final class Route {
        final String method;
        final String[] segments;
        final Handler handler;
        final boolean authenticated;

        Route(String method, String pattern, Handler handler, boolean authenticated) {
            this.method = method;
            this.segments = split(pattern);
            this.handler = handler;
            this.authenticated = authenticated;
        }

        Map<String, String> match(String[] path) {
            if (path.length != segments.length) {
                return null;
            }
            Map<String, String> params = new LinkedHashMap<>();
            for (int i = 0; i < path.length; i++) {
                String segment = segments[i];
                if (segment.startsWith("{") && segment.endsWith("}")) {
                    params.put(segment.substring(1, segment.length() - 1), path[i]);
                } else if (!segment.equals(path[i])) {
                    return null;
                }
            }
            return params;
        }
    }

    /** The route found for a request, with the values of its path parameters. */
    static final class Match {
        final Route route;
        final Map<String, String> params;

        Match(Route route, Map<String, String> params) {
            this.route = route;
            this.params = params;
        }
    }

    private final List<Route> routes = new ArrayList<>();

    public void get(String pattern, Handler handler) { add("GET", pattern, handler, true); }
    public void post(String pattern, Handler handler) { add("POST", pattern, handler, true); }
    public void put(String pattern, Handler handler) { add("PUT", pattern, handler, true); }
    public void patch(String pattern, Handler handler) { add("PATCH", pattern, handler, true); }
    public void delete(String pattern, Handler handler) { add("DELETE", pattern, handler, true); }
    public void publicGet(String pattern, Handler handler) { add("GET", pattern, handler, false); }
    public void publicPost(String pattern, Handler handler) { add("POST", pattern, handler, false); }

    public synchronized void add(String method, String pattern, Handler handler, boolean authenticated) {
        routes.add(new Route(method, pattern, handler, authenticated));
    }

    /**
     * Literal segments win over parameters, so "/truck/items" is not taken by "/truck/{id}".
     * Throws 404 when no pattern matches the path and 405 when only the method differs.
     */
    synchronized Match find(String method, String path) {
        String[] parts = split(path);
        Match best = null;
        int bestLiterals = -1;
        boolean pathKnown = false;
        for (Route route : routes) {
            Map<String, String> params = route.match(parts);
            if (params == null) {
                continue;
            }
            pathKnown = true;
            int literals = parts.length - params.size();
            if (route.method.equals(method) && literals > bestLiterals) {
                best = new Match(route, params);
                bestLiterals = literals;
            }
        }
        if (best == null) {
            throw new HttpError(pathKnown ? 405 : 404, (pathKnown ? "Method not allowed: " : "No route: ") + method + " " + path);
        }
        return best;
    }

    /** Splits a path into its segments; empty segments (double or trailing slashes) are dropped. */
    static String[] split(String path) {
        List<String> out = new ArrayList<>();
        for (String s : path.split("/")) {
            if (!s.isEmpty()) {
                out.add(s);
            }
        }
        return out.toArray(new String[0]);
    }
}
