package com.dranero.android.tapwiser.manageAccount

import android.widget.ImageButton
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import com.dranero.android.tapwiser.app.AppTestSetup
import com.dranero.android.tapwiser.app.MainActivity
import com.dranero.android.tapwiser.app.MainFragment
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

    /** Opens the main screen's drawer as the user does: the toolbar's navigation button. */
    private fun openDrawer(main: MainActivity) {
        val toolbar = shown<MainFragment>(main).toolbar!!
        press((0 until toolbar.childCount).map(toolbar::getChildAt).first { it is ImageButton })
        val drawer = main.findViewById<DrawerLayout>(R.id.my_drawer_layout)
        // Its slide runs frame by frame, as the screen draws it.
        waitUntil("the drawer open") { drawer.computeScroll(); drawer.isDrawerOpen(GravityCompat.START) }
    }

    @Test
    fun theDrawersSettingsOpenTheTermsAndConditions() {
        val main = mainScreen()
        openDrawer(main)
        val rows = shown<MenuFragment>(main).requireView().findViewById<RecyclerView>(R.id.drawer_recyclerview)
        layOut(rows)
        val position = (rows.adapter as DrawerMenuAdapter).indexOfMenuItem(NavigationMenuItem.SETTINGS)
        press(rows.findViewHolderForAdapterPosition(position)!!.itemView)
        press(shown<SettingsFragment>(main).requireView().findViewById<android.view.View>(R.id.termsAndConditionsCell))
        val terms = shown<TermsConditionsAndPrivacyPolicyFragment>(main).requireView()
        assertEquals(main.getString(R.string.settings_termsAndConditions), terms.findViewById<TextView>(R.id.documentTitle).text.toString())
    }
}
