/*
 * Turns the promotion request into a cold Flow with one Result per collection. The request runs on
 * the IO dispatcher and uses the configured locale's country as a header.
 */
package com.dranero.android.pdp.core.repository

import com.dranero.android.pdp.core.config.ConfigSettings
import com.dranero.android.pdp.core.network.PromotionsApi
import com.dranero.android.pdp.datasource.model.Promotion
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/** Loads promotions (interactive combos) from the promotions service; a failure gives a failed Result. */
class PromotionRepository(
    private val api: PromotionsApi,
    private val settings: ConfigSettings
) {
    /**
     * The request starts only on collection, and each collect makes a new one. Exceptions from the
     * call are emitted as a failure Result instead of being thrown to the collector. The parameter
     * order differs from the API, where accountId comes first.
     */
    fun getPromotion(promotionId: String, accountId: String): Flow<Result<Promotion>> =
        flow { emit(Result.success(api.getPromotion(settings.locale.country, accountId, promotionId))) }
            .catch { emit(Result.failure(it)) }
            .flowOn(Dispatchers.IO)
}
