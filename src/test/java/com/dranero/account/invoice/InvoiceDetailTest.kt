/*
 * Opens the invoice detail screen for a fixed invoice against the stub backend, with the invoice
 * Koin module loaded from AccountTestSetup's configuration. showDetail loads the module, adds
 * InvoiceDetailFragment for that invoice to a bare activity and returns the activity. Each test
 * waits until the three lines are listed. One test reads the first rendered row and the total; the
 * other presses export and checks the saved PDF and the share chooser.
 */
package com.dranero.account.invoice

import android.content.Intent
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.dranero.account.invoice.AccountTestSetup.Companion.waitFor
import com.dranero.account.invoice.data.remote.model.InvoiceRemote
import com.dranero.account.invoice.data.remote.model.InvoiceItemRemote
import com.dranero.account.invoice.domain.data.Invoice
import com.dranero.account.invoice.ui.invoiceDetail.InvoiceDetailFragment
import com.dranero.account.orchestrator.di.InvoicesKoinModule
import com.dranero.android.tapwiser.beesEcuador.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.util.Date
import java.util.Locale
import com.dranero.android.tapwiser.app.AppTestSetup.Companion.press

@RunWith(RobolectricTestRunner::class)
class InvoiceDetailTest {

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

    /** INV-1001 as the list hands it over: three lines, the last a free good. */
    private fun invoice(): Invoice {
        // A fixed instant in epoch milliseconds keeps the rendered dates the same on every run.
        val date = Date(1_793_000_000_000)
        // The lines add up to the invoice figures passed below: quantities 12 + 4 + 2 = 18,
        // amounts 18.0 + 2.0 = 20.0, taxes 2.16 + 0.24 = 2.4, and line totals 20.16 + 2.24 = 22.4.
        val items = listOf(
            InvoiceItemRemote(12.0, "SKU-CERV-350", false, 1.5, 0.0, 18.0, 20.16, 2.16),
            InvoiceItemRemote(4.0, "SKU-AGUA-500", false, 0.5, 0.0, 2.0, 2.24, 0.24),
            InvoiceItemRemote(2.0, "SKU-VASO", true, 0.0, 0.0, 0.0, 0.0, 0.0)
        )
        return Invoice(
            InvoiceRemote("0010000101", "PO-77", "ord-901", "INV-1001", date, 0.0, date, 18, 2.4, 20.0, 22.4,
                items, "2", "BANK_SLIP", "APP", false, 0.0, 30, true, date, date, date),
            Locale("es", "EC"), "dd/MM/yyyy"
        )
    }

    private fun showDetail(): FragmentActivity {
        // Loaded here rather than in setUp, after the fixture has restarted Koin. tearDown unloads
        // it.
        InvoicesKoinModule(setup.invoiceConfiguration()).load()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, InvoiceDetailFragment.newInstance(invoice())).commitNow()
        return activity
    }

    @Test
    fun theDetailShowsTheLinesWithTheirCatalogNamesAndTheTotals() {
        val activity = showDetail()
        val list = activity.findViewById<RecyclerView>(R.id.invoice_detail_recycler_view)
        waitFor { (list.adapter?.itemCount ?: 0) == 3 }
        // A RecyclerView creates item views only after it is measured and laid out; without these
        // two calls findViewHolderForAdapterPosition would return null.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)

        val first = list.findViewHolderForAdapterPosition(0)!!.itemView
        // The row shows the catalog name the backend gives for SKU-CERV-350, not the SKU itself.
        assertEquals("Cerveza Pilsener 350 ml", first.findViewById<TextView>(R.id.invoiceDetailItemContainer).text.toString())
        assertEquals("12", first.findViewById<TextView>(R.id.invoiceDetailItemQty).text.toString())
        // The total 22.4 appears with the es-EC decimal comma.
        assertTrue(activity.findViewById<TextView>(R.id.invoiceDetailTotal).text.toString().contains("22,40"))
    }

    @Test
    fun exportingSavesTheServersPdfAndSharesIt() {
        val activity = showDetail()
        waitFor { (activity.findViewById<RecyclerView>(R.id.invoice_detail_recycler_view).adapter?.itemCount ?: 0) == 3 }

        press(activity.findViewById<android.view.View>(R.id.invoiceDetailExportButton))
        val shared = { shadowOf(activity).nextStartedActivity }
        var started: Intent? = null
        // nextStartedActivity hands each started intent out only once, so the first one seen is
        // kept in started instead of being read again on the next poll.
        waitFor { started = started ?: shared(); started != null }

        val pdf = File(activity.filesDir, "invoice.pdf")
        // The saved file's text names INV-1001, which ties the written bytes to the server's
        // document for this invoice.
        assertTrue(pdf.readText().contains("Invoice INV-1001"))
        assertEquals(Intent.ACTION_CHOOSER, started!!.action)
    }
}
