package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the backend replacement (stubs/, see README.md): ratings of delivered orders and of support
 * tickets. Seed: backend/ratings.json (the rating_configuration remote-config key, the questions of
 * each use case and language, and orders already delivered, which join the accounts' order history).
 * An order counts as delivered when its state is DELIVERED or its expected delivery day has come; it
 * is asked about until a rating (or a skip) of it arrives.
 *
 * GET  /ratings/orders ?accountId        -> [{orderNumber, deliveryDate}] delivered and not yet rated,
 *                                            newest first
 * GET  /ratings/config ?useCaseType&country&language=es,en -> {content: [config]} of that use case in
 *                                            those languages
 * POST /ratings  {id, useCaseId, useCaseType, accountId, score, skipped, comment, answers, ...}
 *                -> the stored rating; 400 when the config is unknown, the score is outside its range
 *                (unless skipped) or an answer names an option the question lacks
 * GET  /ratings  ?useCaseId              -> [rating] sent for the user's accounts
 */
final class RatingHandlers implements Area {

    /** Ratings received, oldest first. */
    static final class Ratings {
        final List<JsonObject> received = new ArrayList<>();
    }

    @Override
    public void register(Router router, BackendState state) {
        JsonObject seed = BackendState.seed("backend/ratings.json");
        RemoteConfigHandlers.addValues(state, seed);
        List<JsonObject> configs = BackendState.objects(seed, "ratingConfigs");
        for (JsonObject delivered : BackendState.objects(seed, "deliveredOrders")) {
            state.orders(delivered.get("custID").getAsString()).add(deliveredOrder(state, delivered));
        }
        Ratings ratings = state.part("ratings", Ratings::new);

        router.get("/ratings/orders", request -> {
            String custId = request.accountId();
            List<JsonObject> orders = new ArrayList<>(state.orders(custId));
            JsonArray out = new JsonArray();
            for (int i = orders.size() - 1; i >= 0; i--) {
                JsonObject order = orders.get(i);
                String number = order.get("orderNumber").getAsString();
                if (delivered(order) && !rated(ratings, "ORDER", number)) {
                    JsonObject entry = new JsonObject();
                    entry.addProperty("orderNumber", number);
                    entry.addProperty("deliveryDate", order.get("expectedDeliveryDate").getAsString());
                    out.add(entry);
                }
            }
            return out;
        });
        router.get("/ratings/config", request -> {
            String useCase = request.query("useCaseType") == null ? "ORDER" : request.query("useCaseType");
            String languages = request.query("language") == null ? "en" : request.query("language");
            JsonArray content = new JsonArray();
            for (String language : languages.split(",")) {
                for (JsonObject config : configs) {
                    if (config.get("useCaseType").getAsString().equals(useCase)
                            && config.get("language").getAsString().equals(language.trim())) {
                        content.add(config.deepCopy());
                    }
                }
            }
            JsonObject out = new JsonObject();
            out.add("content", content);
            return out;
        });
        router.post("/ratings", request -> {
            JsonObject rating = request.json();
            String custId = Json.string(rating, "accountId");
            if (custId == null) {
                custId = request.accountId();
            } else if (!state.accountIdsOf(request.user()).contains(custId)) {
                throw new HttpError(403, "Account " + custId + " is not one of the user's accounts");
            }
            JsonObject config = null;
            for (JsonObject c : configs) {
                if (c.get("id").getAsString().equals(Json.string(rating, "id"))) {
                    config = c;
                }
            }
            if (config == null) {
                throw new HttpError(400, "Unknown rating configuration " + Json.string(rating, "id"));
            }
            boolean skipped = rating.has("skipped") && !rating.get("skipped").isJsonNull() && rating.get("skipped").getAsBoolean();
            Integer score = Json.integer(rating, "score");
            if (!skipped && (score == null || score < config.get("ratingMinValue").getAsInt()
                    || score > config.get("ratingMaxValue").getAsInt())) {
                throw new HttpError(400, "The score " + score + " is outside " + config.get("ratingMinValue")
                        + ".." + config.get("ratingMaxValue"));
            }
            checkAnswers(config, rating);
            JsonObject stored = rating.deepCopy();
            stored.addProperty("accountId", custId);
            stored.addProperty("receivedAt", LocalDate.now().toString());
            ratings.received.add(stored);
            return stored.deepCopy();
        });
        router.get("/ratings", request -> {
            List<String> accounts = state.accountIdsOf(request.user());
            String useCaseId = request.query("useCaseId");
            JsonArray out = new JsonArray();
            for (JsonObject r : ratings.received) {
                if (accounts.contains(r.get("accountId").getAsString())
                        && (useCaseId == null || useCaseId.equals(Json.string(r, "useCaseId")))) {
                    out.add(r.deepCopy());
                }
            }
            return out;
        });
    }

    private static boolean delivered(JsonObject order) {
        if ("CANCELLED".equals(Json.string(order, "orderState"))) {
            return false;
        }
        if ("DELIVERED".equals(Json.string(order, "orderState"))) {
            return true;
        }
        String day = Json.string(order, "expectedDeliveryDate");
        return day != null && day.substring(0, 10).compareTo(LocalDate.now().toString()) <= 0;
    }

    private static boolean rated(Ratings ratings, String useCaseType, String useCaseId) {
        for (JsonObject r : ratings.received) {
            if (useCaseType.equals(Json.string(r, "useCaseType")) && useCaseId.equals(Json.string(r, "useCaseId"))) {
                return true;
            }
        }
        return false;
    }

    /** Each answer must name a question of the config and only options that question offers. */
    private static void checkAnswers(JsonObject config, JsonObject rating) {
        if (!rating.has("answers") || !rating.get("answers").isJsonArray()) {
            return;
        }
        for (JsonElement a : rating.getAsJsonArray("answers")) {
            JsonObject answer = a.getAsJsonObject();
            JsonObject question = null;
            for (JsonElement q : config.getAsJsonArray("questions")) {
                if (q.getAsJsonObject().get("id").getAsString().equals(Json.string(answer, "questionId"))) {
                    question = q.getAsJsonObject();
                }
            }
            if (question == null) {
                throw new HttpError(400, "Unknown question " + Json.string(answer, "questionId"));
            }
            if (!answer.has("responses") || !answer.get("responses").isJsonArray()) {
                continue;
            }
            String options = question.getAsJsonArray("options").toString();
            for (JsonElement response : answer.getAsJsonArray("responses")) {
                if (!options.contains("\"optionKey\":\"" + response.getAsString() + "\"")) {
                    throw new HttpError(400, "Question " + question.get("id").getAsString() + " has no option " + response.getAsString());
                }
            }
        }
    }

    /** A past order of the seed, priced like a placed one and already delivered. */
    private static JsonObject deliveredOrder(BackendState state, JsonObject seed) {
        String custId = seed.get("custID").getAsString();
        Map<String, Integer> items = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("items").entrySet()) {
            items.put(e.getKey(), e.getValue().getAsInt());
        }
        LocalDate delivered = LocalDate.now().minusDays(seed.get("daysAgo").getAsInt());
        int number = state.nextOrderNumber++;
        JsonObject order = new JsonObject();
        order.addProperty("orderID", "ord-" + number);
        order.addProperty("orderNumber", String.valueOf(number));
        order.addProperty("custID", custId);
        order.addProperty("accountId", custId);
        order.addProperty("orderState", "DELIVERED");
        order.addProperty("placementDate", delivered.minusDays(2).atTime(10, 0).format(DeliveryWindowHandlers.DATE_TIME));
        order.addProperty("expectedDeliveryDate", delivered.toString());
        order.addProperty("paymentMethod", Json.string(state.account(custId), "defaultPaymentMethod"));
        order.addProperty("isFavorite", false);
        order.addProperty("canEdit", false);
        order.addProperty("isCancellable", false);
        order.add("pricing", Pricing.price(state, state.account(custId), "seed-" + number, items, new LinkedHashMap<>()));
        order.getAsJsonObject("pricing").addProperty("pricingID", "ord-" + number);
        return order;
    }
}
