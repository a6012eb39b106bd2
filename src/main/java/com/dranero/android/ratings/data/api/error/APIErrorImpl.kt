/*
 * Turns a failed Retrofit call into a message key by parsing the HTTP error body as JSON into this
 * same class and reading parameters.messageKey. Any other throwable, or an unparsable body, yields
 * an empty string.
 */
package com.dranero.android.ratings.data.api.error

import com.dranero.android.ratings.util.RatingsLogImpl
import com.google.gson.Gson
import com.google.gson.TypeAdapter
import retrofit2.HttpException

class APIErrorImpl : APIError {

    var parameters: APIErrorParameters? = null

    override fun getErrorMessage(throwable: Throwable): String {
        // Cleared first so a key from an earlier call cannot leak into this result.
        parameters = null
        if (throwable is HttpException) {
            val response = throwable.response()
            val body = response?.errorBody()

            try {
                val gson = Gson()
                val adapter: TypeAdapter<APIErrorImpl> = gson.getAdapter(APIErrorImpl::class.java)
                parameters = adapter.fromJson(body?.string()).parameters
            } catch (e: Exception) {
                // Parse failures are only logged; the method then returns an empty string.
                RatingsLogImpl().logDebug(e.localizedMessage.orEmpty())
            }
        }
        return parameters?.messageKey ?: ""

    }
}
