/*
 * Tests adding a point of sale from a session that knows only account 0010000101. addPOC starts
 * AddPocActivity for result with request code 852. The test runs that activity and expects
 * RESULT_OK with the linked customer id. It also expects an AuthenticationResponse listing both
 * accounts, so the second account comes from the backend, not the session.
 */
package com.dranero.android.accessmanagement.iam

import android.app.Activity
import com.dranero.android.accessmanagement.iam.IamTestSetup.Companion.waitFor
import com.dranero.android.accessmanagement.iam.core.IAMConstants
import com.dranero.android.accessmanagement.iam.model.response.AuthenticationResponse
import com.dranero.android.accessmanagement.iam.ui.addpoc.AddPocActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AddPocTest {

    private lateinit var setup: IamTestSetup

    @Before
    fun setUp() {
        setup = IamTestSetup(RuntimeEnvironment.getApplication())
        // The session knows one account; the backend links the user with a second one.
        System.setProperty("msal.user", IamTestSetup.USER.replace("[\"0010000101\",\"0010000102\"]", "[\"0010000101\"]"))
        setup.signIn()
    }

    @After
    fun tearDown() = setup.stop()

    @Test
    fun addingAPointOfSaleReturnsTheAccountItLinked() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        setup.iam.addPOC(host)
        val started = shadowOf(host).nextStartedActivityForResult
        assertEquals(852, started.requestCode)

        val screen = Robolectric.buildActivity(AddPocActivity::class.java, started.intent).setup().get()
        waitFor { screen.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        val data = shadowOf(screen).resultIntent
        assertEquals("0010000102", data.getStringExtra(IAMConstants.IntentExtras.EXTRA_CUST_ID))
        // The response's account list holds both ids in order, the old one first.
        val response = data.getSerializableExtra(IAMConstants.IntentExtras.EXTRA_AUTH_RESPONSE) as AuthenticationResponse
        assertEquals(listOf("0010000101", "0010000102"), response.user!!.accounts!!.map { it.custID })
    }
}
