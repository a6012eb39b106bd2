/*
 * Drives the rewards screens in Robolectric against a local BackendServer. Each test builds a
 * RewardsTestHost for an account, which fills the shared rewards configuration, and then adds a
 * fragment with show(). It waits with idleUntil for data to arrive on the main looper, then
 * asserts on views, on callbacks the host recorded, or on tracked analytics events. The expected
 * balances, list sizes and texts follow from what that server answers for the default account
 * "0010000101" or for "0010000102".
 */
package com.dranero.android.rewards

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.dranero.android.rewards.core.RewardsProvider
import com.dranero.android.tapwiser.app.AppTestSetup.Companion.press
import com.dranero.android.rewards.ui.CategoriesFragment
import com.dranero.android.rewards.ui.ChallengeDetailsFragment
import com.dranero.android.rewards.ui.DynamicHeightViewPager
import com.dranero.android.rewards.ui.PointsToBeEarnedFragment
import com.dranero.android.rewards.ui.RewardsMainFragment
import com.dranero.android.rewards.ui.TransactionHistoryFragment
import com.dranero.android.rewards.ui.custom_views.QuantityPickerLayout
import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The rewards hub as the app opens it (RewardsProvider.getRewardsFragment() with a deep link's
 * arguments), enrolment, shop-to-earn, the points history and the points a product earns, against
 * the backend replacement.
 */
@RunWith(RobolectricTestRunner::class)
class RewardsHubTest {

    /**
     * Each test builds its own host with the account it needs, as its first step, because stop()
     * reads this field after every test.
     */
    private lateinit var host: RewardsTestHost

    /**
     * Runs after every test, so that test's server and configuration listener are released before
     * the next test builds a new host.
     */
    @After
    fun stop() {
        host.stop()
    }

    @Test
    fun hubShowsTheBalanceAndOpensTheDeepLinkedTab() {
        host = RewardsTestHost()
        // Registered before the fragment is shown, so an event dispatched during show or the first
        // load is collected too.
        val tracked = TrackedEvents().start()
        // The "page" argument plays the deep link; "redemption" is expected to select index 2, the
        // last of the three tabs asserted below.
        val hub = host.show(RewardsProvider.getRewardsFragment().apply { arguments = bundleOf("page" to "redemption") })
        val balance = hub.requireView().findViewById<TextView>(R.id.rewards_points_balance)
        // The balance is filled in asynchronously, so the assertions wait until the text is
        // non-empty; idleUntil fails the test itself after ten seconds.
        host.idleUntil { balance.text.isNotEmpty() }

        // The expected text groups thousands with a dot, as the es-EC locale set by the host does
        // for 1200.
        assertEquals("1.200 points", balance.text.toString())
        assertEquals(3, hub.requireView().findViewById<TabLayout>(R.id.rewards_tabs).tabCount)
        assertEquals(2, hub.requireView().findViewById<DynamicHeightViewPager>(R.id.rewards_view_pager).currentItem)
        // single() also checks that the event was dispatched exactly once; the property carries
        // the raw number 1200, not the formatted text.
        assertEquals(1200, tracked.named("Rewards Hub Viewed").single().properties["point_balance"])
        tracked.stop()
    }

    @Test
    fun challengeDeepLinkOpensThatChallenge() {
        host = RewardsTestHost()
        host.show(RewardsProvider.getRewardsFragment().apply {
            arguments = bundleOf("page" to "challenges", "challengeId" to "ch-photo-cooler")
        })
        // The hub does not show the challenge itself: it hands a fragment and a title to the
        // host's openFragment, which records the pair in host.opened.
        host.idleUntil { host.opened.isNotEmpty() }

        val (details, title) = host.opened.first()
        assertEquals("Challenge details", title)
        // The handed fragment is shown in its own activity so that its view model loads, which
        // confirms the deep-linked id reached it.
        val shown = host.show(details as ChallengeDetailsFragment)
        assertEquals("ch-photo-cooler", shown.viewModel.challenge.value!!.challengeId)
    }

    @Test
    fun accountNotEnrolledJoinsAndGetsTheWelcomePoints() {
        host = RewardsTestHost("0010000102")
        val hub = host.show(RewardsMainFragment())
        val enroll = hub.requireView().findViewById<View>(R.id.rewards_enroll_view)
        host.idleUntil { enroll.visibility == View.VISIBLE }
        assertEquals(404, host.get("/rewards/accounts/0010000102/balance").first)

        // Enrolling is expected to reload the balance with the 500 welcome points and to hide the
        // enroll view.
        press(hub.requireView().findViewById<Button>(R.id.rewards_enroll_button))
        val balance = hub.requireView().findViewById<TextView>(R.id.rewards_points_balance)
        host.idleUntil { balance.text.isNotEmpty() }

        assertEquals("500 points", balance.text.toString())
        assertEquals(View.GONE, enroll.visibility)
        // Reading the server again shows that the enrolment was stored there and not only
        // displayed.
        assertTrue(host.get("/rewards/accounts/0010000102/balance").second.contains("\"balance\":500"))
        // The points history dates the welcome points today.
        val history = host.show(TransactionHistoryFragment()).requireView().findViewById<RecyclerView>(R.id.rewards_list)
        host.idleUntil { history.findViewHolderForAdapterPosition(0) != null }
        // The expected date uses the same pattern and es-EC locale as the row, built from the
        // current date, so the check holds on whatever day the test runs.
        assertEquals(SimpleDateFormat("MMM dd, yyyy", Locale("es", "EC")).format(Date()),
            history.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.transaction_date).text.toString())
    }

    @Test
    fun shopToEarnCategoryOpensThatCategoryInTheCatalogue() {
        host = RewardsTestHost()
        val categories = host.show(CategoriesFragment())
        val list = categories.requireView().findViewById<RecyclerView>(R.id.categories_recycler_view)
        // More than one item means at least one category row has arrived after the header.
        host.idleUntil { (list.adapter?.itemCount ?: 0) > 1 }

        // The header, then the program's three categories.
        assertEquals(4, list.adapter!!.itemCount)
        // The row at position 1 may not have a bound view holder yet when the count is ready, so
        // the test waits for it separately.
        host.idleUntil { list.findViewHolderForAdapterPosition(1) != null }
        press(list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<Button>(R.id.category_button))
        // The category button reports through the host's onSkuSelected, which records the id in
        // selectedCategories.
        assertEquals(listOf("cat-beer"), host.selectedCategories)
    }

    @Test
    fun quantityPickerTakesTheConfiguredMaxLength() {
        // A host is built even though nothing is shown, so the configuration starts from its known
        // values and stop() has a server to stop.
        host = RewardsTestHost()
        // Set before the picker is constructed, because the test expects the picker to take its
        // maxLength from the configuration when it is created.
        RewardsProvider.getConfiguration().setQuantityMaxLength(2)
        val picker = QuantityPickerLayout(RuntimeEnvironment.getApplication(), null)
        assertEquals(2, picker.maxLength)
    }

    @Test
    fun historyShowsTheKnownTransactionsNewestFirst() {
        host = RewardsTestHost()
        val history = host.show(TransactionHistoryFragment())
        val list = history.requireView().findViewById<RecyclerView>(R.id.rewards_list)
        // Waits for both a count and a bound first row, since the adapter can report items before
        // layout has created any view holders.
        host.idleUntil { (list.adapter?.itemCount ?: 0) > 0 && list.findViewHolderForAdapterPosition(0) != null }

        // The seed's four lines, less the one whose type the app doesn't know.
        assertEquals(3, list.adapter!!.itemCount)
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView
        // Position 0 is expected to be the newest line, a credit of 90 points; position 1 is a
        // debit shown with a minus sign.
        assertEquals("Purchase", first.findViewById<TextView>(R.id.transaction_title).text.toString())
        assertEquals("Order ORD-1003", first.findViewById<TextView>(R.id.transaction_detail).text.toString())
        assertEquals("+90", first.findViewById<TextView>(R.id.transaction_amount).text.toString())
        val second = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("-250", second.findViewById<TextView>(R.id.transaction_amount).text.toString())
    }

    @Test
    fun productPageShowsThePointsTheProductEarns() {
        host = RewardsTestHost()
        // sku-1001 is expected to earn 30 points, so the fragment's root TextView becomes visible
        // once loaded.
        val points = host.show(PointsToBeEarnedFragment.newInstance("sku-1001"))
        val text = points.requireView() as TextView
        host.idleUntil { text.visibility == View.VISIBLE }
        assertEquals("Earn 30 points", text.text.toString())

        val none = host.show(PointsToBeEarnedFragment.newInstance("sku-3001"))
        // For a product that earns nothing, visibility alone cannot tell loaded from not yet
        // loaded, so the test waits for the view model's value and then expects the view to stay
        // GONE.
        host.idleUntil { none.viewModel.pointsToBeEarned.value != null }
        assertEquals(View.GONE, none.requireView().visibility)
    }
}
