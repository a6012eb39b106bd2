// Replacement for Realm (io.realm.Realm), whose native library does not load on the JVM: an
// instance opens the in-memory database of its configuration (see RealmStore). Instances are cheap
// and share their store; a thread's write transaction is seen by every instance on that thread, as
// Realm's per-thread instances are. Asynchronous transactions run on a worker thread and report to
// the calling thread's Looper.
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class Realm implements Closeable {

    private static final ExecutorService ASYNC = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "realm-async-transaction");
        thread.setDaemon(true);
        return thread;
    });
    private static RealmConfiguration defaultConfiguration;

    private final RealmConfiguration configuration;
    private final RealmStore store;
    private volatile boolean closed;

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }

    private Realm(RealmConfiguration configuration) {
        this.configuration = configuration;
        this.store = RealmStore.of(configuration);
    }

    /** A new application context starts with empty databases (nothing is kept on disk). */
    public static synchronized void init(Context context) {
        RealmStore.init(context.getApplicationContext());
        defaultConfiguration = new RealmConfiguration.Builder().build();
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static synchronized Realm getDefaultInstance() {
        if (defaultConfiguration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return new Realm(defaultConfiguration);
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        return new Realm(configuration);
    }

    public static boolean deleteRealm(RealmConfiguration configuration) {
        // Deletes even while instances of this configuration are still open, whereas Realm throws
        // an IllegalStateException in that case.
        return RealmStore.deleteStore(configuration);
    }

    private RealmStore open() {
        // Only the closed flag is checked here, whereas Realm also throws when an instance is used
        // from a thread other than the one that opened it.
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
        return store;
    }

    @Override
    public void close() {
        // Only this object is marked closed, and other instances on the same store stay usable,
        // unlike Realm, which counts the opens of a thread's shared instance and frees it at the
        // last close.
        closed = true;
    }

    public boolean isClosed() {
        return closed;
    }

    // ---- transactions

    public boolean isInTransaction() {
        return open().inTransaction();
    }

    public void beginTransaction() {
        open().begin();
    }

    public void commitTransaction() {
        open().commit();
    }

    public void cancelTransaction() {
        open().cancel();
    }

    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (RuntimeException | Error e) {
            if (isInTransaction()) {
                cancelTransaction();
            }
            throw e;
        }
    }

    public RealmAsyncTask executeTransactionAsync(Transaction transaction) {
        return executeTransactionAsync(transaction, null, null);
    }

    public RealmAsyncTask executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess) {
        return executeTransactionAsync(transaction, onSuccess, null);
    }

    public RealmAsyncTask executeTransactionAsync(Transaction transaction, Transaction.OnError onError) {
        return executeTransactionAsync(transaction, null, onError);
    }

    public RealmAsyncTask executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess,
            Transaction.OnError onError) {
        open();
        // On a thread without a Looper, a success or error callback runs on the worker thread
        // here, whereas Realm refuses async transaction callbacks from such a thread.
        Handler caller = Looper.myLooper() == null ? null : new Handler(Looper.myLooper());
        boolean[] cancelled = {false};
        Future<?> future = ASYNC.submit(() -> {
            Realm realm = new Realm(configuration);
            Throwable failure = null;
            realm.beginTransaction();
            try {
                transaction.execute(realm);
                if (cancelled[0]) {
                    realm.cancelTransaction();
                    return;
                }
                realm.commitTransaction();
            } catch (Throwable e) {
                realm.cancelTransaction();
                failure = e;
            } finally {
                realm.close();
            }
            Throwable error = failure;
            Runnable report = error == null
                    ? (onSuccess == null ? null : onSuccess::onSuccess)
                    : (onError == null ? null : () -> onError.onError(error));
            if (report != null && !cancelled[0]) {
                if (caller != null) {
                    caller.post(report);
                } else {
                    report.run();
                }
            }
        });
        return new RealmAsyncTask() {
            @Override
            public void cancel() {
                cancelled[0] = true;
                future.cancel(false);
            }

            @Override
            public boolean isCancelled() {
                return cancelled[0];
            }
        };
    }

    // ---- queries

    public <E extends RealmModel> RealmQuery<E> where(Class<E> type) {
        RealmStore store = open();
        return new RealmQuery<>(store, () -> store.table(type));
    }

    // ---- writing

    public <E extends RealmModel> E createObject(Class<E> type) {
        return open().createObject(type, null, false);
    }

    public <E extends RealmModel> E createObject(Class<E> type, Object primaryKeyValue) {
        return open().createObject(type, primaryKeyValue, true);
    }

    public <E extends RealmModel> E copyToRealm(E object) {
        return open().copyIn(checkNotNull(object), false, new IdentityHashMap<>());
    }

    public <E extends RealmModel> List<E> copyToRealm(Iterable<E> objects) {
        List<E> managed = new ArrayList<>();
        IdentityHashMap<Object, Object> done = new IdentityHashMap<>();
        for (E object : objects) {
            managed.add(open().copyIn(checkNotNull(object), false, done));
        }
        return managed;
    }

    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        return open().copyIn(checkNotNull(object), true, new IdentityHashMap<>());
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        List<E> managed = new ArrayList<>();
        IdentityHashMap<Object, Object> done = new IdentityHashMap<>();
        for (E object : objects) {
            managed.add(open().copyIn(checkNotNull(object), true, done));
        }
        return managed;
    }

    public void insert(RealmModel object) {
        copyToRealm(object);
    }

    public void insert(java.util.Collection<? extends RealmModel> objects) {
        for (RealmModel object : objects) {
            copyToRealm(object);
        }
    }

    public void insertOrUpdate(RealmModel object) {
        copyToRealmOrUpdate(object);
    }

    public void insertOrUpdate(java.util.Collection<? extends RealmModel> objects) {
        for (RealmModel object : objects) {
            copyToRealmOrUpdate(object);
        }
    }

    public <E extends RealmModel> void createAllFromJson(Class<E> type, JSONArray json) {
        fromJson(type, json, false);
    }

    public <E extends RealmModel> void createAllFromJson(Class<E> type, String json) {
        try {
            fromJson(type, new JSONArray(json), false);
        } catch (JSONException e) {
            throw new IllegalArgumentException("Could not create JSON array from string", e);
        }
    }

    public <E extends RealmModel> void createOrUpdateAllFromJson(Class<E> type, JSONArray json) {
        fromJson(type, json, true);
    }

    public <E extends RealmModel> E createObjectFromJson(Class<E> type, JSONObject json) {
        return fromJson(type, json, false);
    }

    public <E extends RealmModel> E createOrUpdateObjectFromJson(Class<E> type, JSONObject json) {
        return fromJson(type, json, true);
    }

    private <E> void fromJson(Class<E> type, JSONArray json, boolean update) {
        checkUpdatable(type, update);
        try {
            for (int i = 0; i < json.length(); i++) {
                open().fromJson(type, json.getJSONObject(i), update);
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException("Could not map JSON", e);
        }
    }

    private <E> E fromJson(Class<E> type, JSONObject json, boolean update) {
        checkUpdatable(type, update);
        try {
            return open().fromJson(type, json, update);
        } catch (JSONException e) {
            throw new IllegalArgumentException("Could not map JSON", e);
        }
    }

    /** As Realm, createOrUpdate*FromJson needs the class's primary key (nested objects do not). */
    private static void checkUpdatable(Class<?> type, boolean update) {
        if (update && RealmStore.meta(type).primaryKey == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + type);
        }
    }

    public void delete(Class<? extends RealmModel> type) {
        open().deleteAll(type);
    }

    public void deleteAll() {
        open().deleteEverything();
    }

    // ---- detached copies

    public <E extends RealmModel> E copyFromRealm(E object) {
        return copyFromRealm(object, Integer.MAX_VALUE);
    }

    public <E extends RealmModel> E copyFromRealm(E object, int maxDepth) {
        return RealmStore.copyOut(checkNotNull(object), 0, maxDepth, new IdentityHashMap<>());
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> objects) {
        return copyFromRealm(objects, Integer.MAX_VALUE);
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> objects, int maxDepth) {
        List<E> copies = new ArrayList<>();
        IdentityHashMap<Object, Object> done = new IdentityHashMap<>();
        for (E object : objects) {
            copies.add(RealmStore.copyOut(checkNotNull(object), 0, maxDepth, done));
        }
        return copies;
    }

    private static <E> E checkNotNull(E object) {
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into or from Realm.");
        }
        return object;
    }
}
