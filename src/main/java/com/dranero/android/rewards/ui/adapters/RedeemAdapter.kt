/*
 * Shows a header row and then one row for each redeemable combo, using the combo list read from
 * the view model when the adapter is built. The view model's multiple-quantity flag decides
 * whether combo rows get a quantity picker or a select/deselect button. Row actions write through
 * the view model and then call notifyDataSetChanged, so every row reads selection, limits and
 * balance again. Quantity errors from the picker rows go to the tracker through a debouncer on the
 * main thread.
 */
package com.dranero.android.rewards.ui.adapters

import android.content.Context
import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dranero.android.rewards.core.Configuration
import com.dranero.android.rewards.core.RewardsProvider
import com.dranero.android.rewards.extensions.addIdlingResource
import com.dranero.android.rewards.extensions.debounce
import com.dranero.android.rewards.extensions.layoutInflater
import com.dranero.android.rewards.models.Combo
import com.dranero.android.rewards.ui.HeaderViewHolder
import com.dranero.android.rewards.ui.custom_views.QuantityPickerLayout
import com.dranero.android.rewards.view_models.RedeemViewModel
import com.dranero.android.sdk.commons.extensions.formatNumber
import app.rewards.R
import app.rewards.analytics.RewardsTracker
import com.bumptech.glide.Glide
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import java.util.Locale

class RedeemAdapter(
    private val context: Context,
    private val viewModel: RedeemViewModel
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val debounceMillis: Long = 3000
    /**
     * Error labels passed to this debouncer reach RewardsTracker.trackAppError, with the 3000 ms
     * window handed to the debounce extension.
     */
    private val debouncer = CoroutineScope(Dispatchers.Main).debounce<String>(
        debounceMillis
    ) {
        RewardsTracker.trackAppError(it)
    }

    /**
     * Read once at construction and not read again. A null value leaves the adapter with only the
     * header row.
     */
    private val combos = viewModel.combos.value ?: listOf()
    private val layoutInflater = context.layoutInflater

    /**
     * The extra row is the header at position 0.
     */
    override fun getItemCount() = combos.size + 1

    override fun getItemViewType(position: Int) =
        when {
            position == 0 -> 0
            // Position p shows combos[p - 1]. With 3 combos, positions 1 to 3 are combo rows and
            // any other position throws.
            1 <= position && combos.size >= position ->
                if (viewModel.isRedeemMultipleQtyEnabled()) {
                    1
                } else {
                    2
                }
            else -> throw IllegalStateException("unexpected position $position")
        }

    /**
     * Header holders get nothing here, because their text is fixed when they are created.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ComboViewHolder) {
            holder.bind(combos[position - 1])
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        return when {
            // 0 => Header
            viewType == 0 -> {
                // Only the non-redesign layout shows a title; with the redesign enabled the header
                // gets null.
                val headerTitle =
                    if (!RewardsProvider.getConfiguration().isRedesignEnabled())
                        context.getString(R.string.rewards_reedem_list_main_header)
                    else null
                // The balance is formatted when the header holder is created, so the label shows
                // the balance from that moment until the holder is created again.
                val ptsLabel = String.format(
                    context.getString(R.string.rewards_redeem_list_header),
                    viewModel.pointsBalance.value
                )
                HeaderViewHolder(
                    layoutInflater.inflate(
                        R.layout.rewards_list_header, parent, false
                    ),
                    headerTitle,
                    ptsLabel
                )
            }
            // 1 => Multiple quantity
            viewType == 1 -> {
                // Both combo row types inflate the same layout, and each holder hides the controls
                // it does not use.
                val root = layoutInflater.inflate(R.layout.rewards_redeem_item, parent, false)
                MultipleRedeemLimitViewHolder(root)
            }
            // 2 => Single quantity selection
            viewType == 2 -> {
                val root = layoutInflater.inflate(R.layout.rewards_redeem_item, parent, false)
                SelectableComboViewHolder(root)
            }
            else -> throw IllegalStateException("unexpected viewType $viewType")
        }
    }

    /**
     * Shared binding of title, points and image for both combo row types, plus the whole-list
     * redraw that the row actions use.
     */
    open inner class ComboViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val titleView: TextView = itemView.findViewById(R.id.title)
        private val pointsView: TextView = itemView.findViewById(R.id.points)
        private val imageView: ImageView = itemView.findViewById(R.id.image)
        private val itemContext = itemView.context

        /**
         * Kept so that later picker callbacks act on the combo this holder currently shows.
         */
        var combo: Combo? = null
            private set

        open fun bind(item: Combo?) {
            combo = item

            item?.let {
                titleView.text = it.title
                // Only the template string is lowercased; the number is formatted with the
                // configured locale and inserted after that.
                pointsView.text = String.format(
                    itemContext.getString(R.string.rewards_points_with_abbrev).lowercase(
                        Locale.getDefault()
                    ),
                    it.points.formatNumber(Configuration.getInstance().getLocale())
                )
                Glide.with(itemContext).load(it.image).addIdlingResource(RedeemViewModel.idlingResource()).into(imageView)
            }
        }

        /**
         * Rebinds every row, so all rows evaluate selection and canAddMore again after a change.
         */
        fun refreshAdapter() {
            notifyDataSetChanged()
        }
    }

    inner class SelectableComboViewHolder(itemView: View) : ComboViewHolder(itemView) {
        private val quantityPicker: QuantityPickerLayout = itemView.findViewById(R.id.redeem_quantity_picker)
        private val selectButton: Button = itemView.findViewById(R.id.select_button)
        private val selectedImageView: ImageView = itemView.findViewById(R.id.selected_image_view)
        private val deselectLink: TextView = itemView.findViewById(R.id.deselect_link)

        override fun bind(item: Combo?) {
            super.bind(item)

            // Single-selection rows never show the quantity picker.
            quantityPicker.visibility = View.GONE

            item?.let {
                // The underline is added to the link's existing paint flags.
                deselectLink.paintFlags = deselectLink.paintFlags or Paint.UNDERLINE_TEXT_FLAG

                // A selected combo shows the selected image and a deselect link in place of the
                // select button.
                if (viewModel.isComboSelected(it)) {
                    selectButton.visibility = View.INVISIBLE
                    selectedImageView.visibility = View.VISIBLE

                    deselectLink.visibility = View.VISIBLE
                    deselectLink.setOnClickListener {
                        viewModel.deselectCombo(item)
                        refreshAdapter()
                    }
                } else {
                    deselectLink.visibility = View.GONE
                    selectedImageView.visibility = View.GONE
                    selectButton.visibility = View.VISIBLE
                    // The select button stays visible but disabled when the view model reports
                    // that this combo cannot be added.
                    selectButton.isEnabled = viewModel.canAddMore(it)
                    selectButton.setOnClickListener {
                        // Selecting sets the quantity on the shared combo object to 1 before
                        // passing it to the view model.
                        item.quantity = 1
                        viewModel.updateCombo(item)
                        refreshAdapter()
                    }
                }
            }
        }
    }

    open inner class MultipleRedeemLimitViewHolder(itemView: View) : ComboViewHolder(itemView) {
        private val quantityPicker: QuantityPickerLayout = itemView.findViewById(R.id.redeem_quantity_picker)
        private val errorMessage: View = itemView.findViewById(R.id.redeem_error_message)
        private val selectButton: Button = itemView.findViewById(R.id.select_button)
        private val selectedImageView: ImageView = itemView.findViewById(R.id.selected_image_view)
        private val deselectLink: TextView = itemView.findViewById(R.id.deselect_link)

        /**
         * Acts only when the picker value differs from the stored quantity, so an edit that leaves
         * the value unchanged makes no update and no report. A value outside the picker's range is
         * reported as "Product Limit" ahead of any balance problem.
         */
        private fun onEditingDone() {
            combo?.let {
                val value = quantityPicker.currentValue
                if (value != it.quantity) {
                    it.quantity = value
                    viewModel.updateCombo(it)
                    if (!quantityPicker.isValueInRange()) {
                        debouncer("Product Limit")
                    } else if (it.isOverBalance ) {
                        debouncer("POC Balance")
                    }
                    refreshAdapter()
                }
            }
        }

        override fun bind(item: Combo?) {
            super.bind(item)

            // Multiple-quantity rows never show the select, selected or deselect controls.
            selectButton.visibility = View.GONE
            selectedImageView.visibility = View.GONE
            deselectLink.visibility = View.GONE

            item?.let {
                // The listener is set again on every bind because holders are recycled across
                // combos.
                quantityPicker.setOnEditingDoneListener { onEditingDone() }
                quantityPicker.maxValue = it.redeemLimit
                quantityPicker.currentValue = it.quantity
                // This lets the view model block increases without changing the picker's limit.
                quantityPicker.canIncreaseQuantity = viewModel.canAddMore(it)

                // The limit error takes precedence over the balance error, and only one message is
                // shown at a time.
                if (!quantityPicker.isValueInRange()) {
                    errorMessage.visibility = View.VISIBLE
                    val view = errorMessage.findViewById<TextView>(R.id.error_text_view)
                    view.text = String.format(
                        errorMessage.context.getString(R.string.rewards_redeem_multiple_limit_error_message),
                        item.redeemLimit
                    )
                } else if (item.isOverBalance) {
                    errorMessage.visibility = View.VISIBLE
                    val view = errorMessage.findViewById<TextView>(R.id.error_text_view)
                    view.text = errorMessage.context.getString(R.string.rewards_redeem_multiple_balance_error_message)
                } else {
                    errorMessage.visibility = View.GONE
                }
            }
        }
    }
}
