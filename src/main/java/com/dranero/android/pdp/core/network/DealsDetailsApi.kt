package com.dranero.android.pdp.core.network

import com.dranero.android.pdp.models.pdp.Combo
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

/** Retrofit service of the combo details (comboUrl): one combo of an account. */
interface DealsDetailsApi {

    @GET("{accountId}/combos/{comboId}")
    suspend fun getCombo(
        @Header("country") country: String,
        @Path("accountId") accountId: String,
        @Path("comboId") comboId: String
    ): Combo
}
