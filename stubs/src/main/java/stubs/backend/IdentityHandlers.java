package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the backend replacement (stubs/, see README.md): the sign-in side (identity and account
 * selection). Seed: backend/identity.json (it also points the account_selection_configuration
 * remote-config value at the route below).
 *
 * GET  /terms                               -> {lastModified, version} (public: read before sign-in)
 * POST /client-registration                 body {name, taxId, segment, businessAddress{...}, user{...}}
 *                                           -> 201 {}; 400 without name or taxId, 409 for a tax id
 *                                           registered before
 * GET  /client-registration/validate?taxId= -> {accountExists}: a business or account holds the tax id
 *                                           (tax ids compare by their digits)
 * POST /b2c-sync/{b2cId}                    body {accounts: {extension_accountids: "[\"id\", ...]"}}
 *                                           -> {accountIds}: the user's accounts among them, now linked
 *                                           (403 when b2cId is not the signed-in user's)
 * GET  /account-selection/{accountId}       -> the account as the account-selection module reads it
 *                                           (403 when it is not the user's)
 */
final class IdentityHandlers implements Area {

    /** Registered businesses by tax id, and the accounts each B2C user was synced with. */
    static final class Identity {
        final Map<String, JsonObject> businesses = new LinkedHashMap<>();
        final Map<String, List<String>> synced = new LinkedHashMap<>();
    }

    @Override
    public void register(Router router, BackendState state) {
        JsonObject seed = BackendState.seed("backend/identity.json");
        RemoteConfigHandlers.addValues(state, seed);
        Identity identity = state.part("identity", Identity::new);
        for (JsonElement taxId : seed.getAsJsonArray("registeredTaxIds")) {
            identity.businesses.put(taxId.getAsString(), new JsonObject());
        }
        JsonObject terms = seed.getAsJsonObject("terms");
        router.publicGet("/terms", request -> terms.deepCopy());
        router.post("/client-registration", request -> {
            JsonObject business = request.json();
            String name = Json.string(business, "name");
            String taxId = Json.string(business, "taxId");
            if (name == null || name.isBlank() || taxId == null || taxId.isBlank()) {
                throw new HttpError(400, "name and taxId are required");
            }
            if (taxIdTaken(state, identity, taxId)) {
                throw new HttpError(409, "A business with tax id " + taxId + " is registered already");
            }
            business.addProperty("requestedBy", request.user().get("email").getAsString());
            identity.businesses.put(digits(taxId), business);
            return new JsonObject();
        });
        router.get("/client-registration/validate", request -> {
            JsonObject out = new JsonObject();
            out.addProperty("accountExists", taxIdTaken(state, identity, request.query("taxId")));
            return out;
        });
        router.post("/b2c-sync/{b2cId}", request -> {
            JsonObject user = request.user();
            if (!request.param("b2cId").equals(Json.string(user, "userID"))) {
                throw new HttpError(403, "Not the signed-in user");
            }
            JsonObject accounts = request.json().getAsJsonObject("accounts");
            String ids = accounts == null ? null : Json.string(accounts, "extension_accountids");
            if (ids == null) {
                throw new HttpError(400, "accounts.extension_accountids is required");
            }
            JsonArray asked = JsonParser.parseString(ids).getAsJsonArray();
            List<String> linked = new ArrayList<>();
            for (JsonElement id : asked) {
                if (state.accountIdsOf(user).contains(id.getAsString())) {
                    linked.add(id.getAsString());
                }
            }
            identity.synced.put(Json.string(user, "userID"), linked);
            JsonObject out = new JsonObject();
            JsonArray linkedIds = new JsonArray();
            linked.forEach(linkedIds::add);
            out.add("accountIds", linkedIds);
            return out;
        });
        router.get("/account-selection/{accountId}", request -> selection(request.account()));
    }

    private static boolean taxIdTaken(BackendState state, Identity identity, String taxId) {
        if (taxId == null || digits(taxId).isEmpty()) {
            return false;
        }
        if (identity.businesses.containsKey(digits(taxId))) {
            return true;
        }
        for (JsonObject account : state.accounts.values()) {
            if (digits(taxId).equals(Json.string(account, "taxId"))) {
                return true;
            }
        }
        return false;
    }

    /** Tax ids are compared by their digits: "529.982.247-25" is "52998224725". */
    private static String digits(String taxId) {
        return taxId.replaceAll("[^0-9]", "");
    }

    private static JsonObject selection(JsonObject account) {
        JsonObject out = new JsonObject();
        out.add("custId", account.get("custID"));
        out.add("name", account.get("name"));
        out.addProperty("blocked", account.has("blocked") && account.get("blocked").getAsBoolean());
        JsonObject credit = account.getAsJsonObject("credit");
        if (credit != null) {
            JsonObject info = new JsonObject();
            info.add("available", credit.get("available"));
            info.add("totalCredit", credit.get("total"));
            info.addProperty("balance", Pricing.money(credit.get("total").getAsDouble() - credit.get("available").getAsDouble()));
            out.add("creditInfo", info);
        }
        JsonArray addresses = account.getAsJsonArray("deliveryAddresses");
        if (addresses != null && addresses.size() > 0) {
            JsonObject first = addresses.get(0).getAsJsonObject();
            JsonObject address = new JsonObject();
            address.add("addressId", first.get("addressID"));
            address.add("city", first.get("city"));
            address.add("state", first.get("state"));
            address.add("zipCode", first.get("zipCode"));
            out.add("address", address);
        }
        out.add("paymentMethods", account.get("paymentMethods"));
        // The account's (first) sales representative and its liquor licence, as the module names them.
        JsonArray representatives = account.getAsJsonArray("representatives");
        if (representatives != null && representatives.size() > 0) {
            out.add("representative", representatives.get(0));
        }
        if (account.has("license")) {
            JsonArray licences = new JsonArray();
            licences.add(account.get("license"));
            out.add("licenceList", licences);
        }
        return out;
    }
}
