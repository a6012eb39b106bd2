package com.dranero.account.invoice.data.remote.model.payallstatus

import com.dranero.account.invoice.domain.data.InvoicePayAllStatus

/**
 * A missing availability counts as "DISABLED".
 */
fun InvoicePayAllStatusResponse.toEntity() =
    InvoicePayAllStatus(
        availability ?: "DISABLED"
    )
