/*
 * Contract for reading promotions: one deal by general id, or an account's deals filtered by SKU
 * and type, and paged. Single deals default to LIST projection, and lists default to SMALL.
 */
package com.dranero.android.deals.datasource.promotions

import com.dranero.android.deals.datasource.model.Promotion

interface UnifiedPromotionRepository {

    suspend fun getDeal(
        generalId: String,
        accountId: String,
        dealType: DealType? = null,
        projection: DealProjection = DealProjection.LIST
    ): Promotion?

    suspend fun getDeals(
        accountId: String,
        sku: String? = null,
        dealType: DealType? = null,
        projection: DealProjection = DealProjection.SMALL,
        page: Int? = null,
        pageSize: Int? = null
    ): List<Promotion>
}
