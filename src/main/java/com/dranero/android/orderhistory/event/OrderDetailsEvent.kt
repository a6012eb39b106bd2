package com.dranero.android.orderhistory.event

/** An order's details were shown from the history; the app's trackers receive it through the analytics tattler. */
class OrderDetailsEvent
