/*
 * Serves the support routes from one in-memory Support state, built once from the seed and kept by
 * BackendState under the part name "support", so tickets, users and attachment tokens made by one
 * call are seen by later ones. Tickets from the ticket form (create) and from the ticket service's
 * API (serviceTicket) go into one shared list, each tagged with an account id, and the history,
 * detail, comment and support-screen routes filter that list by the caller's accounts. Ticket ids
 * count up from 6000 for both kinds, and service users get ids counting up from 900. A service
 * user must be made through create_or_update before a request or ticket can name it as requester;
 * otherwise the call is a 422.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Part of the backend replacement (stubs/, see README.md): customer support. Seeded from
 * backend/support.json; a ticket opened here shows up in the account's history, details and
 * comments.
 *
 * Ticket-form service (paths under the ticket BFF base URL, .../ticketing/):
 * GET  .../api/ticket-form/v1/categories -> [category]
 * GET  .../api/ticket-form/v1/categories/{id}/sub-categories -> [sub-category]
 * GET  .../api/ticket-form/v1/sub-categories/{id}/fields -> [field]
 * GET  .../api/ticket-form/v1/fields/{id}/children ?category_id&value&option_id -> [] (no child fields)
 * POST .../api/ticket-form/v1/tickets/attachments (multipart "files") -> {token}
 * POST .../api/ticket-form/v1/tickets (multipart: user[..], account[id], category_id, sub_category_id,
 *      description, fields[n][id], fields[n][value] or a list's fields[n][value][k]) -> {id}; 400 without
 *      category or description
 * GET  .../api/ticket-form/v1/support-screen/{account}/requests (the account id as a number)
 *      -> {open_requests, has_new_comments}
 * Ticket BFF (base URL .../ticketing/):
 * GET  /ticketing/tickets ?accountId&page (0-based)&pageSize&sort -> {content, pagination}, newest update first
 * GET  /ticketing/tickets/{id}/detail -> ticket with fields and segment
 * GET  /ticketing/tickets/{id}/comments -> {content, newCommentIds, pagination}
 * POST /ticketing/tickets/{id}/comments {message, accountId} -> {}; an empty message is a 400
 * POST /ticketing/tickets/{id}/comments/markasread [commentId...] -> {}
 * Ticket service's own API (base URL .../zendesk/), where the fixed-category form sends its request. It
 * takes the service's API token ("Authorization: Bearer TOKEN", seed "apiToken"; 401 otherwise), not a
 * user's sign-in, and knows users by the id it gave them:
 * POST /zendesk/api/v2/requests.json {request: {requester_id, subject, comment: {body}}} -> {ticket: {id}}
 * POST /zendesk/api/v2/tickets.json {ticket: {requester_id, subject, comment: {body}, ticket_form_id,
 *      custom_fields: [{id, value}]}} -> {ticket: {id}}, with its custom fields (those with an id)
 *      For both, the requester must be a user created below (422 otherwise); the ticket goes to the
 *      requester's account_id.
 * POST /zendesk/api/v2/users/create_or_update.json {user: {external_id or email, name, account_id, ...}}
 *      -> {user: {id, ...}}; the same external id (else e-mail) updates the user and keeps its id (the
 *      seed's users are known by their external_id)
 * GET  /zendesk/api/v2/users/{id}/requests.json ?page (1-based)&per_page -> {requests: [{id, subject,
 *      description, status, created_at, updated_at}], count, next_page}, the user's own, newest update first
 */
final class SupportHandlers implements Area {

    private static final String FORMS = "/ticketing/api/ticket-form/v1";

    static final class Support {
        final JsonArray categories;
        final List<JsonObject> tickets = new ArrayList<>();
        final Map<String, String> attachments = new LinkedHashMap<>();
        final Map<Long, JsonObject> users = new LinkedHashMap<>();
        final String apiToken;
        int nextTicket = 6000;
        long nextUser = 900;

        Support(JsonObject seed) {
            categories = seed.getAsJsonArray("categories");
            apiToken = seed.get("apiToken").getAsString();
            for (JsonElement t : seed.getAsJsonArray("tickets")) {
                tickets.add(t.getAsJsonObject());
            }
            for (JsonElement u : seed.getAsJsonArray("users")) {
                JsonObject user = u.getAsJsonObject().deepCopy();
                user.addProperty("key", Json.string(user, "external_id"));
                users.put(user.get("id").getAsLong(), user);
            }
        }
    }

    @Override
    public void register(Router router, BackendState state) {
        Support support = state.part("support", () -> new Support(BackendState.seed("backend/support.json")));
        router.publicGet(FORMS + "/categories", r -> strip(support.categories, "subCategories"));
        router.publicGet(FORMS + "/categories/{id}/sub-categories",
                r -> strip(byId(support.categories, r.param("id"), "category").getAsJsonArray("subCategories"), "fields"));
        router.publicGet(FORMS + "/sub-categories/{id}/fields", r -> subCategory(support, r.param("id")).getAsJsonArray("fields"));
        router.publicGet(FORMS + "/fields/{id}/children", r -> new JsonArray());
        router.post(FORMS + "/tickets/attachments", r -> {
            String token = "att-" + (support.attachments.size() + 1);
            support.attachments.put(token, r.text());
            JsonObject out = new JsonObject();
            out.addProperty("token", token);
            return out;
        });
        router.post(FORMS + "/tickets", r -> create(support, r));
        router.publicPost("/zendesk/api/v2/requests.json", r -> {
            JsonObject req = service(support, r).getAsJsonObject("request");
            return serviceTicket(support, req, Json.string(req, "subject"), body(req), new JsonArray());
        });
        router.publicPost("/zendesk/api/v2/tickets.json", r -> {
            JsonObject req = service(support, r).getAsJsonObject("ticket");
            JsonArray fields = new JsonArray();
            JsonArray custom = req.has("custom_fields") && req.get("custom_fields").isJsonArray()
                    ? req.getAsJsonArray("custom_fields") : new JsonArray();
            for (JsonElement e : custom) {
                JsonObject c = e.getAsJsonObject();
                if (Json.string(c, "id") == null) {
                    continue;
                }
                JsonObject f = new JsonObject();
                f.addProperty("title", Json.string(c, "id"));
                f.addProperty("type", "text");
                JsonElement value = c.get("value");
                f.addProperty("value", value == null || value.isJsonNull() ? ""
                        : value.isJsonPrimitive() ? value.getAsString() : value.toString());
                f.addProperty("required", false);
                fields.add(f);
            }
            return serviceTicket(support, req, Json.string(req, "subject"), body(req), fields);
        });
        router.publicPost("/zendesk/api/v2/users/create_or_update.json", r -> {
            JsonObject user = service(support, r).getAsJsonObject("user");
            String key = user == null ? null : Json.string(user, "external_id") != null
                    ? Json.string(user, "external_id") : Json.string(user, "email");
            if (key == null || key.isBlank()) {
                throw new HttpError(422, "A user needs an external_id or an email");
            }
            JsonObject stored = null;
            for (JsonObject u : support.users.values()) {
                if (key.equals(u.get("key").getAsString())) {
                    stored = u;
                }
            }
            if (stored == null) {
                stored = new JsonObject();
                stored.addProperty("id", support.nextUser);
                stored.addProperty("key", key);
                support.users.put(support.nextUser++, stored);
            }
            for (Map.Entry<String, JsonElement> e : user.entrySet()) {
                if (!e.getKey().equals("id") && !e.getKey().equals("password") && !e.getKey().equals("login_token")) {
                    stored.add(e.getKey(), e.getValue());
                }
            }
            JsonObject shown = stored.deepCopy();
            shown.remove("key");
            JsonObject out = new JsonObject();
            out.add("user", shown);
            return out;
        });
        router.publicGet("/zendesk/api/v2/users/{id}/requests.json", r -> {
            service(support, r);
            JsonObject user = support.users.get(Long.parseLong(r.param("id")));
            if (user == null) {
                throw new HttpError(404, "No user " + r.param("id"));
            }
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject t : support.tickets) {
                if (r.param("id").equals(Json.string(t, "requesterId"))) {
                    mine.add(t);
                }
            }
            mine.sort((a, b) -> b.get("updateDate").getAsString().compareTo(a.get("updateDate").getAsString()));
            int page = Math.max(1, parse(r.query("page"), 1));
            // The public service caps per_page at 100, while this one takes any positive size, so
            // a larger per_page returns more rows on a page here than the service would.
            int size = Math.max(1, parse(r.query("per_page"), 100));
            JsonArray requests = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(mine.size(), page * size); i++) {
                JsonObject t = mine.get(i);
                JsonObject row = new JsonObject();
                row.add("id", t.get("id"));
                row.add("subject", t.get("subject"));
                row.add("description", t.get("description"));
                row.add("status", t.get("status"));
                row.add("created_at", t.get("createDate"));
                row.add("updated_at", t.get("updateDate"));
                requests.add(row);
            }
            JsonObject out = new JsonObject();
            out.add("requests", requests);
            out.addProperty("count", mine.size());
            out.addProperty("next_page", page * size < mine.size()
                    ? r.baseUrl + r.path + "?page=" + (page + 1) + "&per_page=" + size : null);
            return out;
        });
        router.get(FORMS + "/support-screen/{account}/requests", r -> {
            int open = 0;
            boolean newComments = false;
            for (JsonObject t : tickets(support, numericAccount(r))) {
                String status = t.get("status").getAsString();
                if (!status.equals("solved") && !status.equals("closed")) {
                    open++;
                }
                newComments |= !newIds(t).isEmpty();
            }
            JsonObject out = new JsonObject();
            out.addProperty("open_requests", open);
            out.addProperty("has_new_comments", newComments);
            return out;
        });
        router.get("/ticketing/tickets", r -> history(support, r));
        router.get("/ticketing/tickets/{id}/detail", r -> {
            JsonObject t = ticket(support, r).deepCopy();
            t.remove("comments");
            t.remove("accountId");
            t.remove("requesterId");
            return t;
        });
        router.get("/ticketing/tickets/{id}/comments", r -> {
            JsonObject t = ticket(support, r);
            JsonObject out = new JsonObject();
            out.add("content", t.getAsJsonArray("comments"));
            JsonArray ids = new JsonArray();
            newIds(t).forEach(ids::add);
            out.add("newCommentIds", ids);
            out.add("pagination", pagination(0, t.getAsJsonArray("comments").size(), t.getAsJsonArray("comments").size()));
            return out;
        });
        router.post("/ticketing/tickets/{id}/comments", r -> {
            JsonObject t = ticket(support, r);
            String message = Json.string(r.json(), "message");
            if (message == null || message.isBlank()) {
                throw new HttpError(400, "A comment needs a message");
            }
            JsonArray comments = t.getAsJsonArray("comments");
            comments.add(comment(comments.size() + 1, message));
            t.addProperty("updateDate", now());
            return new JsonObject();
        });
        router.post("/ticketing/tickets/{id}/comments/markasread", r -> {
            JsonObject t = ticket(support, r);
            JsonElement body = JsonParser.parseString(r.text().isBlank() ? "[]" : r.text());
            if (!body.isJsonArray()) {
                throw new HttpError(400, "Expected the ids of the comments read");
            }
            for (JsonElement id : body.getAsJsonArray()) {
                for (JsonElement c : t.getAsJsonArray("comments")) {
                    if (c.getAsJsonObject().get("id").getAsString().equals(id.getAsString())) {
                        c.getAsJsonObject().addProperty("isNew", false);
                    }
                }
            }
            return new JsonObject();
        });
    }

    private static String body(JsonObject req) {
        JsonObject comment = req.getAsJsonObject("comment");
        String description = comment == null ? null : Json.string(comment, "body");
        if (description == null || description.isBlank()) {
            throw new HttpError(422, "A request needs a description");
        }
        return description;
    }

    /** The body of a call to the ticket service's own API, once its API token is checked. */
    private static JsonObject service(Support support, Request r) {
        if (!("Bearer " + support.apiToken).equals(r.header("Authorization"))) {
            throw new HttpError(401, "Wrong API token for the ticket service");
        }
        return r.json();
    }

    /** A ticket sent to the ticket service's own API, stored for its requester's account. */
    private static JsonObject serviceTicket(Support support, JsonObject req, String subject, String description, JsonArray fields) {
        JsonElement requesterId = req.get("requester_id");
        JsonObject requester = requesterId == null || requesterId.isJsonNull() ? null : support.users.get(requesterId.getAsLong());
        if (requester == null) {
            throw new HttpError(422, "The requester is not a user of the ticket service");
        }
        String accountId = Json.string(requester, "account_id");
        if (accountId == null) {
            throw new HttpError(422, "The requester has no account_id");
        }
        JsonObject t = new JsonObject();
        String id = String.valueOf(support.nextTicket++);
        t.addProperty("id", id);
        t.addProperty("accountId", accountId);
        t.addProperty("requesterId", requesterId.getAsString());
        t.addProperty("subject", subject);
        t.addProperty("description", description);
        // Every ticket here starts as "new" and no route moves it on, so the open-request count on
        // the support screen only falls for seeded tickets that are already solved or closed.
        t.addProperty("status", "new");
        t.addProperty("createDate", now());
        t.addProperty("updateDate", now());
        t.add("fields", fields);
        t.add("segment", new JsonArray());
        JsonArray comments = new JsonArray();
        comments.add(comment(1, description));
        t.add("comments", comments);
        support.tickets.add(t);
        // The public service answers a new request or ticket with the whole ticket record; here
        // the reply holds only the numeric id, and the stored record can be read back only through
        // the ticket BFF or the user's requests list.
        JsonObject ticket = new JsonObject();
        ticket.addProperty("id", Long.parseLong(id));
        JsonObject out = new JsonObject();
        out.add("ticket", ticket);
        return out;
    }

    private static JsonObject create(Support support, Request r) {
        Map<String, String> form = multipart(r.text());
        String categoryId = form.get("category_id");
        String subCategoryId = form.get("sub_category_id");
        String description = form.get("description");
        if (categoryId == null || subCategoryId == null || description == null || description.isBlank()) {
            throw new HttpError(400, "A ticket needs a category, a sub-category and a description");
        }
        JsonObject category = byId(support.categories, categoryId, "category");
        JsonObject sub = byId(category.getAsJsonArray("subCategories"), subCategoryId, "sub-category");
        String accountId = form.getOrDefault("account[id]", r.accountId());
        if (!r.state.accountIdsOf(r.user()).contains(accountId)) {
            throw new HttpError(403, "Account " + accountId + " is not one of the user's accounts");
        }
        JsonObject t = new JsonObject();
        String id = String.valueOf(support.nextTicket++);
        t.addProperty("id", id);
        t.addProperty("accountId", accountId);
        t.addProperty("subject", sub.get("label").getAsString());
        t.addProperty("description", description);
        t.addProperty("status", "new");
        t.addProperty("createDate", now());
        t.addProperty("updateDate", now());
        JsonArray fields = new JsonArray();
        for (int n = 0; form.containsKey("fields[" + n + "][id]"); n++) {
            String fieldId = form.get("fields[" + n + "][id]");
            JsonObject f = new JsonObject();
            JsonObject def = findField(sub, fieldId);
            f.addProperty("title", def == null ? fieldId : def.get("title").getAsString());
            f.addProperty("type", def == null ? "text" : def.get("type").getAsString());
            if (form.containsKey("fields[" + n + "][value][0]")) {
                // A field of several answers (a multiselect's or a checkbox group's) is stored as their list.
                JsonArray values = new JsonArray();
                for (int k = 0; form.containsKey("fields[" + n + "][value][" + k + "]"); k++) {
                    values.add(form.get("fields[" + n + "][value][" + k + "]"));
                }
                f.add("value", values);
            } else {
                f.addProperty("value", form.getOrDefault("fields[" + n + "][value]", ""));
            }
            f.addProperty("required", def != null && def.get("required").getAsBoolean());
            fields.add(f);
        }
        t.add("fields", fields);
        JsonArray segment = new JsonArray();
        segment.add(pair("support_category_native", category.getAsJsonObject("segment").get("native").getAsString()));
        segment.add(pair("support_category_english", category.getAsJsonObject("segment").get("english").getAsString()));
        segment.add(pair("support_sub_category_native", sub.getAsJsonObject("segment").get("native").getAsString()));
        segment.add(pair("support_sub_category_english", sub.getAsJsonObject("segment").get("english").getAsString()));
        t.add("segment", segment);
        JsonArray comments = new JsonArray();
        comments.add(comment(1, description));
        t.add("comments", comments);
        support.tickets.add(t);
        JsonObject out = new JsonObject();
        out.addProperty("id", id);
        return out;
    }

    private static JsonObject history(Support support, Request r) {
        List<JsonObject> mine = tickets(support, r.accountId());
        mine.sort((a, b) -> b.get("updateDate").getAsString().compareTo(a.get("updateDate").getAsString()));
        int page = parse(r.query("page"), 0);
        int size = Math.max(1, parse(r.query("pageSize"), 10));
        JsonArray content = new JsonArray();
        for (int i = page * size; i < Math.min(mine.size(), (page + 1) * size); i++) {
            JsonObject t = mine.get(i);
            JsonObject row = new JsonObject();
            for (String k : new String[]{"id", "subject", "description", "status", "createDate", "updateDate"}) {
                row.add(k, t.get(k));
            }
            row.addProperty("hasNewComment", !newIds(t).isEmpty());
            content.add(row);
        }
        JsonObject out = new JsonObject();
        out.add("content", content);
        out.add("pagination", pagination(page, size, mine.size()));
        return out;
    }

    /** The user's account that the path names; the app sends it as a number (no leading zeros). */
    private static String numericAccount(Request r) {
        String wanted = r.param("account").replaceFirst("^0+", "");
        for (String id : r.state.accountIdsOf(r.user())) {
            if (id.replaceFirst("^0+", "").equals(wanted)) {
                return id;
            }
        }
        throw new HttpError(403, "Account " + r.param("account") + " is not one of the user's accounts");
    }

    private static JsonObject pagination(int page, int size, int total) {
        JsonObject p = new JsonObject();
        p.addProperty("page", page);
        p.addProperty("pageSize", size);
        p.addProperty("totalElements", total);
        p.addProperty("totalPages", size == 0 ? 0 : (total + size - 1) / size);
        return p;
    }

    private static List<JsonObject> tickets(Support support, String accountId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : support.tickets) {
            if (t.get("accountId").getAsString().equals(accountId)) {
                out.add(t);
            }
        }
        return out;
    }

    /** The ticket named in the path; it must belong to one of the caller's accounts. */
    private static JsonObject ticket(Support support, Request r) {
        String id = r.param("id");
        List<String> accounts = r.state.accountIdsOf(r.user());
        for (JsonObject t : support.tickets) {
            if (t.get("id").getAsString().equals(id)) {
                if (!accounts.contains(t.get("accountId").getAsString())) {
                    throw new HttpError(403, "Ticket " + id + " belongs to another account");
                }
                return t;
            }
        }
        throw new HttpError(404, "No ticket " + id);
    }

    private static List<String> newIds(JsonObject ticket) {
        List<String> ids = new ArrayList<>();
        for (JsonElement c : ticket.getAsJsonArray("comments")) {
            if (c.getAsJsonObject().get("isNew").getAsBoolean()) {
                ids.add(c.getAsJsonObject().get("id").getAsString());
            }
        }
        return ids;
    }

    private static JsonObject subCategory(Support support, String id) {
        for (JsonElement c : support.categories) {
            for (JsonElement s : c.getAsJsonObject().getAsJsonArray("subCategories")) {
                if (s.getAsJsonObject().get("id").getAsString().equals(id)) {
                    return s.getAsJsonObject();
                }
            }
        }
        throw new HttpError(404, "No sub-category " + id);
    }

    private static JsonObject findField(JsonObject sub, String id) {
        for (JsonElement f : sub.getAsJsonArray("fields")) {
            if (f.getAsJsonObject().get("id").getAsString().equals(id)) {
                return f.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject byId(JsonArray list, String id, String what) {
        for (JsonElement e : list) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        throw new HttpError(404, "No " + what + " " + id);
    }

    /** A copy of each object without the member that a later call lists. */
    private static JsonArray strip(JsonArray list, String member) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            o.remove(member);
            out.add(o);
        }
        return out;
    }

    private static final Pattern PART = Pattern.compile(
            "Content-Disposition: form-data; name=\"([^\"]+)\"[^\\r\\n]*\\r\\n(?:[^\\r\\n]+\\r\\n)*\\r\\n(.*?)\\r\\n--", Pattern.DOTALL);

    /** The text parts of a multipart/form-data body, by name. */
    static Map<String, String> multipart(String body) {
        Map<String, String> out = new LinkedHashMap<>();
        Matcher m = PART.matcher(body);
        while (m.find()) {
            out.put(m.group(1), m.group(2));
        }
        return out;
    }

    /** A comment of the shop's user, read; a ticket's description is its first. */
    private static JsonObject comment(int id, String message) {
        JsonObject c = new JsonObject();
        c.addProperty("id", id);
        c.addProperty("message", message);
        c.addProperty("isFromSupportAgent", false);
        c.addProperty("createDate", now());
        c.addProperty("isNew", false);
        return c;
    }

    private static JsonObject pair(String key, String value) {
        JsonObject p = new JsonObject();
        p.addProperty("key", key);
        p.addProperty("value", value);
        return p;
    }

    private static int parse(String s, int fallback) {
        try {
            return s == null ? fallback : Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static String now() {
        return Instant.now().truncatedTo(ChronoUnit.SECONDS).toString();
    }
}
