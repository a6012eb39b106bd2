/*
 * Supplies the HTTP response cache and turns suspend API calls into ApiResult values. safeApiCall
 * runs the block and catches any Throwable, so callers branch through handleResult instead of a
 * try/catch.
 */
package com.dranero.android.crs.util.extensions

import com.dranero.android.crs.Configuration
import com.dranero.android.crs.exception.ResponseError
import okhttp3.Cache
import retrofit2.HttpException
import java.io.File

fun createHttpCache(): Cache {
    // 10 * 1024 * 1024 = 10,485,760 bytes, a 10 MiB cap.
    val cacheSize = 10 * 1024 * 1024L
    val context = Configuration.instance.context
    // With a null context, File gets a null parent and the directory is the relative path
    // http-cache.
    return Cache(
        File(context?.cacheDir, "http-cache"),
        cacheSize
    )
}

fun <T> ApiResult<T>.handleResult(
    success: (T?) -> Unit,
    error: (ResponseError) -> Unit
) {
    when (this) {
        is ApiResult.Success -> success(data)
        is ApiResult.Failure -> error(exception)
    }
}

suspend fun <T : Any> safeApiCall(block: suspend () -> T?): ApiResult<T> {
    return try {
        val result = block()
        // A null response is reported as a failed request
        if (result == null) {
            ApiResult.Failure(ResponseError(Throwable("Request Error")))
        } else {
            ApiResult.Success(result)
        }
    } catch (exception: Throwable) {
        // HTTP errors keep their status, so a 404 response becomes ResponseError(exception, 404);
        // other throwables carry no code.
        if (exception is HttpException) {
            ApiResult.Failure(ResponseError(exception, exception.code()))
        } else {
            ApiResult.Failure(ResponseError(exception))
        }
    }
}
