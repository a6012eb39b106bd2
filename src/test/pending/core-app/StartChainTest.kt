package com.dranero.android.tapwiser.app

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dranero.android.accessmanagement.iam.core.IdentityAccessManagement
import com.dranero.android.accessmanagement.iam.ui.landing.LandingActivity
import com.dranero.android.tapwiser.accessmanagement.IdentityAccessManagementActivity
import com.dranero.android.tapwiser.app.CoreTestBackend.waitFor
import com.dranero.android.tapwiser.app.initializeApp.InitializeAppActivity
import com.dranero.android.tapwiser.common.DataSession
import com.dranero.android.tapwiser.drawer.MenuFragment
import com.dranero.android.tapwiser.handlers.BaseUserHandler
import com.dranero.android.tapwiser.selectAccount.AccountSelectionActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The start of the app as a user meets it: the process start, the splash and its routing, the
 * sign-in over the MSAL stand-in, the choice of an account, the first data load and the main
 * screen with its drawer; each step is driven from the screen the one before it started.
 */
@RunWith(RobolectricTestRunner::class)
class StartChainTest {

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

    private inline fun <reified T : Activity> next(from: Activity): Intent {
        waitFor { shadowOf(from).peekNextStartedActivity() != null }
        val intent = shadowOf(from).nextStartedActivity
        assertNotNull("nothing was started from ${from.javaClass.simpleName}", intent)
        assertEquals(T::class.java.name, intent!!.component!!.className)
        return intent
    }

    /** The launcher, as the system starts it. */
    private fun launch(): Activity = Robolectric.buildActivity(
        StartupActivity::class.java,
        Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
    ).setup().get()

    /** Runs the login screen through the landing page's sign-in and hands it the result. */
    private fun signIn(loginIntent: Intent): Activity {
        val login = Robolectric.buildActivity(IdentityAccessManagementActivity::class.java, loginIntent).setup().get()
        waitFor { shadowOf(login).peekNextStartedActivityForResult() != null }
        val started = shadowOf(login).nextStartedActivityForResult
        assertEquals(LandingActivity::class.java.name, started.intent.component!!.className)
        val landing = Robolectric.buildActivity(LandingActivity::class.java, started.intent).setup().get()
        landing.findViewById<View>(com.dranero.android.accessmanagement.iam.R.id.btnSignIn).performClick()
        waitFor { landing.isFinishing }
        shadowOf(login).receiveResult(started.intent, shadowOf(landing).resultCode, shadowOf(landing).resultIntent)
        return login
    }

    @Test
    fun theProcessStartBuildsTheComponentStartsKoinAndLoadsTheRemoteConfiguration() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is TapApplication)
        assertNotNull(TapApplication.getAppComponent())
        assertNotNull(GlobalContext.getOrNull())
        // The remote configuration is the backend's: its API URL is the backend's own address.
        waitFor { TapApplication.getBaseUrl().startsWith(CoreTestBackend.server!!.url()) }
        assertTrue(TapApplication.getBaseUrl(), TapApplication.getBaseUrl().startsWith(CoreTestBackend.server!!.url()))
    }

    @Test
    fun aFirstStartGoesFromTheSplashToTheLogin() {
        next<IdentityAccessManagementActivity>(launch())
    }

    @Test
    fun aRemoteConfigurationThatCannotBeFetchedStillLeavesTheSplash() {
        val url = System.getProperty("backend.url")
        System.setProperty("backend.url", "http://127.0.0.1:9")
        try {
            next<IdentityAccessManagementActivity>(launch())
        } finally {
            System.setProperty("backend.url", url)
        }
    }

    @Test
    fun aSignedInUserWithTwoAccountsChoosesOneAndReachesTheMainScreenWithItsDrawer() {
        val login = signIn(next<IdentityAccessManagementActivity>(launch()))
        // The backend's user has two points of sale, so the account choice comes first.
        val choice = Robolectric.buildActivity(AccountSelectionActivity::class.java, next<AccountSelectionActivity>(login)).setup().get()
        val list = choice.findViewById<RecyclerView>(com.dranero.account_selection.R.id.accountSelectionList)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        assertEquals(2, list.adapter!!.itemCount)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()

        // A first session shows the walkthrough; its last page's button goes on to the first data load.
        val tutorial = Robolectric.buildActivity(TutorialActivity::class.java, next<TutorialActivity>(choice)).setup().get()
        tutorial.findViewById<View>(com.dranero.android.tapwiser.beesEcuador.R.id.continue_button).performClick()
        val loading = Robolectric.buildActivity(InitializeAppActivity::class.java, next<InitializeAppActivity>(tutorial)).setup().get()
        assertEquals("0010000102", BaseUserHandler.getSelectedCustId(DataSession()))

        val main = Robolectric.buildActivity(MainActivity::class.java, next<MainActivity>(loading)).setup().get()
        waitFor { main.supportFragmentManager.fragments.any { it is MenuFragment } }
        val menu = main.supportFragmentManager.fragments.first { it is MenuFragment }
        assertEquals("0010000102", menu.requireView().findViewById<android.widget.TextView>(com.dranero.android.tapwiser.beesEcuador.R.id.customer_id).text.toString())
    }
}
