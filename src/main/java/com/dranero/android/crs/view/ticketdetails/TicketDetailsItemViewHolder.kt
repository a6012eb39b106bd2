/*
 * Shows one ticket field as a title and content row. The item is cast to Field2. Fields of type
 * description get the localized description label instead of their own title, and the content
 * comes from valueToString.
 */
package com.dranero.android.crs.view.ticketdetails

import com.dranero.android.crs.StringResourceIds
import com.dranero.android.crs.databinding.ItemTicketDetailsInformationBinding
import com.dranero.android.crs.model.ticket.Field2
import com.dranero.android.crs.model.ticket.TicketItem

class TicketDetailsItemViewHolder(private val viewBinding: ItemTicketDetailsInformationBinding) : TicketDetailsViewHolder(viewBinding.root) {

    override fun bind(ticketDetailsView: TicketItem) {
        val ticketDetailsItem: Field2 = ticketDetailsView as Field2

        viewBinding.ticketDetailsItemTitle.text =
            ticketDetailsItem.run {
                if (type == "description") viewBinding.root.context.getString(StringResourceIds.description) else title
            }
        viewBinding.ticketDetailsItemContent.text = ticketDetailsItem.valueToString()
    }
}
