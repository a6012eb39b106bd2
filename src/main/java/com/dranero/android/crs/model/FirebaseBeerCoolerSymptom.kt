/*
 * Holds one symptom entry that Gson reads from the JSON keys label, zendeskCode and tagValue.
 * Equality covers all three fields, so equal entries match in sets and maps.
 */
package com.dranero.android.crs.model

import com.google.gson.annotations.SerializedName

class FirebaseBeerCoolerSymptom(
    @SerializedName("label")
    val label: String,
    @SerializedName("zendeskCode")
    private val zendeskCode: Long?,
    @SerializedName("tagValue")
    val tagValue: String?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FirebaseBeerCoolerSymptom) return false
        return (this.label == other.label
                && this.zendeskCode == other.zendeskCode
                && this.tagValue == other.tagValue)
    }

    override fun hashCode(): Int {
        var result = label.hashCode()
        // A null code or tag adds 0 here, which agrees with equals, where two nulls compare equal.
        result = 31 * result + (zendeskCode?.hashCode() ?: 0)
        result = 31 * result + (tagValue?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "FirebaseBeerCoolerSymptom(label=$label, zendeskCode=$zendeskCode, tagValue=$tagValue)"
    }

}
