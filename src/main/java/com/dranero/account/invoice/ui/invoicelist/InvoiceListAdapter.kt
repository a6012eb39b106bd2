/*
 * Keeps its own list filled from setItems and binds each invoice to an invoice_item row. Selection
 * is stored on the invoices themselves, so toggling, counting and clearing all read or set each
 * invoice's selected field.
 */
package com.dranero.account.invoice.ui.invoicelist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dranero.account.invoice.domain.data.Invoice
import invoice.databinding.InvoiceItemBinding

/**
 * Rows of the invoice list (invoice_item); a long press selects an invoice.
 */
class InvoiceListAdapter : RecyclerView.Adapter<InvoiceListAdapter.ViewHolder>() {

    private val items = mutableListOf<Invoice>()

    fun setItems(invoices: List<Invoice>) {
        items.clear()
        items.addAll(invoices)
        notifyDataSetChanged()
    }

    fun itemAt(position: Int): Invoice? = items.getOrNull(position)

    fun toggleSelection(position: Int) {
        // A null or false selection becomes true, and true becomes false. An out-of-range position
        // changes nothing but still asks for a rebind.
        items.getOrNull(position)?.let { it.setSelected(it.selected.get() != true) }
        notifyItemChanged(position)
    }

    /**
     * Only a true value counts, so unset selections are left out.
     */
    fun selectedCount() = items.count { it.selected.get() == true }

    fun clearSelection() {
        items.forEach { it.setSelected(false) }
        // Every row may have changed, so the whole list is rebound.
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(InvoiceItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.setInvoiceItemViewModel(items[position])
        holder.binding.executePendingBindings()
    }

    class ViewHolder(val binding: InvoiceItemBinding) : RecyclerView.ViewHolder(binding.root)
}
