package com.dranero.android.tapwiser.mytruck

import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import app.ui.ids.ViewIds
import com.dranero.android.tapwiser.drawer.DrawerMenuAdapter
import com.dranero.android.tapwiser.drawer.MenuFragment
import com.dranero.android.tapwiser.drawer.NavigationMenuItem
import com.dranero.android.tapwiser.myAccount.MyAccountFragment
import com.dranero.android.tapwiser.ordertracking.OrderTrackingCancellationFinishFragment
import com.dranero.android.tapwiser.ordertracking.OrderTrackingCancellationReasonFragment
import android.widget.TextView
import com.dranero.android.orderhistory.commons.reorder.Product
import com.dranero.android.ratings.Backend
import com.dranero.android.sdk.customviews.QuantityEditor
import com.dranero.android.tapwiser.app.AppTestSetup
import com.dranero.android.tapwiser.app.MainFragment
import com.dranero.android.tapwiser.beesEcuador.R
import com.dranero.android.tapwiser.browse.categories.DefaultItemsFragment
import com.dranero.android.tapwiser.common.DataSession
import com.dranero.android.tapwiser.deliveryWindow.DeliveryWindowSelectionFragment
import com.dranero.android.tapwiser.model.Item
import com.dranero.android.tapwiser.mytruck.orderSummary.EstimateProfitFragment
import com.dranero.android.tapwiser.mytruck.orderSummary.OrderSummaryFragment
import com.dranero.android.tapwiser.util.format.DecimalFormatter
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import com.dranero.android.tapwiser.ordertracking.OrderTrackingDetailsFragment
import app.navigation.FragmentDialog
import app.res.drawable.config.FeatureFlags
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import java.time.Duration
import java.time.LocalDate
import app.ui.ids.shared.databinding.CalendarDayBinding
import org.robolectric.shadows.ShadowAlertDialog
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import android.app.AlertDialog
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The truck and ordering on the backend replacement: the truck priced by its cart simulation, an
 * order placed there through the payment method and delivery date screens (or refused: stock sold
 * meanwhile, credit exceeded), and a reorder from order tracking back into the truck. The first account (0010000101) is the one whose
 * truck is MyTruckFragment (the remote configuration gives the second the standalone truck module).
 */
@RunWith(RobolectricTestRunner::class)
class TruckScreensTest : AppTestSetup() {

    @Test
    fun theToolbarTruckShowsItsLinesPricedByTheBackendAndALinesPlusButtonRepricesIt() {
        val main = mainScreen(account = 0)
        fillTruck(main, 2)
        // Back on the home screen, whose toolbar holds the truck after the search action.
        main.onBackPressedDispatcher.onBackPressed()
        waitUntil("the home screen shown") { main.supportFragmentManager.fragments.none { it is DefaultItemsFragment } }
        // Its title (the account's name) keeps a width beside the truck, whose badge shows the truck's total.
        val bar = shown<MainFragment>(main).toolbar!!
        layOut(main.window.decorView)
        assertTrue("the account's name shown", views(bar).any { it is TextView && it.text.toString() == "Tienda La Esquina" && it.isShown && it.width > 0 })
        val badge = views(bar).filterIsInstance<TruckView>().single().findViewById<TextView>(R.id.badgeText)
        assertEquals(DecimalFormatter.format(truckOrder()!!.pricing.cost), badge.text.toString())
        // laid out whole inside the toolbar (the text at its full height), readable on the colour it is drawn on
        val (at, barAt) = IntArray(2).also(badge::getLocationInWindow) to IntArray(2).also(bar::getLocationInWindow)
        assertTrue("the badge inside the toolbar", badge.isShown && Rect(barAt[0], barAt[1], barAt[0] + bar.width, barAt[1] + bar.height).contains(Rect(at[0], at[1], at[0] + badge.width, at[1] + badge.height)))
        assertTrue("the badge's text cut to ${badge.height} px", badge.height >= badge.lineHeight)
        val behind = generateSequence<View>(badge) { it.parent as? View }.firstNotNullOf { (it.background as? ColorDrawable)?.color }
        assertTrue("the badge's text contrast", ColorUtils.calculateContrast(badge.currentTextColor, behind) >= 4.5)
        openTruck(main)
        val truck = shown<MyTruckFragment>(main)
        // Before its price, the summary lists no row without its value, nor the estimated profit (off in this build)
        val summary = truck.childFragmentManager.fragments.first { it is OrderSummaryFragment }.requireView()
        assertTrue("a summary row shown without its value", views(summary).none { it.isShown && it.id in listOf(R.id.loanDeductionLayout, R.id.modeloramaLayout, R.id.quebecTaxLayout, R.id.estimatedProfitCell) })
        val lines = truck.layout.content.orderItemsList
        layOut(lines)
        waitUntil("the truck's lines") { lines.adapter != null && lines.adapter!!.itemCount > 0 }
        assertEquals(1, lines.adapter!!.itemCount)
        // Every truck shows the execution discounts' disclaimer in words, not its resource's name
        assertEquals("Execution discounts are not included in these prices; they are applied to your invoice.", truck.layout.content.executionDiscountDisclaimer.text.toString())
        // The backend's cart simulation priced the truck (only its answer carries the tax): a cost above zero for two units.
        fun tax() = truckOrder()?.pricing?.taxAmount ?: 0.0
        fun cost() = truckOrder()!!.pricing.cost
        waitUntil("the truck priced") { tax() > 0.0 }
        val forTwo = cost()
        val taxForTwo = tax()
        assertTrue(forTwo > 0.0)
        // Two units reach no deal: the row shows its unit price, with no struck-through list price.
        layOut(lines)
        assertEquals(View.GONE, lines.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.promoPriceText).visibility)
        // The line's plus button re-prices the truck for three.
        lines.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<QuantityEditor>(R.id.quantityEditor).incrementQuantity()
        waitUntil("the truck priced for three") { tax() > taxForTwo }
        assertEquals(forTwo * 3 / 2, cost(), 0.01)
    }

    @Test
    fun theEstimatedProfitScreenShowsWhatTheEnteredSalePriceEarnsOverTheTrucksCost() {
        val main = mainScreen(account = 0)
        fillTruck(main, 2)
        openTruck(main)
        val truck = shown<MyTruckFragment>(main)
        fun order() = truckOrder()!!
        waitUntil("the truck priced") { priced() }
        // The summary's amounts each beside its label (the estimated profit's value is hidden with its cell, off in this build), and no discount tile without a discount shown
        val summary = truck.childFragmentManager.fragments.first { it is OrderSummaryFragment }.requireView()
        waitUntil("the sub total and every amount shown beside its label") {
            layOut(main.window.decorView)
            summary.findViewById<View>(R.id.subTotalText).isShown && views(summary).filter { it is TextView && it.isShown && it.id != View.NO_ID }.all { labelOf(it) != null }
        }
        assertEquals(listOf("Free goods", "Order total"), listOf(R.id.freeGoodsCountText, R.id.totalText).map { labelOf(summary.findViewById(it))?.text.toString() })
        assertFalse("the discount tile shown", truck.layout.content.promotionTile.isShown)
        // Opened as the order summary's estimated-profit cell opens it (the cell is off in this build's AppConfig)
        val profit = EstimateProfitFragment()
        FragmentDialog(profit).withActivity(main).navigate()
        waitUntil("the estimated profit screen") { profit.view != null }
        assertEquals("?", profit.layout.totalProfitText.text.toString())
        val rows = profit.layout.profitList
        layOut(rows)
        // Row 0 is the header; the line of two cases of 24 bottles sold at 1.50 each brings 72.00
        val row = rows.findViewHolderForAdapterPosition(1)!!.itemView
        val price = row.findViewById<EditText>(R.id.priceInput)
        price.setText("1.50")
        price.onEditorAction(EditorInfo.IME_ACTION_DONE)
        val cost = order().pricing.cost
        assertEquals(DecimalFormatter.getInstance().format(72.0 - cost), profit.layout.totalProfitText.text.toString())
        val line = truckLines().first().cost
        assertEquals(DecimalFormatter.formatCurrency(72.0 - line), row.findViewById<TextView>(R.id.profitValue).text.toString())
    }

    @Test
    fun theTruckGoesThroughPaymentAndDeliveryDateToAnOrderTheBackendHolds() {
        val main = mainScreen(account = 0)
        fillTruck(main, 3)
        // The order number comes from the backend's answer to POST /orders.
        val number = placeOrder(main).requireView().findViewById<TextView>(R.id.orderNumberText)
        waitUntil("the order number") { number.text.isNotBlank() }
        // The placed truck is emptied.
        waitUntil("the truck emptied") { truckLines().isEmpty() }
        // A second order in the session (the account, fetched again, has its own delivery windows) goes the same way.
        press(shown<OrderConfirmationFragment>(main).layout.exitButton)
        catalogReloaded(main)
        fillTruck(main, 3)
        val dates = deliveryDate(main)
        assertFalse("the alternative date's warnings", dates.layout.warningsContainer.isShown)
        fun held() = Backend.getArray(server, "/orders?accountId=0010000101").size()
        val before = held()
        submit(dates)
        waitUntil("the second order held") { held() == before + 1 }
    }

    @Test
    fun anOrderTheBackendTakesWithAnEmptyAnswerIsConfirmedFromTheTruck() {
        val main = mainScreen(account = 0)
        fillTruck(main, 3)
        // The backend places the order but answers 200 with no order in its body (null)
        server.answerNextOrderWithoutBody()
        placeOrder(main)
        waitUntil("the truck emptied") { truckLines().isEmpty() }
    }

    @Test
    fun aWindowWithoutAnEndListedFirstLeavesTheOtherWindowsDaysToOrderFor() {
        // The backend lists first a window of tomorrow that has a start but no end
        server.openEndedWindowFirst("0010000101", true)
        try {
            val main = mainScreen(account = 0)
            fillTruck(main, 3)
            val dates = deliveryDate(main)
            val days = (1..28).map { (dates.layout.javaClass.getField("day$it").get(dates.layout) as CalendarDayBinding).dayButton }
            waitUntil("a day chosen") { days.any { it.isSelected } }
            submit(dates)
            shown<OrderConfirmationFragment>(main)
        } finally {
            server.openEndedWindowFirst("0010000101", false)
        }
    }

    @Test
    fun aReorderFromOrderTrackingPutsTheLinesBackInTheTruck() {
        val main = mainScreen(account = 0)
        val item = DataSession().where(Item::class.java).findAll().first()
        val details = OrderTrackingDetailsFragment()
        FragmentDialog(details).withActivity(main).show()
        waitUntil("the order's details") { details.view != null }
        // The order history hands the reorder to the listener the screen registered.
        FeatureFlags.instance.reorderListener!!.onReorder(listOf(Product(item.itemID, 4, 0)), 0)
        waitFor { truckLines().firstOrNull { it.itemID == item.itemID }?.itemCount == 4f }
        assertEquals(4f, truckLines().first { it.itemID == item.itemID }.itemCount)
        shown<MyTruckFragment>(main)
    }

    @Test
    fun anOrderTheStockNoLongerCoversIsRefusedAndTheTruckShowsItsItemUnavailable() {
        val main = mainScreen(account = 0)
        // Six of the fourth beer (sku-1004), of which the backend holds eight
        val sku = fillTruck(main, 6, "sku-1004")
        val dates = deliveryDate(main)
        // Meanwhile the other account orders four of them
        val order = "{\"orderItems\":[{\"itemID\":\"$sku\",\"itemCount\":4}]}".toRequestBody("application/json".toMediaType())
        OkHttpClient().newCall(Request.Builder().url(server.url() + "/orders").post(order)
            .header("Authorization", "Bearer ${Backend.token}").header("accountId", "0010000102").build()).execute().close()
        submit(dates)
        // The delivery date screen says why
        val copy = main.getString(R.string.unavailableItems_unavailableItemsCopy)
        fun refusal() = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().lastOrNull { it.isShowing && shadowOf(it).message?.toString() == copy }
        waitUntil("the refusal") { refusal() != null }
        refusal()!!.dismiss()
        // Back in the truck, the unavailable items screen lists the line
        main.onBackPressedDispatcher.onBackPressed()
        val truck = shown<MyTruckFragment>(main)
        waitUntil("the unavailable items cell") { truck.layout.content.unavailableItemsCell.root.visibility == View.VISIBLE }
        press(truck.layout.content.unavailableItemsCell.openButton)
        val unavailable = shown<UnavailableItemsFragment>(main).layout.itemsList
        layOut(unavailable)
        assertEquals(1, unavailable.adapter!!.itemCount)
        // with the backend's reason
        assertEquals("Not enough stock for 1 item(s)", truckLines().first { it.itemID == sku }.reasonWhyUnavailable)
    }

    @Test
    fun anOrderOnCreditAboveTheCreditAvailableIsRefused() {
        val main = mainScreen(account = 0)
        // 25 of sku-1002 and 8 of sku-1003 cost more than the account's 500.00 of credit available; row 1 pays on credit
        fillTruck(main, 25, "sku-1002")
        fillTruck(main, 8, "sku-1003")
        val orders = Backend.getArray(server, "/orders?accountId=0010000101").size()
        val truck = payWith(main, method = 1)
        // The truck says why, with the backend's reason, and its submit stays off
        val failed = "The order exceeds the credit available to account 0010000101"
        fun refusal() = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().lastOrNull { it.isShowing && shadowOf(it).message?.toString() == failed }
        waitUntil("the refusal") { refusal() != null }
        refusal()!!.dismiss()
        assertFalse(truck.layout.submitOrderButton.isEnabled)
        assertEquals(orders, Backend.getArray(server, "/orders?accountId=0010000101").size())
    }

    @Test
    fun anAccountWithTwoPaymentMethodsOrdersOnCreditOnceItIsChosen() {
        val main = mainScreen(account = 0)
        fillTruck(main, 4, "sku-1003")
        fillTruck(main, 3, "sku-2001", "cat-soft")
        fillTruck(main, 2, "sku-3002", "cat-water")
        // Credit chosen: the truck is priced for it and the order goes through
        val truck = payWith(main, method = 1)
        waitUntil("the truck priced for credit and its submit enabled") { truck.layout.submitOrderButton.isEnabled }
        // The truck's view was rebuilt on the way back from the picker: its child screens are there once each
        assertEquals(listOf("DeliveryOptionsFragment", "OrderSummaryFragment", "RewardsTruckRedemptionFragment"),
            truck.childFragmentManager.fragments.map { it.javaClass.simpleName }.sorted())
        press(truck.layout.submitOrderButton)
        submit(shown<DeliveryWindowSelectionFragment>(main))
        shown<OrderConfirmationFragment>(main)
        val order = Backend.getArray(server, "/orders?accountId=0010000101").first().asJsonObject
        assertEquals("CREDIT", order.get("paymentMethod").asString)
        assertEquals(listOf("sku-1003" to 4, "sku-2001" to 3, "sku-3002" to 2),
            order.getAsJsonObject("pricing").getAsJsonArray("orderItems").map { it.asJsonObject.get("itemID").asString to it.asJsonObject.get("itemCount").asInt })
    }

    @Test
    fun thePoNumberTypedOnTheTruckReachesTheOrder() {
        val main = mainScreen(account = 0)
        fillTruck(main, 5)
        fillTruck(main, 4, sku = "sku-3001", category = "cat-water")
        openTruck(main)
        val po = shown<MyTruckFragment>(main).requireView().findViewById<EditText>(R.id.poNumberInput)
        waitUntil("the PO number field") { po.isShown }
        po.setText("OC-2024-118")
        placeOrder(main, method = 1)
        val order = Backend.getArray(server, "/orders?accountId=0010000101").first().asJsonObject
        assertEquals("OC-2024-118", order.get("poNumber").asString)
    }

    @Test
    fun aDayWhoseWindowHasNoFeeIsOrderedWithoutAskingForOne() {
        val main = mainScreen(account = 0)
        fillTruck(main, 3)
        val dates = deliveryDate(main)
        // Nothing failed: no "Failure to price order"; the fee's disclaimer and the account's dates say what they are
        assertFalse("the price confirmation's failure shown", dates.layout.priceConfirmationError.errorContainer.isShown)
        assertFalse("an empty warning bar shown", dates.layout.warningMessageView.isShown)
        assertEquals("Some delivery dates carry a fee, added to your order's total.", dates.layout.deliveryFeeDisclaimer.text.toString())
        assertEquals("The dates shown are your account's delivery days.", dates.layout.accountDeliveryDatesNote.text.toString())
        // The calendar, laid out, offers the account's delivery days alone: tomorrow (proposed), 3, 6, 7 and 8 days on (4, alternative, is not offered)
        layOut(main.window.decorView)
        val days = (1..28).map { (dates.layout.javaClass.getField("day$it").get(dates.layout) as CalendarDayBinding).dayButton }
        fun on(offset: Long) = LocalDate.now().plusDays(offset).dayOfMonth.toString()
        assertEquals(listOf(1L, 3, 6, 7, 8).map(::on), days.filter { it.isEnabled }.map { it.text.toString() })
        // Three days on (dw-0101-2), a seventh of its week's row, delivers without a fee: the screen's total has none
        val day = days.first { it.text == on(3) }
        assertEquals("the day's width", (day.parent.parent as View).width / 7f, day.width.toFloat(), 1f)
        press(day)
        waitUntil("the day without a fee") { dates.layout.deliveryFeeRow.visibility != View.VISIBLE }
        assertTrue("the day chosen", day.isSelected)
        fun colour(b: View) = b.backgroundTintList!!.getColorForState(b.drawableState, 0)
        assertTrue("the chosen day looks unlike the other offered days", days.filter { it.isEnabled && it !== day }.all { colour(it) != colour(day) })
        assertEquals(dates.layout.itemsTotalValue.text.toString(), dates.layout.orderTotalValue.text.toString())
        waitUntil("the items total beside its label") { layOut(main.window.decorView); labelOf(dates.layout.itemsTotalValue) != null }
        submit(dates, payFee = false)
        val asked = ShadowAlertDialog.getLatestAlertDialog()?.takeIf { it.isShowing && shadowOf(it).title == main.getString(R.string.myTruck_dialogTitle) }
        assertNull("no fee asked for", asked?.let { shadowOf(it).message })
        shown<OrderConfirmationFragment>(main)
    }

    @Test
    fun theConfirmationShowsTheChosenWindowsFeeNotTheOneTheTruckWasPricedFor() {
        val main = mainScreen(account = 0)
        fillTruck(main, 3)
        // The delivery date screen proposes tomorrow (dw-0101-1, a fee of 2.50): back in the truck, it is priced for that day
        deliveryDate(main)
        main.onBackPressedDispatcher.onBackPressed()
        val truck = shown<MyTruckFragment>(main)
        fun fee() = truckOrder()?.pricing?.deliveryInterestDetail?.value
        waitUntil("the truck priced with tomorrow's fee") { fee() == 2.5 && truck.layout.submitOrderButton.isEnabled }
        // Pressed again a second later (a press within a second of the last one re-prices the truck instead)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        press(truck.layout.submitOrderButton)
        val dates = shown<DeliveryWindowSelectionFragment>(main)
        // A week on (dw-0101-4) delivers without a fee
        val day = LocalDate.now().plusDays(7).dayOfMonth.toString()
        press((1..28).map { dates.layout.javaClass.getField("day$it").get(dates.layout) as CalendarDayBinding }
            .first { it.dayButton.text == day }.dayButton)
        waitUntil("the day without a fee") { dates.layout.deliveryFeeRow.visibility != View.VISIBLE }
        submit(dates, payFee = false)
        assertEquals(View.GONE, shown<OrderConfirmationFragment>(main).layout.deliveryFeeText.visibility)
    }

    @Test
    fun theTrucksOrderIsCancelledFromItsDetailsAndItsLinesReorderedToTheTruck() {
        val main = mainScreen(account = 0)
        val sku = fillTruck(main, 3, sku = "sku-1002")
        press(placeOrder(main).layout.exitButton)
        val number = Backend.getArray(server, "/orders?accountId=0010000101").first().asJsonObject.get("orderNumber").asString
        catalogReloaded(main)
        // My account's order history, from the drawer: the newest order (after the calendar row) is the truck's
        openDrawer(main)
        val menu = shown<MenuFragment>(main).requireView().findViewById<RecyclerView>(R.id.drawer_recyclerview)
        layOut(menu)
        press(menu.findViewHolderForAdapterPosition((menu.adapter as DrawerMenuAdapter).indexOfMenuItem(NavigationMenuItem.MY_ACCOUNT))!!.itemView)
        val account = shown<MyAccountFragment>(main)
        val pages = account.layout.viewPager.adapter!!
        press((account.layout.slidingTabs.getChildAt(0) as ViewGroup).getChildAt((0 until pages.count).first { pages.getPageTitle(it) == main.getString(R.string.tab_orderHistory_ot) }))
        val orders = account.requireView().findViewById<RecyclerView>(R.id.orderHistoryList)
        waitUntil("the orders listed") { (orders.adapter?.itemCount ?: 0) > 1 }
        layOut(orders)
        press(orders.findViewHolderForAdapterPosition(1)!!.itemView)
        // Its details, cancelled with a reason
        val details = shown<OrderTrackingDetailsFragment>(main).requireView()
        waitUntil("the order's details") { details.findViewById<TextView>(R.id.orderHistoryOrderNumber)?.text.toString() == "Order #$number" }
        press(details.findViewById(ViewIds.order_cancellation_link))
        val reason = shown<OrderTrackingCancellationReasonFragment>(main).requireView()
        waitUntil("the reasons") { (reason.findViewById<RadioGroup>(R.id.orderCancellationReasons)?.childCount ?: 0) > 1 }
        val chosen = reason.findViewById<RadioGroup>(R.id.orderCancellationReasons).getChildAt(1) as RadioButton
        press(chosen)
        press(reason.findViewById(R.id.orderCancellationConfirm))
        val finish = shown<OrderTrackingCancellationFinishFragment>(main).requireView()
        waitUntil("the cancellation finished") { finish.findViewById<TextView>(R.id.orderCancellationFinishTitle)?.text.toString() == "Order #$number was cancelled." }
        val cancelled = Backend.getArray(server, "/orders?accountId=0010000101").first().asJsonObject
        assertEquals("CANCELLED" to chosen.text.toString(), cancelled.get("orderState").asString to cancelled.get("cancellationReason").asString)
        // Reordered: the truck's own order holds the order's line again
        waitUntil("the reorder enabled") { finish.findViewById<View>(R.id.orderCancellationReorder).isEnabled }
        press(finish.findViewById(R.id.orderCancellationReorder))
        shown<MyTruckFragment>(main)
        val truck = truckOrder()!!
        assertEquals(listOf(sku to 3f), truck.orderItems.map { it.itemID to it.itemCount })
        // Back from the truck: the finish screen again, with its one child
        main.onBackPressedDispatcher.onBackPressed()
        val again = shown<OrderTrackingCancellationFinishFragment>(main).childFragmentManager
        again.executePendingTransactions()
        assertEquals(1, again.fragments.size)
        // Back again: the order's details, whose own reorder adds the order's line to the truck once more
        main.onBackPressedDispatcher.onBackPressed()
        val reorder = shown<OrderTrackingDetailsFragment>(main).requireView().findViewById<View>(R.id.orderHistoryReorder)
        waitUntil("the details' reorder enabled") { reorder.isEnabled }
        press(reorder)
        shown<MyTruckFragment>(main)
        assertEquals(listOf(sku to 6f), truckOrder()!!.orderItems.map { it.itemID to it.itemCount })
    }
}
