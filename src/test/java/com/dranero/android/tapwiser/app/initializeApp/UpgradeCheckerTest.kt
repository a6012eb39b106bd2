package com.dranero.android.tapwiser.app.initializeApp

import com.dranero.android.tapwiser.app.sharedPreferences.AccountPrefsHelper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UpgradeCheckerTest {

    @Test
    fun aTwoDigitRevisionIsNoNewerMinor() {
        // 11.0.12 and 11.0.19 are older than the app's 11.1 (flattened as major*1000 + minor*10 +
        // revision they read as 11.1.2 and 11.1.9, both newer).
        AccountPrefsHelper.minimumAndroidVersionRequired = "11.0.12"
        AccountPrefsHelper.currentAndroidAppVersion = "11.0.19"
        assertEquals(2, UpgradeChecker(AccountPrefsHelper).upgradeStatus)
    }
}
