/*
 * Reports add-to-cart events to Segment. It builds a ProductAddedEvent tied to the Cart screen
 * with no URL, sends the inventory count as a string, and hands the built event straight to
 * SegmentAnalytics.trackProductAdded.
 */
package com.dranero.android.truck.core.tracking

import com.dranero.android.analytics.segment.SegmentAnalytics
import com.dranero.android.analytics.segment.events.ProductAddedEvent

class SegmentCartTracker(
    private val segmentAnalytics: SegmentAnalytics
) : CartTracker {

    override fun trackAddToCart(
        addMethod: String,
        basePrice: Double,
        inventoryCount: Int,
        referrer: String?,
        redemption: Boolean
    ) {
        ProductAddedEvent.Builder()
            .withUrl(null)
            .withReferrer(referrer)
            .withScreenName("Cart")
            .withAddMethod(addMethod)
            .withInventoryCount(inventoryCount.toString())
            .withBasePrice(basePrice)
            .withRedemption(false)
            .build()
            .also { segmentAnalytics.trackProductAdded(it) }
    }
}
