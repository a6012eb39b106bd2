/*
 * Wraps a Realm with query, copy, write and transaction calls, each of which gets the Realm
 * through getRealm. That is the Realm passed to the constructor or, when none was given,
 * RealmHelper's default instance. Writes such as insert, createObject and clear need a transaction
 * opened first with beginTransactionIfNeeded or beginTransaction and closed with commitTransaction
 * or cancelTransaction. executeTransaction and close go through RealmHelper and do not take the
 * injected Realm.
 */
package com.dranero.android.tapwiser.common;

import com.dranero.android.tapwiser.app.DebugSettings;
import com.dranero.android.tapwiser.util.transaction.RealmHelper;

import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class LocalDatabase extends DebugSettings {

    private Realm realm = null;

    public LocalDatabase() {

    }

    public LocalDatabase(Realm realm) {
        this.realm = realm;
    }

    public Realm getRealm() {
        // When no Realm was injected, each call fetches the default instance again; nothing is
        // cached in the field.
        return realm == null ? RealmHelper.getDefaultInstance() : realm;
    }

    public boolean isInTransaction() {
        // A null Realm counts as not being in a transaction.
        return getRealm() != null && getRealm().isInTransaction();
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> realmClass) {
        return getRealm().where(realmClass);
    }

    public <E extends RealmModel> RealmResults<E> findAll(Class<E> realmClass) {
        return getRealm().where(realmClass).findAll();
    }

    public boolean isLocked() {
        // Always false; no locking is done here.
        return false;
    }

    public void beginTransactionIfNeeded() {
        // Lets callers nest: an open transaction is reused, and the caller that opened it must
        // commit it.
        if (!isInTransaction()) {
            getRealm().beginTransaction();
        }
    }

    public void commitTransaction() {
        getRealm().commitTransaction();
    }

    @Deprecated
    public void deleteAll(Class<? extends RealmModel> realmObjectClass) {
        getRealm().delete(realmObjectClass);
    }

    public void close() {
        RealmHelper.closeDefaultInstance();
    }

    public void cancelTransaction() {
        // Does nothing when no transaction is open, so it can run on cleanup paths.
        if (isInTransaction()) {
            getRealm().cancelTransaction();
        }
    }

    public <E extends RealmModel> E copyFromRealm(E realmObject) {
        return getRealm().copyFromRealm(realmObject);
    }

    public <E extends RealmModel> List<E> copyListFromRealm(Iterable<E> realmObjects) {
        return getRealm().copyFromRealm(realmObjects);
    }

    public <E extends RealmModel> List<E> copyListFromRealmWithDepth(Iterable<E> realmObjects, int depth) {
         // depth limits how many levels of linked objects are copied into the detached objects.
         return getRealm().copyFromRealm(realmObjects, depth);
    }

    public <E extends RealmModel> E insert(E realmObject) {
        return getRealm().copyToRealm(realmObject);
    }

    public <E extends RealmModel> E insertOrUpdate(E object) {
        // An object whose primary key already exists is overwritten; Realm requires the class to
        // have a primary key for this call.
        return getRealm().copyToRealmOrUpdate(object);
    }

    public <E extends RealmModel> List<E> insertOrUpdateList(Iterable<E> objects) {
        return getRealm().copyToRealmOrUpdate(objects);
    }

    public <E extends RealmModel> E createObject(Class<E> realmModelClass) {
        return getRealm().createObject(realmModelClass);
    }

    public <E extends RealmModel> E createObjectWithPrimaryKey(Class<E> realmModelClass, Object primaryKeyValue) {
        return getRealm().createObject(realmModelClass, primaryKeyValue);
    }

    public <E extends RealmModel> void createAllFromJson(Class<E> clazz, JSONArray json) {
        getRealm().createAllFromJson(clazz, json);
    }

    public <E extends RealmModel> E createObjectFromJson(Class<E> clazz, JSONObject json) {
        return getRealm().createObjectFromJson(clazz, json);
    }

    public void clearTable(Class<? extends RealmModel> clazz) {
        getRealm().delete(clazz);
    }

    public void clear() {
        // Deletes every object of every class in this Realm, not only the tables that
        // clearRealmTables lists.
        getRealm().deleteAll();
    }

    public void executeTransaction(Realm.Transaction transaction) {
        RealmHelper.executeTransaction(transaction);
    }

    // The same calls under the names that the callers use.

    public boolean isClosed() {
        return getRealm().isClosed();
    }

    public void beginTransaction() {
        getRealm().beginTransaction();
    }

    public <E extends RealmModel> RealmQuery<E> query(Class<E> realmClass) {
        return where(realmClass);
    }

    public <E extends RealmModel> List<E> findAll(RealmQuery<E> query) {
        return query.findAll();
    }

    public void delete(Class<? extends RealmModel> clazz) {
        clearTable(clazz);
    }

    public <E extends RealmModel> E save(E object) {
        return insertOrUpdate(object);
    }

    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        return insertOrUpdate(object);
    }

    public <E extends RealmModel> List<E> copyOrUpdate(Iterable<E> objects) {
        return insertOrUpdateList(objects);
    }

    public <E extends RealmModel> List<E> copyToRealm(Iterable<E> objects) {
        // A plain copy with no update: an object whose primary key already exists makes Realm
        // throw.
        return getRealm().copyToRealm(objects);
    }

    public <E extends RealmModel> E detach(E realmObject) {
        return copyFromRealm(realmObject);
    }

    public <E extends RealmModel> E copyFromDatabase(E realmObject) {
        return copyFromRealm(realmObject);
    }

    public <E extends RealmModel> void createOrUpdateAllFromJson(Class<E> clazz, JSONArray json) {
        getRealm().createOrUpdateAllFromJson(clazz, json);
    }

    public <E extends RealmModel> E createOrUpdateObjectFromJson(Class<E> clazz, JSONObject json) {
        return getRealm().createOrUpdateObjectFromJson(clazz, json);
    }
}
