/*
 * Builds an IAM instance for tests and exposes what its callbacks receive as plain fields. The
 * constructor fetches the remote config over HTTP and applies configOverrides to the PROD configs.
 * It then passes a CallBackContainer whose lambdas append to updatedFields and identified or
 * return accountInfo and credentials. Tests therefore set those fields before a flow and read the
 * lists afterwards. signIn drives the landing page to completion, and stop must run after each
 * test to invalidate IAM and stop the server.
 */
package com.dranero.android.accessmanagement.iam

import android.app.Activity
import android.app.Application
import android.view.View
import com.dranero.android.accessmanagement.iam.ui.landing.LandingActivity
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import android.os.Looper
import com.dranero.android.accessmanagement.iam.bridge.IdentityAccessManagementConfigs
import com.dranero.android.accessmanagement.iam.bridge.IdentityAccessManagementEndpoints
import com.dranero.android.accessmanagement.iam.core.IdentityAccessManagement
import com.dranero.android.accessmanagement.iam.model.AccountInfo
import com.dranero.android.accessmanagement.iam.model.UserCredentials
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.OkHttpClient
import okhttp3.Request
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import com.dranero.android.tapwiser.app.AppTestSetup.Companion.press

/**
 * Sets IAM up as the app does at start-up: its configs and endpoints come from the remote config
 * (iam_configuration, PROD) of the backend replacement, read with Gson; the MSAL stand-in signs in
 * the backend's user.
 */
class IamTestSetup(private val app: Application, configOverrides: Map<String, Any> = emptyMap()) {

    /**
     * Started on construction, so each instance has its own server; URLs are always taken from
     * backend.url().
     */
    val backend: BackendServer = BackendServer.start(0)
    /**
     * Each entry holds the (field, first, second) values in the order the update callback passes
     * them.
     */
    val updatedFields = mutableListOf<Triple<String, String, String>>()
    var accountInfo: AccountInfo? = null
    var credentials: UserCredentials? = null
    /**
     * Emails of users the second callback reports; an entry is null when the response has no user.
     */
    val identified = mutableListOf<String?>()
    val iam: IdentityAccessManagement

    init {
        // Set before any flow, so each instance begins with the full USER. Tests that need another
        // user overwrite the property after construction.
        System.setProperty("msal.user", USER)
        val values = OkHttpClient().newCall(Request.Builder().url(backend.url() + "/remote-config").build()).execute()
            .use { JsonParser.parseString(it.body!!.string()).asJsonObject }
        // iam_configuration is itself a JSON string inside the remote-config object, so it is
        // parsed a second time before PROD is taken.
        val prod = JsonParser.parseString(values.get("iam_configuration").asString).asJsonObject.getAsJsonObject("PROD")
        val configs: JsonObject = prod.getAsJsonObject("configs")
        // Each override replaces or adds a key before Gson maps the object to
        // IdentityAccessManagementConfigs. toJsonTree turns nested maps into JSON objects, so
        // nested configs can be set too.
        configOverrides.forEach { (k, v) -> configs.add(k, Gson().toJsonTree(v)) }
        iam = IdentityAccessManagement.setup(
            app,
            Gson().fromJson(configs, IdentityAccessManagementConfigs::class.java),
            Gson().fromJson(prod.getAsJsonObject("endpoints"), IdentityAccessManagementEndpoints::class.java),
            null,
            IdentityAccessManagement.Companion.CallBackContainer(
                { field, first, second -> updatedFields.add(Triple(field, first, second)) },
                { identified.add(it.user?.email) },
                { },
                { accountInfo },
                { },
                { credentials },
                { }
            )
        )
    }

    /** Signs the backend's user in through the landing page, as the login does. */
    fun signIn() {
        // A throwaway host starts the landing page for result. Its intent is then replayed into a
        // LandingActivity, because Robolectric only records starts.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        iam.signIn(host)
        // The start can follow background work, so the wait peeks without consuming the request
        // before it is taken.
        waitFor { shadowOf(host).peekNextStartedActivityForResult() != null }
        val landing = Robolectric.buildActivity(LandingActivity::class.java, shadowOf(host).nextStartedActivityForResult.intent).setup().get()
        press(landing.findViewById<View>(R.id.btnSignIn))
        waitFor { landing.isFinishing }
    }

    fun stop() {
        IdentityAccessManagement.invalidate()
        backend.stop()
    }

    companion object {
        /**
         * The profile JSON carried by msal.user. Tests derive variants by string replace on the
         * accountIds array or the acceptance timestamp, so those substrings must stay exactly as
         * written.
         */
        const val USER = "{\"userID\":\"user-0001\",\"email\":\"shop@example.com\",\"name\":\"Maria Quispe\"," +
            "\"firstName\":\"Maria\",\"lastName\":\"Quispe\",\"phone\":\"+593991234567\",\"country\":\"EC\"," +
            "\"accountIds\":[\"0010000101\",\"0010000102\"],\"tncAcceptedDatetime\":\"2024-01-01T00:00:00Z\"}"

        /** Runs the main looper (and waits for background calls) until done, for at most 10 s, and fails unless it is. */
        fun waitFor(done: () -> Boolean) {
            val end = System.currentTimeMillis() + 10_000
            var met = done()
            while (!met && System.currentTimeMillis() < end) {
                // idleFor advances the main looper's clock by 100 ms, so delayed posts run too,
                // not only tasks already due.
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
                Thread.sleep(20)
                met = done()
            }
            assertTrue("the awaited state within 10 s", met)
        }
    }
}
