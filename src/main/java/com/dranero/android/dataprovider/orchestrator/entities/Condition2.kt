/*
 * A typed numeric condition, held in a list by Detail2.
 */
package com.dranero.android.dataprovider.orchestrator.entities

data class Condition2(
    val type: String,
    val value: Double
) {
    override fun toString(): String = "Condition(type=$type, value=$value)"
}
