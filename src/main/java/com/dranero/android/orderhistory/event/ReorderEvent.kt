package com.dranero.android.orderhistory.event

/**
 * An order-history event (the user reordered an order) that My Account subscribes to on the EventBus and tracks;
 * the order details' reorder button posts it.
 */
class ReorderEvent
