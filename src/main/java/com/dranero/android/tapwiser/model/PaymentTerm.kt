package com.dranero.android.tapwiser.model

import com.dranero.android.tapwiser.app.ResourceStrings
import io.realm.RealmObject

/**
 * Days is null when unset, and the label is then "".
 */
open class PaymentTerm @JvmOverloads constructor(
    private var days: Long? = null
) : RealmObject() {

    fun getDays() = days

    fun getLabel(): String {
        return getDays()?.let {
            // Example: 30 days gives "30 " followed by the localized payment-terms text for 30.
            String.format("%s %s", it, ResourceStrings.getPaymentTerms(it))
        } ?: ""
    }

    fun setDays(days: Long?) {
        this.days = days
    }
}
