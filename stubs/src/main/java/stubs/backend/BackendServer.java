package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.GZIPInputStream;

/**
 * The backend replacement (stubs/, see README.md): a small HTTP server on 127.0.0.1 that stands in
 * for the servers the app talks to. It answers from its in-memory state (seeded from backend/*.json
 * on the class path) and from each request, so what one call sends changes what later calls return.
 * Each area registers its routes in its own class (one line below per area); requests run one at a
 * time. Start it with {@link #start(int)} in a test, or with main() (port from the system property
 * backend.port, default 8089).
 */
public final class BackendServer {

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer server;
    private final ExecutorService executor;
    private final Router router = new Router();
    private final BackendState state = new BackendState();
    private final String url;

    private BackendServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        url = "http://127.0.0.1:" + server.getAddress().getPort();
        // One area a line; each loads its own seed file and registers its own routes.
        new RemoteConfigHandlers(url).register(router, state);
        new AccountHandlers().register(router, state);
        new CatalogHandlers().register(router, state);
        new DeliveryWindowHandlers().register(router, state);
        new CartHandlers().register(router, state);
        new OrderHandlers().register(router, state);
        new RewardsHandlers().register(router, state);
        new ExperimentHandlers().register(router, state);
        new MultiplierHandlers().register(router, state);
        new PdpHandlers().register(router, state);
        new InvoiceHandlers().register(router, state);
        new IdentityHandlers().register(router, state);
        new SupportHandlers().register(router, state);
        new RatingHandlers().register(router, state);
        new OrderHistoryHandlers().register(router, state);
        new RecommenderHandlers().register(router, state);
        new ServiceHandlers().register(router, state);
        // account-hosts: My Account's credit tab
        new CreditHandlers(url).register(router, state);
        new SegmentHandlers().register(router, state);
        // The connectivity watch's check (http://clients3.google.com/generate_204, expecting 204), which
        // reaches this server while the runs make it the JVM's HTTP proxy.
        router.publicGet("/generate_204", request -> {
            request.status = 204;
            request.contentType = "text/plain";
            return new JsonPrimitive("");
        });

        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::serve);
    }

    /**
     * The port of the last server this process started: a new one takes it again while it is free,
     * so clients that keep the address they were first given (the app's modules build their HTTP
     * clients once a process) reach it as they would the one real server.
     */
    private static int lastPort;

    /** Starts a server on 127.0.0.1; port 0 takes the last server's port, or else any free port. */
    public static BackendServer start(int port) {
        try {
            BackendServer backend;
            try {
                backend = new BackendServer(port == 0 ? lastPort : port);
            } catch (IOException taken) {
                if (port != 0 || lastPort == 0) throw taken;
                backend = new BackendServer(0);
            }
            backend.server.start();
            lastPort = backend.port();
            return backend;
        } catch (IOException e) {
            throw new IllegalStateException("Cannot start the backend on port " + port, e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** "http://127.0.0.1:PORT", without a trailing slash. */
    public String url() {
        return url;
    }

    /** The mails the server sent to an address (such as verification codes), oldest first. */
    public List<String> mails(String email) {
        synchronized (state) {
            return new ArrayList<>(ServiceHandlers.mails(state).getOrDefault(email.toLowerCase(Locale.ROOT), List.of()));
        }
    }

    /** The user the server holds under an e-mail, to be changed (e.g. mustValidateEmail) before the app reads it. */
    public JsonObject user(String email) {
        synchronized (state) {
            return state.userByEmail(email);
        }
    }

    /**
     * The app's release state that the metadata call reports: the version in the store and the
     * oldest one still supported (major.minor[.revision]).
     */
    public void appVersions(String current, String minimum) {
        synchronized (state) {
            ServiceHandlers.appVersions(state).put("currentAndroidAppVersion", current);
            ServiceHandlers.appVersions(state).put("minimumAndroidVersionRequired", minimum);
        }
    }

    /**
     * The remote-config value of a key as the server holds it (a JSON object such as
     * iam_configuration), to be changed before the app fetches it.
     */
    public JsonObject remoteConfig(String key) {
        synchronized (state) {
            return state.remoteConfig.get(key).getAsJsonObject();
        }
    }

    /** Stops serving a remote-config key: the app's next fetch finds it missing. */
    public void noRemoteConfig(String key) {
        synchronized (state) {
            state.remoteConfig.remove(key);
        }
    }

    /** Takes the account's delivery windows away: it has none to offer from then on. */
    public void noDeliveryWindows(String accountId) {
        synchronized (state) {
            state.deliveryWindows.remove(accountId);
        }
    }

    /**
     * While on, the account's windows begin with one of tomorrow that has a start but no end
     * (dw-open-ended).
     */
    public void openEndedWindowFirst(String accountId, boolean on) {
        synchronized (state) {
            List<JsonObject> windows = state.deliveryWindows.get(accountId);
            windows.removeIf(window -> "dw-open-ended".equals(window.get("deliveryWindowID").getAsString()));
            if (on) {
                JsonObject window = new JsonObject();
                window.addProperty("deliveryWindowID", "dw-open-ended");
                window.addProperty("dayOffset", 1);
                window.addProperty("startTime", "08:00");
                windows.add(0, window);
            }
        }
    }

    /**
     * Whitelists a user into an experiment's variation in the datafiles the experiment service
     * serves (read by the app's experiment client when it starts).
     */
    public void forceVariation(String experimentKey, String userId, String variationKey) {
        synchronized (state) {
            ExperimentHandlers.forceVariation(state, experimentKey, userId, variationKey);
        }
    }

    /**
     * The header images the recommender serves with a use case's recommendation (such as
     * CROSS_SELL_UP_SELL), by platform key (APP); an empty map serves none again.
     */
    public void recommendationImages(String useCase, Map<String, String> byPlatform) {
        synchronized (state) {
            RecommenderHandlers.images(state, useCase, byPlatform);
        }
    }

    /** The next placed order is stored as any other and answered 200 without a body (JSON null). */
    public void answerNextOrderWithoutBody() {
        synchronized (state) {
            OrderHandlers.withoutBody(state).set(true);
        }
    }

    /** While on, a placed order is held for a sales rep's approval: stored PENDING and answered 202. */
    public void holdOrdersForApproval(boolean on) {
        synchronized (state) {
            OrderHandlers.heldForApproval(state).set(on);
        }
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    private void serve(HttpExchange exchange) throws IOException {
        int status = 200;
        JsonElement body;
        String contentType = null;
        try {
            String path = exchange.getRequestURI().getPath();
            String method = exchange.getRequestMethod();
            String text;
            // Segment's client sends its batches gzipped.
            boolean gzip = "gzip".equalsIgnoreCase(exchange.getRequestHeaders().getFirst("Content-Encoding"));
            try (InputStream in = gzip ? new GZIPInputStream(exchange.getRequestBody()) : exchange.getRequestBody()) {
                text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            synchronized (state) {
                Router.Match match = router.find(method, path);
                Request request = new Request(method, path, exchange.getRequestURI().getRawQuery(),
                        exchange.getRequestHeaders(), text, match.params, state, url);
                if (match.route.authenticated) {
                    request.user();
                }
                body = match.route.handler.handle(request);
                status = request.status;
                contentType = request.contentType;
            }
        } catch (HttpError e) {
            status = e.status;
            body = e.body != null ? e.body : error(e.status, e.getMessage());
        } catch (Exception e) {
            status = 500;
            body = error(500, String.valueOf(e));
        }
        // A handler that sets a content type (such as a bank's HTML page) answers its text as it is.
        byte[] bytes = (contentType != null ? body.getAsString() : GSON.toJson(body)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", contentType != null ? contentType : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JsonObject error(int status, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("status", status);
        error.addProperty("message", message);
        return error;
    }

    /** The start command: java ... stubs.backend.BackendServer, port from -Dbackend.port (8089). */
    public static void main(String[] args) {
        BackendServer backend = start(Integer.getInteger("backend.port", 8089));
        System.out.println("Backend replacement listening on " + backend.url()
                + " (remote config: " + backend.url() + "/remote-config)");
    }
}
