/*
 * Shows a fixed list of ticket items in a RecyclerView with three row kinds. getItemViewType maps
 * each item's class to a TicketDetailsInformationDataType code. onCreateViewHolder turns that code
 * back into the matching holder, and onBindViewHolder passes the item to that holder's bind. The
 * list is taken at construction and never changed here.
 */
package com.dranero.android.crs.view.ticketdetails

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dranero.android.crs.databinding.ItemTicketDetailsDividerBinding
import com.dranero.android.crs.databinding.ItemTicketDetailsInformationBinding
import com.dranero.android.crs.databinding.PublicCommentItemBinding
import com.dranero.android.crs.model.comment.Content
import com.dranero.android.crs.model.ticket.Field2
import com.dranero.android.crs.model.ticket.TicketItem

class TicketDetailsAdapter(
    private val itemList: List<TicketItem>,
    private val ticketCreatedDate: String = ""
) :
    RecyclerView.Adapter<TicketDetailsViewHolder>() {
    override fun getItemCount() = itemList.size

    /**
     * Field2 maps to INFORMATION, Content maps to PUBLIC_COMMENTS, and any other item becomes a
     * divider.
     */
    override fun getItemViewType(position: Int): Int =
        when (itemList[position]) {
            is Field2 -> TicketDetailsInformationDataType.INFORMATION.type
            is Content -> TicketDetailsInformationDataType.PUBLIC_COMMENTS.type
            else -> TicketDetailsInformationDataType.DIVIDER.type
        }


    override fun onBindViewHolder(holder: TicketDetailsViewHolder, position: Int) {
        // Only a Content item in the last position hides its divider. With 5 items, position 4
        // hides it and positions 0 to 3 show it. The cast holds because Content rows are always
        // created as PublicCommentViewHolder.
        if (itemList[position] is Content) {
            (holder as PublicCommentViewHolder).hideDivider = position == itemList.size - 1
        }

        holder.bind(itemList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TicketDetailsViewHolder {
        // Any code other than INFORMATION or DIVIDER, which here means PUBLIC_COMMENTS, goes to
        // the comment holder. That holder also receives the ticket creation date, which defaults
        // to an empty string.
        return if (viewType == TicketDetailsInformationDataType.INFORMATION.type)
            TicketDetailsItemViewHolder(
                ItemTicketDetailsInformationBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        else if (viewType == TicketDetailsInformationDataType.DIVIDER.type)
            DividerViewHolder(
                ItemTicketDetailsDividerBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        else
            PublicCommentViewHolder(
                PublicCommentItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                ticketCreatedDate
            )
    }
}
