package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the backend replacement (stubs/, see README.md): the invoices of each account (My Account),
 * their files, paying them and Pix codes. Seed: backend/invoices.json. Status codes: "1" cancelled,
 * "2" open, "3"/"4" pending, "5" closed. Totals are worked out from the lines, to the cent.
 *
 * GET  /invoices ?accountId&page(0-based)&pageSize&orderBy(date|invoiceId|total|dueDate)&sort(ASC|DESC)
 *                &startDate&endDate(yyyy-MM-dd)&status(repeated) -> {data:[invoice], pagination}
 * GET  /invoices/items ?sku(repeated)&pageSize -> {data:[{sku, name, packaging{unit}, amount{value, currency}}]}
 * GET  /invoices/files ?metadata=accountId:X,invoiceId:Y&purpose(INVOICE|BANK_SLIP) -> [{url}]
 *                (no invoice document when the invoice has none; a bank slip only for an open invoice)
 * GET  /invoices/files/download/{invoiceId}/{purpose} (public) -> the file
 * GET  /invoices/unpaid ?accountId&status(repeated)&orderBy(dueDate|date)&sort -> {data:[invoice]}
 * GET  /invoices/pay-all ?accountId&paymentOption&paymentCode -> {availability: ENABLED|MISSING_EMAIL|DISABLED}
 * POST /invoices/target-uri {accountId, paymentCode, paymentOption, invoiceId?} -> {options, uri}
 * GET  /invoices/export/{invoiceId} -> {fileBase64}
 * POST /payments/pix {accountId, invoiceId, invoiceAmount, invoiceDueDate?, ...} -> {code, dueDate}
 * POST /payments/transaction-status {accountId?, invoiceId, status: SUCCESS|FAILURE} -> invoice;
 *                a successful payment closes the invoice ("5"), so it leaves the unpaid list.
 * GET  /payments/page -> [{title, url}] the banks an invoice is paid at (seed: banks)
 * POST /payments/banks/{bankId} form accountId, invoiceId, amount -> the bank's page (HTML) for an open
 *                invoice of the user's account and its total; its links lead to
 *                /payments/transaction-status/success (pay) or /failure (cancel), with the payment in the query.
 */
final class InvoiceHandlers implements Area {

    static final String OPEN = "2";
    static final String CLOSED = "5";

    /** Invoices by account, and SKU data. */
    static final class Invoices {
        final Map<String, List<JsonObject>> byAccount = new LinkedHashMap<>();
        final Map<String, JsonObject> skus = new LinkedHashMap<>();
        final Map<String, JsonObject> banks = new LinkedHashMap<>();
    }

    @Override
    public void register(Router router, BackendState state) {
        Invoices data = state.part("invoices", Invoices::new);
        JsonObject seed = BackendState.seed("backend/invoices.json");
        for (JsonObject invoice : BackendState.objects(seed, "invoices")) {
            data.byAccount.computeIfAbsent(invoice.get("accountId").getAsString(), k -> new ArrayList<>()).add(withTotals(invoice));
        }
        for (JsonObject sku : BackendState.objects(seed, "skus")) {
            data.skus.put(sku.get("sku").getAsString(), sku);
        }
        for (JsonObject bank : BackendState.objects(seed, "banks")) {
            data.banks.put(bank.get("id").getAsString(), bank);
        }

        router.get("/invoices", request -> list(data, request));
        router.get("/invoices/items", request -> items(data, request));
        router.get("/invoices/files", request -> files(data, request));
        router.publicGet("/invoices/files/download/{invoiceId}/{purpose}", request -> {
            JsonObject invoice = find(data, null, request.param("invoiceId"));
            JsonObject file = new JsonObject();
            file.addProperty("document", request.param("purpose"));
            file.addProperty("invoiceId", invoice.get("invoiceId").getAsString());
            file.add("total", invoice.get("total"));
            return file;
        });
        router.get("/invoices/unpaid", request -> {
            List<JsonObject> invoices = filtered(data, request);
            boolean byDue = "dueDate".equals(request.query("orderBy"));
            sort(invoices, byDue ? "dueDate" : "date", request.query("sort"));
            JsonObject out = new JsonObject();
            out.add("data", Json.array(invoices));
            return out;
        });
        router.get("/invoices/pay-all", request -> {
            String accountId = request.accountId();
            String option = request.query("paymentOption");
            String code = request.query("paymentCode");
            String availability;
            if (option == null || option.isBlank()) {
                availability = "MISSING_EMAIL";
            } else if (code == null || code.isBlank() || openOf(data, accountId).isEmpty()) {
                availability = "DISABLED";
            } else {
                availability = "ENABLED";
            }
            JsonObject out = new JsonObject();
            out.addProperty("availability", availability);
            return out;
        });
        router.post("/invoices/target-uri", request -> {
            JsonObject body = request.json();
            String accountId = request.accountId();
            String invoiceId = Json.string(body, "invoiceId");
            if (invoiceId != null) {
                find(data, accountId, invoiceId);
            } else if (openOf(data, accountId).isEmpty()) {
                throw new HttpError(409, "Account " + accountId + " has no open invoice");
            }
            JsonObject out = new JsonObject();
            out.addProperty("options", Json.string(body, "paymentOption"));
            out.addProperty("uri", request.baseUrl + "/payments/page?accountId=" + accountId
                    + (invoiceId == null ? "" : "&invoiceId=" + invoiceId));
            return out;
        });
        router.get("/invoices/export/{invoiceId}", request -> {
            JsonObject invoice = find(data, request.accountId(), request.param("invoiceId"));
            // The exported file is only a PDF header line, a comment line with the invoice id and
            // total, and the end-of-file marker. It has no objects, cross-reference table or
            // trailer, so, unlike a real PDF, a PDF reader cannot render it; callers that only
            // decode the Base64 and check the header still work.
            String text = "%PDF-1.4\n% Invoice " + invoice.get("invoiceId").getAsString()
                    + " total " + invoice.get("total").getAsDouble() + "\n%%EOF\n";
            JsonObject out = new JsonObject();
            out.addProperty("fileBase64", Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8)));
            return out;
        });
        router.post("/payments/pix", request -> {
            JsonObject body = request.json();
            JsonObject invoice = find(data, request.accountId(), Json.string(body, "invoiceId"));
            if (!OPEN.equals(invoice.get("status").getAsString())) {
                throw new HttpError(409, "Invoice " + invoice.get("invoiceId").getAsString() + " is not open");
            }
            String amount = Json.string(body, "invoiceAmount");
            if (amount == null) {
                throw new HttpError(400, "invoiceAmount is missing");
            }
            JsonObject out = new JsonObject();
            // The code is a fixed prefix, the invoice id, another fixed part and the amount
            // exactly as the client sent it. It has no checksum, unlike a real Pix copy-and-paste
            // code, whose last field is a CRC16 over the payload. A client that checks the code's
            // CRC or parses its fields will reject it.
            out.addProperty("code", "00020126PIX" + invoice.get("invoiceId").getAsString() + "5303986540" + amount);
            String due = Json.string(body, "invoiceDueDate");
            out.addProperty("dueDate", due != null ? due : invoice.get("dueDate").getAsString().substring(0, 10));
            return out;
        });
        router.post("/payments/transaction-status", request -> {
            JsonObject body = request.json();
            JsonObject invoice = find(data, request.accountId(), Json.string(body, "invoiceId"));
            if ("SUCCESS".equalsIgnoreCase(Json.string(body, "status"))) {
                if (!OPEN.equals(invoice.get("status").getAsString())) {
                    throw new HttpError(409, "Invoice " + invoice.get("invoiceId").getAsString() + " is not open");
                }
                invoice.addProperty("status", CLOSED);
            }
            return invoice;
        });
        router.get("/payments/page", request -> {
            JsonArray out = new JsonArray();
            for (JsonObject bank : data.banks.values()) {
                JsonObject option = new JsonObject();
                option.add("title", bank.get("title"));
                option.addProperty("url", request.baseUrl + "/payments/banks/" + bank.get("id").getAsString());
                out.add(option);
            }
            return out;
        });
        router.post("/payments/banks/{bankId}", request -> bankPage(data, request));
    }

    /** The bank's page for paying one open invoice of the user's account its total. */
    private static JsonElement bankPage(Invoices data, Request request) {
        JsonObject bank = data.banks.get(request.param("bankId"));
        if (bank == null) {
            throw new HttpError(404, "No bank " + request.param("bankId"));
        }
        String accountId = request.form("accountId");
        if (!request.state.accountIdsOf(request.user()).contains(accountId)) {
            throw new HttpError(403, "Account " + accountId + " is not one of the user's accounts");
        }
        JsonObject invoice = find(data, accountId, request.form("invoiceId"));
        String invoiceId = invoice.get("invoiceId").getAsString();
        if (!OPEN.equals(invoice.get("status").getAsString())) {
            throw new HttpError(409, "Invoice " + invoiceId + " is not open");
        }
        String amount = request.form("amount");
        double total = invoice.get("total").getAsDouble();
        try {
            if (amount == null || Math.abs(Double.parseDouble(amount) - total) >= 0.005) {
                throw new HttpError(409, "Invoice " + invoiceId + " is due " + total + ", not " + amount);
            }
        } catch (NumberFormatException e) {
            throw new HttpError(400, "amount is not a number: " + amount);
        }
        String query = "?accountId=" + accountId + "&invoiceId=" + invoiceId + "&amount=" + amount
                + "&bank=" + bank.get("id").getAsString();
        String result = request.baseUrl + "/payments/transaction-status/";
        request.contentType = "text/html; charset=utf-8";
        return new JsonPrimitive("<html><body><h1>" + bank.get("title").getAsString() + "</h1>"
                + "<p>Invoice " + invoiceId + ": " + amount + "</p>"
                + "<a id=\"pay\" href=\"" + result + "success" + query + "\">Pay</a> "
                + "<a id=\"cancel\" href=\"" + result + "failure" + query + "\">Cancel</a>"
                + "</body></html>");
    }

    private static JsonObject withTotals(JsonObject invoice) {
        double subTotal = 0;
        double quantity = 0;
        for (JsonElement e : invoice.getAsJsonArray("items")) {
            JsonObject item = e.getAsJsonObject();
            double line = item.get("subTotal").getAsDouble();
            item.addProperty("total", Pricing.money(line - item.get("discount").getAsDouble() + item.get("tax").getAsDouble()));
            subTotal += line;
            quantity += item.get("quantity").getAsDouble();
        }
        invoice.addProperty("subTotal", Pricing.money(subTotal));
        invoice.addProperty("itemsQuantity", (int) quantity);
        invoice.addProperty("total", Pricing.money(subTotal - invoice.get("discount").getAsDouble() + invoice.get("tax").getAsDouble()
                + invoice.get("interestAmount").getAsDouble()));
        invoice.addProperty("deleted", false);
        invoice.addProperty("orderDate", invoice.get("date").getAsString());
        invoice.addProperty("createdDate", invoice.get("date").getAsString());
        invoice.addProperty("updatedDate", invoice.get("date").getAsString());
        return invoice;
    }

    private static List<JsonObject> openOf(Invoices data, String accountId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject invoice : data.byAccount.getOrDefault(accountId, List.of())) {
            if (OPEN.equals(invoice.get("status").getAsString())) {
                out.add(invoice);
            }
        }
        return out;
    }

    /** The account's invoices whose status is one of the "status" parameters (all when none). */
    private static List<JsonObject> filtered(Invoices data, Request request) {
        List<String> statuses = request.queryAll("status");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject invoice : data.byAccount.getOrDefault(request.accountId(), List.of())) {
            if (statuses.isEmpty() || statuses.contains(invoice.get("status").getAsString())) {
                out.add(invoice);
            }
        }
        return out;
    }

    private static JsonObject list(Invoices data, Request request) {
        List<JsonObject> invoices = filtered(data, request);
        String start = request.query("startDate");
        String end = request.query("endDate");
        invoices.removeIf(i -> {
            String day = i.get("date").getAsString().substring(0, 10);
            return (start != null && day.compareTo(start.substring(0, Math.min(10, start.length()))) < 0)
                    || (end != null && day.compareTo(end.substring(0, Math.min(10, end.length()))) > 0);
        });
        String orderBy = request.query("orderBy");
        sort(invoices, orderBy == null ? "date" : orderBy, request.query("sort"));
        int page = Json.integer(pagingOf(request), "page") == null ? 0 : Json.integer(pagingOf(request), "page");
        Integer sizeParam = Json.integer(pagingOf(request), "pageSize");
        int size = sizeParam == null || sizeParam <= 0 ? 10 : sizeParam;
        int from = Math.min(page * size, invoices.size());
        int to = Math.min(from + size, invoices.size());
        JsonObject pagination = new JsonObject();
        pagination.addProperty("page", page);
        pagination.addProperty("size", size);
        pagination.addProperty("totalPages", (invoices.size() + size - 1) / size);
        pagination.addProperty("totalElements", invoices.size());
        JsonObject out = new JsonObject();
        out.add("data", Json.array(invoices.subList(from, to)));
        out.add("pagination", pagination);
        return out;
    }

    private static JsonObject pagingOf(Request request) {
        JsonObject o = new JsonObject();
        o.addProperty("page", request.query("page"));
        o.addProperty("pageSize", request.query("pageSize"));
        return o;
    }

    private static void sort(List<JsonObject> invoices, String member, String direction) {
        if (!List.of("date", "dueDate", "invoiceId", "total").contains(member)) {
            throw new HttpError(400, "Cannot order invoices by " + member);
        }
        Comparator<JsonObject> order = "total".equals(member)
                ? Comparator.comparingDouble(i -> i.get("total").getAsDouble())
                : Comparator.comparing(i -> i.get(member).isJsonNull() ? "" : i.get(member).getAsString());
        invoices.sort("ASC".equalsIgnoreCase(direction) ? order : order.reversed());
    }

    private static JsonObject items(Invoices data, Request request) {
        JsonArray out = new JsonArray();
        for (String sku : request.queryAll("sku")) {
            JsonObject known = data.skus.get(sku);
            if (known == null) {
                continue;
            }
            JsonObject item = new JsonObject();
            item.addProperty("sku", sku);
            item.addProperty("name", known.get("name").getAsString());
            JsonObject packaging = new JsonObject();
            packaging.add("unit", known.get("unit"));
            item.add("packaging", packaging);
            JsonObject amount = new JsonObject();
            amount.add("value", known.get("value"));
            amount.add("currency", known.get("currency"));
            item.add("amount", amount);
            out.add(item);
        }
        JsonObject response = new JsonObject();
        response.add("data", out);
        return response;
    }

    private static JsonArray files(Invoices data, Request request) {
        String metadata = request.query("metadata");
        String purpose = request.query("purpose");
        if (metadata == null || purpose == null) {
            throw new HttpError(400, "metadata and purpose are required");
        }
        Map<String, String> meta = new LinkedHashMap<>();
        for (String pair : metadata.split(",")) {
            int colon = pair.indexOf(':');
            if (colon > 0) {
                meta.put(pair.substring(0, colon), pair.substring(colon + 1));
            }
        }
        if (!request.state.accountIdsOf(request.user()).contains(meta.get("accountId"))) {
            throw new HttpError(403, "Account " + meta.get("accountId") + " is not one of the user's accounts");
        }
        JsonObject invoice = find(data, meta.get("accountId"), meta.get("invoiceId"));
        JsonArray out = new JsonArray();
        boolean offered = "BANK_SLIP".equals(purpose)
                ? OPEN.equals(invoice.get("status").getAsString())
                : invoice.get("fileAvailable").getAsBoolean();
        if (offered) {
            JsonObject file = new JsonObject();
            file.addProperty("url", request.baseUrl + "/invoices/files/download/" + invoice.get("invoiceId").getAsString()
                    + "/" + purpose.toLowerCase(java.util.Locale.ROOT) + ".pdf");
            out.add(file);
        }
        return out;
    }

    /** The invoice, of the account when one is given; 404 when there is none. */
    static JsonObject find(Invoices data, String accountId, String invoiceId) {
        for (Map.Entry<String, List<JsonObject>> e : data.byAccount.entrySet()) {
            if (accountId != null && !accountId.equals(e.getKey())) {
                continue;
            }
            for (JsonObject invoice : e.getValue()) {
                if (invoice.get("invoiceId").getAsString().equals(invoiceId)) {
                    return invoice;
                }
            }
        }
        throw new HttpError(404, "No invoice " + invoiceId + (accountId == null ? "" : " for account " + accountId));
    }
}
