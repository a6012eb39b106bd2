package com.dranero.multiplier.multiplier

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.dranero.multiplier.multiplier.core.MultiplierProgram
import com.dranero.multiplier.multiplier.di.retrofitModule
import com.dranero.multiplier.multiplier.di.viewModelModule
import com.dranero.multiplier.multiplier.repository.http.CustomersApi
import com.dranero.multiplier.multiplier.repository.http.CustomersRepository
import com.dranero.multiplier.multiplier.repository.http.RetrofitInitializer
import com.dranero.multiplier.multiplier.ui.WebViewViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.backend.BackendServer

/**
 * The multiplier screen as its host opens it (the program's initial fragment, after the host loads
 * the Koin modules and sets the account, locale and partner token), against the backend
 * replacement's partner API.
 */
@RunWith(RobolectricTestRunner::class)
class MultiplierMainFragmentTest {

    private val server = BackendServer.start(0)

    @After
    fun stop() {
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
    fun joinOpensTheAccountsOnboardingLinkAndAWrongTokenShowsTheError() {
        RetrofitInitializer.baseUrl = server.url() + "/partner/v1/"
        stopKoin() // a test run before this one (ratings) may have left Koin started
        startKoin { }
        // On a device Retrofit answers on the main thread; on the JVM it needs to be told to.
        val onMainThread = module(override = true) {
            single {
                RetrofitInitializer.retrofitInitializer.newBuilder()
                    .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
                    .build().create(CustomersApi::class.java)
            }
        }
        loadKoinModules(listOf(viewModelModule, retrofitModule, onMainThread))
        MultiplierProgram.configuration.setAccountId("0010000101").setLocale("es").setApiToken("mp-token-ec")

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = MultiplierProgram.multiplierInitialFragment
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val webView = shadowOf(fragment.webView)
        assertEquals("file:///android_asset/webassets/home/home_es.html", webView.lastLoadedUrl)

        webView.webViewClient.shouldOverrideUrlLoading(fragment.webView, "https://multiplier.example/faq")
        assertEquals("file:///android_asset/webassets/faq/faq_es.html", webView.lastLoadedUrl)

        webView.webViewClient.shouldOverrideUrlLoading(fragment.webView, "https://multiplier.example/onboarding")
        val started = shadowOf(activity)
        idleUntil { started.peekNextStartedActivity() != null }
        val intent = started.nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(server.url() + "/partner/onboarding/tp-501", intent.dataString)

        // The repository is shared (a Koin single): the next request carries the new token.
        MultiplierProgram.configuration.setApiToken("wrong-token")
        val other = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val second = MultiplierProgram.multiplierInitialFragment
        other.supportFragmentManager.beginTransaction().add(android.R.id.content, second).commitNow()
        shadowOf(second.webView).webViewClient.shouldOverrideUrlLoading(second.webView, "https://multiplier.example/onboarding")
        idleUntil { ShadowToast.getLatestToast() != null }
        assertEquals("401", ShadowToast.getTextOfLatestToast())
        assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().duration)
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
