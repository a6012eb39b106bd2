package com.dranero.android.orderhistory.event

/** The order history list was shown; the app's trackers receive it through the analytics tattler. */
class OrderHistoryEvent
