package com.dranero.android.tapwiser.app

import android.Manifest
import com.segment.analytics.Analytics
import com.segment.analytics.ConnectionFactory
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf
import shared.events.core.proxy.RequestHelper

/**
 * The application Robolectric runs in every test, in place of the manifest's TapApplication (it
 * picks the class named Test + the application's name): the app as it is, with the Koin that its
 * start began stopped once the test is over, so that the next test's start can begin it again,
 * and the process-wide signals emptied, as a new process has them: the screens a past test left
 * open (never destroyed, so still registered) would otherwise still be called, and the first of
 * them to fail would keep a signal from this test's screens (the truck, from its pricing answers).
 * The manifest's INTERNET permission is granted as a device grants it when the app is installed.
 */
class TestTapApplication : TapApplication() {

    companion object {
        /**
         * The Segment instance a configured app has, reporting to the backend replacement (the
         * app's Segment tracker reports through it). Segment keeps one per process.
         */
        private var segment: Analytics? = null
    }

    override fun onCreate() {
        shadowOf(this).grantPermissions(Manifest.permission.INTERNET)
        if (segment == null) {
            segment = Analytics.Builder(this, "test").connectionFactory(object : ConnectionFactory() {
                override fun openConnection(url: String) =
                    super.openConnection(System.getProperty("backend.url", "http://127.0.0.1:8089") + "/segment")
            }).build()
            Analytics.setSingletonInstance(segment)
        }
        super.onCreate()
    }

    override fun onTerminate() {
        super.onTerminate()
        stopKoin()
        (RequestHelper::class.java.getDeclaredField("signals").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }
}
