package com.dranero.android.tapwiser.app

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import app.remoteconfig.features.FeatureConfigurationHelper
import com.dranero.android.accessmanagement.iam.ui.landing.SilentActivity
import com.dranero.android.tapwiser.accessmanagement.IdentityAccessManagementActivity
import com.dranero.android.tapwiser.selectAccount.AccountSelectionActivity
import com.dranero.android.tapwiser.beesEcuador.R
import com.dranero.android.tapwiser.common.DataSession
import com.dranero.android.tapwiser.discounts.BaseDealsFragment
import com.dranero.android.tapwiser.model.Category
import com.dranero.android.tapwiser.notifications.OrderDeadlineReminderReceiver
import com.dranero.android.tapwiser.push.DeepLinkHandler
import com.dranero.android.tapwiser.push.FireBaseService
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The start of the app as a user meets it, and a push that opens it. */
@RunWith(RobolectricTestRunner::class)
class StartChainTest : AppTestSetup() {

    @Test
    fun theProcessStartBuildsTheComponentStartsKoinAndLoadsTheRemoteConfiguration() {
        assertTrue(RuntimeEnvironment.getApplication() is TapApplication)
        assertNotNull(TapApplication.getAppComponent())
        assertNotNull(GlobalContext.getOrNull())
        // The remote configuration is the backend's: its API URL is the backend's own address,
        // which the start's remaining steps (run once it is active) make the REST layer's.
        startFinished()
        assertTrue(FeatureConfigurationHelper.getApiUrl2(), FeatureConfigurationHelper.getApiUrl2().startsWith(server.url()))
        assertTrue(TapApplication.getBaseUrl(), TapApplication.getBaseUrl().startsWith(server.url()))
    }

    @Test
    fun aFirstStartGoesFromTheSplashToTheLoginEvenWhenTheRemoteConfigurationCannotBeFetched() {
        System.setProperty("backend.url", server.url() + "/unreachable")
        try {
            next<IdentityAccessManagementActivity>(launch())
        } finally {
            System.setProperty("backend.url", server.url())
        }
    }

    @Test
    fun aPushWithALinkBecomesANotificationThatOpensTheAppAtThatLink() {
        val link = "tapwiser://app/discounts?custID=0010000101"
        val service = Robolectric.buildService(FireBaseService::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("app@push").addData("ll_deep_link_url", link).build())

        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val shown = shadowOf(manager).allNotifications
        assertEquals(1, shown.size)
        val tap = shadowOf(shown[0].contentIntent).savedIntent
        assertEquals(StartupActivity::class.java.name, tap.component!!.className)
        // The launcher's deep-link handler keeps the link for after the login.
        val startup = open<StartupActivity>(tap)
        val handler = BaseStartupActivity::class.java.getDeclaredField("deepLinkCoordinator")
            .apply { isAccessible = true }.get(startup) as DeepLinkHandler
        assertTrue(handler.hasPendingLink())
        // After the sign-in, the main screen opens the linked screen.
        shown<BaseDealsFragment>(mainScreen(startup))
    }

    @Test
    fun anOrderDeadlineReminderBecomesANotificationThatOpensTheLauncher() {
        val app = RuntimeEnvironment.getApplication()
        startFinished()
        // The broadcast that NotificationScheduler's alarm sends for a delivery window, as the system delivers it.
        OrderDeadlineReminderReceiver().onReceive(app, Intent(app, OrderDeadlineReminderReceiver::class.java).putExtra("deliveryWindowID", "dw-0102-1"))

        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        waitFor { shadowOf(manager).allNotifications.isNotEmpty() }
        val shown = shadowOf(manager).allNotifications.single()
        assertEquals(app.getString(R.string.reminder_order_deadline_message), shown.extras.getString(Notification.EXTRA_TEXT))
        assertEquals(StartupActivity::class.java.name, shadowOf(shown.contentIntent).savedIntent.component!!.className)
    }

    @Test
    fun aSignedInUserReachesTheMainScreenWhoseDrawerShowsTheChosenAccount() {
        val main = mainScreen()
        val menu = shown<com.dranero.android.tapwiser.drawer.MenuFragment>(main)
        assertEquals("0010000102", menu.requireView().findViewById<android.widget.TextView>(com.dranero.android.tapwiser.beesEcuador.R.id.customer_id).text.toString())
        // The first data load stored the catalog's categories from the backend.
        assertTrue(DataSession().findAll(Category::class.java).isNotEmpty())
    }

    @Test
    fun aReturningUserIsSignedInSilentlyByTheKeptB2cSession() {
        mainScreen()
        val login = open<IdentityAccessManagementActivity>(started<IdentityAccessManagementActivity>(launch()))
        waitFor { shadowOf(login).peekNextStartedActivityForResult() != null }
        val started = shadowOf(login).nextStartedActivityForResult
        // No landing page: the sign-in runs without the user.
        assertEquals(SilentActivity::class.java.name, started.intent.component!!.className)
        val silent = open<SilentActivity>(started.intent)
        waitFor { silent.isFinishing }
        shadowOf(login).receiveResult(started.intent, shadowOf(silent).resultCode, shadowOf(silent).resultIntent)
        // Nothing turns the app's auto-login on, so the splash counted the local session invalid
        // and cleared it: the user picks the account again.
        started<AccountSelectionActivity>(login)
    }
}
