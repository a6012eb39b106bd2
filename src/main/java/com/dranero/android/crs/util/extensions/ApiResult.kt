/*
 * Wraps a call outcome as either a success with possibly null data or a failure holding a
 * ResponseError.
 */
package com.dranero.android.crs.util.extensions

import com.dranero.android.crs.exception.ResponseError

sealed class ApiResult<out T> {
    data class Success<T>(val data: T?) : ApiResult<T>()
    data class Failure(val exception: ResponseError) : ApiResult<Nothing>() {
        override fun toString(): String = "Fail(exception=$exception)"
    }
}
