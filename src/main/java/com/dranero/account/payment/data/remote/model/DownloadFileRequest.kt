package com.dranero.account.payment.data.remote.model

import com.dranero.account.payment.domain.model.DownloadFilePurposeEnum

/**
 * Asks for the file of one invoice (uniqueId) of an account (merchant) for a purpose.
 */
data class DownloadFileRequest(
    val uniqueId: String,
    val merchant: String,
    val fileType: DownloadFilePurposeEnum
)

/**
 * Asks for an account's invoices whose status is one of unpaidFilter.
 */
data class InvoiceRequest(
    val accountId: String,
    val unpaidFilter: ArrayList<String>
)

/**
 * The outcome of an external payment of one invoice, sent to the transaction-status endpoint.
 */
data class PaymentStatusRequest(
    val accountId: String,
    val invoiceId: String,
    val transactionId: String,
    val status: String
)
