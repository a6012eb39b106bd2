package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Part of the backend replacement (stubs/, see README.md): delivery windows. Seed:
 * backend/delivery.json, templates per account (a day offset from today and a time range), so the
 * dates move with the calendar. Dates are ISO local date-times ("2026-12-15T08:00:00").
 *
 * GET /accounts/{accountId}/deliveryWindows -> [{deliveryWindowID, startDate, endDate, alternative,
 *     deliveryDate, day, startTime, endTime, cost (the delivery fee, where the window has one)}]; a window
 *     whose template has no endTime has no endDate or endTime
 */
final class DeliveryWindowHandlers implements Area {

    static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ISO_LOCAL_DATE_TIME;
    /** Windows start and end as the app parses them ("yyyy-MM-dd HH:mm:ss"). */
    static final DateTimeFormatter WINDOW_DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    @Override
    public void register(Router router, BackendState state) {
        JsonObject seed = BackendState.seed("backend/delivery.json");
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("windows").entrySet()) {
            List<JsonObject> templates = new ArrayList<>();
            e.getValue().getAsJsonArray().forEach(w -> templates.add(w.getAsJsonObject().deepCopy()));
            state.deliveryWindows.put(e.getKey(), templates);
        }
        router.get("/accounts/{accountId}/deliveryWindows",
                request -> windows(state, request.accountId(), LocalDate.now()));
    }

    /** The account's windows counted from the given day, earliest first. */
    static JsonArray windows(BackendState state, String custId, LocalDate today) {
        JsonArray out = new JsonArray();
        for (JsonObject template : state.deliveryWindows.getOrDefault(custId, List.of())) {
            LocalDate day = today.plusDays(template.get("dayOffset").getAsInt());
            LocalTime start = LocalTime.parse(template.get("startTime").getAsString());
            JsonObject window = new JsonObject();
            window.addProperty("deliveryWindowID", template.get("deliveryWindowID").getAsString());
            window.addProperty("startDate", LocalDateTime.of(day, start).format(WINDOW_DATE_TIME));
            // A window may span several days ("days", default 1): it then ends on its last day.
            int days = template.has("days") ? template.get("days").getAsInt() : 1;
            // A template without an end time gives a window with no end (an open-ended one)
            if (template.has("endTime")) {
                LocalTime end = LocalTime.parse(template.get("endTime").getAsString());
                window.addProperty("endDate", LocalDateTime.of(day.plusDays(days - 1), end).format(WINDOW_DATE_TIME));
                window.addProperty("endTime", template.get("endTime").getAsString());
            }
            window.addProperty("alternative", template.has("alternative") && template.get("alternative").getAsBoolean());
            window.addProperty("deliveryDate", day.toString());
            window.addProperty("day", day.getDayOfWeek().getValue());
            window.addProperty("startTime", template.get("startTime").getAsString());
            if (template.has("cost")) {
                window.add("cost", template.get("cost"));
            }
            out.add(window);
        }
        return out;
    }

    /** One of the account's current windows by id, or null. */
    static JsonObject find(BackendState state, String custId, String windowId) {
        for (JsonElement e : windows(state, custId, LocalDate.now())) {
            if (e.getAsJsonObject().get("deliveryWindowID").getAsString().equals(windowId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }
}
