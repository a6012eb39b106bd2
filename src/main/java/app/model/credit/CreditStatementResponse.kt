/*
 * Holds one credit statement as read by Gson: its balance, its date, and a download url with that
 * url's expiry time.
 */
package app.model.credit

import com.google.gson.annotations.SerializedName

data class CreditStatementResponse(
    @SerializedName("balance")
    val balance: Double? = 0.0,
    @SerializedName("date")
    val date: String? = null,
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("urlExpiresAt")
    val urlExpiresAt: String? = null
)
