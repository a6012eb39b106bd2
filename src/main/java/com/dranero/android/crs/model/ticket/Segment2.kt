/*
 * Pairs a key with a value of any JSON type. Equality and hashing combine both, and the value is
 * compared through its own equals.
 */
package com.dranero.android.crs.model.ticket

import com.google.gson.annotations.SerializedName

class Segment2(
    @SerializedName("key")
    val key: String,
    @SerializedName("value")
    val value: Any
) {

    override fun equals(other: Any?): Boolean {
        return this === other ||
                other is Segment2 &&
                key == other.key &&
                value == other.value
    }

    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + value.hashCode()
        return result
    }

    override fun toString(): String {
        return "Segment(key=$key, value=$value)"
    }
}
