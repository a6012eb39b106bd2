/*
 * Drives the ticket-rating flow under Robolectric against a BackendServer started before each
 * test. An AnalyticsTracker in the companion object records every tracked event, so the tests can
 * check analytics as well as screens. Each test configures the library with a TICKET use case,
 * takes the intent that init starts, builds RatingServiceActivity from it, and waits for
 * asynchronous work with Backend.await. The first test rates a ticket with a low score and follows
 * it to the sent screen. The second stops the server before the screen loads and expects the error
 * view and a load-failed event.
 */
package com.dranero.android.ratings

import android.app.Application
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RatingBar
import android.widget.TextView
import com.dranero.android.ratings.config.RatingsLibraryConfiguration
import com.dranero.android.ratings.constants.RatingConstants
import com.dranero.android.ratings.entities.UseCaseType
import com.dranero.android.ratings.ui.service.rating.RatingServiceActivity
import com.dranero.android.ratings.ui.service.sent.SentServiceActivity
import com.dranero.android.sdk.analytics.AnalyticsTracker
import com.dranero.android.sdk.analytics.ManagerTracker
import com.dranero.android.sdk.analytics.Trackers
import org.junit.After
import org.koin.core.context.stopKoin
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import java.util.Locale
import com.dranero.android.tapwiser.app.AppTestSetup.Companion.press

/** Rating a support ticket, as My Account starts it when a ticket's details ask for a rating. */
@RunWith(RobolectricTestRunner::class)
class RatingServiceFlowTest {

    private lateinit var server: BackendServer
    private val app: Application = RuntimeEnvironment.getApplication()
    @Before
    fun start() {
        server = BackendServer.start(0)
        // events lives in the companion object and outlives a single test, so it is emptied before
        // each one.
        events.clear()
        // Registers the recorder so that the library's track calls land in events.
        ManagerTracker.configuration.addAnalyticsTracker(recorder)
    }

    @After
    fun stop() {
        server.stop()
        // Each test is a new start of the app, so the Koin that the library started goes with it.
        stopKoin()
    }

    @Test
    fun ticketIsRatedAndTheSentScreenTellsOfTheLowScore() {
        val url = server.url()
        // A TICKET use case with an id makes init start RatingServiceActivity instead of the order
        // screen. The id T-4711 then appears as "Request #T-4711", as the stored useCaseId and as
        // the ticket_id event property.
        RatingsLibraryConfiguration()
            .setupLocale(Locale("es", "EC"), app)
            .setupCustomerInformation("0010000102")
            .setupApi("$url/", "$url/ratings/orders", "$url/ratings", "$url/ratings/config")
            .setUseCase(UseCaseType.TICKET, "T-4711")
            .setupEntryMethod("ticket_details")
            .setHttpInterceptor(setOf(Backend.auth))
            .init(app)
        val intent = Backend.await("the rating screen") { shadowOf(app).nextStartedActivity }
        assertEquals(RatingServiceActivity::class.java.name, intent.component!!.className)

        val activity = Robolectric.buildActivity(RatingServiceActivity::class.java, intent).setup().get()
        // The rating component shows only once the questions have loaded, so the test waits for it
        // and keeps it to reach its bar.
        val question = Backend.await("the questions") {
            activity.findViewById<View>(R.id.ratingServiceRMSRatingComponent).takeIf { it.isShown }
        }
        assertEquals("Request #T-4711", activity.findViewById<TextView>(R.id.ratingServiceTvUseCaseId).text.toString())
        question.findViewById<RatingBar>(R.id.rmsRatingComponentBar).rating = 2f
        // Idling the main looper runs the work the score change posted, which shows the options
        // for a score of 2.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val options = activity.findViewById<View>(R.id.ratingServiceRMSOptionsComponent)
        assertTrue(options.isShown)
        val submit = activity.findViewById<View>(R.id.ratingServiceBtSubmit)
        // Submit stays disabled until an option of the shown question is picked.
        assertTrue(!submit.isEnabled)
        ((options as android.view.ViewGroup).getChildAt(0) as RadioGroup).getChildAt(1).let { press(it as RadioButton) }
        // Idles again so that the picked option reaches the submit button's enabled state.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(submit.isEnabled)
        press(submit)
        val sent = Backend.await("the sent screen") { shadowOf(activity).nextStartedActivity }
        assertEquals(SentServiceActivity::class.java.name, sent.component!!.className)
        // Filtering by useCaseId keeps only this ticket's rating, and single() requires exactly
        // one.
        val stored = Backend.getArray(server, "/ratings?useCaseId=T-4711").single().asJsonObject
        assertEquals("TICKET", stored["useCaseType"].asString)
        assertEquals(2, stored["score"].asInt)
        // Option 1 of the first question is stored as UNSOLVED.
        assertEquals("UNSOLVED", stored["answers"].asJsonArray[0].asJsonObject["responses"].asJsonArray[0].asString)
        assertTrue(events.any { it.first == "Service Rating Submitted" && it.second["ticket_id"] == "T-4711" })

        val sentActivity = Robolectric.buildActivity(SentServiceActivity::class.java, sent).setup().get()
        assertEquals(
            app.getString(R.string.rating_service_sent_below),
            sentActivity.findViewById<TextView>(R.id.sentTextMessageSubtitle).text.toString()
        )
        // A score of 2 is low, so the sent intent carries SHOW_BELOW_MESSAGE_KEY as true.
        // SentServiceActivity, built from that intent above, then shows the
        // rating_service_sent_below subtitle.
        assertTrue(sent.getBooleanExtra(RatingConstants.SHOW_BELOW_MESSAGE_KEY, false))
        // The completion event carries the score as rating_given, here the Int 2.
        assertTrue(events.any { it.first == "Service Rating Submission Completed" && it.second["rating_given"] == 2 })
    }

    @Test
    fun questionsThatCannotBeLoadedShowTheErrorAndAreReported() {
        val url = server.url()
        RatingsLibraryConfiguration()
            .setupLocale(Locale("es", "EC"), app)
            .setupApi("$url/", "$url/ratings/orders", "$url/ratings", "$url/ratings/config")
            .setUseCase(UseCaseType.TICKET, "T-9")
            .setHttpInterceptor(setOf(Backend.auth))
            .init(app)
        val intent = Backend.await("the rating screen") { shadowOf(app).nextStartedActivity }
        // The server goes down after the screen's intent exists but before the activity is built,
        // so the questions the screen requests cannot arrive.
        server.stop()
        val activity = Robolectric.buildActivity(RatingServiceActivity::class.java, intent).setup().get()
        Backend.await("the load error") { activity.findViewById<View>(R.id.ratingServiceErrorContent).takeIf { it.isShown } }
        assertTrue(events.any { it.first == "Service Rating Load Failed" && it.second["ticket_id"] == "T-9" })
        // A fresh server, so stop() in @After has one to stop.
        server = BackendServer.start(0)
    }

    companion object {
        /**
         * Each entry pairs an event name with its properties, in the order the recorder received
         * them.
         */
        private val events = mutableListOf<Pair<String, Map<String, Any?>>>()

        // The app registers its Segment tracker at start; this one records what reaches it.
        private val recorder = object : AnalyticsTracker {
            override val type = Trackers.SEGMENT
            override fun track(event: String, properties: Map<String, Any?>) {
                events += event to properties
            }
            // Only track calls are recorded; both screen overloads do nothing.
            override fun screen(name: String, properties: Map<String, Any?>) = Unit
            override fun screen(screenName: String, properties: Map<String, Any?>, category: String?) = Unit
        }
    }
}
