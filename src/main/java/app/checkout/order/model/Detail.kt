/*
 * Gson-filled detail line with two identifiers, a type, a numeric value and its list of
 * conditions. Getters default missing strings to empty, the value to 0.0 and the conditions to an
 * empty list.
 */
package app.checkout.order.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Detail {

    @SerializedName("interestId")
    @Expose
    private var interestId: String? = null
    fun getInterestId() = interestId.orEmpty()

    @SerializedName("externalId")
    @Expose
    private var externalId: String? = null
    fun getExternalId() = externalId.orEmpty()

    @SerializedName("type")
    @Expose
    private var type: String? = null
    fun getType() = type.orEmpty()

    @SerializedName("value")
    @Expose
    private var value: Double? = null
    fun getValue() = value ?: 0.0

    @SerializedName("conditions")
    @Expose
    private var conditions: List<Condition>? = null
    fun getConditions() = conditions.orEmpty()

    override fun toString(): String {
        return "Detail(_interestId=$interestId, _externalId=$externalId, _type=$type, " +
            "_value=$value, _conditions=$conditions)"
    }

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            // The conditions are compared with List equality, element by element in order through
            // Condition.equals, so the same conditions in another order make the details unequal.
            other is Detail
                    && interestId == other.interestId
                    && externalId == other.externalId
                    && type == other.type
                    && value == other.value
                    && conditions == other.conditions -> true
            else -> false
        }
    }

    /**
     * A null list hashes to 0 while an empty list hashes to 1, which keeps hashCode in step with
     * equals treating absent and empty conditions as different.
     */
    override fun hashCode(): Int {
        var result = interestId.hashCode()
        result = 31 * result + externalId.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + value.hashCode()
        result = 31 * result + conditions.hashCode()
        return result
    }
}
