/*
 * Binds one promotion combo card in a RecyclerView, covering the image, title, prices,
 * availability text, a QuantityEditor and an add/update button. bind must run first, because it
 * creates the MemoryHelper that every other method reads and writes. Editor changes flow through
 * the listener into memoryHelper.currentQuantity and into the selected-quantity map of
 * DealsConfiguration. Pressing the button copies that value into currentSavedQuantity, the
 * committed quantityPerCombo map and the host's onComboAdded callback. Each button state is chosen
 * by comparing the editor's quantity with the saved one.
 */
package com.dranero.android.deals.i_layers.i_deals.i_presentation.iv_holders

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.dranero.android.deals.R
import com.dranero.android.deals.datasource.model.Promotion
import com.dranero.android.deals.i_layers.domain.usecase.ComboUseCase
import com.dranero.android.deals.i_layers.mapper.ComboMapper
import com.dranero.android.deals.iii_components.base.MemoryHelper
import com.dranero.android.deals.iii_components.configuration.DealsConfiguration
import com.dranero.android.deals.iii_components.extensions.getOrDefaultCompat
import com.dranero.android.deals.iii_components.extensions.updateDrawable
import com.dranero.android.sdk.customviews.QuantityEditor

/**
 * RecyclerView Holder class implemented for binding the Items.
 * @param itemView The view of each item.
 * @param dealsConfiguration Deals configuration - fields to be sent from client app to sdk.
 * @property comboUseCase Use case for combo availability checks.
 * @property comboMapper to make mapping from Promotion to Domain Combo Objects.
 * @see [RecyclerView.ViewHolder]
 */
class CombosViewHolderNewPromotions(itemView: View, val dealsConfiguration: DealsConfiguration,
                                    val comboUseCase: ComboUseCase) : RecyclerView.ViewHolder(itemView) {

    /** Helper to manage data from [QuantityEditor] */
    private lateinit var memoryHelper: MemoryHelper

    /**
     * Used only by comboAdd, to turn the Promotion into the domain combo passed to the host
     * listener.
     */
    private val comboMapper = ComboMapper()

    /**
     * Change View accordingly quantityPerCombo selected
     */
    private fun changeForQuantitySelected(view: View, quantitySelected: Int, buttonType: Int) {
        // The click listener reads currentQuantity at click time, so storing the value here lets a
        // later press commit this restored selection. buttonType is 0 when nothing is committed
        // yet and 1 when a different quantity is committed.
        memoryHelper.currentQuantity = quantitySelected
        view.findViewById<QuantityEditor>(R.id.qeQuantity).applyClampedQuantity(quantitySelected)
        CommonMethods.changeButton(buttonType, view.findViewById<Button>(R.id.btAddUpdate),
                view.findViewById<AppCompatImageView>(R.id.ivAddUpdateClicked))
    }

    internal fun comboAdd(combo: Promotion, clampedQuantity: Int) {
        dealsConfiguration.dealsListener.onComboAdded(
                combo = comboMapper.toComboDomain(combo),
                quantity = clampedQuantity,
                previousQuantity = memoryHelper.previousQuantity,
                itemIndex = adapterPosition,
                analyticsSource = "Deals"
        )
        // The committed map is what updateQuantityConfigurationNewPromotions and
        // updateQuantitySelectedPerItem read when the card is bound again.
        dealsConfiguration.addToQuantityPerComboHashMap(combo.generalId, clampedQuantity)
        memoryHelper.previousQuantity = clampedQuantity
    }

    /**
     * Updates the button added/edit on the combo card and reflects the action of add/edit on add to cart button
     * for the combo vertical
     */
    private fun updateButtonConfigurationNewPromotions(view: View, combo: Promotion) {

        // A quantity of zero shows the plain add label, and any other value, negative included,
        // shows the added state.
        fun setupButtons(quantity: Int) {
            when (quantity) {
                0 -> CommonMethods.setupButtonAddLabel(view.findViewById<Button>(R.id.btAddUpdate),
                        view.findViewById<AppCompatImageView>(R.id.ivAddUpdateClicked))
                else -> CommonMethods.setupButtonAddClicked(view.findViewById<Button>(R.id.btAddUpdate),
                        view.findViewById<AppCompatImageView>(R.id.ivAddUpdateClicked))
            }
        }

        with(memoryHelper) {
            setupButtons(currentQuantity)
            view.findViewById<Button>(R.id.btAddUpdate).setOnClickListener {
                // The quantity is read when the button is clicked, not when the card is bound, so
                // edits made through the QuantityEditor listener are included. Saving it makes
                // later onQuantityChanged calls treat it as committed. A click with 0 still
                // reports quantity 0 to the host and restores the add label.
                val quantity = currentQuantity
                currentSavedQuantity = quantity
                comboAdd(combo, quantity)
                setupButtons(quantity)
            }
        }
    }

    /**
     * Updates visibility and apply text "currently unavailable" when needed.
     */
    private fun updateCurrentlyUnavailableNewPromotions(view: View, availableQty: Int): TextView {
        with(view.findViewById<TextView>(R.id.tvCurrentlyUnavailable)) {
            // Only exactly zero shows the text; any other value hides it.
            if (availableQty == 0) {
                setText(R.string.deals_currently_unavailable)
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
            return this
        }
    }

    /**
     * Update combo image with a given URL.
     * @param view The view containing the item's view.
     * @param url The URL of the image to update.
     */
    private fun updateImage(view: View, url: String?) {
        view.findViewById<AppCompatImageView>(R.id.ivComboImage).updateDrawable(url)
    }

    /**
     * Call it, so when the QuantityEditor is used, things can be properly updated.
     */
    private fun updateQuantityConfigurationNewPromotions(view: View, combo: Promotion) {
        // The committed quantity for this combo, or 0 if it was never added.
        val quantity = dealsConfiguration.quantityPerCombo.getOrDefaultCompat(combo.generalId, 0)

        with(view.findViewById<QuantityEditor>(R.id.qeQuantity)) {
            autoUpdate = true
            // The limit is set before the committed quantity is applied, so it is already in place
            // when that value is applied.
            maxValue = combo.availableQty
            applyClampedQuantity(quantity)
            quantityFieldEnabled = comboUseCase.isAvailableToday(combo)
        }

        // Seeds the new helper with the committed quantity before the listener below can change
        // it.
        memoryHelper.setupMemoryTags(quantity)

        // The listener is replaced on each bind, so callbacks use this bind's combo and view
        // rather than those of a recycled card.
        view.findViewById<QuantityEditor>(R.id.qeQuantity).listener = object : QuantityEditor.BaseQuantityListener {
            override fun onQuantityChanged(quantity: Int) {
                CommonMethods.run {

                    // Chooses the button state from the saved value and the new quantity.
                    fun checkButtonConfiguration(currentSavedValue: Int) {

                        fun setupClampedConfigButtonConfiguration() {
                            // Nothing is committed yet, so 0 shows the add label and any other
                            // quantity shows button type 0.
                            if (quantity == 0) {
                                setupButtonAddLabel(view.findViewById<Button>(R.id.btAddUpdate),
                                        view.findViewById<AppCompatImageView>(R.id.ivAddUpdateClicked))
                            } else {
                                changeButton(0, view.findViewById<Button>(R.id.btAddUpdate),
                                        view.findViewById<AppCompatImageView>(R.id.ivAddUpdateClicked))
                            }
                        }

                        fun setupButtonConfiguration() {
                            // For example, with 3 saved, moving the editor to 4 shows button type
                            // 1, and moving back to 3 restores the added state.
                            if (quantity == currentSavedValue) {
                                setupButtonAddClicked(view.findViewById<Button>(R.id.btAddUpdate),
                                        view.findViewById<AppCompatImageView>(R.id.ivAddUpdateClicked))
                            } else {
                                changeButton(1, view.findViewById<Button>(R.id.btAddUpdate),
                                        view.findViewById<AppCompatImageView>(R.id.ivAddUpdateClicked))
                            }
                        }
                        if (currentSavedValue == 0) {
                            setupClampedConfigButtonConfiguration()
                        } else {
                            setupButtonConfiguration()
                        }
                    }


                    // currentSavedQuantity is set only by the button click, so this is the last
                    // quantity the user committed.
                    val clampedQuantity = memoryHelper.currentSavedQuantity
                    // The value is recorded as selected, apart from the committed map, so it is
                    // kept even if the button is never pressed.
                    dealsConfiguration.addToQuantityPerComboSelectedHashMap(combo.generalId, quantity)
                    memoryHelper.currentQuantity = quantity
                    // Re-apply the quantity when it exceeds what is available, otherwise refresh the buttons
                    if (comboUseCase.isQuantityGreaterThanAvailable(combo,
                                    view.findViewById<QuantityEditor>(R.id.qeQuantity).getQuantity())) {
                        // In this branch the button state is left unchanged for this callback.
                        view.findViewById<QuantityEditor>(R.id.qeQuantity).applyClampedQuantity(quantity)
                    } else {
                        checkButtonConfiguration(clampedQuantity)
                    }
                }
            }
        }
    }

    /**
     * Restores an uncommitted selection on rebind. With selected 0 nothing happens; committed 0
     * and selected 2 gives type 0; committed 3 and selected 5 gives type 1; committed 3 and
     * selected 3 keeps the button set earlier.
     */
    private fun updateQuantitySelectedPerItem(view: View, combo: Promotion) {
        val comboQuantity = dealsConfiguration.quantityPerCombo.getOrDefaultCompat(combo.generalId, 0)
        val quantitySelected = dealsConfiguration.getComboQuantitySelected(combo.generalId)

        if (quantitySelected == 0) return

        if (comboQuantity == 0) {
            changeForQuantitySelected(view, quantitySelected, 0)
        } else if (comboQuantity != quantitySelected) {
            changeForQuantitySelected(view, quantitySelected, 1)
        }
    }

    /**
     * Updates the item view.
     */
    fun bind(combo: Promotion) {
        with(itemView) {
            // A new helper is created on every bind, so quantities tracked for a recycled card's
            // earlier combo are not carried over.
            memoryHelper = MemoryHelper(view = findViewById<QuantityEditor>(R.id.qeQuantity))
            updateImage(view = this, url = combo.image)
            CommonMethods.updateComboTitleDescription(view = this, combo = combo)
            CommonMethods.updateComboPrices(view = this, locale = dealsConfiguration.locale, combo = combo)
            CommonMethods.updateAvailableToday(view = this, color = R.color.secondary, availableQty = combo.availableQty,
                    threshold = dealsConfiguration.comboLimitThreshold)
            updateCurrentlyUnavailableNewPromotions(view = this, availableQty = combo.availableQty)
            updateQuantityConfigurationNewPromotions(view = this, combo = combo)
            updateButtonConfigurationNewPromotions(view = this, combo = combo)
            updateQuantitySelectedPerItem(view = this, combo = combo)
        }
    }
}
