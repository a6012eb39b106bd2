/*
 * Checks a combo's availableQty: it counts as available only above zero, and a requested quantity
 * exceeds it only when strictly greater, so asking for exactly the available amount passes.
 */
package com.dranero.android.deals.i_layers.domain.usecase

import com.dranero.android.deals.datasource.model.Promotion

class ComboUseCase {

    fun isAvailableToday(combo: Promotion): Boolean {
        return combo.availableQty > 0
    }

    fun isQuantityGreaterThanAvailable(combo: Promotion, quantity: Int): Boolean {
        return quantity > combo.availableQty
    }
}
