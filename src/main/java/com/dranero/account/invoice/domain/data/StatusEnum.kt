/*
 * Lists statuses, each carrying one or more raw string codes in values.
 */
package com.dranero.account.invoice.domain.data

enum class StatusEnum(vararg val values: String) {
    CANCELLED("1"),
    OPEN("2", "Open"),
    PENDING("3", "4"),
    CLOSED("5", "Closed")
}
