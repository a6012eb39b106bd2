/*
 * Describes a category entry that Gson parses from JSON. It carries display text, a form id, a
 * field id, a tag value and an enabled flag. Every field starts as null or false and stays that
 * way when its key is missing. Equality and hashing compare all seven fields, so the private
 * english and value fields still affect matching.
 */
package com.dranero.android.crs.model

import com.google.gson.annotations.SerializedName

class TicketCategoryField {

    @SerializedName("label")
    val label: String? = null

    @SerializedName("english")
    private val english: String? = null

    @SerializedName("value")
    private val value: String? = null

    @SerializedName("formId")
    val formId: Long? = null

    @SerializedName("fieldId")
    val fieldId: Long? = null

    @SerializedName("tagValue")
    val tagValue: String? = null

    /**
     * A missing key leaves this false, so such an entry reads as not enabled.
     */
    @SerializedName("enabled")
    val enabled: Boolean = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TicketCategoryField) return false
        return (this.label == other.label
                && this.english == other.english
                && this.value == other.value
                && this.formId == other.formId
                && this.fieldId == other.fieldId
                && this.tagValue == other.tagValue
                && this.enabled == other.enabled)
    }

    override fun hashCode(): Int {
        var result = label?.hashCode() ?: 0
        result = 31 * result + (english?.hashCode() ?: 0)
        result = 31 * result + (value?.hashCode() ?: 0)
        result = 31 * result + (formId?.hashCode() ?: 0)
        result = 31 * result + (fieldId?.hashCode() ?: 0)
        result = 31 * result + (tagValue?.hashCode() ?: 0)
        // The Boolean adds 1 or 0. For example, an entry whose only set field is enabled = true
        // hashes to 1, because every earlier term is 0.
        result = 31 * result + (if (enabled) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "TicketCategoryField(label=$label, " +
                "english=$english, " +
                "value=$value, " +
                "formId=$formId, " +
                "fieldId=$fieldId, " +
                "tagValue=$tagValue, " +
                "enabled=$enabled)"
    }

}
