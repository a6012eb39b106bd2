package com.dranero.android.crs

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dranero.account.account_info.views.fragments.AccountInfoFragment
import com.dranero.android.crs.fragments.main.create.CreateRequestFragment
import com.dranero.android.tapwiser.app.AppTestSetup
import com.dranero.android.tapwiser.drawer.DrawerMenuAdapter
import com.dranero.android.tapwiser.drawer.MenuFragment
import com.dranero.android.tapwiser.drawer.NavigationMenuItem
import com.dranero.android.tapwiser.myAccount.MyAccountFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import com.dranero.android.tapwiser.beesEcuador.R as AppR

/** Help & support as the running app opens it: My Account's support-ticket link, after the start. */
@RunWith(RobolectricTestRunner::class)
class SupportFromMyAccountTest : AppTestSetup() {

    @After
    fun stopSupportKoin() = stopKoin()

    @Test
    fun myAccountsSupportLinkOpensTheHelpScreenForTheChosenAccount() {
        val main = mainScreen()
        val rows = shown<MenuFragment>(main).requireView().findViewById<RecyclerView>(AppR.id.drawer_recyclerview)
        layOut(rows)
        rows.findViewHolderForAdapterPosition((rows.adapter as DrawerMenuAdapter).indexOfMenuItem(NavigationMenuItem.MY_ACCOUNT))!!.itemView.performClick()
        val account = shown<MyAccountFragment>(main)
        waitFor { account.childFragmentManager.fragments.any { it is AccountInfoFragment && it.view != null } }
        account.childFragmentManager.fragments.first { it is AccountInfoFragment }.requireView()
            .findViewById<View>(AppR.id.account_info_support_ticket).performClick()

        // The help screen, with the user and account My Account handed the module; outside Brazil and
        // without dynamic forms its create tab is the request form.
        val help = open<CustomerSupportActivity>(next<CustomerSupportActivity>(main))
        waitFor { help.supportFragmentManager.fragments.any { it is CreateRequestFragment && it.view != null } }
        assertEquals("0010000102", Configuration.appConfig!!.user!!.accountId)
        assertEquals(2, help.viewPager.adapter!!.count)
    }
}
