/*
 * Wraps one availability string as an immutable value with data-class equality.
 */
package com.dranero.account.invoice.domain.data

data class InvoicePayAllStatus constructor(
    val availability: String
)
