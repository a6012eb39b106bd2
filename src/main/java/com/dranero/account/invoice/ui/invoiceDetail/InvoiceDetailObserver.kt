/*
 * Renders each emitted Invoice in the detail fragment, in a fixed order: first the adapter's list,
 * then the views in the binding (payment, dates, amounts, row visibility), and last the progress
 * bar. Date patterns, locale and currency formatting all come from the view model.
 */
package com.dranero.account.invoice.ui.invoiceDetail

import android.view.View
import androidx.lifecycle.Observer
import app.resource.ids.StringIds
import app.invoice.format.formatDateForDayFullMonthYear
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
        // Clearing first keeps rows from an earlier emission out of the list.
        fragment.adapter.clear()
        fragment.adapter.addItems(invoice.items)

        // When binding is null this whole block is skipped, but the list is still refilled and the
        // progress bar still hidden.
        fragment.binding?.apply {
            // Payment feature is loaded only if the payment configuration is set
            model.getPaymentFeatureConfiguration()?.let {
                fragment.paymentFeature(it, invoice)
            }

            // With the due date disabled, the view's visibility is left unchanged.
            if (model.getInvoiceFeatureConfiguration().dueDateEnabled) {
                dueDate.visibility = View.VISIBLE
                invoice.dueDate?.let {
                    dueDate.text = fragment.getString(
                            StringIds.invoice_details_due_date, it.formatDateForDayFullMonthYear(
                            model.getInvoiceFeatureConfiguration().datePattern, model.getLocale()))
                } ?: run {
                    // A null due date still shows the label, filled with the empty-due-date text.
                    dueDate.text = fragment.getString(
                            StringIds.invoice_details_due_date, fragment.getString(StringIds.invoice_details_due_date_empty))
                }
            }

            val date = invoice.createdDate
            issuedOn.visibility = View.VISIBLE
            issuedOn.text = fragment.getString(StringIds.invoice_details_title,
                    date.formatDateForDayFullMonthYear(model.getInvoiceFeatureConfiguration().datePattern,
                            model.getLocale()))

            totalValue.text = model.formatCurrency(invoice.total)
            discount.text = model.formatCurrency(invoice.discount)
            taxAndFees.text = model.formatCurrency(invoice.tax)
            subTotal.text = model.formatCurrency(invoice.subTotal)
            total.text = model.formatCurrency(invoice.total)

            fragment.apply {
                // Only strictly positive amounts show their rows, so a zero or negative tax or
                // discount hides them.
                taxAndFeesGroup.visibility = isVisible(invoice.tax > 0.0)
                discountGroup.visibility = isVisible(invoice.discount > 0.0)
            }
        }

        fragment.setProgressBarVisibility(false)
    }
}
