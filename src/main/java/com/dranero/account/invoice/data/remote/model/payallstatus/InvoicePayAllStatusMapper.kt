package com.dranero.account.invoice.data.remote.model.payallstatus

import com.dranero.account.invoice.domain.data.InvoicePayAllStatus

/**
 * Copies availability unchanged, so null reaches the domain object.
 */
fun InvoicePayAllStatusResponse.toEntity() =
    InvoicePayAllStatus(
        availability
    )
