/*
 * Base screen for a discount or free good, whose promotion, configuration and starting quantity
 * arrive in the arguments set by with(). Subclasses supply the shown fields and the step lines.
 * bindActions, run by BaseFragment once the view exists, fills the views and wires the add button
 * to the listener held by the configuration.
 */
package com.dranero.android.deals.i_layers.ii_productDetailsPage.presentation.i_main

import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import com.dranero.android.deals.R
import com.dranero.android.deals.i_layers.i_deals.ii_domain.base.BasePromotion
import com.dranero.android.deals.iii_components.base.BaseFragment
import com.dranero.android.deals.iii_components.configuration.DealsConfiguration
import com.dranero.android.deals.iii_components.extensions.doubleToCurrencyString
import com.dranero.android.deals.iii_components.extensions.updateDrawable
import com.dranero.android.sdk.customviews.QuantityEditor

/**
 * The details of a discount or a free good: its item, price and steps, and the quantity to add to
 * the truck through the host's DealsListener.
 */
abstract class PromotionDetailsFragment<T : BasePromotion> : BaseFragment(R.layout.deals_promotion_details_fragment) {

    /**
     * Read from the arguments on every access; throws if with() was never applied.
     */
    protected val promotion: T
        get() = requireArguments().getParcelable(PROMOTION)!!

    protected val configuration: DealsConfiguration
        get() = requireArguments().getParcelable(CONFIGURATION)!!

    /**
     * Key under which the chosen quantity is recorded in the configuration.
     */
    abstract val sku: String
    abstract val title: String?
    abstract val itemName: String?
    abstract val image: String?
    abstract val price: Double

    /** One line a step: from how many items it applies and what it gives. */
    abstract fun steps(): List<String>

    override fun bindActions() {
        val view = requireView()
        view.findViewById<TextView>(R.id.tvPromotionDetailsTitle).text = title.orEmpty()
        view.findViewById<TextView>(R.id.tvPromotionDetailsItemName).text = itemName.orEmpty()
        view.findViewById<ImageView>(R.id.ivPromotionDetailsImage).updateDrawable(image)
        view.findViewById<TextView>(R.id.tvPromotionDetailsPrice).text = price.doubleToCurrencyString(configuration.locale)
        view.findViewById<TextView>(R.id.tvPromotionDetailsSteps).text = steps().joinToString("\n")
        val quantityEditor = view.findViewById<QuantityEditor>(R.id.qePromotionDetailsQuantity)
        // The quantity already in the truck; 0 when the argument is absent.
        var saved = requireArguments().getInt(QUANTITY)
        quantityEditor.applyClampedQuantity(saved)
        val button = view.findViewById<Button>(R.id.btPromotionDetailsAdd)
        // Zero reads as Add, any other quantity as Update.
        button.setText(if (saved == 0) R.string.deals_add_button else R.string.deals_update_button)
        button.setOnClickListener {
            val quantity = quantityEditor.getQuantity()
            // Reports the new quantity together with the last saved one; e.g. opened at 2 and set
            // to 5, the call gets 5 and 2, and a later change to 0 gets 0 and 5.
            configuration.dealsListener.onPromotionAdded(
                promotion, price, quantity, saved, 0, "Deal Details",
                promotion.getVolumetryFormatted(getString(R.string.deals_filled_bullet),
                    resources.getQuantityString(R.plurals.deals_unit, promotion.packageItemCount))
            )
            configuration.addToQuantityPerPromotionHashMap(sku, quantity)
            // Kept only in this captured variable, not in the arguments, so a recreated fragment
            // starts again from the QUANTITY argument.
            saved = quantity
            button.setText(if (quantity == 0) R.string.deals_add_button else R.string.deals_update_button)
        }
    }

    /**
     * Nothing to observe; the screen reacts only to its button.
     */
    override fun bindObservers() {}

    companion object {
        private const val PROMOTION = "PROMOTION"
        private const val CONFIGURATION = "DEALS_CONFIGURATION"
        private const val QUANTITY = "QUANTITY"

        /**
         * Replaces any arguments; the generic receiver returns the subclass's own type, so
         * newInstance can hand it back directly.
         */
        internal fun <F : PromotionDetailsFragment<*>> F.with(promotion: BasePromotion, configuration: DealsConfiguration, quantity: Int): F =
            apply { arguments = bundleOf(PROMOTION to promotion, CONFIGURATION to configuration, QUANTITY to quantity) }
    }
}
