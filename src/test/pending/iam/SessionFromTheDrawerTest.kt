package com.dranero.android.tapwiser.selectAccount

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dranero.android.accessmanagement.iam.ui.landing.LandingActivity
import com.dranero.android.tapwiser.accessmanagement.IdentityAccessManagementActivity
import com.dranero.android.tapwiser.app.AppTestSetup
import com.dranero.android.tapwiser.app.StartupActivity
import com.dranero.android.tapwiser.beesEcuador.R
import com.dranero.android.tapwiser.common.DataSession
import com.dranero.android.tapwiser.drawer.MenuFragment
import com.dranero.android.tapwiser.handlers.BaseUserHandler
import com.dranero.android.tapwiser.services.api.SessionApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import shared.events.core.proxy.RequestHelper

/**
 * The signed-in session as the main screen's drawer changes or ends it: the account switcher and
 * the log-out, after the start (sign-in over the MSAL stand-in, account 0010000102 chosen).
 */
@RunWith(RobolectricTestRunner::class)
class SessionFromTheDrawerTest : AppTestSetup() {

    @Test
    fun theDrawersAccountListSwitchesToTheOtherAccount() {
        val menu = shown<MenuFragment>(mainScreen()).requireView()
        assertEquals("0010000102", BaseUserHandler.getSelectedCustId(DataSession()))

        menu.findViewById<View>(R.id.account_button).performClick()
        val rows = menu.findViewById<RecyclerView>(R.id.drawer_recyclerview)
        layOut(rows)
        assertEquals(2, rows.adapter!!.itemCount)
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        waitFor { BaseUserHandler.getSelectedCustId(DataSession()) == "0010000101" }
        assertEquals("0010000101", BaseUserHandler.getSelectedCustId(DataSession()))
    }

    @Test
    fun loggingOutSignsOutAndTheNextLoginShowsTheLandingPageAgain() {
        val main = mainScreen()

        // What the drawer's log-out button does.
        (RequestHelper.of(SessionApi::class.java).proxy as SessionApi).logUserOutOfApp(false)
        val restart = next<StartupActivity>(main)
        assertNull(BaseUserHandler.loadCurrentUser(DataSession()))

        // The B2C session is gone too: the login opens the landing page, not the silent sign-in.
        val login = open<IdentityAccessManagementActivity>(next<IdentityAccessManagementActivity>(open<StartupActivity>(restart)))
        waitFor { shadowOf(login).peekNextStartedActivityForResult() != null }
        assertEquals(LandingActivity::class.java.name, shadowOf(login).nextStartedActivityForResult.intent.component!!.className)
    }
}
