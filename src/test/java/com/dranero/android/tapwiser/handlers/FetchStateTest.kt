package com.dranero.android.tapwiser.handlers

import androidx.fragment.app.Fragment
import com.dranero.android.tapwiser.app.AppTestSetup
import com.dranero.android.tapwiser.app.TapApplication
import com.dranero.android.tapwiser.app.startFinished
import com.dranero.android.tapwiser.app.sharedPreferences.SharedPrefsStore
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The screens' fetch state (the discounts, trends and truck screens ask it before they fetch), as the app component hands it to them. */
@RunWith(RobolectricTestRunner::class)
class FetchStateTest : AppTestSetup() {

    class Screen : Fragment() {
        var fetchStateHandler: AnalyticsTracker2? = null
    }

    @Test
    fun aFetchIsDueUntilItSucceedsAndAgainOnceReset() {
        startFinished()
        val screen = Screen().also { TapApplication.getAppComponent().inject(it) }
        val fetches = screen.fetchStateHandler!!

        assertTrue(fetches.shouldFetch("getAllDiscount", screen, "Discounts"))
        // While it runs it is not started a second time.
        assertFalse(fetches.shouldFetch("getAllDiscount", screen, "Discounts"))
        // A failed fetch leaves it due.
        fetches.completeFetch("getAllDiscount", screen, false)
        assertTrue(fetches.startFetch("getAllDiscount", screen, "Discounts"))
        fetches.complete("getAllDiscount", screen, true, true)
        assertFalse(fetches.shouldFetch("getAllDiscount", screen, "Discounts"))
        // Another handler reads the same stored fetch time.
        assertFalse(AnalyticsTracker2(SharedPrefsStore.instance).shouldFetch("getAllDiscount", screen, "Discounts"))

        fetches.reset("getAllDiscount")
        assertTrue(fetches.shouldFetch("getAllDiscount", screen, "Discounts"))
        fetches.complete("getAllDiscount", screen, true, true)
        fetches.clearSession()
        assertTrue(fetches.shouldFetch("getAllDiscount", screen, "Discounts"))
    }
}
