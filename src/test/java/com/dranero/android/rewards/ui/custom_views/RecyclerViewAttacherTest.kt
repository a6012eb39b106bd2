/*
 * Checks that RecyclerViewAttacher derives the first visible position and a fractional page offset
 * from a horizontal RecyclerView it has linked to a PagerIndicatorView. The list and each of its
 * five items are 300 px wide, so one item is one page, and scrolling 150 px should leave item 0
 * first, half scrolled off.
 */
package com.dranero.android.rewards.ui.custom_views

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dranero.android.sdk.customviews.PagerIndicatorView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The carousel's page indicator follows a partial swipe: half a page scrolled is offset 0.5.
 */
@RunWith(RobolectricTestRunner::class)
class RecyclerViewAttacherTest {

    @Test
    fun halfAPageScrolledGivesHalfAPageOffset() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val recycler = RecyclerView(activity)
        recycler.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        recycler.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = 5
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
            // Every item is 300 px wide, the same width the list is given below, so each page is
            // exactly one item.
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(View(parent.context).apply {
                    layoutParams = RecyclerView.LayoutParams(300, 100)
                }) {}
        }
        activity.setContentView(recycler, ViewGroup.LayoutParams(300, 100))
        val attacher = RecyclerViewAttacher()
        attacher.attachToPager(PagerIndicatorView(activity), recycler)
        // Lets the first layout run, so scrollBy has laid-out children to move and the attacher
        // sees a real scroll.
        shadowOf(Looper.getMainLooper()).idle()

        // Half of 300 px: item 0 stays first visible and the offset is 150 / 300 = 0.5.
        recycler.scrollBy(150, 0)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(0, attacher.firstVisiblePosition)
        // The 0.01 tolerance absorbs float rounding in the offset.
        assertEquals(0.5f, attacher.pageOffset, 0.01f)
    }
}
