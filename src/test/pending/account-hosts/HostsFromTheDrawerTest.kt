package com.dranero.android.tapwiser.myAccount

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dranero.account.invoice.ui.container.InvoiceContainerFragment
import com.dranero.android.rewards.core.RewardsProvider
import com.dranero.android.rewards.ui.RewardsMainFragment
import com.dranero.android.tapwiser.app.AppTestSetup
import com.dranero.android.tapwiser.app.MainActivity
import com.dranero.android.tapwiser.beesEcuador.R
import com.dranero.android.tapwiser.drawer.DrawerMenuAdapter
import com.dranero.android.tapwiser.drawer.MenuFragment
import com.dranero.android.tapwiser.drawer.NavigationMenuItem
import com.dranero.android.tapwiser.multiplierhub.MultiplierFragment
import com.dranero.android.tapwiser.rewardshub.RewardsFragment
import com.dranero.multiplier.multiplier.core.MultiplierProgram
import com.dranero.multiplier.multiplier.ui.MultiplierMainFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * My Account and the rewards and multiplier hubs, each opened from its drawer row on the main
 * screen, on the backend replacement's remote configuration (invoices, credit, rewards and the
 * multiplier program on; the account chosen at the start is 0010000102).
 */
@RunWith(RobolectricTestRunner::class)
class HostsFromTheDrawerTest : AppTestSetup() {

    /** The main screen (see StartChainTest), with the drawer's row for item clicked. */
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

    @Test
    fun myAccountOpensWithATabPerFeatureAndATabTapShowsItsPage() {
        val account = shown<MyAccountFragment>(openFromTheDrawer(NavigationMenuItem.MY_ACCOUNT))
        val pager = account.layout.viewPager
        val tabs = account.layout.slidingTabs
        // Without order-history arguments the account-info tab opens first.
        assertEquals(account.fragmentsTitle.indexOf("My account"), pager.currentItem)
        val strip = tabs.getChildAt(0) as android.view.ViewGroup
        assertEquals(pager.adapter!!.count, strip.childCount)
        assertTrue(account.fragmentsTitle.containsAll(listOf("My account", "Invoices", "Credit")))
        val invoices = account.fragmentsTitle.indexOf("Invoices")
        strip.getChildAt(invoices).performClick()
        waitFor { pager.currentItem == invoices }
        assertTrue(account.fragmentsInViewPager[invoices] is InvoiceContainerFragment)
        assertTrue(strip.getChildAt(invoices).isSelected)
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
}
