package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Part of the backend replacement (stubs/, see README.md): the credit of each account (My Account's
 * credit tab). The limit and what is available are the account's "credit" (backend/account.json);
 * what is overdue (and the minimum due) is the total of its unpaid invoices (status 2, 3 or 4)
 * past their due date, so paying an invoice (InvoiceHandlers) lowers it. Statements are the
 * account's invoices (cancelled ones aside) summed by the month they were issued in. Seed:
 * backend/myaccount.json, the remote config and feature flags of the credit and account-info tabs.
 *
 * GET /credit ?accountId                     -> [{total, available, overdue, minimum, paymentMethod}]
 * GET /credit/accounts ?accountId            -> [{accountId, balances: {...the same}}]
 * GET /credit/statements ?accountId          -> [{balance, date: "MM/yyyy", url}] (newest first)
 * GET /credit/statements/file/{accountId}/{month} (public, month yyyy-MM) -> the statement's invoices
 */
final class CreditHandlers implements Area {

    private final String url;

    CreditHandlers(String url) {
        this.url = url;
    }

    @Override
    public void register(Router router, BackendState state) {
        RemoteConfigHandlers.addValues(state, BackendState.seed("backend/myaccount.json"));
        router.get("/credit", request -> {
            JsonArray out = new JsonArray();
            out.add(balances(state, request.account()));
            return out;
        });
        router.get("/credit/accounts", request -> {
            JsonObject account = new JsonObject();
            account.addProperty("accountId", request.accountId());
            account.add("balances", balances(state, request.account()));
            JsonArray out = new JsonArray();
            out.add(account);
            return out;
        });
        router.get("/credit/statements", request -> {
            JsonArray out = new JsonArray();
            for (Map.Entry<String, Double> month : byMonth(state, request.accountId()).descendingMap().entrySet()) {
                JsonObject statement = new JsonObject();
                statement.addProperty("balance", Pricing.money(month.getValue()));
                statement.addProperty("date", month.getKey().substring(5) + "/" + month.getKey().substring(0, 4));
                statement.addProperty("url", url + "/credit/statements/file/" + request.accountId() + "/" + month.getKey());
                out.add(statement);
            }
            return out;
        });
        router.publicGet("/credit/statements/file/{accountId}/{month}", request -> {
            String month = request.param("month");
            JsonArray invoices = new JsonArray();
            for (JsonObject invoice : invoices(state, request.param("accountId"))) {
                if (invoice.get("date").getAsString().startsWith(month) && !"1".equals(invoice.get("status").getAsString())) {
                    invoices.add(invoice.get("invoiceId"));
                }
            }
            if (invoices.isEmpty()) {
                throw new HttpError(404, "No statement for " + month);
            }
            JsonObject out = new JsonObject();
            out.addProperty("month", month);
            out.addProperty("balance", Pricing.money(byMonth(state, request.param("accountId")).get(month)));
            out.add("invoices", invoices);
            return out;
        });
    }

    private static List<JsonObject> invoices(BackendState state, String accountId) {
        return state.part("invoices", InvoiceHandlers.Invoices::new).byAccount.getOrDefault(accountId, List.of());
    }

    private static JsonObject balances(BackendState state, JsonObject account) {
        JsonObject credit = account.has("credit") ? account.getAsJsonObject("credit") : new JsonObject();
        double overdue = 0;
        String now = Instant.now().toString();
        for (JsonObject invoice : invoices(state, account.get("custID").getAsString())) {
            String status = invoice.get("status").getAsString();
            JsonElement due = invoice.get("dueDate");
            boolean unpaid = "2".equals(status) || "3".equals(status) || "4".equals(status);
            if (unpaid && due != null && !due.isJsonNull() && due.getAsString().compareTo(now) < 0) {
                overdue += invoice.get("total").getAsDouble();
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("total", credit.has("total") ? credit.get("total").getAsDouble() : 0.0);
        out.addProperty("available", credit.has("available") ? credit.get("available").getAsDouble() : 0.0);
        out.addProperty("overdue", Pricing.money(overdue));
        out.addProperty("minimum", Pricing.money(overdue));
        JsonArray methods = account.getAsJsonArray("paymentMethods");
        boolean onCredit = methods != null && methods.toString().contains("\"CREDIT\"");
        out.addProperty("paymentMethod", onCredit ? "CREDIT" : Json.string(account, "defaultPaymentMethod"));
        return out;
    }

    /** Invoice totals by the month they were issued in (yyyy-MM), cancelled invoices left out. */
    private static TreeMap<String, Double> byMonth(BackendState state, String accountId) {
        TreeMap<String, Double> months = new TreeMap<>();
        for (JsonObject invoice : invoices(state, accountId)) {
            if (!"1".equals(invoice.get("status").getAsString())) {
                months.merge(invoice.get("date").getAsString().substring(0, 7), invoice.get("total").getAsDouble(), Double::sum);
            }
        }
        return months;
    }
}
