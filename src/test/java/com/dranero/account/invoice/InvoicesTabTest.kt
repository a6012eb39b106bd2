/*
 * Robolectric tests of the invoices tab. Each test loads InvoicesKoinModule with the setup's
 * invoice configuration for one account id, then hosts the container fragment from
 * InvoiceFragmentFactory in a bare FragmentActivity. It then polls with waitFor until the views
 * reflect the loaded data. The Koin module must be loaded before the fragment is created. tearDown
 * unloads it before stopping the setup, so each test starts without a loaded module. Rows exist
 * only after list() measures and lays out the RecyclerView, so view holders are always looked up
 * on its result.
 */
package com.dranero.account.invoice

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.dranero.account.invoice.core.InvoiceFragmentFactory
import com.dranero.account.invoice.AccountTestSetup.Companion.waitFor
import com.dranero.account.orchestrator.di.InvoicesKoinModule
import com.dranero.android.tapwiser.beesEcuador.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import com.dranero.android.tapwiser.app.AppTestSetup.Companion.press

@RunWith(RobolectricTestRunner::class)
class InvoicesTabTest {

    private lateinit var setup: AccountTestSetup

    @Before
    fun setUp() {
        setup = AccountTestSetup()
    }

    @After
    fun tearDown() {
        InvoicesKoinModule.unload()
        setup.stop()
    }

    /**
     * The Koin load comes first because the fragment is built after it. commitNow attaches the
     * fragment synchronously, so its views exist when the activity is returned.
     */
    private fun showInvoicesTab(accountId: String): FragmentActivity {
        InvoicesKoinModule(setup.invoiceConfiguration(accountId)).load()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = InvoiceFragmentFactory(emptySet(), emptySet()).createContainerFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return activity
    }

    /**
     * Gives the RecyclerView an exact 1080 width, a height of at most 1920 and a layout pass.
     * Without this, no rows are laid out and findViewHolderForAdapterPosition returns null.
     */
    private fun list(activity: FragmentActivity): RecyclerView {
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 1920)
        return list
    }

    @Test
    fun theInvoicesTabListsTheAccountsInvoicesNewestFirstAndOpensOne() {
        val activity = showInvoicesTab("0010000101")
        // The ?. chain yields 0 while the view or adapter is still missing, so the wait keeps
        // polling until at least one item arrives.
        waitFor { (activity.findViewById<RecyclerView>(R.id.recycler_view)?.adapter?.itemCount ?: 0) > 0 }

        val list = list(activity)
        // The test expects three invoices for this account, with INV-1002 in row 0 because the
        // list is newest first.
        assertEquals(3, list.adapter!!.itemCount)
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("INV-1002", first.findViewById<android.widget.TextView>(R.id.invoice_item_id).text.toString())

        // A tap on a row opens that invoice through the host's listener.
        val now = android.os.SystemClock.uptimeMillis()
        // The touch at (20, 20) falls inside row 0, so this DOWN/UP pair 50 ms apart acts as a tap
        // on INV-1002, which setup.clicked records.
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 20f, 20f, 0))
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, 20f, 20f, 0))
        assertEquals(listOf("INV-1002"), setup.clicked.map { it.invoiceId })

        // Sorting by total twice puts the smallest first.
        press(activity.findViewById<View>(R.id.invoice_list_total_toggle))
        // Waiting on the count after each press lets the looper run the re-sort before the next
        // toggle.
        waitFor { list.adapter!!.itemCount == 3 }
        press(activity.findViewById<View>(R.id.invoice_list_total_toggle))
        waitFor { list.adapter!!.itemCount == 3 }
        // list() is called again so the reordered rows are laid out before row 0 is read.
        assertEquals("INV-0990", list(activity).findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<android.widget.TextView>(R.id.invoice_item_id).text.toString())
    }

    @Test
    fun anAccountWithoutInvoicesShowsTheEmptyState() {
        // This account is expected to have no invoices, so the wait targets the empty-state view
        // rather than the item count.
        val activity = showInvoicesTab("0010000102")
        waitFor { activity.findViewById<View>(R.id.view_no_invoices)?.visibility == View.VISIBLE }

        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.view_no_invoices).visibility)
        assertEquals(0, activity.findViewById<RecyclerView>(R.id.recycler_view).adapter!!.itemCount)
    }
}
