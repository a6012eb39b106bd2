/*
 * Success wraps data and Error wraps an exception; Error uses Nothing, so it fits any Result type
 * through the out variance.
 */
package com.dranero.multiplier.multiplier.data.model

sealed class Result<out R> {
  data class Success<out T>(val data: T) : Result<T>()
  data class Error(val exception: Exception) : Result<Nothing>()

  override fun toString(): String {
    return when (this) {
      is Success -> "Success[data=$data]"
      is Error -> "Error[exception=$exception]"
    }
  }
}
