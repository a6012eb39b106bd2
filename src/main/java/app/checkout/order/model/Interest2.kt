/*
 * Gson-filled interest summary with a total, a loan deduction and a list of Detail entries, whose
 * getters report missing numbers as 0.0 and a missing list as empty.
 */
package app.checkout.order.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Interest2 {

    @SerializedName("total")
    @Expose
    private var total: Double? = null
    fun getTotal() = total ?: 0.0

    @SerializedName("loanDeduction")
    @Expose
    private var loanDeduction: Double? = null
    fun getLoanDeduction() = loanDeduction ?: 0.0

    @SerializedName("detail")
    @Expose
    private var detail: List<Detail>? = null
    fun getDetail(): List<Detail> = detail.orEmpty()

    override fun toString(): String {
        return "Interest(_total=$total, _loanDeduction=$loanDeduction, _detail=$detail)"
    }

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            // The detail lists are compared element by element in order, so this equality relies
            // on Detail.equals and, below that, on Condition.equals.
            other is Interest2
                    && total == other.total
                    && loanDeduction == other.loanDeduction
                    && detail == other.detail -> true
            else -> false
        }
    }

    override fun hashCode(): Int {
        var result = total.hashCode()
        result = 31 * result + loanDeduction.hashCode()
        result = 31 * result + detail.hashCode()
        return result
    }
}
