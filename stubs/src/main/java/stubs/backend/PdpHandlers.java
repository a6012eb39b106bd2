/*
 * Every handler builds its answer from the current catalog state when the request arrives, after
 * first calling request.account(). promotions(state) is the shared source of deals: the combos,
 * then the deals grouped by item into one discount each, then the free goods and interactive
 * combos of the seed. unifiedPromotions filters and pages that list, the promotion route looks one
 * up by generalId, and deals reshapes it, with legacyCombo reusing comboPromotion for the combo
 * form. The seed field is set in register and read later by comboPromotion and promotions, so
 * register must run before any of these routes is served.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Part of the backend replacement (stubs/, see README.md): the services of the PDP and deals
 * screens, answered from the catalog (items, stock, deals, combos) and backend/pdp.json (combo
 * limits, free goods, interactive combos).
 *
 * GET /products/{accountId}/{sku}      -> product {sku, itemName, imageUrl, container, price, description,
 *                                         package, promotions, measurementUnitPrice, limit}; the item's
 *                                         deals make one stepped discount, each step from its
 *                                         minQuantity up to the next one's (the last up to the
 *                                         item's maximumOrderLimit).
 * GET /unified-promotions/{accountId}  -> {unifiedPromotions: [promotion], pagination}: the combos
 *                                         (FIXED_COMBO), the item discounts (DISCOUNT or STEPPED_DISCOUNT),
 *                                         the free goods (FREE_GOOD or STEPPED_FREE_GOOD) and the
 *                                         interactive combos; filters: dealTypes (comma list),
 *                                         generalId, sku, page and pageSize (from 0).
 * GET /pdp/{accountId}/combos/{comboId}          -> combo in the combo details service's form.
 * GET /pdp/{accountId}/promotions/{promotionId}  -> one promotion (the interactive combos).
 * GET /deals?accountId=                -> the deals module's list: {combos (the combo details form),
 *                                         unifiedPromotions (the interactive combos), promotions (each
 *                                         discount and free good on its item, with its price steps and
 *                                         bonus steps)}.
 */
final class PdpHandlers implements Area {

    private JsonObject seed;

    @Override
    public void register(Router router, BackendState state) {
        seed = BackendState.seed("backend/pdp.json");
        router.get("/products/{accountId}/{sku}", request -> {
            request.account();
            return product(state, state.item(request.param("sku")));
        });
        router.get("/unified-promotions/{accountId}", request -> {
            request.account();
            return unifiedPromotions(state, request);
        });
        router.get("/pdp/{accountId}/combos/{comboId}", request -> {
            request.account();
            return legacyCombo(state, state.combo(request.param("comboId")));
        });
        router.get("/pdp/{accountId}/promotions/{promotionId}", request -> {
            request.account();
            for (JsonObject promotion : promotions(state)) {
                if (request.param("promotionId").equals(Json.string(promotion, "generalId"))) {
                    return promotion;
                }
            }
            throw new HttpError(404, "No promotion " + request.param("promotionId"));
        });
        router.get("/deals", request -> {
            request.account();
            return deals(state);
        });
    }

    private List<JsonObject> promotions(BackendState state) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject combo : state.combos.values()) {
            out.add(comboPromotion(state, combo));
        }
        java.util.Map<String, List<JsonObject>> dealsByItem = new java.util.LinkedHashMap<>();
        for (JsonObject deal : state.deals) {
            dealsByItem.computeIfAbsent(Json.string(deal, "itemID"), k -> new ArrayList<>()).add(deal);
        }
        dealsByItem.forEach((sku, deals) -> out.add(discountPromotion(state, state.item(sku), deals)));
        for (JsonObject freeGood : BackendState.objects(seed, "freeGoods")) {
            out.add(freeGoodPromotion(state, freeGood));
        }
        for (JsonObject combo : BackendState.objects(seed, "interactiveCombos")) {
            out.add(interactivePromotion(state, combo));
        }
        return out;
    }

    private JsonObject unifiedPromotions(BackendState state, Request request) {
        String types = request.query("dealTypes");
        String generalId = request.query("generalId");
        String sku = request.query("sku");
        List<JsonObject> matching = new ArrayList<>();
        for (JsonObject promotion : promotions(state)) {
            if (types != null && !java.util.Arrays.stream(types.split(","))
                    .map(String::trim).anyMatch(t -> t.equals(Json.string(promotion, "type")))) continue;
            if (generalId != null && !generalId.equals(Json.string(promotion, "generalId"))) continue;
            if (sku != null && !holds(promotion, sku)) continue;
            matching.add(promotion);
        }
        int size = request.query("pageSize") == null ? Math.max(1, matching.size()) : Integer.parseInt(request.query("pageSize"));
        int page = request.query("page") == null ? 0 : Integer.parseInt(request.query("page"));
        JsonArray list = new JsonArray();
        matching.stream().skip((long) page * size).limit(size).forEach(list::add);
        JsonObject pagination = new JsonObject();
        pagination.addProperty("page", page);
        pagination.addProperty("size", size);
        pagination.addProperty("totalPages", (matching.size() + size - 1) / size);
        pagination.addProperty("totalElements", matching.size());
        JsonObject out = new JsonObject();
        out.add("unifiedPromotions", list);
        out.add("pagination", pagination);
        return out;
    }

    private static boolean holds(JsonObject promotion, String sku) {
        for (com.google.gson.JsonElement item : promotion.getAsJsonArray("items")) {
            if (sku.equals(Json.string(item.getAsJsonObject(), "sku"))) return true;
        }
        return false;
    }

    /** A promotion's item: the catalog item with its packaging, stock and the quantities the deal sets. */
    private static JsonObject promotionItem(JsonObject item, int qty, int minQty, Integer maxQty) {
        JsonObject packaging = item.getAsJsonObject("packaging");
        JsonObject out = new JsonObject();
        out.addProperty("sku", item.get("itemID").getAsString());
        out.addProperty("name", Json.string(item, "name"));
        out.addProperty("description", Json.string(item, "description"));
        out.addProperty("image", Json.string(item, "imageUrl"));
        out.addProperty("packageUnitCount", "1");
        out.addProperty("packageItemCount", String.valueOf(packaging.get("unitCount").getAsInt()));
        out.addProperty("containerItemSize", String.valueOf(packaging.get("itemSize").getAsInt()));
        out.addProperty("containerUnit", Json.string(packaging, "sizeUOM"));
        out.addProperty("containerName", Json.string(packaging, "container"));
        out.addProperty("returnable", item.has("returnable") && item.get("returnable").getAsBoolean());
        out.addProperty("fixedQty", qty > 0);
        out.addProperty("qty", qty);
        out.addProperty("updateMinItemQty", false);
        out.addProperty("minQty", minQty);
        out.addProperty("maxQty", maxQty);
        out.addProperty("increment", 1);
        out.addProperty("inventoryCount", item.get("inventoryCount").getAsInt());
        return out;
    }

    private static JsonObject promotion(String id, String type, String title, String description) {
        JsonObject out = new JsonObject();
        out.addProperty("generalId", id);
        out.addProperty("uniqueId", id);
        out.addProperty("type", type);
        out.addProperty("title", title);
        out.addProperty("description", description);
        out.addProperty("buyPack", false);
        out.addProperty("priceByPack", false);
        out.addProperty("featured", 0);
        out.addProperty("outOfStock", false);
        out.add("bonus", new JsonArray());
        return out;
    }

    private static JsonObject step(Integer start, Integer end, double rate, double original, double price) {
        JsonObject step = new JsonObject();
        step.addProperty("stepStart", start);
        step.addProperty("stepEnd", end);
        step.addProperty("discountRate", rate);
        step.addProperty("originalPrice", original);
        step.addProperty("price", price);
        return step;
    }

    private JsonObject comboPromotion(BackendState state, JsonObject combo) {
        JsonObject priced = CatalogHandlers.combo(state, combo);
        double original = priced.get("originalPrice").getAsDouble();
        double price = combo.get("price").getAsDouble();
        int available = priced.get("available").getAsInt();
        JsonObject out = promotion(combo.get("comboID").getAsString(), "FIXED_COMBO",
                Json.string(combo, "title"), Json.string(combo, "description"));
        out.addProperty("priceByPack", true);
        out.addProperty("availableQty", available);
        out.addProperty("outOfStock", available == 0);
        JsonArray items = new JsonArray();
        for (com.google.gson.JsonElement e : combo.getAsJsonArray("items")) {
            JsonObject part = e.getAsJsonObject();
            int quantity = part.get("quantity").getAsInt();
            items.add(promotionItem(state.item(part.get("itemID").getAsString()), quantity, quantity, null));
        }
        out.add("items", items);
        JsonObject prices = new JsonObject();
        JsonArray pack = new JsonArray();
        pack.add(step(null, null, Math.round((1 - price / original) * 100), original, price));
        prices.add("pack", pack);
        out.add("prices", prices);
        JsonObject limits = seed.getAsJsonObject("comboLimits").getAsJsonObject(combo.get("comboID").getAsString());
        if (limits != null) {
            JsonObject limit = new JsonObject();
            limit.addProperty("daily", limits.get("daily").getAsInt());
            limit.addProperty("monthly", limits.get("monthly").getAsInt());
            out.add("limit", limit);
            JsonObject display = new JsonObject();
            display.addProperty("today", Math.min(available, limits.get("daily").getAsInt()));
            display.addProperty("month", Math.min(available, limits.get("monthly").getAsInt()));
            out.add("availableQtyForDisplay", display);
            // What the account may buy today: the stock, within the day's limit.
            out.addProperty("availableQty", Math.min(available, limits.get("daily").getAsInt()));
            out.addProperty("endDate", Json.string(limits, "endDate"));
        }
        return out;
    }

    private static JsonObject discountPromotion(BackendState state, JsonObject item, List<JsonObject> deals) {
        deals.sort(Comparator.comparingInt(d -> d.get("minQuantity").getAsInt()));
        double price = item.getAsJsonObject("price").get("unitPrice").getAsDouble();
        String sku = item.get("itemID").getAsString();
        JsonObject out = promotion(Json.string(deals.get(0), "dealID"), deals.size() > 1 ? "STEPPED_DISCOUNT" : "DISCOUNT",
                Json.string(deals.get(0), "title"), Json.string(deals.get(0), "title"));
        JsonArray items = new JsonArray();
        items.add(promotionItem(item, 0, 0, item.has("maximumOrderLimit") ? item.get("maximumOrderLimit").getAsInt() : null));
        out.add("items", items);
        JsonArray steps = new JsonArray();
        for (int i = 0; i < deals.size(); i++) {
            double rate = deals.get(i).get("discountPercentage").getAsDouble();
            steps.add(step(deals.get(i).get("minQuantity").getAsInt(), stepEnd(deals, i, item), rate, price, Math.round(price * (100 - rate)) / 100.0));
        }
        JsonObject prices = new JsonObject();
        JsonObject byItem = new JsonObject();
        byItem.add(sku, steps);
        prices.add("items", byItem);
        out.add("prices", prices);
        return out;
    }

    /** The last quantity of the item's deal step i (deals by minQuantity): one below the next step's, the last up to the item's maximumOrderLimit. */
    private static int stepEnd(List<JsonObject> deals, int i, JsonObject item) {
        return i + 1 < deals.size() ? deals.get(i + 1).get("minQuantity").getAsInt() - 1 : item.get("maximumOrderLimit").getAsInt();
    }

    private static JsonObject freeGoodPromotion(BackendState state, JsonObject freeGood) {
        JsonArray steps = freeGood.getAsJsonArray("steps");
        JsonObject item = state.item(Json.string(freeGood, "sku"));
        double price = item.getAsJsonObject("price").get("unitPrice").getAsDouble();
        JsonObject out = promotion(Json.string(freeGood, "id"), steps.size() > 1 ? "STEPPED_FREE_GOOD" : "FREE_GOOD",
                Json.string(freeGood, "title"), Json.string(freeGood, "description"));
        JsonArray items = new JsonArray();
        items.add(promotionItem(item, 0, 0, null));
        out.add("items", items);
        JsonArray bonusItems = new JsonArray();
        JsonArray priceSteps = new JsonArray();
        for (com.google.gson.JsonElement e : steps) {
            JsonObject s = e.getAsJsonObject();
            int end = s.has("to") ? s.get("to").getAsInt() : item.get("maximumOrderLimit").getAsInt();
            JsonObject bonus = new JsonObject();
            bonus.addProperty("stepStart", s.get("from").getAsInt());
            bonus.addProperty("stepEnd", end);
            bonus.addProperty("bonusQty", s.get("bonusQty").getAsInt());
            JsonArray free = new JsonArray();
            for (com.google.gson.JsonElement sku : s.getAsJsonArray("items")) {
                free.add(promotionItem(state.item(sku.getAsString()), s.get("bonusQty").getAsInt(), 0, null));
            }
            bonus.add("items", free);
            bonusItems.add(bonus);
            priceSteps.add(step(s.get("from").getAsInt(), end, 0, price, price));
        }
        JsonObject group = new JsonObject();
        group.addProperty("groupId", 0);
        group.add("bonusItems", bonusItems);
        JsonArray groups = new JsonArray();
        groups.add(group);
        out.add("bonus", groups);
        JsonObject prices = new JsonObject();
        JsonObject byItem = new JsonObject();
        byItem.add(Json.string(freeGood, "sku"), priceSteps);
        prices.add("items", byItem);
        out.add("prices", prices);
        return out;
    }

    private static JsonObject interactivePromotion(BackendState state, JsonObject combo) {
        double rate = combo.get("discountRate").getAsDouble();
        JsonObject out = promotion(Json.string(combo, "id"), "INTERACTIVE_COMBO",
                Json.string(combo, "title"), Json.string(combo, "description"));
        out.addProperty("minItemsQty", combo.get("minItemsQty").getAsInt());
        JsonArray items = new JsonArray();
        JsonObject byItem = new JsonObject();
        for (com.google.gson.JsonElement e : combo.getAsJsonArray("items")) {
            JsonObject item = state.item(e.getAsString());
            double price = item.getAsJsonObject("price").get("unitPrice").getAsDouble();
            JsonObject shared = promotionItem(item, 0, 0, null);
            shared.addProperty("updateMinItemQty", true);
            items.add(shared);
            JsonArray steps = new JsonArray();
            steps.add(step(0, 9999, rate, price, Math.round(price * (100 - rate)) / 100.0));
            byItem.add(e.getAsString(), steps);
        }
        out.add("items", items);
        JsonObject prices = new JsonObject();
        prices.add("items", byItem);
        out.add("prices", prices);
        return out;
    }

    /** The deals service's list: the same deals as the unified promotions, in the deals module's form. */
    private JsonObject deals(BackendState state) {
        JsonArray combos = new JsonArray();
        JsonArray interactive = new JsonArray();
        JsonArray promotions = new JsonArray();
        for (JsonObject combo : state.combos.values()) {
            combos.add(legacyCombo(state, combo));
        }
        for (JsonObject promotion : promotions(state)) {
            String type = Json.string(promotion, "type");
            if ("INTERACTIVE_COMBO".equals(type)) {
                JsonObject out = new JsonObject();
                for (String key : new String[]{"generalId", "uniqueId", "type", "title", "description"}) {
                    out.add(key, promotion.get(key));
                }
                interactive.add(out);
            } else if (!"FIXED_COMBO".equals(type)) {
                JsonObject item = promotion.getAsJsonArray("items").get(0).getAsJsonObject();
                JsonObject out = dealItem(Json.string(promotion, "generalId"), item);
                out.addProperty("type", type);
                out.addProperty("title", Json.string(promotion, "title"));
                out.addProperty("description", Json.string(promotion, "description"));
                out.add("limit", item.get("maxQty"));
                JsonArray prices = new JsonArray();
                double price = 0;
                for (com.google.gson.JsonElement e : promotion.getAsJsonObject("prices").getAsJsonObject("items")
                        .getAsJsonArray(Json.string(item, "sku"))) {
                    JsonObject step = e.getAsJsonObject();
                    price = step.get("originalPrice").getAsDouble();
                    JsonObject p = new JsonObject();
                    p.add("stepStart", step.get("stepStart"));
                    p.add("stepEnd", step.get("stepEnd"));
                    p.add("discountedPrice", step.get("price"));
                    p.add("discountedRate", step.get("discountRate"));
                    prices.add(p);
                }
                out.addProperty("price", price);
                out.add("prices", prices);
                JsonArray freeGoods = new JsonArray();
                for (com.google.gson.JsonElement g : promotion.getAsJsonArray("bonus")) {
                    for (com.google.gson.JsonElement b : g.getAsJsonObject().getAsJsonArray("bonusItems")) {
                        JsonObject bonus = b.getAsJsonObject();
                        JsonObject step = new JsonObject();
                        JsonArray items = new JsonArray();
                        for (com.google.gson.JsonElement f : bonus.getAsJsonArray("items")) {
                            items.add(dealItem(Json.string(promotion, "generalId"), f.getAsJsonObject()));
                        }
                        step.add("items", items);
                        step.add("quantity", bonus.get("bonusQty"));
                        step.addProperty("quantityDivisor", 1);
                        step.add("stepStart", bonus.get("stepStart"));
                        step.add("stepEnd", bonus.get("stepEnd"));
                        freeGoods.add(step);
                    }
                }
                out.add("freeGoods", freeGoods);
                promotions.add(out);
            }
        }
        JsonObject out = new JsonObject();
        out.add("combos", combos);
        out.add("unifiedPromotions", interactive);
        out.add("promotions", promotions);
        return out;
    }

    /** A deal's item in the deals module's form: the deal's id with the item's sku, name and packaging. */
    private static JsonObject dealItem(String dealId, JsonObject item) {
        JsonObject out = new JsonObject();
        out.addProperty("discountId", dealId);
        out.add("sku", item.get("sku"));
        out.add("itemName", item.get("name"));
        out.add("image", item.get("image"));
        out.add("returnable", item.get("returnable"));
        for (String key : new String[]{"packageUnitCount", "packageItemCount", "containerItemSize"}) {
            out.addProperty(key, Integer.parseInt(Json.string(item, key)));
        }
        out.add("containerUnit", item.get("containerUnit"));
        out.add("containerName", item.get("containerName"));
        return out;
    }

    /** A combo in the combo details service's form (ids, price, limit, items with their amounts). */
    private JsonObject legacyCombo(BackendState state, JsonObject combo) {
        JsonObject promotion = comboPromotion(state, combo);
        JsonObject out = new JsonObject();
        out.addProperty("id", combo.get("comboID").getAsString());
        out.addProperty("type", "P");
        out.addProperty("title", Json.string(combo, "title"));
        out.addProperty("description", Json.string(combo, "description"));
        out.addProperty("startDate", "");
        out.addProperty("endDate", promotion.has("endDate") ? Json.string(promotion, "endDate") : "");
        JsonObject limit = promotion.has("limit") ? promotion.getAsJsonObject("limit") : new JsonObject();
        if (!promotion.has("limit")) {
            limit.addProperty("daily", 9999);
            limit.addProperty("monthly", 9999);
        }
        out.add("limit", limit);
        out.addProperty("availableToday", promotion.get("availableQty").getAsInt());
        JsonObject step = promotion.getAsJsonObject("prices").getAsJsonArray("pack").get(0).getAsJsonObject();
        out.addProperty("price", step.get("price").getAsDouble());
        out.addProperty("originalPrice", step.get("originalPrice").getAsDouble());
        out.addProperty("discountPercentOff", step.get("discountRate").getAsDouble());
        JsonArray items = new JsonArray();
        for (com.google.gson.JsonElement e : promotion.getAsJsonArray("items")) {
            JsonObject p = e.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.addProperty("id", Json.string(p, "sku"));
            item.addProperty("sku", Json.string(p, "sku"));
            item.addProperty("title", Json.string(p, "name"));
            item.addProperty("image", Json.string(p, "image"));
            item.addProperty("volume", Json.string(p, "containerItemSize"));
            item.addProperty("unit", Json.string(p, "containerUnit"));
            item.addProperty("amount", p.get("qty").getAsInt());
            items.add(item);
        }
        out.add("items", items);
        out.add("freegoods", new JsonArray());
        out.addProperty("featured", 0);
        return out;
    }

    static JsonObject product(BackendState state, JsonObject item) {
        String sku = item.get("itemID").getAsString();
        double price = item.getAsJsonObject("price").get("unitPrice").getAsDouble();
        JsonObject packaging = item.getAsJsonObject("packaging");
        JsonObject out = new JsonObject();
        out.addProperty("sku", sku);
        out.addProperty("itemName", Json.string(item, "name"));
        out.addProperty("imageUrl", Json.string(item, "imageUrl"));
        out.addProperty("price", price);
        out.addProperty("description", Json.string(item, "description"));
        out.add("measurementUnitPrice", JsonNull.INSTANCE);
        if (packaging != null) {
            JsonObject container = new JsonObject();
            container.addProperty("name", Json.string(packaging, "container"));
            container.addProperty("itemSize", packaging.get("itemSize").getAsInt());
            container.addProperty("unitOfMeasurement", Json.string(packaging, "sizeUOM"));
            container.addProperty("returnable", item.has("returnable") && item.get("returnable").getAsBoolean());
            out.add("container", container);
            JsonObject pack = new JsonObject();
            pack.addProperty("name", packaging.get("unitCount").getAsInt() + " x " + Json.string(packaging, "container"));
            pack.addProperty("unitCount", 1);
            pack.addProperty("itemCount", packaging.get("unitCount").getAsInt());
            out.add("package", pack);
        }
        JsonObject limit = new JsonObject();
        limit.add("balance", item.get("maximumOrderLimit"));
        out.add("limit", limit);

        List<JsonObject> deals = new ArrayList<>();
        for (JsonObject deal : state.deals) {
            if (sku.equals(Json.string(deal, "itemID"))) {
                deals.add(deal);
            }
        }
        deals.sort(Comparator.comparingInt(d -> d.get("minQuantity").getAsInt()));
        JsonArray promotions = new JsonArray();
        if (!deals.isEmpty()) {
            JsonArray steps = new JsonArray();
            for (int i = 0; i < deals.size(); i++) {
                JsonObject deal = deals.get(i);
                double rate = deal.get("discountPercentage").getAsDouble();
                JsonObject step = new JsonObject();
                step.addProperty("stepStart", deal.get("minQuantity").getAsInt());
                step.addProperty("stepEnd", stepEnd(deals, i, item));
                step.addProperty("discountedPrice", Math.round(price * (100 - rate)) / 100.0);
                step.addProperty("discountedRate", rate);
                steps.add(step);
            }
            JsonObject promotion = new JsonObject();
            promotion.addProperty("discountID", Json.string(deals.get(0), "dealID"));
            promotion.addProperty("discountType", "STEPPED_DISCOUNT");
            promotion.addProperty("title", Json.string(deals.get(0), "title"));
            promotion.add("promotionPrices", steps);
            promotions.add(promotion);
        }
        out.add("promotions", promotions);
        return out;
    }
}
