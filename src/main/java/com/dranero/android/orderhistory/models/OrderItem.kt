package com.dranero.android.orderhistory.models

/**
 * A line of the order details: an item or a combo.
 */
interface OrderItem
