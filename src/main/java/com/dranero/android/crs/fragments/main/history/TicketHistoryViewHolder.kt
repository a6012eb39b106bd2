/*
 * Fills one history card from a TicketHistory. The status picks the card background, the status
 * label and which timestamp to show; then the id, subject, description and a combined status and
 * date line are written into the card's text views. Views are looked up by id on each bind rather
 * than cached.
 */
package com.dranero.android.crs.fragments.main.history

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dranero.android.crs.DrawableIds
import com.dranero.android.crs.StringResourceIds
import com.dranero.android.crs.ViewIds
import com.dranero.android.crs.enum_.StatusEnum
import com.dranero.android.crs.model.TicketHistory
import com.dranero.android.crs.util.formatIsoDateTime
import java.util.Date

class TicketHistoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * A null or empty input becomes the current time's Date.toString(), which is then handed to
     * formatIsoDateTime like any other value.
     */
    private fun dateOrNow(input: String?): String {
        if (input.isNullOrEmpty()) {
            return Date().toString()
        }

        return input
    }

    fun bind(
        ctx: Context,
        ticket: TicketHistory
    ) {
        val status: String
        val date: String
        when (ticket.status) {
            // Example: a CLOSED or SOLVED status shows the closed background and label with
            // updatedAt; any other status, including an unrecognised one, is treated as open and
            // uses createdAt.
            StatusEnum.CLOSED.status,
            StatusEnum.SOLVED.status -> {
                (itemView.findViewById<ConstraintLayout>(ViewIds.history_card_root)).background = ContextCompat.getDrawable(ctx, DrawableIds.bg_history_row_closed)
                status = ctx.resources.getString(StringResourceIds.status_closed)
                date = formatIsoDateTime(dateOrNow(ticket.updatedAt))
            }
            else -> {
                (itemView.findViewById<ConstraintLayout>(ViewIds.history_card_root)).background = ContextCompat.getDrawable(ctx, DrawableIds.bg_history_row_open)
                status = ctx.resources.getString(StringResourceIds.status_open)
                date = formatIsoDateTime(dateOrNow(ticket.createdAt))
            }
        }

        itemView.findViewById<TextView>(ViewIds.history_card_id)?.text = ctx.resources.getString(StringResourceIds.zendesk_hs_row_id, ticket.id.toString())
        itemView.findViewById<TextView>(ViewIds.history_card_subject).text = ticket.subject
        itemView.findViewById<TextView>(ViewIds.history_card_description)?.text = ticket.description
        itemView.findViewById<TextView>(ViewIds.history_card_status)?.text =
            ctx.resources.getString(StringResourceIds.zendesk_hs_status, status, date)
    }
}
