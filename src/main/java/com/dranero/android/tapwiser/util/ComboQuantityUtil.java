package com.dranero.android.tapwiser.util;

import com.dranero.android.tapwiser.common.LocalDatabase;
import com.dranero.android.tapwiser.model.Combo;
import com.dranero.android.tapwiser.model.Order;
import com.dranero.android.tapwiser.model.Product;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import io.realm.RealmList;

/**
 * The order's combos with their quantities, as the truck shows them and the pricing and order
 * requests send them.
 */
public class ComboQuantityUtil {

    private static final String COMBO_ID = "comboId";
    private static final String[] LOCAL_FIELDS = {"title", "image", "description", "type"};

    /** The combos as requests send them: [{comboId, quantity}]. */
    public JSONArray buildCombosJson(List<Combo> combos, LocalDatabase db) throws JSONException {
        JSONArray array = new JSONArray();
        for (Combo combo : combos) {
            JSONObject json = new JSONObject();
            json.put(COMBO_ID, combo.getComboId());
            json.put("quantity", combo.getQty());
            array.put(json);
        }
        return array;
    }

    /** How many of the combo the order holds, 0 when it holds none. */
    public static int getComboQuantity(Combo combo, Order order) {
        if (combo == null || order == null) {
            return 0;
        }
        for (Combo inOrder : order.getOrderCombos()) {
            if (inOrder.getComboId() != null && inOrder.getComboId().equals(combo.getComboId())) {
                return inOrder.getQty();
            }
        }
        return 0;
    }

    /** A new list of the same combos, so that they stay with the order when its pricing is replaced. */
    public static RealmList<Combo> copyCombos(LocalDatabase db, List<Combo> combos) {
        RealmList<Combo> copy = new RealmList<>();
        if (combos != null) {
            copy.addAll(combos);
        }
        return copy;
    }

    /** Takes the products that are combos of the type ("DT" for the rewards' redeemed ones) out of the list and returns them. */
    public static List<Product> filterByType(List<Product> products, String type) {
        List<Product> filtered = new ArrayList<>();
        for (Product product : products) {
            if (product instanceof Combo && type.equals(((Combo) product).getType())) {
                filtered.add(product);
            }
        }
        products.removeAll(filtered);
        return filtered;
    }

    /**
     * Gives each combo of a pricing response the fields that only the order's own copy holds
     * (title, image, description, type), where the response lacks them.
     */
    public static void applyScheduledCombos(List<Combo> scheduledCombos, JSONObject pricing) throws JSONException {
        JSONArray combos = pricing.optJSONArray("orderCombos");
        if (combos == null || scheduledCombos == null) {
            return;
        }
        for (int i = 0; i < combos.length(); i++) {
            JSONObject json = combos.getJSONObject(i);
            String id = json.optString(COMBO_ID, json.optString("comboID"));
            for (Combo scheduled : scheduledCombos) {
                if (id.equals(scheduled.getComboId())) {
                    String[] values = {scheduled.getTitle(), scheduled.getImage(), scheduled.getDescription(), scheduled.getType()};
                    for (int f = 0; f < LOCAL_FIELDS.length; f++) {
                        if (!json.has(LOCAL_FIELDS[f])) {
                            json.putOpt(LOCAL_FIELDS[f], values[f]);
                        }
                    }
                }
            }
        }
    }
}
