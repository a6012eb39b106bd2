package com.dranero.account.payment.data.remote.model

import com.dranero.account.payment.domain.model.DownloadFilePurposeEnum

/**
 * Asks for the files of one invoice of an account; see getRequestParameters.
 */
data class PaymentRequest(
    val accountId: String,
    val invoiceId: String,
    val purpose: DownloadFilePurposeEnum
)
