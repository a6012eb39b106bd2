/*
 * Checks that the insights dashboard takes its host and each account's token from the remote
 * config that the backend replacement serves. Before each test, the Firebase remote config is
 * fetched from the server, activated, and installed as the only provider in ManagerProvider. After
 * each test, the providers are removed and the server is stopped. One test loads the dashboard in
 * InsightsFragment's WebView. The other asks URLProvider directly for an account that has no
 * dashboard.
 */
package com.dranero.insights.ui

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.dranero.android.sdk.data.core.ManagerProvider
import com.dranero.android.sdk.data.providers.dataproviders.firebase.FirebaseProviderImpl
import com.dranero.android.sdk.data.providers.dataproviders.firebase.FirebaseRemoteConfigProviderConfiguration
import com.dranero.insights.core.Configuration
import com.dranero.insights.remoteConfig.InsightsRemoteConfig
import com.dranero.insights.utils.URLProvider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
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
import stubs.backend.BackendServer
import java.net.HttpURLConnection
import java.net.URL

/**
 * The insights dashboard with the remote config that the backend replacement serves (the
 * dashboard's host and each account's token).
 */
@RunWith(RobolectricTestRunner::class)
class InsightsFragmentTest {

    /**
     * The server is started when the test instance is built; JUnit builds one instance per test,
     * and stop() ends the server after each test.
     */
    private val server = BackendServer.start(0)

    @Before
    fun remoteConfig() {
        // The server's address is set before the fetch that follows.
        System.setProperty("backend.url", server.url())
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        // A minimum fetch interval of 0 avoids a cached result. The fetch is polled for up to ten
        // seconds and then activated.
        val fetch = remoteConfig.fetch(0)
        val end = System.currentTimeMillis() + 10_000
        while (!fetch.isComplete && System.currentTimeMillis() < end) Thread.sleep(20)
        remoteConfig.activate()
        // The old providers are removed first, so this Firebase provider is the only source of
        // configuration values.
        ManagerProvider.configuration.removeAllProviders()
            .addProvider(FirebaseProviderImpl(FirebaseRemoteConfigProviderConfiguration(remoteConfig, null)))
    }

    @After
    fun stop() {
        ManagerProvider.configuration.removeAllProviders()
        server.stop()
    }

    @Test
    fun dashboardOpensWithTheAccountsToken() {
        Configuration.instance.accountId = "0010000101"
        assertTrue(InsightsRemoteConfig().isInsightsEnabled("0010000101"))

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = InsightsFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Idling the main looper lets the fragment finish starting and load its URL before the URL
        // is read.
        shadowOf(Looper.getMainLooper()).idle()

        val url = shadowOf(fragment.webView).lastLoadedUrl
        // The dashboard path followed by this account's token taken from the remote config.
        assertEquals(server.url() + "/insights/dashboard?token=h-7f3a21", url)
        // The loaded address is one that the server actually answers with 200.
        assertEquals(200, (URL(url).openConnection() as HttpURLConnection).responseCode)
    }

    @Test
    fun accountWithoutDashboardIsNotOfferedAndGetsNoNullToken() {
        assertFalse(InsightsRemoteConfig().isInsightsEnabled("0010000103"))
        Configuration.instance.accountId = "0010000103"
        // For an account that is not enabled, getUrl still returns an address; the assertion
        // expects the bare dashboard address, with no token query.
        val url = URLProvider(configuration = Configuration.instance).getUrl()!!
        assertEquals(server.url() + "/insights/dashboard", url.host)
    }
}
