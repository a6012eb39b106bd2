/*
 * Binds one product row of the catalog: image, name, volumetry, prices, discount label and a
 * quantity editor with an add/update button. bind fetches the Item for a position, and bindItem
 * fills the views, registers a quantity observer through CatalogCallbacks, and applies stock
 * limits, discount state and palletization state. Each editor change goes through
 * quantityListener, which converts the editor value to units, recomputes the price tier, button
 * label and limits, and then reports the quantity. Tapping the button sends the pending quantity
 * to addToCart; the quantity returned is tracked for analytics and becomes the new stored
 * quantity. Shared state is item, quantity (pending units) and initialQuantity (stored units), and
 * remote config flags choose between SKU limits, partial stock control and the two palletization
 * modes.
 */
package com.dranero.android.tapwiser.productOrdering.adapter.viewholder

import android.annotation.SuppressLint
import android.graphics.Paint
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import app.ui.ids.ViewIds
import app.remoteconfig.features.FeatureConfigurationHelper
import com.dranero.android.sdk.customviews.QuantityEditor
import com.dranero.android.tapwiser.app.ResourceStrings
import com.dranero.android.tapwiser.beesEcuador.R
import com.dranero.android.tapwiser.common.adapter.BaseViewHolder
import com.dranero.android.tapwiser.firebase.remoteconfig.model.EnvironmentConfiguration
import com.dranero.android.tapwiser.firebase.remoteconfig.model.browse.BrowseConfigs
import com.dranero.android.tapwiser.firebase.remoteconfig.model.browse.BrowseEndpoints
import com.dranero.android.tapwiser.model.Discount
import com.dranero.android.tapwiser.model.DiscountPrice
import com.dranero.android.tapwiser.model.Item
import com.dranero.android.tapwiser.model.Packaging
import com.dranero.android.tapwiser.model.Pallet
import com.dranero.android.tapwiser.model.analytics.ItemAnalyticsUtil
import com.dranero.android.tapwiser.modelhelpers.ItemHelper
import com.dranero.android.tapwiser.userAnalytics.AnalyticsTattler
import com.dranero.android.tapwiser.util.format.DecimalFormatter
import com.dranero.android.tapwiser.views.DynamicWidthTextView
import com.google.android.material.chip.Chip

/**
 * View holder for a single item of the product catalog.
 */
class ProductCatalogViewHolder(
    private val pallets: List<Pallet>,
    itemView: View,
    private val productProviderLambda: (Int) -> Item,
    private val isReturnableLambda: (Item) -> Boolean,
    private val isOutOfStockLambda: (Item) -> Boolean,
    priceFormatterLambda: (Item) -> String,
    private val volumeInfoFormatterLambda: (Packaging) -> String,
    private val imageLoaderLambda: (Item, ImageView) -> Unit,
    private var callbacks: CatalogCallbacks?,
    private val itemHelper: ItemHelper,
    private val showDiscounts: Boolean,
    private val isSteppedOrMultipleDiscounts: (Item?) -> Boolean,
    private val clickEvent: (String, Int, String) -> Unit,
    private val analyticsTattler: AnalyticsTattler,
    private val orderId: String,
    private val source: String?,
    private val palletMode: Boolean
) : BaseViewHolder(itemView) {

    /**
     * Hooks this holder calls: addToCart gets the pending unit quantity plus quantityCallback,
     * setQuantityObserver is called on every bind with a lambda that re-initializes the editor,
     * and onQuantityChanged hears each editor change after limits are applied.
     */
    interface CatalogCallbacks {
        fun addToCart(item: Item, quantity: Int, callback: (Int) -> Unit)
        fun setQuantityObserver(item: Item, onChanged: ((Int, Int) -> Unit)?)
        fun onQuantityChanged(item: Item, quantity: Int)
    }

    /**
     * Item bound by the last bindItem; it is null before the first bind, and the editor listeners
     * skip their work while it is null.
     */
    private var item: Item? = null
    /**
     * Pending quantity in units, not editor steps: in pallet mode it is the editor value times the
     * units per pallet, so 2 pallets of 50 give 100.
     */
    private var quantity: Int = 0
    /**
     * Tracking runs before initQuantity because it compares against the old initialQuantity, which
     * initQuantity then overwrites with the returned quantity.
     */
    private val quantityCallback = { quantity: Int ->
        trackQuantityChange(initialQuantity, quantity)
        initQuantity(quantity)
    }
    /**
     * Read once at construction; updateQuantityState uses it to choose SKU limits over the stock
     * checks.
     */
    private var skuLimitsEnabled: Boolean = false
    /**
     * Fetched once per holder and declared before the init block, because isPalletizationV2 and
     * skuLimitsEnabled read it there.
     */
    private val config: EnvironmentConfiguration<BrowseEndpoints, BrowseConfigs>? =
        FeatureConfigurationHelper.getBrowseConfiguration()
    /**
     * Initial quantity that exists in database.
     */
    private var initialQuantity = 0

    /**
     * Discount for the bound item, set in bindItem; it feeds the price tiers, the discount label
     * and the analytics event.
     */
    private var discount: Discount? = null
    /**
     * Set true by bindDiscount only when discounts are shown and one exists; sent to analytics.
     */
    private var hasDiscount = false
    /**
     * Mutable because refreshPalletState switches it between the pallet and the plain add text,
     * per item.
     */
    private var addLabel: String
    private val updateLabel: String

    /**
     * Assigned in bindItem and read by trackQuantityChange, so analytics can only run after a
     * bind.
     */
    private lateinit var volumetryInformation: String

    private val unavailableLabel: TextView = itemView.findViewById(ViewIds.unavailable)
    private val quantityUpdateButton: Button = itemView.findViewById(ViewIds.productQuantityUpdate)
    private val imgUpdateButton: AppCompatImageView = itemView.findViewById(ViewIds.ivAddUpdateClicked)
    private val quantityEditor: QuantityEditor = itemView.findViewById(ViewIds.productQuantityEditor)
    private val nameField: TextView = itemView.findViewById(ViewIds.productName)
    private val nameReturnableIcon: AppCompatImageView = itemView.findViewById(ViewIds.nameReturnableInfo)
    private val volumetryReturnableIcon: AppCompatImageView = itemView.findViewById(ViewIds.volumetryReturnableInfo)
    private val volumetryField: DynamicWidthTextView = itemView.findViewById(ViewIds.volumetry)
    private val priceField: TextView = itemView.findViewById(ViewIds.price)
    private val originalPrice: TextView = itemView.findViewById(ViewIds.originalPrice)
    private val discountedPriceField: TextView = itemView.findViewById(ViewIds.discountedPrice)
    private val previewImage: AppCompatImageView = itemView.findViewById(ViewIds.preview)
    private val discountField: TextView = itemView.findViewById(ViewIds.discount)
    private val viewRulesField: TextView = itemView.findViewById(ViewIds.viewRules)
    private val palletizationMessage: TextView = itemView.findViewById(ViewIds.palletizationMessage)
    private val clickableFrame: FrameLayout = itemView.findViewById(ViewIds.clickableFrame)
    private val palletAmount: Chip = itemView.findViewById(ViewIds.palletAmount)
    private val pricePerUnit: TextView = itemView.findViewById(ViewIds.pricePerUnit)

    /**
     * When the user taps the quantity update button, the quantity changes should be made and the
     * top level listener should be notified of the quantity updates.
     */
    private val updateClickListener = View.OnClickListener { button ->
        button?.isEnabled = false
        // The button and editor stay disabled while the cart request is pending; initQuantity, run
        // from quantityCallback, turns the quantity field back on.
        setEditorEnabled(false)

        // Only a valid item is sent, and the quantity sent is in units.
        item?.takeIf { it.isValid }?.let { item ->

            callbacks?.addToCart(item, quantity, quantityCallback)
        }
    }

    /**
     * When the [QuantityEditor] value is changed the current quantity update button state should
     * be changed.
     */
    private val quantityListener = object : QuantityEditor.BaseQuantityListener {
        override fun onQuantityChanged(editorValue: Int) {
            item?.takeIf { it.isValid }?.let { item ->
                quantity = editorValue * getUnitsPerPallet()
                // The button is active only while the pending amount differs from the stored one,
                // e.g. stored 100 and pending 150.
                quantityUpdateButton.isEnabled = quantity != initialQuantity
                // Reprices for the new quantity, since stepped discounts depend on it.
                updateDiscountPrice(quantity, this@ProductCatalogViewHolder.item)
                updateButtonLabel()
                // SKU limits and partial stock control are alternatives; pallet limits are applied
                // after whichever one runs.
                if (skuLimitsEnabled)
                    applySkuLimits()
                else
                    applyPartialStockControl()
                applyPalletLimits()
                // Writes the possibly clamped quantity back to the editor before the callback is
                // told.
                quantityEditor.applyQuantity(quantity)

                item.let {
                    // The callback receives units after all clamping.
                    callbacks?.onQuantityChanged(it, quantity)
                }
            }
        }
    }

    init {
        val resResAux = itemView.resources
        // Pallet wording is used only when palletization v2 and pallet mode are both on;
        // refreshPalletState may replace it for a given item.
        addLabel =
            if (isPalletizationV2 && palletMode) resResAux.getString(
                R.string.product_catalog_order_add_pallet
            )
            else resResAux.getString(R.string.product_catalog_order_add)
        updateLabel = resResAux
            .getString(R.string.product_catalog_order_update)

        quantityUpdateButton.setOnClickListener(updateClickListener)
        quantityEditor.listener = quantityListener

        // Unless the legacy product page is enabled, the row is clickable from the start with an
        // empty discount id; discountTitle later rebinds it with the discount's id.
        if (config?.configs?.isLegacyPDPEnable() != true)
            bindDiscountClick("")

        // False whenever the config or its configs are missing.
        skuLimitsEnabled = if (config != null && config.configs != null) {
            config.configs?.isSkuLimitsEnabled() == true
        } else {
            false
        }
    }

    /**
     * Caps the editor at the item's limit balance when SKU limits are on; a null balance leaves
     * the editor and label untouched.
     */
    private fun applySkuLimits() {
        val inventoryCount: Int? = item?.limit?.balance ?: null

        val isSkuLimitsEnabled: Boolean =
            config?.configs?.isSkuLimitsEnabled() == true

        if (isSkuLimitsEnabled && inventoryCount != null) {

            // A zero balance sets the maximum to 0, disables the field and shows the out-of-stock
            // message in red.
            if (inventoryCount == 0) {
                quantityEditor.maxValue = 0
                quantityEditor.quantityFieldEnabled = false
                quantityEditor.refreshButtons()

                unavailableLabel.apply {
                    itemView.resources.apply {
                        setTextSize(
                            TypedValue.COMPLEX_UNIT_PX,
                            getDimension(R.dimen.smallerText)
                        )
                        setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.red
                            )
                        )
                        text = getString(R.string.sku_limit_out_of_stock)
                    }
                    visibility = View.VISIBLE
                }
            } else {
                // The zero-balance branch turns this label red, so a positive balance resets the
                // color.
                unavailableLabel.setTextColor(
                    ContextCompat.getColor(
                        unavailableLabel.context,
                        R.color.deals_black
                    )
                )

                // Reaching the balance clamps the editor and shows the plural limit message, e.g.
                // balance 12 with quantity 15 clamps to 12.
                if (quantity >= inventoryCount) {
                    quantityEditor.applyClampedQuantity(inventoryCount)

                    val text = itemView.resources.getQuantityString(
                        R.plurals.sku_limit_msg,
                        inventoryCount,
                        inventoryCount.toString()
                    )
                    val spannable =
                        SpannableStringBuilder(text)
                    // The bold span runs from the first digit to the last digit of the message,
                    // inclusive; for a message whose only number is 12 it covers just "12", but
                    // any text between two separate numbers would be bold too.
                    var startIndex = -1
                    for (i in 0..spannable.length - 1) {
                        if (spannable[i].isDigit()) {
                            startIndex = i
                            break
                        } else
                            startIndex = -1
                    }
                    var endIndex = -1
                    for (i in spannable.length - 1 downTo 0) {
                        if (spannable[i].isDigit()) {
                            endIndex = i
                            break
                        } else
                            endIndex = -1
                    }
                    spannable.setSpan(
                        StyleSpan(android.graphics.Typeface.BOLD),
                        startIndex,
                        endIndex + 1,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    unavailableLabel.text = spannable
                    unavailableLabel.visibility = View.VISIBLE
                } else {
                    unavailableLabel.visibility = View.GONE
                }
                // The maximum is set for any positive balance, even when the quantity is still
                // below it.
                quantityEditor.maxValue = inventoryCount
                quantityEditor.refreshButtons()
            }
        }
    }

    private fun fetchDiscount(item: Item) = itemHelper.getDiscount(item)

    /**
     * With 50 units per pallet, maxValue is 9999 / 50 = 199 pallets, so a quantity of 9950 or more
     * is clamped to 199 pallets and 9950 units, and the editor maximum is then set to that unit
     * count.
     */
    private fun applyPalletLimits() {
        if (isPalletizationV2 and palletMode) {
            val maxValue = 9999 / getUnitsPerPallet()
            if (quantity >= getUnitsPerPallet() * maxValue) {
                quantityEditor.applyClampedQuantity(maxValue)
                quantity = maxValue * getUnitsPerPallet()
                quantityEditor.maxValue = quantity
            }
            // The chip shows the pending units, e.g. 100 followed by the cases text, and is hidden
            // at 0.
            val quantity = this.quantity
            if (quantity != 0) {
                palletAmount.text = "$quantity ${itemView.resources
                    .getString(R.string.palletization_cases)}"
                palletAmount.visibility = View.VISIBLE
            } else {
                palletAmount.visibility = View.GONE
            }
        }
    }

    @SuppressLint("StringFormatMatches")
    private fun applyPartialStockControl() {
        // Runs only when partial stock control is on and out-of-stock flexibility is off: positive
        // inventory caps the editor, zero disables it, and a negative count only hides the label.
        val isPartialStockControlEnabled: Boolean =
            config?.configs?.isPartialStockControlListEnabled() == true
        val isOutOfStockFlexibilityEnabled: Boolean =
            config?.configs?.isOutOfStockFlexibilityEnabled() == true

        if (isPartialStockControlEnabled && !isOutOfStockFlexibilityEnabled) {

            item?.let { item ->

                val inventoryCount = item.inventoryCount

                if (inventoryCount > 0) {

                    quantityEditor.maxValue = inventoryCount

                    quantityEditor.refreshButtons()

                    // With inventory 8 and quantity 10 the editor is clamped to 8 and the message
                    // shows 8.
                    if (quantity >= inventoryCount) {
                        quantityEditor.applyClampedQuantity(inventoryCount)

                        unavailableLabel.apply {
                            itemView.resources.apply {
                                text = getString(
                                    R.string.partial_stock_control_msg,
                                    inventoryCount
                                )

                                setTextColor(
                                    ContextCompat.getColor(
                                        context,
                                        R.color.deals_black
                                    )
                                )

                                setTextSize(
                                    TypedValue.COMPLEX_UNIT_PX,
                                    getDimension(R.dimen.smallerText)
                                )
                                // The whole label is bold here, while the SKU-limit message bolds
                                // only its digits.
                                setTypeface(null, Typeface.BOLD)
                            }

                            visibility = View.VISIBLE
                        }

                    } else {
                        unavailableLabel.visibility = View.GONE
                    }
                } else if (inventoryCount == 0) {

                    // Zero inventory shows the out-of-stock text and locks the editor at a maximum
                    // of 0.
                    unavailableLabel.apply {
                        itemView.resources.apply {
                            text =
                                getString(R.string.out_of_stock_msg)

                            setTextSize(
                                TypedValue.COMPLEX_UNIT_PX,
                                getDimension(R.dimen.smallerText)
                            )
                        }
                        visibility = View.VISIBLE
                    }

                    quantityEditor.maxValue = 0
                    quantityEditor.quantityFieldEnabled = false
                    quantityEditor.refreshButtons()

                } else {
                    // Negative counts show no label and leave the editor limits as they were.
                    unavailableLabel.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Handles the UI for out of stock label status.
     */
    private fun setUnavailableState(unavailable: Boolean) {
        val isOutOfStockFlexibilityEnabled: Boolean =
            config?.configs?.isOutOfStockFlexibilityEnabled() == true
        if (unavailable) {
            // The label text and size depend on whether out-of-stock flexibility is on.
            updateUnavailableLabel(isOutOfStockFlexibilityEnabled)
            unavailableLabel.visibility = View.VISIBLE
        } else {
            unavailableLabel.visibility = View.GONE
        }
        // The editor is disabled only when the item is unavailable and flexibility is off; with
        // flexibility it stays usable.
        setEditorEnabled((unavailable && !isOutOfStockFlexibilityEnabled) == false)
    }

    /**
     * Update the displayed price as necessary.
     */
    private fun updatePriceDisplay(discount: DiscountPrice?, item: Item) {
        val context = originalPrice.context
        // The 0.0 fallback is never shown, because the branch below also requires a non-null
        // discount.
        val discountedPrice = discount?.discountedPrice ?: 0.0
        val decimalFormatter = DecimalFormatter.getInstance()

        val color: Int
        // Without a discount, the unit price is shown in black. The discount color applies only
        // when discountedPrice is below the unit price.
        val price: Double = if (discount != null && discountedPrice < item.unitPrice) {
            // Example: unit price 10 and discounted 8 show 8 in the discount color; discounted 12
            // shows 10 in black.
            color = ContextCompat.getColor(context, R.color.discountedPriceColor)
            discountedPrice
        } else {
            color = ContextCompat.getColor(context, R.color.black)
            item.unitPrice.toDouble()
        }

        priceField.setTextColor(color)
        // Always returns to the single-price layout, hiding the strike-through pair that
        // updateDiscountPrice may have shown.
        originalPrice.visibility = View.GONE
        discountedPriceField.visibility = View.GONE
        priceField.visibility = View.VISIBLE

        priceField.text = decimalFormatter.format(price)
    }

    /**
     * Update the displayed label for the add / update button
     */
    private fun updateButtonLabel() {
        // With nothing stored the add label shows even at quantity 0; a stored quantity that
        // changed shows the update label; a stored quantity left unchanged gives empty text.
        quantityUpdateButton.text = when {
            initialQuantity == 0 -> addLabel
            quantity != initialQuantity -> updateLabel
            else -> ""
        }

        // Empty text swaps the button for the image; isInvisible keeps the button's layout space.
        if (quantityUpdateButton.text == "") {
            quantityUpdateButton.isInvisible = true
            imgUpdateButton.visibility = View.VISIBLE
        } else {
            quantityUpdateButton.isVisible = true
            imgUpdateButton.visibility = View.INVISIBLE
        }
    }

    /**
     * Inits all views as necessary.
     *
     * @param initQuantity New initial value for shared quantity
     */
    private fun initQuantity(initQuantity: Int) {
        // Stored and pending are set equal, so nothing is pending and the button stays disabled
        // until the editor changes.
        initialQuantity = initQuantity
        quantity = initialQuantity

        quantityEditor.apply {
            setQuantity(initQuantity)
            applyQuantity(this@ProductCatalogViewHolder.quantity)
            quantityFieldEnabled = true
            autoUpdate = true
        }

        quantityUpdateButton.isEnabled = false

        updateButtonLabel()
    }

    private fun bindDiscountClick(discountId: String) {
        // The click reports the item id (empty when unbound), the adapter position and the
        // discount id bound last.
        clickableFrame.setOnClickListener {
            clickEvent.invoke(item?.itemID ?: "", adapterPosition, discountId)
        }
    }

    private fun bindDiscount(item: Item?) {
        hasDiscount = false
        // The price is computed for the stored quantity before the label logic, so it runs even
        // when discounts are hidden.
        updateDiscountPrice(initialQuantity, item)

        if (!showDiscounts) {
            discountField.visibility = View.GONE
            return
        }

        discount?.let {
            discountField.apply {
                text = discountTitle()
                // Stepped or multiple discounts get 2 lines, other discounts 5.
                maxLines = if (isSteppedOrMultipleDiscounts(this@ProductCatalogViewHolder.item)) 2 else 5
                visibility = View.VISIBLE
            }
            hasDiscount = true
        } ?: run {
            discountField.visibility = View.GONE
            hasDiscount = false
        }
    }

    private fun bindPalletization() {
        // Legacy palletization message: shown only when the palletization flag is on and a pallet
        // matches the item's sku; the first match wins.
        if (config?.configs?.isPalletizationEnabled() != true) {
            palletizationMessage.visibility = View.GONE
            return
        }
        val pallet = pallets.firstOrNull { it.sku == item?.itemID }
        if (pallet == null) {
            palletizationMessage.visibility = View.GONE
        } else {
            val palletQuantity = pallet.palletQuantity.toString()
            val text = itemView.resources.getString(R.string.browse_palletization, palletQuantity)

            val spannable =
                SpannableStringBuilder(text)
            // Same digit bolding as the SKU-limit message, e.g. a pallet quantity of 60 bolds
            // "60".
            var startIndex = -1
            for (i in 0..spannable.length - 1) {
                if (spannable[i].isDigit()) {
                    startIndex = i
                    break
                } else
                    startIndex = -1
            }
            var endIndex = -1
            for (i in spannable.length - 1 downTo 0) {
                if (spannable[i].isDigit()) {
                    endIndex = i
                    break
                } else
                    endIndex = -1
            }
            spannable.setSpan(
                StyleSpan(android.graphics.Typeface.BOLD),
                startIndex,
                endIndex + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            palletizationMessage.text = spannable
            palletizationMessage.visibility = View.VISIBLE
        }
    }

    private fun refreshPalletState() {
        if (palletMode) {
            // Only called under palletization v2, so 1 here means no matching pallet or a pallet
            // size of 1: the plain add label, the unavailable chip and a disabled editor, then an
            // early return.
            if (getUnitsPerPallet() == 1) {
                addLabel = itemView.resources.getString(R.string.product_catalog_order_add)
                updateButtonLabel()
                palletAmount.text =
                    itemView.resources.getString(R.string.palletization_pallet_unavailable)
                palletAmount.visibility = View.VISIBLE
                setEditorEnabled(false)
                return
            }
            // Set before bindItem calls updateButtonLabel, so the label shown uses this text.
            addLabel = itemView.resources.getString(R.string.product_catalog_order_add_pallet)
            if (quantity == 0) {
                palletAmount.visibility = View.GONE
            } else {
                // This chip shows the stored units, while applyPalletLimits later shows the
                // pending units.
                palletAmount.text = "$initialQuantity ${itemView.resources.getString(
                    R.string.palletization_cases
                )}"
                palletAmount.visibility = View.VISIBLE
                quantityEditor.refreshButtons()
            }
        } else {
            palletAmount.visibility = View.GONE
        }
    }

    /**
     * Applies the SKU limits, or the stock availability state when SKU limits are disabled.
     */
    private fun updateQuantityState(item: Item) {
        // SKU limits fully replace the out-of-stock and partial stock checks.
        if (skuLimitsEnabled)
            applySkuLimits()
        else {
            val unavailable = isOutOfStockLambda(item)
            setUnavailableState(unavailable)
            applyPartialStockControl()
        }
    }

    private fun refreshViewRules() {
        viewRulesField.apply {
            if (isSteppedOrMultipleDiscounts(item)) {
                // Adds the underline flag to the existing paint flags; the rules link is shown
                // only for stepped or multiple discounts.
                paint.flags = findViewById<TextView>(ViewIds.viewRules).paint.flags or Paint.UNDERLINE_TEXT_FLAG
                paint.isAntiAlias = true
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }
    }

    /**
     * Shows the promotion price that applies to the given quantity.
     */
    private fun updateDiscountPrice(quantity: Int, item: Item?) {
        item ?: return
        // Promotions are used only when promotionPrices.isValid() is true; otherwise the list is
        // empty and the unit price is shown.
        val promotions = discount?.let {
            if (it.promotionPrices?.isValid() == true) it.promotionPrices else emptyList()
        } ?: emptyList()

        // The discount counts as stepped if any promotion has a stepStart.
        val isSteppedDiscount = promotions.firstOrNull { it.stepStart != null } != null
        val decimalFormatter = DecimalFormatter.getInstance()

        // Quantity 0 picks the lowest price; stepped picks the last tier holding the quantity,
        // with a missing start read as 1 and a missing end as 9999; otherwise the first promotion
        // wins. With tiers 1–5 at 9.0 and 6+ at 8.5, quantity 7 gives 8.5, 3 gives 9.0 and 0 gives
        // 8.5.
        val discountedPrice = when {
            quantity == 0 -> promotions.minByOrNull { it.discountedPrice }
            isSteppedDiscount -> promotions.findLast {
                (it.stepStart ?: 1) <= quantity && quantity <= (it.stepEnd ?: 9999)
            }
            else -> promotions.firstOrNull()
        }
        if (discountedPrice != null) {
            // The two-price layout needs a tier below the unit price and the new discount flag;
            // otherwise the single-price path still colors a lower tier.
            if (discountedPrice.discountedPrice < item.unitPrice && config?.configs?.isNewDiscountEnabled() == true) {
                originalPrice.visibility = View.VISIBLE
                discountedPriceField.visibility = View.VISIBLE
                priceField.visibility = View.GONE
                // The per-unit price is moved next to the struck-through original price and shrunk
                // to 11sp.
                val layoutParam =
                    (pricePerUnit.layoutParams as ConstraintLayout.LayoutParams)
                layoutParam.bottomToBottom = originalPrice.id
                layoutParam.topToTop = originalPrice.id
                layoutParam.startToEnd = originalPrice.id
                pricePerUnit.textSize = 11f
                originalPrice.text =
                    decimalFormatter.format(item.unitPrice)
                discountedPriceField.text =
                    decimalFormatter.format(discountedPrice.discountedPrice)
                originalPrice.paintFlags = originalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            } else {
                updatePriceDisplay(discountedPrice, item)
            }
        } else {
            // With no matching tier, updatePriceDisplay gets null and shows the unit price in
            // black.
            updatePriceDisplay(discountedPrice, item)
        }
    }

    override fun bind(position: Int) {
        val item = productProviderLambda(position)

        bindItem(item)
    }

    /**
     * Should be called when an `Item` is expected to be bound to this instance of the
     * ProductCatalogViewHolder
     *
     * @param item `Item` to be bound to this instance's views
     */
    private fun bindItem(item: Item) {
        // Item and discount are set first because every later step reads them.
        this.item = item

        discount = fetchDiscount(item)
        imageLoaderLambda(item, previewImage)
        nameField.text = item.name
        // The per-unit price is shown only when enabled and present, and hidden otherwise.
        if (isPricePerUnitEnabled && item.price.measurementUnitPrice != null) {
            val decimalFormatter = DecimalFormatter.getInstance()
            val pricePerUnit = decimalFormatter.format(item.price.measurementUnitPrice)
            val unitOfMeasurement = item.packaging.unitOfMeasurement
            // Shown as the formatted per-unit price and the unit of measurement, in parentheses
            // and separated by a slash.
            this.pricePerUnit.text = "(" + pricePerUnit + "/" + unitOfMeasurement + ")"
            this.pricePerUnit.visibility = View.VISIBLE
        } else {
            this.pricePerUnit.visibility = View.GONE
        }
        // Missing packaging gives empty text, which hides volumetry and moves the returnable icon
        // next to the name.
        volumetryInformation = item.packaging?.let { volumeInfoFormatterLambda(it) } ?: ""

        volumetryField.text = volumetryInformation

        quantityUpdateButton.isEnabled = false

        // The observer sets stored and pending quantities, then clamps the editor to whole
        // pallets: 100 units at 50 per pallet shows 2.
        callbacks?.setQuantityObserver(item) { quantity, _ ->
            initQuantity(quantity)
            this.quantity = initialQuantity
            quantityEditor.applyClampedQuantity(this.quantity / getUnitsPerPallet())
        }

        // returnable icon is visible only when no presentation and returnable
        nameReturnableIcon.isVisible =
            volumetryField.text.isNullOrBlank() && isReturnableLambda(item)
        volumetryField.isVisible = volumetryField.text.isNotBlank()
        volumetryReturnableIcon.isVisible =
            volumetryField.text.isNotBlank() && isReturnableLambda(item)

        quantityUpdateButton.isEnabled = quantity / (getUnitsPerPallet()) != initialQuantity

        // Order matters: stock state, discount, rules and palletization come before
        // updateButtonLabel, so the label sees the addLabel picked by refreshPalletState.
        updateQuantityState(item)
        bindDiscount(item)
        refreshViewRules()
        if (isPalletizationV2) refreshPalletState()
        else bindPalletization()
        updateButtonLabel()
        // Minus is enabled only with at least one whole pallet (one unit outside pallet mode), and
        // the price is then recomputed for the pending quantity, replacing the stored-quantity
        // price from bindDiscount.
        if (quantity / getUnitsPerPallet() >= 1) {
            quantityEditor.minusButtonEnabled = true
            updateDiscountPrice(quantity, this.item)
        } else quantityEditor.minusButtonEnabled = false
    }

    /**
     * Binds the discount click and returns the label to show for the current discount.
     */
    private fun discountTitle(): String {
        if (discount != null) {
            // Besides building the text, this rebinds the row click with the discount's id.
            bindDiscountClick(discount!!.discountID)
            // Items with multiple discount groups show a generic string instead of the discount's
            // own title.
            return if (item!!.hasMultipleDiscountGroups())
                ResourceStrings.getString(R.string.productOrdering_multipleDiscountsAvailable)
            else discount!!.title
        }
        return ""
    }

    /**
     * '-' and '+' button operation event
     * compare old and new quantity to create correct segment event property
     */
    private fun trackQuantityChange(oldQ: Int, newQ: Int) {
        // 0 to 100 is type 1 (added), 100 to 0 is type 2 (removed), 100 to 150 is type 3
        // (updated); no change, or 0 to 0, returns without any event.
        val type = when {
            oldQ == 0 && newQ > 0 -> 1
            oldQ > 0 && newQ == 0 -> 2
            oldQ != newQ && newQ > 0 -> 3
            else -> return
        }
        val segmentDTO = ItemAnalyticsUtil.NewProductObjectForSegmentDTO()
        segmentDTO.setFirstParameters(
            type, item, orderId, source,
            showDiscounts && hasDiscount,
            discount?.discountID,
            discount?.title
        )
        // The quantity after oldQ is the holder's pending field at the time of the call, not newQ;
        // the unit label and pallet size describe the editor mode.
        segmentDTO.setOtherParameters(
            discount?.details,
            volumetryInformation,
            adapterPosition - 1,
            discount?.type, oldQ,
            quantity,
            if (palletMode) "Pallets" else "Cases",
            getUnitsPerPallet()
        )
        val product = ItemAnalyticsUtil.buildNewProductObjectForSegment(segmentDTO)
        // Type 1 maps to product added, 2 to removed, and 3 to quantity updated.
        when (type) {
            1 -> analyticsTattler.trackProductAdded(product)
            2 -> analyticsTattler.trackProductRemoved(product)
            else -> analyticsTattler.trackProductQuantityUpdated(product)
        }
    }

    /**
     * Exposes the click lambda given at construction.
     */
    fun getClickEvent(): (String, Int, String) -> Unit = clickEvent

    private fun updateUnavailableLabel(isOutOfStockFlexibilityEnabled: Boolean) {
        itemView.resources.apply {
            // The flexibility message uses the smaller text size and the standard unavailable
            // label uses the large one.
            if (isOutOfStockFlexibilityEnabled) {
                unavailableLabel.text =
                    getString(R.string.unavailable_label_with_out_of_stock_flexibility)
                unavailableLabel.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    getDimension(R.dimen.smallerText)
                )
            } else {
                unavailableLabel.text = getString(R.string.product_catalog_unavailable_label)
                unavailableLabel.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    getDimension(R.dimen.largeText)
                )
            }
        }
    }

    private fun setEditorEnabled(enabled: Boolean) {
        with(quantityEditor) {
            // Enabling defers to refreshButtons, while disabling turns off both buttons and the
            // field directly.
            if (enabled) {
                refreshButtons()
            } else {
                minusButtonEnabled = false
                plusButtonEnabled = false
                quantityFieldEnabled = false
            }
        }
    }

    private fun getUnitsPerPallet(): Int {
        // Pallet size of the first pallet whose sku matches the item; it is 1 when none matches or
        // outside v2 pallet mode, so multiplying or dividing by it leaves quantities unchanged.
        return if (isPalletizationV2 and palletMode) pallets.firstOrNull { it.sku == item?.itemID }?.palletQuantity
            ?: 1
        else 1
    }

    /**
     * Reads the config on every access rather than caching the flag.
     */
    private val isPalletizationV2: Boolean
        get() = config?.configs?.isPalletizationV2Enabled() == true

    private val isPricePerUnitEnabled: Boolean
        get() = config?.configs?.isPricePerUnitEnabled() == true
}
