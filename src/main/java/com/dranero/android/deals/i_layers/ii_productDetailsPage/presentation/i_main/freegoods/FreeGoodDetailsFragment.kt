/*
 * Fills the promotion details screen from a FreeGoodDomain, one line per bonus step.
 */
package com.dranero.android.deals.i_layers.ii_productDetailsPage.presentation.i_main.freegoods

import com.dranero.android.deals.R
import com.dranero.android.deals.i_layers.i_deals.ii_domain.main.FreeGoodDomain
import com.dranero.android.deals.i_layers.ii_productDetailsPage.presentation.i_main.PromotionDetailsFragment
import com.dranero.android.deals.iii_components.configuration.DealsConfiguration

/** A free good's details: each bonus step with the items it gives. */
class FreeGoodDetailsFragment : PromotionDetailsFragment<FreeGoodDomain>() {

    override val sku get() = promotion.sku
    override val title get() = promotion.title
    override val itemName get() = promotion.itemName
    override val image get() = promotion.image
    override val price get() = promotion.price

    /**
     * A null list gives no lines; a step without a start reads as 1, followed by its quantity and
     * its items' names joined with ", ", a missing name as empty text.
     */
    override fun steps() = promotion.freeGoods.orEmpty().map { step ->
        getString(R.string.deals_free_good_step, step.stepStart ?: 1, step.quantity,
            step.items.joinToString { it.itemName.orEmpty() })
    }

    companion object {
        /**
         * Builds the fragment with the free good, configuration and quantity as its arguments.
         */
        fun newInstance(freeGood: FreeGoodDomain, configuration: DealsConfiguration, quantity: Int) =
            FreeGoodDetailsFragment().with(freeGood, configuration, quantity)
    }
}
