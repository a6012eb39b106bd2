/*
 * Tests the IAM login flows against the backend, each with a fresh, signed-out IamTestSetup and a
 * bare host activity. signIn() returns the pending start request, so a test can check which screen
 * was chosen. That is LandingActivity without a session, or SilentActivity with a session or
 * stored credentials. finish() builds that screen from the intent, optionally presses a button,
 * and returns the result code with the AuthenticationResponse extra. Tests change the signed-in
 * user by rewriting the msal.user property before or during a flow.
 */
package com.dranero.android.accessmanagement.iam

import android.app.Activity
import android.view.View
import org.robolectric.RuntimeEnvironment
import com.dranero.android.accessmanagement.iam.IamTestSetup.Companion.waitFor
import com.dranero.android.accessmanagement.iam.core.IAMConstants
import com.dranero.android.accessmanagement.iam.model.response.AuthenticationResponse
import com.dranero.android.accessmanagement.iam.ui.landing.LandingActivity
import com.dranero.android.accessmanagement.iam.ui.landing.SilentActivity
import androidx.lifecycle.ViewModelProvider
import com.dranero.android.accessmanagement.iam.ui.IdentityAccessManagementViewModel
import com.auth0.android.jwt.JWT
import com.dranero.android.accessmanagement.iam.analytics.AnalyticsHandler
import com.dranero.android.sdk.analytics.AnalyticsTracker
import com.dranero.android.sdk.analytics.ManagerTracker
import com.dranero.android.sdk.analytics.Trackers
import com.dranero.android.accessmanagement.iam.model.UserCredentials
import com.newrelic.agent.android.NewRelic
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import com.dranero.android.tapwiser.app.AppTestSetup.Companion.press

@RunWith(RobolectricTestRunner::class)
class LoginTest {

    private lateinit var setup: IamTestSetup
    private lateinit var host: Activity

    @Before
    fun setUp() {
        setup = IamTestSetup(RuntimeEnvironment.getApplication())
        host = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    @After
    fun tearDown() = setup.stop()

    /**
     * nextStartedActivityForResult removes the request it returns, so each call to this helper
     * consumes one start.
     */
    private fun signIn(): ShadowActivity.IntentForResult {
        setup.iam.signIn(host)
        waitFor { shadowOf(host).peekNextStartedActivityForResult() != null }
        return shadowOf(host).nextStartedActivityForResult
    }

    /** Runs the started IAM screen (with the button to press, if any) until it returns its result. */
    private fun <T : Activity> finish(started: ShadowActivity.IntentForResult, type: Class<T>, button: Int? = null): Pair<Int, AuthenticationResponse?> {
        val screen = Robolectric.buildActivity(type, started.intent).setup().get()
        button?.let { press(screen.findViewById<View>(it)) }
        waitFor { screen.isFinishing }
        val result = shadowOf(screen)
        // A missing result intent or extra gives null through ?. and the nullable cast; callers
        // that expect a response unwrap it with !!.
        return result.resultCode to result.resultIntent?.getSerializableExtra(IAMConstants.AUTHENTICATION_RESPONSE) as AuthenticationResponse?
    }

    @Test
    fun signingInFromTheLandingPageReturnsTheUserWithTheirAccounts() {
        val started = signIn()
        // Here 539 is both the request code signIn uses and the result code a completed login
        // returns, as these tests assert.
        assertEquals(539, started.requestCode)
        assertEquals(LandingActivity::class.java.name, started.intent.component!!.className)

        val (resultCode, response) = finish(started, LandingActivity::class.java, R.id.btnSignIn)

        assertEquals(539, resultCode)
        assertEquals("shop@example.com", response!!.user!!.email)
        assertEquals("user-0001", response.user!!.userID)
        // The account names come from the backend's accounts of this user.
        assertEquals(listOf("Tienda La Esquina", "Minimarket El Puerto"), response.user!!.accounts!!.map { it.name })
        assertTrue(response.token!!.isNotBlank())
    }

    @Test
    fun theLandingPageAndTheLoginAreReportedToSegment() {
        val events = mutableListOf<Pair<String, Map<String, Any?>>>()
        // This recording tracker of type SEGMENT stores track calls and both screen overloads in
        // events, in call order.
        ManagerTracker.configuration.addAnalyticsTracker(object : AnalyticsTracker {
            override val type = Trackers.SEGMENT
            override fun track(event: String, properties: Map<String, Any?>) { events.add(event to properties) }
            override fun screen(name: String, properties: Map<String, Any?>) { events.add(name to properties) }
            override fun screen(screenName: String, properties: Map<String, Any?>, category: String?) { events.add(screenName to properties) }
        })
        // AnalyticsHandler reads this field, so it is pointed at the SEGMENT tracker before the
        // flow and set back to null at the end.
        AnalyticsHandler.analyticsTracker = ManagerTracker.getTracker(Trackers.SEGMENT)
        // The call log is shared, so it is emptied first and only this flow's calls are counted.
        NewRelic.calls.clear()

        finish(signIn(), LandingActivity::class.java, R.id.btnSignIn)

        // Exactly two events are expected: the landing screen view, then the successful login
        // carrying app_instance EC.
        assertEquals(listOf("Decision Screen Viewed", "Login Successful"), events.map { it.first })
        assertEquals("EC", events[1].second["app_instance"])
        // New Relic hears the sign-in journey start and finish.
        val journeys = NewRelic.calls.filter { it.startsWith("recordCustomEvent MobileCustomTrack Journey") }
        assertEquals(2, journeys.size)
        assertTrue(journeys[0].contains("Journey Launched") && journeys[0].contains("B2C_1_signin"))
        assertTrue(journeys[1].contains("Journey Finished") && journeys[1].contains("user-0001"))
        ManagerTracker.configuration.removeAllTrackers()
        AnalyticsHandler.analyticsTracker = null
    }

    @Test
    fun termsChangedSinceTheUserAcceptedThemAreShownBeforeTheLoginEnds() {
        // Accepted before the terms' last change (2023-06-01 on the backend).
        System.setProperty("msal.user", IamTestSetup.USER.replace("2024-01-01T00:00:00Z", "2023-01-01T00:00:00Z"))

        // With the older acceptance time, the flow is expected to show the terms journey before
        // finishing, and the returned token's tfp claim names it.
        val (resultCode, response) = finish(signIn(), LandingActivity::class.java, R.id.btnSignIn)

        assertEquals(539, resultCode)
        // The last journey before the login ended was the terms page.
        assertTrue(JWT(response!!.token!!).getClaim("tfp").asString()!!.endsWith("B2C_1_terms"))
    }

    @Test
    fun aUserWithoutAccountsIsOnboardedAndWaitsForTheLinkedAccount() {
        // An empty accountIds array leads the flow into onboarding.
        System.setProperty("msal.user", IamTestSetup.USER.replace("[\"0010000101\",\"0010000102\"]", "[]"))
        val landing = Robolectric.buildActivity(LandingActivity::class.java, signIn().intent).setup().get()
        press(landing.findViewById<View>(R.id.btnSignIn))
        // The onboarding page links a point of sale to the user.
        val vm = ViewModelProvider(landing).get(IdentityAccessManagementViewModel::class.java)
        // The property is swapped only once the flow stack shows ON_BOARDING. The flow's next read
        // of msal.user then sees the linked account 0010000102, which the response's account list
        // confirms.
        waitFor { vm.stackHandler.peek() == IAMConstants.Flow.ON_BOARDING }
        System.setProperty("msal.user", IamTestSetup.USER.replace("[\"0010000101\",\"0010000102\"]", "[\"0010000102\"]"))
        waitFor { landing.isFinishing }

        assertEquals(539, shadowOf(landing).resultCode)
        val response = shadowOf(landing).resultIntent.getSerializableExtra(IAMConstants.AUTHENTICATION_RESPONSE) as AuthenticationResponse
        assertTrue(JWT(response.token!!).getClaim("tfp").asString()!!.endsWith("B2C_1_onboarding"))
        assertEquals(listOf("Minimarket El Puerto"), response.user!!.accounts!!.map { it.name })
    }

    @Test
    fun signingUpReportsTheNewUserToTheApp() {
        // Pressing btnSignUp makes the second callback fire, which records the email in
        // setup.identified.
        val (resultCode, response) = finish(signIn(), LandingActivity::class.java, R.id.btnSignUp)

        assertEquals(539, resultCode)
        assertEquals(listOf<String?>("shop@example.com"), setup.identified)
        assertEquals("shop@example.com", response!!.user!!.email)
    }

    @Test
    fun aLiveSessionLogsInSilently() {
        // A first full login leaves a session, so the next signIn picks SilentActivity and needs
        // no button.
        finish(signIn(), LandingActivity::class.java, R.id.btnSignIn)

        val started = signIn()
        assertEquals(SilentActivity::class.java.name, started.intent.component!!.className)
        val (resultCode, response) = finish(started, SilentActivity::class.java)

        assertEquals(539, resultCode)
        assertEquals("shop@example.com", response!!.user!!.email)
    }

    @Test
    fun storedCredentialsOfTheLegacyLoginSignInSilentlyAndComeBackWithTheResult() {
        // With credentials returned by the callback, signIn goes to SilentActivity without a prior
        // session. The result carries them as USERNAME and PASSWORD extras.
        setup.credentials = UserCredentials("shop@example.com", "secret")

        val started = signIn()
        assertEquals(SilentActivity::class.java.name, started.intent.component!!.className)
        val screen = Robolectric.buildActivity(SilentActivity::class.java, started.intent).setup().get()
        waitFor { screen.isFinishing }

        assertEquals(539, shadowOf(screen).resultCode)
        assertEquals("shop@example.com", shadowOf(screen).resultIntent.getStringExtra("USERNAME"))
        assertEquals("secret", shadowOf(screen).resultIntent.getStringExtra("PASSWORD"))
    }

    @Test
    fun signingOutEndsTheSessionAndCallsBackEvenWithNoSessionLeft() {
        finish(signIn(), LandingActivity::class.java, R.id.btnSignIn)

        var signedOut = 0
        // The callback counts signOut completions; each call is expected to call back once.
        setup.iam.signOut(host) { signedOut++ }
        waitFor { signedOut == 1 }
        // Signed out: the next sign-in shows the landing page again.
        assertEquals(LandingActivity::class.java.name, signIn().intent.component!!.className)

        // With no session left, signOut must still call back, raising the count to 2.
        setup.iam.signOut(host) { signedOut++ }
        waitFor { signedOut == 2 }
        assertEquals(2, signedOut)
    }

    @Test
    fun leavingTheLandingPageCancelsTheLogin() {
        val screen = Robolectric.buildActivity(LandingActivity::class.java, signIn().intent).setup().get()
        // Back press ends the page with RESULT_CANCELED. The ?: false treats a missing result
        // intent as having no response extra.
        screen.onBackPressed()
        waitFor { screen.isFinishing }
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).resultCode)
        assertFalse(shadowOf(screen).resultIntent?.hasExtra(IAMConstants.AUTHENTICATION_RESPONSE) ?: false)
    }
}
