package com.dranero.multiplier.multiplier

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.dranero.android.tapwiser.app.AppTestSetup
import com.dranero.android.tapwiser.app.MainActivity
import com.dranero.android.tapwiser.beesEcuador.R
import com.dranero.android.tapwiser.drawer.DrawerMenuAdapter
import com.dranero.android.tapwiser.drawer.MenuFragment
import com.dranero.android.tapwiser.drawer.NavigationMenuItem
import com.dranero.android.tapwiser.multiplierhub.MultiplierFragment
import com.dranero.multiplier.multiplier.repository.http.CustomersApi
import com.dranero.multiplier.multiplier.repository.http.CustomersRepository
import com.dranero.multiplier.multiplier.ui.MultiplierMainFragment
import com.dranero.multiplier.multiplier.ui.WebViewViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The multiplier program from the running app: the drawer's row opens its host, which passes the
 * program the account, locale, partner token and partner API address of the served
 * multiplier_configuration; "join" asks the backend replacement's partner API for the account's
 * onboarding link.
 */
@RunWith(RobolectricTestRunner::class)
class MultiplierMainFragmentTest : AppTestSetup() {

    /** The program's page, opened from the drawer of [main]. */
    private fun openFromTheDrawer(main: MainActivity): MultiplierMainFragment {
        val menu = shown<MenuFragment>(main)
        openDrawer(main)
        val rows = menu.requireView().findViewById<RecyclerView>(R.id.drawer_recyclerview)
        layOut(rows)
        val position = (rows.adapter as DrawerMenuAdapter).indexOfMenuItem(NavigationMenuItem.MULTIPLIER)
        assertTrue("the multiplier is in the drawer", position >= 0)
        press(rows.findViewHolderForAdapterPosition(position)!!.itemView)
        val hub = shown<MultiplierFragment>(main)
        waitUntil("the program's page") { hub.childFragmentManager.fragments.any { it is MultiplierMainFragment && it.view != null } }
        return hub.childFragmentManager.fragments.first { it is MultiplierMainFragment } as MultiplierMainFragment
    }

    @Test
    fun joinOpensTheAccountsOnboardingLinkFromThePartnerApi() {
        val main = mainScreen(account = 0)
        val fragment = openFromTheDrawer(main)
        val webView = shadowOf(fragment.webView)
        assertEquals("file:///android_asset/webassets/home/home_es.html", webView.lastLoadedUrl)

        webView.webViewClient.shouldOverrideUrlLoading(fragment.webView, "https://multiplier.example/faq")
        assertEquals("file:///android_asset/webassets/faq/faq_es.html", webView.lastLoadedUrl)

        val started = shadowOf(main)
        started.clearNextStartedActivities()
        webView.webViewClient.shouldOverrideUrlLoading(fragment.webView, "https://multiplier.example/onboarding")
        waitUntil("the onboarding link opened") { started.peekNextStartedActivity() != null }
        val intent = started.nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(server.url() + "/partner/onboarding/tp-501", intent.dataString)
    }

    @Test
    fun eachLocaleGetsItsOwnPage() {
        val repository = CustomersRepository(
            retrofit2.Retrofit.Builder().baseUrl(server.url() + "/partner/v1/").build().create(CustomersApi::class.java)
        )
        assertTrue(WebViewViewModel(repository, "0010000101", "es", "t").currentPageUrl.endsWith("home/home_es.html"))
        assertTrue(WebViewViewModel(repository, "0010000101", "pt", "t").currentPageUrl.endsWith("home/home_pt.html"))
    }
}
