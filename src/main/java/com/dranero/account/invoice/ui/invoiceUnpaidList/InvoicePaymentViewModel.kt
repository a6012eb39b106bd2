/*
 * Payment view model for the unpaid-invoice screen that adds nothing to BasePaymentViewModel
 * beyond passing its configuration and joining Koin.
 */
package com.dranero.account.invoice.ui.invoiceUnpaidList

import payment.feature.PaymentFeatureConfiguration
import com.dranero.account.payment.ui.base.BasePaymentViewModel
import org.koin.core.component.KoinComponent

class InvoicePaymentViewModel(
    configuration: PaymentFeatureConfiguration
) : BasePaymentViewModel(configuration), KoinComponent
