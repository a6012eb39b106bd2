/*
 * Maps the Detail model onto a Realm table with three nullable strings, a required double and a
 * list of links to Condition, and moves Detail data into and out of that table. A managed instance
 * reads and writes its row through ProxyState, using column keys resolved once into
 * DetailColumnInfo. The constructor relies on realm$injectObjectContext having already filled
 * proxyState from the thread-local object context, which newProxyInstance sets just before
 * construction and clears right after. Static helpers build objects from JSON, copy unmanaged
 * object graphs into a Realm, write rows directly through native table calls, and produce
 * unmanaged detached copies. Each of these passes one identity cache down to the Condition proxy,
 * so an object reached twice is handled once and reference cycles end. equals and hashCode
 * identify an object by Realm path, table name and object key.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.dranero.android.tapwiser.model.pricing.interest.Condition;
import com.dranero.android.tapwiser.model.pricing.interest.Detail;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class com_dranero_android_tapwiser_model_pricing_interest_DetailRealmProxy extends Detail
    implements RealmObjectProxy, com_dranero_android_tapwiser_model_pricing_interest_DetailRealmProxyInterface {

    /**
     * Holds the column keys of the five persisted Detail properties, looked up by name in the
     * schema of the opened Realm. Every row access in this class indexes through these keys rather
     * than fixed positions.
     */
    static final class DetailColumnInfo extends ColumnInfo {
        long interestIdIndex;
        long externalIdIndex;
        long typeIndex;
        long valueIndex;
        long conditionsIndex;

        DetailColumnInfo(OsSchemaInfo schemaInfo) {
            // The capacity of 5 matches the five addColumnDetails calls below; adding a persisted
            // field needs both changed.
            super(5);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Detail");
            this.interestIdIndex = addColumnDetails("interestId", "interestId", objectSchemaInfo);
            this.externalIdIndex = addColumnDetails("externalId", "externalId", objectSchemaInfo);
            this.typeIndex = addColumnDetails("type", "type", objectSchemaInfo);
            this.valueIndex = addColumnDetails("value", "value", objectSchemaInfo);
            this.conditionsIndex = addColumnDetails("conditions", "conditions", objectSchemaInfo);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final DetailColumnInfo src = (DetailColumnInfo) rawSrc;
            final DetailColumnInfo dst = (DetailColumnInfo) rawDst;
            dst.interestIdIndex = src.interestIdIndex;
            dst.externalIdIndex = src.externalIdIndex;
            dst.typeIndex = src.typeIndex;
            dst.valueIndex = src.valueIndex;
            dst.conditionsIndex = src.conditionsIndex;
        }
    }

    /**
     * Built once when the class loads. It is the schema this class expects the Realm to have for
     * Detail.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Null until realm$injectObjectContext runs; every accessor dereferences it, as it does
     * proxyState.
     */
    private DetailColumnInfo columnInfo;
    private ProxyState<Detail> proxyState;
    /**
     * Caches the wrapper around the row's link list after the first read, so later reads return
     * the same RealmList instance.
     */
    private RealmList<Condition> conditionsRealmList;

    com_dranero_android_tapwiser_model_pricing_interest_DetailRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (DetailColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Detail>(this);
        proxyState.setRow(context.getRow());
        proxyState.setExcludeFields(context.getExcludeFields());
        proxyState.setRealm(context.getRealm());
        proxyState.setAcceptDefaultValue(context.getAcceptDefaultValue());
    }

    @SuppressWarnings("cast")
    public String realmGet$interestId() {
        // Validates the owning Realm first, so a read on a closed Realm or from the wrong thread
        // fails before the row is touched.
        proxyState.getRealm().checkIfValid();
        return (java.lang.String) proxyState.getRow().getString(columnInfo.interestIdIndex);
    }

    /**
     * Two write paths. While the object is still being constructed, a value is written only if
     * default values are accepted, and it goes through the Table setters with the default flag
     * true. After construction the Realm is validated and the value goes straight to the row. A
     * null becomes a null cell, which the nullable string column allows.
     */
    public void realmSet$interestId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue()) {
                return;
            }
            final Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.interestIdIndex, row.getObjectKey(),true);
                return;
            }
            row.getTable().setString(columnInfo.interestIdIndex, row.getObjectKey(),value,true);
            return;
        }
        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.interestIdIndex);
            return;
        }
        proxyState.getRow().setString(columnInfo.interestIdIndex, value);
    }

    /**
     * Same read path as realmGet$interestId, on the externalId column.
     */
    @SuppressWarnings("cast")
    public String realmGet$externalId() {
        proxyState.getRealm().checkIfValid();
        return (java.lang.String) proxyState.getRow().getString(columnInfo.externalIdIndex);
    }

    /**
     * Same construction and post-construction paths as realmSet$interestId, on the externalId
     * column.
     */
    public void realmSet$externalId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue()) {
                return;
            }
            final Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.externalIdIndex, row.getObjectKey(),true);
                return;
            }
            row.getTable().setString(columnInfo.externalIdIndex, row.getObjectKey(),value,true);
            return;
        }
        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.externalIdIndex);
            return;
        }
        proxyState.getRow().setString(columnInfo.externalIdIndex, value);
    }

    /**
     * Same read path as the other string getters, on the type column.
     */
    @SuppressWarnings("cast")
    public String realmGet$type() {
        proxyState.getRealm().checkIfValid();
        return (java.lang.String) proxyState.getRow().getString(columnInfo.typeIndex);
    }

    /**
     * Same construction and post-construction paths as the other string setters, on the type
     * column.
     */
    public void realmSet$type(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue()) {
                return;
            }
            final Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.typeIndex, row.getObjectKey(),true);
                return;
            }
            row.getTable().setString(columnInfo.typeIndex, row.getObjectKey(),value,true);
            return;
        }
        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.typeIndex);
            return;
        }
        proxyState.getRow().setString(columnInfo.typeIndex, value);
    }

    @SuppressWarnings("cast")
    public double realmGet$value() {
        proxyState.getRealm().checkIfValid();
        return (double) proxyState.getRow().getDouble(columnInfo.valueIndex);
    }

    /**
     * The parameter is a primitive double, so unlike the string setters there is no null branch.
     * The schema marks this column as required.
     */
    public void realmSet$value(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue()) {
                return;
            }
            final Row row = proxyState.getRow();
            row.getTable().setDouble(columnInfo.valueIndex, row.getObjectKey(),value,true);
            return;
        }
        proxyState.getRealm().checkIfValid();
        proxyState.getRow().setDouble(columnInfo.valueIndex, value);
    }

    @SuppressWarnings("cast")
    public RealmList<Condition> realmGet$conditions() {
        proxyState.getRealm().checkIfValid();
        // use the cached value if available
        if (conditionsRealmList != null) {
            return conditionsRealmList;
        } else {
            OsList osList = proxyState.getRow().getModelList(columnInfo.conditionsIndex);
            conditionsRealmList = new RealmList<Condition>(Condition.class, osList, proxyState.getRealm());
            return conditionsRealmList;
        }
    }

    /**
     * During construction, nothing is written if defaults are not accepted or if "conditions" is
     * excluded; the JSON path excludes it and fills the list itself. An unmanaged list is then
     * rebuilt so that each unmanaged Condition is replaced by its copyToRealm result, while null
     * and already-managed items are kept. The cast to Realm means this branch expects a typed
     * Realm.
     */
    public void realmSet$conditions(RealmList<Condition> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue()) {
                return;
            }
            // if the list contains unmanaged RealmObjects, convert them to managed.
            if (proxyState.getExcludeFields().contains("conditions")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm();
                final RealmList<Condition> original = value;
                value = new RealmList<Condition>();
                for (Condition item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm().checkIfValid();
        OsList osList = proxyState.getRow().getModelList(columnInfo.conditionsIndex);
        // Example: setting a three-item list onto itself writes keys into slots 0, 1 and 2 in
        // place. The source is never emptied before being read.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Condition linkedObject = value.get(i);
                // The list stores each element's object key, read through its proxy, so elements
                // must be managed objects with a row.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow().getObjectKey());
            }
        } else {
            // Reached when the sizes differ or value is null. The list is emptied first; for null
            // it stays empty, otherwise keys are appended in the source order.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Condition linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow().getObjectKey());
            }
        }
    }

    /**
     * Declares five persisted and zero computed properties. The three strings have the required
     * flag false, so they are nullable; value has it true; conditions is a list linking to the
     * Condition class. None is a primary key or indexed.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Detail", 5, 0);
        builder.addPersistedProperty("interestId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("externalId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("type", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("value", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedLinkProperty("conditions", RealmFieldType.LIST, "Condition");
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Called with the schema of an opened Realm. The returned keys are specific to that Realm
     * file.
     */
    public static DetailColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new DetailColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "Detail";
    }

    /**
     * Creates the managed Detail first, then applies only the keys present in the JSON, so absent
     * keys keep whatever the creation set. When "conditions" is present it is passed as excluded,
     * so construction leaves the list alone and the code below fills it. A JSON null for value
     * throws IllegalArgumentException, because the column is required. The update flag is used
     * only when building Condition items.
     */
    public static Detail createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = new ArrayList<String>(1);
        if (json.has("conditions")) {
            excludeFields.add("conditions");
        }
        // The row exists before any field is read. A JSONException or IllegalArgumentException
        // partway leaves the new row holding only the fields set so far.
        Detail obj = realm.createObjectInternal(Detail.class, true, excludeFields);

        if (json.has("interestId")) {
            if (json.isNull("interestId")) {
                obj.realmSet$interestId(null);
            } else {
                obj.realmSet$interestId((String) json.getString("interestId"));
            }
        }
        if (json.has("externalId")) {
            if (json.isNull("externalId")) {
                obj.realmSet$externalId(null);
            } else {
                obj.realmSet$externalId((String) json.getString("externalId"));
            }
        }
        if (json.has("type")) {
            if (json.isNull("type")) {
                obj.realmSet$type(null);
            } else {
                obj.realmSet$type((String) json.getString("type"));
            }
        }
        // A present but non-numeric value makes getDouble throw JSONException. Null is rejected
        // separately, because a primitive double cannot hold it.
        if (json.has("value")) {
            if (json.isNull("value")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'value' to null.");
            } else {
                obj.realmSet$value((double) json.getDouble("value"));
            }
        }
        // Each array element must be a JSON object. It is turned into a Condition by that class's
        // JSON method and appended, so the list keeps the array order.
        if (json.has("conditions")) {
            if (json.isNull("conditions")) {
                obj.realmSet$conditions(null);
            } else {
                // Emptied before filling, so the array replaces the list contents rather than
                // adding to them.
                obj.realmGet$conditions().clear();
                JSONArray array = json.getJSONArray("conditions");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    Condition conditionsItem = com_dranero_android_tapwiser_model_pricing_interest_ConditionRealmProxy.createOrUpdateUsingJsonObject(realm, item, update);
                    obj.realmGet$conditions().add(conditionsItem);
                }
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static Detail createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        Detail obj = new Detail();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("interestId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$interestId(null);
                } else {
                    obj.realmSet$interestId((String) reader.nextString());
                }
            } else if (name.equals("externalId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$externalId(null);
                } else {
                    obj.realmSet$externalId((String) reader.nextString());
                }
            } else if (name.equals("type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$type(null);
                } else {
                    obj.realmSet$type((String) reader.nextString());
                }
            } else if (name.equals("value")) {
                // skipValue consumes the null token before throwing, so the reader is already past
                // it when the exception leaves.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'value' to null.");
                } else {
                    obj.realmSet$value((double) reader.nextDouble());
                }
            } else if (name.equals("conditions")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$conditions(null);
                } else {
                    // A fresh unmanaged list is installed before items are appended through the
                    // getter. The items are unmanaged Conditions until the final copyToRealm.
                    obj.realmSet$conditions(new RealmList<Condition>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Condition item = com_dranero_android_tapwiser_model_pricing_interest_ConditionRealmProxy.createUsingJsonStream(realm, reader);
                        obj.realmGet$conditions().add(item);
                    }
                    reader.endArray();
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        // The returned object is the managed copy, not the unmanaged obj built above.
        return realm.copyToRealm(obj);
    }

    /**
     * Sets the thread-local context, with default values turned off and no excluded fields, right
     * before construction so realm$injectObjectContext can pick it up. Clearing it afterwards
     * stops a later construction on this thread from reusing this row.
     */
    private static com_dranero_android_tapwiser_model_pricing_interest_DetailRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(Detail.class), false, Collections.<String>emptyList());
        com_dranero_android_tapwiser_model_pricing_interest_DetailRealmProxy obj = new com_dranero_android_tapwiser_model_pricing_interest_DetailRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Rejects a live proxy owned by a Realm on another thread. It returns the object itself if it
     * is already managed by a Realm at the same path, and returns a cached copy if one exists.
     * Only otherwise does it copy. Frozen objects skip the first two checks and are always copied.
     * There is no primary key, so update only reaches the Condition copies.
     */
    public static Detail copyOrUpdate(Realm realm, DetailColumnInfo columnInfo, Detail object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm().getPath().equals(realm.getPath())) {
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Detail) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Writes the four scalar fields through an OsObjectBuilder, creates the row and wraps it in a
     * proxy. Only then does it fill the links, each taken from the cache or copied through the
     * Condition proxy.
     */
    public static Detail copy(Realm realm, DetailColumnInfo columnInfo, Detail newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Detail) cachedRealmObject;
        }

        Table table = realm.getTable(Detail.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.interestIdIndex, newObject.realmGet$interestId());
        builder.addString(columnInfo.externalIdIndex, newObject.realmGet$externalId());
        builder.addString(columnInfo.typeIndex, newObject.realmGet$type());
        builder.addDouble(columnInfo.valueIndex, newObject.realmGet$value());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        com_dranero_android_tapwiser_model_pricing_interest_DetailRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // The copy is cached before links are followed. A Condition graph that leads back to this
        // Detail then finds the copy instead of recursing without end.
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<Condition> conditionsList = newObject.realmGet$conditions();
        if (conditionsList != null) {
            RealmList<Condition> conditionsRealmList = realmObjectCopy.realmGet$conditions();
            // Cleared before appending, so the copied list has exactly the source items, in order.
            conditionsRealmList.clear();
            for (int i = 0; i < conditionsList.size(); i++) {
                Condition conditionsItem = conditionsList.get(i);
                Condition cachecondition = (Condition) cache.get(conditionsItem);
                if (cachecondition != null) {
                    conditionsRealmList.add(cachecondition);
                } else {
                    conditionsRealmList.add(com_dranero_android_tapwiser_model_pricing_interest_ConditionRealmProxy.copyOrUpdate(realm, (com_dranero_android_tapwiser_model_pricing_interest_ConditionRealmProxy.ConditionColumnInfo) realm.getSchema().getColumnInfo(Condition.class), conditionsItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes the object's fields straight into a new row and returns its object key; no proxy is
     * built. An object already managed by a Realm at the same path returns its existing key
     * instead. Null strings are skipped, leaving the fresh row's cell as created. value is written
     * in every case.
     */
    public static long insert(Realm realm, Detail object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow().getObjectKey();
        }
        Table table = realm.getTable(Detail.class);
        long tableNativePtr = table.getNativePtr();
        DetailColumnInfo columnInfo = (DetailColumnInfo) realm.getSchema().getColumnInfo(Detail.class);
        long objKey = OsObject.createRow(table);
        // The key is cached before links are written, so a Condition that refers back to this
        // object reuses the key instead of inserting it again.
        cache.put(object, objKey);
        String realmGet$interestId = object.realmGet$interestId();
        if (realmGet$interestId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.interestIdIndex, objKey, realmGet$interestId, false);
        }
        String realmGet$externalId = object.realmGet$externalId();
        if (realmGet$externalId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.externalIdIndex, objKey, realmGet$externalId, false);
        }
        String realmGet$type = object.realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, objKey, realmGet$type, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.valueIndex, objKey, object.realmGet$value(), false);

        RealmList<Condition> conditionsList = object.realmGet$conditions();
        if (conditionsList != null) {
            // Each Condition key comes from the cache or from a recursive insert, and is appended
            // in the source list order.
            OsList conditionsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.conditionsIndex);
            for (Condition conditionsItem : conditionsList) {
                Long cacheItemIndexcondition = cache.get(conditionsItem);
                if (cacheItemIndexcondition == null) {
                    cacheItemIndexcondition = com_dranero_android_tapwiser_model_pricing_interest_ConditionRealmProxy.insert(realm, conditionsItem, cache);
                }
                conditionsOsList.addRow(cacheItemIndexcondition);
            }
        }

        return objKey;
    }

    /**
     * Bulk form of insert. The table, native pointer and column info are looked up once for the
     * whole iterator.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Detail.class);
        long tableNativePtr = table.getNativePtr();
        DetailColumnInfo columnInfo = (DetailColumnInfo) realm.getSchema().getColumnInfo(Detail.class);
        Detail object = null;
        while (objects.hasNext()) {
            object = (Detail) objects.next();
            // Objects already in the cache are skipped, so an object yielded twice, or already
            // written as someone's link, gets a single row.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm().getPath().equals(realm.getPath())) {
                // A managed object of this Realm gets no new row; its existing key is recorded so
                // later links to it resolve.
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow().getObjectKey());
                continue;
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            String realmGet$interestId = object.realmGet$interestId();
            if (realmGet$interestId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.interestIdIndex, objKey, realmGet$interestId, false);
            }
            String realmGet$externalId = object.realmGet$externalId();
            if (realmGet$externalId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.externalIdIndex, objKey, realmGet$externalId, false);
            }
            String realmGet$type = object.realmGet$type();
            if (realmGet$type != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, objKey, realmGet$type, false);
            }
            Table.nativeSetDouble(tableNativePtr, columnInfo.valueIndex, objKey, object.realmGet$value(), false);

            RealmList<Condition> conditionsList = object.realmGet$conditions();
            if (conditionsList != null) {
                OsList conditionsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.conditionsIndex);
                for (Condition conditionsItem : conditionsList) {
                    Long cacheItemIndexcondition = cache.get(conditionsItem);
                    if (cacheItemIndexcondition == null) {
                        cacheItemIndexcondition = com_dranero_android_tapwiser_model_pricing_interest_ConditionRealmProxy.insert(realm, conditionsItem, cache);
                    }
                    conditionsOsList.addRow(cacheItemIndexcondition);
                }
            }

        }
    }

    /**
     * Like insert, but null strings are written as explicit nulls and the link list is reconciled.
     * Detail has no primary key, so a new row is created on each call and never matched to an
     * existing one. Conditions go through insertOrUpdate, so they follow that class's update
     * rules.
     */
    public static long insertOrUpdate(Realm realm, Detail object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow().getObjectKey();
        }
        Table table = realm.getTable(Detail.class);
        long tableNativePtr = table.getNativePtr();
        DetailColumnInfo columnInfo = (DetailColumnInfo) realm.getSchema().getColumnInfo(Detail.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        String realmGet$interestId = object.realmGet$interestId();
        if (realmGet$interestId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.interestIdIndex, objKey, realmGet$interestId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.interestIdIndex, objKey, false);
        }
        String realmGet$externalId = object.realmGet$externalId();
        if (realmGet$externalId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.externalIdIndex, objKey, realmGet$externalId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.externalIdIndex, objKey, false);
        }
        String realmGet$type = object.realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, objKey, realmGet$type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.typeIndex, objKey, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.valueIndex, objKey, object.realmGet$value(), false);

        // The row is new, so this list starts with size 0. A non-empty source therefore takes the
        // removeAll branch; only an empty source takes the equal-size branch, and that loop runs
        // zero times.
        OsList conditionsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.conditionsIndex);
        RealmList<Condition> conditionsList = object.realmGet$conditions();
        if (conditionsList != null && conditionsList.size() == conditionsOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = conditionsList.size();
            for (int i = 0; i < objects; i++) {
                Condition conditionsItem = conditionsList.get(i);
                Long cacheItemIndexcondition = cache.get(conditionsItem);
                if (cacheItemIndexcondition == null) {
                    cacheItemIndexcondition = com_dranero_android_tapwiser_model_pricing_interest_ConditionRealmProxy.insertOrUpdate(realm, conditionsItem, cache);
                }
                conditionsOsList.setRow(i, cacheItemIndexcondition);
            }
        } else {
            conditionsOsList.removeAll();
            if (conditionsList != null) {
                for (Condition conditionsItem : conditionsList) {
                    Long cacheItemIndexcondition = cache.get(conditionsItem);
                    if (cacheItemIndexcondition == null) {
                        cacheItemIndexcondition = com_dranero_android_tapwiser_model_pricing_interest_ConditionRealmProxy.insertOrUpdate(realm, conditionsItem, cache);
                    }
                    conditionsOsList.addRow(cacheItemIndexcondition);
                }
            }
        }

        return objKey;
    }

    /**
     * Bulk form of insertOrUpdate, with the same cache skipping and same-Realm short cut as the
     * bulk insert.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Detail.class);
        long tableNativePtr = table.getNativePtr();
        DetailColumnInfo columnInfo = (DetailColumnInfo) realm.getSchema().getColumnInfo(Detail.class);
        Detail object = null;
        while (objects.hasNext()) {
            object = (Detail) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow().getObjectKey());
                continue;
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            String realmGet$interestId = object.realmGet$interestId();
            if (realmGet$interestId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.interestIdIndex, objKey, realmGet$interestId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.interestIdIndex, objKey, false);
            }
            String realmGet$externalId = object.realmGet$externalId();
            if (realmGet$externalId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.externalIdIndex, objKey, realmGet$externalId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.externalIdIndex, objKey, false);
            }
            String realmGet$type = object.realmGet$type();
            if (realmGet$type != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, objKey, realmGet$type, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.typeIndex, objKey, false);
            }
            Table.nativeSetDouble(tableNativePtr, columnInfo.valueIndex, objKey, object.realmGet$value(), false);

            OsList conditionsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.conditionsIndex);
            RealmList<Condition> conditionsList = object.realmGet$conditions();
            // Same reconciliation as the single-object form. For each new row the list starts
            // empty, so non-empty sources are appended after removeAll.
            if (conditionsList != null && conditionsList.size() == conditionsOsList.size()) {
                int objectsCount = conditionsList.size();
                for (int i = 0; i < objectsCount; i++) {
                    Condition conditionsItem = conditionsList.get(i);
                    Long cacheItemIndexcondition = cache.get(conditionsItem);
                    if (cacheItemIndexcondition == null) {
                        cacheItemIndexcondition = com_dranero_android_tapwiser_model_pricing_interest_ConditionRealmProxy.insertOrUpdate(realm, conditionsItem, cache);
                    }
                    conditionsOsList.setRow(i, cacheItemIndexcondition);
                }
            } else {
                conditionsOsList.removeAll();
                if (conditionsList != null) {
                    for (Condition conditionsItem : conditionsList) {
                        Long cacheItemIndexcondition = cache.get(conditionsItem);
                        if (cacheItemIndexcondition == null) {
                            cacheItemIndexcondition = com_dranero_android_tapwiser_model_pricing_interest_ConditionRealmProxy.insertOrUpdate(realm, conditionsItem, cache);
                        }
                        conditionsOsList.addRow(cacheItemIndexcondition);
                    }
                }
            }

        }
    }

    /**
     * Returns null once currentDepth exceeds maxDepth or for a null input. The cache keeps, per
     * source object, its unmanaged copy and the smallest depth at which it was filled.
     */
    public static Detail createDetachedCopy(Detail realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Detail unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Detail();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (Detail)cachedObject.object;
            } else {
                unmanagedObject = (Detail)cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        }
        unmanagedObject.realmSet$interestId(realmObject.realmGet$interestId());
        unmanagedObject.realmSet$externalId(realmObject.realmGet$externalId());
        unmanagedObject.realmSet$type(realmObject.realmGet$type());
        unmanagedObject.realmSet$value(realmObject.realmGet$value());

        // Deep copy of conditions
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$conditions(null);
        } else {
            RealmList<Condition> managedconditionsList = realmObject.realmGet$conditions();
            RealmList<Condition> unmanagedconditionsList = new RealmList<Condition>();
            unmanagedObject.realmSet$conditions(unmanagedconditionsList);
            int nextDepth = currentDepth + 1;
            int size = managedconditionsList.size();
            for (int i = 0; i < size; i++) {
                // Each item is copied at nextDepth with the same cache. A Condition shared by
                // several Details is copied once and reused.
                Condition item = com_dranero_android_tapwiser_model_pricing_interest_ConditionRealmProxy.createDetachedCopy(managedconditionsList.get(i), nextDepth, maxDepth, cache);
                unmanagedconditionsList.add(item);
            }
        }

        return unmanagedObject;
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Detail = proxy[");
        stringBuilder.append("{interestId:");
        stringBuilder.append(realmGet$interestId() != null ? realmGet$interestId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{externalId:");
        stringBuilder.append(realmGet$externalId() != null ? realmGet$externalId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(realmGet$type() != null ? realmGet$type() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{value:");
        stringBuilder.append(realmGet$value());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{conditions:");
        stringBuilder.append("RealmList<Condition>[").append(realmGet$conditions().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm().getPath();
        String tableName = proxyState.getRow().getTable().getClassName();
        long objKey = proxyState.getRow().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int. For example, key 0x100000002 xor 1 is 0x100000003,
        // which casts to 3.
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (this.getClass() != o.getClass()) return false;

        com_dranero_android_tapwiser_model_pricing_interest_DetailRealmProxy aDetail = (com_dranero_android_tapwiser_model_pricing_interest_DetailRealmProxy)o;

        BaseRealm realm = proxyState.getRealm();
        BaseRealm otherRealm = aDetail.proxyState.getRealm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Proxies of the same row read at different Realm versions, such as two frozen snapshots,
        // compare unequal.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow().getTable().getClassName();
        String otherTableName = aDetail.proxyState.getRow().getTable().getClassName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow().getObjectKey() != aDetail.proxyState.getRow().getObjectKey()) {
            return false;
        }

        return true;
    }

}
