package com.dranero.android.orderhistory.event

/**
 * The app's side of the order history's analytics.
 */
interface EventTracker {
    fun track(event: CancellationEvent)
    fun postCancellationPopup(event: CancellationPopupEvent)
    fun sendOrderCancelledEvent()
}
