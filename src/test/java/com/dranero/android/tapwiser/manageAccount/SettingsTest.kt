/*
 * Drives the running app from the main screen: opens the drawer, taps its settings row, then the
 * settings screen's terms-and-conditions cell, and checks the title of the document screen that
 * opens, using helpers inherited from AppTestSetup.
 */
package com.dranero.android.tapwiser.manageAccount

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dranero.android.tapwiser.app.AppTestSetup
import com.dranero.android.tapwiser.beesEcuador.R
import com.dranero.android.tapwiser.drawer.DrawerMenuAdapter
import com.dranero.android.tapwiser.drawer.MenuFragment
import com.dranero.android.tapwiser.drawer.NavigationMenuItem
import com.dranero.android.tapwiser.manageAccount.termsConditionsAndPolicyPrivacy.TermsConditionsAndPrivacyPolicyFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Settings as the drawer opens them, and the terms and conditions they lead to. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest : AppTestSetup() {

    @Test
    fun theDrawersSettingsOpenTheTermsAndConditions() {
        val main = mainScreen()
        openDrawer(main)
        val rows = shown<MenuFragment>(main).requireView().findViewById<RecyclerView>(R.id.drawer_recyclerview)
        // Lays out the drawer list so the row's view holder exists; otherwise
        // findViewHolderForAdapterPosition can return null and the !! below throws.
        layOut(rows)
        // The row is found by its menu item rather than a fixed index, so the test holds whatever
        // order the drawer lists its rows in.
        val position = (rows.adapter as DrawerMenuAdapter).indexOfMenuItem(NavigationMenuItem.SETTINGS)
        press(rows.findViewHolderForAdapterPosition(position)!!.itemView)
        press(shown<SettingsFragment>(main).requireView().findViewById<android.view.View>(R.id.termsAndConditionsCell))
        val terms = shown<TermsConditionsAndPrivacyPolicyFragment>(main).requireView()
        // The expected title comes from the app's own string resource, so the check follows
        // whatever locale the resources resolve to.
        assertEquals(main.getString(R.string.settings_termsAndConditions), terms.findViewById<TextView>(R.id.documentTitle).text.toString())
    }
}
