package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Part of the backend replacement (stubs/, see README.md): the cart ("truck") of each account, and
 * the pricing of an order the app sends. Every answer is priced anew by {@link Pricing} from the
 * seeded prices and deals. A line that would need more units than the stock holds is refused with
 * 409 and leaves the cart as it was. The account comes from the accountId / custID header (else the
 * user's first account).
 *
 * GET    /truck                      -> the cart: its pricing (cartID, orderItems, orderCombos, grossSalesAmount,
 *                                       discountAmount, taxAmount, depositAmount, cost, minimumOrder, ...),
 *                                       truckUUID and accountId
 * POST   /truck/items                {itemID, quantity}  adds quantity (default 1) to the item's line
 * PUT    /truck/items/{itemId}       {quantity}          sets the line; 0 removes it
 * DELETE /truck/items/{itemId}                           removes the line
 * POST   /truck/combos               {comboID, quantity}; PUT /truck/combos/{comboId}; DELETE /truck/combos/{comboId}
 * DELETE /truck                                          empties the cart
 *   (each of these answers with the cart as GET /truck does)
 * POST   /pricing/order              {orderItems: [{itemID, itemCount}], orderCombos: [{comboId, quantity}]}
 *                                       -> pricing of those lines for deliveryDate (else the first delivery day);
 *                                       interest: the fee of the deliveryDate asked for (its window's cost), one
 *                                       detail of type DELIVERY_DATE_FEE;
 *                                       the cart is not touched; freeGoodsSelection: the free goods the lines earn
 *                                       (pdp.json freeGoods: the highest step reached, maxQuantity of its items),
 *                                       freeGoodsSelectionAvailable when there are any; allowPaymentMethod: the
 *                                       paymentMethod asked for is the account's (CREDIT within the credit available),
 *                                       else allowPaymentMethodMessages says why
 */
final class CartHandlers implements Area {

    @Override
    public void register(Router router, BackendState state) {
        router.get("/truck", request -> view(state, request));
        router.delete("/truck", request -> {
            BackendState.Cart cart = state.cart(request.accountId());
            cart.items.clear();
            cart.combos.clear();
            return view(state, request);
        });
        router.post("/truck/items", request -> {
            JsonObject body = request.json();
            String itemId = required(Json.string(body, "itemID", "itemId", "sku"), "itemID");
            Integer quantity = Json.integer(body, "quantity", "itemCount");
            BackendState.Cart cart = state.cart(request.accountId());
            set(state, cart, false, itemId, cart.items.getOrDefault(itemId, 0) + (quantity == null ? 1 : quantity));
            return view(state, request);
        });
        router.put("/truck/items/{itemId}", request -> {
            String itemId = request.param("itemId");
            BackendState.Cart cart = state.cart(request.accountId());
            set(state, cart, false, itemId, quantity(request));
            return view(state, request);
        });
        router.delete("/truck/items/{itemId}", request -> {
            state.cart(request.accountId()).items.remove(request.param("itemId"));
            return view(state, request);
        });
        router.post("/truck/combos", request -> {
            JsonObject body = request.json();
            String comboId = required(Json.string(body, "comboID", "comboId"), "comboID");
            Integer quantity = Json.integer(body, "quantity");
            BackendState.Cart cart = state.cart(request.accountId());
            set(state, cart, true, comboId, cart.combos.getOrDefault(comboId, 0) + (quantity == null ? 1 : quantity));
            return view(state, request);
        });
        router.put("/truck/combos/{comboId}", request -> {
            String comboId = request.param("comboId");
            BackendState.Cart cart = state.cart(request.accountId());
            set(state, cart, true, comboId, quantity(request));
            return view(state, request);
        });
        router.delete("/truck/combos/{comboId}", request -> {
            state.cart(request.accountId()).combos.remove(request.param("comboId"));
            return view(state, request);
        });
        router.post("/pricing/order", request -> {
            JsonObject body = request.json();
            Map<String, Integer> items = lines(body, "orderItems", new String[]{"itemID", "itemId"}, new String[]{"itemCount", "quantity"});
            Map<String, Integer> combos = lines(body, "orderCombos", new String[]{"comboId", "comboID"}, new String[]{"quantity", "itemCount"});
            checkStock(state, items, combos);
            String cartId = Json.string(body, "truckUUID", "cartID");
            JsonObject pricing = Pricing.price(state, request.account(), cartId != null ? cartId : state.cart(request.accountId()).truckUUID, items, combos);
            // The delivery date priced: the one asked for, else the account's first delivery day
            String deliveryDate = Json.string(body, "deliveryDate");
            JsonArray windows = DeliveryWindowHandlers.windows(state, request.accountId(), java.time.LocalDate.now());
            for (JsonElement e : windows) {
                JsonObject window = e.getAsJsonObject();
                // The fee of the day asked for (its window's cost) is an interest line of the pricing
                if (window.get("deliveryDate").getAsString().equals(deliveryDate) && window.has("cost")) {
                    JsonObject fee = new JsonObject();
                    fee.addProperty("type", "DELIVERY_DATE_FEE");
                    fee.add("value", window.get("cost"));
                    JsonObject interest = new JsonObject();
                    interest.add("detail", new JsonArray());
                    interest.getAsJsonArray("detail").add(fee);
                    interest.add("total", window.get("cost"));
                    pricing.add("interest", interest);
                }
            }
            if (deliveryDate == null || deliveryDate.isEmpty()) {
                deliveryDate = windows.isEmpty() ? null : windows.get(0).getAsJsonObject().get("deliveryDate").getAsString();
            }
            pricing.addProperty("deliveryDate", deliveryDate);
            JsonArray freeGoods = freeGoods(items);
            pricing.add("freeGoodsSelection", freeGoods);
            pricing.addProperty("freeGoodsSelectionAvailable", freeGoods.size() > 0);
            // The payment method asked for is allowed when it is one of the account's, on credit
            // only within the credit available
            String method = Json.string(body, "paymentMethod");
            JsonObject account = request.account();
            JsonObject credit = account.has("credit") ? account.getAsJsonObject("credit") : new JsonObject();
            boolean overCredit = "CREDIT".equals(method) && pricing.get("cost").getAsDouble() > (credit.has("available") ? credit.get("available").getAsDouble() : 0);
            pricing.addProperty("allowPaymentMethod", method != null && account.has("paymentMethods")
                    && account.getAsJsonArray("paymentMethods").contains(new JsonPrimitive(method)) && !overCredit);
            // A refusal says why, where the app reads it
            JsonArray messages = new JsonArray();
            if (overCredit) {
                messages.add("The order exceeds the credit available to account " + request.accountId());
            }
            pricing.add("allowPaymentMethodMessages", messages);
            return pricing;
        });
    }

    /** The free goods the seeded offers give for these lines: for each offer, the highest step its item reaches. */
    static JsonArray freeGoods(Map<String, Integer> items) {
        JsonArray out = new JsonArray();
        for (JsonObject offer : BackendState.objects(BackendState.seed("backend/pdp.json"), "freeGoods")) {
            int bought = items.getOrDefault(Json.string(offer, "sku"), 0);
            JsonObject reached = null;
            for (JsonElement step : offer.getAsJsonArray("steps")) {
                if (bought >= step.getAsJsonObject().get("from").getAsInt()) {
                    reached = step.getAsJsonObject();
                }
            }
            if (reached != null) {
                JsonObject selection = new JsonObject();
                selection.addProperty("dealId", Json.string(offer, "id"));
                selection.addProperty("pricingReason", Json.string(offer, "title"));
                selection.addProperty("maxQuantity", reached.get("bonusQty").getAsInt());
                selection.add("skus", reached.getAsJsonArray("items"));
                selection.addProperty("type", "DEAL");
                out.add(selection);
            }
        }
        return out;
    }

    static JsonObject view(BackendState state, Request request) {
        String custId = request.accountId();
        BackendState.Cart cart = state.cart(custId);
        JsonObject out = Pricing.price(state, request.account(), cart.truckUUID, cart.items, cart.combos);
        out.addProperty("truckUUID", cart.truckUUID);
        out.addProperty("accountId", custId);
        return out;
    }

    /** Sets one line of the cart to the quantity (0 removes it), unless the stock can't cover the cart then. */
    private static void set(BackendState state, BackendState.Cart cart, boolean combo, String id, int quantity) {
        if (quantity < 0) {
            throw new HttpError(400, "Quantity below zero: " + quantity);
        }
        Map<String, Integer> items = new LinkedHashMap<>(cart.items);
        Map<String, Integer> combos = new LinkedHashMap<>(cart.combos);
        Map<String, Integer> lines = combo ? combos : items;
        if (quantity == 0) {
            lines.remove(id);
        } else {
            lines.put(id, quantity);
        }
        checkStock(state, items, combos);
        (combo ? cart.combos : cart.items).clear();
        (combo ? cart.combos : cart.items).putAll(lines);
    }

    /** Throws 409 when the lines need more units of an item (directly or through combos) than its stock. */
    static void checkStock(BackendState state, Map<String, Integer> items, Map<String, Integer> combos) {
        for (Map.Entry<String, Integer> need : unitsNeeded(state, items, combos).entrySet()) {
            JsonObject item = state.item(need.getKey());
            int stock = item.get("inventoryCount").getAsInt();
            if (need.getValue() > stock) {
                throw new HttpError(409, "Only " + stock + " of " + item.get("name").getAsString() + " in stock");
            }
        }
    }

    static Map<String, Integer> unitsNeeded(BackendState state, Map<String, Integer> items, Map<String, Integer> combos) {
        Map<String, Integer> need = new LinkedHashMap<>(items);
        for (Map.Entry<String, Integer> line : combos.entrySet()) {
            if (Pricing.rewardCombo(state, line.getKey()) != null) {
                continue;
            }
            for (JsonElement e : state.combo(line.getKey()).getAsJsonArray("items")) {
                JsonObject part = e.getAsJsonObject();
                need.merge(part.get("itemID").getAsString(), part.get("quantity").getAsInt() * line.getValue(), Integer::sum);
            }
        }
        return need;
    }

    /** The lines of a request body's array, quantities of repeated ids added up. */
    static Map<String, Integer> lines(JsonObject body, String member, String[] idNames, String[] quantityNames) {
        Map<String, Integer> out = new LinkedHashMap<>();
        if (body.has(member) && body.get(member).isJsonArray()) {
            for (JsonElement e : body.getAsJsonArray(member)) {
                JsonObject line = e.getAsJsonObject();
                String id = required(Json.string(line, idNames), idNames[0]);
                Integer quantity = Json.integer(line, quantityNames);
                if (quantity == null || quantity < 0) {
                    throw new HttpError(400, "Missing or negative quantity for " + id);
                }
                if (quantity > 0) {
                    out.merge(id, quantity, Integer::sum);
                }
            }
        }
        return out;
    }

    private static int quantity(Request request) {
        return required(Json.integer(request.json(), "quantity", "itemCount"), "quantity");
    }

    private static <T> T required(T value, String name) {
        if (value == null) {
            throw new HttpError(400, "Missing " + name);
        }
        return value;
    }
}
