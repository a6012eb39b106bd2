/*
 * Turns a status given as a numeric code or a description into its display description.
 */
package com.dranero.account.invoice.domain.data

enum class InvoiceStatus(val code: Int, val description: String) {

    CANCELLED(1, "Cancelled"),
    CLOSED(5, "Closed"),
    OPEN(2, "Open"),
    PERSONAL_PENDING(3, "Personal - Pending"),
    BUSINESS_PENDING(4, "Business - Pending"),
    DELIVERED(Int.MAX_VALUE, "Delivered"),
    UNMAPPED_STATUS(Int.MIN_VALUE + 1, "Unmapped Status");

    companion object {

        @JvmStatic
        fun returnInvoiceStatus(code: String): String {
            // Entries are checked in declaration order. The code must match exactly as a decimal
            // string, while the description match ignores case. So "2" or "open" gives "Open", and
            // "9" gives "Unmapped Status - 9".
            values().forEach { status ->
                if (status.code.toString().equals(code) || status.description.equals(
                        code,
                        ignoreCase = true
                    )
                ) {
                    return status.description
                }
            }
            return "${UNMAPPED_STATUS.description} - $code"
        }
    }
}
