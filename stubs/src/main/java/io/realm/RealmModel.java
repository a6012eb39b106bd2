// Replacement for Realm's model interface (see RealmStore: the in-memory Realm replacement).
package io.realm;

public interface RealmModel {
}
