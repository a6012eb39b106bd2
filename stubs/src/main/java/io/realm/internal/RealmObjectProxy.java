// Replacement for the interface of Realm's generated managed proxies. The in-memory replacement
// (io.realm.RealmStore) makes no proxies: managed objects are the model classes themselves, so no
// object implements this and the models' "instanceof RealmObjectProxy" branches are not taken.
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
