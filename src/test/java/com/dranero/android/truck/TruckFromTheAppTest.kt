/*
 * Drives the cart and checkout modules as the app's truck entry opens them, then checks the order
 * that the backend recorded. The screen helper follows navigation inside TruckRouterFragment
 * through two levels of primary navigation fragments. Each step waits for the expected fragment
 * before it acts. The enabled helper lays out the modules' lists each round and polls until the
 * requested button exists and is enabled. The first test chooses a delivery day, a payment method
 * and a free good, then compares them with the stored order. The second test checks that Done and
 * back both return to the home.
 */
package com.dranero.android.truck

import android.content.DialogInterface
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.resources.drawable.IdResources
import com.dranero.android.cart.ui.cart.CartFragment
import com.dranero.android.cart.ui.empty.EmptyCartFragment
import com.dranero.android.checkout.entity.PaymentMethod
import com.dranero.android.checkout.fragment.CheckoutListFragment
import com.dranero.android.checkout.fragment.DeliveryCalendarFragment
import com.dranero.android.checkout.fragment.OrderSubmitSuccessFragment
import com.dranero.android.checkout.fragment.PaymentMethodSelectionFragment
import com.dranero.android.ratings.Backend
import com.dranero.android.tapwiser.app.AppTestSetup
import com.dranero.android.tapwiser.app.MainActivity
import com.dranero.android.tapwiser.app.MainFragment
import com.dranero.android.tapwiser.beesEcuador.R
import com.dranero.android.tapwiser.browse.categories.DefaultItemsFragment
import com.dranero.android.truck.fragment.TruckRouterFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * The standalone cart and checkout as the app opens them: the backend replacement's remote config
 * lists the signed-in account (0010000102) for the truck module, so the app's truck entry builds
 * it through TruckLauncher. The account pays by cash or bank slip.
 */
@RunWith(RobolectricTestRunner::class)
class TruckFromTheAppTest : AppTestSetup() {

    /** The screen the truck module's navigation shows. */
    private fun screen(router: Fragment): Fragment? =
        router.childFragmentManager.primaryNavigationFragment?.childFragmentManager?.primaryNavigationFragment

    /** The button [id] once the screen enables it. */
    private fun enabled(main: MainActivity, id: Int): View {
        var button: View? = null
        // The lists are laid out again each round, because rows further down are bound only once
        // laid out, and the wanted button may sit in such a row.
        waitFor {
            listOf(com.dranero.android.cart.R.id.cartRecyclerView, com.dranero.android.checkout.R.id.checkoutList, IdResources.freeGoodsSelection)
                .forEach { main.findViewById<RecyclerView>(it)?.layout(0, 0, 1080, 6000) }
            button = main.findViewById<View>(id)?.takeIf { it.isEnabled }
            button != null
        }
        // waitFor can end without finding the button; this assert then names the resource entry
        // that never became enabled.
        assertNotNull("button ${main.resources.getResourceEntryName(id)} enabled", button)
        return button!!
    }

    /** Asserts that the checkout list shows its sections once: one delivery day row. */
    private fun sectionsOnce(main: MainActivity) {
        // Counts the rows whose view type is the delivery-date summary layout. A count above 1
        // would mean a section was added again after returning from a sub-screen.
        val list = main.findViewById<RecyclerView>(com.dranero.android.checkout.R.id.checkoutList).adapter!!
        assertEquals(1, (0 until list.itemCount).count { list.getItemViewType(it) == com.dranero.android.checkout.R.layout.delivery_date_summary })
    }

    @Test
    fun theTruckEntryOpensTheCartModuleAndItsCheckoutPlacesTheOrderForTheDayPaymentAndFreeGoodChosen() {
        val main = mainScreen()
        // Five of the second beer (sku-1002) earn one free good of the offer fg-01: sku-3001
        val sku = fillTruck(main, 5, "sku-1002")
        openTruck(main)
        val router = shown<TruckRouterFragment>(main)
        // Waits for the cart screen itself inside the router, not only for the router fragment.
        waitUntil("the cart") { screen(router) is CartFragment }
        press(enabled(main, com.dranero.android.cart.R.id.checkoutButton))

        // Another delivery day from the calendar, once the checkout shows the one it proposes
        val change = enabled(main, com.dranero.android.checkout.R.id.changeDeliveryDateButton)
        // The proposed date is waited for before it is changed, so the checkout has finished
        // choosing its own day first.
        waitUntil("the proposed delivery day") { main.findViewById<TextView>(com.dranero.android.checkout.R.id.selectedDeliveryDate).text.isNotEmpty() }
        press(change)
        waitUntil("the delivery calendar") { (screen(router) as? DeliveryCalendarFragment)?.view != null }
        val days = screen(router)!!.requireView().findViewById<LinearLayout>(com.dranero.android.checkout.R.id.deliveryDays)
        // The first enabled day that is not selected, so it differs from the proposed one. Its
        // text is compared with the order's expectedDeliveryDate at the end.
        val day = (0 until days.childCount).map { days.getChildAt(it) as Button }.first { !it.isSelected && it.isEnabled }
        press(day)
        waitUntil("back on the checkout") { screen(router) is CheckoutListFragment }
        // After returning from the calendar, the checkout must not show its sections twice.
        sectionsOnce(main)
        // Another payment method than the account's default (CASH)
        press(enabled(main, IdResources.changePaymentMethodButton))
        waitUntil("the payment method picker") { (screen(router) as? PaymentMethodSelectionFragment)?.view != null }
        val methods = screen(router)!!.requireView().findViewById<RecyclerView>(IdResources.protoPaymentMethodSelector)
        // Laying out the picker's list creates its row views, so rows() can read them.
        layOut(methods)
        // Each row is the module's own (no part of the truck's row, no Donus badge), the ticked one the chosen method
        fun rows() = (0 until methods.childCount).map { methods.getChildAt(it) }
        fun ticked() = rows().filter { it.findViewById<View>(IdResources.paymentMethodOptionCheckmark).isShown }
            .map { it.findViewById<TextView>(IdResources.paymentMethodOptionName).text.toString() }
        // None of the rows may show the view with R.id.container.
        assertTrue("a part of the truck's row shown", rows().none { it.findViewById<View>(R.id.container).isShown })
        // Before any choice, only CASH is ticked.
        assertEquals(listOf(main.getString(PaymentMethod.CASH.resource)), ticked())
        press(rows().first { it.findViewById<TextView>(IdResources.paymentMethodOptionName).text == main.getString(PaymentMethod.BANK_SLIP.resource) })
        // The list is laid out again each round, so the rows rebind with the new selection before
        // the ticks are read.
        waitUntil("the tick on the chosen method alone") { layOut(methods); ticked() == listOf(main.getString(PaymentMethod.BANK_SLIP.resource)) }
        val tick = rows().map { it.findViewById<View>(IdResources.paymentMethodOptionCheckmark) }.single { it.isShown }
        // The tick's colour must match none of the method icons' colours.
        assertTrue("the tick in a method's colour", rows().none { colour(it.findViewById(IdResources.paymentMethodOptionIcon)) == colour(tick) })
        // The button's label is checked before it is pressed.
        press(screen(router)!!.requireView().findViewById<Button>(IdResources.selectPaymentMethod).also { assertEquals("Use this payment method", it.text.toString()) })
        waitUntil("back on the checkout") { screen(router) is CheckoutListFragment }
        sectionsOnce(main)
        // The free good, chosen in its quantity editor once the checkout is priced for that payment
        enabled(main, IdResources.submitOrderButton)
        press(enabled(main, com.dranero.android.checkout.R.id.openFreeGoodsListButton))
        // One press of addQuantity picks a single unit, which matches the count of 1 asserted for
        // fg-01 below.
        press(enabled(main, com.dranero.android.checkout.R.id.addQuantity))
        press(enabled(main, IdResources.selectFreeGoods))
        waitUntil("back on the checkout") { screen(router) is CheckoutListFragment }
        sectionsOnce(main)
        press(enabled(main, IdResources.submitOrderButton))
        // Submitting asks for confirmation in an alert; its positive button places the order.
        press((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        waitUntil("the order placed") { screen(router) is OrderSubmitSuccessFragment }

        // The order number shown on the success screen identifies this order among the account's
        // orders at the backend.
        val orderId = main.findViewById<TextView>(com.dranero.android.checkout.R.id.orderNumber).text.toString()
        val order = Backend.getArray(server, "/orders?accountId=0010000102").map { it.asJsonObject }
            .first { it.get("orderID").asString == orderId }
        val lines = order.getAsJsonObject("pricing").getAsJsonArray("orderItems").map { it.asJsonObject }
        // The order lines hold only the five units of the chosen beer. The free good is stored
        // separately, in freeGoodsSelection.
        assertEquals(listOf(sku to 5), lines.map { it.get("itemID").asString to it.get("itemCount").asInt })
        // The day button's text must equal the stored date string exactly.
        assertEquals(day.text.toString(), order.get("expectedDeliveryDate").asString)
        assertEquals("BANK_SLIP", order.get("paymentMethod").asString)
        val free = order.getAsJsonArray("freeGoodsSelection").map { it.asJsonObject }
        assertEquals(listOf(Triple("fg-01", "sku-3001", 1)),
            free.map { Triple(it.get("dealId").asString, it.get("freeGoodID").asString, it.get("freeGoodCount").asInt) })
    }

    @Test
    fun doneOnTheConfirmationAndBackFromTheEmptyTruckLeaveTheTruckForTheHome() {
        val main = mainScreen()
        // Four of a product go into the truck before back returns to the home.
        fillTruck(main, 4)
        main.onBackPressedDispatcher.onBackPressed()
        // The home counts as shown only when the activity is not finishing, no truck router
        // remains, and a MainFragment is visible.
        val home = { !main.isFinishing && main.supportFragmentManager.fragments.none { it is TruckRouterFragment } &&
            main.supportFragmentManager.fragments.any { it is MainFragment && it.isVisible } }
        // The catalogue opened by fillTruck must also be gone.
        waitUntil("the home shown") { main.supportFragmentManager.fragments.none { it is DefaultItemsFragment } && home() }
        openTruck(main)
        val router = shown<TruckRouterFragment>(main)
        waitUntil("the cart") { screen(router) is CartFragment }
        press(enabled(main, com.dranero.android.cart.R.id.checkoutButton))
        press(enabled(main, IdResources.submitOrderButton))
        press((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        waitUntil("the order placed") { screen(router) is OrderSubmitSuccessFragment }
        // Done on the confirmation must leave the truck as well.
        press(enabled(main, com.dranero.android.checkout.R.id.finishCheckoutButton))
        waitUntil("Done leaves the truck for the home") { home() }
        // The truck, emptied by the order, opened again: back leaves it too
        openTruck(main)
        // The order emptied the truck, so the router now shows the empty cart.
        waitUntil("the empty truck") { screen(shown<TruckRouterFragment>(main)) is EmptyCartFragment }
        main.onBackPressedDispatcher.onBackPressed()
        waitUntil("back leaves the empty truck for the home") { home() }
    }
}
