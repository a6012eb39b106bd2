package com.dranero.android.orderhistory.event

/**
 * An order-history event (the user chose to shop from the order history) that My Account subscribes to on the EventBus and tracks;
 * the empty order list's browse-to-shop button posts it.
 */
class ShopNowEvent
