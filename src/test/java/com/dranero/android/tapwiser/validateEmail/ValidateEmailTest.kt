/*
 * Walks e-mail validation end to end. The sign-in claims and the backend both flag the user, and
 * the main screen prompts. The prompt's positive button opens ValidateEmailFragment, which sends
 * and checks codes. Each step is awaited through the status text; the validate helper clears that
 * text before each attempt, so a stale message cannot satisfy the wait. Both the backend's user
 * record and the locally stored user are checked to show the flag cleared only after the right
 * code.
 */
package com.dranero.android.tapwiser.validateEmail

import android.app.AlertDialog
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.dranero.android.tapwiser.app.AppTestSetup
import com.dranero.android.tapwiser.beesEcuador.R
import com.dranero.android.tapwiser.common.DataSession
import com.dranero.android.tapwiser.handlers.BaseUserHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** E-mail validation, from the start: the main screen's prompt, the code mailed by the backend. */
@RunWith(RobolectricTestRunner::class)
class ValidateEmailTest : AppTestSetup() {

    private val email = "shop@example.com"

    /**
     * Reads the flag from the backend's record of the user, not from the app's copy.
     */
    private fun mustValidate() = server.user(email).get("mustValidateEmail").asBoolean

    @Test
    fun theMainScreenAsksAUserToValidateTheirEmailAndTheMailedCodeDoesIt() {
        // The user's directory entry (the ID token's claims) and the backend both say so.
        System.setProperty("msal.user", USER.replace("\"country\"", "\"mustValidateEmail\":true,\"country\""))
        // The backend record is flagged as well, so both sources agree when the app starts.
        server.user(email).addProperty("mustValidateEmail", true)
        // The finally block restores USER even if startup fails, so the claims changed above never
        // reach other tests.
        val main = try { mainScreen() } finally { System.setProperty("msal.user", USER) }
        // Takes the last showing alert whose message is the validation text, passing over any
        // other dialog the start may show.
        fun prompt() = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>()
            .lastOrNull { it.isShowing && shadowOf(it).message?.toString() == main.getString(R.string.you_must_validate_email) }
        waitFor { prompt() != null }
        press(prompt()!!.getButton(AlertDialog.BUTTON_POSITIVE))
        val screen = shown<ValidateEmailFragment>(main).requireView()
        val status = screen.findViewById<TextView>(R.id.validate_status)
        press(screen.findViewById<View>(R.id.send_code))
        waitFor { status.text.isNotEmpty() }
        assertEquals(main.getString(R.string.validate_code_sent), status.text.toString())
        // The code as the user reads it in their mail.
        val code = server.mails(email).last().substringAfterLast(' ')

        fun validate(typed: String): String {
            status.text = ""
            screen.findViewById<EditText>(R.id.validate_code).setText(typed)
            press(screen.findViewById<View>(R.id.validate))
            waitFor { status.text.isNotEmpty() }
            return status.text.toString()
        }
        // A six-digit code that differs from the mailed one: 111111, or 222222 when 111111 happens
        // to be the mailed code.
        assertEquals(main.getString(R.string.validate_failed), validate(if (code == "111111") "222222" else "111111"))
        // Eleven digits exceed Int's maximum of 2147483647. This input is still expected to end in
        // the ordinary failure message.
        assertEquals("a code past an int's range", main.getString(R.string.validate_failed), validate("12345678901"))
        assertTrue("a wrong code leaves the e-mail unvalidated", mustValidate())

        // Only after the right code do both checks below see the flag cleared.
        assertEquals(main.getString(R.string.validate_done), validate(code))
        assertFalse("the backend holds the e-mail as validated", mustValidate())
        assertFalse("the stored user no longer needs validation", BaseUserHandler.getUser(DataSession()).isMustValidateEmail)
    }
}
