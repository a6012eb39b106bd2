/*
 * Adapts a Kotlin lambda to Realm.Transaction, so helpers can pass it to executeTransaction.
 */
package com.dranero.android.tapwiser.util.transaction

import io.realm.Realm

class RealmTransactionAdapter(private val callback: (Realm) -> Unit) : Realm.Transaction {
    override fun execute(realm: Realm) {
        callback(realm)
    }
}
