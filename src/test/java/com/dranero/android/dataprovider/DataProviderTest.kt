/*
 * Points the data provider's global configuration at a freshly started local BackendServer before
 * each test, then fetches delivery windows through DeliveryWindowsRemoteProvider. Each test checks
 * which ApiResult variant comes back. The configuration must be in place before the provider is
 * constructed, and the server is stopped after each test.
 */
package com.dranero.android.dataprovider

import app.checkout.order.model.ApiResult
import com.dranero.android.dataprovider.core.ConfigurationSettings
import com.dranero.android.dataprovider.core.DataProviderInitializer
import com.dranero.android.dataprovider.remote.core.EndpointConfigProvider
import com.dranero.android.dataprovider.remote.core.EndpointConfiguration
import com.dranero.android.dataprovider.remote.provider.DeliveryWindowsRemoteProvider
import com.dranero.android.ratings.Backend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer

/** The data provider as the host configures it, fetching from the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class DataProviderTest {
    private lateinit var server: BackendServer

    @Before
    fun start() {
        // Port 0 lets the server take any free port; url() then gives the address that every
        // endpoint below is built from.
        server = BackendServer.start(0)
        val base = server.url() + "/"
        DataProviderInitializer.configure(ConfigurationSettings(
            baseUrl = base,
            endpointParametersProvider = object : EndpointConfigProvider {
                // For account "0010000102" this gives base +
                // "accounts/0010000102/deliveryWindows", the URL the first test's fetch is
                // expected to reach.
                override fun forAccount(accountId: String) =
                    EndpointConfiguration(base + "accounts/$accountId/deliveryWindows")
                override fun getDefault() = EndpointConfiguration(base + "pricing/order")
                override fun getAlternate() = EndpointConfiguration(base + "orders")
            },
            networkInterceptors = setOf(Backend.auth)
        ))
    }

    @After
    fun stop() = server.stop()

    @Test
    fun deliveryWindowsOfTheAccountComeFromTheBackend() {
        val result = DeliveryWindowsRemoteProvider().fetchDeliveryWindows("0010000102")
        assertTrue(result is ApiResult.Success)
        // The !! on body means a Success with a null body throws here instead of failing an
        // assertion; the ids must match in the server's order.
        val ids = (result as ApiResult.Success).body!!.map { it.getDeliveryWindowID() }
        assertEquals(listOf("dw-0102-1", "dw-0102-2"), ids)
    }

    @Test
    fun anUnknownAccountIsAFailureNotAnException() {
        // An account id the server does not know must produce ApiResult.Failure; an exception
        // thrown from the fetch would fail the test instead.
        val result = DeliveryWindowsRemoteProvider().fetchDeliveryWindows("no-such-account")
        assertTrue(result is ApiResult.Failure)
    }
}
