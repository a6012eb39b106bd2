/*
 * Serves one remote-config JSON from an in-process HttpServer at /remote-config and points
 * "backend.url" at it. register() then fetches that config and registers ManagerProvider's two
 * data providers as the application does. The test checks the Firebase provider reading a typed
 * EnvironmentConfiguration entry, and null for an absent key. It also checks the
 * shared-preferences AccountInfoDataProvider storing an object and reading it back. stop() removes
 * the providers, clears the property and stops the server after each test.
 */
package com.dranero.android.sdk.data

import com.dranero.android.sdk.data.core.ManagerProvider
import com.dranero.android.sdk.data.extentions.getFireBaseProvider
import com.dranero.android.sdk.data.providers.ProviderType
import com.dranero.android.sdk.data.providers.dataproviders.firebase.FirebaseProviderImpl
import com.dranero.android.sdk.data.providers.dataproviders.firebase.FirebaseRemoteConfigProviderConfiguration
import com.dranero.android.sdk.data.providers.moduledataproviders.accountinfo.AccountInfoDataProvider
import com.dranero.android.tapwiser.firebase.remoteconfig.model.EnvironmentConfiguration
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.reflect.TypeToken
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DataProvidersTest {

    data class Footer(val customerServicePhone: String?)
    data class AccountInfoConfigs(val footer: Footer?)
    /**
     * These data classes give the JSON shapes; data-class equality lets the object read back be
     * compared field by field with the one saved.
     */
    data class Stored(val name: String, val accounts: List<String>)

    /**
     * Port 0 lets the system pick a free port, read later from server.address.port; a backlog of 0
     * uses the system default.
     */
    private val server: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        /**
         * The single key holds an enabled flag and a configs object shaped like
         * AccountInfoConfigs.
         */
        val body = """{"account_info_configuration": {"enabled": true, "configs": {"footer": {"customerServicePhone": "+593 2 555 0100"}}}}"""
            .toByteArray()
        createContext("/remote-config") { exchange ->
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        /**
         * Started in the initializer; JUnit creates a new instance for each test, so each test
         * gets its own running server.
         */
        start()
    }

    @After
    fun stop() {
        ManagerProvider.getConfiguration().removeAllProviders()
        System.clearProperty("backend.url")
        server.stop(0)
    }

    /** The providers as the application registers them, over fetched remote configuration. */
    private fun register(): FirebaseRemoteConfig {
        System.setProperty("backend.url", "http://127.0.0.1:${server.address.port}")
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        val fetch = remoteConfig.fetch(0)
        // Polls every 10 ms until the fetch task completes, before activate makes its values
        // readable.
        while (!fetch.isComplete) Thread.sleep(10)
        remoteConfig.activate()
        val app = RuntimeEnvironment.getApplication()
        // Cleared first, so only the two providers added here are registered.
        ManagerProvider.getConfiguration().removeAllProviders()
        ManagerProvider.getConfiguration()
            .addProvider(AccountInfoDataProvider(app, "com.dranero.android.tapwiser.account-info-module"))
            .addProvider(FirebaseProviderImpl(FirebaseRemoteConfigProviderConfiguration(remoteConfig, "QA")))
        return remoteConfig
    }

    @Test
    fun featuresReadTypedRemoteConfigurationAndKeptAccountInfo() {
        register()

        // A TypeToken carries the full generic type, which a plain class object cannot, so configs
        // are built as AccountInfoConfigs.
        val type = object : TypeToken<EnvironmentConfiguration<Any, AccountInfoConfigs>>() {}.type
        val configuration: EnvironmentConfiguration<Any, AccountInfoConfigs>? =
            getFireBaseProvider()?.get("account_info_configuration", type)
        assertTrue(configuration!!.isEnabled)
        assertEquals("+593 2 555 0100", configuration.configs.footer?.customerServicePhone)
        // A key absent from remote config is expected to give null rather than throw.
        assertNull(getFireBaseProvider()?.get<Any?>("missing_configuration", type))

        // Found once by type and class, then checked again through the raw provider list filtered
        // by SHARED_PREFERENCES, so both lookups are expected to reach the same stored data.
        val provider = ManagerProvider.getProvider(ProviderType.SHARED_PREFERENCES, AccountInfoDataProvider::class.java)!!
        provider.saveAccountInfo(Stored("Tienda Quispe", listOf("0010000101")))
        assertEquals(
            Stored("Tienda Quispe", listOf("0010000101")),
            (ManagerProvider.configuration.dataProviders.first { it.providerType == ProviderType.SHARED_PREFERENCES }
                as AccountInfoDataProvider).getAccountInfo(Stored::class.java)
        )
    }
}
