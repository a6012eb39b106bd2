package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.List;

/**
 * Part of the backend replacement (stubs/, see README.md): the order-history module's view of the
 * placed orders, and cancelling them. Seed: backend/orderhistory.json (the cancellation reasons, and
 * the order history's feature-flag module in remote config).
 * An order can be cancelled while it is PLACED (or PENDING approval) and its delivery day has not come.
 *
 * GET  /order-history/orders ?accountId&page&pageSize (OrderHandlers) -> [{"order": historyOrder(order)}]
 * GET  /order-history/cancellation-reasons  -> [{id, reason, reasonEnglish, order}]
 * POST /order-history/cancellation  header custID, {orderNumber, reasonId, comment?} -> the order, now
 *                CANCELLED; 400 for an unknown reason, 404 for an order the account lacks, 409 when it
 *                can no longer be cancelled
 */
final class OrderHistoryHandlers implements Area {

    @Override
    public void register(Router router, BackendState state) {
        JsonObject seed = BackendState.seed("backend/orderhistory.json");
        RemoteConfigHandlers.addValues(state, seed);
        List<JsonObject> reasons = BackendState.objects(seed, "cancellationReasons");
        router.get("/order-history/cancellation-reasons", request -> Json.array(reasons));
        router.post("/order-history/cancellation", request -> {
            JsonObject body = request.json();
            String reasonId = Json.string(body, "reasonId");
            JsonObject reason = null;
            for (JsonObject r : reasons) {
                if (r.get("id").getAsString().equals(reasonId)) {
                    reason = r;
                }
            }
            if (reason == null) {
                throw new HttpError(400, "Unknown cancellation reason " + reasonId);
            }
            String number = Json.string(body, "orderNumber");
            JsonObject order = null;
            for (JsonObject o : state.orders(request.accountId())) {
                if (o.get("orderNumber").getAsString().equals(number)) {
                    order = o;
                }
            }
            if (order == null) {
                throw new HttpError(404, "No order " + number + " for account " + request.accountId());
            }
            if (!cancellable(order)) {
                throw new HttpError(409, "Order " + number + " can no longer be cancelled");
            }
            order.addProperty("orderState", "CANCELLED");
            order.addProperty("cancellationReason", reason.get("reason").getAsString());
            order.addProperty("cancellationComment", Json.string(body, "comment"));
            return historyOrder(order);
        });
    }

    static boolean cancellable(JsonObject order) {
        String day = Json.string(order, "expectedDeliveryDate");
        return List.of("PLACED", "PENDING").contains(Json.string(order, "orderState"))
                && (day == null || day.substring(0, 10).compareTo(LocalDate.now().toString()) > 0)
                && (!order.has("isCancellable") || order.get("isCancellable").getAsBoolean());
    }

    /** An order in the shape the order-history module reads (dates in ISO 8601, amounts of its pricing;
     * its subtotal is the amount before the discount, as the truck's summary shows it). */
    static JsonObject historyOrder(JsonObject order) {
        JsonObject pricing = order.getAsJsonObject("pricing");
        JsonObject out = new JsonObject();
        out.addProperty("orderNumber", order.get("orderNumber").getAsString());
        out.addProperty("accountId", order.get("custID").getAsString());
        out.addProperty("paymentMethod", Json.string(order, "paymentMethod"));
        out.addProperty("placementDate", order.get("placementDate").getAsString() + "Z");
        out.addProperty("orderedOn", order.get("placementDate").getAsString() + "Z");
        out.addProperty("deliveryDate", Json.string(order, "expectedDeliveryDate"));
        out.addProperty("cancellableUntil", Json.string(order, "expectedDeliveryDate"));
        out.addProperty("status", order.get("orderState").getAsString());
        out.addProperty("isCancellable", cancellable(order));
        out.addProperty("cancellationReason", Json.string(order, "cancellationReason"));
        out.addProperty("channel", "APP");
        out.addProperty("hasAlert", false);
        out.addProperty("hasChanges", false);
        out.add("subtotal", pricing.get("grossSalesAmount"));
        out.add("tax", pricing.get("taxAmount"));
        out.add("deposit", pricing.get("depositAmount"));
        out.add("discount", pricing.get("discountAmount"));
        out.add("total", pricing.get("cost"));
        out.add("originalTotal", pricing.get("cost"));
        JsonArray items = new JsonArray();
        for (JsonElement e : pricing.getAsJsonArray("orderItems")) {
            JsonObject line = e.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.add("sku", line.get("itemID"));
            item.add("name", line.get("name"));
            item.add("quantity", line.get("itemCount"));
            item.add("originalQuantity", line.get("itemCount"));
            item.add("price", line.get("unitPrice"));
            item.add("originalPrice", line.get("unitPrice"));
            item.add("discount", line.get("discountAmount"));
            item.add("discountPercentage", line.get("discountPercentage"));
            item.add("subtotal", line.get("price"));
            item.add("total", line.get("cost"));
            item.add("originalTotal", line.get("originalPrice"));
            item.addProperty("freeGood", false);
            items.add(item);
        }
        out.add("items", items);
        JsonArray combos = new JsonArray();
        for (JsonElement e : pricing.getAsJsonArray("orderCombos")) {
            JsonObject line = e.getAsJsonObject();
            JsonObject combo = new JsonObject();
            combo.add("id", line.get("comboId"));
            combo.add("title", line.get("title"));
            combo.add("quantity", line.get("quantity"));
            combo.add("price", line.get("price"));
            combo.add("total", line.get("cost"));
            combos.add(combo);
        }
        out.add("combos", combos);
        out.add("messages", new JsonArray());
        return out;
    }
}
