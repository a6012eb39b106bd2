package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;

/**
 * Part of the backend replacement (stubs/, see README.md): the signed-in user and its accounts.
 * Seed: backend/account.json. The user is the one whose e-mail the bearer token carries; an
 * account's "deliveryWindows" are its current delivery windows (DeliveryWindowHandlers).
 *
 * GET /user                  -> {"user": {userID, email, name, firstName, lastName, phone, ..., accounts: [...]}}
 * GET /accounts              -> [account, ...] (the user's accounts)
 * GET /accounts/{accountId}  -> account (403 when it is not the user's)
 */
final class AccountHandlers implements Area {

    @Override
    public void register(Router router, BackendState state) {
        JsonObject seed = BackendState.seed("backend/account.json");
        for (JsonObject account : BackendState.objects(seed, "accounts")) {
            state.accounts.put(account.get("custID").getAsString(), account);
        }
        for (JsonObject user : BackendState.objects(seed, "users")) {
            state.users.put(user.get("email").getAsString().toLowerCase(java.util.Locale.ROOT), user);
        }
        router.get("/user", request -> {
            JsonObject user = request.user().deepCopy();
            user.remove("accountIds");
            user.add("accounts", accounts(state, request.user()));
            JsonObject out = new JsonObject();
            out.add("user", user);
            return out;
        });
        router.get("/accounts", request -> accounts(state, request.user()));
        router.get("/accounts/{accountId}", request -> view(state, request.account()));
    }

    private static JsonArray accounts(BackendState state, JsonObject user) {
        JsonArray out = new JsonArray();
        for (String id : state.accountIdsOf(user)) {
            out.add(view(state, state.account(id)));
        }
        return out;
    }

    static JsonObject view(BackendState state, JsonObject account) {
        JsonObject out = account.deepCopy();
        JsonArray weekly = new JsonArray();
        for (JsonElement e : DeliveryWindowHandlers.windows(state, account.get("custID").getAsString(), LocalDate.now())) {
            JsonObject w = e.getAsJsonObject();
            JsonObject day = new JsonObject();
            day.add("day", w.get("day"));
            day.add("startTime", w.get("startTime"));
            day.add("endTime", w.get("endTime"));
            weekly.add(day);
        }
        out.add("deliveryWindows", weekly);
        return out;
    }
}
