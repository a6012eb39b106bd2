/*
 * Binds a mutable list of TicketHistory rows, supplied by the caller, to the request history row
 * layout. The adapter changes that same list in place, so edits made from outside appear only
 * after a notify call.
 */
package com.dranero.android.crs.fragments.main.history

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dranero.android.crs.LayoutIds
import com.dranero.android.crs.model.TicketHistory

class TicketHistoryAdapter(
    private val ctx: Context,
    private val ticketHistory: MutableList<TicketHistory>
) :
    RecyclerView.Adapter<TicketHistoryViewHolder>() {

    override fun getItemCount(): Int {
        return ticketHistory.size
    }

    fun addTickets(addTicketsHistory: List<TicketHistory>) {
        ticketHistory.addAll(addTicketsHistory)
        // Both add and clear call notifyDataSetChanged, which rebinds every visible row.
        notifyDataSetChanged()
    }

    fun clearTickets() {
        ticketHistory.clear()
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: TicketHistoryViewHolder, position: Int) {
        val historyRow = ticketHistory[position]
        // The holder receives the constructor's context, not the parent's, and uses it for strings
        // and drawables.
        holder.bind(ctx, historyRow)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TicketHistoryViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(LayoutIds.request_history_row, parent, false)
        return TicketHistoryViewHolder(view)
    }
}
