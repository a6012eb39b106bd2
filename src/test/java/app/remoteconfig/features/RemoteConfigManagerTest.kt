/*
 * Checks the remote config fetch run at start against a stub backend that each test starts fresh
 * and exposes through the backend.url property. A helper drives
 * RemoteConfigManager.fetchAndActivate and pumps the main looper until one of its two callbacks
 * fires. One test reads the served values back through the feature getters. The other stops the
 * server first, then checks that the defaults hold and that the force-fetch flag survives for the
 * next start.
 */
package app.remoteconfig.features

import android.app.Application
import android.os.Looper
import com.dranero.android.tapwiser.app.sharedPreferences.remoteConfig.RemoteConfigPreferences
import com.dranero.android.tapwiser.firebase.remoteconfig.shopping.TruckConfigs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer

/** Remote config as the start fetches it: the backend's values reach the feature getters; the defaults carry a failed fetch. */
@RunWith(RobolectricTestRunner::class)
class RemoteConfigManagerTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    private lateinit var server: BackendServer
    private lateinit var preferences: RemoteConfigPreferences

    @Before
    fun start() {
        server = BackendServer.start(0)
        System.setProperty("backend.url", server.url())
        preferences = RemoteConfigPreferences(app)
    }

    @After
    fun stop() {
        // This also runs after the failed-fetch test, which is why that test restarts the server
        // before it ends.
        server.stop()
        System.clearProperty("backend.url")
    }

    /** Runs the fetch as the splash does and returns what its success listener got. */
    private fun fetchAndActivate(): Boolean? {
        var activated: Boolean? = null
        var failure: Exception? = null
        RemoteConfigManager.fetchAndActivate({ activated = it }, { failure = it }, preferences)
        // Polls for at most 10 s. If neither callback fires in time, activated stays null and the
        // caller's assertion on the returned value fails.
        val deadline = System.currentTimeMillis() + 10_000
        while (activated == null && failure == null && System.currentTimeMillis() < deadline) {
            // Idling runs the callbacks posted to the main looper, and the short sleep gives the
            // fetch's background work time between checks.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // A failed fetch is expected to come back as false through the success callback, not here,
        // so any exception fails the test.
        assertNull(failure)
        return activated
    }

    @Test
    fun servedConfigurationReachesTheFeatureGetters() {
        assertEquals(true, fetchAndActivate())

        // The served API URL echoes the stub server's own address plus a trailing slash.
        assertEquals(server.url() + "/", FeatureConfigurationHelper.getApiUrl2())
        assertEquals("%apiBaseUrl%orders", FeatureConfigurationHelper.getTruckConfiguration().endpoints.orderSubmission)
        assertTrue(TruckConfigs.isMinimumOrderEnabled())
        assertTrue(FeatureConfigurationHelper.isFeatureEnabled(FeatureConfigurationHelper.COMBOS_ENABLED))
        assertEquals(server.url() + "/order-history/orders", FeatureConfigurationHelper.getOrderHistoryConfiguration().endpoints.orderList)
        assertTrue(FeatureConfigurationHelper.getRewardsServiceConfiguration().endpoints.rewards.startsWith(server.url()))
        assertEquals("mp-token-ec", FeatureConfigurationHelper.getMultiplierConfigs().apiToken)
    }

    @Test
    fun failedFetchLeavesTheDefaultsAndTheNextFetchForced() {
        server.stop()
        preferences.setForceFetch(true)

        assertEquals(false, fetchAndActivate())

        assertEquals(1L, FeatureConfigurationHelper.getBeesReBrandingConfiguration().configs.delayIntervalInSeconds)
        assertFalse(FeatureConfigurationHelper.isUpdateAppEnabled())
        assertTrue(TruckConfigs.isMinimumOrderEnabled())
        assertEquals("", FeatureConfigurationHelper.getApiUrl2())
        // The flag stays set after the failure, so getFetchInterval reports 0 and the next start
        // fetches again.
        assertTrue(preferences.isForceFetch())
        assertEquals(0L, RemoteConfigManager.getFetchInterval(preferences))
        // Restarted so that stop() in the @After method has a running server to stop.
        server = BackendServer.start(0)
    }
}
