/*
 * Wraps the combo details request in a cold Flow that emits one Result per collection. The request
 * runs on the IO dispatcher and sends the country from the configured locale as a header.
 */
package com.dranero.android.pdp.core.repository

import com.dranero.android.pdp.core.config.ConfigSettings
import com.dranero.android.pdp.core.network.DealsApi
import com.dranero.android.pdp.core.network.DealsDetailsApi
import com.dranero.android.pdp.models.pdp.Combo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/** Loads combos from the combo details service; a failed request gives a failed Result. */
class DealsRepository(
    private val detailsApi: DealsDetailsApi,
    private val dealsApi: DealsApi,
    private val settings: ConfigSettings
) {
    /**
     * Each collection makes a new request. catch turns any upstream exception into a failure
     * emission instead of ending the collector with an error. Note the argument order: comboId
     * comes first here, but accountId comes first in the API call.
     */
    fun getCombo(comboId: String, accountId: String): Flow<Result<Combo>> =
        flow { emit(Result.success(detailsApi.getCombo(settings.locale.country, accountId, comboId))) }
            .catch { emit(Result.failure(it)) }
            .flowOn(Dispatchers.IO)
}
