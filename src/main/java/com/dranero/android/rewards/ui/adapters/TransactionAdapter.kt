/*
 * Displays a paged list of transactions, one row per item, through PagedListAdapter. The diff
 * callback treats items with an equal id as the same transaction, and it redraws a row when the
 * whole object is unequal. TransactionViewHolder binds each row. It fills in the date, title,
 * detail and a coloured amount, or clears the texts when the paging library has no item loaded for
 * that position yet.
 */
package com.dranero.android.rewards.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.dranero.android.rewards.R.color as AppColors
import com.dranero.android.rewards.R.layout as AppLayouts
import com.dranero.android.rewards.R.string as RewardsStringIds
import app.resources.ViewIds
import com.dranero.android.rewards.core.Configuration
import com.dranero.android.rewards.extensions.toDayOfMonthWithYearFormat
import com.dranero.android.rewards.extensions.formatSignedNumber
import com.dranero.android.rewards.models.Transaction

internal class TransactionAdapter : PagedListAdapter<Transaction, RecyclerView.ViewHolder>(diffCallback) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return TransactionViewHolder.create(parent)
    }

    /**
     * The cast holds because onCreateViewHolder only creates TransactionViewHolder. getItem may
     * return null for a position that is not loaded yet, and bind handles that case.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as TransactionViewHolder).bind(getItem(position))
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<Transaction>() {
            override fun areContentsTheSame(oldItem: Transaction, newItem: Transaction): Boolean =
                    oldItem == newItem

            // Two items with the same id are handled as one row that moved or changed;
            // areContentsTheSame then decides whether that row is rebound.
            override fun areItemsTheSame(oldItem: Transaction, newItem: Transaction): Boolean =
                    oldItem.id == newItem.id
        }
    }

    /**
     * Looks up each TextView by id on every bind instead of keeping references to them.
     */
    class TransactionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * When transaction is null the date, title, detail and amount are cleared, so the row
         * shows no earlier item's values.
         */
        fun bind(transaction: Transaction?) {
            transaction?.let {
                // The date falls back to an empty string when the timestamp is null. The date
                // pattern is read from a string resource.
                itemView.findViewById<TextView>(ViewIds.transaction_date).text =
                    it.timestamp?.toDayOfMonthWithYearFormat(
                        itemView.context.getString(RewardsStringIds.rewards_day_of_month_with_year)
                    ) ?: ""

                it.transactionType?.let { tt ->
                    itemView.findViewById<TextView>(ViewIds.transaction_title).text =
                        itemView.context.getString(tt.titleResourceId)
                    // The type's detail resource is filled in with detailInfo. For example, a
                    // resource with no placeholders yields its own text unchanged, because
                    // String.format ignores extra arguments.
                    val details = String.format(
                        itemView.context.getString(tt.detailResourceId),
                        it.detailInfo
                    )
                    // Only a completely empty result hides the detail view; text made only of
                    // whitespace is still shown.
                    if (details.isEmpty()) {
                        itemView.findViewById<TextView>(ViewIds.transaction_detail).visibility =
                            View.GONE
                    } else {
                        itemView.findViewById<TextView>(ViewIds.transaction_detail).visibility =
                            View.VISIBLE
                        itemView.findViewById<TextView>(ViewIds.transaction_detail).text = details
                    }
                } ?: run {
                    // Without a transaction type, both the title and the detail are blanked.
                    itemView.findViewById<TextView>(ViewIds.transaction_title).text = ""
                    itemView.findViewById<TextView>(ViewIds.transaction_detail).text = ""
                }

                // The amount is formatted by formatSignedNumber with the Configuration locale, or
                // left empty when it is null.
                itemView.findViewById<TextView>(ViewIds.transaction_amount).text =
                    it.amount?.formatSignedNumber(
                        Configuration.getInstance().getLocale()
                    ) ?: ""
                itemView.findViewById<TextView>(ViewIds.transaction_amount).setTextColor(
                    if (it.isAmountPositive) {
                        ContextCompat.getColor(itemView.context, AppColors.rewards_points)
                    } else {
                        ContextCompat.getColor(itemView.context, AppColors.dangerColor)
                    }
                )
            } ?: run {
                itemView.findViewById<TextView>(ViewIds.transaction_date).text = ""
                itemView.findViewById<TextView>(ViewIds.transaction_title).text = ""
                itemView.findViewById<TextView>(ViewIds.transaction_detail).text = ""
                itemView.findViewById<TextView>(ViewIds.transaction_amount).text = ""
            }
        }

        companion object {
            fun create(parent: ViewGroup): TransactionViewHolder {
                // The layout is inflated with the parent for its layout params but is not
                // attached; RecyclerView attaches it itself.
                val view = LayoutInflater.from(parent.context)
                    .inflate(AppLayouts.rewards_transaction_layout, parent, false)
                return TransactionViewHolder(view)
            }
        }
    }
}
