/*
 * Request body for generating a Pix code. The account and invoice identifiers, amount, dates, term
 * and delivery center are serialized by Gson.
 */
package app.pix.model

import com.google.gson.annotations.SerializedName

/**
 * Several Kotlin names differ from their JSON keys, for example amount is sent as "invoiceAmount".
 * Nullable fields left null are omitted by Gson's default settings.
 */
data class PixCodeRequest(
    @SerializedName("accountId")
    val accountId: String,
    @SerializedName("invoiceId")
    val invoiceId: String,
    @SerializedName("invoiceAmount")
    val amount: String,
    @SerializedName("invoiceCreatedDate")
    val createdDate: String?,
    @SerializedName("invoicePaymentTerm")
    val paymentTerm: Int?,
    @SerializedName("invoiceDueDate")
    val dueDate: String?,
    @SerializedName("deliveryCenterId")
    val deliveryCenterId: String?
)
