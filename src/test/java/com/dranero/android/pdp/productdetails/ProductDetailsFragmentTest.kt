package com.dranero.android.pdp.productdetails

import android.Manifest
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.dranero.android.pdp.R
import com.dranero.android.pdp.core.Configuration
import com.dranero.android.pdp.core.config.ConfigSettings
import com.dranero.android.pdp.core.repository.CustomViewProvider
import com.dranero.android.pdp.core.repository.FragmentProvider
import com.dranero.android.pdp.core.repository.TruckProvider
import com.dranero.android.pdp.datasource.model.Promotion
import com.dranero.android.pdp.models.pdp.Deal
import com.dranero.android.pdp.models.pdp.InteractiveCombo
import com.dranero.android.pdp.models.pdp.Product
import com.dranero.android.pdp.models.pdp.ProductComplementaryInfo
import com.dranero.android.pdp.models.pdp.segment.ProductQuantity
import com.segment.analytics.Analytics
import com.segment.analytics.ConnectionFactory
import com.segment.analytics.integrations.TrackPayload
import okhttp3.Interceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import java.net.HttpURLConnection
import java.net.URL
import java.nio.charset.StandardCharsets
import java.util.Base64
import java.util.Locale
import java.util.concurrent.LinkedBlockingQueue

@RunWith(RobolectricTestRunner::class)
class ProductDetailsFragmentTest {

    private lateinit var server: BackendServer
    private val truck = HostTruck()
    private val tracked = LinkedBlockingQueue<TrackPayload>()
    private lateinit var analytics: Analytics

    /** The host's truck, in memory: what the page adds goes here. */
    class HostTruck : TruckProvider {
        val quantities = mutableMapOf<String, Int>()
        override fun addProduct(product: Product, quantity: Int): Int =
            (quantities.getOrDefault(product.sku, 0) + quantity).also { quantities[product.sku] = it }
        override fun containsProduct(sku: String) = quantities.containsKey(sku)
        override fun removeProduct(product: Product) = quantities.remove(product.sku) ?: 0
        override fun retrieveAccountId() = "0010000101"
        override fun retrieveComboInfo(comboId: String) = info()
        override fun retrieveComboQuantity(comboId: String) = 0
        override fun retrieveProductInfo(sku: String) = info()
        override fun retrieveProductQuantity(sku: String) = quantities.getOrDefault(sku, 0)
        override fun retrieveProductQuantityForCombo(sku: String, comboId: String) = 0
        override fun retrieveTruckId() = "truck-1"
        override fun updateComboQuantity(combo: Promotion, quantity: Int) = ProductQuantity(quantity, 0, 0.0)
        override fun updateDeal(deal: Deal, quantity: Int) = ProductQuantity(quantity, 0, 0.0)
        override fun updateInteractiveCombo(interactiveCombo: InteractiveCombo) = listOf<ProductQuantity>()
        override fun updateProductQuantity(product: Product, quantity: Int): ProductQuantity {
            val old = quantities.getOrDefault(product.sku, 0)
            quantities[product.sku] = quantity
            return ProductQuantity(quantity, old, quantity * product.price)
        }
        override fun updatePromotion(promotion: Promotion, quantity: Int) = ProductQuantity(quantity, 0, 0.0)
        override fun addCombo(combo: Promotion, quantity: Int) = quantity
        override fun removeCombo(combo: Promotion) = 0
        private fun info() = ProductComplementaryInfo("Andina", "Cervezas", "p-1", null, null, null, 10, 120, null, false, null)
    }

    @Before
    fun startPdp() {
        server = BackendServer.start(0)
        val payload = "{\"emails\":[\"shop@example.com\"],\"sub\":\"user-0001\"}"
        val token = "eyJhbGciOiJub25lIn0." + Base64.getUrlEncoder().withoutPadding()
            .encodeToString(payload.toByteArray(StandardCharsets.UTF_8)) + ".sig"
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET)
        // As the host configures the SDK (DealsFragmentFactory.configureSdk), pointed at the backend replacement.
        val settings = ConfigSettings()
            .httpInterceptor(Interceptor { it.proceed(it.request().newBuilder().header("Authorization", "Bearer $token").build()) })
            .locale(Locale("es", "EC"))
            .pdpUrl(server.url() + "/")
            .truckProvider(truck)
            .customViewProvider(object : CustomViewProvider {
                override fun createRecommenderView(context: android.content.Context, productId: String) =
                    FrameLayout(context).apply { id = R.id.pdpRecommenderSpace + 1; tag = "recommendations $productId" }
                override fun createTruckView(context: android.content.Context): View? = null
            })
            .fragmentProvider(object : FragmentProvider {
                override fun getRewardsFragment(productId: String): Fragment = Fragment()
            })
            .analyticsKey("test-write-key")
            .discountVisibilityEnabled(true)
        Configuration.setupSettings(settings).init(app)
        // Segment as configured, its uploads sent to a closed local port and its track calls recorded.
        analytics = Analytics.Builder(app, "test-write-key").tag("PDP-test")
            .connectionFactory(object : ConnectionFactory() {
                override fun openConnection(url: String): HttpURLConnection =
                    URL("http://127.0.0.1:9/").openConnection() as HttpURLConnection
            })
            .useSourceMiddleware { chain ->
                (chain.payload() as? TrackPayload)?.let { tracked.add(it) }
                chain.proceed(chain.payload())
            }
            .build()
        loadKoinModules(module(override = true) { single { analytics } })
    }

    @After
    fun stopPdp() {
        analytics.shutdown()
        stopKoin()
        server.stop()
    }

    private fun idleUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun productPageShowsTheProductAndAddsToTheTruck() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light)
        val fragment = ProductDetailsFragment.newInstance("sku-1001", "Browse", 2)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val view = fragment.requireView()
        val title = view.findViewById<TextView>(R.id.pdpTitle)
        idleUntil { title.text.isNotEmpty() }

        assertEquals("Andina Lager 330 ml x 24", title.text.toString())
        assertEquals("1 x 24 • 330 ml • Botella", view.findViewById<TextView>(R.id.pdpVolume).text.toString())
        // With nothing chosen the best step of the item's deal shows (15% off 21.50), the list price struck through.
        val price = view.findViewById<TextView>(R.id.realPrice)
        val listPrice = view.findViewById<TextView>(R.id.originalPrice)
        assertTrue(price.text.toString(), price.text.contains("18,28"))
        assertTrue(listPrice.text.toString(), listPrice.text.contains("21,50"))

        // Five cases reach the first step: 10% off.
        val plus = view.findViewById<View>(R.id.quantityPlus)
        repeat(5) { plus.performClick() }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(price.text.toString(), price.text.contains("19,35"))

        view.findViewById<View>(R.id.buttonUpdateTruck).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(5, truck.quantities["sku-1001"])
        val added = generateSequence { tracked.poll(10, java.util.concurrent.TimeUnit.SECONDS) }
            .first { it.event() == "Product Added" }
        assertEquals("sku-1001", added.properties().getString("sku"))
        assertEquals(5L, (added.properties()["quantity"] as Number).toLong())
        assertEquals(2L, (added.properties()["position"] as Number).toLong())
        assertEquals("Browse", added.properties().getString("referrer"))

        // The host's points-to-be-earned fragment and recommendations are on the page.
        assertEquals(1, fragment.childFragmentManager.fragments.size)
        assertEquals("recommendations sku-1001", view.findViewById<ViewGroup>(R.id.pdpRecommenderSpace).getChildAt(0).tag)
    }
}
