package com.dranero.android.deals.iii_components.base

import android.view.View
import com.dranero.android.deals.R
import com.dranero.android.deals.i_layers.i_deals.i_presentation.v_listeners.DealsListener

/**
 * The quantities a row or screen remembers, kept as tags of its quantity view so that they stay
 * with the view: the quantity before the last edit, the one shown now, the one last saved to the
 * truck, and whether the validation message shows.
 */
class MemoryHelper(private val view: View) {

    var previousQuantity: Int
        get() = view.getTag(R.id.deals_memory_previous_quantity) as? Int ?: 0
        set(value) = view.setTag(R.id.deals_memory_previous_quantity, value)

    var currentQuantity: Int
        get() = view.getTag(R.id.deals_memory_current_quantity) as? Int ?: 0
        set(value) = view.setTag(R.id.deals_memory_current_quantity, value)

    var currentSavedQuantity: Int
        get() = view.getTag(R.id.deals_memory_saved_quantity) as? Int ?: 0
        set(value) = view.setTag(R.id.deals_memory_saved_quantity, value)

    var validationMessageStatus: DealsListener.ValidationMessageStatus?
        get() = view.getTag(R.id.deals_memory_validation_status) as? DealsListener.ValidationMessageStatus
        set(value) = view.setTag(R.id.deals_memory_validation_status, value)

    /** Starts the previous, current and saved quantities at [quantity] (the truck's). */
    fun setupMemoryTags(quantity: Int) {
        previousQuantity = quantity
        currentQuantity = quantity
        currentSavedQuantity = quantity
    }
}
