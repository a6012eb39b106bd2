/*
 * Drives ApiClient directly against a BackendServer started for each test. A TokenProvider fake is
 * installed as the data component's session. Each test selects an account by writing custID into
 * the request manager's configuration and fires a request with a Recorder callback. It then pumps
 * the Robolectric main looper until onFinish marks the callback done. The tests cover
 * account-scoped watch-list reads and writes, errors reaching the callback as APIException or
 * Request.NoNetworkConnection, and ListRequest storing a list in Realm before it reports.
 */
package com.dranero.android.tapwiser.services.api

import android.app.Application
import android.os.Looper
import bees.platform.core.sdk.data.DataComponent
import bees.platform.core.sdk.data.setup.DataComponentHolder
import com.dranero.android.tapwiser.common.DataSession
import com.dranero.android.tapwiser.model.DeliveryWindow
import com.dranero.android.tapwiser.util.transaction.RealmHelper
import com.fuzz.android.network.DataRequestManager
import com.fuzz.android.network.NetworkConfig
import com.fuzz.android.network.Request
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import io.realm.Realm
import io.realm.RealmConfiguration
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.BackendServer
import java.util.Base64
import lib.core.sdk.auth.token.TokenProvider

/** The REST layer against the backend replacement: the session's token and account reach it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApiClientTest {

    /** One watch-list entry as the server sends it. */
    class WatchEntry {
        /**
         * The field names match the JSON keys itemID and count that the test posts and reads back.
         */
        var itemID: String? = null
        var count: Int = 0
    }

    /**
     * Keeps the values of the last onResponse. The await helper waits only on finished, which
     * onFinish alone sets, so a callback that responds but never finishes times out.
     */
    private class Recorder<T>(type: Class<*>? = null) : ApiCallback<T>(type) {
        var result: T? = null
        var error: Throwable? = null
        var message: String? = null
        var finished = false

        override fun onResponse(result: T?, error: Throwable?, message: String?, response: ApiResponse<*>?) {
            this.result = result
            this.error = error
            this.message = message
        }

        override fun onFinish() {
            finished = true
        }
    }

    private lateinit var server: BackendServer
    /**
     * One client is shared by the tests of an instance; tearDown clears its session so no state
     * carries into the next test.
     */
    private val api = ApiClient(NetworkLogInterceptor())
    /**
     * Three dot-separated segments: a fixed header, a base64url payload without padding that holds
     * an emails claim, and an empty third segment.
     */
    private val token = "eyJhbGciOiJub25lIn0." + Base64.getUrlEncoder().withoutPadding()
        .encodeToString("""{"emails":["shop@example.com"]}""".toByteArray()) + "."

    /** The signed-in session as the sign-in SDK would give it; no token once it is invalidated. */
    private inner class Session : TokenProvider {
        var valid = true
        override fun getAuthorizationHeader() = "JWT-Access-Token"
        /**
         * Once invalidated, getAccessToken throws instead of returning a token. A request made
         * after that is expected to end as 401.
         */
        override fun getAccessToken(): String = if (valid) token else throw IllegalStateException("Invalid token")
        override fun invalidateToken(reason: String?) {
            valid = false
        }
    }

    private val session = Session()

    @Before
    fun setUp() {
        // Any Realm left open is closed before Realm is initialised again, so the default
        // configuration set next applies to this test.
        RealmHelper.closeDefaultInstance()
        Realm.init(RuntimeEnvironment.getApplication())
        Realm.setDefaultConfiguration(RealmConfiguration.Builder().name("default.realm").schemaVersion(1).build())
        // The server is started and the network layer and SDK component are pointed at it before
        // any request is made. Requests therefore go to this server with this session.
        server = BackendServer.start(0)
        NetworkConfig.getInstance().baseUrl = server.url()
        DataComponentHolder.component = DataComponent { session }
    }

    @After
    fun tearDown() {
        DataComponentHolder.component = null
        // The session is cleared before the server stops, so the client keeps nothing of this
        // test's sign-in.
        api.clearSession()
        server.stop()
    }

    private fun <T> await(callback: Recorder<T>): Recorder<T> {
        // Ten-second limit. idle() runs the work queued on the main looper, which is where the
        // callbacks arrive. The short sleep gives the network work time to progress. The assert
        // turns a timeout into a failure instead of a hang.
        val end = System.currentTimeMillis() + 10_000
        while (!callback.finished && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        assertTrue("the request finished", callback.finished)
        return callback
    }

    private fun selectAccount(custId: String) {
        // Stored with apply(); the following requests act for this customer, as the switch between
        // accounts below shows.
        DataRequestManager.getConfiguration().put("custID", custId).apply()
    }

    @Test
    fun postedEntryComesBackForTheSelectedAccountOnly() {
        selectAccount("0010000102")
        val posted = await(Recorder<JSONObject>(JSONObject::class.java).also {
            api.post("watchlist/items?client_id=app", JSONObject().put("itemID", "sku-1002").put("count", 3), it)
        })
        assertNull(posted.error)
        assertEquals("sku-1002", posted.result!!.getString("itemID"))

        val list = await(Recorder<ArrayList<WatchEntry>>().also {
            api.requestList("watchlist/items?client_id=app", it, WatchEntry::class.java, true)
        })
        // The posted entry is the whole list, so this account's watch list had no other entries
        // before the post.
        assertEquals(listOf("sku-1002" to 3), list.result!!.map { it.itemID to it.count })

        selectAccount("0010000101")
        val other = await(Recorder<ArrayList<WatchEntry>>().also {
            api.requestList("watchlist/items", it, WatchEntry::class.java, true)
        })
        // Only that account's own watch list (seeded with three products).
        assertEquals(setOf("sku-1004", "sku-2002", "sku-2001"), other.result!!.map { it.itemID }.toSet())
    }

    @Test
    fun serverErrorsAndLostConnectionReachTheCallback() {
        // The user does not hold this account. The server's 403 shows up on the exception and on
        // the callback's statusCode, and the server's own message is passed through.
        selectAccount("0099999999")
        val forbidden = await(Recorder<JSONObject>().also { api.requestJsonObject("watchlist/items/sku-1002", it) })
        assertEquals(403, (forbidden.error as APIException).statusCode)
        assertEquals(403, forbidden.statusCode)
        assertTrue(forbidden.message!!.contains("not one of the user's accounts"))

        // Without a valid session token the request goes unauthorized.
        session.invalidateToken("signed out")
        val unauthorized = await(Recorder<JSONObject>().also { api.requestJsonObject("trends", it) })
        assertEquals(401, (unauthorized.error as APIException).statusCode)

        // Port 1 on the loopback address refuses the connection. The client reports this as
        // Request.NoNetworkConnection and gives no result.
        NetworkConfig.getInstance().baseUrl = "http://127.0.0.1:1"
        val offline = await(Recorder<JSONObject>().also { api.requestJsonObject("trends", it) })
        assertTrue(offline.error is Request.NoNetworkConnection)
        assertNull(offline.result)
    }

    @Test
    fun listRequestSavesTheListBeforeHandingItOn() {
        val session = DataSession()
        selectAccount("0010000101")
        val saved = await(Recorder<ArrayList<DeliveryWindow>>().also {
            // ListRequest wraps the Recorder: it stores the delivered DeliveryWindow objects
            // through the session and then forwards them. By the time await returns, the stored
            // IDs match the received ones.
            api.requestList("accounts/0010000101/deliveryWindows", ListRequest(DeliveryWindow::class.java, it, session),
                DeliveryWindow::class.java, true)
        })
        val ids = saved.result!!.map { it.deliveryWindowID }
        assertTrue(ids.isNotEmpty())
        // Both sides are sorted, because neither the delivery order nor Realm's order is assumed.
        assertEquals(ids.sorted(), session.findAll(DeliveryWindow::class.java).map { it.deliveryWindowID }.sorted())

        // A refused request saves nothing and reaches the caller as an error.
        session.executeTransaction { it.delete(DeliveryWindow::class.java) }
        // The table was emptied first, so a count of 0 after the 403 shows that the refused
        // request stored nothing.
        val refused = await(Recorder<ArrayList<DeliveryWindow>>().also {
            api.requestList("accounts/0099999999/deliveryWindows", ListRequest(DeliveryWindow::class.java, it, session),
                DeliveryWindow::class.java, true)
        })
        assertEquals(403, (refused.error as APIException).statusCode)
        assertEquals(0, session.findAll(DeliveryWindow::class.java).size)
    }
}
