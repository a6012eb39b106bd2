package com.dranero.android.tapwiser.app

import android.app.Activity
import android.content.Intent
import android.os.Looper
import app.remoteconfig.features.FeatureConfigurationHelper
import org.robolectric.Shadows.shadowOf

/**
 * The [T] that the app starts once [from] is up, read past the other starts of the process (the
 * main screen opens the ratings prompt for the account's delivered order whenever its drawer has
 * set the ratings up, which may fall before or after).
 */
inline fun <reified T : Activity> started(from: Activity): Intent {
    var found: Intent? = null
    AppTestSetup.waitUntil("${T::class.java.simpleName} was started") {
        found = generateSequence { shadowOf(from).nextStartedActivity }.firstOrNull { it.component?.className == T::class.java.name }
        found != null
    }
    return found!!
}

/**
 * Waits until the app's start has made the backend's remote configuration active and run the
 * steps that follow it, so that none of them is left to run after the test.
 */
fun startFinished() {
    AppTestSetup.waitFor { FeatureConfigurationHelper.getApiUrl2().startsWith(AppTestSetup.server.url()) }
    shadowOf(Looper.getMainLooper()).idle()
}
