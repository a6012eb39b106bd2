package com.dranero.android.orderhistory.models.orderlist

/**
 * A row of the order list: an order, or the calendar of recent orders.
 */
abstract class OrderListCell
