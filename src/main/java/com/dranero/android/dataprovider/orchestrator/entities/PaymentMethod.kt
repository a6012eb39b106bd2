/*
 * Three payment options; the empty companion object can host extension functions.
 */
package com.dranero.android.dataprovider.orchestrator.entities

enum class PaymentMethod {
    CREDIT,
    CASH,
    BANK_SLIP;
    companion object
}
