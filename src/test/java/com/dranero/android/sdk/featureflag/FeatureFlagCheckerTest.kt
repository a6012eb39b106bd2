/*
 * Serves remote config with a well-formed update_app_configuration entry and a rating_feature_flag
 * entry that is not JSON. It then reads FeatureFlagChecker before and after configuring it with
 * that config. Unconfigured, UPDATE_APP_ENABLE reads false. After configure with "QA" and start(),
 * it reads true, SettingsFlag.USE_REMOTE_CONFIG reads true, and RatingFeatureFlag.MODULE reads
 * false for its unparsable entry.
 */
package com.dranero.android.sdk.featureflag

import android.os.Looper
import app.client.main.shared.flags.FeatureFlagChecker
import bees.platform.core.sdk.flags.FeatureFlagConfig
import com.dranero.android.sdk.featureflag.provider.enums.RatingFeatureFlag
import com.dranero.android.sdk.featureflag.provider.enums.SettingsFlag
import com.dranero.android.sdk.featureflag.provider.enums.UpdateAppFeatureFlag
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FeatureFlagCheckerTest {

    private lateinit var server: HttpServer

    @Before
    fun serveRemoteConfig() {
        val body = """{"update_app_configuration": {"enabled": true, "configs": "x"},
            |"rating_feature_flag": "not json"}""".trimMargin().toByteArray()
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/remote-config") { exchange ->
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        // Set before any fetch, so the remote-config request in the test goes to this server.
        System.setProperty("backend.url", "http://127.0.0.1:${server.address.port}")
    }

    @After
    fun stop() {
        System.clearProperty("backend.url")
        // The checker is a shared singleton, so it is reset here to keep this test's configuration
        // out of later tests.
        FeatureFlagChecker.reset()
        server.stop(0)
    }

    @Test
    fun flagsAreReadFromTheirModuleEntryWithTheirDefaultsOtherwise() {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        val fetch = remoteConfig.fetch(0)
        while (!fetch.isComplete) Thread.sleep(10)
        remoteConfig.activate()
        // Runs anything the fetch and activation posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle()
        FeatureFlagChecker.reset() // the app's start configured it

        // Between reset and configure, the flag reads false even though the fetched entry enables
        // it.
        assertFalse(FeatureFlagChecker.isEnabled(UpdateAppFeatureFlag.UPDATE_APP_ENABLE))
        FeatureFlagChecker.reset()
        FeatureFlagChecker.configure(FeatureFlagConfig(RuntimeEnvironment.getApplication(), false, false, remoteConfig, "QA"))
        // Both configure and start run before the flags are expected to reflect the fetched
        // entries.
        FeatureFlagChecker.start()

        assertTrue(FeatureFlagChecker.isEnabled(UpdateAppFeatureFlag.UPDATE_APP_ENABLE))
        assertTrue(FeatureFlagChecker.instance.isEnabled(SettingsFlag.USE_REMOTE_CONFIG))
        assertFalse(FeatureFlagChecker.isEnabled(RatingFeatureFlag.MODULE))
    }
}
