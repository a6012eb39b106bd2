package com.dranero.account.invoice.data.remote.model

import com.dranero.account.invoice.core.InvoiceDownloadFilePurposeEnum

/**
 * Asks for the files of one invoice of an account, for the given purpose.
 */
data class InvoiceFileRequest(
    val account: String,
    val invoiceId: String,
    val interaction: InvoiceDownloadFilePurposeEnum
)

typealias InvoiceFilesRequest = InvoiceFileRequest
typealias PaymentsRequest = InvoiceFileRequest
