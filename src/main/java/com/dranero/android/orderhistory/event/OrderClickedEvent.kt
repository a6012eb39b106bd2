package com.dranero.android.orderhistory.event

/**
 * An order of the list was opened: its details screen shows [orderNumber]. Posted on the EventBus.
 */
data class OrderClickedEvent(val orderNumber: String)
