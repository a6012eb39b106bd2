package com.dranero.android.tapwiser.accessmanagement

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dranero.android.accessmanagement.iam.ui.addpoc.AddPocActivity
import com.dranero.android.tapwiser.app.AppTestSetup
import com.dranero.android.tapwiser.app.MainActivity
import com.dranero.android.tapwiser.app.forResult
import com.dranero.android.tapwiser.app.initializeApp.InitializeAppActivity
import com.dranero.android.tapwiser.app.signIn
import com.dranero.android.tapwiser.app.started
import com.dranero.android.tapwiser.beesEcuador.R
import com.dranero.android.tapwiser.drawer.DrawerMenuAdapter
import com.dranero.android.tapwiser.drawer.MenuFragment
import com.dranero.android.tapwiser.drawer.NavigationMenuItem
import com.dranero.android.tapwiser.manageAccount.SettingsFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A point of sale added from the settings, for a user whose session knew one account only. */
@RunWith(RobolectricTestRunner::class)
class PointOfSaleFromSettingsTest : AppTestSetup() {

    @Test
    fun connectingANewAccountLinksItAndSwitchesToIt() {
        // The session knows the first account; the backend holds the user's two.
        System.setProperty("msal.user", USER.replace("[\"0010000101\",\"0010000102\"]", "[\"0010000101\"]"))
        try {
            val signIn = signIn()
            signIn.finish()
            // One account: no choice, straight to the first data load.
            val loading = open<InitializeAppActivity>(started<InitializeAppActivity>(signIn.login))
            val main = open<MainActivity>(next<MainActivity>(loading))
            val rows = shown<MenuFragment>(main).requireView().findViewById<RecyclerView>(R.id.drawer_recyclerview)
            layOut(rows)
            rows.findViewHolderForAdapterPosition((rows.adapter as DrawerMenuAdapter).indexOfMenuItem(NavigationMenuItem.SETTINGS))!!.itemView.performClick()
            shown<SettingsFragment>(main).requireView().findViewById<View>(R.id.connectNewAccountCell).performClick()

            val intent = forResult<AddPocActivity>(main)
            val addPoc = open<AddPocActivity>(intent)
            waitFor { addPoc.isFinishing }
            shadowOf(main).receiveResult(intent, shadowOf(addPoc).resultCode, shadowOf(addPoc).resultIntent)
            // The drawer shows the new account.
            val shownId = { shown<MenuFragment>(main).requireView().findViewById<TextView>(R.id.customer_id).text.toString() }
            waitFor { shownId() == "0010000102" }
            assertEquals("0010000102", shownId())
        } finally {
            System.setProperty("msal.user", USER)
        }
    }
}
