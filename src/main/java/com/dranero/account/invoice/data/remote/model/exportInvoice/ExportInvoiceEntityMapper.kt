/*
 * Maps an export response to an ExportInvoiceFile, passing the nullable file through.
 */
package com.dranero.account.invoice.data.remote.model.exportInvoice

import com.dranero.account.invoice.domain.data.ExportInvoiceFile

fun ExportInvoiceResponse.toEntity() =
    ExportInvoiceFile(
        file
    )
