/*
 * Exercises the rewards challenge and redemption fragments one at a time under Robolectric,
 * through a RewardsTestHost. The host shows fragments, idles until a condition holds, reads the
 * backend, and records what the library hands to the app. details opens a challenge from the list
 * the way a user would and returns its details fragment. status reads a challenge's state back
 * from the backend, photo writes a small JPEG to the cache, and loadBalance fetches the account's
 * points. The tests then press buttons and check the screens, the backend's state, the SKUs and
 * combos sent to the truck, and the calls made to a RedeemListener.
 */
package com.dranero.android.rewards

import android.graphics.Bitmap
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.rewards.event.RewardsTruckUpdateEvent
import app.rewards.listener.RedeemListener
import com.dranero.android.rewards.core.RewardsProvider
import com.dranero.android.tapwiser.app.AppTestSetup.Companion.press
import com.dranero.android.rewards.models.Combo
import com.dranero.android.rewards.ui.ChallengeDetailsFragment
import com.dranero.android.rewards.ui.RewardsTruckRedemptionFragment
import com.dranero.android.rewards.ui.redesign.ChallengeListFragment
import com.dranero.android.rewards.ui.redesign.ChallengesSectionFragment
import com.dranero.android.rewards.ui.redesign.RedeemListFragment
import com.dranero.android.rewards.view_models.ChallengesViewModel
import com.dranero.android.rewards.view_models.EnrollViewModel
import com.dranero.android.rewards.view_models.RedeemViewModel
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/**
 * Challenges (list, details, accept, carry out, photo upload) and redemption (pick combos, send
 * them to the truck, the truck's redemption list), against the backend replacement.
 */
@RunWith(RobolectricTestRunner::class)
class ChallengesAndRedeemTest {

    private val host = RewardsTestHost()

    @After
    fun stop() {
        host.stop()
    }

    /**
     * Requires challengeId to be in the loaded list. The method shows the list, waits for both the
     * view model's data and a first bound row, and scrolls the challenge's row into view. It then
     * presses the row's card and shows the fragment the host recorded as last opened.
     */
    private fun details(challengeId: String): ChallengeDetailsFragment {
        val list = host.show(ChallengeListFragment())
        val recycler = list.requireView().findViewById<RecyclerView>(R.id.rewards_list)
        // Read from the activity's ViewModelStore to learn the list's order and so the challenge's
        // position.
        val viewModel = ViewModelProvider(list.requireActivity()).get(ChallengesViewModel::class.java)
        host.idleUntil { viewModel.challenges.value != null && recycler.findViewHolderForAdapterPosition(0) != null }
        val position = viewModel.challenges.value!!.indexOfFirst { it.challengeId == challengeId }
        // A row off screen has no view holder until it is scrolled to, hence the scroll and the
        // second wait.
        recycler.scrollToPosition(position)
        host.idleUntil { recycler.findViewHolderForAdapterPosition(position) != null }
        press(recycler.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.challenges_card_item))
        return host.show(host.opened.last().first as ChallengeDetailsFragment)
    }

    private fun status(challengeId: String): String {
        val body = host.get("/rewards/accounts/0010000101/challenges").second
        // The lazy .*? stops at the first challengeStatus after the id. In
        // {"challengeId":"ch-canceled",...,"challengeStatus":"CANCELED"}, group 1 is CANCELED.
        // This relies on each challenge's status following its own id in the body.
        return Regex("\"challengeId\":\"$challengeId\".*?\"challengeStatus\":\"(\\w+)\"").find(body)!!.groupValues[1]
    }

    @Test
    fun purchaseChallengeIsAcceptedAndSendsItsProductsToTheTruck() {
        val details = details("ch-buy-andina")
        val button = details.requireView().findViewById<Button>(R.id.challenge_details_button)
        assertEquals("Accept challenge", button.text.toString())

        press(button)
        // Accepting goes through the backend, and the label turns to "Add to truck" once the new
        // state is shown.
        host.idleUntil { button.text.toString() == "Add to truck" }
        assertEquals("ACCEPTED", status("ch-buy-andina"))

        press(button)
        // The second press hands the challenge's products to the app: SKU sku-1001, five units.
        assertEquals(mapOf("sku-1001" to 5), host.skuQuantities)
    }

    @Test
    fun photoChallengeUploadsThePhotoOnce() {
        val details = details("ch-photo-cooler")
        val button = details.requireView().findViewById<Button>(R.id.challenge_details_button)
        press(button)
        host.idleUntil { button.text.toString() == "Take photo" }

        val message = details.requireView().findViewById<TextView>(R.id.challenge_details_message)
        // Calls uploadPhoto directly with a file path instead of a camera result.
        details.uploadPhoto(details.viewModel.challenge.value!!, photo())
        host.idleUntil { message.visibility == View.VISIBLE }
        assertEquals("Photo sent. It will be reviewed soon.", message.text.toString())
        assertEquals("PENDING", status("ch-photo-cooler"))

        // The message is already visible, so clearing its text lets the next wait detect the
        // answer to the second upload.
        message.text = ""
        details.uploadPhoto(details.viewModel.challenge.value!!, photo())
        host.idleUntil { message.text.isNotEmpty() }
        // The second upload is answered with the already-sent message, so the challenge reaches
        // PENDING from one photo only.
        assertEquals("A photo was already sent for this challenge.", message.text.toString())
    }

    @Test
    fun canceledChallengeSaysSoAndLeavesTheList() {
        val details = details("ch-canceled")
        // The section's own view model loads the list separately, which shows the canceled
        // challenge there before the press and gone after it.
        val section = host.show(ChallengesSectionFragment())
        val listViewModel = section.challengesViewModel
        host.idleUntil { listViewModel.challenges.value != null }
        assertTrue(listViewModel.challenges.value!!.any { it.challengeId == "ch-canceled" })

        press(details.requireView().findViewById<Button>(R.id.challenge_details_button))
        val message = details.requireView().findViewById<TextView>(R.id.challenge_details_message)
        host.idleUntil { message.visibility == View.VISIBLE }
        assertEquals("This challenge was canceled.", message.text.toString())
        // The list drops the challenge only after the canceled answer arrives, so the test waits
        // for that.
        host.idleUntil { listViewModel.challenges.value!!.none { it.challengeId == "ch-canceled" } }
        assertTrue(listViewModel.challenges.value!!.none { it.challengeId == "ch-canceled" })
    }

    private fun photo(): String {
        // System.nanoTime gives each call its own file name, so the two uploads send different
        // files.
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "camera_${System.nanoTime()}.jpg")
        file.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return file.absolutePath
    }

    private fun loadBalance(): Int {
        // A fresh EnrollViewModel fetches the rewards, and its balance stays null until the answer
        // arrives.
        val enroll = EnrollViewModel()
        enroll.getRewards()
        host.idleUntil { enroll.balance.value != null }
        return enroll.balance.value!!
    }

    @Test
    fun pickedCombosStayWithinTheBalanceAndGoToTheTruck() {
        assertEquals(1200, loadBalance())
        val redeem = host.show(RedeemListFragment())
        val recycler = redeem.requireView().findViewById<RecyclerView>(R.id.rewards_list)
        val viewModel = ViewModelProvider(redeem.requireActivity()).get(RedeemViewModel::class.java)
        host.idleUntil { viewModel.combos.value != null && recycler.findViewHolderForAdapterPosition(0) != null }

        // Rows follow the header: rc-01 (400 pts), rc-02 (250), rc-03 (2000, more than the balance).
        fun plus(row: Int): Button {
            recycler.scrollToPosition(row)
            host.idleUntil { recycler.findViewHolderForAdapterPosition(row) != null }
            return recycler.findViewHolderForAdapterPosition(row)!!.itemView.findViewById(R.id.rewards_qty_picker_button_plus)
        }
        // Row 0 is the header, so row 3 is rc-03 at 2000 points. That is above the 1200 balance,
        // so its plus is disabled. Two presses on rc-02 make 2 × 250 = 500 points, within the
        // balance, and rc-02 becomes the only picked combo.
        assertFalse(plus(3).isEnabled)
        press(plus(2))
        press(plus(2))
        // The picks, with their quantities, are read back from RewardsProvider's rewards info.
        assertEquals(listOf("rc-02" to 2), RewardsProvider.getRewardsInfo().getCombos()!!.map { it.id to it.quantity })

        press(redeem.requireView().findViewById<Button>(R.id.rewards_list_button))
        // The list button hands the picks to the app once, as a single list holding only rc-02.
        assertEquals(listOf(listOf("rc-02")), host.shownCombos.map { combos -> combos.map { it.id } })
    }

    @Test
    fun truckListsTheCombosToRedeemUntilTheTruckDropsThem() {
        // A fresh RedeemViewModel picks the first two combos with quantity 1, so the redemption
        // fragment has two rows. Unlike the redeem list, it has no header row.
        val viewModel = RedeemViewModel()
        viewModel.fetchCombos()
        host.idleUntil { viewModel.combos.value != null }
        viewModel.combos.value!!.take(2).forEach { it.quantity = 1; viewModel.updateCombo(it) }
        val truck = object : RedeemListener {
            val removed = mutableListOf<String>()
            var redeemClicks = 0
            override fun onComboRemoved(combo: Combo) { removed.add(combo.id) }
            override fun onRedeemButtonClicked() { redeemClicks++ }
        }
        // The listener records removed combo ids and counts redeem presses.
        RewardsProvider.getConfiguration().setEventListener(truck)

        val redemption = host.show(RewardsTruckRedemptionFragment())
        val recycler = redemption.requireView().findViewById<RecyclerView>(R.id.rewards_list)
        host.idleUntil { recycler.findViewHolderForAdapterPosition(1) != null }
        assertEquals(2, recycler.adapter!!.itemCount)

        // The update names the combos the truck still holds. rc-02 stays and the other row is
        // dropped, as the later removal of rc-02 confirms.
        EventBus.getDefault().post(RewardsTruckUpdateEvent(listOf("rc-02")))
        host.idleUntil { recycler.adapter!!.itemCount == 1 && recycler.findViewHolderForAdapterPosition(0) != null }
        assertEquals("Cumbre Cola 2 L x 6 gratis", recycler.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.title).text.toString())

        // One press of the list button and one of the row's remove button give the listener one
        // redeem click and rc-02's removal, after which no picked combos remain.
        press(redemption.requireView().findViewById<Button>(R.id.rewards_list_button))
        press(recycler.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.btn_truck_remove_item))
        assertEquals(listOf("rc-02"), truck.removed)
        assertEquals(1, truck.redeemClicks)
        assertTrue(RewardsProvider.getRewardsInfo().getCombos()!!.isEmpty())
    }
}
