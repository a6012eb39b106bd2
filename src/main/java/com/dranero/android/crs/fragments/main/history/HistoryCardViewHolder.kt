/*
 * Binds one ticket history row to a TicketHistoryModel and fills in the id, subject, description,
 * new-comment badge and status line. Whether the ticket is closed or solved picks the background,
 * the status label and which date is shown. It also decides whether the rate-service link appears.
 * Every view state is set on each bind, both on and off, so a recycled holder never keeps the look
 * or click actions of a previous ticket. A row click goes through the nested listener, which calls
 * onItemClick at once and hides the badge one second later.
 */
package com.dranero.android.crs.fragments.main.history

import android.os.Handler
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dranero.android.crs.DrawableIds
import com.dranero.android.crs.StringResourceIds
import com.dranero.android.crs.databinding.RequestHistoryRowBinding
import com.dranero.android.crs.isShowCommentsEnabled
import com.dranero.android.crs.model.history.TicketHistoryModel
import com.dranero.android.crs.util.formatDateTime
import com.dranero.android.crs.util.isTicketClosedOrSolved

/**
 * The rate-service flag is passed as a function, so it is read again on every bind and not fixed
 * when the holder is created.
 */
class HistoryCardViewHolder(private val viewBinding: RequestHistoryRowBinding, private val isAndroidRateMyServiceEnabledWIP: () -> Boolean) :
    RecyclerView.ViewHolder(viewBinding.root) {

    /**
     * A closed or solved ticket shows the closed background with the close label and updateDate;
     * any other ticket shows the open background with the open label and createDate.
     */
    private fun bindStatus(model: TicketHistoryModel, binding: RequestHistoryRowBinding) {
        if (isTicketClosedOrSolved(model)) {
            binding.historyCardRoot.background =
                ContextCompat.getDrawable(itemView.context, DrawableIds.bg_history_row_closed)
            binding.historyCardStatus.text = itemView.resources.getString(
                StringResourceIds.bff_history_status,
                itemView.resources.getString(StringResourceIds.extensive_status_close),
                formatDateTime(model.updateDate)
            )
        } else {
            binding.historyCardRoot.background =
                ContextCompat.getDrawable(itemView.context, DrawableIds.bg_history_row_open)
            binding.historyCardStatus.text = itemView.resources.getString(
                StringResourceIds.bff_history_status,
                itemView.resources.getString(StringResourceIds.extensive_status_open),
                formatDateTime(model.createDate)
            )
        }
    }

    /**
     * The badge shows only when the ticket has new comments and the global comments switch is on;
     * GONE lets the row collapse the badge space.
     */
    private fun newMessageVisibility(hasNewComments: Boolean): Int = if (hasNewComments && isShowCommentsEnabled()) View.VISIBLE else View.GONE

    fun bind(
        model: TicketHistoryModel,
        onItemClick: (ticketData: TicketHistoryModel) -> Unit,
        rateThisService: (ticketId: String) -> Unit
    ) {
        // A new listener is made on each bind so the click captures this row's current model, not
        // one from an earlier use of the holder.
        viewBinding.historyCardRoot.setOnClickListener(
            RateServiceClickListener(viewBinding, this, onItemClick, model, rateThisService)
        )

        viewBinding.historyCardId.text =
            itemView.resources.getString(StringResourceIds.zendesk_hs_row_id, model.id)
        viewBinding.historyCardSubject.text = model.subject
        viewBinding.historyCardDescription.text = model.description
        viewBinding.historyNewMessageContainer.visibility = newMessageVisibility(model.hasNewComment)

        bindStatus(model, viewBinding)

        // The link shows only when both the flag and the closed-or-solved check hold; otherwise
        // its listener is cleared too, so a hidden link carries no old ticket id.
        if (isAndroidRateMyServiceEnabledWIP() && isTicketClosedOrSolved(model)) {
            viewBinding.rmsLink.visibility = View.VISIBLE
            viewBinding.rmsLink.setOnClickListener { rateThisService(model.id) }
        } else {
            viewBinding.rmsLink.visibility = View.GONE
            viewBinding.rmsLink.setOnClickListener(null)
        }
    }

    /**
     * @param binding RequestHistoryRowBinding
     * @param viewHolder HistoryCardViewHolder
     * @param onItemClick Function1<TicketHistoryModel, Unit>
     * @param data TicketHistoryModel
     * @param rateThisService Function1<String, Unit>
     * */
    private class RateServiceClickListener(
        private val binding: RequestHistoryRowBinding,
        viewHolder: HistoryCardViewHolder,
        private val onItemClick: (ticketData: TicketHistoryModel) -> Unit,
        private val data: TicketHistoryModel,
        rateThisService: (ticketId: String) -> Unit
    ) : View.OnClickListener {

        override fun onClick(view: View?) {
            // The badge is hidden after 1000 ms, while onItemClick runs right away.
            Handler().postDelayed({
                binding.historyNewMessageContainer.visibility = View.GONE
            }, 1000)
            onItemClick(data)
        }
    }
}
