/*
 * Checks the account info tab in a signed-in session. The test sets accountInfo on the setup,
 * which the IAM callback container hands back. It then hosts the tab fragment and taps the phone
 * edit button. The tap starts an activity for result with code 540, which the test runs as a
 * SilentActivity. That activity finishes with 539 and reports the field through the updatedFields
 * callback.
 */
package com.dranero.android.accessmanagement.iam

import android.app.Activity
import android.view.View
import androidx.fragment.app.FragmentActivity
import org.robolectric.RuntimeEnvironment
import com.dranero.android.accessmanagement.iam.IamTestSetup.Companion.waitFor
import com.dranero.android.accessmanagement.iam.model.AccountInfo
import com.dranero.android.accessmanagement.iam.ui.landing.LandingActivity
import com.dranero.android.accessmanagement.iam.ui.landing.SilentActivity
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.dranero.android.tapwiser.app.AppTestSetup.Companion.press

@RunWith(RobolectricTestRunner::class)
class AccountUpdateTest {

    private lateinit var setup: IamTestSetup

    @Before
    fun setUp() {
        setup = IamTestSetup(RuntimeEnvironment.getApplication())
        setup.signIn()
    }

    @After
    fun tearDown() = setup.stop()

    @Test
    fun theAccountInfoTabShowsTheUserAndOpensTheUpdateOfAField() {
        // The test expects this AccountInfo to leave the email edit button GONE while the phone
        // edit button stays usable.
        setup.accountInfo = AccountInfo("Maria", "Quispe", "shop@example.com", "+593991234567", "user-0001",
            false, false, true, false, "0010000101")
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, setup.iam.getAccountInfoTabFragment()).commitNow()

        assertEquals("Maria Quispe", host.findViewById<TextView>(R.id.iamAccountInfoName).text.toString())
        assertEquals(View.GONE, host.findViewById<View>(R.id.iamAccountInfoEditEmail).visibility)
        press(host.findViewById<View>(R.id.iamAccountInfoEditPhone))
        val started = shadowOf(host).nextStartedActivityForResult
        assertEquals(540, started.requestCode)
        // Robolectric only records started intents, so the test replays the intent into a
        // SilentActivity itself and waits for it to finish.
        val update = Robolectric.buildActivity(SilentActivity::class.java, started.intent).setup().get()
        waitFor { update.isFinishing }

        assertEquals(539, shadowOf(update).resultCode)
        // The host app hears the phone number the B2C page now holds.
        assertEquals(listOf(Triple("phone", "+593991234567", "")), setup.updatedFields)
    }
}
