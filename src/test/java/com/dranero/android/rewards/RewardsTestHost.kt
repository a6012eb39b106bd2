/*
 * Prepares the process-wide state the rewards screens read, and records what they report back.
 * Construction does this in order: it starts a BackendServer and publishes its URL in the
 * "backend.url" property, fetches and activates remote config from it, and configures
 * FeatureFlagChecker with that config. It then fills RewardsProvider's configuration with the
 * account, the es-EC locale, a token interceptor and server URLs, and clears cached combos and
 * balance. stop() detaches the listener, resets the flag checker and stops the server. Tests use
 * show() and idleUntil() to display fragments and wait, then read the lists and map that the
 * ComboActionListener overrides fill.
 */
package com.dranero.android.rewards

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.client.main.shared.flags.FeatureFlagChecker
import app.rewards.listener.ComboActionListener
import bees.platform.core.sdk.flags.FeatureFlagConfig
import com.dranero.android.rewards.core.RewardsProvider
import com.dranero.android.rewards.models.Combo
import com.dranero.android.rewards.models.Sku
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import okhttp3.Interceptor
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import java.nio.charset.StandardCharsets
import java.util.Base64
import java.util.Locale

/**
 * What the app does before it shows a rewards screen, against the backend replacement: remote
 * config fetched from it (feature flags, endpoints), the shared rewards Configuration filled as the
 * host's RewardsPresenter fills it, with the signed-in user's token, and a host that records what
 * the screens hand to it (truck, catalogue, navigation).
 */
class RewardsTestHost(val accountId: String = "0010000101") : ComboActionListener {

    /**
     * Each host starts its own server on construction, and every URL below is built from its
     * url().
     */
    val server: BackendServer = BackendServer.start(0)
    val shownCombos = mutableListOf<List<Combo>>()
    /**
     * Keyed by sku id; showSkus adds to the count and onSkuQuantityChanged overwrites it.
     */
    val skuQuantities = mutableMapOf<String, Int>()
    /**
     * Receives every id passed to onSkuSelected, in call order; the hub test expects category ids
     * here.
     */
    val selectedCategories = mutableListOf<String>()
    val opened = mutableListOf<Pair<Fragment, String>>()

    /**
     * The token has three dot-separated parts. The middle one is the unpadded URL-safe Base64 of a
     * small JSON object with an email, so code reading claims from the payload finds one; the last
     * part is a fixed literal.
     */
    val token = "eyJhbGciOiJub25lIn0." + Base64.getUrlEncoder().withoutPadding()
        .encodeToString("""{"email":"shop@example.com"}""".toByteArray(StandardCharsets.UTF_8)) + ".x"

    init {
        // Set before the fetch, so that the remote-config request and the endpoints go to this
        // host's server.
        System.setProperty("backend.url", server.url())
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        val fetch = remoteConfig.fetch(0)
        // fetch(0) allows no cached result. Waiting through idleUntil also fails the test if the
        // fetch has not completed within ten seconds.
        idleUntil { fetch.isComplete }
        // Activation makes the fetched values the ones that are read, before FeatureFlagChecker is
        // handed this instance.
        remoteConfig.activate()
        FeatureFlagChecker.configure(FeatureFlagConfig(org.robolectric.RuntimeEnvironment.getApplication(), false, false, remoteConfig, null))

        // "{accountId}" and the other braced placeholders stay in the strings as written; each
        // setter below gets the server path the matching screen is expected to call.
        val base = server.url() + "/rewards/accounts/{accountId}"
        RewardsProvider.getConfiguration()
            .setAccountId(accountId)
            .setLocale(Locale("es", "EC"))
            .setInterceptor(Interceptor { it.proceed(it.request().newBuilder().header("Authorization", "Bearer $token").build()) })
            .setPointsUrl("$base/balance")
            .setApiUrl(server.url() + "/rewards/enrollments")
            .setPurchaseUrl("$base/challenges")
            .setChallengeDetailUrl("$base/challenges/{challengeId}/accept")
            .setChallengeStatusUrl("$base/challenges/{challengeId}/complete")
            .setChallengeUrl("$base/challenges/{challengeId}/photo")
            .setTransactionUrl("$base/combos")
            .setRewardsUrl("$base/categories")
            .setRewardsHistoryUrl("$base/transactions?page={page}&pageSize={pageSize}")
            .setProfileUrl("$base/terms")
            .setTrackingUrl("$base/points-to-earn")
            .setCacheListener(this)
            .setVariation(null)
        // Cached combos and the balance persist in RewardsProvider between tests; clearing them
        // makes a new screen load from the server instead of showing the previous test's values.
        RewardsProvider.getRewardsInfo().setCombos(null)
        RewardsProvider.getRewardsInfo().getBalance().value = null
    }

    fun stop() {
        // Detached first, so a screen still running cannot report into a host whose server is
        // stopped.
        RewardsProvider.getConfiguration().setCacheListener(null)
        FeatureFlagChecker.reset()
        server.stop()
    }

    /** A host activity with the fragment added, as the app's screens add it. */
    fun <F : Fragment> show(fragment: F): F {
        // Each call creates a new activity, so one test can show several fragments without them
        // sharing a container.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Material views such as TabLayout need a MaterialComponents theme to inflate.
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light)
        // commitNow runs the transaction synchronously, so the fragment's view exists when show
        // returns.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    /**
     * Polls: it runs the main looper's pending tasks and then sleeps 20 ms, because results of
     * background work are posted to a main looper that Robolectric runs only when idled. For
     * example, a condition that becomes true after 300 ms of server work takes about 15 rounds;
     * after 10 seconds the loop gives up.
     */
    fun idleUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // One last idle lets tasks posted during the final sleep run before the condition is
        // checked for the assertion.
        shadowOf(Looper.getMainLooper()).idle()
        // A wait that gates the next step.
        assertTrue("waited for", condition())
    }

    /** A GET to the backend replacement as the signed-in user, e.g. "/rewards/accounts/X/balance". */
    fun get(path: String): Pair<Int, String> {
        // A plain HttpURLConnection does not pass through the rewards interceptor, so the bearer
        // header is set here by hand.
        val connection = java.net.URL(server.url() + path).openConnection() as java.net.HttpURLConnection
        connection.setRequestProperty("Authorization", "Bearer $token")
        val code = connection.responseCode
        // HttpURLConnection throws from inputStream for error codes, so a status of 400 or more is
        // read from errorStream instead, as for the 404 of an account that is not enrolled.
        val body = (if (code < 400) connection.inputStream else connection.errorStream).bufferedReader().readText()
        return code to body
    }

    override fun showCombos(combos: List<Combo>) {
        shownCombos.add(combos)
    }

    override fun showSkus(skus: List<Sku>) {
        // Adds to the quantity already recorded: showing sku A with 2 and later with 3 leaves 5.
        skus.forEach { skuQuantities[it.sku] = skuQuantities.getOrDefault(it.sku, 0) + it.quantity }
    }

    override fun getSkuCount(sku: Sku): Int = skuQuantities.getOrDefault(sku.sku, 0)

    override fun onSkuQuantityChanged(sku: Sku, amount: Int) {
        // Overwrites the count, so the map holds the latest amount the screen reported.
        skuQuantities[sku.sku] = amount
    }

    override fun onSkuSelected(skuId: String) {
        selectedCategories.add(skuId)
    }

    override fun openFragment(fragment: Fragment, name: String) {
        opened.add(fragment to name)
    }
}
