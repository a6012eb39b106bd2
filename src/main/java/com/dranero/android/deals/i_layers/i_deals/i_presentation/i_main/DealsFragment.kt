package com.dranero.android.deals.i_layers.i_deals.i_presentation.i_main

import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.dranero.android.deals.R
import com.dranero.android.deals.i_layers.i_deals.i_presentation.iii_adapters.TabsPagerAdapter
import com.dranero.android.deals.iii_components.base.BaseFragment
import com.dranero.android.deals.iii_components.base.UiState
import com.dranero.android.deals.iii_components.configuration.DealsConfiguration
import com.dranero.android.sdk.commons.extensions.closeKeyBoard
import com.dranero.android.sdk.commons.extensions.hide
import com.dranero.android.sdk.commons.extensions.show
import com.google.android.material.tabs.TabLayout
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The deals list: one tab for each enabled kind of deal (combos, discounts, free goods), loaded
 * once for all tabs. Made by DealsModule, which loads the module's Koin definitions first.
 */
class DealsFragment() : BaseFragment(R.layout.deals_fragment) {

    /** Opens the list on the tab that the deep link names (combos, discounts or free goods). */
    constructor(deepLink: String) : this() {
        arguments = bundleOf(DEEP_LINK to deepLink)
    }

    val configuration: DealsConfiguration by inject()

    val viewModel: DealsViewModel by viewModel()

    override fun bindActions() {
        val pager = requireView().findViewById<ViewPager>(R.id.dealsPager)
        val adapter = TabsPagerAdapter(this)
        pager.adapter = adapter
        requireView().findViewById<TabLayout>(R.id.dealsTabs).apply {
            setupWithViewPager(pager)
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    configuration.dealsListener.onTabClicked(tab.text.toString())
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {}

                override fun onTabReselected(tab: TabLayout.Tab) {}
            })
        }
        val deepLink = arguments?.getString(DEEP_LINK).orEmpty().lowercase().filter { it.isLetter() }
        (0 until adapter.count).firstOrNull {
            deepLink.contains(adapter.getPageTitle(it).toString().lowercase().filter { c -> c.isLetter() })
        }?.let { pager.currentItem = it }
    }

    override fun bindObservers() {
        viewModel.state.observe(viewLifecycleOwner, Observer { state ->
            val progress = requireView().findViewById<ProgressBar>(R.id.dealsProgress)
            val message = requireView().findViewById<TextView>(R.id.dealsMessage)
            if (state is UiState.Loading) progress.show() else progress.hide()
            if (state is UiState.Error) message.show() else message.hide()
        })
        if (viewModel.state.value == null) {
            viewModel.load()
        }
    }

    /** True once the deals are loaded and there is none of any kind. */
    fun getIsDealsListEmpty(): Boolean {
        val data = (viewModel.state.value as? UiState.Success)?.data as? Pair<*, *> ?: return false
        return listOf(data.first, data.second).all { lists ->
            (lists as Pair<*, *>).toList().all { (it as List<*>?).isNullOrEmpty() }
        }
    }

    /** Drops the focus (and the keyboard) from the add button or quantity being edited in the list. */
    fun takeFocusFromCurrentAddButton() {
        view?.findFocus()?.let {
            it.clearFocus()
            closeKeyBoard(it)
        }
    }

    private companion object {
        const val DEEP_LINK = "DEALS_DEEP_LINK"
    }
}
