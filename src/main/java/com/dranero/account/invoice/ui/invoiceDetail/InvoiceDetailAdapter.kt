/*
 * Backs a RecyclerView list of invoice detail lines. The adapter keeps its own list of
 * InvoiceDetail rows, which only grows by appending through addItems or is emptied through clear.
 * Each view holder inflates one InvoiceDetailItemBinding and fills its five text fields from a
 * single row.
 */
package com.dranero.account.invoice.ui.invoiceDetail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dranero.account.invoice.domain.data.InvoiceDetail
import invoice.databinding.InvoiceDetailItemBinding

internal class InvoiceDetailAdapter : RecyclerView.Adapter<InvoiceDetailAdapter.InvoiceDetailViewHolder>() {

    private val items = ArrayList<InvoiceDetail>()

    override fun getItemCount() = items.size

    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: InvoiceDetailViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InvoiceDetailViewHolder {
        val binding = InvoiceDetailItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return InvoiceDetailViewHolder(binding)
    }

    fun addItems(newItems: List<InvoiceDetail>) {
        // New rows always go at the end, because startPos and countAdded both equal the old size.
        // For example, with 3 rows held and 2 added, the new rows land at positions 3 and 4, and
        // the RecyclerView is told of 2 inserts starting at 3.
        val startPos = if (items.isEmpty()) 0 else items.size
        val countAdded = items.size
        items.addAll(startPos, newItems)

        notifyItemRangeInserted(countAdded, newItems.size)
    }

    inner class InvoiceDetailViewHolder(private val binding: InvoiceDetailItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(invoiceDetail: InvoiceDetail) {
            binding.apply {
                idText.text = invoiceDetail.itemName.ifEmpty { " - " }
                labelText.text = invoiceDetail.summary.ifEmpty { " - " }
                amountText.text = invoiceDetail.totalText
                quantityText.text = invoiceDetail.quantityText
                priceText.text = invoiceDetail.priceText
            }
        }
    }
}
