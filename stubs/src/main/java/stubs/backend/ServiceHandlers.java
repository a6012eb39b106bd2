package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Part of the backend replacement (stubs/, see README.md): the app core's own REST calls that no
 * other area answers. The watch lists start from backend/watchlist.json (an account it names none of
 * starts empty); the trends come from placed orders.
 *
 * GET  /watchlist/items           -> [{itemID, count, observed, item}] (the account's watch list)
 * POST /watchlist/items           {itemID, count} -> the entry; a count of 0 or less takes the item off
 * GET  /watchlist/items/{itemId}  -> the entry (404 when the item is not watched)
 * GET  /trends                    -> [{trendID, brandID, trendDescription}], brands by units ordered by all
 *                                    accounts, most first (trendID their rank); brands nobody ordered are left out
 * GET  /orders/suggested          -> {suggestedOrderItems: [{orderItem: {orderItemID, itemID, itemCount, item}}]},
 *                                    each item the account ordered, in the quantity of its latest order
 * GET  /metadata                  -> {territory, language, region}, as the query gives them, and
 *                                    the app versions of the release state (see appVersions):
 *                                    currentAndroidAppVersion, minimumAndroidVersionRequired, and
 *                                    isDiscountsShown (true while the catalog has any deal) and
 *                                    isSuggestedOrderShown (true: the territory offers the suggested order
 *                                    of GET /orders/suggested)
 * POST /email/verificationCode    {email} -> {email}; mails a new six-digit code to the signed-in
 *                                    user's own e-mail (400 for another address); see mails()
 * POST /email/validateVerificationCode {email, verificationCode} -> {email, verified: true} when the
 *                                    code is the last one mailed to that address (400 otherwise); the
 *                                    user's mustValidateEmail (GET /user) is then false
 * GET  /tickets?page=N            -> {total, tickets: [{id, subject, message, status, updated_at}]}, the
 *                                    account's support tickets, newest first, 20 a page (page 1 first)
 * POST /ticket                    {category, subject, message} -> {message, success: true}; the ticket is
 *                                    open (status 1) and its subject is the category's id (400 without a
 *                                    category or message)
 */
final class ServiceHandlers implements Area {

    @Override
    public void register(Router router, BackendState state) {
        router.get("/watchlist/items", request -> {
            JsonArray out = new JsonArray();
            watchList(state, request.accountId()).values().forEach(out::add);
            return out;
        });
        router.post("/watchlist/items", request -> {
            JsonObject body = request.json();
            String itemId = body.get("itemID").getAsString();
            int count = body.has("count") ? body.get("count").getAsInt() : 1;
            Map<String, JsonObject> list = watchList(state, request.accountId());
            JsonObject entry = entry(state, itemId, Math.max(count, 0), false);
            if (count > 0) {
                list.put(itemId, entry);
            } else {
                list.remove(itemId);
            }
            return entry;
        });
        router.get("/watchlist/items/{itemId}", request -> {
            JsonObject entry = watchList(state, request.accountId()).get(request.param("itemId"));
            if (entry == null) {
                throw new HttpError(404, "Item not on the watch list: " + request.param("itemId"));
            }
            return entry;
        });
        router.get("/trends", request -> trends(state));
        router.get("/orders/suggested", request -> suggestedOrder(state, request.accountId()));
        router.get("/metadata", request -> {
            JsonObject out = new JsonObject();
            out.addProperty("territory", request.query("territory"));
            out.addProperty("language", request.query("language"));
            out.addProperty("region", request.query("region"));
            appVersions(state).forEach(out::addProperty);
            out.addProperty("isDiscountsShown", !state.deals.isEmpty());
            out.addProperty("isSuggestedOrderShown", true);
            return out;
        });
        router.post("/email/verificationCode", request -> {
            String email = ownEmail(request);
            int code = 100000 + RANDOM.nextInt(900000);
            verificationCodes(state).put(email, code);
            mails(state).computeIfAbsent(email, k -> new ArrayList<>()).add("Your verification code is " + code);
            JsonObject out = new JsonObject();
            out.addProperty("email", email);
            return out;
        });
        router.post("/email/validateVerificationCode", request -> {
            String email = ownEmail(request);
            JsonObject body = request.json();
            Integer expected = verificationCodes(state).get(email);
            if (expected == null || !body.has("verificationCode") || body.get("verificationCode").getAsInt() != expected) {
                throw new HttpError(400, "Invalid verification code");
            }
            verificationCodes(state).remove(email);
            request.user().addProperty("mustValidateEmail", false);
            JsonObject out = new JsonObject();
            out.addProperty("email", email);
            out.addProperty("verified", true);
            return out;
        });
        router.get("/tickets", request -> {
            List<JsonObject> tickets = tickets(state, request.accountId());
            int page = request.query("page") == null ? 1 : Math.max(1, Integer.parseInt(request.query("page")));
            JsonArray out = new JsonArray();
            for (int i = tickets.size() - 1 - (page - 1) * TICKETS_PAGE; i >= 0 && out.size() < TICKETS_PAGE; i--) {
                out.add(tickets.get(i));
            }
            JsonObject result = new JsonObject();
            result.addProperty("total", tickets.size());
            result.add("tickets", out);
            return result;
        });
        router.post("/ticket", request -> {
            JsonObject body = request.json();
            if (!body.has("category") || !body.has("message") || body.get("message").getAsString().isBlank()) {
                throw new HttpError(400, "A ticket needs a category and a message");
            }
            List<JsonObject> tickets = tickets(state, request.accountId());
            int id = state.part("ticketSequence", () -> new int[] {1000})[0]++;
            JsonObject ticket = new JsonObject();
            ticket.addProperty("id", id);
            ticket.addProperty("subject", body.get("category").getAsInt());
            ticket.addProperty("message", body.get("message").getAsString());
            ticket.addProperty("status", 1);
            ticket.addProperty("updated_at", Instant.now().truncatedTo(ChronoUnit.MILLIS).toString());
            tickets.add(ticket);
            JsonObject out = new JsonObject();
            out.addProperty("message", "Ticket #" + id + " created");
            out.addProperty("success", true);
            return out;
        });
    }

    private static final int TICKETS_PAGE = 20;

    /** The support tickets of one account, oldest first. */
    private static List<JsonObject> tickets(BackendState state, String custId) {
        Map<String, List<JsonObject>> tickets = state.part("tickets", HashMap::new);
        return tickets.computeIfAbsent(custId, k -> new ArrayList<>());
    }

    private static final SecureRandom RANDOM = new SecureRandom();

    /** The body's e-mail, which must be the signed-in user's. */
    private static String ownEmail(Request request) {
        JsonObject body = request.json();
        String email = body.has("email") ? body.get("email").getAsString().toLowerCase(Locale.ROOT) : "";
        if (!email.equals(request.user().get("email").getAsString().toLowerCase(Locale.ROOT))) {
            throw new HttpError(400, "Not the signed-in user's e-mail: " + email);
        }
        return email;
    }

    private static Map<String, Integer> verificationCodes(BackendState state) {
        return state.part("verificationCodes", HashMap::new);
    }

    /**
     * The app's release state: the version in the store (currentAndroidAppVersion) and the oldest
     * one still supported (minimumAndroidVersionRequired); none until set.
     */
    static Map<String, String> appVersions(BackendState state) {
        return state.part("appVersions", LinkedHashMap::new);
    }

    /** The mails sent to each address, oldest first (the codes reach the user this way). */
    static Map<String, List<String>> mails(BackendState state) {
        return state.part("mails", HashMap::new);
    }

    /** The watch list of one account, by itemID in the order items were added (the seed's first). */
    private static Map<String, JsonObject> watchList(BackendState state, String custId) {
        Map<String, Map<String, JsonObject>> lists = state.part("watchlists", HashMap::new);
        return lists.computeIfAbsent(custId, k -> {
            Map<String, JsonObject> list = new LinkedHashMap<>();
            JsonObject seeded = BackendState.seed("backend/watchlist.json").getAsJsonObject("watchLists");
            if (seeded.has(k)) {
                for (JsonElement e : seeded.getAsJsonArray(k)) {
                    JsonObject s = e.getAsJsonObject();
                    String itemId = s.get("itemID").getAsString();
                    list.put(itemId, entry(state, itemId, s.get("count").getAsInt(), s.get("observed").getAsBoolean()));
                }
            }
            return list;
        });
    }

    /** A watch list entry: the item, as the catalog serves it, with its count and whether it was seen. */
    private static JsonObject entry(BackendState state, String itemId, int count, boolean observed) {
        JsonObject entry = new JsonObject();
        entry.addProperty("itemID", itemId);
        entry.addProperty("count", count);
        entry.addProperty("observed", observed);
        entry.add("item", CatalogHandlers.item(state, state.item(itemId)));
        return entry;
    }

    private static JsonObject suggestedOrder(BackendState state, String custId) {
        Map<String, Integer> latest = new LinkedHashMap<>();
        for (JsonObject order : state.orders(custId)) {
            for (JsonElement e : order.getAsJsonObject("pricing").getAsJsonArray("orderItems")) {
                JsonObject line = e.getAsJsonObject();
                latest.put(line.get("itemID").getAsString(), line.get("itemCount").getAsInt());
            }
        }
        JsonArray items = new JsonArray();
        latest.forEach((itemId, count) -> {
            JsonObject orderItem = new JsonObject();
            orderItem.addProperty("orderItemID", "suggested-" + itemId);
            orderItem.addProperty("itemID", itemId);
            orderItem.addProperty("itemCount", count);
            orderItem.add("item", CatalogHandlers.item(state, state.item(itemId)));
            JsonObject entry = new JsonObject();
            entry.add("orderItem", orderItem);
            items.add(entry);
        });
        JsonObject out = new JsonObject();
        out.add("suggestedOrderItems", items);
        return out;
    }

    private static JsonArray trends(BackendState state) {
        Map<String, Integer> units = new LinkedHashMap<>();
        for (List<JsonObject> orders : state.orders.values()) {
            for (JsonObject order : orders) {
                for (JsonElement e : order.getAsJsonObject("pricing").getAsJsonArray("orderItems")) {
                    JsonObject line = e.getAsJsonObject();
                    JsonObject item = state.items.get(line.get("itemID").getAsString());
                    if (item != null && item.has("brandID")) {
                        units.merge(item.get("brandID").getAsString(), line.get("itemCount").getAsInt(), Integer::sum);
                    }
                }
            }
        }
        JsonArray out = new JsonArray();
        units.entrySet().stream().sorted(Map.Entry.<String, Integer>comparingByValue().reversed()).forEach(e -> {
            JsonObject trend = new JsonObject();
            trend.addProperty("trendID", String.valueOf(out.size() + 1));
            trend.addProperty("brandID", e.getKey());
            trend.addProperty("trendDescription", e.getValue() + " units ordered");
            out.add(trend);
        });
        return out;
    }
}
