/*
 * Declares the host's hooks for the deals screens as open methods with empty bodies, so a host
 * overrides only the ones it needs. The class stays abstract because Parcelable's describeContents
 * and writeToParcel are left to subclasses, such as the variants that write nothing to the parcel.
 */
package com.dranero.android.deals.i_layers.i_deals.i_presentation.v_listeners

import android.os.Parcelable
import com.dranero.android.deals.i_layers.i_deals.ii_domain.base.Deal
import com.dranero.android.deals.i_layers.i_deals.ii_domain.main.ComboDomain
import com.dranero.android.deals.i_layers.i_deals.ii_domain.main.DiscountDomain
import com.dranero.android.deals.i_layers.i_deals.ii_domain.main.FreeGoodDomain
import com.dranero.android.deals.i_layers.i_deals.ii_domain.main.UnifiedPromotionDomain

/**
 * The host's callbacks for what happens in the deals screens. Each callback does nothing unless the
 * host overrides it; it travels in DealsConfiguration, so it is Parcelable.
 */
abstract class DealsListener : Parcelable {

    /**
     * SHOW and HIDE name the two states of the combos' validation message.
     */
    enum class ValidationMessageStatus { SHOW, HIDE }

    open fun onProductSelectedFromList(deal: Deal, position: Int) {}

    /**
     * DealsTabFragment passes a height in pixels here: the tab strip plus the tab's list, measured
     * at full length with an unspecified height against the screen width.
     */
    open fun onLayoutReadyListener(loadingTime: Int) {}

    open fun onProductListViewed(dealsList: List<Deal>, position: Int) {}

    open fun showComboDetails(combo: ComboDomain, position: Int) {}

    /**
     * DealsFragment calls this with the selected tab's title text on each selection, but not on
     * reselection.
     */
    open fun onTabClicked(tabName: String) {}

    open fun onComboAdded(combo: ComboDomain, quantity: Int, previousQuantity: Int, itemIndex: Int, analyticsSource: String) {}

    open fun showDiscountDetails(discount: DiscountDomain, position: Int) {}

    open fun showFreeGoodDetails(freeGood: FreeGoodDomain, position: Int) {}

    open fun onPromotionAdded(
        promotion: Deal,
        totalAmount: Double,
        quantity: Int,
        totalQuantity: Int,
        comboLimit: Int,
        location: String,
        volumetry: String
    ) {}

    open fun showInteractiveComboDetails(unifiedPromotion: UnifiedPromotionDomain, position: Int) {}

    open fun onShowComboValidationMessage(total: Int) {}

    open fun onHideComboValidationMessage() {}
}
