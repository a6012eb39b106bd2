package com.dranero.android.orderhistory.event

/**
 * The cancellation reasons of order [orderNumber] were shown. Posted on the EventBus.
 */
data class CancellationPageShownEvent(val orderNumber: String)
