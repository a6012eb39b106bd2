package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the backend replacement (stubs/, see README.md): the beer recommender, from the account's
 * order history and cart. Seed: backend/recommender.json (the recommender_configuration remote-config
 * key, the carousel titles and the header images of each use case, none until
 * {@link BackendServer#recommendationImages} sets them).
 *
 * GET /recommendations ?useCase&useCaseId&useCaseType (ACCOUNT: useCaseId is the account; or SKU), header country
 *     -> [{recommendationId, model, channel, items, images (the use case's), descriptions, exclusiveTriggers, combos,
 *         updatedDate}]; the items by use case:
 *     QUICK_ORDER         what the account ordered, most units first, suggesting its last quantity;
 *     FORGOTTEN_ITEMS     the same, less what is in the cart now;
 *     CROSS_SELL_UP_SELL  in-stock products the account never ordered (shown once the cart holds one
 *                         product: trigger PRODUCT_ADDED / UNIQUE_SKUS = 1);
 *     ALSO_PURCHASED_PDP  products ordered together with the SKU (useCaseId), else of its brand.
 *     An unknown use case is a 400; a use case with no items answers an empty list.
 */
final class RecommenderHandlers implements Area {

    private static final DateTimeFormatter UPDATED = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ");

    @Override
    public void register(Router router, BackendState state) {
        JsonObject seed = BackendState.seed("backend/recommender.json");
        RemoteConfigHandlers.addValues(state, seed);
        JsonObject descriptions = seed.getAsJsonObject("descriptions");
        JsonObject images = images(state);
        seed.getAsJsonObject("images").entrySet().forEach(e -> images.add(e.getKey(), e.getValue().deepCopy()));

        router.get("/recommendations", request -> {
            String useCase = request.query("useCase");
            if (useCase == null || !descriptions.has(useCase)) {
                throw new HttpError(400, "Unknown use case " + useCase);
            }
            List<String> skus;
            String account = account(state, request);
            Map<String, Integer> last = new LinkedHashMap<>();
            Map<String, Integer> total = ordered(state, account, last);
            switch (useCase) {
                case "QUICK_ORDER":
                    skus = byUnits(total);
                    break;
                case "FORGOTTEN_ITEMS":
                    skus = byUnits(total);
                    skus.removeAll(state.cart(account).items.keySet());
                    break;
                case "CROSS_SELL_UP_SELL":
                    skus = new ArrayList<>();
                    for (JsonObject item : state.items.values()) {
                        String sku = item.get("itemID").getAsString();
                        if (!total.containsKey(sku) && item.get("inventoryCount").getAsInt() > 0) {
                            skus.add(sku);
                        }
                    }
                    break;
                default:
                    skus = boughtWith(state, account, request.query("useCaseId"));
            }
            JsonArray out = new JsonArray();
            if (skus.isEmpty()) {
                return out;
            }
            JsonArray items = new JsonArray();
            for (String sku : skus) {
                items.add(item(state.item(sku), last.getOrDefault(sku, 1), total.getOrDefault(sku, 1), useCase));
            }
            JsonObject recommendation = new JsonObject();
            recommendation.addProperty("recommendationId", useCase + "-" + request.query("useCaseId"));
            recommendation.addProperty("model", "ORDER_HISTORY");
            recommendation.addProperty("channel", "APP");
            recommendation.add("items", items);
            recommendation.add("images", images.has(useCase) ? images.get(useCase).deepCopy() : new JsonArray());
            recommendation.add("descriptions", descriptions.getAsJsonArray(useCase).deepCopy());
            JsonArray triggers = new JsonArray();
            if (useCase.equals("CROSS_SELL_UP_SELL")) {
                JsonObject trigger = new JsonObject();
                trigger.addProperty("event", "PRODUCT_ADDED");
                trigger.addProperty("key", "UNIQUE_SKUS");
                trigger.addProperty("value", "1");
                triggers.add(trigger);
            }
            recommendation.add("exclusiveTriggers", triggers);
            recommendation.add("combos", new JsonArray());
            recommendation.addProperty("updatedDate", LocalDateTime.now().atOffset(ZoneOffset.UTC).format(UPDATED));
            out.add(recommendation);
            return out;
        });
    }

    private static JsonObject images(BackendState state) {
        return state.part("recommendationImages", JsonObject::new);
    }

    /** Sets the header images of a use case's recommendation: {key (platform, such as APP), value (URL)}. */
    static void images(BackendState state, String useCase, Map<String, String> byPlatform) {
        JsonArray list = new JsonArray();
        byPlatform.forEach((key, url) -> {
            JsonObject image = new JsonObject();
            image.addProperty("key", key);
            image.addProperty("value", url);
            list.add(image);
        });
        images(state).add(useCase, list);
    }

    /** The account a use case of type ACCOUNT names in useCaseId (one of the user's), else the request's. */
    private static String account(BackendState state, Request request) {
        String id = request.query("useCaseId");
        if (!"ACCOUNT".equals(request.query("useCaseType")) || id == null || id.isEmpty()) {
            return request.accountId();
        }
        if (!state.accountIdsOf(request.user()).contains(id)) {
            throw new HttpError(403, "Account " + id + " is not one of the user's accounts");
        }
        return id;
    }

    /** Units of each SKU the account ordered (not counting cancelled orders); [last] gets the latest quantity. */
    private static Map<String, Integer> ordered(BackendState state, String account, Map<String, Integer> last) {
        Map<String, Integer> total = new LinkedHashMap<>();
        for (JsonObject order : state.orders(account)) {
            if ("CANCELLED".equals(Json.string(order, "orderState"))) {
                continue;
            }
            for (var e : order.getAsJsonObject("pricing").getAsJsonArray("orderItems")) {
                JsonObject line = e.getAsJsonObject();
                String sku = line.get("itemID").getAsString();
                total.merge(sku, line.get("itemCount").getAsInt(), Integer::sum);
                last.put(sku, line.get("itemCount").getAsInt());
            }
        }
        return total;
    }

    private static List<String> byUnits(Map<String, Integer> total) {
        List<String> skus = new ArrayList<>(total.keySet());
        skus.sort((a, b) -> total.get(b) - total.get(a));
        return skus;
    }

    private static List<String> boughtWith(BackendState state, String account, String sku) {
        if (sku == null || !state.items.containsKey(sku)) {
            throw new HttpError(400, "Unknown SKU " + sku);
        }
        List<String> out = new ArrayList<>();
        for (JsonObject order : state.orders(account)) {
            List<String> lines = new ArrayList<>();
            order.getAsJsonObject("pricing").getAsJsonArray("orderItems")
                    .forEach(e -> lines.add(e.getAsJsonObject().get("itemID").getAsString()));
            if (lines.contains(sku)) {
                lines.stream().filter(s -> !s.equals(sku) && !out.contains(s)).forEach(out::add);
            }
        }
        if (out.isEmpty()) {
            String brand = Json.string(state.item(sku), "brandID");
            for (JsonObject item : state.items.values()) {
                String other = item.get("itemID").getAsString();
                if (!other.equals(sku) && brand != null && brand.equals(Json.string(item, "brandID"))) {
                    out.add(other);
                }
            }
        }
        return out;
    }

    private static JsonObject item(JsonObject item, int suggested, int score, String useCase) {
        JsonObject packaging = item.getAsJsonObject("packaging");
        JsonObject container = new JsonObject();
        container.addProperty("itemSize", packaging == null ? "" : Json.string(packaging, "itemSize"));
        container.addProperty("name", packaging == null ? "" : Json.string(packaging, "container"));
        container.addProperty("unitOfMeasurement", packaging == null ? "" : Json.string(packaging, "sizeUOM"));
        container.addProperty("returnable", item.has("returnable") && item.get("returnable").getAsBoolean());
        JsonObject pack = new JsonObject();
        pack.addProperty("itemCount", 1);
        pack.addProperty("name", packaging == null ? "" : Json.string(packaging, "container"));
        pack.addProperty("unitCount", packaging == null ? 1 : packaging.get("unitCount").getAsInt());
        JsonObject price = new JsonObject();
        double unitPrice = item.getAsJsonObject("price").get("unitPrice").getAsDouble();
        price.addProperty("unitPrice", unitPrice);
        price.addProperty("unitPriceInclTax", unitPrice);
        JsonObject out = new JsonObject();
        out.addProperty("sku", item.get("itemID").getAsString());
        out.addProperty("itemName", Json.string(item, "name"));
        out.addProperty("brandId", Json.string(item, "brandID"));
        out.addProperty("brandName", Json.string(item, "brandName"));
        out.addProperty("itemImage", Json.string(item, "imageUrl"));
        out.addProperty("minOrderQuantity", item.has("minimumOrderQuantity") ? item.get("minimumOrderQuantity").getAsInt() : 1);
        out.add("container", container);
        out.add("package", pack);
        out.addProperty("score", score);
        out.addProperty("suggestedQuantity", suggested);
        out.addProperty("model", useCase);
        out.addProperty("channel", "APP");
        out.add("price", price);
        out.add("discountedPrices", null);
        out.addProperty("type", "ITEM");
        return out;
    }
}
