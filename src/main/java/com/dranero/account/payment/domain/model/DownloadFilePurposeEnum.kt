package com.dranero.account.payment.domain.model

/**
 * What a requested file is for; value is sent as the "purpose" parameter.
 */
enum class DownloadFilePurposeEnum(val value: String) {
    INVOICE("INVOICE"),
    BANK_SLIP("BANK_SLIP")
}
