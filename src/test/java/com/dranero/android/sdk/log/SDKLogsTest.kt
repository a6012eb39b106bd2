/*
 * Checks SDKLogs with logging enabled. Formatted, tagged messages reach the log read back through
 * Robolectric's ShadowLog, and an info message records one NewRelic custom event for each map
 * among its extra arguments. Before each test, all Timber trees are uprooted and NewRelic.calls is
 * cleared, so only this test's output is counted.
 */
package com.dranero.android.sdk.log

import com.newrelic.agent.android.NewRelic
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import timber.log.Timber

@RunWith(RobolectricTestRunner::class)
class SDKLogsTest {

    @Before // the app's start planted its trees and logged
    fun uproot() {
        Timber.uprootAll()
        NewRelic.calls.clear()
    }

    @Test
    fun formattedMessagesReachTheLogWithTheirArguments() {
        SDKLogs.setLoggingEnabled(true)

        // "%s" is filled with "set", giving exactly one line, "Segment Key: set".
        SDKLogs.verboseWithTag("TapApplication", "Segment Key: %s", "set")
        // With only a throwable given, "%d" stays unformatted and the exception's class and
        // message follow the text.
        SDKLogs.e("Checkout", "order %d failed", IllegalStateException("closed"))

        val verbose = ShadowLog.getLogsForTag("TapApplication").map { it.msg }
        assertEquals(listOf("Segment Key: set"), verbose)
        val error = ShadowLog.getLogsForTag("Checkout").single()
        assertTrue(error.msg, error.msg.startsWith("order %d failed") && error.msg.contains("IllegalStateException: closed"))
    }

    @Test
    fun eachMapGivenWithAnInfoMessageBecomesANewRelicEvent() {
        SDKLogs.setLoggingEnabled(true)

        // Of the two extra arguments only the HashMap becomes an event; the string does not, so
        // one MobileCustomLog event is expected, carrying the message and the map as JSON.
        SDKLogs.infoWithTag("Checkout", "order placed", hashMapOf("orderId" to "42"), "not a map")

        val events = NewRelic.calls.filter { it.startsWith("recordCustomEvent MobileCustomLog") }
        assertEquals(1, events.size)
        assertTrue(events[0], events[0].contains("order placed") && events[0].contains("\"orderId\":\"42\""))
    }
}
