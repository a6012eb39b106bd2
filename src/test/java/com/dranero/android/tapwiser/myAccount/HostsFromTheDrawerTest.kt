package com.dranero.android.tapwiser.myAccount

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.dranero.account.invoice.ui.container.InvoiceContainerFragment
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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * My Account (and the rewards, multiplier and insights hubs) reached from the running app: from the drawer's
 * rows of the main screen and from a link the app is opened with, on the backend replacement's
 * remote configuration (order history, invoices, credit, rewards, the multiplier program and the
 * account's insights dashboard on; the account chosen at the start is 0010000102.
 */
@RunWith(RobolectricTestRunner::class)
class HostsFromTheDrawerTest : AppTestSetup() {

    /** The main screen (see AppTestSetup.mainScreen), with the drawer's row for item clicked. */
    private fun openFromTheDrawer(item: NavigationMenuItem): MainActivity {
        val main = mainScreen()
        val menu = shown<MenuFragment>(main)
        val rows = menu.requireView().findViewById<RecyclerView>(R.id.drawer_recyclerview)
        layOut(rows)
        val position = (rows.adapter as DrawerMenuAdapter).indexOfMenuItem(item)
        assertTrue("$item is in the drawer", position >= 0)
        rows.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        return main
    }

    private fun currentTitle(account: MyAccountFragment) = account.fragmentsTitle[account.layout.viewPager.currentItem]

    @Test
    fun myAccountOpensWithATabPerFeatureAndATabTapShowsItsPage() {
        val account = shown<MyAccountFragment>(openFromTheDrawer(NavigationMenuItem.MY_ACCOUNT))
        val pager = account.layout.viewPager
        // Without arguments the account-info tab opens, with the contact-your-rep cell of the chosen account.
        assertEquals("My account", currentTitle(account))
        val info = account.fragmentsInViewPager[pager.currentItem]
        waitFor { info.view?.findViewById<TextView>(R.id.contact_account_name) != null }
        assertEquals("Minimarket El Puerto", info.requireView().findViewById<TextView>(R.id.contact_account_name).text.toString())
        assertEquals("0010000102", info.requireView().findViewById<TextView>(R.id.contact_customer_id_value).text.toString())
        val strip = account.layout.slidingTabs.getChildAt(0) as ViewGroup
        assertEquals(pager.adapter!!.count, strip.childCount)
        assertTrue(account.fragmentsTitle.containsAll(listOf("My account", "Invoices", "Credit")))
        val invoices = account.fragmentsTitle.indexOf("Invoices")
        strip.getChildAt(invoices).performClick()
        waitFor { pager.currentItem == invoices }
        assertTrue(account.fragmentsInViewPager[invoices] is InvoiceContainerFragment)
        assertTrue(strip.getChildAt(invoices).isSelected)
    }

    @Test
    fun aLinkToTheInvoicesOpensMyAccountAtItsInvoicesTab() {
        // The app opened at the link: the launcher keeps it through the sign-in, the main screen opens it.
        val startup = open<StartupActivity>(Intent(Intent.ACTION_VIEW, Uri.parse("https://app.tapwiser.example/invoices")))
        val main = mainScreen(startup)
        val account = shown<MyAccountFragment>(main)
        waitFor { account.layout.viewPager.adapter != null }
        assertEquals("Invoices", currentTitle(account))
    }

    @Test
    fun theRewardsRowOpensTheHubConfiguredForTheChosenAccount() {
        val main = openFromTheDrawer(NavigationMenuItem.REWARDS)
        val hub = shown<RewardsFragment>(main)
        waitFor { hub.childFragmentManager.fragments.any { it is RewardsMainFragment } }
        val sdk = RewardsProvider.getConfiguration()
        assertEquals("0010000102", sdk.getAccountId())
        // The hub's presenter receives the SDK's truck callbacks.
        assertTrue(sdk.getCacheListener() != null)
    }

    @Test
    fun theMultiplierRowOpensTheProgramWithTheAccountAndItsPartnerToken() {
        val main = openFromTheDrawer(NavigationMenuItem.MULTIPLIER)
        val hub = shown<MultiplierFragment>(main)
        waitFor { hub.childFragmentManager.fragments.any { it is MultiplierMainFragment } }
        assertEquals("mp-token-ec", MultiplierProgram.configuration.getApiToken())
    }

    @Test
    fun theInsightsRowShowsTheChosenAccountsDashboard() {
        val insights = shown<InsightsFragment>(openFromTheDrawer(NavigationMenuItem.INSIGHTS))
        waitFor { shadowOf(insights.webView).lastLoadedUrl != null }
        assertEquals(server.url() + "/insights/dashboard?token=h-2c9e04", shadowOf(insights.webView).lastLoadedUrl)
    }

    @Test
    fun anAccountWithoutOrdersIsSentFromItsOrderHistoryToTheCatalogue() {
        val main = openFromTheDrawer(NavigationMenuItem.ORDER_HISTORY)
        val list = shownAnywhere<OrderListFragment>(main).requireView()
        waitFor { list.findViewById<View>(R.id.order_history_no_recent_order_empty).visibility == View.VISIBLE }
        val catalogues = all(main).filterIsInstance<BrowseFragment>()
        list.findViewById<View>(R.id.order_history_no_recent_order_btn_browse_to_shop).performClick()
        waitFor { all(main).any { it is BrowseFragment && it !in catalogues && it.view != null } }
        assertTrue(all(main).any { it is BrowseFragment && it !in catalogues })
    }

    private fun all(main: MainActivity): List<Fragment> {
        fun under(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + under(it.childFragmentManager) }
        return under(main.supportFragmentManager)
    }

    /** The fragment of type [T] once it shows on the main screen, at any depth. */
    private inline fun <reified T : Fragment> shownAnywhere(main: MainActivity): T {
        waitFor { all(main).any { it is T && it.view != null } }
        return all(main).first { it is T } as T
    }
}
