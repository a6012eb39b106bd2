package com.dranero.account.invoice.data.remote.model

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * One invoice as the invoices and unpaid-invoices endpoints send it.
 */
data class InvoiceRemote(
    @SerializedName("accountId") val accountId: String?,
    @SerializedName("poNumber") val poNumber: String?,
    @SerializedName("orderId") val orderId: String?,
    @SerializedName("invoiceId") val invoiceId: String?,
    @SerializedName("date") val date: Date,
    @SerializedName("discount") val discount: Double,
    @SerializedName("dueDate") val dueDate: Date?,
    @SerializedName("itemsQuantity") val itemsQuantity: Int,
    @SerializedName("tax") val tax: Double,
    @SerializedName("subTotal") val subTotal: Double,
    @SerializedName("total") val total: Double,
    @SerializedName("items") val items: List<InvoiceItemRemote>?,
    @SerializedName("status") val status: String?,
    @SerializedName("paymentType") val paymentType: String?,
    @SerializedName("channel") val channel: String?,
    @SerializedName("deleted") val deleted: Boolean,
    @SerializedName("interestAmount") val interestAmount: Double,
    @SerializedName("paymentTerm") val paymentTerm: Int,
    @SerializedName("fileAvailable") val fileAvailable: Boolean,
    @SerializedName("orderDate") val orderDate: Date?,
    @SerializedName("createdDate") val createdDate: Date,
    @SerializedName("updatedDate") val updatedDate: Date
)

/**
 * One line of an invoice.
 */
data class InvoiceItemRemote(
    @SerializedName("quantity") val quantity: Double,
    @SerializedName("sku") val sku: String,
    @SerializedName("freeGood") val freeGood: Boolean,
    @SerializedName("price") val price: Double,
    @SerializedName("discount") val discount: Double,
    @SerializedName("subTotal") val subTotal: Double,
    @SerializedName("total") val total: Double,
    @SerializedName("tax") val tax: Double
)
