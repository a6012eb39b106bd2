/*
 * Turns each Pix code response into stored display data and a tracking call. The due date is
 * parsed once with the payment's locale and reformatted separately for display and for tracking.
 * The total is formatted both as currency text and as a plain amount. The Pix is stored before
 * trackPayment runs, and tracking is skipped when dataSource is null.
 */
package com.dranero.account.instantpayment.ui.paymentSelection

import androidx.lifecycle.Observer
import app.pix.model.PixCodeResponse
import app.pix.domain.model.Pix
import java.text.SimpleDateFormat
import java.util.Date

internal class PixCodeObserver(
    private val model: PaymentSelectionViewModel,
    private val fragment: PaymentSelectionFragment
) : Observer<PixCodeResponse> {

    override fun onChanged(pixCode: PixCodeResponse) {
        // A dueDate not in yyyy-MM-dd form makes parse throw, so nothing is stored or tracked.
        val dateAux: Date =
            SimpleDateFormat("yyyy-MM-dd", fragment.payment.locale)
                .parse(pixCode.dueDate)
        val dueDate = model.formatDate(dateAux, "dd/MM")
        val amount = model.formatCurrency(fragment.payment.total, fragment.payment.locale)
        // A missing code is stored as an empty string rather than null.
        val code = pixCode.code.orEmpty()
        val paymentId = fragment.payment.invoiceId
        val formattedAmount = model.formatAmount(fragment.payment.total)
        val currencyCode = model.getCurrencyCode(fragment.payment.locale)
        // The tracking date (yyyyMMdd) uses a different pattern from the dd/MM display date, so each
        // use gets its own string from the same parsed date.
        val trackingDate = model.formatDate(dateAux, "yyyyMMdd")
        model.storePix(
            Pix(
                code,
                amount,
                dueDate
            )
        )
        model.dataSource?.trackPayment(
            paymentId,
            formattedAmount,
            currencyCode,
            trackingDate
        )
    }
}
