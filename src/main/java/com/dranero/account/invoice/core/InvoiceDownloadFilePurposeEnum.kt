/*
 * Lets invoice code use the payment module's download purpose enum under an invoice name.
 */
package com.dranero.account.invoice.core

import com.dranero.account.payment.domain.model.DownloadFilePurposeEnum

typealias InvoiceDownloadFilePurposeEnum = DownloadFilePurposeEnum
