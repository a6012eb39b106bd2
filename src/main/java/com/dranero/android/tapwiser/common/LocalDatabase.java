package com.dranero.android.tapwiser.common;

import com.dranero.android.tapwiser.util.RealmHelper;

import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Wrapper that uses the given Realm, or the default instance when none was given.
 */
public class LocalDatabase {

    private Realm realm = null;

    public LocalDatabase() {

    }

    public LocalDatabase(Realm realm) {
        this.realm = realm;
    }

    public Realm getRealm() {
        // Without a Realm passed in, every call fetches the default instance from RealmHelper
        // again.
        return realm == null ? RealmHelper.getDefaultInstance() : realm;
    }

    public boolean isInTransaction() {
        return getRealm() != null && getRealm().t();
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> realmClass) {
        return getRealm().w0(realmClass);
    }

    public <E extends RealmModel> RealmResults<E> findAll(Class<E> realmClass) {
        return getRealm().w0(realmClass).r();
    }

    public boolean isLocked() {
        // Always false.
        return false;
    }

    public void beginTransaction2() {
        // Only begins when not already inside a transaction, so nested callers join the outer one.
        if (!isInTransaction()) {
            getRealm().beginTransaction();
        }
    }

    public void commitTransaction() {
        getRealm().a();
    }

    /**
     * Same call as clearTable.
     */
    @Deprecated
    public void deleteAll(Class<? extends RealmModel> realmObjectClass) {
        getRealm().b0(realmObjectClass);
    }

    public void close() {
        // Closes the default instance even when this wrapper was built with its own Realm.
        RealmHelper.closeDefaultInstance();
    }

    public void cancelTransaction() {
        // Does nothing when no transaction is open.
        if (isInTransaction()) {
            getRealm().c();
        }
    }

    public <E extends RealmModel> E copyFromRealm(E realmObject) {
        return getRealm().F(realmObject);
    }

    public <E extends RealmModel> List<E> copyListFromRealm(Iterable<E> realmObjects) {
        return getRealm().H(realmObjects);
    }

    public <E extends RealmModel> List<E> copyListFromRealmWithDepth(Iterable<E> realmObjects, int depth) {
         return getRealm().I(realmObjects, depth);
    }

    public <E extends RealmModel> E insert(E realmObject) {
        return getRealm().K(realmObject);
    }

    public <E extends RealmModel> E insertOrUpdate(E object) {
        return getRealm().M(object);
    }

    public <E extends RealmModel> List<E> insertOrUpdateList(Iterable<E> objects) {
        return getRealm().N(objects);
    }

    public <E extends RealmModel> E createObject(Class<E> realmModelClass) {
        return getRealm().T(realmModelClass);
    }

    public <E extends RealmModel> E createObjectWithPrimaryKey(Class<E> realmModelClass, Object primaryKeyValue) {
        return getRealm().V(realmModelClass, primaryKeyValue);
    }

    public <E extends RealmModel> void createAllFromJson(Class<E> clazz, JSONArray json) {
        getRealm().Z(clazz, json);
    }

    public <E extends RealmModel> E createObjectFromJson(Class<E> clazz, JSONObject json) {
        return getRealm().a0(clazz, json);
    }

    public void clearTable(Class<? extends RealmModel> clazz) {
        getRealm().b0(clazz);
    }

    public void clear() {
        getRealm().e();
    }

    public void executeTransaction(Realm.Transaction transaction) {
        // Runs through RealmHelper, not through the Realm held here.
        RealmHelper.executeTransaction(transaction);
    }


}
