package com.dranero.android.tapwiser.myAccount

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.app.DatePickerDialog
import android.graphics.PixelFormat
import android.os.Looper
import android.os.SystemClock
import android.widget.Button
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ListView
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.dranero.account.instantpayment.ui.instantPayment.PixFragment
import com.dranero.account.instantpayment.ui.paymentSelection.PaymentSelectionFragment
import com.dranero.account.invoice.ui.container.InvoiceContainerFragment
import com.dranero.account.invoice.ui.invoiceDetail.InvoiceDetailFragment
import com.dranero.account.invoice.ui.invoicelist.InvoicesListingFragment
import com.dranero.account.payment.ui.bank_payment.InvoicePaymentAdapter
import com.dranero.account.payment.ui.external_payment.ExternalPaymentFragment
import com.dranero.account.payment.ui.paymentMethod.PaymentMethodFragment
import com.dranero.android.tapwiser.invoice.AccountModuleInvoiceDetailWrapperFragment
import com.dranero.android.tapwiser.invoice.AccountModulePaymentMethodFragment
import com.dranero.android.tapwiser.invoice.AccountModulePixScreenWrapperFragment
import java.io.File
import com.dranero.android.rewards.core.RewardsProvider
import com.dranero.android.rewards.ui.RewardsMainFragment
import com.dranero.android.tapwiser.app.AppTestSetup
import com.dranero.android.tapwiser.app.MainActivity
import com.dranero.android.tapwiser.app.StartupActivity
import com.dranero.android.orderhistory.ui.orderlist.OrderListFragment
import com.dranero.android.tapwiser.beesEcuador.R
import com.dranero.android.tapwiser.browse.BrowseFragment
import com.dranero.android.tapwiser.drawer.DrawerMenuAdapter
import com.dranero.android.tapwiser.drawer.MenuFragment
import com.dranero.android.tapwiser.drawer.NavigationMenuItem
import com.dranero.android.tapwiser.multiplierhub.MultiplierFragment
import com.dranero.android.tapwiser.rewardshub.RewardsFragment
import com.dranero.multiplier.multiplier.core.MultiplierProgram
import com.dranero.insights.ui.InsightsFragment
import com.dranero.multiplier.multiplier.ui.MultiplierMainFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.dranero.android.tapwiser.app.AppTestSetup.Companion.press

/**
 * My Account (and the rewards, multiplier and insights hubs) reached from the running app: from the drawer's
 * rows of the main screen and from a link the app is opened with, on the backend replacement's
 * remote configuration (order history, invoices, credit, rewards, the multiplier program and the
 * account's insights dashboard on; the account chosen at the start is 0010000102.
 */
@RunWith(RobolectricTestRunner::class)
class HostsFromTheDrawerTest : AppTestSetup() {

    /** The main screen (see AppTestSetup.mainScreen) of the account in row [account], with the drawer's row for item clicked. */
    private fun openFromTheDrawer(item: NavigationMenuItem, account: Int = 1): MainActivity = drawerRow(item, account)

    private fun invoicesOfTheFirstAccount(main: MainActivity) = invoicesTab(main)
    private fun all(main: MainActivity) = fragmentsOf(main)
    private inline fun <reified T : Fragment> shownAnywhere(main: MainActivity): T = shownIn(main)

    /** Taps row [position] of [list] as a finger does. */
    private fun tap(list: RecyclerView, position: Int) {
        layOut(list)
        val row = list.findViewHolderForAdapterPosition(position)!!.itemView
        assertTrue("row $position shown", row.isShown)
        val x = row.left + 20f
        val y = row.top + 20f
        val now = SystemClock.uptimeMillis()
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0))
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0))
    }

    @Test
    fun anInvoiceTappedInTheInvoicesTabShowsItsDetailUnderItsNumber() {
        val main = openFromTheDrawer(NavigationMenuItem.MY_ACCOUNT, account = 0)
        val invoices = invoicesOfTheFirstAccount(main)
        val list = invoices.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        layOut(list)
        val row = (0 until list.adapter!!.itemCount).first {
            list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.invoice_item_id).text.toString() == "INV-1001"
        }
        tap(list, row)
        val wrapper = shownAnywhere<AccountModuleInvoiceDetailWrapperFragment>(main)
        assertEquals("INV-1001", wrapper.toolbar.title.toString())
        val detail = shownAnywhere<InvoiceDetailFragment>(main).requireView()
        val lines = detail.findViewById<RecyclerView>(R.id.invoice_detail_recycler_view)
        waitUntil("the invoice's lines") { (lines.adapter?.itemCount ?: 0) == 3 }
        layOut(lines)
        assertEquals("Cerveza Pilsener 350 ml", lines.findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<TextView>(R.id.invoiceDetailItemContainer).text.toString())
        assertTrue(detail.findViewById<TextView>(R.id.invoiceDetailTotal).text.toString().contains("22,40"))
        // Exported, the server's PDF is shared.
        press(detail.findViewById(R.id.invoiceDetailExportButton))
        waitUntil("the PDF shared") { shadowOf(main).peekNextStartedActivity()?.action == Intent.ACTION_CHOOSER }
        assertTrue(File(main.filesDir, "invoice.pdf").readText().contains("Invoice INV-1001"))
        // Added over My Account, the screen covers the list beneath it; back closes it and the tab shows its list again.
        assertEquals(PixelFormat.OPAQUE, wrapper.requireView().background?.opacity)
        main.onBackPressed()
        waitUntil("the detail closed") { all(main).none { it is AccountModuleInvoiceDetailWrapperFragment } }
        assertTrue("the invoice list shown", list.isShown && invoices.childFragmentManager.fragments.any { it is InvoicesListingFragment })
    }

    @Test
    fun theInvoicesTabListsTheInvoicesOfTheDatesPickedInItsFromAndToBoxes() {
        val main = openFromTheDrawer(NavigationMenuItem.MY_ACCOUNT, account = 0)
        val invoices = invoicesOfTheFirstAccount(main).requireView()
        // The left box picks the start, the right one the end: 01/08/2026 to 31/10/2026 holds INV-0990 only.
        fun pick(box: Int, tag: String, year: Int, month: Int, day: Int) {
            press(invoices.findViewById(box))
            shadowOf(Looper.getMainLooper()).idle()
            val listing = all(main).first { it is InvoicesListingFragment }
            val opened = listing.childFragmentManager.fragments.filterIsInstance<DialogFragment>().last()
            assertEquals(tag, opened.tag)
            val picker = opened.dialog as DatePickerDialog
            picker.updateDate(year, month, day)
            press(picker.getButton(DatePickerDialog.BUTTON_POSITIVE))
            shadowOf(Looper.getMainLooper()).idle()
        }
        pick(R.id.invoice_list_start_date, "invoice_start_date", 2026, 7, 1)
        pick(R.id.invoice_list_end_date, "invoice_end_date", 2026, 9, 31)
        val from = invoices.findViewById<TextView>(R.id.invoice_list_start_date).text.toString()
        val to = invoices.findViewById<TextView>(R.id.invoice_list_end_date).text.toString()
        assertTrue("$from – $to", from.startsWith("01 ") && to.startsWith("31 "))
        val list = invoices.findViewById<RecyclerView>(R.id.recycler_view)
        fun ids(): List<String> {
            layOut(list)
            return (0 until (list.adapter?.itemCount ?: 0)).mapNotNull { list.findViewHolderForAdapterPosition(it)?.itemView }
                .map { it.findViewById<TextView>(R.id.invoice_item_id).text.toString() }
        }
        waitUntil("the period's invoices listed") { ids() == listOf("INV-0990") }
    }

    private fun currentTitle(account: MyAccountFragment) = account.fragmentsTitle[account.layout.viewPager.currentItem]

    @Test
    fun myAccountOpensWithATabPerFeatureAndATabTapShowsItsPage() {
        val account = shown<MyAccountFragment>(openFromTheDrawer(NavigationMenuItem.MY_ACCOUNT))
        val pager = account.layout.viewPager
        // Without arguments the account-info tab opens, with the contact-your-rep cell of the chosen account.
        assertEquals("My account", currentTitle(account))
        val info = account.fragmentsInViewPager[pager.currentItem]
        waitUntil("the account-info tab shown") { info.view?.findViewById<TextView>(R.id.contact_account_name) != null }
        assertEquals("Minimarket El Puerto", info.requireView().findViewById<TextView>(R.id.contact_account_name).text.toString())
        assertEquals("0010000102", info.requireView().findViewById<TextView>(R.id.contact_customer_id_value).text.toString())
        val strip = account.layout.slidingTabs.getChildAt(0) as ViewGroup
        assertEquals(pager.adapter!!.count, strip.childCount)
        assertTrue(account.fragmentsTitle.containsAll(listOf("My account", "Invoices", "Credit")))
        val invoices = account.fragmentsTitle.indexOf("Invoices")
        press(strip.getChildAt(invoices))
        waitUntil("the invoices tab selected") { pager.currentItem == invoices }
        assertTrue(account.fragmentsInViewPager[invoices] is InvoiceContainerFragment)
        assertTrue(strip.getChildAt(invoices).isSelected)
    }

    @Test
    fun backClosesMyAccountAndBackAgainLeavesTheApp() {
        val main = openFromTheDrawer(NavigationMenuItem.MY_ACCOUNT, account = 0)
        shown<MyAccountFragment>(main)
        main.onBackPressed()
        waitUntil("My Account closed") { all(main).none { it is MyAccountFragment } }
        assertTrue("the main screen stays", !main.isFinishing)
        main.onBackPressed()
        assertTrue("the main screen finished", main.isFinishing)
    }

    @Test
    fun theAccountInfoTabShowsTheAccountsRepresentativeWhomItsContactCellCalls() {
        val main = openFromTheDrawer(NavigationMenuItem.MY_ACCOUNT, account = 0)
        val account = shown<MyAccountFragment>(main)
        val info = account.fragmentsInViewPager[account.layout.viewPager.currentItem]
        // The backend's representative and licence of 0010000101 are on the tab; its contact cell reaches the representative.
        waitUntil("the representative listed") { info.view?.findViewById<ViewGroup>(R.id.account_info_representatives)?.childCount == 1 }
        val page = info.requireView()
        assertEquals("Carlos Andrade", page.findViewById<ViewGroup>(R.id.account_info_representatives).getChildAt(0)
            .findViewById<TextView>(R.id.account_info_representative_layout_rep_name_text).text.toString())
        assertEquals("LIC-0101-2026", page.findViewById<TextView>(R.id.account_info_liquor_licence_number_label).text.toString())
        assertTrue(page.findViewById<View>(R.id.contact_text_button).isEnabled)
        assertTrue(page.findViewById<View>(R.id.contact_email_button).isEnabled)
        press(page.findViewById(R.id.contact_call_button))
        assertEquals(Uri.parse("tel:+593987654321"), shadowOf(main).nextStartedActivity.data)
    }

    @Test
    fun aLinkToTheInvoicesOpensMyAccountAtItsInvoicesTab() {
        // The app opened at the link: the launcher keeps it through the sign-in, the main screen opens it.
        val startup = open<StartupActivity>(Intent(Intent.ACTION_VIEW, Uri.parse("https://app.tapwiser.example/invoices")))
        val main = mainScreen(startup)
        val account = shown<MyAccountFragment>(main)
        waitUntil("the tabs made") { account.layout.viewPager.adapter != null }
        assertEquals("Invoices", currentTitle(account))
    }

    @Test
    fun theRewardsRowOpensTheHubConfiguredForTheChosenAccount() {
        val main = openFromTheDrawer(NavigationMenuItem.REWARDS)
        val hub = shown<RewardsFragment>(main)
        waitUntil("the rewards hub shown") { hub.childFragmentManager.fragments.any { it is RewardsMainFragment } }
        val sdk = RewardsProvider.getConfiguration()
        assertEquals("0010000102", sdk.getAccountId())
        // The hub's presenter receives the SDK's truck callbacks.
        assertTrue(sdk.getCacheListener() != null)
    }

    @Test
    fun theMultiplierRowOpensTheProgramWithTheAccountAndItsPartnerToken() {
        val main = openFromTheDrawer(NavigationMenuItem.MULTIPLIER)
        val hub = shown<MultiplierFragment>(main)
        waitUntil("the program shown") { hub.childFragmentManager.fragments.any { it is MultiplierMainFragment } }
        assertEquals("mp-token-ec", MultiplierProgram.configuration.getApiToken())
    }

    @Test
    fun theInsightsRowShowsTheChosenAccountsDashboard() {
        val insights = shown<InsightsFragment>(openFromTheDrawer(NavigationMenuItem.INSIGHTS))
        waitUntil("the dashboard loaded") { shadowOf(insights.webView).lastLoadedUrl != null }
        assertEquals(server.url() + "/insights/dashboard?token=h-2c9e04", shadowOf(insights.webView).lastLoadedUrl)
    }

    @Test
    fun payAllOpensThePaymentPageTheServerGivesForTheAccountsOpenInvoices() {
        val main = openFromTheDrawer(NavigationMenuItem.MY_ACCOUNT, account = 0)
        val payAll = invoicesOfTheFirstAccount(main).requireView().findViewById<Button>(R.id.invoicePayAll)
        // The served pay-all status of 0010000101 (two open invoices) offers the button.
        waitUntil("pay-all offered") { payAll.isShown && payAll.isEnabled }
        assertEquals("Pay all open invoices", payAll.text.toString())
        press(payAll)
        // The server's payment page for all of the account's open invoices (no invoice named) opens.
        val page = shownIn<PaymentMethodFragment>(main).requireView().findViewById<WebView>(R.id.paymentMethodWebView)
        waitUntil("the pay-all page loaded") { shadowOf(page).lastLoadedUrl != null }
        assertEquals(server.url() + "/payments/page?accountId=0010000101", shadowOf(page).lastLoadedUrl)
    }

    @Test
    fun anAccountWithoutOrdersIsSentFromItsOrderHistoryToTheCatalogue() {
        // 0010000101 has placed no order (0010000102 has the delivered order of the ratings seed).
        val main = openFromTheDrawer(NavigationMenuItem.ORDER_HISTORY, account = 0)
        val list = shownAnywhere<OrderListFragment>(main).requireView()
        waitUntil("the no-orders message shown") { list.findViewById<View>(R.id.order_history_no_recent_order_empty).visibility == View.VISIBLE }
        // Something over the screen pauses My Account and gives it back, without stopping it.
        val account = shownAnywhere<MyAccountFragment>(main)
        account.parentFragmentManager.beginTransaction().setMaxLifecycle(account, Lifecycle.State.STARTED).commitNow()
        account.parentFragmentManager.beginTransaction().setMaxLifecycle(account, Lifecycle.State.RESUMED).commitNow()
        val catalogues = all(main).filterIsInstance<BrowseFragment>()
        press(list.findViewById<View>(R.id.order_history_no_recent_order_btn_browse_to_shop))
        waitUntil("the catalogue opened") { all(main).any { it is BrowseFragment && it !in catalogues && it.view != null } }
    }

    @Test
    fun anOpenInvoicePaidByPixShowsItsCodeAmountAndDueDateAndCopiesTheCode() {
        val main = openFromTheDrawer(NavigationMenuItem.MY_ACCOUNT, account = 0)
        val unpaid = invoicesOfTheFirstAccount(main).requireView().findViewById<RecyclerView>(R.id.payment_list)
        fun rows(): List<View> {
            layOut(unpaid)
            return (0 until (unpaid.adapter?.itemCount ?: 0)).mapNotNull { unpaid.findViewHolderForAdapterPosition(it)?.itemView }
        }
        waitUntil("the open invoices listed") { rows().size == 2 }
        // With Pix on for the account, an open bank-slip invoice's Pay offers the instant payment, Pix chosen.
        press(rows().first { it.findViewById<TextView>(R.id.invoice_id).text.contains("INV-1001") }.findViewById<Button>(R.id.customButton))
        press(shownAnywhere<PaymentSelectionFragment>(main).requireView().findViewById(R.id.pix_option_item))
        val wrapper = shownAnywhere<AccountModulePixScreenWrapperFragment>(main)
        val pix = shownAnywhere<PixFragment>(main).requireView()
        assertEquals("Pix", wrapper.toolbar.title.toString())
        val code = pix.findViewById<TextView>(R.id.txtPixCode).text.toString()
        assertTrue(code, code.contains("INV-1001") && code.endsWith("22.4"))
        assertTrue(pix.findViewById<TextView>(R.id.txtValue).text.toString().contains("22,40"))
        assertEquals("Pay by 03/12", pix.findViewById<TextView>(R.id.txtPayBy).text.toString())
        press(pix.findViewById(R.id.btnCopy))
        val clipboard = main.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(code, clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

}


/** The invoices tab with the served option payment flow on (set before the app's first fetch of the class). */
@RunWith(RobolectricTestRunner::class)
class OptionPaymentFromTheDrawerTest : AppTestSetup() {

    companion object {
        @JvmStatic
        @BeforeClass
        fun turnOptionPaymentOn() {
            servedConfigs("invoices_configuration").addProperty("unpaidFlow", "OPTION_PAYMENT")
        }
    }

    @Test
    fun anOpenInvoicesRowHasNoInfoTextAndItsPayButtonOpensThePaymentPage() {
        val main = drawerRow(NavigationMenuItem.MY_ACCOUNT, 0)
        val invoices = invoicesTab(main).requireView()
        val unpaid = invoices.findViewById<RecyclerView>(R.id.payment_list)
        waitUntil("the open invoices listed") { (unpaid.adapter?.itemCount ?: 0) == 2 }
        layOut(unpaid)
        val rows = (0 until 2).map { unpaid.findViewHolderForAdapterPosition(it)!!.itemView }
        // An open invoice's row has no info text (it is to be paid), and a Pay button.
        for (row in rows) {
            assertEquals("", row.findViewById<TextView>(R.id.invoice_unpaid_list_item_text_info).text.toString())
        }
        val pay = rows[0].findViewById<Button>(R.id.invoice_unpaid_list_item_button)
        assertEquals("Pay", pay.text.toString())
        press(pay)
        val page = shownIn<AccountModulePaymentMethodFragment>(main)
        assertEquals("My account", page.toolbar.title.toString())
    }
}

/** The invoices tab with the served bank payment flow on: an open invoice is paid at a bank the server offers. */
@RunWith(RobolectricTestRunner::class)
class BankPaymentFromTheDrawerTest : AppTestSetup() {

    companion object {
        @JvmStatic
        @BeforeClass
        fun turnBankPaymentOn() {
            servedConfigs("invoices_configuration").addProperty("unpaidFlow", "BANK_PAYMENT")
        }
    }

    @Test
    fun anOpenInvoicePaidAtTheChosenBankLeavesTheUnpaidList() {
        val main = drawerRow(NavigationMenuItem.MY_ACCOUNT, 0)
        invoicesTab(main)
        // The unpaid list of the tab as it shows now (the tab reloads it after a payment).
        fun unpaid() = fragmentsOf(main).filterIsInstance<InvoiceContainerFragment>()
            .mapNotNull { it.view?.findViewById<RecyclerView>(R.id.payment_list) }.first { it.isShown }
        fun rows(): List<View> {
            val list = unpaid()
            layOut(list)
            return (0 until (list.adapter?.itemCount ?: 0)).mapNotNull { list.findViewHolderForAdapterPosition(it)?.itemView }
        }
        fun ids() = rows().map { it.findViewById<TextView>(R.id.invoice_id).text.toString() }
        waitUntil("the open invoices listed") { ids().size == 2 }
        waitUntil("the banks offered") { (unpaid().adapter as InvoicePaymentAdapter).invoices.isNotEmpty() }
        val row = rows().first { it.findViewById<TextView>(R.id.invoice_id).text.contains("INV-1002") }
        press(row.findViewById<Button>(R.id.customButton))
        // The banks are offered in a menu; Banco Guayaquil is chosen.
        val menu = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        assertTrue("the bank menu shown", menu.isShowing)
        val banks = menu.contentView as ListView
        layOut(banks)
        val titles = (0 until banks.adapter.count).map { banks.adapter.getItem(it).toString() }
        assertEquals(listOf("Banco Pichincha", "Banco Guayaquil"), titles)
        assertTrue("Banco Guayaquil shown and enabled", banks.getChildAt(1).isShown && banks.adapter.isEnabled(1))
        banks.performItemClick(banks.getChildAt(1), 1, banks.adapter.getItemId(1))
        // The bank's page, which the server answers for the invoice and its total, shows.
        val page = shownIn<ExternalPaymentFragment>(main).requireView().findViewById<WebView>(R.id.paymentWebView)
        waitUntil("the bank's page loaded") { shadowOf(page).lastLoadDataWithBaseURL != null }
        val html = shadowOf(page).lastLoadDataWithBaseURL.data
        assertTrue(html, html.contains("Banco Guayaquil") && html.contains("INV-1002: 59.0"))
        // Its Pay link followed as the web view does: the app's client takes the success address as the payment's end.
        val pay = Regex("id=\"pay\" href=\"([^\"]+)\"").find(html)!!.groupValues[1]
        assertTrue(shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, pay))
        // The bank's page closes, and the server closes the invoice: the unpaid list keeps only the other one.
        waitUntil("the bank's page closed") { fragmentsOf(main).none { it is ExternalPaymentFragment } }
        waitUntil("the paid invoice gone from the unpaid list") {
            runCatching { ids() }.getOrNull()?.let { it.size == 1 && it[0].contains("INV-1001") } == true
        }
    }
}

/** The main screen (see AppTestSetup.mainScreen) of the account in row [account], with the drawer's row for item clicked. */
internal fun AppTestSetup.drawerRow(item: NavigationMenuItem, account: Int): MainActivity {
    val main = mainScreen(account = account)
    openDrawer(main)
    val menu = shown<MenuFragment>(main)
    val rows = menu.requireView().findViewById<RecyclerView>(R.id.drawer_recyclerview)
    AppTestSetup.layOut(rows)
    val position = (rows.adapter as DrawerMenuAdapter).indexOfMenuItem(item)
    assertTrue("$item is in the drawer", position >= 0)
    press(rows.findViewHolderForAdapterPosition(position)!!.itemView)
    // The drawer slides shut over the chosen screen, frame by frame as the screen draws it.
    val drawer = main.findViewById<DrawerLayout>(R.id.my_drawer_layout)
    AppTestSetup.waitUntil("the drawer closed") { drawer.computeScroll(); !drawer.isDrawerOpen(GravityCompat.START) }
    return main
}

/** Every fragment of the main screen, at any depth. */
internal fun fragmentsOf(main: MainActivity): List<Fragment> {
    fun under(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + under(it.childFragmentManager) }
    return under(main.supportFragmentManager)
}

/** The fragment of type [T] once it shows on the main screen, at any depth. */
internal inline fun <reified T : Fragment> shownIn(main: MainActivity): T {
    AppTestSetup.waitUntil("${T::class.java.simpleName} shown") { fragmentsOf(main).any { it is T && it.view != null } }
    return fragmentsOf(main).first { it is T } as T
}

/** My Account (opened on [main]) on its invoices tab, once the list shows. */
internal fun AppTestSetup.invoicesTab(main: MainActivity): InvoiceContainerFragment {
    val account = shown<MyAccountFragment>(main)
    val strip = account.layout.slidingTabs.getChildAt(0) as ViewGroup
    val tab = account.fragmentsTitle.indexOf("Invoices")
    AppTestSetup.press(strip.getChildAt(tab))
    val invoices = account.fragmentsInViewPager[tab] as InvoiceContainerFragment
    AppTestSetup.waitUntil("the invoices listed") { (invoices.view?.findViewById<RecyclerView>(R.id.recycler_view)?.adapter?.itemCount ?: 0) > 0 }
    return invoices
}
