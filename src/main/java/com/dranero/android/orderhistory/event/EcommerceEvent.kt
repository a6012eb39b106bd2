package com.dranero.android.orderhistory.event

/** An order-history ecommerce step (a product or order viewed from the history); the app's trackers receive it through the analytics tattler. */
class EcommerceEvent
