package com.dranero.android.tapwiser.rewardshub

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.dranero.android.ratings.Backend
import com.dranero.android.rewards.R
import com.dranero.android.rewards.ui.RewardsMainFragment
import com.dranero.android.rewards.ui.RewardsTruckRedemptionFragment
import com.dranero.android.rewards.ui.TransactionHistoryFragment
import com.dranero.android.rewards.ui.redesign.HeaderSectionFragment
import com.dranero.android.rewards.ui.redesign.RedeemListFragment
import com.dranero.android.tapwiser.app.AppTestSetup
import com.dranero.android.tapwiser.app.MainActivity
import com.dranero.android.tapwiser.beesEcuador.R as TruckR
import com.dranero.android.tapwiser.drawer.DrawerMenuAdapter
import com.dranero.android.tapwiser.drawer.NavigationMenuItem
import com.dranero.android.tapwiser.mytruck.MyTruckFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * From the running app: redemption inside the truck. The account 0010000101 (whose
 * truck is MyTruckFragment) picks combos on the hub's redeem page, which the truck's "Redeem points"
 * opens: the redesign's redeem list (the account whitelisted into the redesign, which the app's
 * experiment client decides from the experiment service's datafile) or the tabs hub's Redeem tab.
 * "Add to truck" puts them in the order, which the backend prices (as points), and the truck's
 * redemption list shows them; the order placed, the drawer's hub shows the balance less the points
 * and the redemption first in its points history.
 */
@RunWith(RobolectricTestRunner::class)
class TruckRedemptionTest : AppTestSetup() {

    private fun all(main: MainActivity): List<Fragment> {
        fun under(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + under(it.childFragmentManager) }
        return under(main.supportFragmentManager)
    }

    /** The newest fragment of type [T] on the main screen, at any depth, once it has its view. */
    private inline fun <reified T : Fragment> newest(main: MainActivity, after: List<Fragment> = emptyList()): T {
        waitUntil("${T::class.java.simpleName} shown") { all(main).any { it is T && it !in after && it.view != null } }
        return all(main).last { it is T && it !in after } as T
    }

    /**
     * Three beers in the truck (over the order's minimum) and its first payment method, the truck's "Redeem
     * points", then the hub's redeem page.
     */
    private fun redeemPoints(main: MainActivity) {
        fillTruck(main, 3)
        val truck = payWith(main)
        waitUntil("the truck priced") { truck.layout.submitOrderButton.isEnabled }
        val redemption = truck.childFragmentManager.fragments.filterIsInstance<RewardsTruckRedemptionFragment>().last()
        press(redemption.requireView().findViewById<Button>(R.id.rewards_list_button))
    }

    /** Presses the plus of the combo in row [row] of [combos] (the header is row 0) [times] times. */
    private fun plus(combos: RecyclerView, row: Int, times: Int) {
        repeat(times) {
            waitUntil("row $row of the redeem list") { layOut(combos); combos.findViewHolderForAdapterPosition(row) != null }
            press(combos.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<Button>(R.id.rewards_qty_picker_button_plus))
        }
    }

    /** The truck [addToTruck] opens: submit waits for its pricing, the order holds rc-01 x1 and rc-02 x2, priced, and its redemption list shows both. */
    private fun checkTruck(main: MainActivity, addToTruck: Button) {
        val trucks = all(main).filterIsInstance<MyTruckFragment>()
        press(addToTruck)
        // The truck opens and prices the order with the redeemed combos: submit waits for the answer.
        main.supportFragmentManager.executePendingTransactions()
        val truck = newest<MyTruckFragment>(main, trucks)
        assertFalse("submit while the truck is priced", truck.layout.submitOrderButton.isEnabled)
        fun combos() = truckOrder()
            ?.pricing?.orderCombos.orEmpty().map { Triple(it.comboId, it.quantity, it.title) }
        val warning = truck.layout.content.pricingWarning.warningContainer
        waitUntil("the truck priced or its failure shown") { truck.layout.submitOrderButton.isEnabled || warning.visibility == View.VISIBLE }
        assertEquals(View.GONE, warning.visibility)
        assertEquals(listOf(Triple("rc-01", 1, "Andina Lager x 24 gratis"), Triple("rc-02", 2, "Cumbre Cola 2 L x 6 gratis")), combos())
        // The truck's own list holds its products only: the redeemed combos are not blank rows above them.
        val lines = truck.layout.content.orderItemsList
        layOut(lines)
        assertEquals(listOf("Andina Lager 330 ml x 24"), (0 until lines.childCount).map { lines.getChildAt(it).findViewById<TextView>(TruckR.id.nameText).text.toString() })
        val inTruck = truck.childFragmentManager.fragments.filterIsInstance<RewardsTruckRedemptionFragment>().last()
        val list = inTruck.requireView().findViewById<RecyclerView>(R.id.rewards_list)
        waitUntil("the truck's redemption list") { layOut(list); list.findViewHolderForAdapterPosition(1) != null }
        assertEquals(listOf("Andina Lager x 24 gratis", "Cumbre Cola 2 L x 6 gratis"),
            (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.title).text.toString() })
    }

    @Test
    fun combosRedeemedFromTheRedesignsRedeemListArePricedInTheTruck() {
        // The experiment service whitelists the account into the redesign; the app reads it as it starts.
        server.forceVariation("rewards_redesign_key", "0010000101", "new_redesign")
        val main = mainScreen(account = 0)
        redeemPoints(main)

        // The hub opens on its redeem page: the redesign's list of every combo.
        val redeem = newest<RedeemListFragment>(main).requireView()
        val combos = redeem.findViewById<RecyclerView>(R.id.rewards_list)
        // Rows follow the header: rc-01 (400 points), then rc-02 (250 points).
        plus(combos, 1, 1)
        plus(combos, 2, 2)
        checkTruck(main, redeem.findViewById(R.id.rewards_list_button))

        // Ordered, the points redeemed (400 + 2 x 250) come off the hub's balance, a redemption in its history
        press(placeOrder(main).layout.exitButton)
        val number = Backend.getArray(server, "/orders?accountId=0010000101").first().asJsonObject.get("orderNumber").asString
        catalogReloaded(main)
        val headers = all(main).filterIsInstance<HeaderSectionFragment>()
        val rows = drawerRows(main)
        press(rows.findViewHolderForAdapterPosition((rows.adapter as DrawerMenuAdapter).indexOfMenuItem(NavigationMenuItem.REWARDS))!!.itemView)
        val header = newest<HeaderSectionFragment>(main, headers).requireView()
        val balance = header.findViewById<TextView>(R.id.my_balance_value_text_view)
        waitUntil("the hub's balance") { balance.isShown && balance.text.isNotEmpty() }
        assertEquals("300 points", balance.text.toString())
        press(header.findViewById(R.id.transaction_history_link))
        val history = newest<TransactionHistoryFragment>(main).requireView().findViewById<RecyclerView>(R.id.rewards_list)
        waitUntil("the points history") { layOut(history); history.findViewHolderForAdapterPosition(0) != null }
        val first = history.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(listOf("Points redeemed", "Order $number", "-900"),
            listOf(R.id.transaction_title, R.id.transaction_detail, R.id.transaction_amount).map { first.findViewById<TextView>(it).text.toString() })
    }

    @Test
    fun combosRedeemedFromTheTabsHubsRedeemTabGoToTheOrder() {
        // The account in the experiment's control group: the hub as tabs.
        server.forceVariation("rewards_redesign_key", "0010000101", "current_design")
        val main = mainScreen(account = 0)
        redeemPoints(main)

        // The hub opens on its Redeem tab.
        val hub = newest<RewardsMainFragment>(main).requireView()
        fun combos(): RecyclerView? = hub.findViewById(R.id.redeem_recycler_view)
        waitUntil("the Redeem tab's combos") { combos()?.isShown == true && (combos()!!.adapter?.itemCount ?: 0) > 2 }
        val combos = combos()!!
        plus(combos, 1, 1)
        plus(combos, 2, 2)
        // The tab's page gives "Add to truck" its whole height
        val add = hub.findViewById<Button>(R.id.redeem_add_to_truck_button)
        layOut(main.window.decorView)
        val height = add.height
        add.measure(View.MeasureSpec.makeMeasureSpec(add.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        assertEquals("Add to truck's height", add.measuredHeight, height)
        checkTruck(main, add)
    }
}
