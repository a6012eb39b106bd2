/*
 * Fills the promotion details screen from a DiscountDomain: the shared fields come straight from
 * the discount, and each price step becomes one line.
 */
package com.dranero.android.deals.i_layers.ii_productDetailsPage.presentation.i_main.discounts

import com.dranero.android.deals.R
import com.dranero.android.deals.i_layers.i_deals.ii_domain.main.DiscountDomain
import com.dranero.android.deals.i_layers.ii_productDetailsPage.presentation.i_main.PromotionDetailsFragment
import com.dranero.android.deals.iii_components.configuration.DealsConfiguration
import com.dranero.android.deals.iii_components.extensions.doubleToCurrencyString

/** A discount's details: each price step with the price it gives. */
class DiscountDetailsFragment : PromotionDetailsFragment<DiscountDomain>() {

    /**
     * Each value is read from the argument promotion on access.
     */
    override val sku get() = promotion.sku
    override val title get() = promotion.title
    override val itemName get() = promotion.itemName
    override val image get() = promotion.image
    override val price get() = promotion.price

    /**
     * One line per price entry, none when prices is null; a step without a start reads as 1, and
     * the price is formatted as currency in the configuration's locale.
     */
    override fun steps() = promotion.prices.orEmpty().map {
        getString(R.string.deals_discount_step, it.stepStart ?: 1, it.discountedPrice.doubleToCurrencyString(configuration.locale))
    }

    companion object {
        fun newInstance(discount: DiscountDomain, configuration: DealsConfiguration, quantity: Int) =
            DiscountDetailsFragment().with(discount, configuration, quantity)
    }
}
