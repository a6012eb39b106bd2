/*
 * Shows unpaid invoices in a RecyclerView, keeping its own list and leaving each per-row decision
 * to InvoiceUnpaidListViewModel: date text, button visibility, enabled state, button text and info
 * text. Rows are appended with addItems or wiped with clearItems. There is no replace method, so
 * showing a fresh list takes clearItems first. A tap on a row's button hands that invoice's id to
 * the onClickButton callback supplied by the caller.
 */
package com.dranero.account.invoice.ui.invoiceUnpaidList

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.invoice.extensions.formatTotal
import app.account.lib.invoice.R
import com.dranero.account.invoice.domain.data.InvoiceUnpaid

class InvoiceUnpaidListAdapter(
    private val viewModel: InvoiceUnpaidListViewModel,
    private val onClickButton: (String) -> Unit
) : RecyclerView.Adapter<InvoiceUnpaidListAdapter.InvoiceUnpaidViewHolder>() {
    /**
     * The adapter owns this list; only addItems and clearItems change it, and each follows the
     * change with its matching notify call.
     */
    private val items = mutableListOf<InvoiceUnpaid>()

    override fun getItemCount(): Int {
        return items.size
    }

    fun clearItems() {
        items.clear()
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: InvoiceUnpaidViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): InvoiceUnpaidViewHolder = InvoiceUnpaidViewHolder(
        LayoutInflater.from(parent.context).inflate(
            R.layout.invoice_unpaid_list_item,
            parent,
            false
        )
    )

    fun addItems(newItems: List<InvoiceUnpaid>) {
        // Both branches give items.size, so new rows always go at the end; with 3 rows and 2 new
        // ones they land at positions 3 and 4.
        val startIndex = if (items.isEmpty()) 0 else items.size
        // The size is read before addAll so the notified range starts at the old end, here
        // notifyItemRangeInserted(3, 2).
        val itemCount = items.size
        items.addAll(startIndex, newItems)
        notifyItemRangeInserted(itemCount, newItems.size)
    }

    inner class InvoiceUnpaidViewHolder(
        val containerView: View
    ) : RecyclerView.ViewHolder(containerView) {

        fun bind(invoiceUnpaid: InvoiceUnpaid) {
            containerView.findViewById<TextView>(R.id.invoice_unpaid_list_item_id)
                .text = containerView.context
                    .getString(
                        R.string.invoice_unpaid_number,
                        invoiceUnpaid.invoiceId
                    )

            containerView.findViewById<TextView>(R.id.invoice_unpaid_list_item_date).text =
                viewModel.getDateText(containerView.context, invoiceUnpaid)

            containerView.findViewById<Button>(R.id.invoice_unpaid_list_item_button).visibility =
                viewModel.getButtonVisibility(invoiceUnpaid)

            containerView.findViewById<Button>(R.id.invoice_unpaid_list_item_button).isEnabled =
                viewModel.isButtonEnabled(invoiceUnpaid)

            containerView.findViewById<Button>(R.id.invoice_unpaid_list_item_button).text =
                viewModel.getButtonText(containerView.context, invoiceUnpaid)

            containerView.findViewById<TextView>(R.id.invoice_unpaid_list_item_text_info).text =
                viewModel.getInfoText(containerView.context, invoiceUnpaid)

            containerView.findViewById<TextView>(R.id.invoice_unpaid_list_item_total_price).text =
                invoiceUnpaid.formatTotal()

            // The listener is set again on every bind because holders are recycled, so it has to
            // capture the invoice now shown in this row.
            containerView.findViewById<Button>(R.id.invoice_unpaid_list_item_button)
                .setOnClickListener {
                    onClickButton(invoiceUnpaid.invoiceId)
                }
        }
    }
}
