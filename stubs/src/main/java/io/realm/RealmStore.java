// Replacement for the Realm database (io.realm), whose native library does not load on the JVM: a
// small in-memory database with Realm's API as the app calls it. One store per configuration name
// holds, per model class, the managed objects themselves: the model classes (subclasses of
// RealmObject) are stored as they are, their fields read and written through reflection (a field is
// persisted unless static, transient or @Ignore; @PrimaryKey marks the key). Copying into a Realm
// copies the object graph (nested objects and RealmLists, updating by primary key where asked);
// copyFromRealm makes detached copies; deleting an object also unlinks it from the lists and fields
// that point at it. One write transaction at a time per store (a lock held by the writing thread);
// cancelling a transaction restores what it changed. Nothing is written to disk: a new application
// (Realm.init with another Context) starts with empty stores.
package io.realm;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.exceptions.RealmPrimaryKeyConstraintException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

final class RealmStore {

    private static final Map<String, RealmStore> STORES = new HashMap<>();
    private static final Map<Class<?>, Meta> METAS = new ConcurrentHashMap<>();
    private static Object application;

    private final ReentrantLock writeLock = new ReentrantLock();
    private final Map<Class<?>, List<RealmObject>> tables = new HashMap<>();
    private Snapshot snapshot;
    volatile long version;

    /** The persisted fields of a model class and its primary key field, if any. */
    static final class Meta {
        final List<Field> fields = new ArrayList<>();
        Field primaryKey;
    }

    static Meta meta(Class<?> type) {
        return METAS.computeIfAbsent(type, t -> {
            Meta meta = new Meta();
            for (Class<?> c = t; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers)
                            || field.isAnnotationPresent(Ignore.class) || field.isSynthetic()) {
                        continue;
                    }
                    field.setAccessible(true);
                    meta.fields.add(field);
                    if (field.isAnnotationPresent(PrimaryKey.class)) {
                        meta.primaryKey = field;
                    }
                }
            }
            return meta;
        });
    }

    static Field field(Class<?> type, String name) {
        for (Field field : meta(type).fields) {
            if (field.getName().equals(name)) {
                return field;
            }
        }
        throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '"
                + type.getSimpleName() + "'.");
    }

    static Object get(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Field field, Object object, Object value) {
        // Realm throws IllegalArgumentException when JSON gives null for a field that cannot hold
        // null. Here a null for a primitive field is dropped, and the field keeps its current
        // value.
        if (value == null && field.getType().isPrimitive()) {
            return;
        }
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static RealmObject asObject(Object object) {
        if (!(object instanceof RealmObject)) {
            throw new IllegalArgumentException("Only subclasses of RealmObject can be stored: " + object);
        }
        return (RealmObject) object;
    }

    @SuppressWarnings("unchecked")
    private static <E> E newInstance(Class<E> type) {
        try {
            Constructor<E> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("A Realm model class needs a constructor without arguments: " + type, e);
        }
    }

    // ---- stores

    static synchronized void init(Object applicationContext) {
        if (applicationContext != application) {
            for (RealmStore store : STORES.values()) {
                store.dropAll();
            }
            STORES.clear();
            application = applicationContext;
        }
    }

    static synchronized RealmStore of(RealmConfiguration configuration) {
        if (application == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before creating a RealmConfiguration");
        }
        return STORES.computeIfAbsent(configuration.name, name -> new RealmStore());
    }

    static synchronized boolean deleteStore(RealmConfiguration configuration) {
        RealmStore store = STORES.remove(configuration.name);
        if (store != null) {
            store.dropAll();
        }
        // Always returns true, and nothing checks whether the store is still in use. Realm's own
        // deleteRealm throws IllegalStateException while an instance of that Realm is still open.
        return true;
    }

    private void dropAll() {
        synchronized (tables) {
            for (List<RealmObject> table : tables.values()) {
                for (RealmObject object : table) {
                    object.deleted = true;
                }
            }
            tables.clear();
            version++;
        }
    }

    // ---- transactions

    boolean inTransaction() {
        return writeLock.isHeldByCurrentThread();
    }

    void checkInTransaction() {
        if (!inTransaction()) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    void begin() {
        if (inTransaction()) {
            throw new IllegalStateException("The Realm is already in a write transaction.");
        }
        writeLock.lock();
        snapshot = new Snapshot();
    }

    void commit() {
        checkInTransaction();
        // A managed object's list is never null: one set to null stands empty, as Realm clears it.
        synchronized (tables) {
            for (List<RealmObject> table : tables.values()) {
                for (RealmObject object : table) {
                    for (Field field : meta(object.getClass()).fields) {
                        if (RealmList.class.isAssignableFrom(field.getType()) && get(field, object) == null) {
                            set(field, object, managedList(new ArrayList<>(), false, new IdentityHashMap<>()));
                        }
                    }
                }
            }
        }
        snapshot = null;
        version++;
        writeLock.unlock();
    }

    void cancel() {
        checkInTransaction();
        snapshot.restore();
        snapshot = null;
        version++;
        writeLock.unlock();
    }

    /** What the tables, fields and lists held when the transaction began. */
    private final class Snapshot {
        final Map<Class<?>, List<RealmObject>> tableCopies = new HashMap<>();
        final IdentityHashMap<RealmObject, Object[]> values = new IdentityHashMap<>();
        final IdentityHashMap<RealmList<?>, List<?>> lists = new IdentityHashMap<>();

        Snapshot() {
            synchronized (tables) {
                for (Map.Entry<Class<?>, List<RealmObject>> entry : tables.entrySet()) {
                    tableCopies.put(entry.getKey(), new ArrayList<>(entry.getValue()));
                    for (RealmObject object : entry.getValue()) {
                        List<Field> fields = meta(object.getClass()).fields;
                        Object[] row = new Object[fields.size()];
                        for (int i = 0; i < row.length; i++) {
                            row[i] = get(fields.get(i), object);
                            if (row[i] instanceof RealmList) {
                                lists.put((RealmList<?>) row[i], new ArrayList<>(((RealmList<?>) row[i]).items));
                            }
                        }
                        values.put(object, row);
                    }
                }
            }
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        void restore() {
            synchronized (tables) {
                for (List<RealmObject> table : tables.values()) {
                    for (RealmObject object : table) {
                        if (!values.containsKey(object)) {
                            object.deleted = true;
                        }
                    }
                }
                tables.clear();
                tables.putAll(tableCopies);
                for (Map.Entry<RealmObject, Object[]> entry : values.entrySet()) {
                    List<Field> fields = meta(entry.getKey().getClass()).fields;
                    for (int i = 0; i < fields.size(); i++) {
                        set(fields.get(i), entry.getKey(), entry.getValue()[i]);
                    }
                    entry.getKey().deleted = false;
                }
                for (Map.Entry<RealmList<?>, List<?>> entry : lists.entrySet()) {
                    ((RealmList) entry.getKey()).items.clear();
                    ((RealmList) entry.getKey()).items.addAll(entry.getValue());
                }
            }
        }
    }

    // ---- reading

    @SuppressWarnings("unchecked")
    <E> List<E> table(Class<E> type) {
        synchronized (tables) {
            List<RealmObject> table = tables.get(type);
            return table == null ? new ArrayList<>() : new ArrayList<>((List<E>) table);
        }
    }

    private RealmObject findByPrimaryKey(Class<?> type, Field primaryKey, Object value) {
        synchronized (tables) {
            List<RealmObject> table = tables.get(type);
            if (table != null) {
                for (RealmObject object : table) {
                    if (Objects.equals(get(primaryKey, object), value)) {
                        return object;
                    }
                }
            }
            return null;
        }
    }

    // ---- writing

    private void add(RealmObject object) {
        object.store = this;
        object.deleted = false;
        synchronized (tables) {
            tables.computeIfAbsent(object.getClass(), t -> new ArrayList<>()).add(object);
            version++;
        }
    }

    <E> E createObject(Class<E> type, Object primaryKeyValue, boolean withPrimaryKey) {
        checkInTransaction();
        Meta meta = meta(type);
        if (meta.primaryKey != null && !withPrimaryKey) {
            throw new IllegalArgumentException("'" + type.getSimpleName()
                    + "' has a primary key, use 'createObject(Class<E>, Object)' instead.");
        }
        if (meta.primaryKey == null && withPrimaryKey) {
            throw new IllegalArgumentException("'" + type.getSimpleName() + "' has no primary key.");
        }
        if (withPrimaryKey && findByPrimaryKey(type, meta.primaryKey, primaryKeyValue) != null) {
            throw new RealmPrimaryKeyConstraintException("Value already exists: " + primaryKeyValue);
        }
        E object = newInstance(type);
        if (withPrimaryKey) {
            set(meta.primaryKey, object, primaryKeyValue);
        }
        RealmObject managed = asObject(object);
        add(managed);
        for (Field field : meta.fields) {
            Object value = get(field, object);
            if (RealmList.class.isAssignableFrom(field.getType())) {
                set(field, object, managedList(value == null ? new ArrayList<>() : (List<?>) value, false,
                        new IdentityHashMap<>()));
            } else if (value instanceof RealmModel) {
                set(field, object, copyIn(value, false, new IdentityHashMap<>()));
            }
        }
        return object;
    }

    /** Copies an object graph into this store (or updates by primary key), giving the managed object. */
    @SuppressWarnings("unchecked")
    <E> E copyIn(E source, boolean update, IdentityHashMap<Object, Object> done) {
        if (source == null) {
            return null;
        }
        RealmObject object = asObject(source);
        if (object.store == this && !object.deleted) {
            return source;
        }
        Object copied = done.get(source);
        if (copied != null) {
            return (E) copied;
        }
        checkInTransaction();
        Meta meta = meta(source.getClass());
        RealmObject target = null;
        if (meta.primaryKey != null) {
            target = findByPrimaryKey(source.getClass(), meta.primaryKey, get(meta.primaryKey, source));
            if (target != null && !update) {
                throw new RealmPrimaryKeyConstraintException("Value already exists: " + get(meta.primaryKey, source));
            }
        } else if (update && done.isEmpty()) {
            // Only the object given needs a key; nested ones without are copied anew, updating those below them.
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: "
                    + source.getClass());
        }
        if (target == null) {
            target = (RealmObject) newInstance(source.getClass());
            add(target);
        }
        done.put(source, target);
        for (Field field : meta.fields) {
            Object value = get(field, source);
            if (value instanceof RealmModel) {
                value = copyIn(value, update, done);
            } else if (value instanceof RealmList || RealmList.class.isAssignableFrom(field.getType())) {
                value = keepList(field, target, managedList(value == null ? new ArrayList<>() : (List<?>) value, update, done));
            } else if (value instanceof Date) {
                value = new Date(((Date) value).getTime());
            } else if (value instanceof byte[]) {
                value = ((byte[]) value).clone();
            }
            set(field, target, value);
        }
        return (E) target;
    }

    private RealmList<Object> managedList(List<?> source, boolean update, IdentityHashMap<Object, Object> done) {
        RealmList<Object> list = new RealmList<>();
        list.store = this;
        for (Object element : source) {
            list.items.add(element instanceof RealmModel ? copyIn(element, update, done) : element);
        }
        return list;
    }

    /** An updated object keeps its managed list (which others may hold), with the new contents. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private Object keepList(Field field, Object target, RealmList<Object> contents) {
        Object existing = get(field, target);
        if (existing instanceof RealmList && ((RealmList<?>) existing).store == this) {
            ((RealmList) existing).items.clear();
            ((RealmList) existing).items.addAll(contents.items);
            version++;
            return existing;
        }
        return contents;
    }

    /** What a managed list holds when an object is added to it: the object in this store. */
    Object adopt(Object element) {
        if (!(element instanceof RealmModel)) {
            return element;
        }
        return copyIn(element, meta(element.getClass()).primaryKey != null, new IdentityHashMap<>());
    }

    /** Deletes the objects and unlinks them from every field and list that points at them. */
    void delete(Collection<?> objects) {
        checkInTransaction();
        IdentityHashMap<Object, Boolean> dead = new IdentityHashMap<>();
        for (Object object : objects) {
            if (asObject(object).store == this && !((RealmObject) object).deleted) {
                dead.put(object, Boolean.TRUE);
            }
        }
        if (dead.isEmpty()) {
            return;
        }
        synchronized (tables) {
            for (List<RealmObject> table : tables.values()) {
                table.removeIf(dead::containsKey);
            }
            for (Object object : dead.keySet()) {
                ((RealmObject) object).deleted = true;
            }
            for (List<RealmObject> table : tables.values()) {
                for (RealmObject object : table) {
                    for (Field field : meta(object.getClass()).fields) {
                        Object value = get(field, object);
                        if (value instanceof RealmModel && dead.containsKey(value)) {
                            set(field, object, null);
                        } else if (value instanceof RealmList) {
                            ((RealmList<?>) value).items.removeIf(dead::containsKey);
                        }
                    }
                }
            }
            version++;
        }
    }

    void deleteAll(Class<?> type) {
        delete(table(type));
    }

    void deleteEverything() {
        checkInTransaction();
        synchronized (tables) {
            for (List<RealmObject> table : tables.values()) {
                for (RealmObject object : table) {
                    object.deleted = true;
                }
            }
            tables.clear();
            version++;
        }
    }

    // ---- detached copies

    @SuppressWarnings("unchecked")
    static <E> E copyOut(E source, int depth, int maxDepth, IdentityHashMap<Object, Object> done) {
        RealmObject object = asObject(source);
        if (object.store == null || object.deleted) {
            throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        }
        Object copied = done.get(source);
        if (copied != null) {
            return (E) copied;
        }
        E copy = (E) newInstance(source.getClass());
        done.put(source, copy);
        for (Field field : meta(source.getClass()).fields) {
            Object value = get(field, source);
            if (value instanceof RealmModel) {
                value = depth < maxDepth ? copyOut(value, depth + 1, maxDepth, done) : null;
            } else if (value instanceof RealmList) {
                if (depth < maxDepth) {
                    RealmList<Object> list = new RealmList<>();
                    for (Object element : (RealmList<?>) value) {
                        list.items.add(element instanceof RealmModel ? copyOut(element, depth + 1, maxDepth, done) : element);
                    }
                    value = list;
                } else {
                    value = null;
                }
            } else if (value instanceof Date) {
                value = new Date(((Date) value).getTime());
            } else if (value instanceof byte[]) {
                value = ((byte[]) value).clone();
            }
            set(field, copy, value);
        }
        return copy;
    }

    // ---- JSON

    /** Creates (or, with update, updates by primary key only the fields the JSON holds) an object. */
    @SuppressWarnings("unchecked")
    <E> E fromJson(Class<E> type, JSONObject json, boolean update) throws JSONException {
        checkInTransaction();
        Meta meta = meta(type);
        RealmObject target = null;
        Object key = null;
        // Realm throws IllegalArgumentException when the JSON for a class with a primary key lacks
        // that key. Here the object is created with a null key, which a primitive key field
        // ignores, keeping its default.
        if (meta.primaryKey != null && json.has(meta.primaryKey.getName())) {
            key = convert(json.get(meta.primaryKey.getName()), meta.primaryKey.getType(), null, update);
            target = findByPrimaryKey(type, meta.primaryKey, key);
            if (target != null && !update) {
                throw new RealmPrimaryKeyConstraintException("Value already exists: " + key);
            }
        }
        if (target == null) {
            target = (RealmObject) createObject(type, key, meta.primaryKey != null);
        }
        for (Field field : meta.fields) {
            if (!json.has(field.getName())) {
                continue;
            }
            Object value = json.get(field.getName());
            Type element = field.getGenericType() instanceof ParameterizedType
                    ? ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0] : null;
            Object converted = convert(value, field.getType(), element, update);
            set(field, target, converted instanceof RealmList
                    ? keepList(field, target, (RealmList<Object>) converted) : converted);
        }
        return (E) target;
    }

    private Object convert(Object value, Class<?> type, Type elementType, boolean update) throws JSONException {
        if (value == null || value == JSONObject.NULL) {
            return null;
        }
        if (RealmModel.class.isAssignableFrom(type)) {
            return fromJson(type, (JSONObject) value, update);
        }
        if (RealmList.class.isAssignableFrom(type)) {
            JSONArray array = (JSONArray) value;
            RealmList<Object> list = new RealmList<>();
            list.store = this;
            Class<?> elementClass = elementType instanceof Class ? (Class<?>) elementType : Object.class;
            for (int i = 0; i < array.length(); i++) {
                list.items.add(convert(array.get(i), elementClass, null, update));
            }
            return list;
        }
        if (type == String.class) {
            return value.toString();
        }
        if (type == boolean.class || type == Boolean.class) {
            return value instanceof Boolean ? value : Boolean.parseBoolean(value.toString());
        }
        if (type == Date.class) {
            if (value instanceof Number) {
                return new Date(((Number) value).longValue());
            }
            String text = value.toString().replace("/Date(", "").replace(")/", "");
            return new Date(Long.parseLong(text));
        }
        if (type == byte[].class) {
            return Base64.getDecoder().decode(value.toString());
        }
        Number number = value instanceof Number ? (Number) value : Double.valueOf(value.toString());
        if (type == int.class || type == Integer.class) {
            return number.intValue();
        }
        if (type == long.class || type == Long.class) {
            return number.longValue();
        }
        if (type == double.class || type == Double.class) {
            return number.doubleValue();
        }
        if (type == float.class || type == Float.class) {
            return number.floatValue();
        }
        if (type == short.class || type == Short.class) {
            return number.shortValue();
        }
        if (type == byte.class || type == Byte.class) {
            return number.byteValue();
        }
        return value;
    }

    /**
     * The values at a field path ("a.b.c"); lists along the way give one value per element, and so
     * does a list at the end unless asked for the list itself.
     */
    static List<Object> values(Object object, String path, boolean listsAsValues) {
        List<Object> current = new ArrayList<>();
        current.add(object);
        String[] names = path.split("\\.");
        for (int n = 0; n < names.length; n++) {
            String name = names[n];
            List<Object> next = new ArrayList<>();
            for (Object value : current) {
                if (value == null) {
                    next.add(null);
                    continue;
                }
                Object fieldValue = get(field(value.getClass(), name), value);
                if (fieldValue instanceof List && !(listsAsValues && n == names.length - 1)) {
                    next.addAll((List<?>) fieldValue);
                } else {
                    next.add(fieldValue);
                }
            }
            current = next;
        }
        return current;
    }
}
