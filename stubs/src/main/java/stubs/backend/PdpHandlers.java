package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Part of the backend replacement (stubs/, see README.md): the product details service of the PDP
 * screens, answered from the catalog's items and deals (backend/catalog.json).
 *
 * GET /products/{accountId}/{sku} -> product {sku, itemName, imageUrl, container, price, description,
 *                                    package, promotions, measurementUnitPrice, limit}; the item's
 *                                    deals make one stepped discount, each step from its
 *                                    minQuantity up to the next one's.
 */
final class PdpHandlers implements Area {

    @Override
    public void register(Router router, BackendState state) {
        router.get("/products/{accountId}/{sku}", request -> {
            request.account();
            return product(state, state.item(request.param("sku")));
        });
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
                if (i + 1 < deals.size()) {
                    step.addProperty("stepEnd", deals.get(i + 1).get("minQuantity").getAsInt() - 1);
                }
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
