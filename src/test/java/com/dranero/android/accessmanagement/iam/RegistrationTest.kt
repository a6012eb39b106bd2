/*
 * Tests business registration after sign-in. The configOverrides set business types, CPF/CNPJ
 * identity validation, client registration validation and an enabled external registration URL.
 * fill() opens BusinessRegisterActivity for a fixed response, types every field, picks a business
 * type and submits. The tests then check one of three outcomes: the backend accepts the tax id and
 * a submitted screen starts, the form rejects it locally, or the backend already holds it. The
 * last test goes through businessRegister and the external WebView page instead.
 */
package com.dranero.android.accessmanagement.iam

import android.app.Activity
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import androidx.appcompat.widget.AppCompatSpinner
import org.robolectric.RuntimeEnvironment
import com.dranero.android.accessmanagement.iam.IamTestSetup.Companion.waitFor
import com.dranero.android.accessmanagement.iam.model.User
import com.dranero.android.accessmanagement.iam.model.response.AuthenticationResponse
import com.dranero.android.accessmanagement.iam.ui.businessregister.BusinessRegisterActivity
import com.dranero.android.accessmanagement.iam.ui.businessregister.BusinessRegisterSubmittedActivity
import com.dranero.android.accessmanagement.iam.ui.externalRegister.ExternalClientRegisterActivity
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
import org.robolectric.shadows.ShadowAlertDialog
import com.dranero.android.tapwiser.app.AppTestSetup.Companion.press

@RunWith(RobolectricTestRunner::class)
class RegistrationTest {

    private lateinit var setup: IamTestSetup
    /**
     * A response built locally and passed into each registration screen's intent.
     */
    private val response = AuthenticationResponse("token", User(firstName = "Maria", lastName = "Quispe", email = "shop@example.com", phone = "+593991234567"))

    @Before
    fun setUp() {
        // The overrides are merged into the PROD configs before IAM is set up, so they apply to
        // every screen in this class.
        setup = IamTestSetup(RuntimeEnvironment.getApplication(),
            mapOf("businessTypeList" to "ALCOHOL,ENERGY", "businessIdentityValidationBy" to "CPF_CNPJ", "validateClientRegistrationEnabled" to true,
                "externalClientRegistration" to mapOf("isEnabled" to true, "externalUrl" to "https://register.example/")))
        setup.signIn()
    }

    @After
    fun tearDown() = setup.stop()

    private fun fill(taxId: String): BusinessRegisterActivity {
        val screen = Robolectric.buildActivity(BusinessRegisterActivity::class.java,
            BusinessRegisterActivity.getIntent(RuntimeEnvironment.getApplication(), response)).setup().get()
        mapOf(R.id.editTextName to "Bodega Central", R.id.editTextIdentity to taxId, R.id.editTextAddress1 to "Av. Paulista 1000",
            R.id.editTextCity to "Sao Paulo", R.id.editTextState to "SP", R.id.editTextPostalCode to "01310100")
            .forEach { (id, text) -> screen.findViewById<EditText>(id).setText(text) }
        // Selects position 1, so the spinner must hold at least two entries.
        screen.findViewById<AppCompatSpinner>(R.id.spinnerBusinessType).setSelection(1)
        press(screen.findViewById<View>(R.id.btnSubmit))
        return screen
    }

    @Test
    fun aBusinessIsRegisteredOnceAndTheSubmittedScreenFollows() {
        // A punctuated tax id the backend accepts; the submitted screen is then started with
        // request code 541.
        val screen = fill("529.982.247-25")
        waitFor { shadowOf(screen).peekNextStartedActivityForResult() != null }
        val next = shadowOf(screen).nextStartedActivityForResult
        assertEquals(BusinessRegisterSubmittedActivity::class.java.name, next.intent.component!!.className)
        assertEquals(541, next.requestCode)

        // The backend now holds that tax id: a second registration of it is refused.
        val again = fill("52998224725")
        waitFor { ShadowAlertDialog.getLatestAlertDialog() != null }
        assertTrue(ShadowAlertDialog.getLatestAlertDialog()!!.isShowing)
        assertNull(shadowOf(again).peekNextStartedActivityForResult())
    }

    @Test
    fun anInvalidTaxIdIsShownAndNothingIsSent() {
        // Only the final digit differs from the accepted id above. Local validation is expected to
        // flag errorIdentity and start nothing, and idle() lets the posted UI updates run first.
        val screen = fill("529.982.247-26")
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.errorIdentity).visibility)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.errorName).visibility)
        assertNull(shadowOf(screen).peekNextStartedActivityForResult())
    }

    @Test
    fun aTaxIdRegisteredBeforeIsFlaggedWhenTheUserLeavesTheField() {
        val screen = Robolectric.buildActivity(BusinessRegisterActivity::class.java,
            BusinessRegisterActivity.getIntent(RuntimeEnvironment.getApplication(), response)).setup().get()
        val identity = screen.findViewById<EditText>(R.id.editTextIdentity)
        val link = screen.findViewById<View>(R.id.businessLinkError)

        // A tax id the backend already holds is expected to show both businessLinkError and
        // errorIdentity.
        identity.setText("11.222.333/0001-81")
        // setText alone does not run the check, so the focus listener is called with hasFocus
        // false to act as leaving the field.
        identity.onFocusChangeListener.onFocusChange(identity, false)
        waitFor { link.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.errorIdentity).visibility)

        // Switching to the accepted id and leaving the field again must hide the link error.
        identity.setText("529.982.247-25")
        identity.onFocusChangeListener.onFocusChange(identity, false)
        waitFor { link.visibility == View.GONE }
        assertEquals(View.GONE, link.visibility)
    }

    @Test
    fun theExternalRegistrationPageOpensAndAChildLeavingItClosesIt() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // With external registration enabled, the test expects a start with request code 541 and
        // builds ExternalClientRegisterActivity from its intent.
        setup.iam.businessRegister(host, response)
        val started = shadowOf(host).nextStartedActivityForResult
        assertEquals(541, started.requestCode)

        val screen = Robolectric.buildActivity(ExternalClientRegisterActivity::class.java, started.intent).setup().get()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // The shadow WebView's lastLoadedUrl shows the page opened the configured externalUrl.
        assertEquals("https://register.example/", shadowOf(screen.findViewById<WebView>(R.id.ExternalRegisterMethodWebView)).lastLoadedUrl)

        // Delivers a child result with request code 7 and result 541. The screen is expected to
        // finish and pass 541 on as its own result code.
        shadowOf(screen).callOnActivityResult(7, 541, null)
        assertTrue(screen.isFinishing)
        assertEquals(541, shadowOf(screen).resultCode)
    }

}
