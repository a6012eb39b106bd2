package com.dranero.android.tapwiser.app

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.dranero.android.accessmanagement.iam.core.IdentityAccessManagement
import com.dranero.android.tapwiser.app.CoreTestBackend.waitFor
import com.dranero.android.tapwiser.notifications.OrderDeadlineReminderReceiver
import com.dranero.android.tapwiser.push.DeepLinkHandler
import com.dranero.android.tapwiser.push.FireBaseService
import com.dranero.android.tapwiser.services.api.SessionApi
import com.google.firebase.messaging.RemoteMessage
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import shared.events.core.proxy.RequestHelper

/**
 * Log out, deep links and pushes, reminders, and the app component that builds their objects.
 */
@RunWith(RobolectricTestRunner::class)
class SessionAndPushTest {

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

    @Test
    fun loggingOutThroughTheSessionApiGoesBackToTheStart() {
        val screen = Robolectric.buildActivity(TutorialActivity::class.java).setup().get()
        // The drawer's "log out" reaches the screen in front through the session API.
        (RequestHelper.of(SessionApi::class.java).api as SessionApi).logUserOutOfApp(false)
        waitFor { shadowOf(screen).peekNextStartedActivity() != null }
        assertEquals(StartupActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun aPushWithALinkBecomesANotificationThatOpensTheLauncherAtThatLink() {
        val link = "tapwiser://app/discounts?custID=0010000101"
        val service = Robolectric.buildService(FireBaseService::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("app@push").addData("ll_deep_link_url", link).build())

        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val shown = shadowOf(manager).allNotifications
        assertEquals(1, shown.size)
        val open = shadowOf(shown[0].contentIntent).savedIntent
        assertEquals(StartupActivity::class.java.name, open.component!!.className)
        assertEquals(link, open.getStringExtra("ll_deep_link_url"))
        // Tapping it opens the launcher, whose deep-link handler keeps the link for after the login.
        val startup = Robolectric.buildActivity(StartupActivity::class.java, open).setup().get()
        val handler = BaseStartupActivity::class.java.getDeclaredField("deepLinkCoordinator")
            .apply { isAccessible = true }.get(startup) as DeepLinkHandler
        assertTrue(handler.hasPendingLink())
    }

    @Test
    fun theComponentHandsEveryScreenTheSameAppWideObjects() {
        val truck = com.dranero.android.tapwiser.common.BaseActivity::class.java.getDeclaredField("truckDriver").apply { isAccessible = true }
        val first = Robolectric.buildActivity(TutorialActivity::class.java).setup().get()
        val second = Robolectric.buildActivity(com.dranero.android.tapwiser.app.initializeApp.InitializeAppActivity::class.java).create().get()
        assertNotNull(truck.get(first))
        assertTrue(truck.get(first) === truck.get(second))
    }

    @Test
    fun aReminderAlarmShowsItsNotification() {
        val context = RuntimeEnvironment.getApplication()
        OrderDeadlineReminderReceiver().onReceive(context, Intent(context, OrderDeadlineReminderReceiver::class.java))
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val shown = shadowOf(manager).allNotifications
        assertEquals(1, shown.size)
        assertEquals(context.getString(com.dranero.android.tapwiser.beesEcuador.R.string.reminder_order_deadline_message),
            shadowOf(shown[0]).contentText.toString())
    }
}
