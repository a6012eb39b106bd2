/*
 * Turns two IAM switches on in the served remote configuration, once for the class, before any
 * test starts the app, then follows each sign-in journey those switches open. With
 * b2cMagentoSyncEnabled, the login passes through B2CMagentoSyncActivity before
 * AccountSelectionActivity. With externalClientRegistration enabled, a user without accounts who
 * presses sign-in reaches ExternalClientRegisterActivity, whose web view must load the configured
 * URL.
 */
package com.dranero.android.tapwiser.accessmanagement

import android.webkit.WebView
import androidx.lifecycle.ViewModelProvider
import com.dranero.android.accessmanagement.iam.R
import com.dranero.android.accessmanagement.iam.ui.b2cMagentoSync.B2CMagentoSyncActivity
import com.dranero.android.accessmanagement.iam.ui.b2cMagentoSync.B2CMagentoSyncViewModel
import com.dranero.android.accessmanagement.iam.ui.externalRegister.ExternalClientRegisterActivity
import com.dranero.android.tapwiser.app.AppTestSetup
import com.dranero.android.tapwiser.app.forResult
import com.dranero.android.tapwiser.app.signIn
import com.dranero.android.tapwiser.app.withoutAccounts
import com.dranero.android.tapwiser.selectAccount.AccountSelectionActivity
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.view.View

/**
 * The sign-in journeys that the remote configuration's IAM switches turn on (the backend's
 * iam_configuration, as the app fetches it at its start): the B2C-account sync after the login,
 * and the registration of a business on an external page.
 */
@RunWith(RobolectricTestRunner::class)
class SignInSwitchesTest : AppTestSetup() {

    companion object {
        @JvmStatic
        @BeforeClass
        fun switchOn() {
            val configs = servedConfigs("iam_configuration")
            configs.addProperty("b2cMagentoSyncEnabled", true)
            configs.add("externalClientRegistration", JsonObject().apply {
                addProperty("isEnabled", true)
                // An address on the backend replacement; the second test compares the loaded URL
                // with it exactly.
                addProperty("externalUrl", server.url() + "/register")
            })
        }
    }

    @Test
    fun theSignInSyncsTheUsersAccountsBeforeTheAccountChoice() {
        val signIn = signIn()
        signIn.finish()
        // next asserts that the login's latest start is the sync screen, then clears the list of
        // starts.
        val sync = open<B2CMagentoSyncActivity>(next<B2CMagentoSyncActivity>(signIn.login))
        waitUntil("the sync screen finished") { sync.isFinishing }
        // The backend linked them (it refuses another user's sync), and the login went on.
        assertNull(ViewModelProvider(sync).get(B2CMagentoSyncViewModel::class.java).error.value)
        // Because the earlier start was cleared, this reads only what the login started after the
        // sync finished.
        next<AccountSelectionActivity>(signIn.login)
    }

    @Test
    fun aUserWithoutAPointOfSaleIsSentToTheExternalRegistrationPage() = withoutAccounts {
        val signIn = signIn()
        press(signIn.landing.findViewById<View>(R.id.btnSignIn))
        val page = open<ExternalClientRegisterActivity>(forResult<ExternalClientRegisterActivity>(signIn.landing))
        // lastLoadedUrl stays null until the page loads, so the wait comes before the exact
        // comparison.
        waitFor { shadowOf(page.findViewById<WebView>(R.id.ExternalRegisterMethodWebView)).lastLoadedUrl != null }
        assertEquals(server.url() + "/register", shadowOf(page.findViewById<WebView>(R.id.ExternalRegisterMethodWebView)).lastLoadedUrl)
    }
}
