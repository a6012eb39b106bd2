/*
 * Pages a fixed list of child fragments inside a parent fragment, taking tab titles from string
 * resource ids at the same indices. Only the current page's fragment is resumed. When the pager is
 * a DynamicHeightViewPager, each change of primary page points the pager's height at the new
 * page's view.
 */
package com.dranero.android.rewards.ui.adapters

import android.content.Context
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.dranero.android.rewards.ui.DynamicHeightViewPager

class FragmentTabsAdapter(fragment: Fragment) : FragmentPagerAdapter(fragment.childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private lateinit var fragments: List<Fragment>
    private lateinit var tabs: List<Int>
    private var context: Context? = null

    private var currentPosition: Int = -1

    /**
     * This constructor is the only place fragments, tabs and context are set. With the primary
     * constructor alone, the lateinit lists stay unset and getCount throws. tabs needs at least as
     * many entries as fragments.
     */
    constructor(fragment: Fragment, fragments: List<Fragment>, tabs: List<Int>) : this(fragment) {
        this.fragments = fragments
        this.tabs = tabs
        this.context = fragment.context
    }

    override fun getCount() = fragments.size

    override fun getItem(position: Int): Fragment = fragments[position]

    /**
     * Returns a null title once no context was captured.
     */
    override fun getPageTitle(position: Int): CharSequence? = context?.getString(tabs[position])

    /**
     * On each [ViewPager] page change, update the current position adjusting
     * the [ViewPager] height accordingly
     */
    override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
        super.setPrimaryItem(container, position, `object`)
        // currentPosition starts at -1, so the first call always gets through this check.
        if (position != currentPosition && container is DynamicHeightViewPager) {
            val fragment = `object` as Fragment
            // When the fragment has no view yet, the method returns before recording the position,
            // so the next call tries again.
            val view = fragment.view ?: return
            currentPosition = position
            container.setHeightSourceView(view)
        }
    }
}
