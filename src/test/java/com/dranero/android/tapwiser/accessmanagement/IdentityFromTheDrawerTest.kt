/*
 * Runs two changes to the user's identity started from the main screen's drawer, with the
 * signed-in user read from the system property msal.user. Each test rewrites that property before
 * the step the change should come from, then puts USER back in a finally block, because the
 * property is process-wide and later tests read it. drawer presses a menu item's row. journey
 * opens the screen the main screen started for a result, waits until that screen finishes, and
 * hands its result back. That handed-back result is how the main screen learns of the change.
 */
package com.dranero.android.tapwiser.accessmanagement

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import com.dranero.android.accessmanagement.iam.ui.accountinfo.IAMAccountInfoTabFragment
import com.dranero.android.accessmanagement.iam.ui.addpoc.AddPocActivity
import com.dranero.android.accessmanagement.iam.ui.landing.SilentActivity
import com.dranero.android.tapwiser.app.AppTestSetup
import com.dranero.android.tapwiser.app.MainActivity
import com.dranero.android.tapwiser.app.forResult
import com.dranero.android.tapwiser.app.initializeApp.InitializeAppActivity
import com.dranero.android.tapwiser.app.signIn
import com.dranero.android.tapwiser.app.started
import com.dranero.android.tapwiser.beesEcuador.R
import com.dranero.android.tapwiser.drawer.DrawerMenuAdapter
import com.dranero.android.tapwiser.drawer.MenuFragment
import com.dranero.android.tapwiser.drawer.NavigationMenuItem
import com.dranero.android.tapwiser.manageAccount.SettingsFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import org.robolectric.Shadows.shadowOf
import com.dranero.android.accessmanagement.iam.R as IamR

/** The user's identity changed from the drawer: a point of sale added, the phone number updated. */
@RunWith(RobolectricTestRunner::class)
class IdentityFromTheDrawerTest : AppTestSetup() {

    /**
     * The row is found through the adapter's index of the item, not a fixed position. The list is
     * laid out first because findViewHolderForAdapterPosition has no holder for a row that is not
     * laid out, and !! would then fail.
     */
    private fun drawer(main: MainActivity, item: NavigationMenuItem) {
        openDrawer(main)
        val rows = shown<MenuFragment>(main).requireView().findViewById<RecyclerView>(R.id.drawer_recyclerview)
        layOut(rows)
        press(rows.findViewHolderForAdapterPosition((rows.adapter as DrawerMenuAdapter).indexOfMenuItem(item))!!.itemView)
    }

    /** Hands the result of the journey [main] started for it back to [main], once it has finished. */
    private inline fun <reified T : android.app.Activity> journey(main: MainActivity) {
        // The intent main started for a result, opened as a T. waitUntil fails the test unless the
        // screen finishes within 15 s.
        val intent = forResult<T>(main)
        val screen = open<T>(intent)
        waitUntil("the screen finished") { screen.isFinishing }
        // Delivers the finished screen's result code and data to main for the same intent, so main
        // handles it as the answer to its own request.
        shadowOf(main).receiveResult(intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
    }

    @Test
    fun connectingANewAccountFromTheSettingsLinksItAndSwitchesToIt() {
        // The session knows the first account; the backend holds the user's two.
        System.setProperty("msal.user", USER.replace("[\"0010000101\",\"0010000102\"]", "[\"0010000101\"]"))
        // replace leaves USER unchanged unless it holds that exact account list, so the session
        // would then still know both accounts.
        try {
            val signIn = signIn()
            signIn.finish()
            // One account: no choice, straight to the first data load.
            val loading = open<InitializeAppActivity>(started<InitializeAppActivity>(signIn.login))
            val main = open<MainActivity>(next<MainActivity>(loading))
            drawer(main, NavigationMenuItem.SETTINGS)
            press(shown<SettingsFragment>(main).requireView().findViewById<View>(R.id.connectNewAccountCell))
            journey<AddPocActivity>(main)
            // The drawer shows the new account.
            val shownId = { shown<MenuFragment>(main).requireView().findViewById<TextView>(R.id.customer_id).text.toString() }
            // Re-reads the drawer's customer ID on each pass of the looper, for up to 15 s, until
            // the linked account is the one shown.
            waitFor { shownId() == "0010000102" }
            assertEquals("0010000102", shownId())
        } finally {
            System.setProperty("msal.user", USER)
        }
    }

    @Test
    fun aPhoneNumberChangedOnItsB2cPageShowsOnMyAccount() {
        val main = mainScreen()
        drawer(main, NavigationMenuItem.MY_ACCOUNT)
        // Collects every fragment at any depth, so a tab that sits in a child fragment manager is
        // found as well.
        fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        waitUntil("the phone's edit button shown") {
            all(main.supportFragmentManager).any { it is IAMAccountInfoTabFragment && it.view?.findViewById<View>(IamR.id.iamAccountInfoEditPhone)?.isShown == true }
        }
        // first cannot fail here: the wait above already found such a tab with its view.
        val info = all(main.supportFragmentManager).first { it is IAMAccountInfoTabFragment }.requireView()
        // The number the user types on the B2C page.
        System.setProperty("msal.user", USER.replace("+593991234567", "+593987654321"))
        // The changed number is set before the press and the journey; the finally block restores
        // USER whatever their outcome.
        try {
            press(info.findViewById<View>(IamR.id.iamAccountInfoEditPhone))
            // The B2C page covers the main screen, which the system pauses, and resumes once it is done.
            InstrumentationRegistry.getInstrumentation().callActivityOnPause(main)
            journey<SilentActivity>(main)
            // performResume is called by reflection on Activity with false and "resume", so main's
            // resume runs again as the system's would.
            ReflectionHelpers.callInstanceMethod<Any>(Activity::class.java, main, "performResume",
                ClassParameter.from(Boolean::class.javaPrimitiveType, false), ClassParameter.from(String::class.java, "resume"))
            // A lambda, so each check reads the field's current text.
            val phone = { info.findViewById<TextView>(IamR.id.iamAccountInfoPhone).text.toString() }
            waitFor { phone() == "+593987654321" }
            assertEquals("+593987654321", phone())
        } finally {
            System.setProperty("msal.user", USER)
        }
    }
}
