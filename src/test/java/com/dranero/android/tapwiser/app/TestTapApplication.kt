package com.dranero.android.tapwiser.app

import org.koin.core.context.stopKoin

/**
 * The application Robolectric runs in every test, in place of the manifest's TapApplication (it
 * picks the class named Test + the application's name): the app as it is, with the Koin that its
 * start began stopped once the test is over, so that the next test's start can begin it again.
 */
class TestTapApplication : TapApplication() {

    override fun onTerminate() {
        super.onTerminate()
        stopKoin()
    }
}
