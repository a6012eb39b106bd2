package com.dranero.android.crs.dynamic_forms.utils

import retrofit2.Response

abstract class BaseNetworkDataSource {
    /** Runs the call; an HTTP error or a thrown exception becomes an error Resource. */
    protected suspend fun <T> getResponse(call: suspend () -> Response<T>): Resource<T> {
        return try {
            val response = call()
            if (response.isSuccessful) {
                Resource.success(response.body())
            } else {
                Resource.error("${response.code()} ${response.message()}")
            }
        } catch (e: Exception) {
            Resource.error(e.message ?: e.toString())
        }
    }
}
