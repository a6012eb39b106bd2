package com.dranero.android.tapwiser.services

import com.dranero.android.tapwiser.app.ResourceStrings
import com.dranero.android.tapwiser.beesEcuador.R
import com.dranero.android.tapwiser.services.respones.TicketCategory

/**
 * Builds the support ticket categories that the ticket form offers (TicketCategoryProvider reads
 * them once): the subjects a shop writes to its distributor about.
 */
object TicketCategoriesInitializer : () -> List<TicketCategory> {

    override fun invoke(): List<TicketCategory> = listOf(
        R.string.ticket_category_order to R.string.ticket_category_order_detail,
        R.string.ticket_category_delivery to R.string.ticket_category_delivery_detail,
        R.string.ticket_category_invoice to R.string.ticket_category_invoice_detail,
        R.string.ticket_category_product to R.string.ticket_category_product_detail,
        R.string.ticket_category_other to R.string.ticket_category_other_detail
    ).mapIndexed { index, (title, detail) ->
        TicketCategory(index + 1L, ResourceStrings.getString(title), ResourceStrings.getString(detail))
    }
}
