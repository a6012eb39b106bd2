/*
 * Describes one titled field of a ticket whose value may be any JSON type. valueToString picks a
 * display form based on the type string. Equality and hashing cover all four properties, including
 * the private required flag and the raw value.
 */
package com.dranero.android.crs.model.ticket

import com.dranero.android.crs.util.formatDate
import com.google.gson.annotations.SerializedName

class Field2(
    @SerializedName("required")
    private val required: Boolean,
    @SerializedName("title")
    val title: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("value")
    private val value: Any
) : TicketItem {

    // Multiselect values are listed one per line, each ending with ';'
    fun valueToString(): String {
        // The "date" type passes the value's text to formatDate. The "multiselect" type casts the
        // value to a List<String>, so ["a","b"] becomes "a;\nb;", and an empty list gives just
        // ";". Any other type falls back to toString.
        return when (type) {
            "date" -> formatDate(value.toString())
            "multiselect" -> (value as List<String>).joinToString(separator = ";\n").plus(";")
            else -> value.toString()
        }
    }

    override fun equals(other: Any?): Boolean {
        return this === other ||
                other is Field2 &&
                required == other.required &&
                title == other.title &&
                type == other.type &&
                value == other.value
    }

    /**
     * Starts from the required flag as 1 or 0, then folds in title, type and value with the
     * multiplier 31.
     */
    override fun hashCode(): Int {
        var result = if (required) 1 else 0
        result = 31 * result + title.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + value.hashCode()
        return result
    }

    override fun toString(): String {
        return "Field(required=$required, title=$title, type=$type, value=$value)"
    }
}
