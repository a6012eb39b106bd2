/*
 * Builds the deals tabs once, in a fixed order of combos, discounts and free goods, adding each
 * tab only when its flag in the parent fragment's configuration is set. It serves them to a
 * ViewPager through the parent's child fragment manager, and each tab's title is chosen by its
 * fragment type.
 */
package com.dranero.android.deals.i_layers.i_deals.i_presentation.iii_adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.dranero.android.deals.R
import com.dranero.android.deals.i_layers.i_deals.i_presentation.i_main.DealsFragment
import com.dranero.android.deals.i_layers.i_deals.i_presentation.ii_tabs.CombosFragment
import com.dranero.android.deals.i_layers.i_deals.i_presentation.ii_tabs.DiscountsFragment
import com.dranero.android.deals.i_layers.i_deals.i_presentation.ii_tabs.FreeGoodsFragment

/**
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible tab reach the resumed state.
 */
class TabsPagerAdapter(private val fragment: DealsFragment) : FragmentPagerAdapter(fragment.childFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val fragments = ArrayList<Fragment>()

    /**
     * Positions follow the enabled flags. With combos off, position 0 is the discounts tab; with
     * all three off, getCount returns 0.
     */
    init {
        fragment.configuration.apply {
            if (comboPromotionsEnabled) {
                fragments.add(CombosFragment.newInstance(isRebrandingEnabled))
            }
            if (discountPromotionsEnabled) {
                fragments.add(DiscountsFragment.newInstance(isRebrandingEnabled))
            }
            if (freeGoodPromotionsEnabled) {
                fragments.add(FreeGoodsFragment.newInstance(isRebrandingEnabled))
            }
        }
    }

    /**
     * Any fragment that is neither combos nor discounts gets the free-goods title.
     */
    private fun getTitle(fragment: Fragment) = when (fragment) {
        is CombosFragment -> {
            R.string.deals_combos
        }
        is DiscountsFragment -> {
            R.string.deals_discounts
        }
        else -> {
            R.string.deals_freeGoods
        }
    }

    override fun getCount() = fragments.size

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return fragment.getString(getTitle(getItem(position)))
    }
}
