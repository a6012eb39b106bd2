/*
 * A typed value line within an Interest, which searches these by type.
 */
package com.dranero.android.checkout.entity

import java.io.Serializable

data class Detail(
    internal val interestId: String,
    private val externalId: String,
    val type: String,
    val value: Double,
    val conditions: List<Condition>
) : Serializable
