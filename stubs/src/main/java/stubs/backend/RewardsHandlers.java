package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Part of the backend replacement (stubs/, see README.md): the rewards program and the insights
 * dashboards. Seed: backend/rewards.json (its "values" go to remote config, so the app's rewards
 * service endpoints point here). Every route but the dashboard needs the bearer token, and the
 * account in the path must be one of the user's.
 *
 * GET  /rewards/accounts/{accountId}/balance -> {balance, programId}; 404 not enrolled, 406 no program
 * POST /rewards/enrollments {accountId} -> {balance, programId}; the account gets the welcome points
 * GET  /rewards/accounts/{accountId}/terms -> {documentURL}
 * GET  /rewards/accounts/{accountId}/categories -> {categories}
 * GET  /rewards/accounts/{accountId}/combos -> {redeemLimit, combos}
 * GET  /rewards/accounts/{accountId}/points-to-earn?skus=A -> [{sku, points, amountSpent}]
 * GET  /rewards/accounts/{accountId}/transactions?page=P&pageSize=N -> [transaction], newest first
 * GET  /rewards/accounts/{accountId}/challenges -> [challenge] with this account's statuses
 * POST .../challenges/{challengeId}/accept -> AVAILABLE becomes ACCEPTED (409 otherwise, 410 canceled)
 * POST .../challenges/{challengeId}/complete -> ACCEPTED becomes PENDING (409 otherwise, 410 canceled)
 * POST .../challenges/{challengeId}/photo (multipart "photo") -> ACCEPTED becomes PENDING; 422 when a
 *      photo was already sent, 400 without a photo part, 410 canceled
 * GET  /insights/dashboard?token=HASH (public) -> {accountId}; 401 for an unknown token
 */
final class RewardsHandlers implements Area {

    /** Rewards data of the accounts, changed by the calls above. */
    static final class Rewards {
        JsonObject seed;
        final Map<String, Integer> balances = new HashMap<>();
        final Map<String, Map<String, String>> statuses = new HashMap<>();
        final Set<String> photos = new HashSet<>();
        final Map<String, List<JsonObject>> transactions = new HashMap<>();
    }

    @Override
    public void register(Router router, BackendState state) {
        JsonObject seed = BackendState.seed("backend/rewards.json");
        RemoteConfigHandlers.addValues(state, seed);
        Rewards rewards = state.part("rewards", Rewards::new);
        rewards.seed = seed;
        seed.getAsJsonObject("balances").entrySet().forEach(e -> rewards.balances.put(e.getKey(), e.getValue().getAsInt()));
        seed.getAsJsonObject("transactions").entrySet().forEach(e ->
                rewards.transactions.put(e.getKey(), BackendState.objects(seed.getAsJsonObject("transactions"), e.getKey())));

        String account = "/rewards/accounts/{accountId}";
        router.get(account + "/balance", r -> balance(r, rewards));
        router.post("/rewards/enrollments", r -> enroll(r, rewards));
        router.get(account + "/terms", r -> {
            r.account();
            JsonObject out = new JsonObject();
            out.add("documentURL", rewards.seed.getAsJsonObject("program").get("documentURL"));
            return out;
        });
        router.get(account + "/categories", r -> {
            r.account();
            JsonObject out = new JsonObject();
            out.add("categories", withBaseUrl(r, rewards.seed.get("categories")));
            return out;
        });
        router.get(account + "/combos", r -> {
            enrolled(r, rewards);
            JsonObject out = new JsonObject();
            out.add("redeemLimit", rewards.seed.get("redeemLimit"));
            out.add("combos", withBaseUrl(r, rewards.seed.get("combos")));
            return out;
        });
        router.get(account + "/points-to-earn", r -> pointsToEarn(r, rewards, state));
        router.get(account + "/transactions", r -> transactions(r, rewards));
        router.get(account + "/challenges", r -> challenges(r, rewards));
        router.post(account + "/challenges/{challengeId}/accept", r -> move(r, rewards, "AVAILABLE", "ACCEPTED"));
        router.post(account + "/challenges/{challengeId}/complete", r -> move(r, rewards, "ACCEPTED", "PENDING"));
        router.post(account + "/challenges/{challengeId}/photo", r -> photo(r, rewards));
        router.publicGet("/insights/dashboard", r -> dashboard(r, rewards));
    }

    private static JsonElement withBaseUrl(Request r, JsonElement e) {
        return JsonParser.parseString(e.toString().replace("${baseUrl}", r.baseUrl));
    }

    /** Puts an entry at the top of the account's points history, stamped now (to the millisecond). */
    static void addTransaction(Rewards rewards, String account, String id, String type, String detail, int amount) {
        JsonObject tx = new JsonObject();
        tx.addProperty("id", id);
        tx.addProperty("timestamp", java.time.Instant.now().truncatedTo(java.time.temporal.ChronoUnit.MILLIS).toString());
        tx.addProperty("transactionType", type);
        tx.addProperty("detailInfo", detail);
        tx.addProperty("amount", amount);
        rewards.transactions.computeIfAbsent(account, k -> new ArrayList<>()).add(0, tx);
    }

    private static String enrolled(Request r, Rewards rewards) {
        String id = r.accountId();
        if (!rewards.balances.containsKey(id)) {
            throw new HttpError(404, "Account " + id + " is not enrolled");
        }
        return id;
    }

    private static JsonObject balance(Request r, Rewards rewards) {
        JsonObject program = rewards.seed.getAsJsonObject("program");
        for (JsonElement none : program.getAsJsonArray("noProgramAccounts")) {
            if (none.getAsString().equals(r.accountId())) {
                throw new HttpError(406, "No rewards program for account " + r.accountId());
            }
        }
        String id = enrolled(r, rewards);
        JsonObject out = new JsonObject();
        out.addProperty("balance", rewards.balances.get(id));
        out.add("programId", program.get("programId"));
        return out;
    }

    private static JsonObject enroll(Request r, Rewards rewards) {
        String id = Json.string(r.json(), "accountId");
        if (id == null || id.isEmpty()) {
            throw new HttpError(400, "accountId is required");
        }
        if (!r.state.accountIdsOf(r.user()).contains(id)) {
            throw new HttpError(403, "Account " + id + " is not one of the user's accounts");
        }
        if (!rewards.balances.containsKey(id)) {
            int welcome = rewards.seed.getAsJsonObject("program").get("welcomePoints").getAsInt();
            rewards.balances.put(id, welcome);
            addTransaction(rewards, id, "tx-welcome-" + id, "CHALLENGE", "Welcome", welcome);
        }
        JsonObject out = new JsonObject();
        out.addProperty("balance", rewards.balances.get(id));
        out.add("programId", rewards.seed.getAsJsonObject("program").get("programId"));
        return out;
    }

    /** Points per unit for the asked product; amountSpent is its list price. */
    private static JsonArray pointsToEarn(Request r, Rewards rewards, BackendState state) {
        r.account();
        JsonArray out = new JsonArray();
        String sku = r.query("skus");
        JsonObject perUnit = rewards.seed.getAsJsonObject("pointsPerUnit");
        if (sku != null && perUnit.has(sku)) {
            JsonObject item = state.items.get(sku);
            JsonObject p = new JsonObject();
            p.addProperty("sku", sku);
            p.addProperty("points", perUnit.get(sku).getAsInt());
            p.addProperty("amountSpent", item == null ? 0.0 : item.getAsJsonObject("price").get("unitPrice").getAsDouble());
            out.add(p);
        }
        return out;
    }

    private static JsonArray transactions(Request r, Rewards rewards) {
        String id = enrolled(r, rewards);
        Integer page = Json.integer(queryObject(r), "page");
        Integer size = Json.integer(queryObject(r), "pageSize");
        int from = (page == null ? 0 : page) * (size == null ? 20 : size);
        List<JsonObject> all = rewards.transactions.getOrDefault(id, List.of());
        JsonArray out = new JsonArray();
        for (int i = from; i < Math.min(all.size(), from + (size == null ? 20 : size)); i++) {
            out.add(all.get(i));
        }
        return out;
    }

    private static JsonObject queryObject(Request r) {
        JsonObject q = new JsonObject();
        q.addProperty("page", r.query("page"));
        q.addProperty("pageSize", r.query("pageSize"));
        return q;
    }

    private static Map<String, String> statuses(Rewards rewards, String accountId) {
        return rewards.statuses.computeIfAbsent(accountId, k -> new LinkedHashMap<>());
    }

    private static JsonArray challenges(Request r, Rewards rewards) {
        String id = enrolled(r, rewards);
        JsonArray out = new JsonArray();
        for (JsonElement e : withBaseUrl(r, rewards.seed.get("challenges")).getAsJsonArray()) {
            JsonObject challenge = e.getAsJsonObject();
            String status = statuses(rewards, id).get(challenge.get("challengeId").getAsString());
            if (status != null) {
                challenge.addProperty("challengeStatus", status);
            }
            challenge.remove("canceled");
            out.add(challenge);
        }
        return out;
    }

    private static JsonObject challenge(Request r, Rewards rewards) {
        for (JsonElement e : rewards.seed.getAsJsonArray("challenges")) {
            JsonObject challenge = e.getAsJsonObject();
            if (challenge.get("challengeId").getAsString().equals(r.param("challengeId"))) {
                if (challenge.has("canceled") && challenge.get("canceled").getAsBoolean()) {
                    throw new HttpError(410, "Challenge " + r.param("challengeId") + " was canceled");
                }
                return challenge;
            }
        }
        throw new HttpError(404, "No challenge " + r.param("challengeId"));
    }

    private static String status(Rewards rewards, String accountId, JsonObject challenge) {
        String id = challenge.get("challengeId").getAsString();
        return statuses(rewards, accountId).getOrDefault(id, challenge.get("challengeStatus").getAsString());
    }

    private static JsonObject move(Request r, Rewards rewards, String from, String to) {
        String id = enrolled(r, rewards);
        JsonObject challenge = challenge(r, rewards);
        String current = status(rewards, id, challenge);
        if (!current.equals(from)) {
            throw new HttpError(409, "Challenge is " + current + ", not " + from);
        }
        statuses(rewards, id).put(challenge.get("challengeId").getAsString(), to);
        JsonObject out = new JsonObject();
        out.addProperty("challengeId", challenge.get("challengeId").getAsString());
        out.addProperty("challengeStatus", to);
        return out;
    }

    private static JsonObject photo(Request r, Rewards rewards) {
        String id = enrolled(r, rewards);
        JsonObject challenge = challenge(r, rewards);
        String key = id + "/" + challenge.get("challengeId").getAsString();
        if (rewards.photos.contains(key)) {
            throw new HttpError(422, "A photo was already sent for this challenge");
        }
        String type = r.header("Content-Type");
        if (type == null || !type.startsWith("multipart/") || !r.body().contains("name=\"photo\"")) {
            throw new HttpError(400, "Expected a multipart body with a \"photo\" part");
        }
        rewards.photos.add(key);
        statuses(rewards, id).put(challenge.get("challengeId").getAsString(), "PENDING");
        JsonObject out = new JsonObject();
        out.addProperty("challengeStatus", "PENDING");
        return out;
    }

    private static JsonObject dashboard(Request r, Rewards rewards) {
        for (JsonElement e : rewards.seed.getAsJsonObject("insights").getAsJsonArray("accounts")) {
            JsonObject account = e.getAsJsonObject();
            if (account.get("hash").getAsString().equals(r.query("token"))) {
                JsonObject out = new JsonObject();
                out.add("accountId", account.get("accountId"));
                return out;
            }
        }
        throw new HttpError(401, "Unknown dashboard token");
    }
}
