package com.dranero.android.rewards

import android.app.Activity
import android.graphics.Color
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.dranero.android.rewards.models.ChallengeStatus
import com.dranero.android.rewards.ui.ChallengeDetailsFragment
import com.dranero.android.rewards.ui.RewardsMainFragment
import com.dranero.android.rewards.ui.custom_views.RecyclerViewPager
import com.dranero.android.rewards.ui.redesign.ChallengesSectionFragment
import com.dranero.android.tapwiser.app.AppTestSetup
import com.dranero.android.tapwiser.app.MainActivity
import com.dranero.android.tapwiser.common.DataSession
import com.dranero.android.tapwiser.drawer.DrawerMenuAdapter
import com.dranero.android.tapwiser.drawer.MenuFragment
import com.dranero.android.tapwiser.drawer.NavigationMenuItem
import com.dranero.android.tapwiser.handlers.BaseUserHandler
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * A photo challenge carried out from the running app: the drawer's rewards hub (account
 * 0010000101), its challenges tab, the challenge's details, "accept", then "take photo": the camera
 * writes the picture where the app asked, and the app sends it to the backend replacement; the
 * redesigned hub's challenge cards; and the hub of an account switched to that is not a member.
 */
@RunWith(RobolectricTestRunner::class)
class ChallengePhotoFromTheAppTest : AppTestSetup() {

    private fun all(main: MainActivity): List<Fragment> {
        fun under(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + under(it.childFragmentManager) }
        return under(main.supportFragmentManager)
    }

    private inline fun <reified T : Fragment> shownAnywhere(main: MainActivity): T {
        waitUntil("${T::class.java.simpleName} shown") { all(main).any { it is T && it.view != null } }
        return all(main).first { it is T } as T
    }

    /** A challenge card's points: shown, and the label beside the value on its line. */
    private fun assertPointsBesideTheirLabel(card: View) {
        val value = card.findViewById<TextView>(R.id.points_value)
        val label = card.findViewById<TextView>(R.id.points_label)
        assertTrue("the card's points shown", value.isShown && value.text.isNotEmpty() && label.isShown)
        assertTrue("the points' label beside them", label.left >= value.right && label.top < value.bottom && value.top < label.bottom)
    }

    @Test
    fun theRedesignedHubsChallengeCardShowsItsPointsAndDaysOnceAndOpensItsChallenge() {
        // The experiment service whitelists the account into the redesign; the app reads it as it starts.
        server.forceVariation("rewards_redesign_key", "0010000101", "new_redesign")
        val main = mainScreen(account = 0)
        val rows = drawerRows(main)
        press(rows.findViewHolderForAdapterPosition((rows.adapter as DrawerMenuAdapter).indexOfMenuItem(NavigationMenuItem.REWARDS))!!.itemView)
        val cards = shownAnywhere<ChallengesSectionFragment>(main).requireView().findViewById<RecyclerViewPager>(R.id.challenge_view_pager).recyclerView
        waitUntil("the hub's first challenge card") { layOut(cards); cards.findViewHolderForAdapterPosition(0) != null }
        val card = cards.findViewHolderForAdapterPosition(0)!!.itemView
        assertPointsBesideTheirLabel(card)
        val days = card.findViewById<TextView>(R.id.challenge_remaining_days)
        assertTrue("the card's days", days.isShown && days.text.isNotEmpty())
        assertEquals("the days shown once", 1, views(card).count { it is TextView && it.isShown && it.text.toString() == days.text.toString() })
        val title = card.findViewById<TextView>(R.id.challenge_card_title).text.toString()
        press(card.findViewById(R.id.challenge_card_item))
        assertEquals(title, shownAnywhere<ChallengeDetailsFragment>(main).viewModel.challenge.value!!.challengeTitle)
        // Back: the hub again, with its challenge cards
        main.onBackPressedDispatcher.onBackPressed()
        waitUntil("the hub's challenge cards again") { layOut(main.window.decorView); views(main.window.decorView).any { it.id == R.id.challenge_card_item && it.isShown } }
    }

    @Test
    fun aPhotoTakenForAnAcceptedChallengeIsSent() {
        // The account in the experiment's control group: the hub as tabs.
        server.forceVariation("rewards_redesign_key", "0010000101", "current_design")
        val main = mainScreen(account = 0)
        val menu = shown<MenuFragment>(main)
        openDrawer(main)
        val rows = menu.requireView().findViewById<RecyclerView>(com.dranero.android.tapwiser.beesEcuador.R.id.drawer_recyclerview)
        layOut(rows)
        press(rows.findViewHolderForAdapterPosition((rows.adapter as DrawerMenuAdapter).indexOfMenuItem(NavigationMenuItem.REWARDS))!!.itemView)

        // The hub's challenges tab, and the photo challenge's card.
        val hub = shownAnywhere<RewardsMainFragment>(main).requireView()
        val tabs = hub.findViewById<TabLayout>(R.id.rewards_tabs)
        waitUntil("the hub's tabs") { tabs.isShown && tabs.tabCount == 3 }
        press(tabs.getTabAt(1)!!.view)
        waitUntil("the challenges tab") { hub.findViewById<ViewPager>(R.id.rewards_view_pager).currentItem == 1 }
        val challenges = hub.findViewById<RecyclerView>(R.id.challenges_recycler_view)
        fun card() = (0 until (challenges.adapter?.itemCount ?: 0)).mapNotNull { challenges.findViewHolderForAdapterPosition(it)?.itemView }
            .firstOrNull { it.findViewById<TextView>(R.id.title)?.text?.toString() == "Foto de tu enfriador" }
        waitUntil("the photo challenge's card") { layOut(challenges); card() != null }
        // The list's card shows its points beside their label, and its days under them.
        assertPointsBesideTheirLabel(card()!!)
        val days = card()!!.findViewById<TextView>(R.id.status_detail)
        assertTrue("the list card's days, readable on the card", days.isShown && ColorUtils.calculateContrast(days.currentTextColor, Color.WHITE) >= 4.5)
        press(card()!!.findViewById(R.id.challenges_card_item))

        val details = shownAnywhere<ChallengeDetailsFragment>(main)
        val button = details.requireView().findViewById<Button>(R.id.challenge_details_button)
        assertEquals("Accept challenge", button.text.toString())
        press(button)
        waitUntil("the challenge accepted") { button.text.toString() == "Take photo" }
        val camera = shadowOf(main)
        camera.clearNextStartedActivities()
        press(button)

        // The camera writes its picture to the address the app gave it.
        val intent = camera.nextStartedActivityForResult.intent
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, intent.action)
        val output = intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        main.contentResolver.openOutputStream(output)!!.use {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        camera.receiveResult(intent, Activity.RESULT_OK, null)

        val message = details.requireView().findViewById<TextView>(R.id.challenge_details_message)
        waitUntil("the upload's answer") { message.visibility == View.VISIBLE }
        assertEquals("Photo sent. It will be reviewed soon.", message.text.toString())
        assertEquals(View.GONE, button.visibility)
        // Every status: its detail reads on the white card, its label on its background, and the statuses' backgrounds apart
        val challenge = details.viewModel.challenge.value!!
        fun color(id: Int) = ContextCompat.getColor(main, id)
        ChallengeStatus.values().forEach {
            assertTrue("$it's detail on white", ColorUtils.calculateContrast(color(challenge.copy(challengeStatus = it).detailColor), Color.WHITE) >= 4.5)
            assertTrue("$it's label on its background", ColorUtils.calculateContrast(color(it.labelColor), color(it.backgroundColor)) >= 4.5)
        }
        assertEquals(4, ChallengeStatus.values().map { color(it.backgroundColor) }.distinct().size)
        // Back: the hub's tabs again
        main.onBackPressedDispatcher.onBackPressed()
        waitUntil("the hub's tabs again") { layOut(main.window.decorView); views(main.window.decorView).any { it.id == R.id.rewards_tabs && it.isShown } }
    }

    @Test
    fun anAccountSwitchedToThatIsNotAMemberSeesOnlyTheJoinScreenThenItsOwnHub() {
        server.forceVariation("rewards_redesign_key", "0010000101", "current_design")
        server.forceVariation("rewards_redesign_key", "0010000102", "new_redesign")
        val main = mainScreen(account = 0)
        fun openRewards(): View {
            val rows = drawerRows(main)
            press(rows.findViewHolderForAdapterPosition((rows.adapter as DrawerMenuAdapter).indexOfMenuItem(NavigationMenuItem.REWARDS))!!.itemView)
            return shownAnywhere<RewardsMainFragment>(main).requireView()
        }
        fun shownTexts(view: View): List<String> { layOut(view); return views(view).filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() } }
        val memberHub = openRewards()
        waitUntil("the member's balance") { "1.200 points" in shownTexts(memberHub) }

        // Back on the home, the drawer's account switcher picks 0010000102, which is not in the program.
        main.onBackPressedDispatcher.onBackPressed()
        val menu = shown<MenuFragment>(main).requireView()
        waitUntil("the switcher on while online") { menu.findViewById<View>(com.dranero.android.tapwiser.beesEcuador.R.id.drawer_arrow).visibility == View.VISIBLE }
        openDrawer(main)
        press(menu.findViewById<View>(com.dranero.android.tapwiser.beesEcuador.R.id.account_button))
        val accounts = menu.findViewById<RecyclerView>(com.dranero.android.tapwiser.beesEcuador.R.id.drawer_recyclerview)
        layOut(accounts)
        press(accounts.findViewHolderForAdapterPosition(1)!!.itemView)
        waitUntil("0010000102 selected") { BaseUserHandler.getSelectedCustId(DataSession()) == "0010000102" }
        waitUntil("the new account's data loaded") { ShadowDialog.getLatestDialog()?.isShowing != true }
        // The account header turns the drawer's list back to the menu.
        press(menu.findViewById<View>(com.dranero.android.tapwiser.beesEcuador.R.id.account_button))

        // Only the join screen: no balance and no sections of the other account.
        val hub = openRewards()
        val enroll = hub.findViewById<View>(R.id.rewards_enroll_view)
        waitUntil("the join screen") { layOut(hub); enroll.isShown }
        assertTrue("only the join screen", views(hub).none { it.isShown && it.id in listOf(R.id.rewards_swipe_refresh, R.id.rewards_tabs_view) })
        assertTrue("no other account's balance", shownTexts(hub).none { "1.200" in it })
        press(hub.findViewById<Button>(R.id.rewards_enroll_button))

        // The hub with the account's own balance, challenges and rewards.
        waitUntil("the account's own balance") { "500 points" in shownTexts(hub) }
        waitUntil("its challenge cards and rewards") { layOut(hub); views(hub).any { it.id == R.id.challenge_card_item && it.isShown } && views(hub).any { it.id == R.id.combo_title && it.isShown } }
        assertTrue("no section failed", "This section could not be loaded." !in shownTexts(hub))
    }
}
