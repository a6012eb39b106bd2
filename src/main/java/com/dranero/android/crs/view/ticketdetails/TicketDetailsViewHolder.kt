/*
 * Base row type for the ticket details list; each subclass casts the generic TicketItem to the
 * type it renders.
 */
package com.dranero.android.crs.view.ticketdetails

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dranero.android.crs.model.ticket.TicketItem

abstract class TicketDetailsViewHolder(view: View) : RecyclerView.ViewHolder(view){
    abstract fun bind(ticketDetailsView: TicketItem)
}
