/*
 * Robolectric tests of the account selection fragment against the backend server that IamTestSetup
 * starts. setUp signs the user in first, then registers an AccountSelection factory whose
 * endpoints point at the backend's /account-selection path. Each test builds the fragment from
 * AccountSummary entries and taps a row. It then waits until the listener has recorded either a
 * selected account or an error. The listener's writes to the test's fields are how the outcome is
 * observed.
 */
package com.dranero.account_selection

import android.os.Looper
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
import org.robolectric.RuntimeEnvironment
import com.dranero.android.accessmanagement.iam.IamTestSetup
import com.dranero.android.tapwiser.app.AppTestSetup.Companion.press

@RunWith(RobolectricTestRunner::class)
class AccountSelectionFragmentTest {

    private lateinit var setup: IamTestSetup
    /**
     * Written only by the listener below; tests read them after waitFor sees selected or error
     * set.
     */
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
        // The user signs in first; the module's calls carry that session's token.
        setup = IamTestSetup(RuntimeEnvironment.getApplication())
        setup.signIn()
        val backend = setup.backend
        // Registration follows signIn, so the module is created with a live session. The URL is
        // built from backend.url(), so it follows whatever port the server got.
        AccountSelection.register {
            AccountSelection.create(AccountSelectionEndpoints("${backend.url()}/account-selection"), null, "EC", false, false, true) { "0010000101" }
        }
    }

    @After
    fun tearDown() {
        setup.stop()
    }

    private fun showList(accounts: List<AccountSummary>): RecyclerView {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = AccountSelectionFactory.getInstance().createFragment("Maria Quispe", accounts, listener)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = activity.findViewById<RecyclerView>(R.id.accountSelectionList)
        // Both dimensions are EXACTLY, so the list fills 1080 by 1920 and the rows asked for by
        // position are bound.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list
    }

    /**
     * This poller calls idle(), which runs only tasks already due, and sleeps 20 ms between checks
     * so background calls can complete. It fails the test if the state is not met within 10 s.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        var met = done()
        while (!met && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
            met = done()
        }
        assertTrue("the awaited state within 10 s", met)
    }

    @Test
    fun choosingAnAccountLoadsItFromTheBackend() {
        val list = showList(listOf(AccountSummary("Tienda La Esquina", "0010000101"), AccountSummary("Minimarket El Puerto", "0010000102")))
        assertEquals(2, list.adapter!!.itemCount)

        // Row 1 is the second summary, 0010000102, so the backend is expected to return that
        // account's details.
        press(list.findViewHolderForAdapterPosition(1)!!.itemView)
        waitFor { selected != null || error != null }

        assertNull(error)
        // Exactly one onClick shows the tap reached the listener once before the account was
        // delivered.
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
        // 0099999999 is not among the signed-in user's accountIds, and the test expects a 403 to
        // reach onError with no selection.
        val list = showList(listOf(AccountSummary("Other shop", "0099999999")))

        press(list.findViewHolderForAdapterPosition(0)!!.itemView)
        waitFor { selected != null || error != null }

        assertNull(selected)
        // The throwable's text doubles as the assertion message, so a failing run shows what
        // arrived.
        assertTrue(error.toString(), error.toString().contains("403"))
    }
}
