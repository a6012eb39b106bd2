package com.dranero.android.tapwiser.app.di

import android.os.Looper
import com.dranero.android.tapwiser.app.TapApplication
import com.dranero.android.tapwiser.app.data.DataLoader
import com.dranero.android.tapwiser.common.DataSession
import com.dranero.android.tapwiser.common.ItemRepository
import com.dranero.android.tapwiser.model.Account
import com.dranero.android.tapwiser.model.Category
import com.dranero.android.tapwiser.model.Item
import com.dranero.android.tapwiser.model.Order
import com.dranero.android.tapwiser.services.ApiItemService
import com.dranero.android.tapwiser.services.accounts.AccountService2
import com.dranero.android.tapwiser.services.api.APIException
import com.dranero.android.tapwiser.services.api.ApiCallback
import com.dranero.android.tapwiser.services.api.ApiResponse
import com.dranero.android.tapwiser.services.contracts.OrderService
import com.fuzz.android.network.DataRequestManager
import com.fuzz.android.network.NetworkConfig
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import java.time.Duration

/**
 * The first data load through the service layer as the app component builds it (the application
 * from the manifest, the backend replacement in stubs/ behind ApiClient): the selected account,
 * the catalog's categories, its items and the account's orders end up in the local database.
 */
@RunWith(RobolectricTestRunner::class)
class FirstDataLoadTest {

    companion object {
        private var server: BackendServer? = null

        @JvmStatic
        @BeforeClass
        fun startBackend() {
            server = BackendServer.start(0)
            System.setProperty("backend.url", server!!.url())
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() {
            server?.stop()
        }
    }

    private class Outcome<T> : ApiCallback<T>() {
        var result: T? = null
        var error: Throwable? = null
        var finished = false

        override fun onResponse(result: T?, error: Throwable?, message: String?, response: ApiResponse<*>?) {
            this.result = result
            this.error = error
        }

        override fun onFinish() {
            finished = true
        }
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    private fun <T> await(outcome: Outcome<T>): Outcome<T> {
        waitFor { outcome.finished }
        assertTrue("the request finished", outcome.finished)
        return outcome
    }

    private val component get() = TapApplication.getAppComponent() as DaggerAppComponent

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun accountCatalogItemsAndOrdersAreStoredForTheSelectedAccount() {
        NetworkConfig.getInstance().baseUrl = server!!.url()
        DataRequestManager.getConfiguration().put("custID", "0010000101").apply()
        val session = DataSession()

        component.get(AccountService2::class.java).selectAccount(ItemRepository(), session, "0010000101")
        waitFor { session.where(Account::class.java).equalTo("custID", "0010000101").findFirst() != null }
        assertNotNull(session.where(Account::class.java).equalTo("custID", "0010000101").findFirst())

        var loaded: Boolean? = null
        component.get(DataLoader::class.java).load().subscribe({ loaded = it }, { loaded = false })
        waitFor { loaded != null }
        assertEquals(true, loaded)
        assertTrue(session.findAll(Category::class.java).isNotEmpty())

        val items = await(Outcome<ArrayList<Item>>().also {
            ApiItemService(component.get(com.dranero.android.tapwiser.services.api.ApiClient::class.java),
                component.get(com.dranero.android.tapwiser.modelhelpers.AccountDeliveryHelper::class.java),
                component.get(com.dranero.android.tapwiser.handlers.NetschedulerHandler::class.java)).fetchItems(session, it)
        })
        val ids = items.result!!.map { it.itemID }
        assertTrue(ids.contains("sku-1001"))
        assertEquals(ids.sorted(), session.findAll(Item::class.java).map { it.itemID }.sorted())

        val orders = await(Outcome<ArrayList<Order>>().also { component.get(OrderService::class.java).fetchOrders(session, it) })
        assertEquals(orders.result!!.size, session.findAll(Order::class.java).size)
    }

    @Test
    fun anAccountThatIsNotTheUsersIsRefusedAndNothingIsStored() {
        NetworkConfig.getInstance().baseUrl = server!!.url()
        DataRequestManager.getConfiguration().put("custID", "0099999999").apply()
        val session = DataSession()
        val orders = await(Outcome<ArrayList<Order>>().also { component.get(OrderService::class.java).fetchOrders(session, it) })
        assertEquals(403, (orders.error as APIException).statusCode)
        assertEquals(0, session.findAll(Order::class.java).size)
    }
}
