/*
 * Describes a Retrofit endpoint that POSTs an accounts payload to a caller-supplied URL with a
 * country header, and emits the raw Response through an RxJava Single.
 */
package com.dranero.android.accessmanagement.iam.api

import com.dranero.android.accessmanagement.iam.model.response.B2CMagentoSyncResponse
import com.google.gson.annotations.SerializedName
import com.google.gson.annotations.Expose
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Url

interface B2CMagentoSyncService {
    @POST
    fun syncB2CAndMagento(
        @Url url: String,
        @Header(value = "country") countryCode: String,
        @Body body: Model.SyncBody
    ): Single<Response<B2CMagentoSyncResponse>>

    object Model {
        data class SyncBody(
            var accounts: Accounts
        )

        data class Accounts(
            @SerializedName("extension_accountids")
            @Expose
            var extensionAccountIds: String = "[]"
        )
    }
}
