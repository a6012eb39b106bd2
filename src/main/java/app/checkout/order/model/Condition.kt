/*
 * Gson-filled condition that pairs a numeric value with a type, and its getters report a missing
 * value as 0.0 and a missing type as empty.
 */
package app.checkout.order.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Condition {
    @SerializedName("value")
    @Expose
    private var value: Double? = null
    fun getValue() = value ?: 0.0

    @SerializedName("type")
    @Expose
    private var type: String? = null
    fun getType() = type.orEmpty()

    override fun toString(): String {
        return "Condition(_value=$value, _type=$type)"
    }

    /**
     * Uses the raw fields, so a condition whose value key is absent does not equal one with value
     * 0.0, even though both getters return 0.0.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other is Condition && value == other.value && type == other.type -> true
            else -> false
        }
    }

    override fun hashCode(): Int {
        var result = value.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }
}
