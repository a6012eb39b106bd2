/*
 * Carries a checkout message's text, type and subtype as filled by Gson from the matching JSON
 * keys, and its getters replace a missing value with an empty string.
 */
package app.checkout.order.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CheckoutMessage2 {

    @SerializedName("message")
    @Expose
    private var message: String? = null
    fun getMessage() = message.orEmpty()

    @SerializedName("type")
    @Expose
    private var type: String? = null
    fun getType() = type.orEmpty()

    @SerializedName("subtype")
    @Expose
    private var subtype: String? = null
    fun getSubtype() = subtype.orEmpty()

    /**
     * Compares the raw nullable fields, not the getters, so an absent key and an explicit empty
     * string make unequal messages.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other is CheckoutMessage2 && message == other.message
                    && type == other.type
                    && subtype == other.subtype -> true
            else -> false
        }
    }

    override fun hashCode(): Int {
        // Null fields hash as 0: with only type "A" set, the steps give 0, then 31*0+65=65, then
        // 31*65+0=2015.
        var result = message.hashCode()
        result = 31 * result + (type.hashCode())
        result = 31 * result + (subtype.hashCode())
        return result
    }

    override fun toString(): String {
        return "CheckoutMessage(_message=$message, _type=$type, _subtype=$subtype)"
    }
}
