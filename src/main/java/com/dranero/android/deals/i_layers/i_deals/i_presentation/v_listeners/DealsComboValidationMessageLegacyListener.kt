package com.dranero.android.deals.i_layers.i_deals.i_presentation.v_listeners

/** A screen that shows the combos' validation message (quantity over the available amount). */
interface DealsComboValidationMessageLegacyListener {

    fun onShowComboValidationMessage(total: Int)

    fun onHideComboValidationMessage()
}
