package com.dranero.android.crs

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import com.dranero.android.ratings.ui.service.rating.RatingServiceActivity
import com.google.android.material.tabs.TabLayout
import org.robolectric.RuntimeEnvironment
import com.dranero.account.account_info.views.fragments.AccountInfoFragment
import com.dranero.android.crs.fragments.main.create.CreateRequestFragment
import com.dranero.android.crs.section.ui.CustomerSupportSectionActivity
import com.dranero.android.crs.section.ui.CustomerSupportSectionFragment
import com.dranero.android.crs.view.ticketdetails.TicketDetailsActivity
import com.dranero.android.tapwiser.app.AppTestSetup
import com.dranero.android.tapwiser.drawer.DrawerMenuAdapter
import com.dranero.android.tapwiser.drawer.MenuFragment
import com.dranero.android.tapwiser.drawer.NavigationMenuItem
import com.dranero.android.tapwiser.myAccount.MyAccountFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import com.google.gson.JsonParser
import okhttp3.OkHttpClient
import com.dranero.android.tapwiser.beesEcuador.R as AppR

/** Help & support as the running app opens it: My Account's support-ticket link and support tab, after the start. */
abstract class SupportScreens : AppTestSetup() {

    @After
    fun stopSupportKoin() = stopKoin()

    /** My Account, opened from the drawer of the main screen of the account in row [account]. */
    protected fun myAccount(account: Int = 1): MyAccountFragment {
        val main = mainScreen(account = account)
        openDrawer(main)
        val rows = shown<MenuFragment>(main).requireView().findViewById<RecyclerView>(AppR.id.drawer_recyclerview)
        layOut(rows)
        press(rows.findViewHolderForAdapterPosition((rows.adapter as DrawerMenuAdapter).indexOfMenuItem(NavigationMenuItem.MY_ACCOUNT))!!.itemView)
        return shown(main)
    }

    /** My Account's support-ticket link: the help screen it opens. */
    protected fun helpScreen(row: Int = 1): CustomerSupportActivity {
        val account = myAccount(row)
        waitUntil("the account-info tab shown") { account.childFragmentManager.fragments.any { it is AccountInfoFragment && it.view != null } }
        press(account.childFragmentManager.fragments.first { it is AccountInfoFragment }.requireView()
            .findViewById<View>(AppR.id.account_info_support_ticket))
        return open(next<CustomerSupportActivity>(account.requireActivity()))
    }

    /** Sends a request in the screen's create form, once the screen has signed in: its category. */
    protected fun sendRequest(screen: BaseCustomerSupportActivity, description: String): String {
        // The screen signs the shop's user in at the ticket service (with the service's API token).
        waitUntil("the shop's user signed in") { screen.ticketUserLogged.value != null }
        assertEquals("0010000102", screen.ticketUserLogged.value!!.accountId)
        press(screen.findViewById<View>(R.id.dropdown_container))
        val choices = shadowOf(screen.application).latestPopupWindow.contentView as ListView
        layOut(choices)
        val category = (choices.getChildAt(1) as TextView).text.toString()
        press(choices.getChildAt(1))
        screen.findViewById<EditText>(R.id.edit_text_request_description).setText(description)
        press(screen.findViewById<Button>(R.id.create_request_send))
        return category
    }

    /** The history rows of [screen] once one of them shows [description]: (subject, description) each. */
    protected fun historyRows(screen: BaseCustomerSupportActivity, description: String): List<Pair<String, String>> {
        fun rows(): List<Pair<String, String>> {
            val list = screen.findViewById<RecyclerView>(R.id.history_recycler_view) ?: return emptyList()
            layOut(list)
            return (0 until (list.adapter?.itemCount ?: 0)).mapNotNull { list.findViewHolderForAdapterPosition(it)?.itemView }.map {
                it.findViewById<TextView>(R.id.history_card_subject).text.toString() to
                    it.findViewById<TextView>(R.id.history_card_description).text.toString()
            }
        }
        waitUntil("a history row shows $description") { rows().any { it.second == description } }
        return rows()
    }
}

@RunWith(RobolectricTestRunner::class)
class SupportFromMyAccountTest : SupportScreens() {

    @Test
    fun myAccountsSupportLinkOpensTheHelpScreenForTheChosenAccount() {
        // The help screen, with the user and account My Account handed the module; outside Brazil and
        // without dynamic forms its create tab is the request form.
        val help = helpScreen()
        waitFor { help.supportFragmentManager.fragments.any { it is CreateRequestFragment && it.view != null } }
        assertEquals("0010000102", Configuration.appConfig!!.user!!.accountId)
        assertEquals(2, help.viewPager.adapter!!.count)
    }

    @Test
    fun aRequestSentFromTheHelpScreenIsListedInItsHistory() {
        val help = helpScreen()
        val category = sendRequest(help, "The cooler stopped cooling")
        // The history tab lists the user's requests as the ticket service stored them.
        val rows = historyRows(help, "The cooler stopped cooling")
        assertTrue(rows.toString(), category to "The cooler stopped cooling" in rows)
        assertEquals(1, help.viewPager.currentItem)
        // Nothing new came on it: its row shows no new-message mark.
        val list = help.findViewById<RecyclerView>(R.id.history_recycler_view)
        val row = (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
            .first { it.findViewById<TextView>(R.id.history_card_description).text == "The cooler stopped cooling" }
        assertFalse("a new message shown", row.findViewById<View>(R.id.history_new_message).isShown)
    }

    @Test
    fun theHistoryListsTheSolvedRequestTheShopsUserAskedTheTicketService() {
        val help = helpScreen(row = 0)
        press((help.findViewById<TabLayout>(R.id.tabs).getChildAt(0) as ViewGroup).getChildAt(1))
        assertTrue("Late delivery" to "Order 1200 arrived two days late" in historyRows(help, "Order 1200 arrived two days late"))
    }

    @Test
    fun theSupportTabSendsARequestFromItsOwnScreenAndCountsIt() {
        val account = myAccount()
        val pager = account.layout.viewPager
        waitFor { pager.adapter != null }
        val support = pager.adapter!!.count - 1
        val strip = account.layout.slidingTabs.getChildAt(0) as ViewGroup
        press(strip.getChildAt(support))
        waitFor { account.childFragmentManager.fragments.any { it is CustomerSupportSectionFragment && it.isResumed } }
        val tab = account.childFragmentManager.fragments.first { it is CustomerSupportSectionFragment }
        fun openRequests() = tab.view?.findViewById<TextView>(R.id.support_section_open_requests)?.text?.toString().orEmpty()
        waitFor { openRequests().isNotEmpty() }
        val before = openRequests().substringAfter(": ").toInt()

        // Its create button opens the single-section screen on the form; once sent, the screen
        // reopens itself on the history, which lists the request.
        press(tab.requireView().findViewById<View>(R.id.support_section_create_request))
        val create = open<CustomerSupportSectionActivity>(next<CustomerSupportSectionActivity>(account.requireActivity()))
        val category = sendRequest(create, "Two crates arrived broken")
        val history = open<CustomerSupportSectionActivity>(next<CustomerSupportSectionActivity>(create))
        assertTrue(create.isFinishing)
        val rows = historyRows(history, "Two crates arrived broken")
        assertTrue(rows.toString(), category to "Two crates arrived broken" in rows)

        // Back on My Account, the tab counts the new open request of the account.
        press(strip.getChildAt(0))
        press(strip.getChildAt(support))
        waitFor { openRequests() == "Open requests: ${before + 1}" }
        assertEquals("Open requests: ${before + 1}", openRequests())
    }
}

/** A solved ticket rated from the help screen's history (the ticket BFF's), with the served rate-my-service flag on. */
@RunWith(RobolectricTestRunner::class)
class RateATicketFromMyAccountTest : SupportScreens() {

    companion object {
        @JvmStatic
        @BeforeClass
        fun turnRateMyServiceOn() {
            server.remoteConfig("my_account_feature_flag").addProperty("androidRateMyServiceEnabled", true)
            servedConfigs("my_account_configuration").addProperty("androidRetrieveHistoryUsingBffEnabled", true)
        }
    }

    @Test
    fun aSolvedTicketInTheHistoryIsRatedFromItsRateLink() {
        // LocalBroadcastManager keeps the first application of the process; this test's gets one on its own.
        LocalBroadcastManager::class.java.getDeclaredField("mInstance").apply { isAccessible = true }.set(null,
            LocalBroadcastManager::class.java.getDeclaredConstructor(Context::class.java).apply { isAccessible = true }
                .newInstance(RuntimeEnvironment.getApplication()))
        val help = helpScreen(row = 0)
        val tabs = help.findViewById<TabLayout>(R.id.tabs).getChildAt(0) as ViewGroup
        press(tabs.getChildAt(1))
        // The account's solved ticket (5001) has a rate link, which opens the rating of the ticket.
        historyRows(help, "Order 1200 arrived two days late")
        val list = help.findViewById<RecyclerView>(R.id.history_recycler_view)
        val row = (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
            .first { it.findViewById<TextView>(R.id.history_card_description).text == "Order 1200 arrived two days late" }
        val link = row.findViewById<TextView>(R.id.rms_link)
        assertEquals("Rate this service", link.text.toString())
        press(link)
        val started = mutableListOf<Intent>()
        waitUntil("the rating screen started") {
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.let { started += it }
            started.any { it.component?.className == RatingServiceActivity::class.java.name }
        }
    }
}

/**
 * The ticket BFF's history and a ticket's details, with messaging, as the served My Account
 * configuration turns them on (the app reads it as it starts).
 */
@RunWith(RobolectricTestRunner::class)
class SupportTicketDetailsFromMyAccountTest : SupportScreens() {

    companion object {
        @JvmStatic
        @BeforeClass
        fun turnTheBffHistoryAndCommentsOn() {
            val configs = servedConfigs("my_account_configuration")
            for (flag in listOf("androidRetrieveHistoryUsingBffEnabled", "androidShowCommentsFromTicketsDetailsEnabled",
                    "androidSendCommentsFeatureFromTicketsDetailsEnabledWIP")) {
                configs.addProperty(flag, true)
            }
        }
    }

    /** The comments a details screen lists, once it lists one. */
    private fun comments(details: TicketDetailsActivity): List<String> {
        val list = details.findViewById<RecyclerView>(R.id.ticket_details_list_public_comments)
        waitUntil("a comment listed") { (list.adapter?.itemCount ?: 0) > 0 }
        layOut(list)
        return (0 until list.adapter!!.itemCount).mapNotNull { list.findViewHolderForAdapterPosition(it)?.itemView }
            .map { it.findViewById<TextView>(R.id.public_comment_description).text.toString() }
    }

    @Test
    fun aRequestsRowOpensItsDetailsWhereAMessageIsAdded() {
        val help = helpScreen()
        sendRequest(help, "The tap leaks foam")
        historyRows(help, "The tap leaks foam")
        val rows = help.findViewById<RecyclerView>(R.id.history_recycler_view)
        val row = (0 until rows.adapter!!.itemCount).map { rows.findViewHolderForAdapterPosition(it)!!.itemView }
            .first { it.findViewById<TextView>(R.id.history_card_description).text == "The tap leaks foam" }
        // The row names the request by its number and tells its status and date in words.
        val number = row.findViewById<TextView>(R.id.history_card_id).text.toString()
        assertTrue(number, Regex("Request #\\S+").matches(number))
        val status = row.findViewById<TextView>(R.id.history_card_status).text.toString()
        assertTrue(status, status.startsWith("Open · ") && status.length > "Open · ".length)
        press(row)
        val intent = next<TicketDetailsActivity>(help)

        // The details list the request's description as its first comment; a message sent there
        // reaches the ticket service, and the ticket's details list it next time.
        val details = open<TicketDetailsActivity>(intent)
        assertEquals(number, details.findViewById<TextView>(AppR.id.toolbar_header_title).text.toString())
        val shown = comments(details)
        assertTrue(shown.toString(), "The tap leaks foam" in shown)
        details.findViewById<EditText>(R.id.ticket_details_edt_message).setText("It still leaks today")
        press(details.findViewById<View>(R.id.ticket_details_img_send))
        var reopened: TicketDetailsActivity? = null
        waitFor { "It still leaks today" in comments(open<TicketDetailsActivity>(intent).also { reopened = it }) }
        // The screen shows each comment once.
        val screen = reopened!!.window.decorView
        layOut(screen)
        val texts = views(screen).filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }
        assertEquals(texts.toString(), 1, texts.count { it == "It still leaks today" })
    }
}

/** A request form of each kind of choice (the backend's Equipment form), with the served dynamic forms on. */
@RunWith(RobolectricTestRunner::class)
class SupportFormChoicesFromMyAccountTest : SupportScreens() {

    companion object {
        @JvmStatic
        @BeforeClass
        fun turnDynamicFormsOn() {
            servedConfigs("my_account_configuration").addProperty("androidDynamicFormsEnabled", true)
        }
    }

    /** The shown compound button of [root] that reads [text]. */
    private fun choice(root: View, text: String) =
        views(root).filterIsInstance<CompoundButton>().first { it.text.toString() == text }

    @Test
    fun aFormOfDropdownMultiselectRadioAndCheckboxAnswersIsSentWithEachAnswer() {
        val help = helpScreen()
        waitUntil("the form's categories") { (help.findViewById<RadioGroup>(R.id.category_choice_options)?.childCount ?: 0) > 0 }
        press(choice(help.findViewById(R.id.category_choice_options), "Equipment"))
        waitUntil("the sub-categories") { (help.findViewById<RadioGroup>(R.id.sub_category_choice_options)?.childCount ?: 0) > 0 }
        press(choice(help.findViewById(R.id.sub_category_choice_options), "Refrigerator maintenance"))
        val form = help.findViewById<LinearLayout>(R.id.category_choice_fields)
        waitUntil("the form's five fields") { form.childCount == 5 }
        val (_, dropdown, multiselect, radio, checkbox) = (0 until 5).map { form.getChildAt(it) }
        assertEquals("Symptoms (optional)", multiselect.findViewById<TextView>(R.id.tv_title).text.toString())

        // A required dropdown left on its placeholder keeps Continue off.
        form.getChildAt(0).findViewById<EditText>(R.id.et_input).setText("The cooler is warm")
        val next = help.findViewById<Button>(R.id.btContinue)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse("Continue on with the brand unchosen", next.isEnabled)
        press(dropdown.findViewById(R.id.dropdown_container))
        val brands = shadowOf(help.application).latestPopupWindow.contentView as ListView
        layOut(brands)
        press((0 until brands.childCount).map { brands.getChildAt(it) }.first { it.findViewById<TextView>(R.id.zendesk_category_item).text == "Polar Pro" })

        press(multiselect.findViewById(R.id.bt_collapse))
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // The dialog lists the options in the form's order.
        assertEquals(listOf("Not cooling", "Noisy", "Leaking water"),
            views(dialog.window!!.decorView).filterIsInstance<CompoundButton>().map { it.text.toString() })
        press(choice(dialog.window!!.decorView, "Noisy"))
        press(choice(dialog.window!!.decorView, "Leaking water"))
        press(dialog.findViewById<Button>(R.id.cof_continue).also { assertEquals("Continue", it.text.toString()) })
        press(choice(radio, "Afternoon"))
        press(choice(checkbox, "Call me first"))
        waitUntil("Continue on") { next.isEnabled }
        press(next)
        waitUntil("the review") { help.findViewById<View>(R.id.review_address_continue_button)?.isShown == true }
        press(help.findViewById(R.id.review_address_continue_button))
        waitUntil("the sent request in the history") { help.viewPager.currentItem == 1 }

        // The backend's ticket holds each answer under its field.
        val token = Configuration.appConfig!!.user!!.loginToken
        fun get(path: String) = OkHttpClient().newCall(okhttp3.Request.Builder().url(server.url() + path)
            .header("Authorization", "Bearer $token").build()).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }
        val id = get("/ticketing/tickets?accountId=0010000102&pageSize=50").getAsJsonArray("content").map { it.asJsonObject }
            .first { it.get("description").asString == "The cooler is warm" }.get("id").asString
        val answers = get("/ticketing/tickets/$id/detail").getAsJsonArray("fields").associate {
            it.asJsonObject.get("title").asString to it.asJsonObject.get("value").toString()
        }
        assertEquals(mapOf("Cooler brand" to "\"Polar Pro\"", "Symptoms" to "[\"Noisy\",\"Leaking water\"]",
            "Best time for a visit" to "\"Afternoon\"", "Before the visit" to "[\"Call me first\"]"), answers)
    }
}
