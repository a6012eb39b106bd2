/*
 * Shows ticket-history rows in a RecyclerView and drives endless scrolling: rows are only ever
 * appended, and binding the final row calls back for another page. The rating-flag lambda is
 * handed to each new holder, while the click and rate callbacks go to bind.
 */
package com.dranero.android.crs.fragments.main.history

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dranero.android.crs.databinding.RequestHistoryRowBinding
import com.dranero.android.crs.model.history.TicketHistoryModel

class PaginatedHistoryAdapter(
    private val onPagination: () -> Unit,
    private val onItemClick: (ticketHistory: TicketHistoryModel) -> Unit,
    private val isAndroidRateMyServiceEnabledWIP: () -> Boolean,
    private val rateThisService: (x: String) -> Unit
) : RecyclerView.Adapter<HistoryCardViewHolder>() {

    private val ticketHistories: MutableList<TicketHistoryModel> = mutableListOf()

    override fun getItemCount(): Int = ticketHistories.count()

    fun addHistories(histories: List<TicketHistoryModel>) {
        ticketHistories.addAll(histories)
        // New rows are appended after the existing ones and everything is refreshed; this adapter
        // has no way to remove rows.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: HistoryCardViewHolder, position: Int) {
        val ticket = ticketHistories[position]
        holder.bind(ticket, onItemClick, rateThisService)

        // Binding the last row asks for the next page
        val lastPosition = ticketHistories.size - 1
        // Example: with 20 rows, binding position 19 fires onPagination, and rebinding that same
        // row, such as after scrolling back to it, fires it again.
        if (position == lastPosition) {
            timber.log.Timber.d("Pagination - position: $position list size: ${ticketHistories.size - 1}")
            onPagination.invoke()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryCardViewHolder {
        val binding = RequestHistoryRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HistoryCardViewHolder(binding, isAndroidRateMyServiceEnabledWIP)
    }
}
