/*
 * Checks that SegmentAnalytics turns typed events into Segment track calls with the expected event
 * names and properties. One Analytics client is built in the first setup and kept in the
 * companion. Before every test it is handed to SegmentAnalytics and the capture queue is emptied.
 * A source middleware copies each track payload into that queue and then lets it continue. Each
 * test fires one event and reads the next captured payload.
 */
package com.dranero.android.analytics.segment

import com.dranero.android.analytics.segment.events.ButtonTapEvent
import com.dranero.android.analytics.segment.events.CartCheckoutEvent
import com.dranero.android.analytics.segment.events.ProductDetailProperties
import com.segment.analytics.Analytics
import com.segment.analytics.ConnectionFactory
import com.segment.analytics.integrations.TrackPayload
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class SegmentAnalyticsTest {

    companion object {
        /**
         * Shared by all tests because the client is built once. The blocking poll lets a test wait
         * for payloads that reach the middleware after the track call has returned.
         */
        private val sent = LinkedBlockingQueue<TrackPayload>()
        /**
         * Null only until the first setup has run, so the Builder runs once and every later test
         * reuses the same client.
         */
        private var analytics: Analytics? = null
    }

    /** Segment as the app builds it (once a process), its uploads pointed at a closed local port. */
    @Before
    fun initSegment() {
        if (analytics == null) {
            analytics = Analytics.Builder(RuntimeEnvironment.getApplication(), "test-write-key")
                .connectionFactory(object : ConnectionFactory() {
                    override fun openConnection(url: String): HttpURLConnection =
                        URL("http://127.0.0.1:9/").openConnection() as HttpURLConnection
                })
                .useSourceMiddleware { chain ->
                    (chain.payload() as? TrackPayload)?.let { sent.add(it) }
                    // Only track payloads are queued; every payload, track or not, is passed on
                    // unchanged so the rest of the chain still runs.
                    chain.proceed(chain.payload())
                }
                .build()
        }
        // Set, not init: an earlier test class of this process may have handed it the app's instance
        SegmentAnalytics.analytics = analytics!!
        // Drops payloads left by an earlier test, so nextEvent returns this test's event.
        sent.clear()
    }

    /**
     * Waits at most 10 seconds; on timeout poll yields null and the !! fails the test.
     */
    private fun nextEvent(): TrackPayload = sent.poll(10, TimeUnit.SECONDS)!!

    @Test
    fun buttonClickIsTrackedWithItsProperties() {
        SegmentAnalytics().trackButtonClicked(
            ButtonTapEvent.Builder().withButtonLabel("Place order").withButtonName("submit").build()
        )

        val event = nextEvent()
        assertEquals("Button Clicked", event.event())
        assertEquals("Place order", event.properties().getString("button_label"))
        assertEquals("submit", event.properties().getString("button_name"))
    }

    @Test
    fun cartProductsAreSentAsPropertiesOfTheirOwn() {
        val beer = ProductDetailProperties.ProductDetailPropertiesBuilder()
            .setName("Lager 350ml").setPrice(12.5).build()
        SegmentAnalytics().trackCartViewed(
            CartCheckoutEvent.Builder().withCartId("cart-1").withProducts(listOf(beer)).build()
        )

        val event = nextEvent()
        assertEquals("Cart Viewed", event.event())
        // The products arrive as their own nested list of maps, not as flattened keys of the
        // event.
        val products = event.properties()["products"] as List<*>
        assertEquals(1, products.size)
        val product = products[0] as Map<*, *>
        assertEquals("Lager 350ml", product["name"])
        assertEquals(12.5, product["price"])
        assertTrue(event.context().containsKey("typewriter"))
    }
}
