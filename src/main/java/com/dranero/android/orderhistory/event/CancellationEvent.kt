package com.dranero.android.orderhistory.event

/**
 * The cancel link of an order was tapped at [segmentLocation] (the list or the details).
 */
data class CancellationEvent(val segmentLocation: String)
