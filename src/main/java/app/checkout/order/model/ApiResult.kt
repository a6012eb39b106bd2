/*
 * Wraps a Retrofit Response as Success or Failure; each getter re-reads the wrapped response on
 * every access, and Failure's message falls back to an empty string.
 */
package app.checkout.order.model

import okhttp3.ResponseBody
import retrofit2.Response

sealed class ApiResult<T> {
    class Success<T>(private val response: Response<T>) : ApiResult<T>() {
        val body: T?
            get() = response.body()
    }

    class Failure<T>(private val response: Response<T>) : ApiResult<T>() {
        val errorBody: ResponseBody?
            get() = response.errorBody()

        val code: Int
            get() = response.code()

        val message: String
            get() = response.message() ?: ""
    }
}
