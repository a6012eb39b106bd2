package com.dranero.android.orderhistory.event

/**
 * An order-history event (the user chose to shop from the order history) that My Account subscribes to on the EventBus and tracks;
 * nothing in this tree posts it yet.
 */
class ShopNowEvent
