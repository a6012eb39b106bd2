/*
 * One interest detail line, tied to an interest and external ID, with a typed value and its
 * Condition2 list.
 */
package com.dranero.android.dataprovider.orchestrator.entities

data class Detail2(
    val interestId: String,
    val externalId: String,
    val type: String,
    val value: Double,
    val conditions: List<Condition2>
) {
    override fun toString(): String =
        "Detail(interestId=$interestId, externalId=$externalId, type=$type, value=$value, conditions=$conditions)"
}
