/*
 * Holds ticket categories that are built once per provider, on the first read.
 */
package com.dranero.android.tapwiser.services

import com.dranero.android.tapwiser.services.respones.TicketCategory

class TicketCategoryProvider {
    private val lazyCategories = lazy(TicketCategoriesInitializer)

    val categories: List<TicketCategory> by lazyCategories
}
