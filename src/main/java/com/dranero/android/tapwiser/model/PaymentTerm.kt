/*
 * A Realm-persisted count of payment days that renders itself as a label.
 */
package com.dranero.android.tapwiser.model

import com.dranero.android.tapwiser.app.ResourceStrings
import io.realm.RealmObject

open class PaymentTerm @JvmOverloads constructor(
    var days: Long? = null
) : RealmObject() {

    /**
     * For days 30 this gives "30 " plus the resource text for 30; null days give "".
     */
    fun getLabel(): String {
        return days?.let {
            String.format("%s %s", it, ResourceStrings.getPaymentTerms(it))
        } ?: ""
    }
}
