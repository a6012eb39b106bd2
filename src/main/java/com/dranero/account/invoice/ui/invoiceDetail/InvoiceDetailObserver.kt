package com.dranero.account.invoice.ui.invoiceDetail

import android.view.View
import androidx.lifecycle.Observer
import app.resource.ids.StringIds
import app.account.invoice.core.format.formatDateForDayFullMonthYear
import com.dranero.account.invoice.domain.data.Invoice

/**
 * Shows the given invoice's items and values on the fragment's views and
 * hides the fragment's ProgressBar.
 */
internal class InvoiceDetailObserver(
        private val model: InvoiceDetailViewModel,
        private val fragment: InvoiceDetailFragment
) : Observer<Invoice> {

    override fun onChanged(invoice: Invoice) {
        fragment.adapter.updateItems(invoice.items)

        fragment.binding?.apply {
            // Payment feature is loaded only if the session store is set
            if (fragment.viewModel.sessionStore != null) {
                fragment.paymentFeature(model.sessionStore, invoice)
            }

            // When the due date is disabled, the view keeps whatever visibility the layout gives
            // it.
            if (model.invoiceFeatureConfiguration.isDueDateEnabled) {
                invoiceDetailDueDate.visibility = View.VISIBLE
                invoice.dueDate?.let {
                    invoiceDetailDueDate.text = fragment.getString(
                            StringIds.invoice_details_due_date, formatDateForDayFullMonthYear(it,
                            model.invoiceFeatureConfiguration.datePattern, model.locale))
                } ?: run {
                    invoiceDetailDueDate.text = fragment.getString(
                            StringIds.invoice_details_due_date, fragment.getString(StringIds.invoice_details_due_date_empty))
                }
            }

            val date = invoice.createdDate
            invoiceDetailIssuedOn.visibility = View.VISIBLE
            invoiceDetailIssuedOn.text = fragment.getString(StringIds.invoice_details_title,
                    formatDateForDayFullMonthYear(date, model.invoiceFeatureConfiguration.datePattern,
                            model.locale))

            // The total is written to two views, so both must show the same value.
            invoiceDetailTotalValue.text = model.formatCurrency(invoice.total)
            invoiceDetailDiscount.text = model.formatCurrency(invoice.discount)
            invoiceDetailTaxAndFees.text = model.formatCurrency(invoice.tax)
            invoiceDetailSubTotal.text = model.formatCurrency(invoice.subTotal)
            invoiceDetailTotal.text = model.formatCurrency(invoice.total)

            fragment.apply {
                // Tax and discount groups show only for strictly positive amounts; zero or
                // negative values hide them.
                invoiceDetailTaxAndFeesGroup.visibility = isVisible(invoice.tax > 0.0)
                invoiceDetailDiscountGroup.visibility = isVisible(invoice.discount > 0.0)
            }
        }

        // Runs even when binding is null, so the spinner is hidden after every update.
        fragment.setProgressBarVisibility(false)
    }
}
