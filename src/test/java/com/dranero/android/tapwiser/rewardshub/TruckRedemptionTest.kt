package com.dranero.android.tapwiser.rewardshub

import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.dranero.android.rewards.R
import com.dranero.android.rewards.ui.RewardsTruckRedemptionFragment
import com.dranero.android.rewards.ui.redesign.RedeemListFragment
import com.dranero.android.tapwiser.app.AppTestSetup
import com.dranero.android.tapwiser.app.MainActivity
import com.dranero.android.tapwiser.mytruck.MyTruckFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Issue 11 job 4 from the running app: redemption inside the truck. The account 0010000101 (whose
 * truck is MyTruckFragment) is whitelisted into the rewards redesign, which the app's experiment
 * client decides from the experiment service's datafile; the truck's redemption list opens the
 * hub's redeem list, a combo picked there goes to the truck, and the truck's redemption list shows it.
 */
@RunWith(RobolectricTestRunner::class)
class TruckRedemptionTest : AppTestSetup() {

    private fun all(main: MainActivity): List<Fragment> {
        fun under(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + under(it.childFragmentManager) }
        return under(main.supportFragmentManager)
    }

    /** The newest fragment of type [T] on the main screen, at any depth, once it has its view. */
    private inline fun <reified T : Fragment> newest(main: MainActivity, after: List<Fragment> = emptyList()): T {
        waitFor { all(main).any { it is T && it !in after && it.view != null } }
        return all(main).last { it is T && it !in after } as T
    }

    @Test
    fun aComboRedeemedFromTheTrucksRedemptionListIsShownInTheTruck() {
        // The experiment service whitelists the account into the redesign; the app reads it as it starts.
        server.forceVariation("rewards_redesign_key", "0010000101", "new_redesign")
        val main = mainScreen(account = 0)
        main.goToCart("test")
        val redemption = newest<RewardsTruckRedemptionFragment>(main)
        redemption.requireView().findViewById<Button>(R.id.rewards_list_button).performClick()

        // The hub opens on its redeem page: the redesign's list of every combo.
        val redeem = newest<RedeemListFragment>(main).requireView()
        val combos = redeem.findViewById<RecyclerView>(R.id.rewards_list)
        waitFor { layOut(combos); combos.findViewHolderForAdapterPosition(2) != null }
        // Rows follow the header: rc-01, then rc-02 (250 points).
        combos.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<Button>(R.id.rewards_qty_picker_button_plus).performClick()
        val trucks = all(main).filterIsInstance<MyTruckFragment>()
        redeem.findViewById<Button>(R.id.rewards_list_button).performClick()

        val truck = newest<MyTruckFragment>(main, trucks)
        val inTruck = truck.childFragmentManager.fragments.filterIsInstance<RewardsTruckRedemptionFragment>().single()
        val list = inTruck.requireView().findViewById<RecyclerView>(R.id.rewards_list)
        waitFor { layOut(list); list.findViewHolderForAdapterPosition(0) != null }
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals("Cumbre Cola 2 L x 6 gratis", list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.title).text.toString())
    }
}
