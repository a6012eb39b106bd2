package app.model.salesrep

import com.google.gson.annotations.SerializedName

/** An account's credit balances as the credit and accounts services send them. */
data class AccountBalances(
    @SerializedName("total")
    val total: Double? = null,
    @SerializedName("available")
    val available: Double? = null,
    @SerializedName("overdue")
    val overdue: Double? = null,
    @SerializedName("minimum")
    val minimum: Double? = null,
    @SerializedName("paymentMethod")
    val paymentMethod: String? = null
)
