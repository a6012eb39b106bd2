package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Part of the backend replacement (stubs/, see README.md): the advertising partner's customer API
 * that the multiplier program calls ("Authorization: Token API_TOKEN"; seed: the "partner" part of
 * backend/rewards.json). Customers are found by their external id, the app's account id.
 *
 * GET /partner/v1/customers?externalId=ID -> {nextToken, total, results: [{id, name, externalId}]}
 * GET /partner/v1/customers/{customerId}/publicLinks -> {dashboardPublicLink, onboardingPublicLink,
 *     assetLibraryPublicLink}; 404 for an unknown customer; 401 without the right token
 */
final class MultiplierHandlers implements Area {

    @Override
    public void register(Router router, BackendState state) {
        JsonObject partner = BackendState.seed("backend/rewards.json").getAsJsonObject("partner");
        String token = "Token " + partner.get("apiToken").getAsString();
        JsonArray customers = partner.getAsJsonArray("customers");

        router.publicGet("/partner/v1/customers", r -> {
            authorize(r, token);
            JsonArray results = new JsonArray();
            for (JsonElement c : customers) {
                if (c.getAsJsonObject().get("externalId").getAsString().equals(r.query("externalId"))) {
                    results.add(c.deepCopy());
                }
            }
            JsonObject out = new JsonObject();
            out.add("nextToken", null);
            out.addProperty("total", String.valueOf(results.size()));
            out.add("results", results);
            return out;
        });
        router.publicGet("/partner/v1/customers/{customerId}/publicLinks", r -> {
            authorize(r, token);
            for (JsonElement c : customers) {
                String id = c.getAsJsonObject().get("id").getAsString();
                if (id.equals(r.param("customerId"))) {
                    JsonObject out = new JsonObject();
                    out.addProperty("dashboardPublicLink", r.baseUrl + "/partner/dashboard/" + id);
                    out.addProperty("onboardingPublicLink", r.baseUrl + "/partner/onboarding/" + id);
                    out.addProperty("assetLibraryPublicLink", r.baseUrl + "/partner/assets/" + id);
                    return out;
                }
            }
            throw new HttpError(404, "No customer " + r.param("customerId"));
        });
    }

    private static void authorize(Request r, String token) {
        if (!token.equals(r.header("Authorization"))) {
            throw new HttpError(401, "Wrong partner API token");
        }
    }
}
