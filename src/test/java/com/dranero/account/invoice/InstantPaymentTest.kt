/*
 * Tests paying invoices in three ways: choosing Pix on the payment selection screen, finishing an
 * external payment from the invoice container, and showing a generated Pix code. setUp builds the
 * AccountTestSetup fixture, which restarts Koin, then loads the invoice and payment Koin modules
 * with configurations whose endpoints all point at its stub backend. The payment listener stores
 * the Pix it receives in pix, which the tests poll for. Each test builds a payment or a fragment,
 * presses a view and waits for the backend's answer to reach the UI or pix.
 */
package com.dranero.account.invoice

import android.content.ClipboardManager
import android.content.Context
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.payment.listener.PaymentActionListener
import app.pix.domain.model.Pix
import com.dranero.account.instantpayment.core.InstantPaymentConfiguration
import com.dranero.account.instantpayment.core.InstantPaymentEndpoints
import com.dranero.account.instantpayment.ui.instantPayment.PixFragment
import com.dranero.account.instantpayment.ui.paymentSelection.PaymentSelectionFragment
import com.dranero.account.invoice.AccountTestSetup.Companion.waitFor
import com.dranero.account.invoice.data.remote.model.InvoiceRemote
import com.dranero.account.orchestrator.di.InvoicesKoinModule
import com.dranero.account.orchestrator.di.PaymentKoinModule
import com.dranero.account.payment.data.remote.model.ExternalPaymentParameters
import com.dranero.account.payment.domain.model.Payment
import com.dranero.account.payment.domain.model.PaymentFlowEnum
import com.dranero.android.tapwiser.beesEcuador.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import payment.feature.PaymentFeatureConfiguration
import payment.feature.PaymentFeatureEndpoints
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Locale
import com.dranero.android.tapwiser.app.AppTestSetup.Companion.press

@RunWith(RobolectricTestRunner::class)
class InstantPaymentTest {

    private lateinit var setup: AccountTestSetup
    /**
     * Set only by onPixGenerated, so it stays null when no code is generated.
     */
    private var pix: Pix? = null

    private val events = object : PaymentActionListener {
        override fun onCloseClicked() {}
        override fun onExternalPaymentRequested(parameters: ExternalPaymentParameters) {}
        override fun onPaymentClicked(payment: Payment) {}
        override fun onPixGenerated(pix: Pix) { this@InstantPaymentTest.pix = pix }
        override fun onPaymentDetailsClicked(payment: Payment) {}
    }

    @Before
    fun setUp() {
        setup = AccountTestSetup()
        val url = setup.backend.url()
        // Loaded after the fixture because the fixture's init restarts Koin, which would drop any
        // modules loaded earlier.
        InvoicesKoinModule(setup.invoiceConfiguration()).load()
        PaymentKoinModule(
            PaymentFeatureConfiguration(
                URL("$url/"), emptySet(), emptySet(), true, PaymentFlowEnum.BANK_SLIP, null, null,
                "0010000101", "Tienda La Esquina", Locale("es", "EC"),
                PaymentFeatureEndpoints("$url/invoices/unpaid", "$url/invoices/files", "$url/payments/options",
                    "$url/payments/token", "$url/payments/transaction-status", null),
                emptyMap(), null, events, false, true, listOf("2"), listOf("5"), "dd/MM/yyyy",
                InstantPaymentEndpoints("$url/payments/pix"), InstantPaymentConfiguration(listOf("0010000101")), true, "dc-1"
            )
        ).load()
    }

    @After
    fun tearDown() {
        // Unloaded in the reverse order of loading, before setup.stop() stops Koin itself.
        PaymentKoinModule.unload()
        InvoicesKoinModule.unload()
        setup.stop()
    }

    /**
     * The status decides the case: 2 is in the unpaid filters and 5 in the paid ones, so status 5
     * stands for a closed invoice.
     */
    private fun payment(invoiceId: String, status: String): Payment {
        // Locale.US keeps parsing of these fixed yyyy-MM-dd strings independent of the machine's
        // default locale.
        val day = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        return Payment(
            InvoiceRemote("0010000101", null, "ord-901", invoiceId, day.parse("2026-11-03")!!, 0.0, day.parse("2026-12-03"),
                18, 2.4, 20.0, 22.4, emptyList(), status, "BANK_SLIP", "APP", false, 0.0, 30, true, null,
                day.parse("2026-11-03")!!, day.parse("2026-11-03")!!),
            Locale("es", "EC"), "dd/MM/yyyy", "dc-1"
        )
    }

    private fun show(fragment: androidx.fragment.app.Fragment): FragmentActivity {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // commitNow attaches synchronously, so the views can be found and pressed right away.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return activity
    }

    @Test
    fun choosingPixGeneratesTheInvoicesCodeWithItsAmountAndDueDate() {
        val activity = show(PaymentSelectionFragment.newInstance(payment("INV-1001", "2"), null))

        press(activity.findViewById<android.view.View>(R.id.pix_option_item))
        waitFor { pix != null }

        // The code carries the invoice id and ends with the payment's total 22.4 in plain decimal
        // form. The message argument prints the code on failure.
        assertTrue(pix!!.code, pix!!.code.contains("INV-1001") && pix!!.code.endsWith("22.4"))
        // payBy is the due date, the second date passed to InvoiceRemote, written as day/month.
        assertEquals("03/12", pix!!.payBy)
        // The displayed value uses the es-EC decimal comma with two decimals, so 22.4 shows as
        // 22,40.
        assertTrue(pix!!.value, pix!!.value.contains("22,40"))
    }

    @Test
    fun aClosedInvoiceGetsNoPixCodeAndTheErrorIsShown() {
        val activity = show(PaymentSelectionFragment.newInstance(payment("INV-0990", "5"), null))

        press(activity.findViewById<android.view.View>(R.id.pix_option_item))
        val description = activity.findViewById<TextView>(R.id.payment_selection_description)
        // Waits on the description text, since the listener gets no callback in the error case.
        waitFor { description.text.toString() == activity.getString(R.string.pix_loading_error_message) }

        assertEquals(activity.getString(R.string.pix_loading_error_message), description.text.toString())
        assertNull(pix)
    }

    @Test
    fun aSuccessfulExternalPaymentClosesTheInvoiceAndItLeavesTheUnpaidList() {
        val container = com.dranero.account.invoice.ui.container.InvoiceContainerFragment()
        val activity = show(container)
        // The null-safe chain yields 0 until the list and its adapter exist, so waitFor can poll
        // before the container has loaded.
        val unpaid = { activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.payment_list)?.adapter?.itemCount ?: 0 }
        waitFor { unpaid() == 2 }
        assertEquals(2, unpaid())

        val params = ExternalPaymentParameters("INV-1001", "s", "f", com.dranero.account.payment.data.remote.model.Method.HTML_DATA,
            com.dranero.account.payment.data.remote.model.HtmlData("u", emptyList()),
            com.dranero.account.payment.data.remote.model.PaymentPageRequest("u"))
        // Reports the payment for INV-1001 as finished. After it, the unpaid list should reload
        // with one invoice fewer.
        container.onPaymentFinished(params, com.dranero.account.payment.data.remote.model.ExternalPaymentResult("tx-1", "s?ok=1", 1, 0, 1))
        waitFor { unpaid() == 1 }

        assertEquals(1, unpaid())
    }

    @Test
    fun thePixScreenShowsTheCodeAndCopiesIt() {
        // PixFragment only displays the Pix it is given, so this test makes no backend call.
        val activity = show(PixFragment.newInstance(Pix("00020126PIXINV-1001", "US$ 22,40", "03/12")))

        assertEquals("00020126PIXINV-1001", activity.findViewById<TextView>(R.id.txtPixCode).text.toString())
        press(activity.findViewById<android.view.View>(R.id.btnCopy))
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The copied text is the first item of the clipboard's primary clip.
        assertEquals("00020126PIXINV-1001", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }
}
