package stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Part of the backend replacement (stubs/, see README.md): the experiment service's datafiles, one
 * per SDK key, which the app's experiment client (Optimizely) fetches at start and decides its
 * variations from. Seed: backend/experiments.json; its "values" go to remote config (the rollout
 * flag under which the app starts that client). A user whitelisted into a variation
 * ({@link BackendServer#forceVariation}) is in the datafile's forcedVariations from then on.
 *
 * GET /datafiles/{sdkKey}.json (public, as the datafile CDN) -> the datafile; 404 for an unknown key
 */
final class ExperimentHandlers implements Area {

    @Override
    public void register(Router router, BackendState state) {
        JsonObject seed = BackendState.seed("backend/experiments.json");
        RemoteConfigHandlers.addValues(state, seed);
        JsonObject datafiles = datafiles(state);
        seed.getAsJsonObject("datafiles").entrySet().forEach(e -> datafiles.add(e.getKey(), e.getValue().deepCopy()));
        router.publicGet("/datafiles/{file}", r -> {
            String key = r.param("file").replaceFirst("\\.json$", "");
            if (!datafiles.has(key)) {
                throw new HttpError(404, "No datafile for SDK key " + key);
            }
            return datafiles.get(key);
        });
    }

    private static JsonObject datafiles(BackendState state) {
        return state.part("experiments", JsonObject::new);
    }

    /** Whitelists the user into the variation of every datafile's experiment of that key. */
    static void forceVariation(BackendState state, String experimentKey, String userId, String variationKey) {
        for (java.util.Map.Entry<String, JsonElement> datafile : datafiles(state).entrySet()) {
            for (JsonElement e : datafile.getValue().getAsJsonObject().getAsJsonArray("experiments")) {
                JsonObject experiment = e.getAsJsonObject();
                if (experiment.get("key").getAsString().equals(experimentKey)) {
                    experiment.getAsJsonObject("forcedVariations").addProperty(userId, variationKey);
                }
            }
        }
    }
}
