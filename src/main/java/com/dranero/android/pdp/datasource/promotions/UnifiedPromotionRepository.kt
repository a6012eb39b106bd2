/*
 * Contract for fetching one deal or a list of deals for an account. Defaults are set here: a
 * single lookup uses the LIST projection, a list lookup uses SMALL, and other filters default to
 * null.
 */
package com.dranero.android.pdp.datasource.promotions

import com.dranero.android.pdp.datasource.model.Promotion

interface UnifiedPromotionRepository {
    suspend fun getDeal(
        generalId: String?,
        accountId: String,
        type: DealType? = null,
        projection: DealProjection = DealProjection.LIST
    ): Promotion?

    suspend fun getDeals(
        accountId: String,
        sku: String? = null,
        type: DealType? = null,
        projection: DealProjection = DealProjection.SMALL,
        page: Int? = null,
        pageSize: Int? = null
    ): List<Promotion>
}
