package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Part of the backend replacement (stubs/, see README.md): placing orders and the order history of
 * each account. Placing an order prices its lines (Pricing), takes them out of stock, adds the
 * order to the account's history, takes the points of its reward lines off the account's rewards
 * balance (a REDEMPTION in its points history) and empties the account's cart.
 *
 * POST /orders   {orderItems?: [{itemID, itemCount}], orderCombos?: [{comboId, quantity}], deliveryWindowID?,
 *                 expectedDeliveryDate? (a day of the window), paymentMethod?, note?, poNumber?, truckUUID?,
 *                 freeGoodsSelection?: [{dealId, freeGoodID, freeGoodCount}] (among the free goods the lines earn)}
 *                -> the order {orderID, orderNumber, checkoutID, expectedDeliveryDate, pricing (its pricingID the orderID), orderState PLACED, ...};
 *                while orders are held for approval (BackendServer.holdOrdersForApproval) it is stored
 *                PENDING and answered with 202; after BackendServer.answerNextOrderWithoutBody the next
 *                one is answered without a body (null).
 *                Without lines in the body the account's cart is ordered; an empty order is a 400, a
 *                delivery window or payment method that the account lacks a 400, free goods beyond what the
 *                lines earn a 400, an order on CREDIT above the account's credit available a 400, missing stock a 409 naming the items: {"orderErrors": [{"message", "items": [{"itemID"}]}]},
 *                a truck (truckUUID, else the account's cart) already ordered a 409 {"code": 1002, "message"}
 *                (BusinessErrorCodes: order already created).
 * GET  /orders   ?page&limit (1-based page), ?startDate&endDate (yyyy-MM-dd, placement day)
 *                -> [order], newest first
 * GET  /orders/{orderId}  -> order;  PUT/PATCH /orders/{orderId} {name?, isFavorite?, note?} -> order
 * GET  /order-history/orders ?accountId&page&pageSize -> [{"order": order in the order-history shape (OrderHistoryHandlers)}], newest first
 * GET  /regulars -> [item] the account has ordered, most units first, each with lastQtyDelivered
 *                (its quantity in the latest order that has it)
 */
final class OrderHandlers implements Area {

    @Override
    public void register(Router router, BackendState state) {
        router.post("/orders", request -> place(state, request));
        router.get("/orders", request -> {
            List<JsonObject> orders = newestFirst(state.orders(request.accountId()));
            String start = request.query("startDate");
            String end = request.query("endDate");
            orders.removeIf(o -> {
                String day = o.get("placementDate").getAsString().substring(0, 10);
                return (start != null && day.compareTo(start) < 0) || (end != null && day.compareTo(end) > 0);
            });
            return Json.array(page(orders, request.query("page"), request.query("limit")));
        });
        router.get("/orders/{orderId}", request -> find(state, request));
        router.put("/orders/{orderId}", request -> update(state, request));
        router.patch("/orders/{orderId}", request -> update(state, request));
        router.get("/order-history/orders", request -> {
            JsonArray out = new JsonArray();
            for (JsonObject order : page(newestFirst(state.orders(request.accountId())), request.query("page"), request.query("pageSize"))) {
                JsonObject entry = new JsonObject();
                entry.add("order", OrderHistoryHandlers.historyOrder(order));
                out.add(entry);
            }
            return out;
        });
        router.get("/regulars", request -> regulars(state, request.accountId()));
    }

    private static JsonArray regulars(BackendState state, String custId) {
        Map<String, Integer> total = new LinkedHashMap<>();
        Map<String, Integer> last = new LinkedHashMap<>();
        for (JsonObject order : state.orders(custId)) {
            for (JsonElement e : order.getAsJsonObject("pricing").getAsJsonArray("orderItems")) {
                JsonObject line = e.getAsJsonObject();
                String itemId = line.get("itemID").getAsString();
                total.merge(itemId, line.get("itemCount").getAsInt(), Integer::sum);
                last.put(itemId, line.get("itemCount").getAsInt());
            }
        }
        JsonArray out = new JsonArray();
        total.entrySet().stream().sorted(Map.Entry.<String, Integer>comparingByValue().reversed()).forEach(e -> {
            JsonObject item = CatalogHandlers.item(state, state.item(e.getKey()));
            item.addProperty("lastQtyDelivered", last.get(e.getKey()));
            out.add(item);
        });
        return out;
    }

    private static JsonElement place(BackendState state, Request request) {
        JsonObject body = request.json();
        JsonObject account = request.account();
        String custId = request.accountId();
        BackendState.Cart cart = state.cart(custId);

        Map<String, Integer> items = CartHandlers.lines(body, "orderItems", new String[]{"itemID", "itemId"}, new String[]{"itemCount", "quantity"});
        Map<String, Integer> combos = CartHandlers.lines(body, "orderCombos", new String[]{"comboId", "comboID"}, new String[]{"quantity", "itemCount"});
        if (items.isEmpty() && combos.isEmpty()) {
            items = cart.items;
            combos = cart.combos;
        }
        if (items.isEmpty() && combos.isEmpty()) {
            throw new HttpError(400, "The order has no lines and the cart is empty");
        }
        String named = Json.string(body, "truckUUID");
        String truckId = named == null || named.isEmpty() ? cart.truckUUID : named;
        if (state.orders(custId).stream().anyMatch(o -> truckId.equals(Json.string(o, "checkoutID")))) {
            JsonObject refusal = new JsonObject();
            refusal.addProperty("status", 409);
            refusal.addProperty("code", 1002);
            refusal.addProperty("message", "An order was already created for this truck");
            throw new HttpError(409, "Order already created", refusal);
        }

        String windowId = Json.string(body, "deliveryWindowID", "deliveryWindowId");
        JsonArray windows = DeliveryWindowHandlers.windows(state, custId, LocalDate.now());
        JsonObject window;
        if (windowId != null) {
            window = DeliveryWindowHandlers.find(state, custId, windowId);
            if (window == null) {
                throw new HttpError(400, "No delivery window " + windowId + " for account " + custId);
            }
        } else {
            window = windows.isEmpty() ? null : windows.get(0).getAsJsonObject();
        }
        String payment = Json.string(body, "paymentMethod");
        if (payment == null) {
            payment = Json.string(account, "defaultPaymentMethod");
        } else if (!account.getAsJsonArray("paymentMethods").toString().contains('"' + payment + '"')) {
            throw new HttpError(400, "Payment method " + payment + " is not offered to account " + custId);
        }

        refuseMissingStock(state, items, combos);
        JsonObject pricing = Pricing.price(state, account, cart.truckUUID, items, combos);
        // On credit only within the credit available, as the cart simulation's allowPaymentMethod says
        JsonObject credit = account.has("credit") ? account.getAsJsonObject("credit") : new JsonObject();
        if ("CREDIT".equals(payment) && pricing.get("cost").getAsDouble() > (credit.has("available") ? credit.get("available").getAsDouble() : 0)) {
            throw new HttpError(400, "The order exceeds the credit available to account " + custId);
        }
        for (Map.Entry<String, Integer> need : CartHandlers.unitsNeeded(state, items, combos).entrySet()) {
            JsonObject item = state.item(need.getKey());
            item.addProperty("inventoryCount", item.get("inventoryCount").getAsInt() - need.getValue());
        }

        int number = state.nextOrderNumber++;
        JsonObject order = new JsonObject();
        order.addProperty("orderID", "ord-" + number);
        order.addProperty("orderNumber", String.valueOf(number));
        order.addProperty("checkoutID", truckId);
        pricing.addProperty("pricingID", "ord-" + number);
        order.addProperty("custID", custId);
        order.addProperty("accountId", custId);
        boolean held = heldForApproval(state).get();
        order.addProperty("orderState", held ? "PENDING" : "PLACED");
        order.addProperty("placementDate", LocalDateTime.now().truncatedTo(ChronoUnit.SECONDS).format(DeliveryWindowHandlers.DATE_TIME));
        if (window != null) {
            order.addProperty("deliveryWindowID", window.get("deliveryWindowID").getAsString());
            // A day asked for inside a window of several days is kept; else the window's first day
            String asked = Json.string(body, "expectedDeliveryDate");
            String first = window.get("deliveryDate").getAsString();
            String last = window.has("endDate") ? window.get("endDate").getAsString().substring(0, 10) : first;
            boolean inside = asked != null && asked.length() == 10 && asked.compareTo(first) >= 0 && asked.compareTo(last) <= 0;
            order.addProperty("expectedDeliveryDate", inside ? asked : first);
            order.add("expectedDeliveryWindow", window);
        }
        order.addProperty("paymentMethod", payment);
        order.addProperty("note", Json.string(body, "note"));
        order.addProperty("poNumber", Json.string(body, "poNumber"));
        order.addProperty("name", (String) null);
        order.addProperty("isFavorite", false);
        order.addProperty("canEdit", false);
        order.addProperty("isCancellable", true);
        order.add("pricing", pricing);
        order.add("freeGoodsSelection", chosenFreeGoods(body, items));
        state.orders(custId).add(order);
        // The points of its reward lines come off the account's balance, a REDEMPTION in its points history
        int points = 0;
        for (JsonElement e : pricing.getAsJsonArray("orderCombos")) {
            JsonObject line = e.getAsJsonObject();
            points += line.has("points") ? line.get("points").getAsInt() * line.get("quantity").getAsInt() : 0;
        }
        if (points > 0) {
            RewardsHandlers.Rewards rewards = state.part("rewards", RewardsHandlers.Rewards::new);
            rewards.balances.merge(custId, -points, Integer::sum);
            RewardsHandlers.addTransaction(rewards, custId, "tx-redemption-" + order.get("orderID").getAsString(), "REDEMPTION",
                    order.get("orderNumber").getAsString(), -points);
        }

        state.carts.remove(custId);
        request.status = held ? 202 : 200;
        return withoutBody(state).getAndSet(false) ? JsonNull.INSTANCE : order.deepCopy();
    }

    /** Whether the next placed order is answered without a body (BackendServer.answerNextOrderWithoutBody). */
    static AtomicBoolean withoutBody(BackendState state) {
        return state.part("orderWithoutBody", AtomicBoolean::new);
    }

    /** Whether placed orders wait for a sales rep's approval (BackendServer.holdOrdersForApproval). */
    static AtomicBoolean heldForApproval(BackendState state) {
        return state.part("heldForApproval", AtomicBoolean::new);
    }

    /**
     * Refuses the order (409) when the stock no longer covers its lines, naming the items short as
     * {"orderErrors": [{"message", "items": [{"itemID"}]}]}.
     */
    private static void refuseMissingStock(BackendState state, Map<String, Integer> items, Map<String, Integer> combos) {
        JsonArray missing = new JsonArray();
        for (Map.Entry<String, Integer> need : CartHandlers.unitsNeeded(state, items, combos).entrySet()) {
            if (need.getValue() > state.item(need.getKey()).get("inventoryCount").getAsInt()) {
                JsonObject item = new JsonObject();
                item.addProperty("itemID", need.getKey());
                missing.add(item);
            }
        }
        if (missing.size() > 0) {
            JsonObject error = new JsonObject();
            error.addProperty("message", "Not enough stock for " + missing.size() + " item(s)");
            error.add("items", missing);
            JsonObject body = new JsonObject();
            body.addProperty("status", 409);
            body.add("orderErrors", Json.array(java.util.List.of(error)));
            throw new HttpError(409, "Not enough stock", body);
        }
    }

    /** The free goods chosen in the body; each must be an item of an offer the lines earn, within its quantity. */
    private static JsonArray chosenFreeGoods(JsonObject body, Map<String, Integer> items) {
        Map<String, JsonObject> offers = new LinkedHashMap<>();
        for (JsonElement e : CartHandlers.freeGoods(items)) {
            offers.put(Json.string(e.getAsJsonObject(), "dealId"), e.getAsJsonObject());
        }
        Map<String, Integer> taken = new LinkedHashMap<>();
        JsonArray out = new JsonArray();
        JsonArray chosen = body.getAsJsonArray("freeGoodsSelection");
        for (JsonElement e : chosen == null ? new JsonArray() : chosen) {
            JsonObject line = e.getAsJsonObject();
            Integer count = Json.integer(line, "freeGoodCount");
            if (count == null || count == 0) {
                continue;
            }
            JsonObject offer = offers.get(Json.string(line, "dealId"));
            String sku = Json.string(line, "freeGoodID");
            if (offer == null || !offer.getAsJsonArray("skus").toString().contains('"' + sku + '"')
                    || taken.merge(Json.string(line, "dealId"), count, Integer::sum) > offer.get("maxQuantity").getAsInt()) {
                throw new HttpError(400, "Free good " + sku + " x" + count + " is not earned by this order");
            }
            out.add(line.deepCopy());
        }
        return out;
    }

    private static JsonObject find(BackendState state, Request request) {
        String id = request.param("orderId");
        for (String custId : state.accountIdsOf(request.user())) {
            for (JsonObject order : state.orders(custId)) {
                if (id.equals(order.get("orderID").getAsString()) || id.equals(order.get("orderNumber").getAsString())) {
                    return order;
                }
            }
        }
        throw new HttpError(404, "No order " + id);
    }

    private static JsonObject update(BackendState state, Request request) {
        JsonObject order = find(state, request);
        JsonObject body = request.json();
        for (String member : new String[]{"name", "isFavorite", "note"}) {
            if (body.has(member)) {
                order.add(member, body.get(member).deepCopy());
            }
        }
        return order;
    }

    private static List<JsonObject> newestFirst(List<JsonObject> orders) {
        List<JsonObject> out = new ArrayList<>(orders);
        java.util.Collections.reverse(out);
        return out;
    }

    private static List<JsonObject> page(List<JsonObject> orders, String page, String size) {
        if (size == null) {
            return orders;
        }
        int pageSize;
        int from;
        try {
            pageSize = Integer.parseInt(size);
            from = (page == null ? 0 : Integer.parseInt(page) - 1) * pageSize;
        } catch (NumberFormatException e) {
            throw new HttpError(400, "Bad page " + page + " / size " + size);
        }
        if (pageSize <= 0 || from < 0) {
            throw new HttpError(400, "Bad page " + page + " / size " + size);
        }
        return from >= orders.size() ? new ArrayList<>() : orders.subList(from, Math.min(orders.size(), from + pageSize));
    }
}
