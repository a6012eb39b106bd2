/*
 * Serializable holder for a target URI and its options, both nullable.
 */
package com.dranero.account.invoice.domain.data

import java.io.Serializable

data class InvoiceTargetUri(
    val options: String?,
    val uri: String?
) : Serializable
