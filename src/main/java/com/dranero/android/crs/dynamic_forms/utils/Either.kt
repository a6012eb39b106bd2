/*
 * Holds either a Left value or a Right value, never both.
 */
package com.dranero.android.crs.dynamic_forms.utils

sealed class Either<out L, out R> {
    data class Left<out L>(val value: L) : Either<L, Nothing>()
    data class Right<out R>(val value: R) : Either<Nothing, R>()
}
