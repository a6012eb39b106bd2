/*
 * Drives the OAuth client that the SdkOAuth factory builds through a whole session on a
 * Robolectric activity: initialize, a sign-out with nobody signed in, a sign-in with a policy,
 * reading the token back, a logged-in check, a sign-out and a second check. Results come back
 * through callbacks run on the main looper, so every call is followed by idle() before its outcome
 * is read. The events list records which callbacks ran, in order. The token from the sign-in must
 * match both getAccessToken and the second value of getHeader's pair.
 */
package com.dranero.android.sdk.oauth

import android.app.Activity
import android.os.Looper
import com.dranero.android.sdk.network.getHeader
import com.dranero.android.sdk.oauth.b2c.Configuration2
import com.dranero.android.sdk.oauth.b2c.SdkOAuth
import com.newrelic.agent.android.NewRelic
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SdkOAuthTest {

    /**
     * Runs every task queued on the main looper, so the callbacks of the call before it have run
     * once this returns.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun signInGivesATokenThatTheNetworkLayerSendsUntilSignOut() {
        // getTokenSynchronized and trackTimingEnabled are both true here, which is the setup that
        // the assertion on the synchronized timing call below is made with.
        val oAuth = SdkOAuth.factory.configure(
            RuntimeEnvironment.getApplication(),
            Configuration2(
                clientId = "tapwiser-client",
                redirectUri = "msauth://tapwiser/callback",
                scopes = listOf("https://tenant.example/api/read"),
                oAuth = "https://login.tenant.example/tfp/tenant/",
                getTokenSynchronized = true,
                trackErrorEnabled = false,
                trackTimingEnabled = true,
                expiredTokenInSeconds = 60,
                cacheTokenEnabled = true,
                policies = listOf("B2C_1_signin" to true, "B2C_1_signup" to false)
            )
        )
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val events = mutableListOf<String>()

        // Each error callback appends to the same list, so an error shows up as an extra entry and
        // fails the equality checks.
        oAuth.initialize(activity, onSuccess = { events += "ready" }, onError = { events += "error $it" })
        idle()
        // A sign-out with nobody signed in must succeed: the events must be exactly the ready
        // entry, then this one.
        oAuth.logout({ events += "signed out (nobody)" }, { events += "error $it" })
        idle()
        assertEquals(listOf("ready", "signed out (nobody)"), events)

        // Stays blank unless the success callback runs, so the isNotBlank check also catches a
        // sign-in that reported an error or never answered.
        var signedInToken = ""
        oAuth.loginWithPolicy(activity, "B2C_1_signin", { token, _ -> signedInToken = token },
            { events += "error $it" }, null, null)
        idle()
        assertTrue(signedInToken.isNotBlank())

        // Drops the calls recorded so far, so the check below sees only calls made by the two
        // token reads.
        NewRelic.calls.clear()
        assertEquals(signedInToken, oAuth.getAccessToken())
        assertEquals(signedInToken, getHeader().second)
        assertTrue(NewRelic.calls.toString(), NewRelic.calls.any { it.contains("MSALMobileTiming total-synchronized") })

        // Null until the callback runs: a check that never calls back fails the comparison with
        // true, and !! fails the later one.
        var loggedIn: Boolean? = null
        oAuth.checkLoggedIn({ loggedIn = it }, { events += "error $it" })
        idle()
        assertEquals(true, loggedIn)

        oAuth.logout({ events += "signed out" }, { events += "error $it" })
        idle()
        oAuth.checkLoggedIn({ loggedIn = it }, { events += "error $it" })
        idle()
        assertFalse(loggedIn!!)
        // The logout's success must be the latest event, so no error was appended after it.
        assertEquals("signed out", events.last())
    }
}
