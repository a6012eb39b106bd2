/*
 * Binds one recommended product to a card view, keeping its quantity field, plus/minus/add buttons
 * and price text in step with the item's current quantity. The constructor fills the view and only
 * then attaches listeners. Later, each edit of the quantity field (typed, or set by the plus and
 * minus buttons) updates the shared item's currentQuantity and reruns the button and price setup.
 * Adding marks the item as added and stores its suggested quantity, so a later change of quantity
 * turns the button back on as an update. Global switches and limits come from
 * Configuration.instance, and clicks are reported through the listener.
 */
package com.dranero.android.beerrecommender.ui.commom

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dranero.android.beerrecommender.R
import com.dranero.android.beerrecommender.core.Configuration
import com.dranero.android.beerrecommender.databinding.RecommenderCellBinding
import com.dranero.android.beerrecommender.enums.CardType
import com.dranero.android.beerrecommender.enums.RecommenderType
import com.dranero.android.beerrecommender.extensions.generateProductLinkId
import com.dranero.android.beerrecommender.extensions.getDiscountedPrices
import com.dranero.android.beerrecommender.extensions.getLowestPriceValue
import com.dranero.android.beerrecommender.extensions.getSubTitleFromDescription
import com.dranero.android.beerrecommender.listeners.RecommenderViewListener
import com.dranero.android.beerrecommender.model.Header
import com.dranero.android.beerrecommender.model.RecommendationItem
import com.dranero.android.beerrecommender.utils.SpannableStringUtil
import com.dranero.android.sdk.commons.extensions.currencyFormattedWithDefaults
import com.dranero.android.sdk.commons.extensions.hide
import com.dranero.android.sdk.commons.extensions.show
import com.dranero.android.sdk.network.image.ImageUtils
import com.dranero.android.sdk.network.image.ScaleType
import com.dranero.android.ratings.extensions.hideKeyboard

/**
 * Holds the mutable RecommendationItem shown in one card; the item is changed in place, so whoever
 * else holds the same object sees the new quantity and added flag.
 */
class RecommenderCell(
    val context: Context,
    private val layout: RecommenderCellBinding,
    private var recommendationItem: RecommendationItem,
    private val showItemAdded: Boolean,
    internal val listener: RecommenderViewListener,
    private val recommenderType: RecommenderType
) {

    /**
     * Read-only access to the binding, for code that needs the card's views.
     */
    val getLayout: RecommenderCellBinding
        get() = layout

    /**
     * Returns the item currently bound, which setupUi can replace.
     */
    val getRecommendationItem: RecommendationItem
        get() = recommendationItem

    /**
     * The UI is filled before the listeners are attached, so the setText of the starting quantity
     * does not yet reach the text watcher.
     */
    init {
        setupUi()
        setupListeners()
    }

    /**
     * Can be called again with a new item to rebind the card; once the listeners exist, the
     * quantity setText below fires the text watcher, which reruns the button and price setup for
     * that quantity.
     */
    fun setupUi(item: RecommendationItem = recommendationItem) {
        recommendationItem = item

        layout.recommendationItem = recommendationItem
        // Passes the digit count of the maximum quantity to the layout, e.g. a maximum of 99 gives
        // "99".length = 2.
        layout.maxQuantity = Configuration.instance.maxItemQuantity.toString().length
        layout.beerRecommenderQty.setText(recommendationItem.currentQuantity.toString())
        layout.beerRecommenderComboAvailability.text = String.format(
            context.getString(R.string.beer_recommender_combo_avaliability),
            recommendationItem.availability
        )

        // Only quick-order cards with the "2.0" layout version get the rounded, raised card style;
        // other cards keep the values from the layout.
        if (Configuration.instance.quickOrderLayoutVersion == "2.0" && recommenderType == RecommenderType.QUICK_ORDER) {

            layout.cardView.radius =
                context.resources.getDimension(R.dimen.beer_recommender_cardRadius)
            layout.cardView.cardElevation =
                context.resources.getDimension(R.dimen.beer_recommender_cardElevation)
            layout.cardView.maxCardElevation =
                context.resources.getDimension(R.dimen.beer_recommender_cardElevation)
        }
        // Runs after the item and quantity fields are set, because every step below reads
        // recommendationItem and its currentQuantity.
        setupPrice()
        setupButtons()
        setupProductImage()
        setupPackageContainer()
        setupCombo()
        setupComboAvailability()
    }

    /**
     * Combo cards of either type also get the availability text and a "see details" link that
     * reports the item to the listener.
     */
    private fun setupCombo() {
        if (checkComboQuickOrderType() || checkComboUSCMType()) {
            layout.beerRecommenderComboAvailability.text = String.format(
                context.getString(R.string.beer_recommender_combo_avaliability),
                recommendationItem.availability
            )

            val highlightColor =
                ContextCompat.getColor(context, R.color.beer_recommender_text_view_button)
            val allTextSpannableString =
                context.getString(R.string.beer_recommender_see_details)

            val spannableString =
                SpannableStringUtil.getSpannableStringForLink(
                    context,
                    highlightColor,
                    null,
                    "",
                    allTextSpannableString,
                    { onSeeDetailsClick() })

            layout.beerRecommenderGoToDetailsLink.setText(
                spannableString,
                TextView.BufferType.SPANNABLE
            )
            // Clickable spans in a TextView receive taps only when a LinkMovementMethod is set.
            layout.beerRecommenderGoToDetailsLink.movementMethod =
                LinkMovementMethod.getInstance()
        }
    }

    private fun checkComboQuickOrderType() =
        recommendationItem.typeCard == CardType.COMBO_QUICKORDER

    private fun checkComboUSCMType() = recommendationItem.typeCard == CardType.COMBO_USCM

    /**
     * Covers combos that carry a quantity, whatever their card type.
     */
    private fun setupComboAvailability() {
        if (recommendationItem.isComboWithQuantity()) {
            layout.beerRecommenderComboAvailability.text = String.format(
                context.getString(R.string.beer_recommender_combo_avaliability),
                recommendationItem.availability
            )
        }
    }

    private fun onSeeDetailsClick() {
        listener.onSeeDetailsClick(recommendationItem)
    }

    private fun setupProductImage() {
        ImageUtils.setImageFromUrl(
            context,
            recommendationItem.imageUrl,
            layout.imageProduct,
            ScaleType.CENTER_INSIDE,
            R.drawable.empty_logo_for_country
        )
    }

    /**
     * Picks the price text when stepped discounts apply. A quantity of zero or less shows the
     * lowest range price. A discount that differs from the unit price shows both values, e.g. unit
     * 10.0 and discount 8.0. Otherwise only the unit price is shown. A null priceFormatted leaves
     * the price text as it was, unless the quantity is zero or less.
     */
    private fun setDiscountedPrice(
        priceFormatted: String?,
        discountValue: Double,
        priceWithTax: String?
    ) {
        when {
            recommendationItem.currentQuantity <= 0 -> setLowestRangeValue()
            priceFormatted != null && discountValue > 0 && discountValue != recommendationItem.discountedPrices?.unitPrice -> setupPriceWithTax(
                priceFormatted,
                priceWithTax
            )
            priceFormatted != null -> setupPriceWithoutTax(priceFormatted)
        }
    }

    /**
     * A non-null discountedPrice means stepped discounts are on and getDiscountedPrices found a
     * value for this item; it is read again on every quantity change.
     */
    private fun setupPrice() {

        val discountedPrice =
            if (Configuration.instance.isSteppedDiscountEnabled) getDiscountedPrices(
                recommendationItem
            ) else null

        if (discountedPrice == null) {
            val priceWithoutTax =
                Configuration.instance.locale.currencyFormattedWithDefaults(recommendationItem.price)
            val priceWithTax =
                Configuration.instance.locale.currencyFormattedWithDefaults(recommendationItem.priceWithTax)

            // Both prices are shown only when a positive tax price differs from the base price,
            // e.g. price 10 and priceWithTax 12; a priceWithTax of 0 or equal to the price shows
            // the base price alone.
            if (recommendationItem.priceWithTax > 0 && recommendationItem.priceWithTax != recommendationItem.price) {
                setupPriceWithTax(priceWithoutTax, priceWithTax)
            } else {
                setupPriceWithoutTax(priceWithoutTax)
            }
        } else {
            // Null when the item has no discountedPrices, which makes setDiscountedPrice fall back
            // to its quantity check alone.
            val discountedPriceFormatted =
                recommendationItem.discountedPrices?.unitPrice?.let { unitPrice ->
                    Configuration.instance.locale.currencyFormattedWithDefaults(unitPrice)
                }
            val discountedValue = discountedPrice
            val priceWithTax =
                Configuration.instance.locale.currencyFormattedWithDefaults(discountedValue)

            setDiscountedPrice(discountedPriceFormatted, discountedValue, priceWithTax)
        }
    }

    private fun setupPriceWithTax(priceFormatted: String?, priceWithTax: String?) {
        val priceSpannableString =
            SpannableStringUtil.getSpannableStringForPriceWithTax(
                priceFormatted,
                priceWithTax,
                ContextCompat.getColor(context, R.color.beer_recommender_price_with_discount)
            )
        layout.beerRecommenderPrice.setText(priceSpannableString, TextView.BufferType.SPANNABLE)
    }

    private fun setupPriceWithoutTax(priceFormatted: String?) {
        val priceSpannableString =
            SpannableStringUtil.getSpannableStringForPriceWithoutTax(priceFormatted)
        layout.beerRecommenderPrice.setText(priceSpannableString, TextView.BufferType.SPANNABLE)
        // Resets the color to black; setupPriceWithTax does not touch the color.
        layout.beerRecommenderPrice.setTextColor(Color.BLACK)
    }

    private fun setupPackageContainer() {
        // itemCount is text, and an empty value counts as 0 only for choosing the plural form of
        // the unit word; the raw text is still used in the package line.
        val quantity =
            if (recommendationItem.itemCount.isEmpty()) 0 else recommendationItem.itemCount.toInt()
        val unit = context.resources.getQuantityString(R.plurals.beer_recommender_unit, quantity)

        if (Configuration.instance.hidePackageInformation) {
            // Only hides the view; no other line here makes it visible again.
            layout.beerRecommenderPackage.visibility = View.GONE
        } else {
            layout.beerRecommenderPackage.text = String.format(
                context.getString(R.string.beer_recommender_cell_package),
                recommendationItem.unitCount,
                recommendationItem.itemCount,
                unit
            )
        }
        layout.beerRecommenderContainer.text = String.format(
            context.getString(R.string.beer_recommender_cell_container),
            recommendationItem.itemSize,
            recommendationItem.unitOfMeasurement,
            recommendationItem.container
        )
    }

    /**
     * The quantity sets the button states. With a maximum of 10, a quantity of 0 disables minus
     * and add. A quantity of 1 to 9 enables both minus and plus. A quantity of exactly 10 disables
     * plus and leaves minus as it was. Any non-zero quantity then gets the added-item and combo
     * checks.
     */
    private fun setupButtons() {
        if (recommendationItem.currentQuantity == 0)
            setupItemBehaviourForEmptyQuantity()
        else {
            if (recommendationItem.currentQuantity in 1 until Configuration.instance.maxItemQuantity)
                enableMinorButton().also { enablePlusButton() }
            else if (recommendationItem.currentQuantity == Configuration.instance.maxItemQuantity) {
                disablePlusButton()
            }

            setupItemBehaviourForItemAdded()

            if (recommendationItem.isCombo()) {
                setupItemBehaviourForCombos()
            }
        }
    }

    /**
     * Besides disabling, this picks what the user sees: an item that was added and still has a
     * quantity shows the "added" view in place of the button, and any other item shows a greyed
     * add button.
     */
    internal fun disableAddToCart() {
        layout.beerRecommenderAdd.isEnabled = false

        if (recommendationItem.added && recommendationItem.currentQuantity != 0) {
            layout.beerRecommenderAdd.hide()
            layout.beerRecommenderAddClicked.show()
        } else {
            layout.beerRecommenderAdd.show()
            layout.beerRecommenderAddClicked.hide()
            layout.beerRecommenderAdd.setTextColor(
                ContextCompat.getColor(
                    context,
                    if (Configuration.instance.isRebranding) R.color.beer_recommender_grey else R.color.beer_recommender_color_disabled
                )
            )
            layout.beerRecommenderAdd.setBackgroundResource(R.drawable.beer_recommender_add_clicked)
        }
    }

    /**
     * Shows the active add button, hides the "added" view, and sets the label from the added flag.
     */
    private fun enableAddToCart() {
        layout.beerRecommenderAdd.isEnabled = true

        layout.beerRecommenderAdd.show()
        layout.beerRecommenderAdd.setTextColor(
            ContextCompat.getColorStateList(
                context,
                R.color.beer_recommender_add_text_color
            )
        )
        layout.beerRecommenderAdd.setBackgroundResource(R.drawable.beer_recommender_btn_add)
        layout.beerRecommenderAddClicked.hide()
        setupAddButtonLabel()
    }

    private fun setupAddButtonLabel() {
        // An item that was already added offers "update" instead of "add".
        if (recommendationItem.added) {
            layout.beerRecommenderAdd.setText(R.string.beer_recommender_update)
        } else {
            layout.beerRecommenderAdd.setText(R.string.beer_recommender_add)
        }
    }

    /**
     * Enabling is narrower than disabling. Add comes back only for items not yet added whose
     * quantity differs from the original. Plus comes back only below the maximum and never for
     * combos. Minus comes back only above zero.
     */
    fun setButtonsEnabled(isEnabled: Boolean) {
        layout.beerRecommenderQty.isEnabled = isEnabled

        if (isEnabled) {
            if (!recommendationItem.added && recommendationItem.currentQuantity != recommendationItem.originalQuantity) {
                enableAddToCart()
            }
            if (recommendationItem.currentQuantity < Configuration.instance.maxItemQuantity && !recommendationItem.isCombo()) {
                enablePlusButton()
            }
            if (recommendationItem.currentQuantity > 0) {
                enableMinorButton()
            }
        } else {
            disableMinorButton()
            disablePlusButton()
            disableAddToCart()
        }
    }

    private fun disableMinorButton() {
        layout.beerRecommenderMinor.isEnabled = false
        layout.beerRecommenderMinor.setBackgroundResource(R.drawable.beer_recommender_ic_minor_disabled)
    }

    private fun disablePlusButton() {
        layout.beerRecommenderPlus.isEnabled = false
        layout.beerRecommenderPlus.setBackgroundResource(R.drawable.beer_recommender_ic_plus_disabled)
    }

    private fun enableMinorButton() {
        layout.beerRecommenderMinor.isEnabled = true
        layout.beerRecommenderMinor.setBackgroundResource(R.drawable.beer_recommender_btn_minor)
    }

    private fun enablePlusButton() {
        layout.beerRecommenderPlus.isEnabled = true
        layout.beerRecommenderPlus.setBackgroundResource(R.drawable.beer_recommender_btn_plus)
    }

    private fun setupListeners() {
        setupBeerRecommenderAddClickListener()
        setupBeerRecommenderMinorClickListener()
        setupBeerRecommenderPlusClickListener()
        setupBeerRecommenderQtyFocusChangeListener()
        setupBeerRecommenderQtyEditorActionListener()
        setupBeerRecommenderQtyTextChangedListener()
    }

    private fun setupBeerRecommenderQtyEditorActionListener() {
        // Only the "previous" IME action closes the keyboard
        layout.beerRecommenderQty.setOnEditorActionListener { v, actionId, _ ->
            if (actionId and EditorInfo.IME_MASK_ACTION != EditorInfo.IME_ACTION_PREVIOUS) {
                // Returning false lets the field run its default handling for every other action.
                false
            } else {
                layout.beerRecommenderQty.hideKeyboard()
                true
            }
        }
    }

    private fun setupBeerRecommenderQtyFocusChangeListener() {
        // The button listeners move focus to the card, and when that takes focus from this field,
        // this hides the keyboard.
        layout.beerRecommenderQty.setOnFocusChangeListener { view, hasFocus ->
            if (!hasFocus) {
                view.hideKeyboard()
            }
        }
    }

    private fun setupBeerRecommenderQtyTextChangedListener() {
        layout.beerRecommenderQty.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                run {
                    // Collapses any multi-character entry starting with a zero to its first
                    // character, so "05" leaves "0" while "10" is kept; setText here
                    // re-enters this watcher, which is harmless because the one-character result
                    // no longer matches.
                    if (layout.beerRecommenderQty.text.length > 1 && layout.beerRecommenderQty.text.startsWith(
                            "0"
                        )
                    ) {
                        // For "05", onTextChanged first stores 5, then this sets "0", and the
                        // resulting onTextChanged stores 0.
                        layout.beerRecommenderQty.setText(
                            layout.beerRecommenderQty.text.substring(
                                0,
                                1
                            )
                        )
                    }
                    // Keep the cursor at the end of the quantity
                    layout.beerRecommenderQty.setSelection(layout.beerRecommenderQty.text.toString().length)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // This runs on every edit, including setText from the buttons, and is the only place a
            // typed quantity reaches currentQuantity.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.toString().isNotEmpty()) {
                    try {
                        // A negative number is stored as 0 while the field keeps its text; a
                        // number too large for Int throws NumberFormatException, which is caught
                        // and leaves the quantity unchanged.
                        val value = s.toString().toInt().run { if (this >= 0) this else 0 }
                        recommendationItem.currentQuantity = value
                        setupButtons()
                        setupPrice()
                    } catch (e: NumberFormatException) {
                        e.printStackTrace()
                    }
                } else {
                    // An empty field means zero: minus and add are disabled, plus is left as it
                    // was, and with stepped discounts the lowest range price is shown.
                    recommendationItem.currentQuantity = 0
                    verifyDiscountedPrices()
                    disableMinorButton()
                    disableAddToCart()
                }
            }

            private fun verifyDiscountedPrices() {
                if (Configuration.instance.isSteppedDiscountEnabled) {
                    val discountedPrices = getDiscountedPrices(recommendationItem)
                    if (discountedPrices != null) {
                        setLowestRangeValue()
                    }
                }
            }
        })
    }

    /**
     * Shows the price for the stepped range. With no lowest value, only the base price is shown.
     * At quantity zero or less, the base price is shown with the lowest value. Above zero, the
     * lowest value is shown with the tax price only when it is positive and differs from
     * priceWithTax; otherwise the text is left unchanged.
     */
    private fun setLowestRangeValue() {
        val lowestPrice = getLowestPriceValue(recommendationItem)?.toDouble()

        if (lowestPrice != null) {
            if (recommendationItem.currentQuantity <= 0) {
                setupPriceWithTax(
                    Configuration.instance.locale.currencyFormattedWithDefaults(recommendationItem.price),
                    Configuration.instance.locale.currencyFormattedWithDefaults(lowestPrice)
                )
            } else if (lowestPrice > 0 && lowestPrice != recommendationItem.priceWithTax) {
                setupPriceWithTax(
                    Configuration.instance.locale.currencyFormattedWithDefaults(lowestPrice),
                    Configuration.instance.locale.currencyFormattedWithDefaults(recommendationItem.priceWithTax)
                )
            }
        } else {
            setupPriceWithoutTax(
                Configuration.instance.locale.currencyFormattedWithDefaults(recommendationItem.price)
            )
        }
    }

    private fun setupBeerRecommenderPlusClickListener() {
        layout.beerRecommenderPlus.setOnClickListener {
            try {
                // Taking focus away from the quantity field closes the keyboard through the focus
                // listener.
                layout.cardView.requestFocus()

                // An empty field counts as 0, so the first tap gives 1; setText then triggers
                // the text watcher, which updates currentQuantity and the buttons before
                // setupPrice runs here.
                val value = if (layout.beerRecommenderQty.text.toString().isNotEmpty()) {
                    layout.beerRecommenderQty.text.toString().toInt() + 1
                } else {
                    1
                }

                layout.beerRecommenderQty.setText(value.toString())

                // Runs after the watcher has already updated the price for the new value.
                setupPrice()
            } catch (e: NumberFormatException) {
                e.printStackTrace()
            }
        }
    }

    private fun setupBeerRecommenderMinorClickListener() {
        layout.beerRecommenderMinor.setOnClickListener {
            try {
                layout.cardView.requestFocus()

                // An empty or non-numeric field throws NumberFormatException, which is caught, so
                // the tap does nothing. Going from 1 to 0 lets the watcher switch the card to its
                // zero-quantity state.
                val value = layout.beerRecommenderQty.text.toString().toInt() - 1
                layout.beerRecommenderQty.setText(value.toString())

                setupPrice()
            } catch (e: NumberFormatException) {
                e.printStackTrace()
            }
        }
    }

    private fun setupBeerRecommenderAddClickListener() {
        layout.beerRecommenderAdd.setOnClickListener {
            layout.cardView.requestFocus()
            recommendationItem.apply {
                // Stores a new link id and saves the chosen quantity as suggestedQuantity, which
                // setupItemBehaviourForItemAdded later compares against to decide whether "update"
                // is offered.
                productLinkId = generateProductLinkId(String())
                suggestedQuantity = currentQuantity
            }

            // When added items are not kept on screen, the card is faded out and onAddClick is not
            // called here; otherwise the listener gets the item.
            if (!showItemAdded) {
                removeItemFromCarousel(layout.cardView)
            } else {
                listener.onAddClick(recommendationItem)
            }

            // Set before disableAddToCart so that a non-zero quantity shows the "added" view
            // instead of a greyed button.
            recommendationItem.added = true

            disableAddToCart()
        }
    }

    /**
     * At zero the only way forward is plus, so minus and add are disabled and the label still
     * follows the added flag.
     */
    private fun setupItemBehaviourForEmptyQuantity() {
        setupAddButtonLabel()
        disableAddToCart()
        disableMinorButton()
        enablePlusButton()
    }

    private fun setupItemBehaviourForItemAdded() {
        if (recommendationItem.added) {
            // An added item whose quantity is unchanged since the add keeps add disabled; changing
            // the quantity re-enables it as "update".
            if (recommendationItem.currentQuantity == recommendationItem.suggestedQuantity) {
                disableAddToCart()
            } else {
                enableAddToCart()
            }
        } else {
            enableAddToCart()
        }
    }

    private fun setupItemBehaviourForCombos() {
        // A combo cannot be added beyond its availability, e.g. availability 3 and quantity 4
        // disables add.
        if (recommendationItem.currentQuantity > recommendationItem.availability) {
            disableAddToCart()
        }
    }

    /**
     * Turns the carousel card into a full-width list row. Only the first quick-order row gets a
     * title, and only when the header description yields a non-empty subtitle.
     */
    fun setListCellLayout(recommenderType: RecommenderType, position: Int, header: Header) {
        layout.recommenderCellListDivider.show()
        if (recommenderType == RecommenderType.QUICK_ORDER && position == 0) {
            val getSubTitleFromDescription = getSubTitleFromDescription(header.description)
            if (getSubTitleFromDescription.isNotEmpty()) {
                layout.recommenderCellTittle.text = getSubTitleFromDescription
                layout.recommenderCellTittle.show()
            } else {
                layout.recommenderCellTittle.hide()
            }
        } else {
            layout.recommenderCellTittle.hide()
        }
        // The cast holds only while the card's layout params are RecyclerView.LayoutParams, so the
        // card must be laid out directly inside a RecyclerView; other params throw
        // ClassCastException.
        val params = layout.cardView.layoutParams as RecyclerView.LayoutParams
        params.height = FrameLayout.LayoutParams.WRAP_CONTENT
        params.width = FrameLayout.LayoutParams.MATCH_PARENT
        layout.cardView.layoutParams = params
        // Padding, elevation and corner radius are cleared so rows sit flush with the dividers.
        layout.cardView.useCompatPadding = false
        layout.cardView.maxCardElevation = 0.0f
        layout.cardView.radius = 0.0f
    }

    internal fun removeItemFromCarousel(view: View) {
        // The fade-out runs on the given view, and the listener built with this cell handles the
        // animation's callbacks.
        val animation = AnimationUtils.loadAnimation(view.context, R.anim.fade_out_anim)
        animation.setAnimationListener(RemoveItemFromCarouselListener(this))
        view.startAnimation(animation)
    }

    companion object {
        private const val ANIM_DELAY = 20L
    }
}
