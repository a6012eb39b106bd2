package stubs.backend;

import com.google.gson.JsonObject;

/**
 * Part of the backend replacement (stubs/, see README.md): the experiment service's datafiles, one
 * per SDK key, which the app's experiment client (Optimizely) fetches at start and decides its
 * variations from. Seed: backend/experiments.json; its "values" go to remote config (the rollout
 * flag under which the app starts that client).
 *
 * GET /datafiles/{sdkKey}.json (public, as the datafile CDN) -> the datafile; 404 for an unknown key
 */
final class ExperimentHandlers implements Area {

    @Override
    public void register(Router router, BackendState state) {
        JsonObject seed = BackendState.seed("backend/experiments.json");
        RemoteConfigHandlers.addValues(state, seed);
        JsonObject datafiles = seed.getAsJsonObject("datafiles");
        router.publicGet("/datafiles/{file}", r -> {
            String key = r.param("file").replaceFirst("\\.json$", "");
            if (!datafiles.has(key)) {
                throw new HttpError(404, "No datafile for SDK key " + key);
            }
            return datafiles.get(key);
        });
    }
}
