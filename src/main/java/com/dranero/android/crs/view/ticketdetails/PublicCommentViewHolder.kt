/*
 * Binds one public comment of a ticket into a list row. When the item's id is 0, it binds a
 * placeholder row that shows only the ticket's creation date. bind picks the branch. For real
 * comments it hands the new-message drawable and the title text to the two private helpers. It
 * also sets every view's visibility, since holders are reused.
 */
package com.dranero.android.crs.view.ticketdetails

import android.view.View
import com.dranero.android.crs.DimenResourceIds
import com.dranero.android.crs.DrawableIds
import com.dranero.android.crs.StringResourceIds
import com.dranero.android.crs.databinding.PublicCommentItemBinding
import com.dranero.android.crs.model.comment.Content
import com.dranero.android.crs.model.ticket.TicketItem
import com.dranero.android.crs.util.formatDateTime
import com.dranero.android.crs.util.getUser

class PublicCommentViewHolder(
    private val viewBinding: PublicCommentItemBinding,
    private val ticketCreatedDate: String
) : TicketDetailsViewHolder(viewBinding.root) {

    /**
     * Read on each bind of a real comment, so set it before binding; placeholder rows hide the
     * divider whatever its value.
     */
    var hideDivider = false

    override fun bind(ticketDetailsView: TicketItem) {
        // Throws ClassCastException if any non-Content item is routed to this holder.
        val publicComment: Content = ticketDetailsView as Content

        // An id of 0 is treated as a placeholder: only ticketCreatedDate is shown, unformatted,
        // and title, divider and body are hidden.
        if (publicComment.id == 0L) {
            // Visibility is set back to VISIBLE when a real comment is bound to a recycled holder.
            if(ticketCreatedDate.isEmpty()) viewBinding.publicCommentDate.visibility = View.GONE
            viewBinding.publicCommentDate.text = ticketCreatedDate
            viewBinding.publicCommentTitle.visibility = View.GONE
            viewBinding.publicCommentDivider.visibility = View.GONE
            viewBinding.publicCommentDescription.visibility = View.GONE
        } else {
            viewBinding.publicCommentDivider.visibility = if (!hideDivider) View.VISIBLE else View.GONE
            // Adds the indicator for a new comment and clears it otherwise.
            showNewMessageIndicator(publicComment.isNew)
            viewBinding.publicCommentTitle.text = buildTitle(publicComment.isFromSupportAgent)
            viewBinding.publicCommentDescription.text = publicComment.message
            // Real comments format their own createDate, unlike the placeholder, which shows
            // ticketCreatedDate as passed in.
            viewBinding.publicCommentDate.text = formatDateTime(publicComment.createDate)
            viewBinding.publicCommentTitle.visibility = View.VISIBLE
            viewBinding.publicCommentDescription.visibility = View.VISIBLE
            viewBinding.publicCommentDate.visibility = View.VISIBLE
        }
    }

    private fun showNewMessageIndicator(isNew: Boolean) {
        if (isNew){
            // The relative start slot puts the indicator before the title text and moves it to the
            // other side in right-to-left layouts.
            viewBinding.publicCommentTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(
                DrawableIds.new_message_indicator, 0, 0, 0
            )
            viewBinding.publicCommentTitle.compoundDrawablePadding =
                viewBinding.root.resources.getDimensionPixelSize(DimenResourceIds.margin_drawable)

        } else {
            // All four slots are cleared because a reused holder may still carry the indicator
            // from an earlier new comment; the padding is left set but has no effect without a
            // drawable.
            viewBinding.publicCommentTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
        }
    }

    private fun buildTitle(isFromSupportAgent: Boolean ) : String {
        return if(isFromSupportAgent){
            viewBinding.root.resources.getString(StringResourceIds.title_public_comments_bees_care)
        } else {
            // The !! throws NullPointerException if getUser returns null or its accountName is
            // null.
            viewBinding.root.resources.getString(StringResourceIds.poc_name_tittle, getUser()?.accountName!!)
        }
    }
}
