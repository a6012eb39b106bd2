package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Locale;

/**
 * Part of the backend replacement (stubs/, see README.md): the catalog. Seed: backend/catalog.json
 * (categories, brands, items with prices and stock, deals, combos, tax rate). Stock goes down as
 * orders are placed, so later reads show it.
 *
 * GET /browse, GET /categories        -> {categories: [...with itemCount], promotions: [deals, each with
 *                                        promotionID and its item's brand], providers: [{id, name}]}
 * GET /items                          -> [item]; filters: categoryID, brandID, query (or q, search:
 *                                        name, brand or description contains it), itemIDs (comma list)
 * GET /items/{itemId}                 -> item
 * GET /brands, GET /brands/{brandId}  -> [brand] / brand with its items
 * GET /discounts                      -> [deal with its item]
 * GET /combos/{custId}                -> [combo]; GET /combos/{custId}/{comboId} -> combo;
 * GET /combos/{custId}/items/{query}  -> [combo holding an item that matches query]
 * An item carries price {unitPrice, discounts: [its deals, each also under discountID]}, inventoryCount, hasCombo and its
 * category (the object the app stores it under); a combo
 * its items, price, originalPrice and available (how many the stock allows).
 */
final class CatalogHandlers implements Area {

    @Override
    public void register(Router router, BackendState state) {
        JsonObject seed = BackendState.seed("backend/catalog.json");
        state.taxRate = seed.get("taxRate").getAsDouble();
        state.categories.addAll(BackendState.objects(seed, "categories"));
        state.brands.addAll(BackendState.objects(seed, "brands"));
        state.providers.addAll(BackendState.objects(seed, "providers"));
        state.deals.addAll(BackendState.objects(seed, "deals"));
        for (JsonObject item : BackendState.objects(seed, "items")) {
            state.items.put(item.get("itemID").getAsString(), item);
        }
        for (JsonObject combo : BackendState.objects(seed, "combos")) {
            state.combos.put(combo.get("comboID").getAsString(), combo);
        }

        router.get("/browse", request -> browse(state));
        router.get("/categories", request -> browse(state));
        router.get("/items", request -> items(state, request));
        router.get("/items/{itemId}", request -> item(state, state.item(request.param("itemId"))));
        router.get("/brands", request -> Json.array(state.brands));
        router.get("/brands/{brandId}", request -> brand(state, request.param("brandId")));
        router.get("/discounts", request -> discounts(state));
        router.get("/combos/{custId}", request -> {
            request.account();
            JsonArray out = new JsonArray();
            state.combos.values().forEach(c -> out.add(combo(state, c)));
            return out;
        });
        router.get("/combos/{custId}/{comboId}", request -> {
            request.account();
            return combo(state, state.combo(request.param("comboId")));
        });
        router.get("/combos/{custId}/items/{query}", request -> {
            request.account();
            JsonArray out = new JsonArray();
            for (JsonObject c : state.combos.values()) {
                for (JsonElement part : c.getAsJsonArray("items")) {
                    if (matches(state.item(part.getAsJsonObject().get("itemID").getAsString()), request.param("query"))) {
                        out.add(combo(state, c));
                        break;
                    }
                }
            }
            return out;
        });
    }

    private static JsonObject browse(BackendState state) {
        JsonArray categories = new JsonArray();
        for (JsonObject category : state.categories) {
            JsonObject out = category.deepCopy();
            String id = category.get("categoryID").getAsString();
            out.addProperty("itemCount", state.items.values().stream()
                    .filter(i -> id.equals(Json.string(i, "categoryID"))).count());
            categories.add(out);
        }
        JsonObject out = new JsonObject();
        out.add("categories", categories);
        out.add("promotions", promotions(state));
        out.add("providers", Json.array(state.providers));
        return out;
    }

    /** The home carousel's banners: one per deal, under the deal's id, with its item's brand. */
    private static JsonArray promotions(BackendState state) {
        JsonArray out = discounts(state);
        for (JsonElement element : out) {
            JsonObject promotion = element.getAsJsonObject();
            JsonObject item = promotion.getAsJsonObject("item");
            JsonObject brand = new JsonObject();
            brand.addProperty("brandID", Json.string(item, "brandID"));
            brand.addProperty("name", Json.string(item, "brandName"));
            promotion.addProperty("promotionID", promotion.get("dealID").getAsString());
            promotion.add("brand", brand);
        }
        return out;
    }

    private static JsonArray items(BackendState state, Request request) {
        String category = first(request.query("categoryID"), request.query("categoryId"));
        String brand = first(request.query("brandID"), request.query("brandId"));
        String query = first(request.query("query"), first(request.query("q"), request.query("search")));
        String ids = request.query("itemIDs");
        JsonArray out = new JsonArray();
        for (JsonObject item : state.items.values()) {
            if (category != null && !category.equals(Json.string(item, "categoryID"))) continue;
            if (brand != null && !brand.equals(Json.string(item, "brandID"))) continue;
            if (query != null && !matches(item, query)) continue;
            if (ids != null && !(',' + ids + ',').contains(',' + item.get("itemID").getAsString() + ',')) continue;
            out.add(item(state, item));
        }
        return out;
    }

    private static boolean matches(JsonObject item, String query) {
        String q = query.toLowerCase(Locale.ROOT).trim();
        for (String member : new String[]{"name", "brandName", "description"}) {
            String value = Json.string(item, member);
            if (value != null && value.toLowerCase(Locale.ROOT).contains(q)) {
                return true;
            }
        }
        return false;
    }

    static JsonObject item(BackendState state, JsonObject item) {
        JsonObject out = item.deepCopy();
        String id = item.get("itemID").getAsString();
        JsonArray discounts = new JsonArray();
        for (JsonObject deal : state.deals) {
            if (id.equals(Json.string(deal, "itemID"))) {
                JsonObject discount = deal.deepCopy();
                discount.addProperty("discountID", deal.get("dealID").getAsString());
                discounts.add(discount);
            }
        }
        out.getAsJsonObject("price").add("discounts", discounts);
        boolean hasCombo = false;
        for (JsonObject combo : state.combos.values()) {
            for (JsonElement part : combo.getAsJsonArray("items")) {
                hasCombo |= id.equals(part.getAsJsonObject().get("itemID").getAsString());
            }
        }
        out.addProperty("hasCombo", hasCombo);
        for (JsonObject category : state.categories) {
            if (category.get("categoryID").getAsString().equals(Json.string(item, "categoryID"))) {
                out.add("category", category.deepCopy());
            }
        }
        return out;
    }

    private static JsonObject brand(BackendState state, String brandId) {
        for (JsonObject brand : state.brands) {
            if (brandId.equals(Json.string(brand, "brandID"))) {
                JsonObject out = brand.deepCopy();
                JsonArray items = new JsonArray();
                state.items.values().stream().filter(i -> brandId.equals(Json.string(i, "brandID")))
                        .forEach(i -> items.add(item(state, i)));
                out.add("items", items);
                return out;
            }
        }
        throw new HttpError(404, "No brand " + brandId);
    }

    private static JsonArray discounts(BackendState state) {
        JsonArray out = new JsonArray();
        for (JsonObject deal : state.deals) {
            JsonObject d = deal.deepCopy();
            d.add("item", item(state, state.item(deal.get("itemID").getAsString())));
            out.add(d);
        }
        return out;
    }

    static JsonObject combo(BackendState state, JsonObject combo) {
        JsonObject out = combo.deepCopy();
        double original = 0;
        int available = Integer.MAX_VALUE;
        JsonArray items = new JsonArray();
        for (JsonElement e : combo.getAsJsonArray("items")) {
            JsonObject part = e.getAsJsonObject();
            JsonObject item = state.item(part.get("itemID").getAsString());
            int quantity = part.get("quantity").getAsInt();
            original += Pricing.unitPrice(item) * quantity;
            available = Math.min(available, item.get("inventoryCount").getAsInt() / quantity);
            JsonObject line = part.deepCopy();
            line.add("item", item(state, item));
            items.add(line);
        }
        out.add("items", items);
        out.addProperty("originalPrice", Pricing.money(original));
        out.addProperty("available", available);
        return out;
    }

    private static String first(String a, String b) {
        return a != null && !a.isEmpty() ? a : (b != null && !b.isEmpty() ? b : null);
    }
}
