package com.dranero.account.payment.domain.model

import com.dranero.account.invoice.domain.data.InvoiceUnpaid
import com.dranero.account.invoice.domain.data.StatusEnum

/** An unpaid invoice, as the payment screens name it. */
typealias Payment = InvoiceUnpaid

/** The status codes of payments are those of invoices. */
typealias PaymentStatusEnum = StatusEnum
