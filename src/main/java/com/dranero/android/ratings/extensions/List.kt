/*
 * List helpers: first-or-default lookup, projecting one property per element, and joining strings
 * with pipes.
 */
package com.dranero.android.ratings.extensions

import com.dranero.android.ratings.entities.RatingConfig
import kotlin.reflect.KProperty1

fun List<RatingConfig>.getOrDefaultValue(defaultRatingConfig: RatingConfig): RatingConfig {
    return if (size > 0) this[0] else defaultRatingConfig
}

inline fun <T, Y> List<T>.listOfField(property: KProperty1<T, Y>): List<Y> {
    val result = mutableListOf<Y>()
    this.toList().forEach {
        result.add(property.get(it))
    }
    return result
}

/**
 * A blank accumulator restarts the join, so ["", "x", "y"] gives "x|y" and an empty list gives "".
 */
fun List<String>.pipeElements() =
    fold(initial = "") { base, element ->
        when (base.isBlank()) {
            true -> element
            else -> "$base|$element"
        }
    }
