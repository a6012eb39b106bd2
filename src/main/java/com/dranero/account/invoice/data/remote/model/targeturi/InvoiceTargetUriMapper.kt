/*
 * Maps a target URI response to InvoiceTargetUri, passing options and uri through.
 */
package com.dranero.account.invoice.data.remote.model.targeturi

import com.dranero.account.invoice.domain.data.InvoiceTargetUri

fun InvoiceTargetUriResponse.toEntity() =
    InvoiceTargetUri(
        options,
        uri
    )
