/*
 * Binds one promotion into a RecyclerView row. The row shows an image, volumetry, name, a
 * discounted price and a struck-through original price, a title, a rules link, and a quantity
 * editor with an add/update button. bind runs every step in a fixed order and creates a fresh
 * MemoryHelper around the row's QuantityEditor. The later steps, the editor listener and the
 * button click all share that helper's current, saved and previous quantities. Prices come from
 * GetDiscountPrice and are kept in currentDiscountedPrice, which the click handler hands to
 * PromotionUseCase through promotionAdd. PromotionUseCase also supplies the cart and selected
 * quantities used to restore the button state on rebind.
 */
package com.dranero.android.deals.i_layers.i_deals.i_presentation.iv_holders

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.dranero.android.deals.R
import com.dranero.android.deals.datasource.model.Promotion
import com.dranero.android.deals.i_layers.domain.usecase.GetDiscountPrice
import com.dranero.android.deals.i_layers.domain.usecase.PromotionUseCase
import com.dranero.android.deals.i_layers.i_deals.i_presentation.v_listeners.ChangeQuantityListener
import com.dranero.android.deals.i_layers.mapper.DiscountMapper
import com.dranero.android.deals.iii_components.base.MemoryHelper
import com.dranero.android.deals.iii_components.configuration.DealsConfiguration
import com.dranero.android.tapwiser.views.DynamicWidthTextView
import com.dranero.android.deals.iii_components.extensions.doubleToCurrencyString
import com.dranero.android.deals.iii_components.extensions.getOrDefaultCompat
import com.dranero.android.deals.iii_components.extensions.isNotZero
import com.dranero.android.deals.iii_components.extensions.strikeThroughText
import com.dranero.android.deals.iii_components.extensions.underLine
import com.dranero.android.deals.iii_components.extensions.updateDrawable
import com.dranero.android.sdk.commons.extensions.hide
import com.dranero.android.sdk.commons.extensions.show
import com.dranero.android.sdk.customviews.QuantityEditor

class DiscountsViewHolder(
    itemView: View,
    val configuration: DealsConfiguration,
    val changeQuantityListener: ChangeQuantityListener,
    val discountPriceUseCase: GetDiscountPrice,
    private val promotionUseCase: PromotionUseCase
) : RecyclerView.ViewHolder(itemView) {

    /**
     * Replaced on every bind by a helper for this row's editor. Any method that reads it before
     * the first bind, promotionAdd included, throws UninitializedPropertyAccessException.
     */
    private lateinit var memoryHelper: MemoryHelper
    private val discountMapper = DiscountMapper()

    /**
     * Last price written to tvDiscountedPrice, set by updatePrices and by the editor listener, and
     * sent as updatedPrice when the button adds the promotion.
     */
    internal var currentDiscountedPrice = 0.0

    /**
     * Reports the add with both the new quantity and the previous one, then records the new
     * quantity as previous. Swapping these steps would send the same value twice. The volumetry
     * text is read straight from the row view, so it must already be bound.
     */
    internal fun promotionAdd(promotion: Promotion, quantity: Int) {
        promotionUseCase.addPromotion(
            discount = discountMapper.toDiscountDomain(promotion),
            quantity = quantity,
            previousQuantity = memoryHelper.previousQuantity,
            updatedPrice = currentDiscountedPrice,
            adapterPosition = adapterPosition,
            defaultSkuVolumetry = itemView.findViewById<DynamicWidthTextView>(R.id.tvDiscountVolumetry).text.toString(),
            skuId = promotion.sku
        )
        memoryHelper.previousQuantity = quantity
    }

    /**
     * Restores a quantity that differs from the cart. It sets the current quantity, pushes it into
     * the editor clamped to its limits, and lets CommonMethods style the button for the mode 0 or
     * 1 chosen by updateQuantitySelectedPerItem.
     */
    private fun changeForQuantitySelected(
        view: View,
        quantity: Int,
        mode: Int
    ) {
        memoryHelper.currentQuantity = quantity

        view.findViewById<QuantityEditor>(R.id.qeDiscountQuantity).applyClampedQuantity(quantity)
        view.findViewById<Button>(R.id.btDiscountAddUpdate).run {
            view.findViewById<AppCompatImageView>(R.id.ivDiscountAddUpdateClicked).apply {
                CommonMethods.changeButton(mode, this@run, this)
            }
        }
    }

    /**
     * Runs after the button is styled, so the button label was chosen from the earlier current
     * quantity. This makes the SKU minimum, with 0 passed as the default, the editor's floor and
     * resets the current quantity to it.
     */
    private fun setupQuantitySelected(view: View, promotion: Promotion) {
        val skuMinimumPerPromotion = configuration.quantityPerPromotion.getOrDefaultCompat(promotion.sku, 0)

        view.findViewById<QuantityEditor>(R.id.qeDiscountQuantity).apply {
            setMinValue(skuMinimumPerPromotion)
        }

        memoryHelper.currentQuantity = skuMinimumPerPromotion
    }

    private fun updateButtonConfiguration(view: View, promotion: Promotion) {
        // Zero means nothing chosen, so it shows the plain add label; any other quantity shows the
        // clicked state.
        fun changeButton(quantity: Int) {
            view.findViewById<Button>(R.id.btDiscountAddUpdate).run {
                view.findViewById<AppCompatImageView>(R.id.ivDiscountAddUpdateClicked).apply {
                    if (quantity == 0) {
                        CommonMethods.setupButtonAddLabel(this@run, this)
                    } else {
                        CommonMethods.setupButtonAddClicked(this@run, this)
                    }
                }
            }
        }

        changeButton(memoryHelper.currentQuantity)

        // A click commits the current quantity as the saved one before adding, so the editor
        // listener can later compare new values against it.
        view.findViewById<Button>(R.id.btDiscountAddUpdate).setOnClickListener {
            memoryHelper.currentQuantity.let { quantity ->
                memoryHelper.currentSavedQuantity = quantity
                promotionAdd(promotion, quantity)
                changeButton(quantity)
                changeQuantityListener.onQuantityChanged()
            }
        }
    }

    private fun updateImage(view: View, imageUrl: String?) {
        view.findViewById<AppCompatImageView>(R.id.ivDiscountImage).apply {
            updateDrawable(imageUrl)
        }
    }

    private fun updateItemName(view: View, name: String?) {
        view.findViewById<TextView>(R.id.tvDiscountItemName).apply {
            text = name ?: ""
        }
    }

    /**
     * Prices the SKU minimum quantity from the first item's price list, and shows the first
     * entry's original price when the use case returns null. bind calls this only after confirming
     * the list has a first element, so first() does not throw here.
     */
    private fun updatePrices(view: View, promotion: Promotion, originalPrice: Double) {
        val currentPriceList = promotion.firstPromotionItemPrices
        val skuMinimumPerPromotion = configuration.quantityPerPromotion.getOrDefaultCompat(promotion.sku, 0)

        val price = discountPriceUseCase(currentPriceList, skuMinimumPerPromotion)

        currentDiscountedPrice = price ?: currentPriceList.first().originalPrice

        view.findViewById<TextView>(R.id.tvDiscountedPrice).apply {
            text = currentDiscountedPrice.doubleToCurrencyString(configuration.locale)
        }
        // The original price is struck through only when it is non-zero and above the discounted
        // one. Original 10.0 with discounted 8.5 shows both prices, while 10.0 against 10.0 hides
        // the original.
        if (originalPrice.isNotZero() && originalPrice > currentDiscountedPrice) {
            view.findViewById<TextView>(R.id.tvDiscountOriginalPrice).apply {
                strikeThroughText(originalPrice.doubleToCurrencyString(configuration.locale))
                visibility = View.VISIBLE
            }
        } else {
            view.findViewById<TextView>(R.id.tvDiscountOriginalPrice).visibility = View.GONE
        }
    }

    private fun updateQuantityConfiguration(view: View, promotion: Promotion) {

        val skuMinimumPerPromotion = configuration.quantityPerPromotion.getOrDefaultCompat(promotion.sku, 0)

        // The editor is clamped to the SKU minimum before this bind's listener is attached below,
        // so that first value is not routed through the listener's price and button updates.
        view.findViewById<QuantityEditor>(R.id.qeDiscountQuantity).apply {
            autoUpdate = true
            applyClampedQuantity(skuMinimumPerPromotion)
        }

        // Seeds the helper with the same minimum the editor was just set to.
        memoryHelper.setupMemoryTags(skuMinimumPerPromotion)

        view.findViewById<QuantityEditor>(R.id.qeDiscountQuantity).apply {
            listener = object : QuantityEditor.BaseQuantityListener {
                override fun onQuantityChanged(newQuantity: Int) {
                    // Nothing saved yet: plain add label for zero, otherwise the changed state
                    fun changeButtonNotSaved() {
                        view.findViewById<Button>(R.id.btDiscountAddUpdate).run {
                            view.findViewById<AppCompatImageView>(R.id.ivDiscountAddUpdateClicked).apply {
                                if (newQuantity == 0) {
                                    CommonMethods.setupButtonAddLabel(this@run, this)
                                } else {
                                    CommonMethods.changeButton(0, this@run, this)
                                }
                            }
                        }
                    }

                    // Already saved: clicked state if the quantity matches the saved one
                    fun changeButtonSaved(savedQuantity: Int) {
                        view.findViewById<Button>(R.id.btDiscountAddUpdate).run {
                            view.findViewById<AppCompatImageView>(R.id.ivDiscountAddUpdateClicked).apply {
                                if (newQuantity == savedQuantity) {
                                    CommonMethods.setupButtonAddClicked(this@run, this)
                                } else {
                                    CommonMethods.changeButton(1, this@run, this)
                                }
                            }
                        }
                    }

                    memoryHelper.currentQuantity = newQuantity
                    // Each change is also stored in the configuration under promotion.sku.
                    configuration.addToQuantityPerPromotionSelectedHashMap(promotion.sku, newQuantity)

                    // Unlike updatePrices, this uses the overload that takes the whole promotion
                    // and the new quantity, and its result is used without a null fallback.
                    currentDiscountedPrice = discountPriceUseCase(
                        promotion,
                        newQuantity
                    )

                    view.findViewById<TextView>(R.id.tvDiscountedPrice).apply {
                        text = currentDiscountedPrice.doubleToCurrencyString(configuration.locale)
                    }

                    val originalPrice = promotion.firstPromotionItemPrices.first().originalPrice

                    if (originalPrice.isNotZero() && originalPrice > currentDiscountedPrice) {
                        view.findViewById<TextView>(R.id.tvDiscountOriginalPrice).apply {
                            strikeThroughText(originalPrice.doubleToCurrencyString(configuration.locale))
                            visibility = View.VISIBLE
                        }
                    } else {
                        view.findViewById<TextView>(R.id.tvDiscountOriginalPrice).visibility = View.GONE
                    }

                    // The button state depends on whether a click saved a quantity. With nothing
                    // saved, 0 shows the add label and any other value gives mode 0. With 3 saved,
                    // moving to 5 gives mode 1 and moving back to 3 restores the clicked state.
                    memoryHelper.currentSavedQuantity.let { quantity ->
                        if (quantity == 0) {
                            changeButtonNotSaved()
                        } else {
                            changeButtonSaved(quantity)
                        }
                    }
                }
            }
        }
    }

    private fun updateQuantitySelectedPerItem(view: View, promotion: Promotion) {
        val cartQuantity = promotionUseCase.getCartQuantity(promotion)
        val selectedQuantityList = promotionUseCase.getSelectedQuantity(promotion)

        // Compares cart and selected quantities. Selected 0 leaves the row as bound; cart 0 with
        // selected 4 shows 4 in mode 0; cart 2 with selected 4 shows 4 in mode 1; equal values
        // change nothing.
        when {
            selectedQuantityList == 0 -> {
                // Do nothing
            }
            cartQuantity == 0 -> {
                changeForQuantitySelected(view, selectedQuantityList, 0)
            }
            else -> if (cartQuantity != selectedQuantityList) {
                changeForQuantitySelected(view, selectedQuantityList, 1)
            } else {
                // do nothing
            }
        }
    }

    /**
     * Hides the title for null or empty text and returns the view, which bind ignores.
     */
    private fun updateTitle(view: View, title: String?): TextView {
        return view.findViewById<TextView>(R.id.tvDiscountTitle).apply {
            if (title.isNullOrEmpty()) {
                hide()
            } else {
                text = title
                show()
            }
        }
    }

    /**
     * The description only decides visibility. A null or blank one hides the link; otherwise a
     * fixed underlined string resource is shown, not the description text.
     */
    private fun updateViewRule(view: View, description: String?): TextView {
        return view.findViewById<TextView>(R.id.tvRules).apply {
            if (description.isNullOrBlank()) {
                hide()
            } else {
                setText(R.string.deals_promotions_view_rules)
                underLine()
                show()
            }
        }
    }

    /**
     * Returns itemView in every case, including the early exit for a promotion without a first
     * item or price.
     */
    fun bind(discount: Promotion): View {
        itemView.apply {
            // The helper is recreated on each bind, so the listener and click handler set below
            // use the one for the current promotion.
            memoryHelper = MemoryHelper(findViewById<QuantityEditor>(R.id.qeDiscountQuantity))

            updateImage(this, discount.image)

            CommonMethods.updateVolumetry(
                this,
                discount,
                findViewById<DynamicWidthTextView>(R.id.tvDiscountVolumetry),
                findViewById<AppCompatImageView>(R.id.ivDiscountReturnable),
                findViewById<AppCompatImageView>(R.id.ivDiscountReturnableAtStart)
            )

            val item = discount.firstPromotionItem
            val price = discount.firstPromotionItemPrices.firstOrNull()
            // Without a first item and price the holder stops after image and volumetry; name,
            // prices and listeners from a previous bind are cleared, other views keep their state.
            if (item == null || price == null) {
                updateItemName(this, null)
                findViewById<TextView>(R.id.tvDiscountedPrice).text = ""
                findViewById<TextView>(R.id.tvDiscountOriginalPrice).visibility = View.GONE
                findViewById<Button>(R.id.btDiscountAddUpdate).setOnClickListener(null)
                findViewById<QuantityEditor>(R.id.qeDiscountQuantity).listener =
                    object : QuantityEditor.BaseQuantityListener {
                        override fun onQuantityChanged(newQuantity: Int) {}
                    }
                return@apply
            }

            updateItemName(this, item.name)
            updatePrices(this, discount, price.originalPrice)

            updateTitle(this, discount.title)
            updateViewRule(this, discount.description)

            // Order matters here. The listener and memory tags are set first, and then the button
            // is styled from the current quantity. setupQuantitySelected then resets that quantity
            // to the minimum, and updateQuantitySelectedPerItem runs last and may replace it with
            // the stored selection.
            updateQuantityConfiguration(this, discount)
            updateButtonConfiguration(this, discount)
            setupQuantitySelected(this, discount)
            updateQuantitySelectedPerItem(this, discount)
        }

        return itemView
    }
}
