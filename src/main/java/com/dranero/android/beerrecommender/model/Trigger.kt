package com.dranero.android.beerrecommender.model

/**
 * When a recommendation may show: on [eventName], once the value under [keyName] reaches [value].
 */
data class Trigger(
    val eventName: String,
    val keyName: String,
    val value: Int
)
