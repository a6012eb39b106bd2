package com.dranero.account.credit.data

/**
 * The outcome of a credit request: its data, or the exception that ended it.
 */
sealed class Result<out T> {
    data class Success<out T>(val data: T?) : Result<T>()
    data class Error(val exception: Exception) : Result<Nothing>()
}

fun Result<*>.isSuccess(): Boolean = this is Result.Success
