/*
 * Backs a two-tab pager, with titles read from titleIds by position.
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT means only the visible tab's fragment reaches the resumed
 * lifecycle state.
 */
package com.dranero.android.crs.tabs

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.dranero.android.crs.createNewTicketFragment
import com.dranero.android.crs.fragments.main.history.HistoryFragment

internal class TabPagerAdapter(private val context: Context, fm: FragmentManager) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Must match the size of titleIds, because getPageTitle indexes that array by position.
     */
    private val tabCount = 2

    override fun getItem(pos: Int): Fragment {
        // Position 0 creates a new-ticket fragment and 1 the history fragment. Any other position
        // also gets a new-ticket fragment.
        return when (pos) {
            0 -> createNewTicketFragment()
            1 -> HistoryFragment.newInstance()
            else -> createNewTicketFragment()
        }
    }

    override fun getCount(): Int {
        return tabCount
    }

    override fun getPageTitle(position: Int): CharSequence {
        return context.resources.getString(titleIds[position])
    }
}
