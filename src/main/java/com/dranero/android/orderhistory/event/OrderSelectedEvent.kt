package com.dranero.android.orderhistory.event

/**
 * An order-history event (the user opened an order of the list) that My Account subscribes to on the EventBus and tracks;
 * the order list posts it on a tap.
 */
class OrderSelectedEvent
