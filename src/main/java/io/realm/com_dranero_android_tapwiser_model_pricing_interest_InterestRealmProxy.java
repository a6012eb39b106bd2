/*
 * Maps the Interest model onto a stored row. A proxy subclass reads and writes the columns total
 * and loanDeduction and a list of Detail links through its ProxyState, and static helpers copy,
 * insert, detach or parse Interest objects. Column positions come from InterestColumnInfo, built
 * from the schema, and every accessor and static writer addresses columns through those stored
 * indexes. A proxy takes its context in realm$injectObjectContext from the thread-local
 * BaseRealm.j object context, which newProxyInstance fills with the realm, row and column info
 * just before constructing the proxy. The copy, insert and JSON paths walk the detail list and
 * hand each item to the matching Detail proxy helpers, sharing a cache map so that an item already
 * handled in the same call chain is reused instead of processed again.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.dranero.android.tapwiser.model.pricing.interest.Detail;
import com.dranero.android.tapwiser.model.pricing.interest.Interest;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmObjectProxy.CacheData;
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

public class com_dranero_android_tapwiser_model_pricing_interest_InterestRealmProxy extends Interest
    implements RealmObjectProxy, com_dranero_android_tapwiser_model_pricing_interest_InterestRealmProxyInterface {

    /**
     * Schema for the Interest table as this class expects it, with three properties. It is built
     * once when the class loads and handed out unchanged by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column indexes for this proxy's table, taken from the thread's object context in
     * realm$injectObjectContext.
     */
    private InterestColumnInfo columnInfo;
    /**
     * Holds this proxy's realm and row. It stays null until realm$injectObjectContext runs, and
     * that method uses the null check to tell whether it has already run.
     */
    private ProxyState<Interest> proxyState;
    /**
     * Lazily built list view over the detail links. realmGet$detail creates it on first use and
     * then returns the same instance.
     */
    private RealmList<Detail> detailRealmList;

    /**
     * Package-private. In this class only newProxyInstance constructs it, and it does so between
     * its two calls on the thread's object context.
     */
    com_dranero_android_tapwiser_model_pricing_interest_InterestRealmProxy() {
        proxyState.p();
    }

    /**
     * Returns at once if a ProxyState already exists, so a repeated call keeps the first context.
     * Otherwise it copies the column info and four further values from the thread-local context
     * into a new ProxyState. It reads whatever the context holds at the moment of the call, so it
     * depends on the context having been filled for this object.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext threadState = BaseRealm.j.get();
        columnInfo = (InterestColumnInfo) threadState.c();
        proxyState = new ProxyState<Interest>(this);
        proxyState.r(threadState.e());
        proxyState.s(threadState.f());
        proxyState.o(threadState.b());
        proxyState.q(threadState.d());
    }

    /**
     * The column is treated as non-nullable, and the JSON readers reject null for it, so the raw
     * double is returned with no null check.
     */
    @Override
    @SuppressWarnings("cast")
    public double realmGet$total() {
        proxyState.f().b();
        return (double) proxyState.g().getDouble(columnInfo.totalIndex);
    }

    /**
     * There are two write paths. When i() on the proxy state is true, the value goes straight to
     * the row's table through A(...) with the row's object key, and the write is dropped with no
     * error when d() is false. Otherwise b() is called on the realm and the row's setDouble stores
     * the value.
     */
    @Override
    public void realmSet$total(double value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            io.realm.internal.Row row = proxyState.g();
            row.getTable().A(columnInfo.totalIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.f().b();
            proxyState.g().setDouble(columnInfo.totalIndex, value);
        }
    }

    /**
     * The value is stored as a long and narrowed to int on read, which keeps only the low 32 bits,
     * so a stored 4294967297 reads back as 1.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$loanDeduction() {
        proxyState.f().b();
        return (int) proxyState.g().getLong(columnInfo.loanDeductionIndex);
    }

    /**
     * Uses the same two-path split as realmSet$total. The int widens to long, so every int value
     * round-trips through the column unchanged.
     */
    @Override
    public void realmSet$loanDeduction(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            io.realm.internal.Row row = proxyState.g();
            row.getTable().D(columnInfo.loanDeductionIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.f().b();
            proxyState.g().setLong(columnInfo.loanDeductionIndex, value);
        }
    }

    /**
     * b() on the realm runs on every call. The RealmList over the row's model list at detailIndex
     * is built only once and then cached, so later calls return the same object.
     */
    @Override
    public RealmList<Detail> realmGet$detail() {
        proxyState.f().b();
        if (detailRealmList != null) {
            return detailRealmList;
        } else {
            Class<Detail> clazz = Detail.class;
            OsList osList = proxyState.g().getModelList(columnInfo.detailIndex);
            detailRealmList = new RealmList<Detail>(clazz, osList, proxyState.f());
            return detailRealmList;
        }
    }

    /**
     * When i() is true, the setter first decides whether to act at all and then may rebuild the
     * incoming list before any link is written. On the other path the list is used exactly as
     * passed in.
     */
    @Override
    public void realmSet$detail(RealmList<Detail> value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            // A field named in the list returned by e() of the proxy state is left untouched, and
            // the setter returns without writing.
            if (proxyState.e().contains("detail")) {
                return;
            }
            // Unmanaged items are copied into the realm before being linked
            if (value != null && !value.C()) {
                final Realm realm = (Realm) proxyState.f();
                final RealmList<Detail> original = value;
                value = new RealmList<Detail>();
                for (final Detail item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.K(item));
                    }
                }
            }
        }

        // Writes the links. If the new list's size equals K() of the stored list, each position i
        // is set through I(i, key); otherwise A() is called and each key is passed to h() in
        // order. For example, a new list of 3 against a stored size of 3 takes the per-index
        // branch, while a list of 2 against 3 takes the other branch.
        proxyState.f().b();
        OsList osList = proxyState.g().getModelList(columnInfo.detailIndex);
        if (value != null && value.size() == osList.K()) {
            int objectCount = value.size();
            for (int i = 0; i < objectCount; i++) {
                Detail linkedObject = value.get(i);
                // Each item goes through c() on the proxy state before its row key is read. The
                // cast means every element must be a RealmObjectProxy at this point, or a
                // ClassCastException is thrown.
                proxyState.c(linkedObject);
                osList.I(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().g().getObjectKey());
            }
        } else {
            osList.A();
            // A null value stops here, right after A(), with no keys added.
            if (value == null) {
                return;
            }
            int objectCount = value.size();
            for (int i = 0; i < objectCount; i++) {
                Detail linkedObject = value.get(i);
                proxyState.c(linkedObject);
                osList.h(((RealmObjectProxy) linkedObject).realmGet$proxyState().g().getObjectKey());
            }
        }
    }

    /**
     * Validity is checked first, so no getter runs on an invalid object. For detail only the size
     * is printed, as in Interest =
     * proxy[{total:12.5},{loanDeduction:3},{detail:RealmList<Detail>[2]}].
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Interest = proxy[");
        stringBuilder.append("{total:");
        stringBuilder.append(realmGet$total());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{loanDeduction:");
        stringBuilder.append(realmGet$loanDeduction());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{detail:");
        stringBuilder.append("RealmList<Detail>[").append(realmGet$detail().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * The static helpers use this to read the realm and row of other proxies.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the realm path, table name and row key with the 17/31 scheme, using 0 for a null
     * name. The 64-bit key is folded by XOR of its two halves, so key 0x100000001 becomes
     * 0x100000000 and casts to 0. Proxies that are equal under equals share all three inputs, so
     * they hash alike.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.f().getPath();
        String tableName = proxyState.g().getTable().p();
        long rowIndex = proxyState.g().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they are of exactly this class and share the realm path, the
     * r() value, the version ID, the table name and the row key. Because of the exact class check,
     * a plain Interest never equals a proxy.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (com_dranero_android_tapwiser_model_pricing_interest_InterestRealmProxy.class != o.getClass()) {
            return false;
        }
        com_dranero_android_tapwiser_model_pricing_interest_InterestRealmProxy aInterest = (com_dranero_android_tapwiser_model_pricing_interest_InterestRealmProxy)o;

        BaseRealm realm = proxyState.f();
        BaseRealm otherRealm = aInterest.proxyState.f();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) {
            return false;
        }
        if (realm.r() != otherRealm.r()) {
            return false;
        }
        // The same row seen through realms at different versions compares unequal.
        if (!realm.e.getVersionID().equals(otherRealm.e.getVersionID())) {
            return false;
        }

        String tableName = proxyState.g().getTable().p();
        String otherTableName = aInterest.proxyState.g().getTable().p();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
            return false;
        }

        if (proxyState.g().getObjectKey() != aInterest.proxyState.g().getObjectKey()) {
            return false;
        }

        return true;
    }
    /**
     * Matches the name given to the schema builder and to the schema lookup in InterestColumnInfo.
     */
    public static String getSimpleClassName() {
        return "Interest";
    }

    /**
     * Declares three properties, matching the 3 passed to the builder: two scalar columns through
     * b(...), and detail through a(...) as a list linked to the Detail class. These names must
     * agree with the three that InterestColumnInfo looks up.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.b builder = new OsObjectSchemaInfo.b("Interest", 3, 0);
        builder.b("total", RealmFieldType.DOUBLE, false, false, true);
        builder.b("loanDeduction", RealmFieldType.INTEGER, false, false, true);
        builder.a("detail", RealmFieldType.LIST, "Detail");
        return builder.c();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a fresh set of column indexes from the given schema.
     */
    public static InterestColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new InterestColumnInfo(schemaInfo);
    }

    /**
     * Returns the object itself when it is a non-frozen proxy already in a realm with the same
     * path. A proxy whose realm's b field differs from this realm's is rejected with the
     * other-thread IllegalArgumentException. Frozen objects skip both checks and are copied.
     * Otherwise a copy already in the cache from this call chain is returned, and failing that
     * copy builds one.
     */
    public static Interest copyOrUpdate(Realm realm, InterestColumnInfo columnInfo, Interest object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().f() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().f();
                if (otherRealm.b != realm.b) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.j.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Interest) cachedRealmObject;
        }
        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * The scalar values are set on an OsObjectBuilder, l() on the builder yields the row, and a
     * new proxy wraps that row. The proxy is put in the cache before the detail list is copied, so
     * any later lookup of this source in the same cache, including from nested Detail copies,
     * finds this copy. Each Detail is taken from the cache when present, or else passed with the
     * same update flag, cache and flags to the Detail proxy's copyOrUpdate.
     */
    public static Interest copy(Realm realm, InterestColumnInfo columnInfo, Interest newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Interest) cachedRealmObject;
        }
        Table table = realm.o0(Interest.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.c(columnInfo.totalIndex, newObject.realmGet$total());
        builder.e(columnInfo.loanDeductionIndex, newObject.realmGet$loanDeduction());

        com_dranero_android_tapwiser_model_pricing_interest_InterestRealmProxy managedCopy = newProxyInstance(realm, builder.l());
        cache.put(newObject, managedCopy);

        RealmList<Detail> detailList = newObject.realmGet$detail();
        if (detailList != null) {
            RealmList<Detail> managedDetailList = managedCopy.realmGet$detail();
            // The managed list is cleared before the loop, so it ends up holding exactly the
            // source's items in the same order.
            managedDetailList.clear();
            for (int i = 0; i < detailList.size(); i++) {
                Detail detailItem = detailList.get(i);
                Detail cachedetail = (Detail) cache.get(detailItem);
                if (cachedetail != null) {
                    managedDetailList.add(cachedetail);
                } else {
                    managedDetailList.add(com_dranero_android_tapwiser_model_pricing_interest_DetailRealmProxy.copyOrUpdate(realm, (com_dranero_android_tapwiser_model_pricing_interest_DetailRealmProxy.DetailColumnInfo) realm.n().e(Detail.class), detailItem, update, cache, flags));
                }
            }
        }

        return managedCopy;
    }

    /**
     * Loads the realm, the row, the Interest column info, false and an empty list into the
     * thread's object context through g(...), constructs the proxy, and then calls a() on the
     * context. Construction sits between these two calls, while the context still holds this row.
     */
    private static com_dranero_android_tapwiser_model_pricing_interest_InterestRealmProxy newProxyInstance(BaseRealm realm, io.realm.internal.Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.j.get();
        objectContext.g(realm, row, realm.n().e(Interest.class), false, Collections.<String>emptyList());
        com_dranero_android_tapwiser_model_pricing_interest_InterestRealmProxy obj = new com_dranero_android_tapwiser_model_pricing_interest_InterestRealmProxy();
        objectContext.a();
        return obj;
    }

    /**
     * Writes through native table calls and returns the row key without building a proxy. A
     * non-frozen proxy already in a realm with this path returns its own key and writes nothing.
     * The source is put in the cache before its Details are handled, and a Detail already in the
     * cache reuses its key: if an item maps to key 7, then 7 is added to the list with no further
     * insert.
     */
    public static long insert(Realm realm, Interest object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().f() != null && proxy.realmGet$proxyState().f().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().g().getObjectKey();
            }
        }
        Table table = realm.o0(Interest.class);
        long tableNativePtr = table.getNativePtr();
        InterestColumnInfo columnInfo = (InterestColumnInfo) realm.n().e(Interest.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        Table.nativeSetDouble(tableNativePtr, columnInfo.totalIndex, objKey, object.realmGet$total(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.loanDeductionIndex, objKey, object.realmGet$loanDeduction(), false);

        RealmList<Detail> detailList = object.realmGet$detail();
        if (detailList != null) {
            OsList detailOsList = new OsList(table.s(objKey), columnInfo.detailIndex);
            for (Detail detailItem : detailList) {
                Long cacheItemIndetail = cache.get(detailItem);
                if (cacheItemIndetail == null) {
                    cacheItemIndetail = com_dranero_android_tapwiser_model_pricing_interest_DetailRealmProxy.insert(realm, detailItem, cache);
                }
                detailOsList.h(cacheItemIndetail);
            }
        }
        return objKey;
    }

    /**
     * Performs the single-object insert steps over an iterator, fetching the table and column info
     * only once. Objects already in the cache are skipped, and a proxy already in this realm only
     * records its own key. Each element is cast to Interest, so any other model type throws
     * ClassCastException.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.o0(Interest.class);
        long tableNativePtr = table.getNativePtr();
        InterestColumnInfo columnInfo = (InterestColumnInfo) realm.n().e(Interest.class);
        Interest object = null;
        while (objects.hasNext()) {
            object = (Interest) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().f() != null && proxy.realmGet$proxyState().f().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().g().getObjectKey());
                    continue;
                }
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            Table.nativeSetDouble(tableNativePtr, columnInfo.totalIndex, objKey, object.realmGet$total(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.loanDeductionIndex, objKey, object.realmGet$loanDeduction(), false);

            RealmList<Detail> detailList = object.realmGet$detail();
            if (detailList != null) {
                OsList detailOsList = new OsList(table.s(objKey), columnInfo.detailIndex);
                for (Detail detailItem : detailList) {
                    Long cacheItemIndetail = cache.get(detailItem);
                    if (cacheItemIndetail == null) {
                        cacheItemIndetail = com_dranero_android_tapwiser_model_pricing_interest_DetailRealmProxy.insert(realm, detailItem, cache);
                    }
                    detailOsList.h(cacheItemIndetail);
                }
            }
        }
    }

    /**
     * Works like insert, except that Details go through the Detail proxy's insertOrUpdate and the
     * list is written with the same size-based choice used in realmSet$detail. OsObject.createRow
     * runs on every call that gets past the managed check, and the list compared is the one on
     * that new row.
     */
    public static long insertOrUpdate(Realm realm, Interest object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().f() != null && proxy.realmGet$proxyState().f().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().g().getObjectKey();
            }
        }
        Table table = realm.o0(Interest.class);
        long tableNativePtr = table.getNativePtr();
        InterestColumnInfo columnInfo = (InterestColumnInfo) realm.n().e(Interest.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        Table.nativeSetDouble(tableNativePtr, columnInfo.totalIndex, objKey, object.realmGet$total(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.loanDeductionIndex, objKey, object.realmGet$loanDeduction(), false);

        OsList detailOsList = new OsList(table.s(objKey), columnInfo.detailIndex);
        RealmList<Detail> detailList = object.realmGet$detail();
        // A null source list never takes the per-index branch. It falls to the else branch, where
        // A() runs and no keys are added.
        if (detailList != null && detailList.size() == detailOsList.K()) {
            int objectCount = detailList.size();
            for (int i = 0; i < objectCount; i++) {
                Detail detailItem = detailList.get(i);
                Long cacheItemIndetail = cache.get(detailItem);
                if (cacheItemIndetail == null) {
                    cacheItemIndetail = com_dranero_android_tapwiser_model_pricing_interest_DetailRealmProxy.insertOrUpdate(realm, detailItem, cache);
                }
                detailOsList.I(i, cacheItemIndetail);
            }
        } else {
            detailOsList.A();
            if (detailList != null) {
                for (Detail detailItem : detailList) {
                    Long cacheItemIndetail = cache.get(detailItem);
                    if (cacheItemIndetail == null) {
                        cacheItemIndetail = com_dranero_android_tapwiser_model_pricing_interest_DetailRealmProxy.insertOrUpdate(realm, detailItem, cache);
                    }
                    detailOsList.h(cacheItemIndetail);
                }
            }
        }
        return objKey;
    }

    /**
     * Iterator form of insertOrUpdate. The table and column info are fetched once, cached or
     * already-managed objects are skipped as in the bulk insert, and each detail list is written
     * as in the single-object form.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.o0(Interest.class);
        long tableNativePtr = table.getNativePtr();
        InterestColumnInfo columnInfo = (InterestColumnInfo) realm.n().e(Interest.class);
        Interest object = null;
        while (objects.hasNext()) {
            object = (Interest) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().f() != null && proxy.realmGet$proxyState().f().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().g().getObjectKey());
                    continue;
                }
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            Table.nativeSetDouble(tableNativePtr, columnInfo.totalIndex, objKey, object.realmGet$total(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.loanDeductionIndex, objKey, object.realmGet$loanDeduction(), false);

            OsList detailOsList = new OsList(table.s(objKey), columnInfo.detailIndex);
            RealmList<Detail> detailList = object.realmGet$detail();
            if (detailList != null && detailList.size() == detailOsList.K()) {
                int objectCount = detailList.size();
                for (int i = 0; i < objectCount; i++) {
                    Detail detailItem = detailList.get(i);
                    Long cacheItemIndetail = cache.get(detailItem);
                    if (cacheItemIndetail == null) {
                        cacheItemIndetail = com_dranero_android_tapwiser_model_pricing_interest_DetailRealmProxy.insertOrUpdate(realm, detailItem, cache);
                    }
                    detailOsList.I(i, cacheItemIndetail);
                }
            } else {
                detailOsList.A();
                if (detailList != null) {
                    for (Detail detailItem : detailList) {
                        Long cacheItemIndetail = cache.get(detailItem);
                        if (cacheItemIndetail == null) {
                            cacheItemIndetail = com_dranero_android_tapwiser_model_pricing_interest_DetailRealmProxy.insertOrUpdate(realm, detailItem, cache);
                        }
                        detailOsList.h(cacheItemIndetail);
                    }
                }
            }
        }
    }

    /**
     * Builds an unmanaged Interest from a managed one, descending at most maxDepth link levels.
     * The cache maps each source to its copy and the shallowest depth at which it was reached. A
     * source seen again at the same or a greater depth returns its existing copy unchanged, while
     * one reached at a smaller depth is refilled from that depth. For example, with maxDepth 1, an
     * object first met at depth 1 gets a null detail; if it is later met at depth 0, it is
     * refilled and its Details are copied at depth 1.
     */
    public static Interest createDetachedCopy(Interest realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = (CacheData) cache.get(realmObject);
        Interest unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Interest();
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.a) {
                return (Interest) cachedObject.b;
            }
            unmanagedObject = (Interest) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        unmanagedObject.realmSet$total(realmObject.realmGet$total());
        unmanagedObject.realmSet$loanDeduction(realmObject.realmGet$loanDeduction());

        // At the depth limit, detail is set to null rather than to an empty list.
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$detail(null);
        } else {
            RealmList<Detail> managedlistValue = realmObject.realmGet$detail();
            RealmList<Detail> unmanagedlistValue = new RealmList<Detail>();
            unmanagedObject.realmSet$detail(unmanagedlistValue);
            int nextDepth = currentDepth + 1;
            int size = managedlistValue.size();
            for (int i = 0; i < size; i++) {
                Detail item = com_dranero_android_tapwiser_model_pricing_interest_DetailRealmProxy.createDetachedCopy(managedlistValue.get(i), nextDepth, maxDepth, cache);
                unmanagedlistValue.add(item);
            }
        }

        return unmanagedObject;
    }

    /**
     * Reads one JSON object into a new unmanaged Interest and returns the result of passing it to
     * realm.K. Unknown keys are skipped, and missing keys leave the values the Interest
     * constructor gave. A JSON null for total or loanDeduction is consumed and then rejected with
     * IllegalArgumentException, while a null detail sets the list to null. Each element of the
     * detail array is parsed by the Detail proxy's stream reader.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static Interest createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        Interest obj = new Interest();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("total")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'total' to null.");
                } else {
                    obj.realmSet$total((double) reader.nextDouble());
                }
            } else if (name.equals("loanDeduction")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'loanDeduction' to null.");
                } else {
                    // nextInt on JsonReader throws NumberFormatException for a number that is not
                    // an exact int, such as 2.5.
                    obj.realmSet$loanDeduction((int) reader.nextInt());
                }
            } else if (name.equals("detail")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$detail(null);
                } else {
                    obj.realmSet$detail(new RealmList<Detail>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Detail item = com_dranero_android_tapwiser_model_pricing_interest_DetailRealmProxy.createUsingJsonStream(realm, reader);
                        obj.realmGet$detail().add(item);
                    }
                    reader.endArray();
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return realm.K(obj);
    }

    /**
     * Gets the object from realm.Y and lists detail as excluded whenever the JSON carries that
     * key, then sets only the keys that are present. The update flag is passed on only to nested
     * Detail parsing. JSONObject.getInt truncates a fractional value, so 2.9 stores 2.
     */
    public static Interest createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = new ArrayList<String>(1);
        if (json.has("detail")) {
            excludeFields.add("detail");
        }
        Interest obj = realm.Y(Interest.class, true, excludeFields);

        if (json.has("total")) {
            if (json.isNull("total")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'total' to null.");
            } else {
                obj.realmSet$total((double) json.getDouble("total"));
            }
        }
        if (json.has("loanDeduction")) {
            if (json.isNull("loanDeduction")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'loanDeduction' to null.");
            } else {
                obj.realmSet$loanDeduction((int) json.getInt("loanDeduction"));
            }
        }
        if (json.has("detail")) {
            if (json.isNull("detail")) {
                obj.realmSet$detail(null);
            } else {
                // A present, non-null detail array replaces the whole list. The list is cleared,
                // and each element is parsed and added in array order.
                obj.realmGet$detail().clear();
                JSONArray array = json.getJSONArray("detail");
                for (int i = 0; i < array.length(); i++) {
                    Detail item = com_dranero_android_tapwiser_model_pricing_interest_DetailRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.realmGet$detail().add(item);
                }
            }
        }
        return obj;
    }

    /**
     * Column indexes for the three Interest properties, looked up by name in the schema passed in.
     * The 3 passed to super matches that count.
     */
    static final class InterestColumnInfo extends ColumnInfo {
        long totalIndex;
        long loanDeductionIndex;
        long detailIndex;

        InterestColumnInfo(OsSchemaInfo schemaInfo) {
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("Interest");
            this.totalIndex = addColumnDetails("total", "total", objectSchemaInfo);
            this.loanDeductionIndex = addColumnDetails("loanDeduction", "loanDeduction", objectSchemaInfo);
            this.detailIndex = addColumnDetails("detail", "detail", objectSchemaInfo);
        }

        /**
         * Copies all three indexes from one instance to another. Any index field added to this
         * class has to be copied here too, or the destination keeps its old value.
         */
        @Override
        protected final void b(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final InterestColumnInfo src = (InterestColumnInfo) rawSrc;
            final InterestColumnInfo dst = (InterestColumnInfo) rawDst;
            dst.totalIndex = src.totalIndex;
            dst.loanDeductionIndex = src.loanDeductionIndex;
            dst.detailIndex = src.detailIndex;
        }
    }
}
