package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Part of the backend replacement (stubs/, see README.md): prices a set of item and combo
 * quantities from the seeded prices and deals. An item line costs quantity x unit price, less the
 * best deal whose minimum quantity the line reaches (a percentage off the line), an interactive
 * combo's among them once the lines hold its minimum among its items. A combo line costs
 * quantity x combo price; its discount is what the bundled items would cost on their own, less
 * that; a rewards combo (seed rewards.json) costs its points, no money. Tax is the catalog's tax
 * rate on the net amount; deposits are quantity x the item's deposit.
 * Amounts are rounded to cents, half up. Prices that a client sends are never used.
 */
public final class Pricing {

    /** The interactive combos (seed pdp.json), read once. */
    private static final List<JsonObject> INTERACTIVE_COMBOS =
            BackendState.objects(BackendState.seed("backend/pdp.json"), "interactiveCombos");

    private Pricing() {
    }

    /** The pricing of an order or cart of the given account, in the shape the app reads. */
    public static JsonObject price(BackendState state, JsonObject account, String cartId,
                                   Map<String, Integer> itemQuantities, Map<String, Integer> comboQuantities) {
        BigDecimal gross = BigDecimal.ZERO;
        BigDecimal discount = BigDecimal.ZERO;
        BigDecimal deposit = BigDecimal.ZERO;
        int units = 0;

        JsonArray orderItems = new JsonArray();
        for (Map.Entry<String, Integer> line : itemQuantities.entrySet()) {
            JsonObject item = state.item(line.getKey());
            int quantity = line.getValue();
            BigDecimal unitPrice = money(unitPrice(item));
            BigDecimal lineGross = money(unitPrice.multiply(BigDecimal.valueOf(quantity)));
            JsonObject deal = bestDeal(state, line.getKey(), quantity, itemQuantities);
            double percentage = deal == null ? 0 : deal.get("discountPercentage").getAsDouble();
            BigDecimal lineDiscount = money(lineGross.multiply(BigDecimal.valueOf(percentage)).divide(BigDecimal.valueOf(100)));
            BigDecimal lineCost = lineGross.subtract(lineDiscount);
            BigDecimal lineDeposit = money(BigDecimal.valueOf(number(item, "deposit")).multiply(BigDecimal.valueOf(quantity)));

            JsonObject out = new JsonObject();
            out.addProperty("orderItemID", line.getKey());
            out.addProperty("itemID", line.getKey());
            out.addProperty("name", string(item, "name"));
            out.addProperty("itemCount", quantity);
            out.addProperty("unitPrice", unitPrice);
            out.addProperty("originalPrice", unitPrice);
            out.addProperty("price", lineGross);
            out.addProperty("discountAmount", lineDiscount);
            out.addProperty("discountPercentage", percentage);
            if (deal != null) {
                out.addProperty("dealID", deal.get("dealID").getAsString());
            }
            out.addProperty("trueUnitPrice", lineCost.divide(BigDecimal.valueOf(quantity), 2, RoundingMode.HALF_UP));
            out.addProperty("unitPriceInclTax", lineCost.divide(BigDecimal.valueOf(quantity), 2, RoundingMode.HALF_UP));
            out.addProperty("cost", lineCost);
            out.addProperty("deposit", lineDeposit);
            out.addProperty("returnable", item.has("returnable") && item.get("returnable").getAsBoolean());
            orderItems.add(out);

            gross = gross.add(lineGross);
            discount = discount.add(lineDiscount);
            deposit = deposit.add(lineDeposit);
            units += quantity;
        }

        JsonArray orderCombos = new JsonArray();
        for (Map.Entry<String, Integer> line : comboQuantities.entrySet()) {
            int quantity = line.getValue();
            JsonObject reward = rewardCombo(state, line.getKey());
            if (reward != null) {
                // A rewards combo is paid with points: it costs no money and adds nothing to the amounts
                JsonObject out = new JsonObject();
                out.addProperty("comboId", line.getKey());
                out.addProperty("title", string(reward, "title"));
                out.addProperty("type", string(reward, "type"));
                out.addProperty("quantity", quantity);
                out.addProperty("points", reward.get("points").getAsInt());
                out.addProperty("price", BigDecimal.ZERO);
                out.addProperty("cost", BigDecimal.ZERO);
                orderCombos.add(out);
                units += quantity;
                continue;
            }
            JsonObject combo = state.combo(line.getKey());
            BigDecimal comboPrice = money(combo.get("price").getAsDouble());
            BigDecimal original = BigDecimal.ZERO;
            for (JsonElement e : combo.getAsJsonArray("items")) {
                JsonObject part = e.getAsJsonObject();
                original = original.add(money(unitPrice(state.item(part.get("itemID").getAsString())))
                        .multiply(BigDecimal.valueOf(part.get("quantity").getAsInt())));
            }
            BigDecimal lineGross = money(original.multiply(BigDecimal.valueOf(quantity)));
            BigDecimal lineCost = money(comboPrice.multiply(BigDecimal.valueOf(quantity)));
            BigDecimal lineDiscount = lineGross.subtract(lineCost).max(BigDecimal.ZERO);

            JsonObject out = new JsonObject();
            out.addProperty("comboId", line.getKey());
            out.addProperty("title", string(combo, "title"));
            out.addProperty("quantity", quantity);
            out.addProperty("price", comboPrice);
            out.addProperty("unitPriceIncludingTax", comboPrice);
            out.addProperty("originalPrice", money(original));
            out.addProperty("discountAmount", lineDiscount);
            out.addProperty("cost", lineCost);
            orderCombos.add(out);

            gross = gross.add(lineGross.max(lineCost));
            discount = discount.add(lineDiscount);
            units += quantity;
        }

        BigDecimal net = gross.subtract(discount);
        BigDecimal tax = money(net.multiply(BigDecimal.valueOf(state.taxRate)));
        BigDecimal total = net.add(tax).add(deposit);
        BigDecimal minimum = money(number(account, "minimumOrderValue"));

        JsonObject minimumOrder = new JsonObject();
        minimumOrder.addProperty("minimumOrderValue", minimum);
        minimumOrder.addProperty("reached", net.compareTo(minimum) >= 0);
        minimumOrder.addProperty("missingAmount", minimum.subtract(net).max(BigDecimal.ZERO));
        // The same minimum as the app's cart and checkout read it: progress in percent, whether
        // the order may go on to checkout, and what is missing.
        boolean reached = net.compareTo(minimum) >= 0;
        minimumOrder.addProperty("achievementProgress", minimum.signum() == 0 ? 100
                : Math.min(100, net.multiply(BigDecimal.valueOf(100)).divide(minimum, 0, RoundingMode.DOWN).intValue()));
        minimumOrder.addProperty("proceedToCheckout", reached);
        minimumOrder.addProperty("minimumOrderMessage", reached ? ""
                : "Add " + minimum.subtract(net) + " more to reach the minimum order of " + minimum);

        JsonObject pricing = new JsonObject();
        pricing.addProperty("cartID", cartId);
        pricing.add("orderItems", orderItems);
        pricing.add("orderCombos", orderCombos);
        pricing.add("freeGoodsSelection", new JsonArray());
        pricing.addProperty("totalQuantity", units);
        pricing.addProperty("grossSalesAmount", gross);
        pricing.addProperty("discountAmount", discount);
        pricing.addProperty("subtotal", net);
        pricing.addProperty("taxAmount", tax);
        pricing.addProperty("depositAmount", deposit);
        pricing.addProperty("cost", total);
        pricing.addProperty("chargeAmount", total);
        pricing.add("minimumOrder", minimumOrder);
        return pricing;
    }

    /** The rewards program's combo of that id (seed rewards.json, redeemed with points), or null. */
    static JsonObject rewardCombo(BackendState state, String comboId) {
        for (JsonObject combo : BackendState.objects(state.part("rewards", RewardsHandlers.Rewards::new).seed, "combos")) {
            if (comboId.equals(string(combo, "id"))) {
                return combo;
            }
        }
        return null;
    }

    /**
     * The deal with the largest percentage whose minimum quantity the line reaches, or null. An
     * interactive combo (seed pdp.json) of the item is such a deal of its discountRate once the
     * lines hold its minItemsQty units among its items.
     */
    static JsonObject bestDeal(BackendState state, String itemId, int quantity, Map<String, Integer> lines) {
        List<JsonObject> deals = new ArrayList<>(state.deals);
        for (JsonObject combo : INTERACTIVE_COMBOS) {
            int units = 0;
            for (JsonElement sku : combo.getAsJsonArray("items")) {
                units += lines.getOrDefault(sku.getAsString(), 0);
            }
            if (combo.getAsJsonArray("items").contains(new JsonPrimitive(itemId)) && units >= combo.get("minItemsQty").getAsInt()) {
                JsonObject deal = new JsonObject();
                deal.addProperty("dealID", string(combo, "id"));
                deal.addProperty("itemID", itemId);
                deal.addProperty("minQuantity", 0);
                deal.addProperty("discountPercentage", combo.get("discountRate").getAsDouble());
                deals.add(deal);
            }
        }
        JsonObject best = null;
        for (JsonObject deal : deals) {
            if (!itemId.equals(string(deal, "itemID")) || quantity < deal.get("minQuantity").getAsInt()) {
                continue;
            }
            if (best == null || deal.get("discountPercentage").getAsDouble() > best.get("discountPercentage").getAsDouble()) {
                best = deal;
            }
        }
        return best;
    }

    static double unitPrice(JsonObject item) {
        return item.getAsJsonObject("price").get("unitPrice").getAsDouble();
    }

    static BigDecimal money(double value) {
        return money(BigDecimal.valueOf(value));
    }

    static BigDecimal money(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP);
    }

    private static double number(JsonObject o, String member) {
        return o.has(member) && !o.get(member).isJsonNull() ? o.get(member).getAsDouble() : 0;
    }

    private static String string(JsonObject o, String member) {
        return o.has(member) && !o.get(member).isJsonNull() ? o.get(member).getAsString() : null;
    }
}
