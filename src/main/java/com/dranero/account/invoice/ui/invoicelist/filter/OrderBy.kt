package com.dranero.account.invoice.ui.invoicelist.filter

/**
 * The invoice list's sort columns; requestParameter is the "orderBy" value sent.
 */
enum class OrderBy(val requestParameter: String) {
    DATE("date"),
    ID("invoiceId"),
    TOTAL("total")
}
