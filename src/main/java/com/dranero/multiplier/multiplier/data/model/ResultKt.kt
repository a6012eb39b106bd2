@file:JvmName("ResultKt")

package com.dranero.multiplier.multiplier.data.model

/**
 * `true` if [Result] is of type [Result.Success].
 */
val Result<*>.succeeded
  get() = this is Result.Success<*>
