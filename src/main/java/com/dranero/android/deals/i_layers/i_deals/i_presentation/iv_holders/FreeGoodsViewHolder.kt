/*
 * Binds one free-good promotion row in a RecyclerView and connects its quantity editor and
 * add/update button to the shared DealsConfiguration. bind must run first, because it creates the
 * MemoryHelper that every other method reads. The display fields come from the promotion's first
 * item and its first price step. The starting quantity comes from the saved per-SKU map, and any
 * pending selection then overrides it. Editor changes record a selection and restyle the button
 * against the last committed quantity, while a button click commits the quantity through
 * promotionAdd and notifies the ChangeQuantityListener.
 */
package com.dranero.android.deals.i_layers.i_deals.i_presentation.iv_holders

import android.text.Spannable
import android.text.style.ForegroundColorSpan
import android.text.style.TypefaceSpan
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.dranero.android.deals.R
import com.dranero.android.deals.datasource.model.Promotion
import com.dranero.android.deals.i_layers.i_deals.i_presentation.v_listeners.ChangeQuantityListener
import com.dranero.android.deals.i_layers.mapper.FreeGoodsMapper
import com.dranero.android.deals.iii_components.base.MemoryHelper
import com.dranero.android.deals.iii_components.configuration.DealsConfiguration
import com.dranero.android.tapwiser.views.DynamicWidthTextView
import com.dranero.android.deals.iii_components.extensions.getColorCompat
import com.dranero.android.deals.iii_components.extensions.getOrDefaultCompat
import com.dranero.android.deals.iii_components.extensions.doubleToCurrencyString
import com.dranero.android.deals.iii_components.extensions.updateDrawable
import com.dranero.android.deals.iii_components.extensions.underLine
import com.dranero.android.sdk.commons.extensions.hide
import com.dranero.android.sdk.commons.extensions.show
import com.dranero.android.sdk.customviews.QuantityEditor

class FreeGoodsViewHolder(
        itemView: View,
        val configuration: DealsConfiguration,
        val changeQuantityListener: ChangeQuantityListener) : RecyclerView.ViewHolder(itemView) {

    /**
     * Created anew on every bind around this row's QuantityEditor; it carries the current,
     * previous and last committed quantities that the methods below read and write.
     */
    private lateinit var memoryHelper: MemoryHelper

    private val freeGoodsMapper = FreeGoodsMapper()

    /**
     * Restores a pending selection by putting it into memoryHelper and the editor (clamped by the
     * editor), then restyling the button with the given state; updateQuantitySelectedPerItem
     * passes 0 when nothing is saved yet and 1 when the selection differs from the saved amount.
     */
    private fun changeForQuantitySelected(view: View, quantity: Int, buttonState: Int) {
        memoryHelper.currentQuantity = quantity
        view.findViewById<QuantityEditor>(R.id.qeFreeGoodQuantity)
                .applyClampedQuantity(quantity)

        val btUpdateAdd = view.findViewById<Button>(R.id.btFreeGoodAddUpdate)
        val ivUpdateAdd = view.findViewById<AppCompatImageView>(R.id.ivFreeGoodAddUpdateClicked)
        CommonMethods.changeButton(buttonState, btUpdateAdd, ivUpdateAdd)
    }

    /**
     * Commits a quantity by reporting it with the first price step's original price, the
     * previously committed quantity, the adapter position, the "Deals" source and the volumetry
     * label shown in the row, then storing it as the saved quantity for the SKU; first() throws if
     * there are no price steps.
     */
    private fun promotionAdd(freeGood: Promotion, quantity: Int) {
        val item = freeGood.firstPromotionItem
        val originalPrice = freeGood.firstPromotionItemPrices.first()
        configuration.dealsListener.onPromotionAdded(
            freeGoodsMapper.toFreeGoodDomain(freeGood),
            originalPrice.originalPrice,
            quantity,
            memoryHelper.previousQuantity,
            adapterPosition,
            "Deals",
            this.itemView.findViewById<DynamicWidthTextView>(R.id.tvFreeGoodVolumetry).text.toString()
        )
        // An item without a SKU is stored under the empty-string key.
        configuration.addToQuantityPerPromotionHashMap(item?.sku ?: "", quantity)
        // Updated only after the listener call, so each report carries the prior value; committing
        // 3 and then 5 reports previous quantity 3 on the second call.
        memoryHelper.previousQuantity = quantity
    }

    private fun updateButtonConfiguration(view: View, freeGood: Promotion) {
        // Zero means nothing is chosen, so the button shows the plain add label; any other
        // quantity shows the clicked state.
        val setupButtons: (quantity: Int) -> Unit = { quantity ->
            if (quantity == 0) {
                val button = view.findViewById<Button>(R.id.btFreeGoodAddUpdate)
                val imageView =
                    view.findViewById<AppCompatImageView>(R.id.ivFreeGoodAddUpdateClicked)
                CommonMethods.setupButtonAddLabel(button, imageView)
            } else {
                val button = view.findViewById<Button>(R.id.btFreeGoodAddUpdate)
                val imageView =
                    view.findViewById<AppCompatImageView>(R.id.ivFreeGoodAddUpdateClicked)
                CommonMethods.setupButtonAddClicked(button, imageView)
            }
        }
        // Runs after updateQuantityConfiguration in bind, so the initial style reflects the
        // memoryHelper state set up there.
        setupButtons(memoryHelper.currentQuantity)
        view.findViewById<Button>(R.id.btFreeGoodAddUpdate).setOnClickListener {
            val currentQuantity = memoryHelper.currentQuantity
            // Marks the quantity as committed before reporting it, so later editor changes are
            // compared against this value.
            memoryHelper.currentSavedQuantity = currentQuantity
            promotionAdd(freeGood, currentQuantity)
            setupButtons(currentQuantity)
            changeQuantityListener.onQuantityChanged()
        }
    }

    private fun updateImage(view: View, image: String?) =
        with(view.findViewById<AppCompatImageView>(R.id.ivFreeGoodImage)) {
            updateDrawable(image)
        }


    private fun updateItemName(view: View, itemName: String?) =
        with(view.findViewById<TextView>(R.id.tvFreeGoodItemName)) {
            text = itemName ?: ""
        }

    private fun updatePrice(view: View, price: Double) {
        val priceFormatted = price.doubleToCurrencyString(configuration.locale)
        with(view.findViewById<TextView>(R.id.tvFreeGoodPrice)) {
            // The SPANNABLE buffer type makes getText return a Spannable, which the cast below
            // relies on.
            setText(priceFormatted, TextView.BufferType.SPANNABLE)
        }

        with(view.findViewById<TextView>(R.id.tvFreeGoodPrice)) {
            with(text as Spannable) {
                // Both spans cover the whole price text.
                val length = priceFormatted.length
                setSpan(
                    TypefaceSpan("sans-serif-regular"),
                    0,
                    length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                val priceColor = view.context.getColorCompat(R.color.deals_black)
                // The inclusive flags let the colour also cover text inserted at either end,
                // unlike the exclusive typeface span.
                setSpan(
                    ForegroundColorSpan(priceColor),
                    0,
                    length,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
            }
        }
    }

    /**
     * Seeds the editor from the saved quantity (0 when the SKU has no entry) and installs a
     * listener that records each change as a selection and restyles the button.
     */
    private fun updateQuantityConfiguration(view: View, sku: String) {
        val quantity =
            configuration.quantityPerPromotion.getOrDefaultCompat(sku, 0)
        view.findViewById<QuantityEditor>(R.id.qeFreeGoodQuantity)?.autoUpdate = true
        memoryHelper.setupMemoryTags(quantity)
        view.findViewById<QuantityEditor>(R.id.qeFreeGoodQuantity).apply {
            this.applyClampedQuantity(quantity)
            listener = object: QuantityEditor.BaseQuantityListener {
                override fun onQuantityChanged(quantity: Int) {
                    memoryHelper.currentQuantity = quantity
                    // Records the value as a pending selection, kept apart from the saved map that
                    // promotionAdd writes, so a later bind can restore it.
                    configuration.addToQuantityPerPromotionSelectedHashMap(
                        sku,
                        quantity
                    )

                    // Nothing is committed yet, so any non-zero pick shows button state 0 and
                    // going back to zero restores the add label.
                    fun onZeroSaved() = if (quantity != 0) {
                        val btUpdateAdd = view.findViewById<Button>(R.id.btFreeGoodAddUpdate)
                        val ivUpdateAdd =
                            view.findViewById<AppCompatImageView>(R.id.ivFreeGoodAddUpdateClicked)
                        CommonMethods.changeButton(
                            0,
                            btUpdateAdd,
                            ivUpdateAdd
                        )
                    } else {
                        val button = view.findViewById<Button>(R.id.btFreeGoodAddUpdate)
                        val imageView =
                            view.findViewById<AppCompatImageView>(R.id.ivFreeGoodAddUpdateClicked)
                        CommonMethods.setupButtonAddLabel(button, imageView)
                    }

                    // A quantity is committed, so matching it again shows the clicked state and
                    // any other value shows state 1; for example, with 4 saved, picking 6 gives
                    // state 1 and returning to 4 gives the clicked state.
                    fun onSavedNonZero(savedQuantity: Int) = if (quantity == savedQuantity) {
                        val button = view.findViewById<Button>(R.id.btFreeGoodAddUpdate)
                        val imageView =
                            view.findViewById<AppCompatImageView>(R.id.ivFreeGoodAddUpdateClicked)
                        CommonMethods.setupButtonAddClicked(button, imageView)
                    } else {
                        val btUpdateAdd = view.findViewById<Button>(R.id.btFreeGoodAddUpdate)
                        val ivUpdateAdd =
                            view.findViewById<AppCompatImageView>(R.id.ivFreeGoodAddUpdateClicked)
                        CommonMethods.changeButton(
                            1,
                            btUpdateAdd,
                            ivUpdateAdd
                        )
                    }

                    when (val savedQuantity = memoryHelper.currentSavedQuantity) {
                        0 -> onZeroSaved()
                        else -> onSavedNonZero(savedQuantity)
                    }
                }
            }
        }
    }

    /**
     * Runs last in bind, so a pending selection overrides the button style set from the saved
     * quantity. For example, saved 2 and selected 5 shows 5 with state 1, and saved 0 and selected
     * 3 gives state 0. A selection of 0, or one equal to the saved amount, leaves the row
     * unchanged.
     */
    private fun updateQuantitySelectedPerItem(view: View, sku: String) {
        val quantity =
            configuration.quantityPerPromotion.getOrDefaultCompat(sku, 0)
        val quantitySelected = configuration.getPromotionQuantitySelected(sku)

        when {
            quantitySelected == 0 -> return
            quantity == 0 -> changeForQuantitySelected(
                view,
                quantitySelected,
                0
            )
            quantity != quantitySelected -> changeForQuantitySelected(
                view,
                quantitySelected,
                1
            )
        }
    }

    private fun updateTitle(view: View, title: String?): TextView {
        val tvTitle = view.findViewById<TextView>(R.id.tvFreeGoodTitle)
        // A null or empty title hides the view.
        if (title.isNullOrEmpty()) tvTitle.hide()
        else {
            tvTitle.text = title
            tvTitle.show()
        }
        return tvTitle
    }

    private fun updateViewDetails(view: View, description: String?): TextView {
        val tvViewDetails = view.findViewById<TextView>(R.id.tvViewDetails)
        // The blank check means a description of only whitespace also hides the link.
        if (!description.isNullOrBlank()) {
            tvViewDetails.setText(R.string.deals_freeGoods_view_details)
            tvViewDetails.underLine()
            tvViewDetails.show()
        } else tvViewDetails.hide()
        return tvViewDetails
    }

    /**
     * Must be called before any other method here, because memoryHelper is lateinit and is created
     * from this row's editor; returns itemView.
     */
    fun bind(freeGood: Promotion): View {
        val view = itemView
        with(view.findViewById<QuantityEditor>(R.id.qeFreeGoodQuantity)) {
            memoryHelper = MemoryHelper(this)
        }

        updateImage(view, freeGood.image)
        CommonMethods.updateVolumetry(
            view,
            freeGood,
            view.findViewById(R.id.tvFreeGoodVolumetry),
            view.findViewById(R.id.ivFreeGoodReturnable),
            view.findViewById(R.id.ivFreeGoodReturnableAtStart))

        val firstPromotionItem = freeGood.firstPromotionItem
        val step = freeGood.firstPromotionItemPrices.first()

        val sku = firstPromotionItem?.sku ?: ""

        updateItemName(view, firstPromotionItem?.name)

        updatePrice(view, step.originalPrice)

        updateTitle(view, freeGood.title)

        updateViewDetails(view, freeGood.description)

        // The order matters: quantity setup first, then button wiring, then restoring the pending
        // selection.
        updateQuantityConfiguration(view, sku)

        updateButtonConfiguration(view, freeGood)

        updateQuantitySelectedPerItem(view, sku)

        return view
    }
}
