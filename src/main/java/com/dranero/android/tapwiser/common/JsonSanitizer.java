/*
 * Rewrites server JSON in place through map. normalizeObject walks the object tree, dropping
 * null-valued keys and null elements of arrays other than discounts, and renaming "package" to
 * "packaging". It also wraps each string-array field listed in RealmString.REALM_STRING_FIELDS as
 * {"val": ...} objects and forces each discount's earnLevelQuantity to an integer. For each
 * object, its own keys are handled first, then the gathered child objects are normalized
 * recursively, and the discounts are fixed last. mapOrderItems is a separate pass that moves each
 * order item's item under the historical-item key.
 */
package com.dranero.android.tapwiser.common;

import com.dranero.android.sdk.log.SDKLogs;
import com.dranero.android.tapwiser.model.OrderItem;
import com.dranero.android.tapwiser.model.RealmString;
import com.dranero.android.tapwiser.util.AppInfo;
import com.dranero.android.tapwiser.util.ErrorLogger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonSanitizer {


    private static void fixDiscountEarnLevel(JSONObject jsonObject) {
        try {
            if (jsonObject.has("discounts")) {
                JSONArray discounts = jsonObject.getJSONArray("discounts");

                if (discounts != null) {
                    for (int i = 0; i < discounts.length(); i++) {
                        JSONObject discount = discounts.optJSONObject(i);
                        // A discount that is not an object or lacks the key is skipped, and the
                        // remaining discounts are still checked.
                        if (discount == null || !discount.has("earnLevelQuantity")) {
                            continue;
                        }
                        Object earnLevelQuantityObject = discount.get("earnLevelQuantity");
                        // A value that is not an Integer is replaced by 0, not converted: the
                        // string "5" or 2.5 both become 0.
                        if (earnLevelQuantityObject instanceof Integer) {
                            continue;
                        } else {
                            discount.remove("earnLevelQuantity");
                            discount.put("earnLevelQuantity", 0);
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    private static boolean isNullElement(JSONArray jsonArray, int i) throws JSONException {
        // Treats both a Java null and any element whose text is "null", such as JSONObject.NULL or
        // the string "null", as null.
        return jsonArray.get(i) == null || jsonArray.get(i).toString().equalsIgnoreCase("null");
    }

    // Recursively drops null values, wraps string arrays and renames "package" to "packaging".
    private static void normalizeObject(JSONObject jsonObject) throws JSONException {
        // Null keys are removed first, so the loop below never sees JSONObject.NULL values.
        removeNullKeys(jsonObject);
        Iterator<String> keys = jsonObject.keys();
        // Child objects are gathered during the key loop and normalized only after this object's
        // own renaming and wrapping are done.
        List<JSONObject> childs = new ArrayList<>();
        List<String> toRemove = new ArrayList<>();

        boolean hasPackage = false;
        while (keys.hasNext()) {
            String key = keys.next();

            // The rename waits until after the loop, because removing a key from the object while
            // its key iterator is live would disturb the iteration.
            if (key.equals("package")) {
                hasPackage = true;
            } else if (key.equals("item")) {
                Object value = jsonObject.get("item");
                if (value instanceof JSONObject) {
                    childs.add((JSONObject) value);
                }
            } else if (key.equals("price")) {
                Object value = jsonObject.get("price");
                if (value instanceof JSONObject) {
                    childs.add((JSONObject) value);
                }
            } else if (key.equals("discounts")) {
                Object value = jsonObject.get("discounts");
                if (value instanceof JSONArray) {
                    JSONArray array = (JSONArray) value;
                    for (int i = 0; i < array.length(); i++) {
                        // getJSONObject throws for an element that is not an object, and the
                        // JSONException aborts normalization and propagates out of map.
                        childs.add(array.getJSONObject(i));
                    }
                }
            } else {
                Object obj = jsonObject.get(key);
                if (obj instanceof JSONObject) {
                    childs.add((JSONObject) obj);
                } else if (obj instanceof JSONArray) {
                    // The filtered copy replaces the original array under the same key.
                    JSONArray ja = removeNullElements((JSONArray) obj);
                    jsonObject.put(key, ja);
                    for (int i = 0; i < ja.length(); i++) {
                        Object arrayObj = ja.get(i);
                        if (arrayObj instanceof JSONObject) {
                            childs.add((JSONObject) arrayObj);
                        }
                    }
                }
            }
        }

        for (String field : RealmString.REALM_STRING_FIELDS) {
            // Runs after null removal, so a wrapped field never holds a JSON null; a field that is
            // not an array is logged and left as it is.
            wrapStringArray(jsonObject, field);
        }

        if (hasPackage) {
            Object obj = jsonObject.remove("package");
            jsonObject.putOpt("packaging", obj);
        }

        for (JSONObject child : childs) {
            normalizeObject(child);
        }

        for (String field : toRemove) {
            jsonObject.remove(field);
        }

        // Runs last, after the discount children have already been normalized.
        fixDiscountEarnLevel(jsonObject);
    }

    public static void mapOrderItems(JSONObject jsonObject) {
        try {
            // getJSONObject throws when "pricing" or "orderItems" is missing; the exception is
            // logged and the method ends.
            JSONObject pricing = jsonObject.getJSONObject("pricing");
            if (pricing != null) {
                JSONArray orderItems = pricing.getJSONArray("orderItems");
                if (orderItems == null || orderItems.length() == 0) {
                    return;
                }
                for (int i = 0; i < orderItems.length(); i++) {
                    JSONObject orderItem = orderItems.getJSONObject(i);
                    // An element that throws stops the loop, and the elements before it stay
                    // already moved.
                    JSONObject item = (JSONObject) orderItem.remove(OrderItem.Item);
                    orderItem.put(OrderItem.HISTORICAL_ITEM, item);
                }
            }
        } catch (JSONException e) {
            SDKLogs.instance.errorWithTag("JsonMapper", e.getMessage(), e);
            e.printStackTrace();
        }
    }

    private static void removeNullKeys(final JSONObject jsonObject) {
        Iterator<String> keys = jsonObject.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            if (jsonObject.isNull(key)) {
                // Removing through the iterator is what allows keys to be deleted during the walk.
                keys.remove();
            }
        }
    }

    private static JSONArray removeNullElements(JSONArray jsonArray) {
        JSONArray filterJsonArray = new JSONArray();
        // Builds a new array instead of removing in place, so the source indexes stay fixed during
        // the loop; an element that throws is logged and dropped.
        for (int i = 0; i <= jsonArray.length() - 1; i++) {
            try {
                if (!isNullElement(jsonArray, i)) {
                    filterJsonArray.put(jsonArray.get(i));
                }
            } catch (JSONException e) {
                ErrorLogger.logError(e);
            }
        }
        return filterJsonArray;
    }

    // Replaces a string array with an array of {"val": string} objects.
    private static void wrapStringArray(JSONObject jsonObject, String field) {
        if (jsonObject.has(field)) {
            try {
                JSONArray colors = jsonObject.getJSONArray(field);
                JSONArray wrapped = new JSONArray();
                for (int i = 0; i < colors.length(); i++) {
                    JSONObject o = new JSONObject();
                    // optString turns non-string elements into their text, so 3 becomes "3".
                    o.put("val", colors.optString(i));
                    wrapped.put(o);
                }
                jsonObject.remove(field);
                jsonObject.put(field, wrapped);
            } catch (JSONException e) {
                SDKLogs.instance.errorWithTag("JsonMapper", e.getMessage(), e);
            }
        }
    }

    public static JSONObject map(JSONObject json) throws JSONException {
        // Mutates the argument; the return value is that same object.
        normalizeObject(json);
        return json;
    }

}
