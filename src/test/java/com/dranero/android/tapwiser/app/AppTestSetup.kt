package com.dranero.android.tapwiser.app

import android.app.Activity
import android.app.ProgressDialog
import android.content.ContextWrapper
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dranero.android.accessmanagement.iam.core.IdentityAccessManagement
import com.dranero.android.accessmanagement.iam.ui.landing.LandingActivity
import com.dranero.android.tapwiser.accessmanagement.IdentityAccessManagementActivity
import com.dranero.android.sdk.customviews.QuantityEditor
import com.dranero.android.tapwiser.app.initializeApp.InitializeAppActivity
import com.dranero.android.tapwiser.beesEcuador.R
import com.dranero.android.tapwiser.browse.categories.DefaultItemsFragment
import com.dranero.android.tapwiser.common.DataSession
import com.dranero.android.tapwiser.model.Order
import com.dranero.android.tapwiser.model.OrderItem
import com.dranero.android.tapwiser.mytruck.MyTruckFragment
import com.dranero.android.tapwiser.mytruck.OrderConfirmationFragment
import com.dranero.android.tapwiser.mytruck.SelectPaymentMethodFragment
import com.dranero.android.tapwiser.mytruck.TruckView
import com.dranero.android.tapwiser.deliveryWindow.DeliveryWindowSelectionFragment
import com.dranero.android.tapwiser.drawer.MenuFragment
import com.dranero.android.tapwiser.productOrdering.ProductOrdering
import com.dranero.android.tapwiser.selectAccount.AccountSelectionActivity
import com.dranero.android.tapwiser.services.api.ApiCallback
import com.dranero.android.tapwiser.services.api.ApiResponse
import app.navigation.FragmentDialog
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import stubs.backend.BackendServer
import java.time.Duration

/**
 * The shared setup of the tests that run the app: the backend replacement (stubs/) starts before
 * the application, whose start fetches the remote configuration from it (backend.url), and answers the
 * connectivity check as the JVM's HTTP proxy; the MSAL
 * stand-in signs in its user (msal.user). The helpers drive the screens the way the app opens them.
 * These tests run in a Robolectric sandbox of their own (the instrumented-packages setting only sets
 * it apart), as a device runs the app in a process of its own: the modules' own tests set the same
 * process-wide module settings (cart, checkout, data provider) to their stand-ins.
 */
@Config(instrumentedPackages = ["stubs.backend"])
abstract class AppTestSetup {

    companion object {
        const val USER = "{\"userID\":\"user-0001\",\"email\":\"shop@example.com\",\"name\":\"Maria Quispe\"," +
            "\"firstName\":\"Maria\",\"lastName\":\"Quispe\",\"phone\":\"+593991234567\",\"country\":\"EC\"," +
            "\"accountIds\":[\"0010000101\",\"0010000102\"],\"tncAcceptedDatetime\":\"2024-01-01T00:00:00Z\"}"

        lateinit var server: BackendServer

        @JvmStatic
        @BeforeClass
        fun startBackend() {
            server = BackendServer.start(0)
            System.setProperty("backend.url", server.url())
            System.setProperty("msal.user", USER)
            // The main screen's connectivity watch checks the internet at an outside host, which the
            // backend replacement stands in for as the HTTP proxy (127.0.0.1 stays direct).
            System.setProperty("http.proxyHost", "127.0.0.1")
            System.setProperty("http.proxyPort", server.port().toString())
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() = server.stop()

        /** The app's settings in the served remote-config [key] (PROD), for a test class to change before the app fetches them. */
        fun servedConfigs(key: String) = server.remoteConfig(key).getAsJsonObject("PROD").getAsJsonObject("configs")

        /** Waits as [waitUntil] does, failing with its stack's line. */
        fun waitFor(done: () -> Boolean) = waitUntil("the awaited state within 15 s", done)

        /**
         * Runs the main looper (background calls have time to answer) until [done], for at most 15 s,
         * and fails unless it is: a wait gates the next step.
         */
        fun waitUntil(what: String, done: () -> Boolean) {
            val end = System.currentTimeMillis() + 15_000
            var met = done()
            while (!met && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(20)
                met = done()
            }
            assertTrue(what, met)
        }

        /**
         * Presses [view] as a user can: only a view that is shown and enabled, and that, with its
         * window laid out at 1080x1920, has a width and a height and lies inside each parent that
         * does not scroll.
         */
        fun press(view: View) {
            val name = runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault(view.javaClass.simpleName)
            layOut(view.rootView)
            assertTrue("$name shown", view.isShown)
            assertTrue("$name enabled", view.isEnabled)
            assertTrue("$name has a size on screen (${view.width}x${view.height})", view.width > 0 && view.height > 0)
            var child = view
            while (true) {
                val parent = child.parent as? ViewGroup ?: break
                val scrolls = listOf(1, -1).any { parent.canScrollVertically(it) || parent.canScrollHorizontally(it) }
                val left = child.left + child.translationX - parent.scrollX
                val top = child.top + child.translationY - parent.scrollY
                assertTrue("$name inside its parents on screen ($child at $left,$top in $parent)", scrolls ||
                    left >= 0 && top >= 0 && left + child.width <= parent.width && top + child.height <= parent.height)
                child = parent
            }
            view.performClick()
        }

        /** The truck's own order (its orderID begins with "myTruck_"), not the suggested or past orders. */
        fun truckOrder(): Order? = DataSession().where(Order::class.java).beginsWith("orderID", "myTruck_").findFirst()

        /** The truck's lines: its own order's items, not the suggested or past orders' lines. */
        fun truckLines(): List<OrderItem> = truckOrder()?.orderItems ?: emptyList()

        /** The views that [view] holds, itself included, at any depth. */
        fun views(view: View): List<View> = listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

        /** The label beside [value] in its row: shown, its text ending a space or more before the value, which shows with a width. */
        fun labelOf(value: View): TextView? = ((value.parent as ViewGroup).getChildAt(0) as? TextView)?.takeIf {
            it !== value && it.isShown && value.isShown && value.width > 0 && it.top < value.bottom && value.top < it.bottom && it.left + it.paint.measureText("${it.text} ") <= value.left
        }

        /** The colour of the plain shape that an image view shows. */
        fun colour(image: View) = ((image as ImageView).drawable as GradientDrawable).color

        fun layOut(view: View) {
            views(view).forEach(View::forceLayout)
            view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            view.layout(0, 0, 1080, 1920)
        }
    }

    /** The outcome of one request of the service layer, once it has finished. */
    class Outcome<T>(type: Class<T>? = null) : ApiCallback<T>(type) {
        var result: T? = null
        var error: Throwable? = null
        var finished = false

        override fun onResponse(result: T?, error: Throwable?, message: String?, response: ApiResponse<*>?) {
            this.result = result
            this.error = error
        }

        override fun onFinish() {
            finished = true
        }

        fun await(): Outcome<T> {
            waitFor { finished }
            assertTrue("the request finished", finished)
            return this
        }
    }

    @After
    fun signOut() {
        IdentityAccessManagement.invalidate()
    }

    /**
     * The dialogs the test leaves showing (the truck's progress while its pricing is still being
     * answered) are dismissed while their windows' pending layout pass still holds its
     * synchronization barrier: Robolectric empties the main looper between tests, and a window
     * removed later (the answer, arriving in the next test, hides the progress) would take away a
     * barrier that is no longer there.
     */
    @After
    fun dismissDialogs() {
        ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach { it.dismiss() }
    }

    /** The activity [from] started, which must be a [T]. */
    inline fun <reified T : Activity> next(from: Activity): Intent {
        waitFor { shadowOf(from).peekNextStartedActivity() != null }
        val intent = shadowOf(from).nextStartedActivity
        // The list is the process's (last in, first out): forget the starts read before this one.
        shadowOf(from).clearNextStartedActivities()
        assertNotNull("nothing was started from ${from.javaClass.simpleName}", intent)
        assertEquals(T::class.java.name, intent!!.component!!.className)
        return intent
    }

    inline fun <reified T : Activity> open(intent: Intent): T = Robolectric.buildActivity(T::class.java, intent).setup().get()

    /** The launcher, as the system starts it. */
    fun launch(): Activity = open<StartupActivity>(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER))

    /**
     * The main screen as a user reaches it from [startup]: splash, sign-in on the landing page, the
     * account in row [account] (the second, 0010000102, unless told), first data load.
     */
    fun mainScreen(startup: Activity = launch(), account: Int = 1): MainActivity {
        val login = open<IdentityAccessManagementActivity>(next<IdentityAccessManagementActivity>(startup))
        waitFor { shadowOf(login).peekNextStartedActivityForResult() != null }
        val started = shadowOf(login).nextStartedActivityForResult
        val landing = open<LandingActivity>(started.intent)
        press(landing.findViewById<View>(com.dranero.android.accessmanagement.iam.R.id.btnSignIn))
        waitUntil("signed in") { landing.isFinishing }
        shadowOf(login).receiveResult(started.intent, shadowOf(landing).resultCode, shadowOf(landing).resultIntent)

        val choice = open<AccountSelectionActivity>(next<AccountSelectionActivity>(login))
        val accounts = choice.findViewById<RecyclerView>(com.dranero.account_selection.R.id.accountSelectionList)
        layOut(accounts)
        press(accounts.findViewHolderForAdapterPosition(account)!!.itemView)
        // A device counts as having seen the walkthrough unless the app asked for it again.
        val loading = open<InitializeAppActivity>(next<InitializeAppActivity>(choice))
        return open(next<MainActivity>(loading))
    }

    /** Opens the main screen's drawer as the user does: the toolbar's navigation button. */
    fun openDrawer(main: MainActivity) {
        val toolbar = shown<MainFragment>(main).toolbar!!
        press((0 until toolbar.childCount).map(toolbar::getChildAt).first { it is ImageButton })
        val drawer = main.findViewById<DrawerLayout>(R.id.my_drawer_layout)
        // Its slide runs frame by frame, as the screen draws it.
        waitUntil("the drawer open") { drawer.computeScroll(); drawer.isDrawerOpen(GravityCompat.START) }
    }

    /**
     * The drawer's rows, laid out, once the user has opened it with the toolbar's navigation button;
     * the drawer is then settled open without its slide (nothing draws here to run its frames).
     */
    fun drawerRows(main: MainActivity): RecyclerView {
        val toolbar = shown<MainFragment>(main).toolbar!!
        press((0 until toolbar.childCount).map(toolbar::getChildAt).first { it is ImageButton })
        val drawer = main.findViewById<DrawerLayout>(R.id.my_drawer_layout)
        drawer.openDrawer(GravityCompat.START, false)
        layOut(drawer)
        val rows = shown<MenuFragment>(main).requireView().findViewById<RecyclerView>(R.id.drawer_recyclerview)
        waitUntil("the drawer open") { rows.isShown }
        layOut(rows)
        return rows
    }

    /** The fragment of type [T] once the main screen shows it. */
    inline fun <reified T : Fragment> shown(main: MainActivity): T {
        // The screens asked for are shown first: a fragment replaced by a pending one is not shown.
        main.supportFragmentManager.executePendingTransactions()
        waitFor { main.supportFragmentManager.fragments.any { it is T && it.view != null } }
        return main.supportFragmentManager.fragments.first { it is T } as T
    }

    /** Puts [count] of the product [sku] (sku-1001 unless told), listed in [category] (the beers unless told), in the truck, as the user does; its item ID. */
    fun fillTruck(main: MainActivity, count: Int, sku: String = "sku-1001", category: String = "cat-beer"): String {
        val beers = DefaultItemsFragment.newInstance(category)
        FragmentDialog(beers).withActivity(main).show()
        waitFor { beers.view != null }
        val list = beers.requireView().findViewById<RecyclerView>(R.id.product_list)
        layOut(list)
        // The product's row, wherever the list's order puts it.
        val products = list.adapter as ProductOrdering
        val row = (0 until products.itemCount).first { products.getItem(it).itemID == sku }
        list.scrollToPosition(row)
        layOut(list)
        val line = list.findViewHolderForAdapterPosition(row)!!.itemView
        // The plus button, pressed [count] times.
        val editor = line.findViewById<QuantityEditor>(R.id.productQuantityEditor)
        repeat(count) { press(editor.findViewById(R.id.plusIcon)) }
        val update = line.findViewById<View>(R.id.productQuantityUpdate)
        waitUntil("the line's update enabled") { update.isEnabled }
        press(update)
        waitFor { truckLines().firstOrNull { it.itemID == sku }?.itemCount == count.toFloat() }
        assertEquals(count.toFloat(), truckLines().firstOrNull { it.itemID == sku }?.itemCount)
        return sku
    }

    /**
     * Places the truck's order as the user does: the toolbar's truck ([openTruck]), the
     * first payment method offered, the truck's button on to the delivery date screen (through
     * [between], the screens the truck puts in between), the delivery day it proposes, and that
     * screen's submit. The confirmation shown.
     */
    fun placeOrder(main: MainActivity, method: Int = 0, between: () -> Unit = {}): OrderConfirmationFragment {
        submit(deliveryDate(main, method, between))
        return shown<OrderConfirmationFragment>(main)
    }

    /** Presses the toolbar's truck (the TruckView that TruckToolbarFragment puts in its toolbar) on the screen shown. */
    fun openTruck(main: MainActivity) {
        press(views(main.window.decorView).filterIsInstance<TruckView>().lastOrNull { it.isShown } ?: throw AssertionError("no truck shown in the toolbar"))
    }

    /** The truck (the toolbar's, unless it is shown already), paying with the payment method in row [method] of its picker (the account's order: CASH, CREDIT). */
    fun payWith(main: MainActivity, method: Int = 0): MyTruckFragment {
        if (main.supportFragmentManager.fragments.none { it is MyTruckFragment && it.isVisible }) openTruck(main)
        val truck = shown<MyTruckFragment>(main)
        // The user chooses once the truck is priced (its pricing progress covers it until then)
        waitUntil("the truck priced") { priced() }
        press(truck.layout.content.paymentOptionsContainer)
        val payment = shown<SelectPaymentMethodFragment>(main).requireView()
        val methods = payment.findViewById<RecyclerView>(R.id.paymentMethodsList)
        layOut(methods)
        assertTrue("a Donus badge on a method that is not Donus, or the cart module's part of the row", views(methods).none {
            it.id in listOf(R.id.donusBadge, R.id.paymentMethodOptionIcon, R.id.paymentMethodOptionCheckmark) && it.isShown })
        val confirm = payment.findViewById<View>(R.id.confirmButton)
        assertEquals("Confirm enabled only once a method is ticked", views(methods).any { it.id == R.id.selectedIcon && it.isShown }, confirm.isEnabled)
        press(methods.findViewHolderForAdapterPosition(method)!!.itemView.findViewById(R.id.container))
        // One tick, on the chosen method
        layOut(methods)
        val ticks = views(methods).filter { it.id == R.id.selectedIcon && it.isShown }
        assertEquals(listOf(methods.findViewHolderForAdapterPosition(method)!!.itemView.findViewById<View>(R.id.selectedIcon)), ticks)
        val tick = ticks.single()
        assertEquals(R.drawable.ic_cart_check, shadowOf((tick as ImageView).drawable).createdFromResId)
        // The tick beside the method's icon, on its line, in a colour that no method's icon has
        val icon = (tick.parent as View).findViewById<View>(R.id.paymentIcon)
        assertTrue("the tick beside the method", tick.left >= icon.right && tick.top < icon.bottom && icon.top < tick.bottom)
        assertTrue("the tick in a method's colour", views(methods).none { it.id == R.id.paymentIcon && it.isShown && colour(it) == colour(tick) })
        press(confirm)
        return truck
    }

    /** The confirmation's exit reloads the catalog under its "Updating" progress, which the user waits out. */
    fun catalogReloaded(main: MainActivity) = waitUntil("the catalog reloaded") {
        ShadowDialog.getShownDialogs().none { it.isShowing && it is ProgressDialog && generateSequence(it.context) { c -> (c as? ContextWrapper)?.baseContext }.any { c -> c === main } }
    }

    /** Whether the truck's order has the backend's pricing (only its answer carries the tax). */
    fun priced() = (truckOrder()?.pricing?.taxAmount ?: 0.0) > 0.0

    /** The delivery date screen of [placeOrder], paying with the payment method in row [method]. */
    fun deliveryDate(main: MainActivity, method: Int = 0, between: () -> Unit = {}): DeliveryWindowSelectionFragment {
        val truck = payWith(main, method)
        waitUntil("the truck priced and its submit enabled") { truck.layout.submitOrderButton.isEnabled && priced() }
        press(truck.layout.submitOrderButton)
        between()
        return shown<DeliveryWindowSelectionFragment>(main)
    }

    /** The delivery date screen's submit, once it is enabled, and Yes to the fee of a day that has one unless told not to [payFee]. */
    fun submit(dates: DeliveryWindowSelectionFragment, payFee: Boolean = true) {
        waitUntil("submit enabled") { dates.layout.submitOrderButton.isEnabled }
        press(dates.layout.submitOrderButton)
        val fee = ShadowAlertDialog.getLatestAlertDialog()
        if (payFee && fee != null && fee.isShowing && shadowOf(fee).title == dates.getString(R.string.myTruck_dialogTitle)) {
            press(fee.getButton(DialogInterface.BUTTON_POSITIVE))
        }
    }
}
