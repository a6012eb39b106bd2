/*
 * Holds one checkout message with its type and subtype as plain strings; its toString prints the
 * name without the 2 suffix.
 */
package com.dranero.android.dataprovider.orchestrator.entities

data class CheckoutMessage2(
    val message: String,
    val type: String,
    val subtype: String
) {
    override fun toString(): String =
        "CheckoutMessage(message=$message, type=$type, subtype=$subtype)"
}
