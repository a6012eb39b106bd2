/*
 * Times a block on the monotonic clock and reports the elapsed milliseconds as a Double, either
 * alone or paired with the block's own result.
 */
@file:JvmName("a")

package org.koin.core.i

import kotlin.time.DurationUnit
import kotlin.time.ExperimentalTime
import kotlin.time.TimeSource

@OptIn(ExperimentalTime::class)
fun a(code: () -> Unit) : Double {
    val mark = TimeSource.Monotonic.markNow()
    code()
    return mark.elapsedNow().toDouble(DurationUnit.MILLISECONDS)
}

@OptIn(ExperimentalTime::class)
fun <T> b(code: () -> T) : Pair<T, Double> {
    val mark = TimeSource.Monotonic.markNow()
    val result = code()
    return result to mark.elapsedNow().toDouble(DurationUnit.MILLISECONDS)
}
