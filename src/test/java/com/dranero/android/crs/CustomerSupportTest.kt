/*
 * Robolectric tests that open the support module's screens against a local BackendServer started
 * fresh for each test, then check what the screens show, what reaches the server and which
 * analytics calls are made. `start` points the flags' base URL at that server and stores the user
 * and settings in `Configuration` before any activity is built, because every activity reads them
 * as it starts. `stop` shuts down Koin and then the server. Network work finishes off the main
 * thread, so each test waits through `await`, which drains the main looper between polls. `detail`
 * and `comments` read the server's stored tickets directly, apart from the UI.
 */
package com.dranero.android.crs

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.dranero.android.crs.analytics2.SegmentEvents
import com.dranero.android.crs.model.AppConfig
import com.dranero.android.crs.model.CategoryType
import com.dranero.android.crs.model.CreditLimitRequest
import com.dranero.android.crs.model.PlatformAndroidConfig
import com.dranero.android.crs.model.TicketSentEvent
import com.dranero.android.crs.model.UserAccount
import com.dranero.android.crs.model.ZendeskModuleConfig
import com.dranero.android.crs.model.ZendeskRemoteConfigs
import com.dranero.android.crs.model.history.TicketHistoryModel
import com.dranero.android.crs.remoteconfig.RemoteConfigsFlags
import com.dranero.android.crs.section.ui.CustomerSupportSectionActivity
import com.dranero.android.crs.section.ui.CustomerSupportSectionFragment
import com.dranero.android.crs.view.br.NewTicketSharedViewModel
import com.dranero.android.crs.view.br.review.NewTicketReviewFragment
import com.dranero.android.crs.view.customview.DropdownView
import com.dranero.android.crs.view.ticketdetails.TicketDetailsActivity
import com.dranero.android.tapwiser.myAccount.ticketform.model.TicketFormResultData
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.OkHttpClient
import okhttp3.Request
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import java.lang.reflect.Proxy
import java.time.Duration
import java.nio.charset.StandardCharsets
import java.util.Base64
import java.util.Locale
import com.dranero.android.tapwiser.app.AppTestSetup.Companion.press

/** Help & support screens as My Account opens them, against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class CustomerSupportTest {

    /**
     * Reassigned in `start` and again in the failed-submit test, which restarts the server on the
     * same port so the URLs already in `flags` still reach it.
     */
    private lateinit var server: BackendServer
    private lateinit var user: UserAccount
    /**
     * The fixed-category test replaces this before building its own `AppConfig`, so the `start`
     * values apply only when a test keeps them.
     */
    private lateinit var flags: RemoteConfigsFlags
    /** The names of the analytics calls the module makes, in order. */
    private val events = mutableListOf<String>()
    /**
     * Dynamic proxy standing in for `SegmentEvents`: each interface method appends its name to
     * `events` and returns null. The `Object` methods and `describeContents` get real values,
     * because a null returned for a primitive return type fails on unboxing and the `Object`
     * methods may be called outside the test's control.
     */
    private val recorder = Proxy.newProxyInstance(SegmentEvents::class.java.classLoader, arrayOf(SegmentEvents::class.java)) { _, method, _ ->
        when (method.name) {
            "hashCode", "describeContents" -> 0
            "equals" -> false
            "toString" -> "recorder"
            else -> { events += method.name; null }
        }
    } as SegmentEvents
    /**
     * The Robolectric application for the current test; every screen intent is built against it.
     */
    private val app: Application = RuntimeEnvironment.getApplication()
    private val token = "eyJhbGciOiJub25lIn0." + Base64.getUrlEncoder().withoutPadding()
        .encodeToString("{\"emails\":[\"shop@example.com\"]}".toByteArray(StandardCharsets.UTF_8)) + ".sig"
    /** The ticket service's API token (the backend replacement's seed, served in My Account's remote config). */
    private val serviceToken = "ticket-service-token-ec"

    @Before
    fun start() {
        // Started with 0 and its address read back through `url()`, so every URL in the tests
        // comes from the server rather than a fixed port.
        server = BackendServer.start(0)
        // What My Account hands the module before it opens a support screen.
        flags = RemoteConfigsFlags(
            ticketManagementEnabled = true,
            bffBaseUrl = server.url() + "/ticketing/",
            dynamicFormsEnabled = true,
            retrieveHistoryUsingBffEnabled = true,
            showCommentsEnabled = true,
            sendCommentsFeatureEnabled = true
        )
        // The email matches the one inside `token`. The accountId is the one the account-scoped
        // tests expect.
        user = UserAccount(
            id = 7L, customerId = "user-0001", accountId = "0010000101", accountName = "Tienda La Esquina",
            name = "Maria Quispe", email = "shop@example.com", loginToken = token
        )
        // Both settings must be in place before an activity is built. The null third argument to
        // `AppConfig` means no analytics recorder until a test passes `recorder` instead.
        Configuration.getSettings().withAppContext(app)
        Configuration.getSettings().withLegObject(AppConfig(user, "es_EC", null, flags))
    }

    @After
    fun stop() {
        // Screens start Koin as they open. Stopping it here lets the next test start a fresh
        // global context instead of finding one still running.
        stopKoin()
        server.stop()
    }

    /**
     * Polls `value` until it returns non-null and returns that value, with a 15-second wall-clock
     * limit. Each pass first runs the main looper's pending tasks, so callbacks posted by
     * background requests take effect before the check. IOExceptions are treated as "not yet",
     * while any other exception fails the test immediately.
     */
    private fun <T> await(what: String, value: () -> T?): T {
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            // The JDK's HttpServer may drop a poll's fresh connection now and then: poll again.
            try { value()?.let { return it } } catch (e: java.io.IOException) { }
            // The short sleep gives background threads time to answer between looper drains.
            Thread.sleep(20)
        }
        throw AssertionError("Timed out waiting for $what")
    }

    /**
     * Collects the text of every TextView, Buttons included, depth-first in child order, so list
     * indexes follow screen order and the ordering asserts can compare them. With `shownOnly`
     * false, views that are not currently shown are collected as well.
     */
    private fun texts(root: View, shownOnly: Boolean = true): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: View) {
            if (v is TextView && (v.isShown || !shownOnly)) out += v.text.toString()
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }

    /**
     * Reads a ticket's comments straight from the server with the user's bearer token and returns
     * the JSON `content` array. `body!!` fails if the response has no body.
     */
    private fun comments(ticketId: String) = OkHttpClient().newCall(
        Request.Builder().url("${server.url()}/ticketing/tickets/$ticketId/comments").header("Authorization", "Bearer $token").build()
    ).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject.getAsJsonArray("content") }

    /**
     * The server's stored form of a ticket, used to check what a submit actually saved.
     */
    private fun detail(ticketId: String): JsonObject = OkHttpClient().newCall(
        Request.Builder().url("${server.url()}/ticketing/tickets/$ticketId/detail").header("Authorization", "Bearer $token").build()
    ).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }

    /**
     * Turns the ticket's `fields` into (title, value) pairs in server order. Values are read with
     * `asString`, which suits fields whose value is a single string or number.
     */
    private fun fields(ticket: JsonObject) =
        ticket.getAsJsonArray("fields").map { it.asJsonObject.get("title").asString to it.asJsonObject.get("value").asString }

    /** The help screen with dynamic forms, for a user of [locale], with the first category's sub-category [subCategory] chosen and its two fields shown. */
    private fun dynamicForm(locale: String, subCategory: Int): Pair<CustomerSupportActivity, LinearLayout> {
        // Sets the user again with the given locale and with `recorder`, so the dynamic-form tests
        // capture analytics and choose the user's region.
        Configuration.getSettings().withLegObject(AppConfig(user, locale, recorder, flags))
        // `setup()` takes the activity through create, start and resume, so its views exist when
        // polling begins.
        val activity = Robolectric.buildActivity(CustomerSupportActivity::class.java, Intent(app, CustomerSupportActivity::class.java)).setup().get()
        val categories = await("the categories") {
            activity.findViewById<RadioGroup>(R.id.category_choice_options)?.takeIf { it.childCount > 0 }
        }
        (categories.getChildAt(0) as RadioButton).isChecked = true
        // Waits until the list is long enough for `subCategory` to be a valid index.
        val subCategories = await("the sub-categories") {
            activity.findViewById<RadioGroup>(R.id.sub_category_choice_options)?.takeIf { it.childCount > subCategory }
        }
        (subCategories.getChildAt(subCategory) as RadioButton).isChecked = true
        // Both sub-categories used here produce exactly two fields, so a count of 2 means the form
        // has finished loading.
        val form = await("the form's fields") {
            activity.findViewById<LinearLayout>(R.id.category_choice_fields)?.takeIf { it.childCount == 2 }
        }
        return activity to form
    }

    /** The help screen with dynamic forms, the "Late delivery" form answered and its review open. */
    private fun reviewedLateDelivery(): CustomerSupportActivity {
        // Index 0 of the first category is "Late delivery", as the first test asserts.
        val (activity, form) = dynamicForm("es_EC", 0)
        val next = activity.findViewById<Button>(R.id.btContinue)
        // Continue stays off until the required answers are filled in.
        assertFalse(next.isEnabled)
        form.getChildAt(0).findViewById<EditText>(R.id.et_input).setText("1250")
        form.getChildAt(1).findViewById<EditText>(R.id.et_input).setText("It came two days late")
        // Drains the looper so the text changes reach the form's validation and enable Continue
        // before it is pressed.
        shadowOf(Looper.getMainLooper()).idle()
        press(next)
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun helpScreenListsTheFormsCategoriesAndTheAccountsHistoryAndReturnsTheSentTicket() {
        // What the screen's requests write to the log (OkHttp's logger on the JVM).
        val logged = java.util.Collections.synchronizedList(mutableListOf<String>())
        // Captures the messages OkHttp writes through java.util.logging while the screen makes its
        // requests.
        val log = object : java.util.logging.Handler() {
            override fun publish(record: java.util.logging.LogRecord) { logged += record.message }
            override fun flush() {}
            override fun close() {}
        }
        // The handler is attached to the logger named after `OkHttpClient`, which is the logger
        // used on the JVM.
        val okHttpLog = java.util.logging.Logger.getLogger(OkHttpClient::class.java.name).apply { addHandler(log) }
        val activity = Robolectric.buildActivity(CustomerSupportActivity::class.java, Intent(app, CustomerSupportActivity::class.java)).setup().get()
        // Create tab: the categories the ticket-form service lists; a pick loads its sub-categories.
        val categories = await("the categories") {
            activity.findViewById<RadioGroup>(R.id.category_choice_options)?.takeIf { it.childCount > 0 }
        }
        // Both names in the server's order; extra or reordered categories fail the test.
        assertEquals(listOf("Orders", "Equipment"), (0 until categories.childCount).map { (categories.getChildAt(it) as RadioButton).text.toString() })
        (categories.getChildAt(0) as RadioButton).isChecked = true
        val subCategories = await("the sub-categories") {
            activity.findViewById<RadioGroup>(R.id.sub_category_choice_options)?.takeIf { it.childCount > 0 }
        }
        assertEquals("Late delivery", (subCategories.getChildAt(0) as RadioButton).text.toString())

        // History tab: the account's tickets from the BFF, newest update first.
        activity.viewPager.currentItem = 1
        // At least two rows are needed to compare their order.
        val list = await("the history") {
            activity.findViewById<RecyclerView>(R.id.history_recycler_view)?.takeIf { (it.adapter?.itemCount ?: 0) >= 2 }
        }
        // Robolectric gives a RecyclerView no size of its own. Measuring and laying it out at
        // 1000×2000 makes it bind its rows so their text can be read.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        shadowOf(Looper.getMainLooper()).idle()
        val shown = texts(list)
        // `indexOf` gives -1 when a text is missing. If "Late delivery" is absent the range is
        // empty and the assert fails. With indexes 2 and 5, 2 lies in 0 until 5, so it passes.
        assertTrue(shown.toString(), shown.indexOf("Missing products") in 0 until shown.indexOf("Late delivery"))
        // The history's requests are logged with their Authorization header, but not the user's token.
        okHttpLog.removeHandler(log)
        assertTrue(logged.any { it.startsWith("Authorization:") })
        // The failure message lists the log lines that contain the token.
        assertFalse(logged.filter { token in it }.toString(), logged.any { token in it })

        // A sent ticket moves to history and is handed back to My Account.
        EventBus.getDefault().post(TicketSentEvent("6000"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, activity.viewPager.currentItem)
        val result = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        // The extra's key must match exactly what My Account reads back from the result.
        assertEquals("6000", result.resultIntent.getParcelableExtra<TicketFormResultData>("new_ticket_request_form_result_data")!!.ticketId)

        // Opening the screen again reuses the running Koin instead of starting it twice.
        Robolectric.buildActivity(CustomerSupportActivity::class.java, Intent(app, CustomerSupportActivity::class.java)).setup()
    }

    @Test
    fun fixedCategoryRequestIsStoredAtTheTicketServiceAndShowsInHistory() {
        // Without dynamic forms and outside Brazil the create tab is the fixed-category form, sent to
        // the ticket service's own API.
        flags = RemoteConfigsFlags(ticketManagementEnabled = true, bffBaseUrl = server.url() + "/ticketing/",
            retrieveHistoryUsingBffEnabled = true)
        // The ticket-service settings point at the stub's own path, with the seeded API token.
        val ticketService = ZendeskModuleConfig(enabled = true, zendeskBaseUrl = server.url() + "/zendesk/", apiToken = serviceToken)
        Configuration.getSettings().withLegObject(AppConfig(user, "es_EC", null, flags, ZendeskRemoteConfigs(PlatformAndroidConfig(ticketService))))
        val activity = Robolectric.buildActivity(CustomerSupportActivity::class.java, Intent(app, CustomerSupportActivity::class.java)).setup().get()
        // The request names the ticket service's user that the screen signs in as its requester.
        await("the ticket service's user") { activity.ticketUserLogged.value }
        val dropdown = activity.findViewById<DropdownView>(R.id.dropdown_menu)
        // Index 1 avoids the first entry. The chosen item's text is checked in history later.
        val category = dropdown.getItemsList()[1]
        dropdown.setSelectedItem(category)
        activity.findViewById<EditText>(R.id.edit_text_request_description).setText("The truck came at night")
        press(activity.findViewById<Button>(R.id.create_request_send))
        // The sent request moves the screen to history, where the stored ticket is listed first.
        val list = await("the new ticket in history") {
            // Three rows: the two tickets the stub already holds plus the one just sent.
            activity.findViewById<RecyclerView>(R.id.history_recycler_view)?.takeIf { (it.adapter?.itemCount ?: 0) == 3 }
        }
        assertEquals(1, activity.viewPager.currentItem)
        list.measure(0, 0); list.layout(0, 0, 1000, 3000)
        shadowOf(Looper.getMainLooper()).idle()
        val shown = texts(list)
        // The new ticket must be found and must come before the seeded "Missing products" row.
        assertTrue(shown.toString(), shown.indexOf("The truck came at night") in 0 until shown.indexOf("Missing products"))
        assertTrue(shown.toString(), category in shown)
    }

    @Test
    fun ticketDetailsShowsTheThreadAndSendsAComment() {
        // The history screen, which opens the details, has set the module up.
        Configuration.initialize()
        // Arguments in constructor order: creation time, description, id "5002", status, subject,
        // update time and a flag. The id must be one the stub knows, because the screen loads the
        // comments by it.
        val ticket = TicketHistoryModel("2026-12-01T09:00:00Z", "Two boxes missing from order 1250", "5002", "open",
            "Missing products", "2026-12-02T11:00:00Z", true)
        // The key must be spelled exactly as `TicketDetailsActivity` reads it.
        val intent = Intent(app, TicketDetailsActivity::class.java).putExtra("INTENT_TICKET_DETAILS_TICKETHISTORYMODEl", ticket)
        val activity = Robolectric.buildActivity(TicketDetailsActivity::class.java, intent).setup().get()
        val thread = await("the comments") {
            activity.findViewById<RecyclerView>(R.id.ticket_details_list_public_comments)?.takeIf { (it.adapter?.itemCount ?: 0) > 0 }
        }
        thread.measure(0, 0); thread.layout(0, 0, 1000, 3000)
        shadowOf(Looper.getMainLooper()).idle()
        // Hidden views are included, because the comment's row may not count as shown at this
        // layout size.
        assertTrue(texts(thread, shownOnly = false).contains("We will bring them on Friday."))

        activity.findViewById<EditText>(R.id.ticket_details_edt_message).setText("Thanks, Friday is fine")
        press(activity.findViewById<ImageButton>(R.id.ticket_details_img_send))
        // Checked at the server rather than on screen. Only the newest comment counts, so an older
        // copy of the same text would not pass.
        await("the comment at the server") {
            comments("5002").lastOrNull()?.asJsonObject?.takeIf { it.get("message").asString == "Thanks, Friday is fine" }
        }
    }

    @Test
    fun supportSectionShowsOpenRequestsAndOpensHistory() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before `setup()` creates the window, so the fragment's views inflate
        // under the module's theme.
        controller.get().setTheme(R.style.Theme_Crs)
        val host = controller.setup().get()
        val fragment = CustomerSupportSectionFragment.newInstance("+593 2 123 4567", "Mon-Fri 8-18", "+593 99 123 4567")
        // Runs after `newInstance` but before `commitNow`, which creates the fragment's view and
        // starts its loading.
        Configuration.initialize()
        // `commitNow` runs the transaction synchronously, so `requireView()` works on the next
        // line.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val view = fragment.requireView()
        assertEquals("+593 2 123 4567", view.findViewById<TextView>(R.id.support_section_phone).text.toString())
        await("the open requests") {
            view.findViewById<TextView>(R.id.support_section_open_requests).text.toString().takeIf { it.isNotEmpty() }
        }
        assertEquals("Open requests: 1", view.findViewById<TextView>(R.id.support_section_open_requests).text.toString())

        press(view.findViewById<Button>(R.id.support_section_history))
        // Consumes the intent the history button started; a later call would return the next one.
        val next = shadowOf(host).nextStartedActivity
        assertEquals(CustomerSupportSectionActivity::class.java.name, next.component!!.className)
        val section = Robolectric.buildActivity(CustomerSupportSectionActivity::class.java, next).setup().get()
        // Two rows are the stub's two seeded tickets for the account.
        await("the history in the single-section screen") {
            section.findViewById<RecyclerView>(R.id.history_recycler_view)?.takeIf { (it.adapter?.itemCount ?: 0) == 2 }
        }
    }

    @Test
    fun dynamicFormIsAnsweredReviewedAndSentToTheFormService() {
        val activity = reviewedLateDelivery()
        assertEquals("Late delivery", activity.findViewById<TextView>(R.id.dynamic_review_chosen_subcategory).text.toString())
        val answers = texts(activity.findViewById(R.id.dynamic_review_container))
        assertTrue(answers.toString(), "1250" in answers && "It came two days late" in answers)

        press(activity.findViewById<Button>(R.id.review_address_continue_button))
        // Page 1 is history, which the screen switches to once the ticket is sent.
        await("the sent ticket in history") { activity.viewPager.currentItem.takeIf { it == 1 } }
        // Stored under the chosen category and sub-category, with the description and the answer.
        val ticket = detail("6000")
        assertEquals("Late delivery", ticket.get("subject").asString)
        assertEquals("It came two days late", ticket.get("description").asString)
        // The description is stored apart from the fields, so only the order number remains as a
        // field.
        assertEquals(listOf("Order number" to "1250"), fields(ticket))
        // Exactly one success event and no screen event, in a run where the submit succeeds.
        assertEquals(listOf("trackWithProperties"), events.filter { it == "trackWithProperties" || it == "trackSegmentScreen" })
    }

    @Test
    fun anAmountTypedIntoTheFormIsWrittenInTheUsersCurrency() {
        // A Brazilian user; the app keeps its own region's locale on the device. "Missing products" asks for an amount.
        val (_, form) = dynamicForm("pt_BR", 1)
        val amount = form.getChildAt(1).findViewById<EditText>(R.id.et_input)
        "1250".forEach { amount.append(it.toString()) }
        // The typed digits are read as cents: 1250 becomes 12,50. Non-breaking spaces are replaced
        // because the currency format may put one after the symbol.
        assertEquals("R$ 12,50", amount.text.toString().replace('\u00a0', ' '))
    }

    @Test
    fun dynamicFormSentAgainAfterAFailedSubmitKeepsEveryAnswer() {
        val activity = reviewedLateDelivery()
        // Remembered so the server can return on the same port and the configured URLs still reach
        // it.
        val port = server.port()
        // With the server down, the submit from the review must fail.
        server.stop()
        press(activity.findViewById<Button>(R.id.review_address_continue_button))
        await("the submit error") {
            activity.findViewById<LinearLayout>(R.id.error_container)?.takeIf { it.childCount > 0 }
        }
        // A failed submit is reported as a failure, not as a sent ticket.
        assertEquals(listOf("trackSegmentScreen"), events.filter { it == "trackWithProperties" || it == "trackSegmentScreen" })

        // Restarted on the same port. The screen keeps the answers, so pressing again sends the
        // same review.
        server = BackendServer.start(port)
        press(activity.findViewById<Button>(R.id.review_address_continue_button))
        await("the sent ticket in history") { activity.viewPager.currentItem.takeIf { it == 1 } }
        val ticket = detail("6000")
        assertEquals("It came two days late", ticket.get("description").asString)
        assertEquals(listOf("Order number" to "1250"), fields(ticket))
    }

    @Test
    fun brazilianReviewSendsTheTicketToTheTicketServiceAndCountsItOnlyOnceSent() {
        // In Brazil, without dynamic forms, the create tab lists the fixed categories that the
        // remote ticket structure enables; the ticket service's user is created or updated first.
        val remote = Gson().fromJson("""{"platformAndroid": {"moduleTicketManagement": {"enabled": true,
            "zendeskBaseUrl": "${server.url()}/zendesk/", "apiToken": "$serviceToken"}},
            "ticketStructure": {"categories": [{"label": "category_br_change_credit_limit", "formId": 360001,
            "fieldId": 360100, "tagValue": "credit_limit_change", "enabled": true}]}}""", ZendeskRemoteConfigs::class.java)
        val brFlags = RemoteConfigsFlags(ticketManagementEnabled = true, bffBaseUrl = server.url() + "/ticketing/",
            retrieveHistoryUsingBffEnabled = true)
        // A Brazilian user with the recorder and the remote structure. Dynamic forms are off in
        // `brFlags`.
        Configuration.getSettings().withLegObject(AppConfig(user, "pt_BR", recorder, brFlags, remote))
        // The form follows the device's locale; this app sets its own region's on every activity
        // (LocaleUpdateCallbacks), so the test's host is a Brazilian one without it.
        app.unregisterActivityLifecycleCallbacks(com.dranero.android.tapwiser.app.TapApplication::class.java
            .getDeclaredField("lifecycleCallbacks").apply { isAccessible = true }.get(app) as Application.ActivityLifecycleCallbacks)
        // The default locale is restored in `finally`, so even a failed build leaves later code on
        // the device's locale.
        val deviceLocale = Locale.getDefault()
        Locale.setDefault(Locale("pt", "BR"))
        val activity = try {
            Robolectric.buildActivity(CustomerSupportActivity::class.java, Intent(app, CustomerSupportActivity::class.java)).setup().get()
        } finally {
            Locale.setDefault(deviceLocale)
        }
        // The same account is restored before the successful attempt.
        val signedIn = await("the ticket service's user") { activity.ticketUserLogged.value }
        assertEquals("shop@example.com", signedIn.email)

        val categories = await("the categories") {
            activity.findViewById<RadioGroup>(R.id.category_choice_options)?.takeIf { it.childCount > 0 }
        }
        (categories.getChildAt(0) as RadioButton).isChecked = true
        // What the category's steps leave on the shared model, then its review.
        val shared = GlobalContext.get().get<NewTicketSharedViewModel>()
        assertEquals(CategoryType.CREDIT_LIMIT_CHANGE, shared.getCategory().value)
        // The phone "11987654321" is shown in the review as "(11) 987654321": the first two digits
        // become the area code.
        shared.getContact().value = CreditLimitRequest("We need a higher limit for December", "5000", "11987654321")
        // The review fragment is added directly over the content so its fields can be read without
        // going through the category's steps.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, NewTicketReviewFragment.create())
            .addToBackStack(null).commit()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("5000", activity.findViewById<TextView>(R.id.fragment_change_credit_limit_review_desired_value).text.toString())
        assertEquals("(11) 987654321", activity.findViewById<TextView>(R.id.fragment_change_credit_limit_change_review_phone).text.toString())

        // A requester the service does not know: the request fails and nothing is counted as sent.
        activity.ticketUserLogged.value = UserAccount(id = 1L, email = "someone@example.com")
        // The button ignores taps less than a second apart.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        press(activity.findViewById<Button>(R.id.reviewSubmitButton))
        // `trackPropertiesAction` marks the failed attempt, while `trackPropertiesEvent` is kept
        // for a sent ticket.
        await("the failed request") { events.takeIf { "trackPropertiesAction" in it } }
        assertFalse(events.toString(), "trackPropertiesEvent" in events)

        activity.ticketUserLogged.value = signedIn
        // The button ignores taps less than a second apart.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        press(activity.findViewById<Button>(R.id.reviewSubmitButton))
        await("the sent ticket in history") { activity.viewPager.currentItem.takeIf { it == 1 } }
        // One success event over both attempts shows the failed one counted nothing.
        assertEquals(1, events.count { it == "trackPropertiesEvent" })
        val ticket = detail("6000")
        assertEquals("We need a higher limit for December", ticket.get("description").asString)
        // The category's field id and tag value from the remote structure arrive as a field of the
        // stored ticket.
        assertTrue(fields(ticket).toString(), "360100" to "credit_limit_change" in fields(ticket))
    }

}
