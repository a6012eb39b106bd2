/*
 * Renders the account-info tab of My Account inside a bare FragmentActivity. Each test saves a
 * fixed account into the shared-preferences provider, builds the account module through
 * AccountTestSetup, adds its fragment and reads the rendered views. The first test also presses
 * the support links and the alert dismiss, and checks what reaches the listener. The second test
 * refetches remote config without the account_info_configuration key before building the module,
 * so the tab renders with that configuration absent. Teardown undoes each global registration that
 * setUp makes.
 */
package com.dranero.account.account_info

import app.account.module.AccountModule
import app.account.module.AccountModuleFeaturesState
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.client.main.shared.flags.FeatureFlagChecker
import bees.platform.core.sdk.flags.FeatureFlagConfig
import com.dranero.account.account_info.model.AccountDetails
import com.dranero.account.account_info.model.AccountInfo
import com.dranero.account.account_info.model.LicenseInfo
import com.dranero.account.account_info.model.SalesRepresentative
import com.dranero.account.account_info.views.fragments.AccountInfoFragment
import com.dranero.account.invoice.AccountTestSetup
import com.dranero.account.invoice.AccountTestSetup.Companion.waitFor
import com.dranero.android.accessmanagement.iam.IamTestSetup
import com.dranero.android.sdk.data.core.ManagerProvider
import com.dranero.android.sdk.data.providers.ProviderType
import com.dranero.android.sdk.data.providers.dataproviders.firebase.FirebaseProviderImpl
import com.dranero.android.sdk.data.providers.dataproviders.firebase.FirebaseRemoteConfigProviderConfiguration
import com.dranero.android.sdk.data.providers.moduledataproviders.accountinfo.AccountInfoDataProvider
import com.dranero.android.tapwiser.beesEcuador.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import com.dranero.android.tapwiser.app.AppTestSetup.Companion.press

@RunWith(RobolectricTestRunner::class)
class AccountInfoTabTest {

    private lateinit var setup: AccountTestSetup
    private lateinit var iam: IamTestSetup
    /**
     * Records the support callbacks in arrival order, so the test can check that each press
     * reached the listener.
     */
    private val events = mutableListOf<String>()
    /**
     * Kept so tearDown can clear the module's state even when a test fails after building it. It
     * is null when no module was built.
     */
    private var module: AccountModule? = null

    @Before
    fun setUp() {
        setup = AccountTestSetup()
        val app = RuntimeEnvironment.getApplication()
        iam = IamTestSetup(app)
        // As the app starts: remote config from the backend, the feature flags over it, and the
        // data providers (TapApplication.registerDataProviders).
        System.setProperty("backend.url", setup.backend.url())
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        // A minimum interval of 0 seconds makes Firebase fetch fresh values rather than accept
        // cached ones. The fetch must complete before activate() is called.
        val fetch = remoteConfig.fetch(0)
        waitFor { fetch.isComplete }
        remoteConfig.activate()
        FeatureFlagChecker.configure(FeatureFlagConfig(app, false, false, remoteConfig, "PROD"))
        // Clears whatever providers an earlier test or the application left behind, then registers
        // the two this tab reads from.
        ManagerProvider.getConfiguration().removeAllProviders()
            .addProvider(AccountInfoDataProvider(app, "com.dranero.android.tapwiser.account-info-module"))
            .addProvider(FirebaseProviderImpl(FirebaseRemoteConfigProviderConfiguration(remoteConfig, "PROD")))
    }

    @After
    fun tearDown() {
        // Teardown runs in roughly the reverse order of setUp. setup.stop() comes last because it
        // stops Koin and the stub backend.
        module?.clearModules()
        ManagerProvider.getConfiguration().removeAllProviders()
        FeatureFlagChecker.reset()
        System.clearProperty("backend.url")
        iam.stop()
        setup.stop()
    }

    /** What TapApplication.saveAccountInfo keeps for the selected account. */
    private fun saveAccountInfo() {
        // This must run before the fragment is added, because the tab shows this saved account.
        // The !! fails at once if setUp did not register the provider.
        ManagerProvider.getProvider(ProviderType.SHARED_PREFERENCES, AccountInfoDataProvider::class.java)!!.saveAccountInfo(
            AccountInfo(
                false,
                AccountDetails(
                    "Maria", "Quispe", "+593991234567", "shop@example.com", "Tienda La Esquina", "0010000101",
                    "001-0000101", listOf(SalesRepresentative("Jorge Paz", "jorge@example.com", "+593990000001", "SALES")), ""
                ),
                LicenseInfo("LIC-4455", "RETAIL", "31/12/2027")
            )
        )
    }

    @Test
    fun theAccountInfoTabShowsTheAccountLicenceRepresentativesEditsAndSupport() {
        saveAccountInfo()
        // As My Account opens the tab: through the account module, which forwards the support links.
        val accountModule = setup.accountModule(
            AccountModuleFeaturesState(null, null, null, null, false, true),
            object : AccountModule.AccountInfoSupportListener {
                override fun onAccountInfoSupportSectionLinkClicked() { events += "link" }
                override fun onAccountInfoSupportTicketClicked() { events += "ticket" }
            }
        )
        module = accountModule
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = accountModule.getAccountInfoFragment() as AccountInfoFragment
        // commitNow attaches the fragment synchronously, so its views can be looked up straight
        // away.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()
        assertEquals("Tienda La Esquina", text(R.id.account_info_account_name))
        // The saved formatted customer id is shown, not the raw id 0010000101 the module was built
        // with.
        assertEquals("001-0000101", text(R.id.account_info_cust_id))
        // First and last name are joined with a single space.
        assertEquals("Maria Quispe", text(R.id.account_info_name))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.account_info_liquor_licence_layout).visibility)
        // The raw licence type RETAIL is displayed as Retail, and the representative type SALES
        // below is displayed as Sales representative.
        assertEquals("Retail", text(R.id.account_info_liquor_licence_label))
        assertEquals("LIC-4455", text(R.id.account_info_liquor_licence_number_label))
        val rep = activity.findViewById<LinearLayout>(R.id.account_info_representatives).getChildAt(0)
        assertEquals("Sales representative", rep.findViewById<TextView>(R.id.account_info_representative_layout_rep_type_text).text.toString())
        assertEquals("Jorge Paz", rep.findViewById<TextView>(R.id.account_info_representative_layout_rep_name_text).text.toString())

        // The identity module's personal-info tab comes in with the edits the configuration allows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        // These views exist only after the 600 ms idle above, which lets the delayed work that
        // adds the tab run.
        assertEquals(View.VISIBLE, activity.findViewById<View>(com.dranero.android.accessmanagement.iam.R.id.iamAccountInfoEditName).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(com.dranero.android.accessmanagement.iam.R.id.iamAccountInfoEditEmail).visibility)

        // Support: the links reach My Account; the alert stays dismissed.
        press(activity.findViewById<View>(R.id.account_info_support_ticket))
        // Ticket is pressed before link, so the expected list order shows that both presses
        // arrived in sequence.
        press(activity.findViewById<View>(R.id.account_info_support_link))
        assertEquals(listOf("ticket", "link"), events)
        press(activity.findViewById<View>(R.id.account_info_support_alert_dismiss))
        // Refreshing the module's values after the dismissal checks that an update does not bring
        // the alert back.
        accountModule.notifyValuesUpdated()
        assertEquals(View.GONE, activity.findViewById<View>(R.id.account_info_support_alert).visibility)

        accountModule.showAccountInfoNotification("Ticket 42 sent")
        assertEquals("Ticket 42 sent", text(R.id.account_info_notification))
    }

    @Test
    fun withoutTheAccountInfoConfigurationTheTabShowsTheAccountWithoutLicenceOrEdits() {
        // Remote config fetched again, now without account_info_configuration
        setup.backend.noRemoteConfig("account_info_configuration")
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        val fetch = remoteConfig.fetch(0)
        waitFor { fetch.isComplete }
        remoteConfig.activate()
        saveAccountInfo()
        // No support listener is passed here, since this test presses no support links.
        val accountModule = setup.accountModule(AccountModuleFeaturesState(null, null, null, null, false, true))
        module = accountModule
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, accountModule.getAccountInfoFragment()).commitNow()

        // The account and its representative; no licence and no personal-info edits, which that configuration enables
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertEquals("Tienda La Esquina", activity.findViewById<TextView>(R.id.account_info_account_name).text.toString())
        // The saved account still carries its licence, so the hidden licence layout comes from the
        // absent configuration, not from the data.
        assertEquals(1, activity.findViewById<LinearLayout>(R.id.account_info_representatives).childCount)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.account_info_liquor_licence_layout).visibility)
        // The edit view is not merely hidden but never added, so findViewById returns null.
        assertNull(activity.findViewById<View>(com.dranero.android.accessmanagement.iam.R.id.iamAccountInfoEditName))
    }
}
