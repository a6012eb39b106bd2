/*
 * Builds a test host around the PDP SDK. It starts a local backend on a free port and configures
 * and initialises the SDK against it, with a bearer-token interceptor, an in-memory truck and a
 * recommender view provider. It then builds a Segment client whose source middleware copies each
 * track payload into a queue before any upload is tried. Tests construct the host first, use show
 * to attach a fragment to a Robolectric activity, and read the truck maps and the recorded events
 * afterwards. Each test must call stop so that the Koin context and the server are released before
 * the next host starts.
 */
package com.dranero.android.pdp

import app.promotion.combo.PdpFragmentProvider
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.dranero.android.pdp.core.Configuration
import com.dranero.android.pdp.core.config.ConfigSettings
import com.dranero.android.pdp.core.repository.CustomViewProvider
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
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import java.net.HttpURLConnection
import java.net.URL
import java.nio.charset.StandardCharsets
import java.util.Base64
import java.util.Locale
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * The host app as the PDP SDK sees it in tests: the backend replacement, the SDK configured and
 * started as DealsFragmentFactory.configureSdk does, an in-memory truck, and Segment's track calls
 * recorded (uploads go to a closed local port).
 */
class PdpHost(configure: ConfigSettings.() -> Unit = {}) {

    // Port 0 lets the server pick a free port, and every SDK URL below is built from server.url(),
    // so the URLs follow whichever port it chose.
    val server: BackendServer = BackendServer.start(0)
    val truck = HostTruck()
    // The Segment middleware fills this queue and event drains it; because the queue blocks, event
    // can wait for a payload that arrives later.
    private val tracked = LinkedBlockingQueue<TrackPayload>()
    private val analytics: Analytics

    /** The host's truck: quantities by sku, and by combo. */
    class HostTruck : TruckProvider {
        /**
         * The three maps are kept separately: quantities is keyed by sku, combos by a combo's
         * generalId, and comboItems by a (combo generalId, sku) pair for interactive combo items.
         */
        val quantities = mutableMapOf<String, Int>()
        val combos = mutableMapOf<String, Int>()
        val comboItems = mutableMapOf<Pair<String, String>, Int>()
        /**
         * The quantity accumulates: adding 2 and then 3 of one sku stores 5 and returns 5.
         */
        override fun addProduct(product: Product, quantity: Int): Int =
            (quantities.getOrDefault(product.sku, 0) + quantity).also { quantities[product.sku] = it }
        override fun containsProduct(sku: String) = quantities.containsKey(sku)
        /**
         * Returns the quantity that was removed, or 0 when the sku was not in the truck.
         */
        override fun removeProduct(product: Product) = quantities.remove(product.sku) ?: 0
        override fun retrieveAccountId() = "0010000101"
        override fun retrieveComboInfo(comboId: String) = info()
        override fun retrieveComboQuantity(comboId: String) = combos.getOrDefault(comboId, 0)
        override fun retrieveProductInfo(sku: String) = info()
        override fun retrieveProductQuantity(sku: String) = quantities.getOrDefault(sku, 0)
        /**
         * The pair holds the combo id first and the sku second, matching the key that
         * updateInteractiveCombo writes.
         */
        override fun retrieveProductQuantityForCombo(sku: String, comboId: String) = comboItems.getOrDefault(comboId to sku, 0)
        override fun retrieveTruckId() = "truck-1"
        /**
         * Overwrites the stored quantity instead of adding to it, and reports the new quantity,
         * the previous one (0 if none) and a price of 0.0.
         */
        override fun updateComboQuantity(combo: Promotion, quantity: Int): ProductQuantity {
            val old = combos.put(combo.generalId, quantity) ?: 0
            return ProductQuantity(quantity, old, 0.0, combo.generalId)
        }
        override fun updateDeal(deal: Deal, quantity: Int) = set(deal.sku, quantity, deal.price)
        /**
         * Writes one entry per item and returns one ProductQuantity per item, priced at quantity
         * times the item's price-step price, or 0.0 without a step. For example, 6 at 8.64 gives
         * 51.84.
         */
        override fun updateInteractiveCombo(interactiveCombo: InteractiveCombo) = interactiveCombo.items.map {
            val key = interactiveCombo.promotion.generalId to it.promotionItem.sku
            val old = comboItems.put(key, it.quantity) ?: 0
            ProductQuantity(it.quantity, old, it.quantity * (it.priceStep?.price ?: 0.0), it.promotionItem.sku)
        }
        override fun updateProductQuantity(product: Product, quantity: Int) = set(product.sku, quantity, product.price)
        /**
         * Takes the first promotion item's sku and its first price entry; if the item is null this
         * throws, and if the price list is empty first() throws.
         */
        override fun updatePromotion(promotion: Promotion, quantity: Int) =
            set(promotion.firstPromotionItem!!.sku, quantity, promotion.firstPromotionItemPrices.first().price)
        override fun addCombo(combo: Promotion, quantity: Int) =
            (combos.getOrDefault(combo.generalId, 0) + quantity).also { combos[combo.generalId] = it }
        override fun removeCombo(combo: Promotion) = combos.remove(combo.generalId) ?: 0
        /**
         * Shared by the deal, product and promotion updates. It replaces the stored quantity and
         * reports quantity times price, so 10 at 21.5 reports 215.0.
         */
        private fun set(sku: String, quantity: Int, price: Double): ProductQuantity {
            val old = quantities.put(sku, quantity) ?: 0
            return ProductQuantity(quantity, old, quantity * price, sku)
        }
        /**
         * Every product and combo lookup gets this same fixed complementary info.
         */
        private fun info() = ProductComplementaryInfo("Andina", "Cervezas", "p-1", null, null, null, 10, 120, null, false, null)
    }

    init {
        // The token is a dot-joined string made of a fixed first segment, the unpadded url-safe
        // base64 of this payload, and a literal last segment.
        val payload = "{\"emails\":[\"shop@example.com\"],\"sub\":\"user-0001\"}"
        val token = "eyJhbGciOiJub25lIn0." + Base64.getUrlEncoder().withoutPadding()
            .encodeToString(payload.toByteArray(StandardCharsets.UTF_8)) + ".sig"
        val app = RuntimeEnvironment.getApplication()
        // The combo, promotion and deals URLs share the /pdp/ prefix, while pdpUrl is the server
        // root. configure is applied last, so a test can replace any of these settings, including
        // the interceptor.
        val settings = ConfigSettings()
            .httpInterceptor(Interceptor { it.proceed(it.request().newBuilder().header("Authorization", "Bearer $token").build()) })
            .locale(Locale("es", "EC"))
            .pdpUrl(server.url() + "/")
            .comboUrl(server.url() + "/pdp/")
            .promotionUrl(server.url() + "/pdp/")
            .dealsUrl(server.url() + "/pdp/")
            .unifiedPromotionsUrl(server.url() + "/unified-promotions")
            .truckProvider(truck)
            .customViewProvider(object : CustomViewProvider {
                // The view is tagged with the product id so that tests can find it in the
                // recommender space.
                override fun createRecommenderView(context: Context, productId: String) =
                    FrameLayout(context).apply { tag = "recommendations $productId" }
                override fun createTruckView(context: Context): View? = null
            })
            .fragmentProvider(PdpFragmentProvider())
            .analyticsKey("test-write-key")
            .apply(configure)
        // Settings must be complete before init runs.
        Configuration.setupSettings(settings).init(app)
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
        // override = true lets this Analytics definition replace an existing definition of the
        // same type instead of failing.
        loadKoinModules(module(override = true) { single { analytics } })
    }

    /** Adds the fragment to a host activity, as the app's screens do, and waits until [ready]. */
    fun <F : Fragment> show(fragment: F, ready: (View) -> Boolean): View {
        // setup() drives the activity to resumed, so the fragment transaction below can run at
        // once.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light)
        // commitNow creates the fragment's view synchronously; without it, requireView would
        // throw.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val view = fragment.requireView()
        idleUntil { ready(view) }
        return view
    }

    // Idles the main looper every 20 ms until the condition holds, for at most 10 seconds, and
    // returns silently on timeout so that the caller's assertions report the failure. The final
    // idle runs queued work even when the condition held at once, which is why tests call
    // idleUntil { true } after a press.
    fun idleUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The next tracked event of that name (earlier ones are skipped). */
    fun event(name: String): TrackPayload =
        generateSequence { tracked.poll(10, TimeUnit.SECONDS) }.first { it.event() == name }

    // Must run after each test. It shuts down the Segment client, clears the Koin context so the
    // next host starts afresh, and stops the backend.
    fun stop() {
        analytics.shutdown()
        stopKoin()
        server.stop()
    }
}
