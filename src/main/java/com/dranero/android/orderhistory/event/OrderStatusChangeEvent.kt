package com.dranero.android.orderhistory.event

/** An order of the history changed its status; the app's trackers receive it through the analytics tattler. */
class OrderStatusChangeEvent
