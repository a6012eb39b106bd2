package app.model.salesrep

import com.google.gson.annotations.SerializedName

/** One account of the accounts service, with its credit balances. */
data class AccountServiceResponse(
    @SerializedName("accountId")
    val accountId: String? = null,
    @SerializedName("balances")
    val balances: AccountBalances? = null
)
