// Replacement for Realm's base class of model objects (see RealmStore: the in-memory Realm
// replacement). An object is managed once it is stored in a Realm; it stays valid until it is deleted
// (or the transaction that stored it is cancelled).
package io.realm;

public abstract class RealmObject implements RealmModel {

    transient RealmStore store;
    transient boolean deleted;

    public boolean isValid() {
        return store == null || !deleted;
    }

    public boolean isManaged() {
        return store != null;
    }

    public void deleteFromRealm() {
        if (store == null) {
            throw new IllegalStateException("Object not managed by Realm, so it cannot be removed.");
        }
        if (deleted) {
            throw new IllegalStateException("Object is no longer valid to operate on. Was it deleted by another thread?");
        }
        store.delete(java.util.Collections.singletonList(this));
    }

    public static boolean isValid(RealmModel object) {
        return !(object instanceof RealmObject) || ((RealmObject) object).isValid();
    }

    public static boolean isManaged(RealmModel object) {
        return object instanceof RealmObject && ((RealmObject) object).isManaged();
    }

    public static void deleteFromRealm(RealmModel object) {
        RealmStore.asObject(object).deleteFromRealm();
    }
}
