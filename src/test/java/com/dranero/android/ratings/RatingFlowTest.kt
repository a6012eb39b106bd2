/*
 * Drives the order-rating flow end to end under Robolectric against a BackendServer that is
 * started before each test and stopped after it, together with Koin. Each test calls startRatings,
 * which configures and initialises the ratings library and returns the intent of the screen it
 * starts. The test then builds RatingActivity from that intent, works its views, and checks what
 * the server stored through Backend.getArray. The three cases cover a low score with a reason and
 * a comment, closing the screen, and a submit while the server is down.
 */
package com.dranero.android.ratings

import android.app.Application
import android.content.Intent
import android.widget.Button
import android.widget.EditText
import android.widget.RatingBar
import android.widget.TextView
import android.view.View
import org.robolectric.RuntimeEnvironment
import com.dranero.android.ratings.config.RatingsLibraryConfiguration
import com.dranero.android.ratings.ui.orders.rating.RatingActivity
import com.dranero.android.ratings.ui.orders.sent.SentActivity
import com.dranero.android.ratings.views.ChipGroupView
import org.junit.After
import org.koin.core.context.stopKoin
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import java.util.Locale
import com.dranero.android.tapwiser.app.AppTestSetup.Companion.press

/** Rating a delivered order: the library asks about it at start, and the rating reaches the backend. */
@RunWith(RobolectricTestRunner::class)
class RatingFlowTest {

    private lateinit var server: BackendServer
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        server = BackendServer.start(0)
    }

    @After
    fun stop() {
        server.stop()
        // Each test is a new start of the app, so the Koin that the library started goes with it.
        stopKoin()
    }

    /**
     * Configures the library against the server's URL and returns the intent of the screen that
     * init starts. Robolectric only records started activities, so the tests build the activity
     * themselves from this intent. With no use case set, the intent names RatingActivity, as the
     * first test checks.
     */
    private fun startRatings(): Intent {
        val url = server.url()
        RatingsLibraryConfiguration()
            .setupLocale(Locale("es", "EC"), app)
            .setupCustomerInformation("0010000102")
            .setupApi("$url/", "$url/ratings/orders", "$url/ratings", "$url/ratings/config")
            .setUseCase(null, null)
            .setHttpInterceptor(setOf(Backend.auth))
            .init(app)
        // The screen may be started after init returns, so Backend.await waits until the
        // application has recorded a started activity.
        return Backend.await("the rating screen") { shadowOf(app).nextStartedActivity }
    }

    @Test
    fun deliveredOrderIsRatedWithStarsReasonsAndComment() {
        val intent = startRatings()
        assertEquals(RatingActivity::class.java.name, intent.component!!.className)
        // setup() takes the activity through create, start and resume, so its views exist and are
        // bound before they are read.
        val activity = Robolectric.buildActivity(RatingActivity::class.java, intent).setup().get()
        assertEquals("¿Cómo fue tu entrega?", activity.findViewById<TextView>(R.id.ratingQuestion).text.toString())
        val submit = activity.findViewById<Button>(R.id.ratingSubmit)
        val reasons = activity.findViewById<ChipGroupView>(R.id.ratingReasons)

        // Two stars of five is below the threshold (3): the reasons show, and one is required.
        activity.findViewById<RatingBar>(R.id.ratingStars).rating = 2f
        assertEquals(View.VISIBLE, reasons.visibility)
        assertFalse(submit.isEnabled)
        // Child 1 is the second reason chip, which the server stores as the answer MISSING_ITEMS,
        // as checked below.
        press(reasons.getChildAt(1))
        assertTrue(submit.isEnabled)
        activity.findViewById<EditText>(R.id.ratingComment).setText("Faltó una caja")
        press(submit)
        // SentActivity is started only after the submit has been answered, so the test waits for
        // it before reading what the server stored.
        val sent = Backend.await("the sent screen") { shadowOf(activity).nextStartedActivity }
        assertEquals(SentActivity::class.java.name, sent.component!!.className)
        // single() fails the test unless exactly one rating was stored.
        val stored = Backend.getArray(server, "/ratings").single().asJsonObject
        assertEquals(2, stored["score"].asInt)
        assertEquals("Faltó una caja", stored["comment"].asString)
        assertEquals("MISSING_ITEMS", stored["answers"].asJsonArray[0].asJsonObject["responses"].asJsonArray[0].asString)
        assertEquals(RatingsLibraryConfiguration.useCaseId, stored["useCaseId"].asString)
        // A rated order is not asked about again.
        assertEquals(0, Backend.getArray(server, "/ratings/orders?accountId=0010000102").size())
    }

    @Test
    fun closingTheScreenSendsASkippedRating() {
        val activity = Robolectric.buildActivity(RatingActivity::class.java, startRatings()).setup().get()
        press(activity.findViewById<View>(R.id.ratingCloseButton))
        // The skipped rating is sent after the close, so the test waits until the server's ratings
        // list has a first entry.
        val stored = Backend.await("the skipped rating") { Backend.getArray(server, "/ratings").firstOrNull()?.asJsonObject }
        assertTrue(stored["skipped"].asBoolean)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aRatingTheServerDoesNotTakeKeepsTheScreenWithAnError() {
        val activity = Robolectric.buildActivity(RatingActivity::class.java, startRatings()).setup().get()
        activity.findViewById<RatingBar>(R.id.ratingStars).rating = 5f
        // Above the threshold no reason is needed.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.ratingReasons).visibility)
        val submit = activity.findViewById<Button>(R.id.ratingSubmit)
        assertTrue(submit.isEnabled)
        // With the server down, the submit cannot reach the backend. The error view must show and
        // the activity must stay open.
        server.stop()
        press(submit)
        Backend.await("the error") { activity.findViewById<View>(R.id.ratingError).takeIf { it.visibility == View.VISIBLE } }
        assertFalse(activity.isFinishing)
        // A fresh server, so stop() in @After has one to stop.
        server = BackendServer.start(0)
    }
}
