package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Collection;

/** Part of the backend replacement (stubs/, see README.md): small helpers for reading request JSON. */
final class Json {

    private Json() {
    }

    static String string(JsonObject o, String... members) {
        for (String m : members) {
            JsonElement e = o.get(m);
            if (e != null && !e.isJsonNull()) {
                return e.getAsString();
            }
        }
        return null;
    }

    /** The first of the members present as a whole number; 400 when it is not one. */
    static Integer integer(JsonObject o, String... members) {
        String text = string(o, members);
        if (text == null) {
            return null;
        }
        try {
            double value = Double.parseDouble(text);
            if (value != Math.rint(value)) {
                throw new HttpError(400, "Not a whole number: " + text);
            }
            return (int) value;
        } catch (NumberFormatException e) {
            throw new HttpError(400, "Not a number: " + text);
        }
    }

    static JsonArray array(Collection<JsonObject> objects) {
        JsonArray out = new JsonArray();
        objects.forEach(out::add);
        return out;
    }
}
