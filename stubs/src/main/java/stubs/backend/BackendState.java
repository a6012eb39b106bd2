package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.function.Supplier;

/**
 * Part of the backend replacement (stubs/, see README.md): the server's in-memory state, shared by
 * all areas. Each area fills its part from its own seed file under backend/ on the class path
 * (account.json, catalog.json, delivery.json, remote-config.json, ...). The server runs one request
 * at a time against it (see BackendServer), so handlers need no locking of their own.
 * An area with data of its own that no other area reads keeps it in {@link #part}.
 */
public final class BackendState {

    /** Users by lower-case e-mail; each holds "accountIds", the custIDs of its accounts. */
    final Map<String, JsonObject> users = new LinkedHashMap<>();
    /** Accounts (points of sale) by custID. */
    final Map<String, JsonObject> accounts = new LinkedHashMap<>();
    /** Products by itemID; "price.unitPrice" is the list price, "inventoryCount" the stock. */
    final Map<String, JsonObject> items = new LinkedHashMap<>();
    final List<JsonObject> categories = new ArrayList<>();
    final List<JsonObject> brands = new ArrayList<>();
    /** The distributors that deliver the catalog: {id, name}. */
    final List<JsonObject> providers = new ArrayList<>();
    /** Deals: a percentage off an item's lines from a minimum quantity on. */
    final List<JsonObject> deals = new ArrayList<>();
    /** Combos by comboID: a bundle of items sold at one price. */
    final Map<String, JsonObject> combos = new LinkedHashMap<>();
    /** Delivery-window templates by custID: a day offset from today and a time range. */
    final Map<String, List<JsonObject>> deliveryWindows = new LinkedHashMap<>();
    /** The cart ("truck") of each account, by custID. */
    final Map<String, Cart> carts = new HashMap<>();
    /** Placed orders of each account, by custID, oldest first. */
    final Map<String, List<JsonObject>> orders = new HashMap<>();
    /** Remote-config values by key, as the seed holds them (see RemoteConfigHandlers). */
    final Map<String, JsonElement> remoteConfig = new LinkedHashMap<>();
    /** Sales tax on the net amount of an order, from the catalog seed. */
    double taxRate;
    int nextOrderNumber = 1000;

    private final Map<String, Object> parts = new HashMap<>();

    /** One account's cart: quantities by itemID and by comboID, in the order they were added. */
    public static final class Cart {
        public final String truckUUID = UUID.randomUUID().toString();
        public final Map<String, Integer> items = new LinkedHashMap<>();
        public final Map<String, Integer> combos = new LinkedHashMap<>();

        public boolean isEmpty() {
            return items.isEmpty() && combos.isEmpty();
        }
    }

    /** Data of one area that no other area reads, created on first use. */
    @SuppressWarnings("unchecked")
    public synchronized <T> T part(String name, Supplier<T> create) {
        return (T) parts.computeIfAbsent(name, k -> create.get());
    }

    public JsonObject userByEmail(String email) {
        return email == null ? null : users.get(email.toLowerCase(Locale.ROOT));
    }

    public List<String> accountIdsOf(JsonObject user) {
        List<String> ids = new ArrayList<>();
        JsonArray array = user.getAsJsonArray("accountIds");
        if (array != null) {
            array.forEach(e -> ids.add(e.getAsString()));
        }
        return ids;
    }

    public JsonObject account(String custId) {
        JsonObject account = accounts.get(custId);
        if (account == null) {
            throw new HttpError(404, "No account " + custId);
        }
        return account;
    }

    public JsonObject item(String itemId) {
        JsonObject item = items.get(itemId);
        if (item == null) {
            throw new HttpError(404, "No item " + itemId);
        }
        return item;
    }

    public JsonObject combo(String comboId) {
        JsonObject combo = combos.get(comboId);
        if (combo == null) {
            throw new HttpError(404, "No combo " + comboId);
        }
        return combo;
    }

    public Cart cart(String custId) {
        return carts.computeIfAbsent(custId, k -> new Cart());
    }

    public List<JsonObject> orders(String custId) {
        return orders.computeIfAbsent(custId, k -> new ArrayList<>());
    }

    /** Reads a JSON object from the class path, e.g. seed("backend/catalog.json"). */
    public static JsonObject seed(String resource) {
        try (InputStream in = BackendState.class.getClassLoader().getResourceAsStream(resource)) {
            if (in == null) {
                throw new IllegalStateException("Seed file not on the class path: " + resource);
            }
            try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                return JsonParser.parseReader(reader).getAsJsonObject();
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read seed file " + resource, e);
        }
    }

    /** Each element of a seed array as an object (deep copies, so the seed stays untouched). */
    static List<JsonObject> objects(JsonObject seed, String member) {
        List<JsonObject> out = new ArrayList<>();
        JsonArray array = seed.getAsJsonArray(member);
        if (array != null) {
            array.forEach(e -> out.add(e.getAsJsonObject().deepCopy()));
        }
        return out;
    }
}
