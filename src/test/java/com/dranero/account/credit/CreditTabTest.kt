/*
 * Exercises the credit tab of My Account against the stub backend, with a capturing analytics
 * tracker registered on the shared tracker configuration. showCreditTab builds the credit
 * configuration from an account id and a path on the backend, creates the account module with
 * credit enabled and adds the credit fragment to a bare activity. Each test waits until the
 * content or the error view becomes visible, then checks balances, statements, the statement link
 * and the tracked event names. The account id and path choose among a credit account, a cash
 * account and a refused one.
 */
package com.dranero.account.credit

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.account.module.AccountModule
import app.account.module.AccountModuleFeaturesState
import app.util.formatCurrency
import com.dranero.account.credit.config.AccountCreditFeatureConfig
import com.dranero.account.credit.config.CreditFeatureConfig
import com.dranero.account.invoice.AccountTestSetup
import com.dranero.account.invoice.AccountTestSetup.Companion.waitFor
import com.dranero.android.sdk.analytics.AnalyticsTracker
import com.dranero.android.sdk.analytics.ManagerTracker
import com.dranero.android.sdk.analytics.Trackers
import com.dranero.android.tapwiser.beesEcuador.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.URL
import java.util.Locale
import com.dranero.android.tapwiser.app.AppTestSetup.Companion.press

@RunWith(RobolectricTestRunner::class)
class CreditTabTest {

    private lateinit var setup: AccountTestSetup
    private val locale = Locale("es", "EC")
    /**
     * Holds event names paired with their properties, in the order track was called. Screen calls
     * are ignored, so only track events are checked.
     */
    private val tracked = mutableListOf<Pair<String, Map<String, Any?>>>()
    private val tracker = object : AnalyticsTracker {
        override val type = Trackers.SEGMENT
        override fun track(event: String, properties: Map<String, Any?>) { tracked += event to properties }
        override fun screen(name: String, properties: Map<String, Any?>) {}
        override fun screen(screenName: String, properties: Map<String, Any?>, category: String?) {}
    }

    @Before
    fun setUp() {
        setup = AccountTestSetup()
    }

    @After
    fun tearDown() {
        module?.clearModules()
        // The tracker sits on a configuration shared across tests, so it is removed here;
        // otherwise later tests would keep recording into this list.
        ManagerTracker.configuration.removeAllTrackers()
        setup.stop()
    }

    private var module: AccountModule? = null

    /** The credit tab as My Account opens it, through the account module and its credit config. */
    private fun showCreditTab(accountId: String, creditPath: String): FragmentActivity {
        val url = setup.backend.url()
        // The credit URL is the backend address plus the given path, while the statements URL is
        // always the backend's /credit/statements.
        val configuration = AccountCreditFeatureConfig(locale, true, accountId, "$url$creditPath", "$url/credit/statements", null)
        // Registered before the module is built, so the Credit Viewed event raised when the tab
        // loads is captured.
        ManagerTracker.configuration.addAnalyticsTracker(tracker)
        val accountModule = setup.accountModule(
            AccountModuleFeaturesState(CreditFeatureConfig(true, URL("$url/"), configuration), null, null, null, false, true)
        )
        module = accountModule
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, accountModule.getCreditFragment()).commitNow()
        return activity
    }

    private fun text(activity: FragmentActivity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    @Test
    fun theCreditTabShowsTheAccountsCreditAndItsMonthlyStatements() {
        val activity = showCreditTab("0010000101", "/credit")
        waitFor { activity.findViewById<View>(R.id.credit_content).visibility == View.VISIBLE }

        // Expected amounts go through the same locale formatting, so the assertions don't hinge on
        // the exact es-EC currency format.
        assertEquals(locale.formatCurrency(800.0), text(activity, R.id.credit_total))
        assertEquals(locale.formatCurrency(500.0), text(activity, R.id.credit_available))
        assertEquals("Credit", text(activity, R.id.credit_payment_method))
        assertEquals(listOf("Credit Viewed"), tracked.map { it.first })

        // November's two invoices make one statement, September's closed one another.
        val statements = activity.findViewById<LinearLayout>(R.id.credit_statements)
        assertEquals(2, statements.childCount)
        val november = statements.getChildAt(0)
        assertEquals(locale.formatCurrency(81.4), november.findViewById<TextView>(R.id.credit_statement_balance).text.toString())

        press(november.findViewById<View>(R.id.credit_statement_download))
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        // The download opens the statements URL extended with /file/, the account id and the
        // statement's year-month.
        assertEquals("${setup.backend.url()}/credit/statements/file/0010000101/2026-11", opened.dataString)
        // The press adds a generic Button Clicked before the download event, both after the view
        // event from loading.
        assertEquals(listOf("Credit Viewed", "Button Clicked", "Credit Statement Downloaded"), tracked.map { it.first })
    }

    @Test
    fun anAccountsUrlReadsTheBalancesFromTheAccountsService() {
        val activity = showCreditTab("0010000102", "/credit/accounts")
        waitFor { activity.findViewById<View>(R.id.credit_content).visibility == View.VISIBLE }

        // The accounts path answers with a cash account whose total is zero, and no statements
        // title is shown for it.
        assertEquals(locale.formatCurrency(0.0), text(activity, R.id.credit_total))
        assertEquals("Cash", text(activity, R.id.credit_payment_method))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.credit_statements_title).visibility)
    }

    @Test
    fun aRefusedAccountShowsTheErrorWithARetry() {
        val activity = showCreditTab("0099999999", "/credit")
        // Waits for the error view rather than the content, which never appears for this account
        // id.
        waitFor { activity.findViewById<View>(R.id.credit_error).visibility == View.VISIBLE }

        assertEquals(View.GONE, activity.findViewById<View>(R.id.credit_content).visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.credit_retry).visibility)
    }
}
