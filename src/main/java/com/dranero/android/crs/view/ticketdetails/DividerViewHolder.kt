/*
 * View holder for divider rows in the ticket details list. Its bind reads nothing from the item,
 * so the divider layout is shown as inflated.
 */
package com.dranero.android.crs.view.ticketdetails

import com.dranero.android.crs.databinding.ItemTicketDetailsDividerBinding
import com.dranero.android.crs.model.ticket.TicketItem

class DividerViewHolder(viewBinding: ItemTicketDetailsDividerBinding) :
    TicketDetailsViewHolder(viewBinding.root) {
    override fun bind(ticketDetailsView: TicketItem) {
        ticketDetailsView.toString()
    }
}
