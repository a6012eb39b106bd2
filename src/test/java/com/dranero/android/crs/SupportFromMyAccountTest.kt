package com.dranero.android.crs

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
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
import org.robolectric.Shadows.shadowOf
import com.dranero.android.tapwiser.beesEcuador.R as AppR

/** Help & support as the running app opens it: My Account's support-ticket link, after the start. */
@RunWith(RobolectricTestRunner::class)
class SupportFromMyAccountTest : AppTestSetup() {

    @After
    fun stopSupportKoin() = stopKoin()

    /** My Account's support-ticket link, from the main screen: the help screen it opens. */
    private fun helpScreen(): CustomerSupportActivity {
        val main = mainScreen()
        val rows = shown<MenuFragment>(main).requireView().findViewById<RecyclerView>(AppR.id.drawer_recyclerview)
        layOut(rows)
        rows.findViewHolderForAdapterPosition((rows.adapter as DrawerMenuAdapter).indexOfMenuItem(NavigationMenuItem.MY_ACCOUNT))!!.itemView.performClick()
        val account = shown<MyAccountFragment>(main)
        waitFor { account.childFragmentManager.fragments.any { it is AccountInfoFragment && it.view != null } }
        account.childFragmentManager.fragments.first { it is AccountInfoFragment }.requireView()
            .findViewById<View>(AppR.id.account_info_support_ticket).performClick()
        return open<CustomerSupportActivity>(next<CustomerSupportActivity>(main))
    }

    @Test
    fun myAccountsSupportLinkOpensTheHelpScreenForTheChosenAccount() {
        // The help screen, with the user and account My Account handed the module; outside Brazil and
        // without dynamic forms its create tab is the request form.
        val help = helpScreen()
        waitFor { help.supportFragmentManager.fragments.any { it is CreateRequestFragment && it.view != null } }
        assertEquals("0010000102", Configuration.appConfig!!.user!!.accountId)
        assertEquals(2, help.viewPager.adapter!!.count)
    }

    @Test
    fun aRequestSentFromTheHelpScreenIsListedInItsHistory() {
        val help = helpScreen()
        // The screen signs the shop's user in at the ticket service (with the service's API token).
        waitFor { help.ticketUserLogged.value != null }
        assertEquals("0010000102", help.ticketUserLogged.value!!.accountId)

        // A category from the dropdown's list, a description, send.
        help.findViewById<View>(R.id.dropdown_container).performClick()
        val choices = shadowOf(help.application).latestPopupWindow.contentView as ListView
        layOut(choices)
        val category = (choices.getChildAt(1) as TextView).text.toString()
        choices.getChildAt(1).performClick()
        help.findViewById<EditText>(R.id.edit_text_request_description).setText("The cooler stopped cooling")
        help.findViewById<Button>(R.id.create_request_send).performClick()

        // The history tab lists the user's requests as the ticket service stored them.
        waitFor { help.findViewById<RecyclerView>(R.id.history_recycler_view)?.adapter?.itemCount == 1 }
        assertEquals(1, help.viewPager.currentItem)
        val history = help.findViewById<RecyclerView>(R.id.history_recycler_view)
        layOut(history)
        val row = history.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(category, row.findViewById<TextView>(R.id.history_card_subject).text.toString())
        assertEquals("The cooler stopped cooling", row.findViewById<TextView>(R.id.history_card_description).text.toString())
    }
}
