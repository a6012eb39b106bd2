package com.dranero.account_selection

import android.os.Looper
import android.util.Base64
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.dranero.account_selection.config.AccountSelectionEndpoints
import com.dranero.account_selection.core.AccountSelection
import com.dranero.account_selection.data.model.AccountResponse2
import com.dranero.account_selection.data.model.AccountSummary
import com.dranero.account_selection.factory.AccountSelectionFactory
import com.dranero.account_selection.listener.AccountSelectionListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import vendor.platform.core.auth.token.SessionAuthenticator
import vendor.platform.core.auth.token.registry.AuthenticatorRegistry

@RunWith(RobolectricTestRunner::class)
class AccountSelectionFragmentTest {

    private lateinit var backend: BackendServer
    private var selected: AccountResponse2? = null
    private var error: Throwable? = null
    private var clicks = 0

    private val listener = object : AccountSelectionListener {
        override fun onClick() { clicks++ }
        override fun onAccountSelected(account: AccountResponse2, isBlocked: Boolean) { selected = account }
        override fun onError(throwable: Throwable) { error = throwable }
    }

    @Before
    fun setUp() {
        backend = BackendServer.start(0)
        // The signed-in session of shop@example.com (the backend reads the e-mail from the token).
        val payload = Base64.encodeToString("{\"email\":\"shop@example.com\"}".toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP)
        AuthenticatorRegistry.register(object : SessionAuthenticator {
            override fun getAuthorizationHeader() = "Authorization"
            override fun accessToken() = "e30.$payload.sig"
            override fun invalidate(reason: String?) {}
        })
        AccountSelection.register {
            AccountSelection.create(AccountSelectionEndpoints("${backend.url()}/account-selection"), null, "EC", false, false, true) { "0010000101" }
        }
    }

    @After
    fun tearDown() {
        AuthenticatorRegistry.register(null)
        backend.stop()
    }

    private fun showList(accounts: List<AccountSummary>): RecyclerView {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = AccountSelectionFactory.getInstance().createFragment("Maria Quispe", accounts, listener)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = activity.findViewById<RecyclerView>(R.id.accountSelectionList)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun choosingAnAccountLoadsItFromTheBackend() {
        val list = showList(listOf(AccountSummary("Tienda La Esquina", "0010000101"), AccountSummary("Minimarket El Puerto", "0010000102")))
        assertEquals(2, list.adapter!!.itemCount)

        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        waitFor { selected != null || error != null }

        assertNull(error)
        assertEquals(1, clicks)
        assertEquals("0010000102", selected!!.custId)
        assertEquals("Minimarket El Puerto", selected!!.name)
        assertEquals("Guayaquil", selected!!.address!!.city)
        assertFalse(selected!!.blocked)
        // The loading cover is gone once the account arrived.
        assertEquals(View.GONE, (list.parent.parent as View).findViewById<View>(R.id.accountSelectionLoading).visibility)
    }

    @Test
    fun anAccountTheBackendRefusesReachesTheListenerAsAnError() {
        val list = showList(listOf(AccountSummary("Other shop", "0099999999")))

        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitFor { selected != null || error != null }

        assertNull(selected)
        assertTrue(error.toString(), error.toString().contains("403"))
    }
}
