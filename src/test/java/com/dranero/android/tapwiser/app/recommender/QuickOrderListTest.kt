package com.dranero.android.tapwiser.app.recommender

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.dranero.android.beerrecommender.R
import com.dranero.android.beerrecommender.ui.cell.RecommenderView
import com.dranero.android.beerrecommender.ui.list.RecommendationListFragment
import com.dranero.android.tapwiser.app.AppTestSetup
import com.dranero.android.tapwiser.common.DataSession
import com.dranero.android.tapwiser.model.OrderItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Issue 14 job 5 from the running app: the home carousel's "view all" opens the quick-order list
 * (RecommenderFragment with the recommender's list), and a row's add puts its item in the truck.
 */
@RunWith(RobolectricTestRunner::class)
class QuickOrderListTest : AppTestSetup() {

    private fun <T : View> find(root: View, type: Class<T>): T? {
        if (type.isInstance(root) && root.isShown) return type.cast(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), type)?.let { return it }
        return null
    }

    @Test
    fun theCarouselsViewAllListsTheQuickOrderAndARowsAddPutsItsItemInTheTruck() {
        val main = mainScreen()
        var carousel: RecommenderView? = null
        waitFor {
            layOut(main.window.decorView)
            carousel = find(main.window.decorView, RecommenderView::class.java)
            carousel?.getRecommendationItems?.isNotEmpty() == true
        }
        // The list's first row is the carousel's first card: the same quick-order recommendation.
        val item = carousel!!.getRecommendationItems[0]
        carousel!!.findViewById<Button>(R.id.beerRecommenderViewAll).performClick()
        val screen = shown<RecommenderFragment>(main)
        var rows: RecyclerView? = null
        waitFor {
            rows = screen.childFragmentManager.fragments.filterIsInstance<RecommendationListFragment>().firstOrNull()
                ?.view?.findViewById(R.id.recommendation_list)
            rows?.let { layOut(it) }
            rows?.findViewHolderForAdapterPosition(0) != null
        }
        rows!!.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<Button>(R.id.beerRecommenderAdd).performClick()
        fun truckCount() = DataSession().where(OrderItem::class.java).equalTo("itemID", item.sku).findFirst()?.itemCount
        waitFor { truckCount() != null }
        assertEquals(item.currentQuantity.toFloat(), truckCount())
    }
}
