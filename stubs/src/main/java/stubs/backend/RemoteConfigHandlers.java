package stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * Part of the backend replacement (stubs/, see README.md): the remote-config values that the
 * Firebase Remote Config replacement fetches. Seed: backend/remote-config.json, {"values": {key:
 * value}}; an object or array value is served as its JSON text and every other value as its plain
 * text, as Remote Config hands out strings. "${baseUrl}" in a value becomes this server's url(), so
 * every API base URL and endpoint the app reads from remote config points here. Another area adds
 * its keys from its own seed file with {@link #addValues}.
 *
 * GET /remote-config (no token needed: the app reads it before sign-in) -> {key: "value", ...}
 */
final class RemoteConfigHandlers implements Area {

    private final String baseUrl;

    RemoteConfigHandlers(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    @Override
    public void register(Router router, BackendState state) {
        addValues(state, BackendState.seed("backend/remote-config.json"));
        router.publicGet("/remote-config", request -> values(state));
    }

    /** Adds (or replaces) the keys of a seed's "values" object. */
    static void addValues(BackendState state, JsonObject seed) {
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("values").entrySet()) {
            state.remoteConfig.put(e.getKey(), e.getValue().deepCopy());
        }
    }

    private JsonObject values(BackendState state) {
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> e : state.remoteConfig.entrySet()) {
            JsonElement value = e.getValue();
            String text = value.isJsonPrimitive() ? value.getAsString() : value.toString();
            out.addProperty(e.getKey(), text.replace("${baseUrl}", baseUrl));
        }
        return out;
    }
}
