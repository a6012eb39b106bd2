package com.dranero.android.tapwiser.app

import android.app.Activity
import android.app.AlarmManager
import android.app.AlertDialog
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.ContextWrapper
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.recyclerview.widget.RecyclerView
import app.remoteconfig.features.FeatureConfigurationHelper
import com.dranero.android.accessmanagement.iam.ui.businessregister.BusinessRegisterActivity
import com.dranero.android.accessmanagement.iam.ui.businessregister.BusinessRegisterSubmittedActivity
import com.dranero.android.accessmanagement.iam.ui.landing.LandingActivity
import com.dranero.android.accessmanagement.iam.ui.landing.SilentActivity
import com.dranero.android.tapwiser.accessmanagement.IdentityAccessManagementActivity
import com.dranero.android.tapwiser.app.sharedPreferences.UserPrefsHelper
import com.dranero.android.tapwiser.app.initializeApp.InitializeAppActivity
import com.dranero.android.tapwiser.selectAccount.AccountSelectionActivity
import com.dranero.android.tapwiser.beesEcuador.R
import com.dranero.android.tapwiser.common.DataSession
import com.dranero.android.tapwiser.discounts.BaseDealsFragment
import com.dranero.android.tapwiser.model.Category
import com.dranero.android.tapwiser.notifications.DeliveryWindowReminderReceiver
import com.dranero.android.tapwiser.notifications.OrderDeadlineReminderReceiver
import com.dranero.android.tapwiser.push.DeepLinkHandler
import com.dranero.android.tapwiser.push.FireBaseService
import com.dranero.android.tapwiser.regulars.ProductDetailFragment
import com.dranero.android.tapwiser.regulars.RegularsCategoryFragment
import com.google.firebase.messaging.RemoteMessage
import com.segment.analytics.Analytics
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog
import com.dranero.android.accessmanagement.iam.R as IamR

/** The launcher's sign-in up to the landing page, whose result goes back to the login screen. */
class SignIn(val login: IdentityAccessManagementActivity, private val started: ShadowActivity.IntentForResult, val landing: LandingActivity) {
    /** Presses the landing page's sign-in and hands its result back, as the system does once it closes. */
    fun finish() {
        AppTestSetup.press(landing.findViewById<View>(IamR.id.btnSignIn))
        AppTestSetup.waitUntil("the landing page finished") { landing.isFinishing }
        shadowOf(login).receiveResult(started.intent, shadowOf(landing).resultCode, shadowOf(landing).resultIntent)
    }
}

fun AppTestSetup.signIn(startup: Activity = launch()): SignIn {
    val login = open<IdentityAccessManagementActivity>(next<IdentityAccessManagementActivity>(startup))
    AppTestSetup.waitUntil("the login started the landing page") { shadowOf(login).peekNextStartedActivityForResult() != null }
    val started = shadowOf(login).nextStartedActivityForResult
    return SignIn(login, started, open(started.intent))
}

/** The intent [from] started for a result, which must open a [T]. */
inline fun <reified T : Activity> forResult(from: Activity): Intent {
    AppTestSetup.waitUntil("${from.javaClass.simpleName} started a screen for a result") { shadowOf(from).peekNextStartedActivityForResult() != null }
    val intent = shadowOf(from).nextStartedActivityForResult!!.intent
    assertEquals(T::class.java.name, intent.component!!.className)
    return intent
}

/** Runs [steps] with the MSAL stand-in signing in the test user without any point of sale. */
fun withoutAccounts(steps: () -> Unit) {
    System.setProperty("msal.user", AppTestSetup.USER.replace("[\"0010000101\",\"0010000102\"]", "[]"))
    try {
        steps()
    } finally {
        System.setProperty("msal.user", AppTestSetup.USER)
    }
}

/** The start of the app as a user meets it, and a push that opens it. */
@RunWith(RobolectricTestRunner::class)
class StartChainTest : AppTestSetup() {

    @After
    fun noNewRelease() = server.appVersions("", "")

    /** The first data load after the sign-in and the choice of the second account. */
    private fun firstDataLoad(): InitializeAppActivity {
        val signIn = signIn()
        signIn.finish()
        val choice = open<AccountSelectionActivity>(next<AccountSelectionActivity>(signIn.login))
        val accounts = choice.findViewById<RecyclerView>(com.dranero.account_selection.R.id.accountSelectionList)
        layOut(accounts)
        press(accounts.findViewHolderForAdapterPosition(1)!!.itemView)
        return open(next<InitializeAppActivity>(choice))
    }

    private fun dialogOf(screen: Activity): AlertDialog {
        val shown = {
            ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>()
                .firstOrNull { it.isShowing && (it.context as ContextWrapper).baseContext === screen }
        }
        waitUntil("a dialog shown over ${screen.javaClass.simpleName}") { shown() != null }
        return shown()!!
    }

    @Test
    fun aVersionTheStoreNoLongerSupportsMustBeUpdatedAfterTheSignIn() {
        // The app is 11.1; the oldest version the store still supports is now 11.2.
        server.appVersions("11.2", "11.2")
        val loading = firstDataLoad()
        val dialog = dialogOf(loading)
        assertEquals(loading.getString(R.string.alerts_alertUpdateRequiredTitle), shadowOf(dialog).title)
        // Its only button opens the app's page in the store, and the dialog stays.
        press(dialog.getButton(DialogInterface.BUTTON_NEGATIVE))
        assertEquals("market://details?id=${loading.packageName}", shadowOf(loading).nextStartedActivity.dataString)
        assertTrue(dialog.isShowing)
    }

    @Test
    fun aNewerVersionInTheStoreIsOfferedAndDecliningItOpensTheMainScreen() {
        server.appVersions("11.2", "11.0")
        val loading = firstDataLoad()
        val dialog = dialogOf(loading)
        assertEquals(loading.getString(R.string.alerts_alertUpdateAvailableTitle), shadowOf(dialog).title)
        press(dialog.getButton(DialogInterface.BUTTON_NEGATIVE))
        started<MainActivity>(loading)
    }

    @Test
    fun aNewerVersionInTheStoreIsOfferedAndUpdatingOpensTheStoreAndTheMainScreen() {
        server.appVersions("11.4.7", "10.2")
        val loading = firstDataLoad()
        val dialog = dialogOf(loading)
        assertEquals(loading.getString(R.string.alerts_alertUpdateAvailableTitle), shadowOf(dialog).title)
        press(dialog.getButton(DialogInterface.BUTTON_POSITIVE))
        // The app's page in the store opens over the main screen, which the start goes on to.
        val starts = mutableListOf<Intent>()
        waitUntil("the store and the main screen opened") {
            starts += generateSequence { shadowOf(loading).nextStartedActivity }
            starts.any { it.dataString == "market://details?id=${loading.packageName}" } &&
                starts.any { it.component?.className == MainActivity::class.java.name }
        }
    }

    @Test
    fun aUserWithoutAPointOfSaleRegistersTheBusinessFromTheOnboarding() = withoutAccounts {
        val signIn = signIn()
        press(signIn.landing.findViewById<View>(IamR.id.btnSignIn))
        // The onboarding finds no point of sale to link and opens the business registration.
        val form = open<BusinessRegisterActivity>(forResult<BusinessRegisterActivity>(signIn.landing))
        mapOf(IamR.id.editTextName to "Bodega La Esquina", IamR.id.editTextAddress1 to "Av. Amazonas 100",
            IamR.id.editTextCity to "Quito", IamR.id.editTextState to "Pichincha", IamR.id.editTextPostalCode to "170135")
            .forEach { (id, text) -> form.findViewById<EditText>(id).setText(text) }
        form.findViewById<AppCompatSpinner>(IamR.id.spinnerBusinessType).setSelection(1)
        // The tax id is checked online when the user leaves its field: an account holds this one.
        val identity = form.findViewById<EditText>(IamR.id.editTextIdentity)
        identity.setText("1790011223001")
        identity.onFocusChangeListener.onFocusChange(identity, false)
        waitUntil("the tax id is refused") { form.findViewById<View>(IamR.id.businessLinkError).visibility == View.VISIBLE }
        identity.setText("1790099887001")
        press(form.findViewById<View>(IamR.id.btnSubmit))
        open<BusinessRegisterSubmittedActivity>(forResult<BusinessRegisterSubmittedActivity>(form))
    }

    @Test
    fun theProcessStartBuildsTheComponentStartsKoinAndLoadsTheRemoteConfiguration() {
        assertTrue(RuntimeEnvironment.getApplication() is TapApplication)
        assertNotNull(TapApplication.getAppComponent())
        assertNotNull(GlobalContext.getOrNull())
        // The remote configuration is the backend's: its API URL is the backend's own address,
        // which the start's remaining steps (run once it is active) make the REST layer's.
        startFinished()
        assertTrue(FeatureConfigurationHelper.getApiUrl2(), FeatureConfigurationHelper.getApiUrl2().startsWith(server.url()))
        assertTrue(TapApplication.getBaseUrl(), TapApplication.getBaseUrl().startsWith(server.url()))
    }

    @Test
    fun aFirstStartGoesFromTheSplashToTheLoginEvenWhenTheRemoteConfigurationCannotBeFetched() {
        System.setProperty("backend.url", server.url() + "/unreachable")
        try {
            next<IdentityAccessManagementActivity>(launch())
        } finally {
            System.setProperty("backend.url", server.url())
        }
    }

    @Test
    fun aPushWithALinkBecomesANotificationThatOpensTheAppAtThatLink() {
        val link = "tapwiser://app/discounts?custID=0010000101"
        val service = Robolectric.buildService(FireBaseService::class.java).create().get()
        val message = service.getString(R.string.rewards_message)
        // A push without a link comes first; the one with the link takes its place.
        service.onMessageReceived(RemoteMessage.Builder("app@push").addData(message, "Ganaste 120 puntos").build())
        service.onMessageReceived(RemoteMessage.Builder("app@push").addData(message, "Tu factura esta lista").addData("ll_deep_link_url", link).build())

        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val shown = shadowOf(manager).allNotifications
        assertEquals(1, shown.size)
        assertEquals("Tu factura esta lista", shown[0].extras.getString(Notification.EXTRA_TEXT))
        val tap = shadowOf(shown[0].contentIntent).savedIntent
        assertEquals(StartupActivity::class.java.name, tap.component!!.className)
        // The launcher's deep-link handler keeps the link for after the login.
        val startup = open<StartupActivity>(tap)
        val handler = BaseStartupActivity::class.java.getDeclaredField("deepLinkCoordinator")
            .apply { isAccessible = true }.get(startup) as DeepLinkHandler
        assertTrue(handler.hasPendingLink())
        // After the sign-in, the main screen opens the linked screen.
        shown<BaseDealsFragment>(mainScreen(startup))
    }

    @Test
    fun aLinkFromOutsideTheAppOpensTheLauncherAtThatLink() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("tapwiser://app/discounts?custID=0010000101")).addCategory(Intent.CATEGORY_BROWSABLE)
        // The system finds the activity that takes the link in the app's manifest.
        val app = RuntimeEnvironment.getApplication()
        val target = app.packageManager.resolveActivity(link, PackageManager.MATCH_DEFAULT_ONLY)
        assertNotNull("no activity takes the link", target)
        assertEquals(StartupActivity::class.java.name, target!!.activityInfo.name)
        val startup = open<StartupActivity>(Intent(link).setClassName(app, target.activityInfo.name))
        // After the sign-in, the main screen opens the linked screen.
        shown<BaseDealsFragment>(mainScreen(startup))
    }

    /** The main screen, reached from the launcher that the system opened at [link]. */
    private fun openedAt(link: String) = mainScreen(open<StartupActivity>(
        Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClassName(RuntimeEnvironment.getApplication(), StartupActivity::class.java.name)))

    @Test
    fun aLinkToTheRegularsOpensTheRegulars() {
        shown<RegularsCategoryFragment>(openedAt("tapwiser://app/regulars?custID=0010000101"))
    }

    @Test
    fun aLinkToAnItemOpensThatItemsProductPage() {
        val page = shown<ProductDetailFragment>(openedAt("tapwiser://app/items/sku-1001?custID=0010000101"))
        assertEquals("andina lager 330 ml x 24", page.requireView().findViewById<TextView>(R.id.item_name).text.toString())
    }

    @Test
    fun theDeliveryWindowsShownSetTheRemindersWhoseOrderDeadlineReminderOpensTheLauncher() {
        val app = RuntimeEnvironment.getApplication()
        val main = mainScreen(account = 0)
        fillTruck(main, 3)  // above the account's minimum order
        deliveryDate(main)
        // The delivery date screen shows 0010000101's four windows: each gets its delivery reminder at its
        // start, and its order-deadline reminder the setting's hours before while that is still ahead
        // (tomorrow's first window's deadline passes in the evening).
        val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager).scheduledAlarms
        fun of(type: Class<*>) = alarms.filter { shadowOf(it.operation).savedIntent.component?.className == type.name }
            .associate { shadowOf(it.operation).savedIntent.getStringExtra("deliveryWindowID") to it }
        val starts = of(DeliveryWindowReminderReceiver::class.java).mapValues { it.value.triggerAtMs }
        assertEquals(listOf("dw-0101-1", "dw-0101-2", "dw-0101-3", "dw-0101-4"), starts.keys.toList())
        val hours = UserPrefsHelper.getManageNotificationTimeInterval()?.timeLost ?: 0
        val deadlines = of(OrderDeadlineReminderReceiver::class.java).values.toList()
        assertEquals(starts.filterValues { it + hours * 3_600_000L > System.currentTimeMillis() }.keys.toList(),
            deadlines.map { shadowOf(it.operation).savedIntent.getStringExtra("deliveryWindowID") })

        // The first deadline's alarm goes off, as the system delivers its broadcast.
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.cancelAll()
        OrderDeadlineReminderReceiver().onReceive(app, shadowOf(deadlines[0].operation).savedIntent)
        waitUntil("a notification shown") { shadowOf(manager).allNotifications.isNotEmpty() }
        val shown = shadowOf(manager).allNotifications.single()
        assertEquals(app.getString(R.string.reminder_order_deadline_message), shown.extras.getString(Notification.EXTRA_TEXT))
        assertEquals(StartupActivity::class.java.name, shadowOf(shown.contentIntent).savedIntent.component!!.className)
    }

    @Test
    fun aSignedInUserReachesTheMainScreenWhoseDrawerShowsTheChosenAccount() {
        val main = mainScreen()
        val menu = shown<com.dranero.android.tapwiser.drawer.MenuFragment>(main)
        assertEquals("0010000102", menu.requireView().findViewById<android.widget.TextView>(com.dranero.android.tapwiser.beesEcuador.R.id.customer_id).text.toString())
        // The first data load stored the catalog's categories from the backend.
        assertTrue(DataSession().findAll(Category::class.java).isNotEmpty())
        // The identity module reported the sign-in to Segment through the app's client.
        Analytics.with(main).flush()
        val logins = { URL(server.url() + "/segment/events?event=Login%20Successful").readText() }
        waitUntil("the sign-in reported") { logins() != "[]" }
    }

    @Test
    fun aReturningUserIsSignedInSilentlyByTheKeptB2cSession() {
        mainScreen()
        val login = open<IdentityAccessManagementActivity>(started<IdentityAccessManagementActivity>(launch()))
        waitUntil("the login started the sign-in") { shadowOf(login).peekNextStartedActivityForResult() != null }
        val started = shadowOf(login).nextStartedActivityForResult
        // No landing page: the sign-in runs without the user.
        assertEquals(SilentActivity::class.java.name, started.intent.component!!.className)
        val silent = open<SilentActivity>(started.intent)
        waitUntil("the silent sign-in finished") { silent.isFinishing }
        shadowOf(login).receiveResult(started.intent, shadowOf(silent).resultCode, shadowOf(silent).resultIntent)
        // Nothing turns the app's auto-login on, so the splash counted the local session invalid
        // and cleared it: the user picks the account again.
        started<AccountSelectionActivity>(login)
    }
}
