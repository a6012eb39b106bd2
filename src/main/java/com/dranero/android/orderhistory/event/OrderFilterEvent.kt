package com.dranero.android.orderhistory.event

/**
 * An order-history event (the user filtered the order list) that My Account subscribes to on the EventBus and tracks;
 * nothing in this tree posts it yet.
 */
class OrderFilterEvent
