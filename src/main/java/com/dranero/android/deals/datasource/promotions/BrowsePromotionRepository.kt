/*
 * Fetches promotions from the unified promotions API and turns every failure into a fallback
 * value. Each method builds a query, sends it with the country and URL fixed at construction, and
 * wraps the outcome in a Result inside a one-shot flow run on the IO dispatcher. It then unwraps
 * that single value: null for one deal, an empty list for many.
 */
package com.dranero.android.deals.datasource.promotions

import com.dranero.android.deals.datasource.model.Promotion
import com.dranero.android.deals.datasource.model.PromotionList
import com.dranero.android.deals.datasource.remote.UnifiedPromotionsApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class BrowsePromotionRepository(
    private val api: UnifiedPromotionsApi,
    private val url: String,
    private val country: String
) : UnifiedPromotionRepository {

    override suspend fun getDeal(
        generalId: String,
        accountId: String,
        dealType: DealType?,
        projection: DealProjection
    ) = flow {
        val query = UnifiedPromotionsQuery(
            projection = projection.name,
            dealTypes = dealType?.queryTypes,
            generalId = generalId
        )

        val response = api.getPromotion(country, url, accountId, query.toMap())
        // An empty promotion list makes first() throw, and the catch below turns that into a
        // failure, so getDeal returns null.
        emit(Result.success(response.unifiedPromotions.first()))

    }.catch {
        // Any exception from the query or the API call becomes a failed Result, so callers get the
        // fallback instead of the exception.
        emit(Result.failure(it))
    }.flowOn(Dispatchers.IO).first().getOrNull()

    override suspend fun getDeals(
        accountId: String,
        sku: String?,
        dealType: DealType?,
        projection: DealProjection,
        page: Int?,
        pageSize: Int?
    ) = flow {
        val query = UnifiedPromotionsQuery(
            projection = projection.name,
            dealTypes = dealType?.queryTypes,
            sku = sku,
            page = page,
            pageSize = pageSize
        )

        val response = api.getPromotion(country, url, accountId, query.toMap())
        emit(Result.success(response.unifiedPromotions))

    }.catch {
        emit(Result.failure(it))
    }.flowOn(Dispatchers.IO).first().getOrElse { listOf() }

}
