/*
 * Provides the shared fixture for the account tests; stop() stops Koin and the backend again.
 * invoiceConfiguration and accountModule build the invoice feature configuration and the account
 * module with the same account id, name, date pattern and delivery center, pointing every invoice
 * endpoint at the backend. The listener turns invoice-list callbacks into strings in events, or
 * adds the invoice to clicked, so tests can assert on them. The companion's waitFor is the polling
 * helper that all the account tests shown here use.
 */
package com.dranero.account.invoice

import android.os.Looper
import android.util.Base64
import app.account.module.AccountModule
import app.account.module.AccountModuleFeaturesState
import app.accountmodule.parameter.AccountModuleParameter
import app.invoice.listeners.InvoiceListListener
import com.dranero.account.invoice.core.InvoiceFeatureConfiguration
import com.dranero.account.invoice.core.InvoiceFeatureEndPoints
import com.dranero.account.invoice.domain.data.Invoice
import com.dranero.account.invoice.domain.data.InvoiceTargetUri
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import vendor.platform.core.auth.token.SessionAuthenticator
import vendor.platform.core.auth.token.registry.AuthenticatorRegistry
import java.net.URL
import java.util.Locale

/**
 * The account part as My Account sets it up: Koin started (as the app does), the signed-in
 * session of the backend's user, and the invoice configuration pointing at the backend replacement.
 */
class AccountTestSetup {
    /**
     * Started as soon as the fixture is built, so its url is ready for each helper below.
     */
    val backend: BackendServer = BackendServer.start(0)
    val events = mutableListOf<String>()
    val clicked = mutableListOf<Invoice>()

    init {
        stopKoin() // the application (TapApplication) has started the app's Koin
        // startKoin fails while a global Koin is running, so the stop above lets each test begin
        // with an empty Koin that the feature modules load into.
        startKoin { }
        // The token's middle segment is the URL-safe, single-line base64 of a JSON object carrying
        // the same email as the saved account.
        val payload = Base64.encodeToString("{\"email\":\"shop@example.com\"}".toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP)
        AuthenticatorRegistry.register(object : SessionAuthenticator {
            // Returns the name of the header the token is sent under.
            override fun getAuthorizationHeader() = "Authorization"
            override fun accessToken() = "e30.$payload.sig"
            override fun invalidate(reason: String?) {}
        })
    }

    val listener = object : InvoiceListListener {
        override fun onBack() { events += "back" }
        override fun onTargetUriLoaded(invoiceTargetUri: InvoiceTargetUri) { events += "uri:${invoiceTargetUri.uri}" }
        override fun onPaymentRequested() { events += "payment" }
        override fun onInvoiceClicked(item: Invoice) { clicked += item }
        override fun onInvoicesSelected(selectedCount: Int) { events += "selected:$selectedCount" }
        override fun onUpdateEmailRequested() { events += "email" }
    }

    /**
     * The defaults are the account id that the module and the payment configuration also use, with
     * export on.
     */
    fun invoiceConfiguration(accountId: String = "0010000101", exportEnabled: Boolean = true): InvoiceFeatureConfiguration {
        val url = backend.url()
        // Statuses 2, 3 and 4 count as unpaid and 5 as paid. The payment tests build invoices with
        // status 2 and 5 to land in each group.
        return InvoiceFeatureConfiguration(
            baseURL = URL("$url/"),
            invoiceEventsListener = listener,
            httpInterceptors = emptySet(),
            networkInterceptors = emptySet(),
            accountId = accountId,
            accountName = "Tienda La Esquina",
            tracker = null,
            locale = Locale("es", "EC"),
            endpoints = InvoiceFeatureEndPoints(
                "$url/invoices/files", "$url/invoices", "$url/invoices/items", "$url/invoices/unpaid",
                "$url/invoices/pay-all", "$url/invoices/target-uri", "$url/invoices/export"
            ),
            supportPhone = null,
            datePattern = "dd/MM/yyyy",
            deliveryCenterId = "dc-1",
            dueDateEnabled = true,
            unpaidFilter = listOf("2", "3", "4"),
            paidFilter = listOf("5"),
            unpaidFlowType = null,
            hasPayAllEnabled = false,
            paymentOption = "",
            paymentCode = "",
            paymentType = listOf("BANK_SLIP"),
            hasAlertMessageWellsFargosEnabled = false,
            hasExportInvoice = exportEnabled
        )
    }

    /** The account module as My Account builds it, with the given features. */
    fun accountModule(features: AccountModuleFeaturesState, accountInfoEvent: AccountModule.AccountInfoSupportListener? = null) =
        AccountModule(
            AccountModuleParameter(
                features, null, null, emptySet(), emptySet(), emptyMap(), "0010000101", "Tienda La Esquina",
                null, accountInfoEvent, "dd/MM/yyyy", "dc-1"
            )
        )

    fun stop() {
        stopKoin()
        backend.stop()
    }

    companion object {
        /** Runs the main looper (and waits for background calls) until done, for at most 10 s, and fails unless it is. */
        fun waitFor(done: () -> Boolean) {
            val end = System.currentTimeMillis() + 10_000
            // Checked once before the first idle, so a state that is already reached returns
            // without waiting.
            var met = done()
            while (!met && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
                met = done()
            }
            assertTrue("the awaited state within 10 s", met)
            // One more idle runs anything the awaited callback posted, so the views reflect it
            // when the caller asserts.
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
