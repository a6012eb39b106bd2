/*
 * Builds a DealsModule against a BackendServer started for each test, shows its fragments in a
 * bare FragmentActivity and drives them through Robolectric's main looper. Because loading is
 * asynchronous, the tests poll until the rows or messages appear. A single listener records each
 * add callback as a string in `added`, and the tests compare that list to exact expected lines.
 * Koin is restarted in setup and stopped in teardown. Tests that build several modules load or
 * unload each module's Koin definitions explicitly.
 */
package com.dranero.android.deals

import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.dranero.android.deals.i_layers.i_deals.i_presentation.v_listeners.DealsListenerExtendedLegacy
import com.dranero.android.deals.i_layers.i_deals.ii_domain.base.Deal
import com.dranero.android.deals.i_layers.i_deals.ii_domain.main.ComboDomain
import com.dranero.android.deals.i_layers.i_deals.ii_domain.main.DiscountDomain
import com.dranero.android.deals.iii_components.configuration.DealsModule
import com.dranero.android.deals.iii_components.configuration.DealsModuleFeaturesState
import com.dranero.android.deals.iii_components.configuration.DealsRemoteConfig
import com.dranero.android.deals.iii_components.configuration.dto.DealsModuleParameter
import com.dranero.android.sdk.customviews.CustomViewIds
import com.dranero.android.tapwiser.app.AppTestSetup.Companion.press
import okhttp3.Interceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import java.net.URL
import java.nio.charset.StandardCharsets
import java.util.Base64
import java.util.Locale

/**
 * The deals module as the host's DealsModuleManager builds it (remote-config URLs pointing at the
 * backend replacement, the signed-in user's token on each request, the host's listener), with
 * Koin started as the app starts it.
 */
@RunWith(RobolectricTestRunner::class)
class DealsModuleTest {

    private lateinit var server: BackendServer
    /**
     * Filled by the listener in callback order. JUnit creates a new test object for each test
     * method, so each test starts with an empty list.
     */
    private val added = mutableListOf<String>()

    private val listener = object : DealsListenerExtendedLegacy() {
        // For example, two combos added from zero in the combo details screen record "combo
        // combo-01 2 from 0 (Combo Details)".
        override fun onComboAdded(combo: ComboDomain, quantity: Int, previousQuantity: Int, itemIndex: Int, analyticsSource: String) {
            added += "combo ${combo.id} $quantity from $previousQuantity ($analyticsSource)"
        }

        override fun onPromotionAdded(promotion: Deal, totalAmount: Double, quantity: Int, totalQuantity: Int, comboLimit: Int, location: String, volumetry: String) {
            // Records the sku, quantity, total amount and location; the cast means only a
            // DiscountDomain promotion can be recorded through this callback.
            added += "discount ${(promotion as DiscountDomain).sku} $quantity at $totalAmount ($location)"
        }
    }

    @Before
    fun start() {
        server = BackendServer.start(0)
        val app = RuntimeEnvironment.getApplication()
        // startKoin refuses to run while a Koin context is already started, so the running one
        // must be stopped first.
        stopKoin() // the application (TapApplication) has started the app's Koin
        startKoin { androidContext(app) }
    }

    @After
    fun stop() {
        // Stopping Koin here lets the next test's start() begin a fresh context.
        stopKoin()
        server.stop()
    }

    /**
     * legacyUrl defaults to url, so both legacy endpoints and the unified promotions normally
     * reach the same server; a test can point legacyUrl elsewhere and leave the unified promotions
     * as the only source.
     */
    private fun module(url: String = server.url(), customer: String = "0010000101", unified: Boolean = false, legacyUrl: String = url): DealsModule {
        // The token has three dot-separated parts: two fixed literals around a middle part, which
        // is the unpadded URL-safe Base64 of a JSON payload holding an emails array.
        val token = "eyJhbGciOiJub25lIn0." + Base64.getUrlEncoder().withoutPadding()
            .encodeToString("{\"emails\":[\"shop@example.com\"]}".toByteArray(StandardCharsets.UTF_8)) + ".sig"
        // Each request through this interceptor is rebuilt with a bearer Authorization header; the
        // interceptor is passed both on its own and inside a set.
        val auth = Interceptor { it.proceed(it.request().newBuilder().header("Authorization", "Bearer $token").build()) }
        // The flag `unified` drives both interactiveComboEnabled and unifiedPromotionsEnabled;
        // every other promotion switch stays on in all tests.
        val remoteConfig = DealsRemoteConfig(
            URL("$legacyUrl/deals"), URL("$legacyUrl/pdp"), "$url/unified-promotions",
            newPromotionsEnabled = true, comboPromotionsEnabled = true, discountPromotionsEnabled = true,
            freeGoodPromotionsEnabled = true, interactiveComboEnabled = unified, unifiedPromotionsEnabled = unified
        )
        return DealsModule(
            DealsModuleParameter(
                DealsModuleFeaturesState(remoteConfig), listener, auth, emptySet(), setOf(auth),
                customerID = customer, comboLimitThreshold = 10, locale = Locale("es", "EC"), isRebranding = false
            )
        )
    }

    private fun show(fragment: Fragment, ready: (View) -> Boolean): View {
        // Each call builds a new activity, so each fragment shown gets its own host.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // TabLayout and the other Material widgets need a Material Components theme to inflate.
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light)
        // commitNow attaches the fragment synchronously, so requireView() can be read immediately
        // by the readiness check.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idleUntil { ready(fragment.requireView()) }
        return fragment.requireView()
    }

    /**
     * Polls for up to 10 seconds. Each pass runs the pending main-looper tasks and then sleeps 20
     * ms so background loads can post their results. A last idle runs anything posted after the
     * condition turned true. Reaching the deadline does not fail the test; the assertion that
     * follows does.
     */
    private fun idleUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The rows of the tab shown (none while it has no view). */
    private fun rows(view: View): List<View> {
        val pager = view.findViewById<ViewPager>(R.id.dealsPager)
        // Reads the fragment that getItem returns for the current page; while that fragment has no
        // view, an empty list comes back and the polling continues.
        val tab = (pager.adapter as androidx.fragment.app.FragmentPagerAdapter).getItem(pager.currentItem)
        val list = tab.view?.findViewById<RecyclerView>(R.id.rvDeals) ?: return emptyList()
        // Only the attached children are returned, meaning the rows the RecyclerView has laid out,
        // not the adapter's full item count.
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    @Test
    fun dealsListShowsTheAccountsDealsByTabAndAddsADiscount() {
        val fragment = module().getDealsFragment()
        // Waiting for rows, rather than for the fragment alone, makes sure the deals have arrived
        // and the first tab has bound them.
        val view = show(fragment) { rows(it).isNotEmpty() }
        assertFalse(fragment.getIsDealsListEmpty())

        val tabs = view.findViewById<com.google.android.material.tabs.TabLayout>(R.id.dealsTabs)
        assertEquals(listOf("Combos", "Discounts", "Free goods"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        // single() also asserts that the first tab holds exactly one combo.
        val combo = rows(view).single()
        assertEquals("Combo fin de semana", combo.findViewById<TextView>(R.id.tvComboTitle).text.toString())
        assertTrue(combo.findViewById<TextView>(R.id.tvDiscountedPrice).text.contains("48,00"))

        // Moving to page 1 (Discounts) brings up that tab's list, hence the wait for its two rows.
        view.findViewById<ViewPager>(R.id.dealsPager).currentItem = 1
        idleUntil { rows(view).size == 2 }
        // The row is picked by name prefix because the tab holds two. Its unselected price is
        // 21.50 × 0.85 = 18.275, shown as 18,28.
        val lager = rows(view).first { it.findViewById<TextView>(R.id.tvDiscountItemName).text.startsWith("Andina Lager 330") }
        // No quantity chosen: the best step's price (15% off 21.50).
        assertTrue(lager.findViewById<TextView>(R.id.tvDiscountedPrice).text.contains("18,28"))
        // One press of the plus icon sets the quantity to 1, and that enables the add/update
        // button awaited next.
        press(lager.findViewById<View>(CustomViewIds.plusIcon))
        idleUntil { lager.findViewById<Button>(R.id.btDiscountAddUpdate).isEnabled }
        press(lager.findViewById<Button>(R.id.btDiscountAddUpdate))
        // The add reaches the listener asynchronously, so the wait is on the recorded list.
        idleUntil { added.isNotEmpty() }

        // One case is below the first step (5 cases), so it costs the full price.
        assertEquals(listOf("discount sku-1001 1 at 21.5 (Deals)"), added)
    }

    @Test
    fun withUnifiedPromotionsTheListComesFromThemAndADeepLinkOpensItsTab() {
        // The deals service is out of reach: only the unified promotions can give the list.
        // Opened from a deep link that names the free goods tab.
        val module = module(unified = true, legacyUrl = "http://127.0.0.1:9")
        val view = show(module.getDealsFragmentFromDeepLink("tapwiser://deals/free-goods")) { rows(it).isNotEmpty() }

        // The deep-link fragment must open on page index 2, the third tab.
        assertEquals(2, view.findViewById<ViewPager>(R.id.dealsPager).currentItem)
        assertEquals("Agua gratis con Andina Lager 600 ml", rows(view).single().findViewById<TextView>(R.id.tvFreeGoodTitle).text.toString())
        // Page 0 must then list exactly two combos, in this order.
        view.findViewById<ViewPager>(R.id.dealsPager).currentItem = 0
        idleUntil { rows(view).size == 2 }
        assertEquals(listOf("Combo fin de semana", "Arma tu combo de gaseosas y agua"),
            rows(view).map { it.findViewById<TextView>(R.id.tvComboTitle).text.toString() })
    }

    @Test
    fun theSameDaysDealsComeFromTheLocalCopyAndAnUnreachableServiceShowsTheError() {
        // The host unloads the module's Koin definitions when its deals screen goes.
        val first = module()
        show(first.getDealsFragment()) { rows(it).isNotEmpty() }
        // The first module's Koin definitions are unloaded before the next module is built, the
        // same step the host takes.
        first.unLoadModulesKoin()
        val unreachable = "http://127.0.0.1:9"

        // This module's deals URL is unreachable, so its rows can only come from what the first
        // module stored.
        val second = module(unreachable)
        val cached = show(second.getDealsFragment()) { rows(it).isNotEmpty() }
        assertEquals("Combo fin de semana", rows(cached).single().findViewById<TextView>(R.id.tvComboTitle).text.toString())
        second.unLoadModulesKoin()

        // Another customer's deals are not in the local copy, so they are asked for, and fail.
        val failed = show(module(unreachable, "0010000102").getDealsFragment()) {
            it.findViewById<View>(R.id.dealsMessage).visibility == View.VISIBLE
        }
        assertEquals(View.VISIBLE, failed.findViewById<View>(R.id.dealsMessage).visibility)
        // A failed load must leave the list without rows while the message shows.
        assertTrue(rows(failed).isEmpty())
    }

    @Test
    fun legacyComboDetailsLoadsTheComboByIdAndAddsIt() {
        val module = module()
        // loadModulesKoin must run before dealsKoinModule is read; the !! throws if it is still
        // null.
        module.loadModulesKoin()
        // The fragment gets this same configuration object, so the quantity it records is visible
        // to the final assertion.
        val configuration = module.dealsKoinModule!!.getDealsConfiguration()
        val view = show(module.getComboDetailsFragment("combo-01", configuration, 0)) {
            it.findViewById<TextView>(R.id.tvComboDetailsTitle).text.isNotEmpty()
        }

        assertEquals("Combo fin de semana", view.findViewById<TextView>(R.id.tvComboDetailsTitle).text.toString())
        assertTrue(view.findViewById<TextView>(R.id.tvComboDetailsDiscountedPrice).text.contains("48,00"))
        assertEquals("0/3 purchased today", view.findViewById<TextView>(R.id.tvComboDetailsPurchasedPerDay).text.toString())
        assertEquals("You have purchased 0 of 10 available this month",
            view.findViewById<TextView>(R.id.tvComboDetailsPurchasedPerMonth).text.toString())

        // Two presses raise the quantity from 0 to 2; at 48,00 each, the subtotal becomes 96,00 (2
        // × 48.00).
        press(view.findViewById<View>(R.id.btComboDetailsPlus))
        press(view.findViewById<View>(R.id.btComboDetailsPlus))
        // A condition that is already true runs the main looper once without waiting.
        idleUntil { true }
        assertTrue(view.findViewById<TextView>(R.id.tvComboDetailsSubTotal).text.contains("96,00"))
        // A single ACTION_UP at (0,0) is dispatched straight to the action button instead of a
        // click through press.
        view.findViewById<Button>(R.id.btComboDetailsAction).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
        idleUntil { added.isNotEmpty() }

        assertEquals(listOf("combo combo-01 2 from 0 (Combo Details)"), added)
        // quantityPerCombo, keyed by combo id, holds the quantity added: 2.
        assertEquals(2, configuration.quantityPerCombo["combo-01"])
    }
}
