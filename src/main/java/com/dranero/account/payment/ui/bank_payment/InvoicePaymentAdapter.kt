/*
 * Shows a scrollable list of payments, one row each, with the invoice number, a due or issue date,
 * the total, and a payment button or an arrow. The private item list changes only through
 * appendItems, clearItems and refreshInvoice, and each of them notifies the adapter. paymentFlow,
 * invoices and the two listeners are public and read when a row is bound or clicked, so they
 * should be set before rows bind. Changing them does not rebind rows that are already shown. The
 * bank-payment button opens a popup menu built from invoices, and the order of each menu item maps
 * back to its index in that list.
 */
package com.dranero.account.payment.ui.bank_payment

import android.content.Context
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.PopupMenu
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import payment.feature.PaymentFeatureConfiguration
import app.payment.listener.BankSlipListener
import app.payment.listener.PaymentActionListener
import app.payment.listener.PaymentOptionListener
import app.payment.format.dateFormatted
import app.payment.format.dueDateFormatted
import app.payment.format.totalFormatted
import app.payment.format.isOpen
import app.payment.format.updateStatusToProcessing
import app.resource.ids.LayoutIds
import app.resource.ids.MenuIds
import app.resource.ids.StringIds
import app.resource.ids.ViewIds
import app.invoice.listeners.InvoiceMessageListener
import com.dranero.account.payment.domain.model.Payment
import com.dranero.account.payment.domain.model.PaymentFlowEnum
import com.dranero.account.payment.domain.model.PaymentOption
import com.dranero.account.payment.domain.model.PaymentOptionSelection
import com.dranero.account.payment.ui.custom_view.PaymentButton
import com.dranero.android.sdk.customviews.CustomMessageView

class InvoicePaymentAdapter(private val paymentInvoiceEvents: PaymentActionListener,
                            private val feedbackListener: InvoiceMessageListener?,
                            private val dueDateMode: Boolean,
                            private val paymentFeatureConfiguration: PaymentFeatureConfiguration
) : RecyclerView.Adapter<InvoicePaymentAdapter.ViewHolder>() {

    /**
     * Read on every bind and never notified on change, so rows already on screen keep their old
     * button state until they are rebound.
     */
    var paymentFlow: PaymentFlowEnum? = null
    private val items = mutableListOf<Payment>()
    /**
     * Each entry becomes a popup menu item whose order is its index here, and a click looks the
     * option up again by that order when it happens.
     */
    var invoices: List<PaymentOption> = listOf()
    var optionListener: PaymentOptionListener? = null
    var bankSlipListener: BankSlipListener? = null

    override fun getItemCount(): Int = items.size

    /**
     * The range starts at the old size; for example, 3 existing items plus 2 new ones notifies an
     * insert at position 3 with count 2, and an empty list notifies a count of 0.
     */
    fun appendItems(newItems: List<Payment>) {
        val insertAt = items.count()
        items.addAll(newItems)
        notifyItemRangeInserted(insertAt, newItems.count())
    }

    /**
     * A full data-set change is notified because every position is removed at once.
     */
    fun clearItems() {
        items.clear()
        notifyDataSetChanged()
    }

    /**
     * Only the first payment with this invoice id is marked processing and redrawn, and an unknown
     * id (index -1) changes nothing.
     */
    fun refreshInvoice(invoiceId: String) {
        val index = items.indexOfFirst { it.invoiceId == invoiceId }
        if (index > -1) {
            items[index].updateStatusToProcessing()
            notifyItemChanged(index)
        }
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(LayoutIds.payment_list_item, parent, false)
        return ViewHolder(view)
    }

    inner class ViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {

        /**
         * Anchors the menu to the row's payment button, inflates the base menu, then adds one item
         * per invoice and returns true so the click counts as handled.
         */
        private fun showOptionMenu(view: View, payment: Payment) {
            val anchor = view.findViewById<PaymentButton>(ViewIds.paymentButton)
            PopupMenu(view.context, anchor).apply {
                menuInflater.inflate(MenuIds.payment_options_menu, this.menu)
                // Gives the invoice items orders 0, 1, 2 and so on, which the click handler uses
                // as indexes into invoices.
                var i = 0
                invoices.forEach { invoice ->
                    this.menu.add(0, Menu.NONE, i++, invoice.title)
                }
                setOnMenuItemClickListener { item ->
                    optionListener?.onPaymentOptionSelected(
                        PaymentOptionSelection(invoices[item.order], payment),
                    )
                    true
                }
                show()
            }
        }

        /**
         * dueDateMode picks the due date or the issue date, and either one is formatted with the
         * payment's own datePattern.
         */
        private fun buildDateText(
            context: Context,
            payment: Payment,
        ) =
            if (dueDateMode) {
                context.getString(StringIds.invoice_payment_due_date, payment.dueDateFormatted(payment.datePattern))
            } else {
                context.getString(StringIds.invoice_payment_issued_on, payment.dateFormatted(payment.datePattern))
            }

        /**
         * A missing flag counts as disabled.
         */
        private fun isInstantPaymentEnabled(): Boolean = paymentFeatureConfiguration.instantPaymentEnabled ?: false

        /**
         * True only if the configured pocIds contain the value; a missing configuration or list
         * gives false.
         */
        private fun isPocEligible(payIndex: String): Boolean =
            paymentFeatureConfiguration.instantPaymentConfiguration?.pocIds?.contains(payIndex) ?: false


        /**
         * Sets every view on each call because holders are reused for different payments.
         */
        fun bind(payment: Payment) {
            with(containerView) {
                findViewById<ConstraintLayout>(ViewIds.unpaidItemLayout)
                    .setOnClickListener {
                        // A row tap reports the payment and then dismisses any feedback message.
                        paymentInvoiceEvents.onPaymentClicked(payment)
                        feedbackListener?.onDismiss()
                    }

                findViewById<TextView>(ViewIds.invoice_id).text =
                    context.getString(StringIds.invoice_payment_number, payment.invoiceId)

                findViewById<TextView>(ViewIds.invoice_date).text =
                    buildDateText(context, payment)

                findViewById<TextView>(ViewIds.invoice_total_price).text =
                    payment.totalFormatted()


                // A null paymentFlow means no payment action: the button is hidden and only the
                // arrow shows. Visibilities are reset first so a recycled holder does not keep
                // whatever an earlier bind set.
                findViewById<PaymentButton>(ViewIds.paymentButton).visibility = View.VISIBLE
                findViewById<ImageView>(ViewIds.arrowImageView).visibility = View.GONE
                // The branches are checked in order: no flow first, then open invoices in the slip
                // flow or the bank-payment flow, then any payment that is not open. For example, a
                // closed payment in the slip flow falls through to PROCESSING.
                if (paymentFlow == null) {
                    findViewById<PaymentButton>(ViewIds.paymentButton).visibility = View.GONE
                    findViewById<ImageView>(ViewIds.arrowImageView).visibility = View.VISIBLE
                } else if (paymentFlow == PaymentFlowEnum.BANK_SLIP && payment.isOpen()) {
                    // Instant payment needs both the global flag and the payment's accountId in
                    // pocIds; otherwise the plain bank-slip button is shown.
                    if (isInstantPaymentEnabled() && isPocEligible(payment.accountId)) {
                        findViewById<PaymentButton>(ViewIds.paymentButton).status = PaymentButton.Companion.Status.INSTANT_PAYMENT
                        findViewById<PaymentButton>(ViewIds.paymentButton).clickListener = {
                            paymentInvoiceEvents.onPaymentDetailsClicked(payment)
                        }
                    } else {
                        findViewById<PaymentButton>(ViewIds.paymentButton).status = PaymentButton.Companion.Status.BANK_SLIP
                        findViewById<PaymentButton>(ViewIds.paymentButton).clickListener = {
                            bankSlipListener?.onBankSlipPressed(payment)
                        }
                    }
                } else if (paymentFlow == PaymentFlowEnum.BANK_PAYMENT && payment.isOpen()) {
                    findViewById<PaymentButton>(ViewIds.paymentButton).status = PaymentButton.Companion.Status.BANK_PAY
                    findViewById<PaymentButton>(ViewIds.paymentButton).clickListener = {
                        if (invoices.isNotEmpty()) {
                            optionListener?.onPaymentButtonClicked(payment.invoiceId)
                            // Here this is the row view from with, where showOptionMenu finds the
                            // anchor button.
                            showOptionMenu(this, payment)
                            feedbackListener?.onDismiss()
                        } else {
                            // An empty option list shows an error alert instead of the menu.
                            feedbackListener?.showAlert(
                                resources.getString(StringIds.invoice_payment_token_retrieval_failure),
                                CustomMessageView.Companion.Type.ERROR)
                        }
                    }
                } else if (!payment.isOpen()) {
                    // Any payment that is not open shows the processing state while a flow is set,
                    // whatever that flow is.
                    findViewById<PaymentButton>(ViewIds.paymentButton).status = PaymentButton.Companion.Status.PROCESSING
                } else {
                    // An open invoice in a flow without a button here is paid from its detail.
                    findViewById<PaymentButton>(ViewIds.paymentButton).visibility = View.GONE
                    findViewById<ImageView>(ViewIds.arrowImageView).visibility = View.VISIBLE
                }
            }
        }
    }
}
