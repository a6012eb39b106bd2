/*
 * Holds a payment-method choice that Gson reads from label and zendeskCode, and compares it by
 * value over both fields.
 */
package com.dranero.android.crs.model

import com.google.gson.annotations.SerializedName

class FirebaseChangePaymentMethod(
    @SerializedName("label")
    val label: String,
    @SerializedName("zendeskCode")
    private val zendeskCode: Long?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FirebaseChangePaymentMethod) return false
        return (this.label == other.label
                && this.zendeskCode == other.zendeskCode)
    }

    override fun hashCode(): Int {
        var result = label.hashCode()
        // For example, a label hash h with a null code gives 31*h. Equal objects get equal hashes
        // because the same two fields are used.
        result = 31 * result + (zendeskCode?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "FirebaseChangePaymentMethod(label=$label, zendeskCode=$zendeskCode)"
    }

}
