package com.dranero.android.orderhistory.event

/** The order history was synchronised with the server; the app's trackers receive it through the analytics tattler. */
class OrderSyncEvent
