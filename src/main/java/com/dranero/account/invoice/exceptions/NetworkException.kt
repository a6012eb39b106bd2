/*
 * Wraps any throwable in one of four sealed network failure types, so callers can branch on a
 * closed set. toNetworkException chooses the type from the cause's class and keeps the original as
 * the cause.
 */
package com.dranero.account.invoice.exceptions

import java.net.SocketTimeoutException
import java.net.UnknownHostException
import retrofit2.HttpException

sealed class NetworkException(
    e: Throwable
) : RuntimeException(e) {

    class NoNetworkException(error: Throwable) : NetworkException(error)
    class ServerUnreachableException(error: Throwable) : NetworkException(error)
    class HttpCallFailureException(error: Throwable) : NetworkException(error)

    class UnknownNetworkException(
        error: Throwable
    ) : NetworkException(error)

    companion object {
        /**
         * A timeout maps to NoNetworkException and an unknown host to ServerUnreachableException.
         * Anything unmatched falls to UnknownNetworkException.
         */
        fun toNetworkException(it: Throwable): NetworkException =
            when (it) {
                is SocketTimeoutException -> NoNetworkException(it)
                is UnknownHostException -> ServerUnreachableException(it)
                is HttpException -> HttpCallFailureException(it)
                else -> UnknownNetworkException(it)
            }
    }
}
