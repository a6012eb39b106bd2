package com.dranero.android.tapwiser.selectAccount

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dranero.android.accessmanagement.iam.core.IdentityAccessManagement
import com.dranero.android.accessmanagement.iam.ui.landing.LandingActivity
import com.dranero.android.tapwiser.accessmanagement.IdentityAccessManagementActivity
import com.dranero.android.tapwiser.app.CoreTestBackend
import com.dranero.android.tapwiser.app.CoreTestBackend.waitFor
import com.dranero.android.tapwiser.app.MainActivity
import com.dranero.android.tapwiser.app.StartupActivity
import com.dranero.android.tapwiser.app.TutorialActivity
import com.dranero.android.tapwiser.app.initializeApp.InitializeAppActivity
import com.dranero.android.tapwiser.beesEcuador.R
import com.dranero.android.tapwiser.common.DataSession
import com.dranero.android.tapwiser.drawer.MenuFragment
import com.dranero.android.tapwiser.handlers.BaseUserHandler
import com.dranero.android.tapwiser.services.api.SessionApi
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import shared.events.core.proxy.RequestHelper

/**
 * The signed-in session as the drawer of the main screen ends or changes it: its account switcher
 * and its log-out, after the start chain (launcher, login over the MSAL stand-in, account 0010000102
 * chosen, first data load) has reached the main screen.
 */
@RunWith(RobolectricTestRunner::class)
class SessionFromTheDrawerTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            CoreTestBackend.start()
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() = CoreTestBackend.stop()
    }

    @After
    fun tearDown() {
        IdentityAccessManagement.invalidate()
        stopKoin()
    }

    private fun next(from: Activity, type: Class<out Activity>): Intent {
        waitFor { shadowOf(from).peekNextStartedActivity() != null }
        val intent = shadowOf(from).nextStartedActivity
        assertNotNull("nothing was started from ${from.javaClass.simpleName}", intent)
        assertEquals(type.name, intent!!.component!!.className)
        return intent
    }

    private fun layOut(view: View) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 1920)
    }

    /** The login screen that the launcher starts, and the landing page that it opens. */
    private fun loginFromTheLauncher(): Pair<Activity, Intent> {
        val startup = Robolectric.buildActivity(StartupActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get()
        val login = Robolectric.buildActivity(IdentityAccessManagementActivity::class.java,
            next(startup, IdentityAccessManagementActivity::class.java)).setup().get()
        waitFor { shadowOf(login).peekNextStartedActivityForResult() != null }
        return login to shadowOf(login).nextStartedActivityForResult.intent
    }

    /** From the launcher through the sign-in and the choice of 0010000102 to the main screen. */
    private fun signedInMainScreen(): Pair<MainActivity, MenuFragment> {
        val (login, landingIntent) = loginFromTheLauncher()
        val landing = Robolectric.buildActivity(LandingActivity::class.java, landingIntent).setup().get()
        landing.findViewById<View>(com.dranero.android.accessmanagement.iam.R.id.btnSignIn).performClick()
        waitFor { landing.isFinishing }
        shadowOf(login).receiveResult(landingIntent, shadowOf(landing).resultCode, shadowOf(landing).resultIntent)

        val choice = Robolectric.buildActivity(AccountSelectionActivity::class.java, next(login, AccountSelectionActivity::class.java)).setup().get()
        val list = choice.findViewById<RecyclerView>(com.dranero.account_selection.R.id.accountSelectionList)
        layOut(list)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val tutorial = Robolectric.buildActivity(TutorialActivity::class.java, next(choice, TutorialActivity::class.java)).setup().get()
        tutorial.findViewById<View>(R.id.continue_button).performClick()
        val loading = Robolectric.buildActivity(InitializeAppActivity::class.java, next(tutorial, InitializeAppActivity::class.java)).setup().get()
        val main = Robolectric.buildActivity(MainActivity::class.java, next(loading, MainActivity::class.java)).setup().get()
        waitFor { main.supportFragmentManager.fragments.any { it is MenuFragment && it.view != null } }
        return main to main.supportFragmentManager.fragments.first { it is MenuFragment } as MenuFragment
    }

    @Test
    fun theDrawersAccountListSwitchesToTheOtherAccount() {
        val (_, menu) = signedInMainScreen()
        assertEquals("0010000102", BaseUserHandler.getSelectedCustId(DataSession()))

        menu.requireView().findViewById<View>(R.id.account_button).performClick()
        val rows = menu.requireView().findViewById<RecyclerView>(R.id.drawer_recyclerview)
        layOut(rows)
        assertEquals(2, rows.adapter!!.itemCount)
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        waitFor { BaseUserHandler.getSelectedCustId(DataSession()) == "0010000101" }
        assertEquals("0010000101", BaseUserHandler.getSelectedCustId(DataSession()))
    }

    @Test
    fun loggingOutFromTheMainScreenSignsOutAndTheNextLoginShowsTheLandingPage() {
        val (main, _) = signedInMainScreen()

        // What the drawer's log-out button does.
        (RequestHelper.of(SessionApi::class.java).proxy as SessionApi).logUserOutOfApp(false)
        next(main, StartupActivity::class.java)
        assertNull(BaseUserHandler.loadCurrentUser(DataSession()))

        // The B2C session is gone too: the login opens the landing page, not the silent sign-in.
        assertEquals(LandingActivity::class.java.name, loginFromTheLauncher().second.component!!.className)
    }
}
