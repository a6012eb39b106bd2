/*
 * Maps a Condition model onto a row of the Realm "Condition" table, which has a nullable string
 * "type" and a required integer "value". Static methods bring Condition data into a Realm: copy
 * and copyOrUpdate build a row with OsObjectBuilder and wrap it in a proxy, insert and
 * insertOrUpdate write straight to the native table and record row keys in a caller-supplied map,
 * and the JSON methods parse input into those two fields. A proxy takes its realm, row and column
 * keys from the thread-local object context, which newProxyInstance fills just before construction
 * and clears right after. The getters and setters then read and write that row directly.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.dranero.android.tapwiser.model.pricing.interest.Condition;

import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;
import io.realm.internal.RealmObjectProxy;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class com_dranero_android_tapwiser_model_pricing_interest_ConditionRealmProxy extends Condition implements RealmObjectProxy, com_dranero_android_tapwiser_model_pricing_interest_ConditionRealmProxyInterface {
    /**
     * Built once when the class loads; it describes the two columns that the realm's Condition
     * schema must have.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Column keys for this proxy's realm; realm$injectObjectContext sets them, and every accessor
     * reads through them.
     */
    private ColumnInfo columnInfo;
    /**
     * Links the proxy to its realm and row; it stays null until realm$injectObjectContext runs.
     */
    private ProxyState<Condition> proxyState;

    /**
     * Holds the column keys for "type" and "value" as found in one schema, so accessors use stored
     * keys instead of looking columns up by name on each call.
     */
    static final class ColumnInfo extends io.realm.ColumnInfo {
        long typeIndex;
        long valueIndex;

        ColumnInfo(OsSchemaInfo osSchemaInfo) {
            // The capacity of 2 matches the two columns registered below.
            super(2);
            OsObjectSchemaInfo objectSchemaInfo = osSchemaInfo.getObjectSchemaInfo("Condition");
            this.typeIndex = addColumnDetails("type", "type", objectSchemaInfo);
            this.valueIndex = addColumnDetails("value", "value", objectSchemaInfo);
        }

        @Override // io.realm.ColumnInfo
        protected final void copy(io.realm.ColumnInfo rawSrc, io.realm.ColumnInfo rawDst) {
            ColumnInfo src = (ColumnInfo) rawSrc;
            ColumnInfo dst = (ColumnInfo) rawDst;
            dst.typeIndex = src.typeIndex;
            dst.valueIndex = src.valueIndex;
        }
    }

    /**
     * Dereferences proxyState, so it expects realm$injectObjectContext to have already filled it
     * from the object context that newProxyInstance prepares.
     */
    com_dranero_android_tapwiser_model_pricing_interest_ConditionRealmProxy() {
        this.proxyState.setConstructionFinished();
    }

    /**
     * A source already in the cache returns its existing proxy, so a Condition reached twice in
     * one copy is written once. Otherwise it builds a new row from both fields and caches the new
     * proxy under the source. The update flag is not read here.
     */
    public static Condition copy(Realm realm, ColumnInfo columnInfo, Condition condition, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy realmObjectProxy = cache.get(condition);
        if (realmObjectProxy != null) {
            return (Condition) realmObjectProxy;
        }
        Table table = realm.getTable(Condition.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.typeIndex, condition.realmGet$type());
        builder.addInteger(columnInfo.valueIndex, condition.realmGet$value());
        com_dranero_android_tapwiser_model_pricing_interest_ConditionRealmProxy proxy = newProxyInstance(realm, builder.createNewObject());
        // Caching before the return lets later lookups within the same copy reuse this proxy.
        cache.put(condition, proxy);
        return proxy;
    }

    /**
     * A live managed object that belongs to a realm on another thread is rejected. One from the
     * same file on this thread is returned unchanged. Frozen objects, unmanaged objects and
     * objects from a different file fall through to the cache or to copy, which reads their fields
     * into a new row.
     */
    public static Condition copyOrUpdate(Realm realm, ColumnInfo columnInfo, Condition condition, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if ((condition instanceof RealmObjectProxy) && !RealmObject.isFrozen(condition)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) condition;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                } else if (otherRealm.getPath().equals(realm.getPath())) {
                    return condition;
                }
            }
        }
        BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(condition);
        return cachedRealmObject != null ? (Condition) cachedRealmObject : copy(realm, columnInfo, condition, update, cache, flags);
    }

    public static ColumnInfo createColumnInfo(OsSchemaInfo osSchemaInfo) {
        return new ColumnInfo(osSchemaInfo);
    }

    /**
     * Builds an unmanaged Condition with the same field values. It returns null for null input or
     * once currentDepth passes maxDepth. The cache keeps one copy per source, and minDepth records
     * the shallowest depth at which it was seen. Example: first reached at depth 3, then at depth
     * 1; since 1 < 3 the same copy is reused, minDepth becomes 1 and its fields are set again; a
     * later visit at depth 2 returns it as is, because 2 >= 1.
     */
    public static Condition createDetachedCopy(Condition condition, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        Condition unmanagedObject;
        if (currentDepth > maxDepth || condition == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(condition);
        if (cachedObject == null) {
            unmanagedObject = new Condition();
            cache.put(condition, new RealmObjectProxy.CacheData<>(currentDepth, unmanagedObject));
        } else if (currentDepth >= cachedObject.minDepth) {
            return (Condition) cachedObject.object;
        } else {
            unmanagedObject = (Condition) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        unmanagedObject.realmSet$type(condition.realmGet$type());
        unmanagedObject.realmSet$value(condition.realmGet$value());
        return unmanagedObject;
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares 2 persisted properties and 0 computed ones, the same count that ColumnInfo
        // reserves.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Condition", 2, 0);
        // The flags mark primary key, indexed and required; "type" is none of these, so it may
        // hold null.
        builder.addPersistedProperty("type", RealmFieldType.STRING, false, false, false);
        // "value" is required, so a null is rejected by both JSON paths.
        builder.addPersistedProperty("value", RealmFieldType.INTEGER, false, false, true);
        return builder.build();
    }

    /**
     * Creates the object first, then sets only the keys present in json; absent keys keep the new
     * row's defaults. A null "type" clears the string, while a null "value" throws after the
     * object has already been created. The update flag is not read.
     */
    public static Condition createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        Condition condition = realm.createObjectInternal(Condition.class, true, Collections.emptyList());
        if (json.has("type")) {
            if (json.isNull("type")) {
                condition.realmSet$type(null);
            } else {
                condition.realmSet$type(json.getString("type"));
            }
        }
        if (json.has("value")) {
            if (json.isNull("value")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'value' to null.");
            }
            // getInt also converts numeric strings and throws JSONException when the value cannot
            // be read as an int.
            condition.realmSet$value(json.getInt("value"));
        }
        return condition;
    }

    @TargetApi(11)
    public static Condition createUsingJsonStream(Realm realm, JsonReader jsonReader) throws IOException {
        Condition condition = new Condition();
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            if (!nextName.equals("type")) {
                if (nextName.equals("value")) {
                    if (jsonReader.peek() != JsonToken.NULL) {
                        condition.realmSet$value(jsonReader.nextInt());
                    } else {
                        // Consumes the null token so the reader moves past it before the exception
                        // is thrown.
                        jsonReader.skipValue();
                        throw new IllegalArgumentException("Trying to set non-nullable field 'value' to null.");
                    }
                } else {
                    jsonReader.skipValue();
                }
            } else if (jsonReader.peek() != JsonToken.NULL) {
                condition.realmSet$type(jsonReader.nextString());
            } else {
                jsonReader.skipValue();
                // An explicit null is kept as null; when the "type" key is absent, the field is
                // never set at all.
                condition.realmSet$type(null);
            }
        }
        jsonReader.endObject();
        return realm.copyToRealm(condition);
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Writes one Condition straight to the table without making a proxy and returns its row key. A
     * live object already managed by this realm file writes nothing and returns its own key. A
     * null type is not written, so the new row keeps that column's default.
     */
    public static long insert(Realm realm, Condition condition, Map<RealmModel, Long> cache) {
        if ((condition instanceof RealmObjectProxy) && !RealmObject.isFrozen(condition)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) condition;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(Condition.class);
        long nativePtr = table.getNativePtr();
        ColumnInfo columnInfo = (ColumnInfo) realm.getSchema().getColumnInfo(Condition.class);
        long createRow = OsObject.createRow(table);
        // The map records which row each source went to, so the caller can look it up.
        cache.put(condition, createRow);
        String realmGet$type = condition.realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(nativePtr, columnInfo.typeIndex, createRow, realmGet$type, false);
        }
        Table.nativeSetLong(nativePtr, columnInfo.valueIndex, createRow, condition.realmGet$value(), false);
        return createRow;
    }

    /**
     * Works like insert, except a null type is written explicitly as null. It always creates a
     * fresh row: no existing row is looked up.
     */
    public static long insertOrUpdate(Realm realm, Condition condition, Map<RealmModel, Long> cache) {
        if ((condition instanceof RealmObjectProxy) && !RealmObject.isFrozen(condition)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) condition;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(Condition.class);
        long nativePtr = table.getNativePtr();
        ColumnInfo columnInfo = (ColumnInfo) realm.getSchema().getColumnInfo(Condition.class);
        long createRow = OsObject.createRow(table);
        cache.put(condition, createRow);
        String realmGet$type = condition.realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(nativePtr, columnInfo.typeIndex, createRow, realmGet$type, false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.typeIndex, createRow, false);
        }
        Table.nativeSetLong(nativePtr, columnInfo.valueIndex, createRow, condition.realmGet$value(), false);
        return createRow;
    }

    /**
     * Fills the thread's object context so the proxy's construction picks up realm, row and column
     * info, with default values not accepted. It then clears the context so later constructions
     * cannot reuse these values.
     */
    private static com_dranero_android_tapwiser_model_pricing_interest_ConditionRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(Condition.class), false, Collections.emptyList());
        com_dranero_android_tapwiser_model_pricing_interest_ConditionRealmProxy proxy = new com_dranero_android_tapwiser_model_pricing_interest_ConditionRealmProxy();
        objectContext.clear();
        return proxy;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && com_dranero_android_tapwiser_model_pricing_interest_ConditionRealmProxy.class == obj.getClass()) {
            com_dranero_android_tapwiser_model_pricing_interest_ConditionRealmProxy other = (com_dranero_android_tapwiser_model_pricing_interest_ConditionRealmProxy) obj;
            BaseRealm realm = this.proxyState.getRealm$realm();
            BaseRealm otherRealm = other.proxyState.getRealm$realm();
            String path = realm.getPath();
            String otherPath = otherRealm.getPath();
            if (path == null ? otherPath != null : !path.equals(otherPath)) {
                return false;
            }
            if (realm.isFrozen() != otherRealm.isFrozen() || !realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
                return false;
            }
            String tableName = this.proxyState.getRow$realm().getTable().getClassName();
            String otherTableName = other.proxyState.getRow$realm().getTable().getClassName();
            if (tableName == null ? otherTableName == null : tableName.equals(otherTableName)) {
                return this.proxyState.getRow$realm().getObjectKey() == other.proxyState.getRow$realm().getObjectKey();
            }
            return false;
        }
        return false;
    }

    @Override
    public int hashCode() {
        String path = this.proxyState.getRealm$realm().getPath();
        String tableName = this.proxyState.getRow$realm().getTable().getClassName();
        long objectKey = this.proxyState.getRow$realm().getObjectKey();
        return ((((((path != null ? path.hashCode() : 0) + 527) * 31) + (tableName != null ? tableName.hashCode() : 0)) * 31) + ((int) ((objectKey >>> 32) ^ objectKey)));
    }

    @Override // io.realm.internal.RealmObjectProxy
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        this.columnInfo = (ColumnInfo) objectContext.getColumnInfo();
        ProxyState<Condition> state = new ProxyState<>(this);
        this.proxyState = state;
        state.setRealm$realm(objectContext.getRealm());
        this.proxyState.setRow$realm(objectContext.getRow());
        this.proxyState.setAcceptDefaultValue$realm(objectContext.getAcceptDefaultValue());
        this.proxyState.setExcludeFields$realm(objectContext.getExcludedFields());
    }

    @Override // io.realm.internal.RealmObjectProxy
    public ProxyState<?> realmGet$proxyState() {
        return this.proxyState;
    }

    @Override // com.dranero.android.tapwiser.model.pricing.interest.Condition
    public String realmGet$type() {
        // Checks the realm before each read, so a closed or wrong-thread realm fails here rather
        // than in the row access.
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.typeIndex);
    }

    @Override // com.dranero.android.tapwiser.model.pricing.interest.Condition
    public int realmGet$value() {
        this.proxyState.getRealm$realm().checkIfValid();
        // The column stores a long; the cast narrows it to the int the model exposes.
        return (int) this.proxyState.getRow$realm().getLong(this.columnInfo.valueIndex);
    }

    @Override // com.dranero.android.tapwiser.model.pricing.interest.Condition
    public void realmSet$type(String value) {
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.typeIndex);
                return;
            } else {
                this.proxyState.getRow$realm().setString(this.columnInfo.typeIndex, value);
                return;
            }
        }
        if (this.proxyState.getAcceptDefaultValue$realm()) {
            Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.columnInfo.typeIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(this.columnInfo.typeIndex, row.getObjectKey(), value, true);
            }
        }
    }

    @Override // com.dranero.android.tapwiser.model.pricing.interest.Condition
    public void realmSet$value(int i) {
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm$realm().checkIfValid();
            this.proxyState.getRow$realm().setLong(this.columnInfo.valueIndex, i);
            return;
        }
        if (this.proxyState.getAcceptDefaultValue$realm()) {
            Row row = this.proxyState.getRow$realm();
            row.getTable().setLong(this.columnInfo.valueIndex, row.getObjectKey(), i, true);
        }
    }

    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder sb = new StringBuilder();
        sb.append("Condition = proxy[");
        sb.append("{type:");
        sb.append(realmGet$type() != null ? realmGet$type() : "null");
        sb.append("}");
        sb.append(",");
        sb.append("{value:");
        sb.append(realmGet$value());
        sb.append("}");
        sb.append("]");
        return sb.toString();
    }

    /**
     * Fetches the table, native pointer and column keys once for the whole batch. Objects already
     * in the map are skipped, so a Condition repeated in the iterator, or written earlier by the
     * same caller, is inserted once. A live object from this realm file only has its own key
     * recorded. The variable j holds the new row key on both branches.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> it, Map<RealmModel, Long> cache) {
        long j;
        Table table = realm.getTable(Condition.class);
        long nativePtr = table.getNativePtr();
        ColumnInfo columnInfo = (ColumnInfo) realm.getSchema().getColumnInfo(Condition.class);
        while (it.hasNext()) {
            Condition condition = (Condition) it.next();
            if (!cache.containsKey(condition)) {
                if ((condition instanceof RealmObjectProxy) && !RealmObject.isFrozen(condition)) {
                    RealmObjectProxy realmObjectProxy = (RealmObjectProxy) condition;
                    if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(condition, realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long createRow = OsObject.createRow(table);
                cache.put(condition, createRow);
                String realmGet$type = condition.realmGet$type();
                if (realmGet$type != null) {
                    j = createRow;
                    Table.nativeSetString(nativePtr, columnInfo.typeIndex, createRow, realmGet$type, false);
                } else {
                    j = createRow;
                }
                Table.nativeSetLong(nativePtr, columnInfo.valueIndex, j, condition.realmGet$value(), false);
            }
        }
    }

    /**
     * Works like the batch insert, except a null type is written explicitly as null, and every
     * object not already in the map or managed by this file gets a new row.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> it, Map<RealmModel, Long> cache) {
        long j;
        Table table = realm.getTable(Condition.class);
        long nativePtr = table.getNativePtr();
        ColumnInfo columnInfo = (ColumnInfo) realm.getSchema().getColumnInfo(Condition.class);
        while (it.hasNext()) {
            Condition condition = (Condition) it.next();
            if (!cache.containsKey(condition)) {
                if ((condition instanceof RealmObjectProxy) && !RealmObject.isFrozen(condition)) {
                    RealmObjectProxy realmObjectProxy = (RealmObjectProxy) condition;
                    if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(condition, realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long createRow = OsObject.createRow(table);
                cache.put(condition, createRow);
                String realmGet$type = condition.realmGet$type();
                if (realmGet$type != null) {
                    j = createRow;
                    Table.nativeSetString(nativePtr, columnInfo.typeIndex, createRow, realmGet$type, false);
                } else {
                    j = createRow;
                    Table.nativeSetNull(nativePtr, columnInfo.typeIndex, j, false);
                }
                Table.nativeSetLong(nativePtr, columnInfo.valueIndex, j, condition.realmGet$value(), false);
            }
        }
    }

    /**
     * Matches the "Condition" name used for the schema and the column lookup above.
     */
    public static String getSimpleClassName() {
        return "Condition";
    }
}
