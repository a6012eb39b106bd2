package com.dranero.android.tapwiser.app.initializeApp

import android.app.AlertDialog
import android.content.ContextWrapper
import android.content.DialogInterface
import android.content.Intent
import com.dranero.android.tapwiser.app.AppTestSetup
import com.dranero.android.tapwiser.app.MainActivity
import com.dranero.android.tapwiser.app.started
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The first data load when the backend cannot be reached: the user is told and still goes on. */
@RunWith(RobolectricTestRunner::class)
class FirstDataLoadTest : AppTestSetup() {

    @Test
    fun aFailedLoadShowsTheErrorAndItsOkOpensTheMainScreen() {
        val main = mainScreen()
        server.stop()
        // The first data load as TruckDriverFlow opens it for the signed-in account.
        val loading = open<InitializeAppActivity>(Intent(main, InitializeAppActivity::class.java))
        // Its error dialog (the main screen behind it has its own offline notice).
        val error = {
            ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>()
                .firstOrNull { it.isShowing && (it.context as ContextWrapper).baseContext === loading }
        }
        waitUntil("the error shown") { error() != null }
        press(error()!!.getButton(DialogInterface.BUTTON_NEGATIVE))
        started<MainActivity>(loading)
    }
}
