package com.dranero.android.crs

import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.recyclerview.widget.RecyclerView
import com.dranero.account.account_info.views.fragments.AccountInfoFragment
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

/** Help & support as the running app opens it: My Account's support-ticket link, after the start. */
@RunWith(RobolectricTestRunner::class)
class SupportFromMyAccountTest : AppTestSetup() {

    @After
    fun stopSupportKoin() = stopKoin()

    @Test
    fun myAccountsSupportLinkOpensTheHelpScreenOverTheTicketService() {
        val main = mainScreen()
        val rows = shown<MenuFragment>(main).requireView().findViewById<RecyclerView>(com.dranero.android.tapwiser.beesEcuador.R.id.drawer_recyclerview)
        layOut(rows)
        rows.findViewHolderForAdapterPosition((rows.adapter as DrawerMenuAdapter).indexOfMenuItem(NavigationMenuItem.MY_ACCOUNT))!!.itemView.performClick()
        val account = shown<MyAccountFragment>(main)
        waitFor { account.childFragmentManager.fragments.any { it is AccountInfoFragment && it.view != null } }
        val info = account.childFragmentManager.fragments.first { it is AccountInfoFragment }
        info.requireView().findViewById<View>(com.dranero.android.tapwiser.beesEcuador.R.id.account_info_support_ticket).performClick()

        val help = open<CustomerSupportActivity>(next<CustomerSupportActivity>(main))
        waitFor { (help.findViewById<RadioGroup>(R.id.category_choice_options)?.childCount ?: 0) > 0 }
        val categories = help.findViewById<RadioGroup>(R.id.category_choice_options)
        assertEquals(listOf("Orders", "Equipment"), (0 until categories.childCount).map { (categories.getChildAt(it) as RadioButton).text.toString() })
    }
}
