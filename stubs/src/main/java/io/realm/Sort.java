// Replacement for Realm's sort order (see RealmStore: the in-memory Realm replacement).
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
