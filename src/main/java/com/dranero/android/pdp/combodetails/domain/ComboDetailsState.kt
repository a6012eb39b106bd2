package com.dranero.android.pdp.combodetails.domain

/**
 * Stock state of a combo for a quantity: how many combos the stock allows and whether the chosen
 * quantity has reached it (then the "only X in stock" count shows).
 */
sealed class ComboDetailsState(
    val maxAvailabilityCount: Int,
    val shouldShowInventoryCount: Boolean
) {
    class AllAvailable(maxAvailabilityCount: Int, shouldShowInventoryCount: Boolean) :
        ComboDetailsState(maxAvailabilityCount, shouldShowInventoryCount)

    class AllFreeGoodsUnavailable(maxAvailabilityCount: Int, shouldShowInventoryCount: Boolean) :
        ComboDetailsState(maxAvailabilityCount, shouldShowInventoryCount)

    class OneOrMoreProductsUnavailable(maxAvailabilityCount: Int, shouldShowInventoryCount: Boolean) :
        ComboDetailsState(maxAvailabilityCount, shouldShowInventoryCount)
}
