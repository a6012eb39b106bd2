/*
 * Fetches promotions from UnifiedPromotionsApi for the country and url given at construction. Each
 * method wraps its single API call in a flow that runs on Dispatchers.IO and turns any thrown
 * error into a Result failure. It then takes the first emission. Callers never see an exception;
 * they get null or an empty list instead.
 */
package com.dranero.android.pdp.datasource.promotions

import com.dranero.android.pdp.datasource.model.Promotion
import com.dranero.android.pdp.datasource.remote.UnifiedPromotionsApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class BrowsePromotionRepository(
    private val api: UnifiedPromotionsApi,
    private val url: String,
    private val country: String,
) : UnifiedPromotionRepository {
    /**
     * Returns the first promotion in the response, or null when the response or its list is null.
     * An empty list makes first() throw, which catch turns into a failure, so the result is null.
     * Any API error also yields null.
     */
    override suspend fun getDeal(
        generalId: String?,
        accountId: String,
        type: DealType?,
        projection: DealProjection
    ): Promotion? {
        return flow {
            emit(
                Result.success(
                    api.getPromotion(
                        country,
                        url,
                        accountId,
                        UnifiedPromotionsQuery(
                            projection = projection.name,
                            dealTypes = type?.queryTypes,
                            generalId = generalId
                        ).toMap()
                    )?.unifiedPromotions?.first()
                )
            )
        }
            .catch { emit(Result.failure(it)) }
            .flowOn(Dispatchers.IO)
            .first()
            .getOrNull()
    }

    /**
     * Adds sku and paging filters to type and projection. A null response or list becomes an empty
     * list, and any thrown error also gives an empty list, so callers cannot tell a failure from
     * no results.
     */
    override suspend fun getDeals(
        accountId: String,
        sku: String?,
        type: DealType?,
        projection: DealProjection,
        page: Int?,
        pageSize: Int?
    ): List<Promotion> {
        return flow {
            emit(Result.success(
                api.getPromotion(
                    country,
                    url,
                    accountId,
                    UnifiedPromotionsQuery(
                        dealTypes = type?.queryTypes,
                        sku = sku,
                        page = page,
                        pageSize = pageSize,
                        projection = projection.name,
                    ).toMap()
                )?.unifiedPromotions.orEmpty()
            ))
        }
            .catch { emit(Result.failure(it)) }
            .flowOn(Dispatchers.IO)
            .first()
            .getOrDefault(emptyList())
    }
}
