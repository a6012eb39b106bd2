package com.dranero.android.deals.i_layers.i_deals.i_presentation.ii_tabs

import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dranero.android.deals.R
import com.dranero.android.deals.datasource.model.Promotion
import com.dranero.android.deals.i_layers.i_deals.i_presentation.i_main.DealsFragment
import com.dranero.android.deals.iii_components.base.BaseFragment
import com.dranero.android.deals.iii_components.base.UiState
import com.dranero.android.deals.iii_components.configuration.DealsConfiguration
import com.dranero.android.sdk.commons.extensions.hide
import com.dranero.android.sdk.commons.extensions.show

/** The combos, interactive combos, discounts and free goods, as DealsViewModel hands them on. */
internal class LoadedDeals(
    val combos: List<Promotion>?,
    val interactiveCombos: List<Promotion>?,
    val discounts: List<Promotion>?,
    val freeGoods: List<Promotion>?
)

/**
 * One tab of the deals list: its rows come from the parent DealsFragment's view model. While the
 * tab is the one shown (the only one resumed), the host is told the height that shows the tabs and
 * all of its rows, as the host's own list scrolls them.
 */
abstract class DealsTabFragment : BaseFragment(R.layout.deals_tab_fragment) {

    protected val configuration: DealsConfiguration
        get() = (requireParentFragment() as DealsFragment).configuration

    internal abstract fun createAdapter(): RecyclerView.Adapter<*>

    /** Shows [deals] in the adapter; returns how many rows it has. */
    internal abstract fun show(adapter: RecyclerView.Adapter<*>, deals: LoadedDeals): Int

    override fun bindActions() {
        requireView().findViewById<RecyclerView>(R.id.rvDeals).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = createAdapter()
        }
    }

    override fun bindObservers() {
        (requireParentFragment() as DealsFragment).viewModel.state.observe(viewLifecycleOwner, Observer { state ->
            if (state !is UiState.Success) return@Observer
            @Suppress("UNCHECKED_CAST")
            val data = state.data as Pair<Pair<List<Promotion>?, List<Promotion>?>, Pair<List<Promotion>?, List<Promotion>?>>
            val list = requireView().findViewById<RecyclerView>(R.id.rvDeals)
            val rows = show(list.adapter!!, LoadedDeals(data.first.first, data.first.second, data.second.first, data.second.second))
            val empty = requireView().findViewById<TextView>(R.id.tvDealsEmpty)
            if (rows == 0) empty.show() else empty.hide()
            list.post { if (isResumed) reportHeight() }
        })
    }

    override fun onResume() {
        super.onResume()
        reportHeight()
    }

    private fun reportHeight() {
        val tabs = parentFragment?.view?.findViewById<View>(R.id.dealsTabs) ?: return
        val list = requireView().findViewById<RecyclerView>(R.id.rvDeals)
        val width = View.MeasureSpec.makeMeasureSpec(list.resources.displayMetrics.widthPixels, View.MeasureSpec.EXACTLY)
        val whole = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        tabs.measure(width, whole)
        list.measure(width, whole)
        configuration.dealsListener.onLayoutReadyListener(tabs.measuredHeight + list.measuredHeight)
    }

    companion object {
        internal const val IS_REBRANDING = "IS_REBRANDING"

        internal fun <T : DealsTabFragment> T.withRebranding(isRebranding: Boolean): T =
            apply { arguments = bundleOf(IS_REBRANDING to isRebranding) }
    }
}
