package com.dranero.android.crs.exception

/**
 * A failed request: the cause and, for HTTP failures or an empty answer, a status code (0 when
 * there is none).
 */
class ResponseError(
    val throwable: Throwable? = null,
    val statusCode: Int = 0
) : Exception(throwable?.message, throwable) {
    fun errorCode(): Int = statusCode
}
