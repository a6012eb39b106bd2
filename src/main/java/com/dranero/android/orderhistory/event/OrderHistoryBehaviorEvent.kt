package com.dranero.android.orderhistory.event

/**
 * An order-history event (another user action in the order history) that My Account subscribes to on the EventBus and tracks;
 * nothing in this tree posts it yet.
 */
class OrderHistoryBehaviorEvent
