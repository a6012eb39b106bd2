package com.dranero.account.invoice.ui.invoicelist.filter

/**
 * Sort direction; its name is the "sort" value sent.
 */
enum class Sort {
    ASC,
    DESC
}
