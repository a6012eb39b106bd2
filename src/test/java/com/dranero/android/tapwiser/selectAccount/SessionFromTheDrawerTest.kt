package com.dranero.android.tapwiser.selectAccount

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dranero.android.accessmanagement.iam.ui.landing.LandingActivity
import com.dranero.android.tapwiser.accessmanagement.IdentityAccessManagementActivity
import com.dranero.android.tapwiser.app.AppTestSetup
import com.dranero.android.tapwiser.app.MainActivity
import com.dranero.android.tapwiser.app.MainFragment
import com.dranero.android.tapwiser.app.StartupActivity
import com.dranero.android.tapwiser.beesEcuador.R
import com.dranero.android.tapwiser.common.DataSession
import com.dranero.android.tapwiser.drawer.MenuFragment
import com.dranero.android.tapwiser.handlers.BaseUserHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The signed-in session as the main screen's drawer changes or ends it: the account switcher and
 * the log-out, after the start (sign-in over the MSAL stand-in, account 0010000102 chosen).
 */
@RunWith(RobolectricTestRunner::class)
class SessionFromTheDrawerTest : AppTestSetup() {

    @Test
    fun theDrawersAccountListSwitchesToTheOtherAccount() {
        val main = mainScreen()
        val drawer = shown<MenuFragment>(main)
        val menu = drawer.requireView()
        assertEquals("0010000102", BaseUserHandler.getSelectedCustId(DataSession()))
        val title = { shown<MainFragment>(main).toolbar?.title?.toString() }
        assertEquals("Minimarket El Puerto", title())
        // The main screen's connectivity watch finds the network (the backend replacement answers its
        // check) and turns the switcher on.
        waitUntil("the switcher on while online") { menu.findViewById<View>(R.id.drawer_arrow).visibility == View.VISIBLE }
        openDrawer(main)
        press(menu.findViewById<View>(R.id.account_button))
        val rows = menu.findViewById<RecyclerView>(R.id.drawer_recyclerview)
        layOut(rows)
        assertEquals(2, rows.adapter!!.itemCount)
        press(rows.findViewHolderForAdapterPosition(0)!!.itemView)

        waitUntil("0010000101 selected") { BaseUserHandler.getSelectedCustId(DataSession()) == "0010000101" }
        // The main screen's title names the account now chosen.
        waitUntil("the title names 0010000101") { title() == "Tienda La Esquina" }
    }

    @Test
    fun loggingOutSignsOutAndTheNextLoginShowsTheLandingPageAgain() {
        val main = mainScreen()

        // What the drawer's log-out reaches on a device, where the main screen is the activity in front.
        main.logUserOutOfApp(false)
        waitUntil("the main screen closed") { main.isFinishing }
        val restart = next<StartupActivity>(main)
        assertNull(BaseUserHandler.loadCurrentUser(DataSession()))

        // The B2C session is gone too: the login opens the landing page, not the silent sign-in.
        val login = open<IdentityAccessManagementActivity>(next<IdentityAccessManagementActivity>(open<StartupActivity>(restart)))
        waitUntil("the login started the sign-in") { shadowOf(login).peekNextStartedActivityForResult() != null }
        assertEquals(LandingActivity::class.java.name, shadowOf(login).nextStartedActivityForResult.intent.component!!.className)
    }
}
