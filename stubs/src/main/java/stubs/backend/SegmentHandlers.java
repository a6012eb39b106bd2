package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the backend replacement (stubs/, see README.md): Segment's servers, which the app's Segment
 * client reaches here through its connection settings (every Segment call of the process goes to
 * /segment). The project settings name the write key that the served remote config holds
 * (segment_configuration); the batches the client uploads are kept, one event a row.
 *
 * GET  /segment                      -> the project settings: {integrations: {"Segment.io": {apiKey,
 *                                       apiHost}}, plan: {}}
 * POST /segment  {batch: [event], sentAt} (gzip or plain) -> {success: true}; 400 without a batch
 * GET  /segment/events ?type&event   -> [event] received, oldest first, of that type (track,
 *                                       screen, identify...) and event name when given
 */
final class SegmentHandlers implements Area {

    /** The events received, oldest first. */
    static final class Events {
        final List<JsonObject> received = new ArrayList<>();
    }

    @Override
    public void register(Router router, BackendState state) {
        Events events = state.part("segment", Events::new);

        router.publicGet("/segment", request -> {
            JsonElement config = state.remoteConfig.get("segment_configuration");
            JsonObject segment = new JsonObject();
            segment.addProperty("apiKey", config == null ? "" : config.getAsJsonObject().get("androidKey").getAsString());
            segment.addProperty("apiHost", "api.segment.io/v1");
            JsonObject integrations = new JsonObject();
            integrations.add("Segment.io", segment);
            JsonObject settings = new JsonObject();
            settings.add("integrations", integrations);
            settings.add("plan", new JsonObject());
            return settings;
        });

        router.publicPost("/segment", request -> {
            JsonElement batch = request.json().get("batch");
            if (batch == null || !batch.isJsonArray()) {
                throw new HttpError(400, "Expected a batch of events");
            }
            for (JsonElement event : batch.getAsJsonArray()) {
                events.received.add(event.getAsJsonObject());
            }
            JsonObject ok = new JsonObject();
            ok.addProperty("success", true);
            return ok;
        });

        router.publicGet("/segment/events", request -> {
            JsonArray out = new JsonArray();
            for (JsonObject event : events.received) {
                if (matches(event, "type", request.query("type")) && matches(event, "event", request.query("event"))) {
                    out.add(event);
                }
            }
            return out;
        });
    }

    private static boolean matches(JsonObject event, String member, String wanted) {
        return wanted == null || (event.has(member) && wanted.equals(event.get(member).getAsString()));
    }
}
