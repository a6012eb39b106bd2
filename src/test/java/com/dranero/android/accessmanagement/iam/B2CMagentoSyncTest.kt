/*
 * Tests the B2C–Magento account sync after sign-in. sync() calls b2cMagentoSync from a plain host
 * activity and runs the started B2CMagentoSyncActivity. It waits for the callback, and both cases
 * must report exactly one true and finish the screen. The view model's error value tells them
 * apart: the matching id user-0001 leaves it null, while another id leaves an error with a
 * message.
 */
package com.dranero.android.accessmanagement.iam

import android.app.Activity
import android.view.View
import androidx.lifecycle.ViewModelProvider
import org.robolectric.RuntimeEnvironment
import com.dranero.android.accessmanagement.iam.IamTestSetup.Companion.waitFor
import com.dranero.android.accessmanagement.iam.ui.b2cMagentoSync.B2CMagentoSyncActivity
import com.dranero.android.accessmanagement.iam.ui.b2cMagentoSync.B2CMagentoSyncViewModel
import com.dranero.android.accessmanagement.iam.ui.landing.LandingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class B2CMagentoSyncTest {

    private lateinit var setup: IamTestSetup
    private lateinit var host: Activity

    @Before
    fun setUp() {
        setup = IamTestSetup(RuntimeEnvironment.getApplication())
        setup.signIn()
        host = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    @After
    fun tearDown() = setup.stop()

    private fun sync(b2cId: String): B2CMagentoSyncViewModel {
        val results = mutableListOf<Any>()
        // The JSON array string carries USER's two account ids. The callback collects every result
        // so the test can check that a single true arrived.
        setup.iam.b2cMagentoSync(host, "[\"0010000101\",\"0010000102\"]", b2cId, object : Callbacks {
            override fun onResult(t: Any) { results.add(t) }
        })
        val screen = Robolectric.buildActivity(B2CMagentoSyncActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        waitFor { results.isNotEmpty() }
        assertEquals(listOf<Any>(true), results)
        assertTrue(screen.isFinishing)
        // Reads the screen's B2CMagentoSyncViewModel so its error can be inspected after the flow
        // ended.
        return ViewModelProvider(screen).get(B2CMagentoSyncViewModel::class.java)
    }

    @Test
    fun theUsersAccountsAreSyncedAndTheLoginGoesOn() {
        assertNull(sync("user-0001").error.value)
    }

    @Test
    fun aRefusedSyncIsReportedAndTheLoginStillGoesOn() {
        assertTrue(sync("someone-else").error.value!!.message!!.isNotEmpty())
    }
}
