package com.dranero.android.beerrecommender.ui.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dranero.android.beerrecommender.R
import com.dranero.android.beerrecommender.core.Recommender
import com.dranero.android.beerrecommender.databinding.RecommenderCellBinding
import com.dranero.android.beerrecommender.enums.CardLocation
import com.dranero.android.beerrecommender.enums.MethodType
import com.dranero.android.beerrecommender.enums.RecommenderType
import com.dranero.android.beerrecommender.extensions.getValidItems
import com.dranero.android.beerrecommender.extensions.setupItemsBasedOnItemsInCart
import com.dranero.android.beerrecommender.listeners.RecommenderViewListener
import com.dranero.android.beerrecommender.model.ItemInCart
import com.dranero.android.beerrecommender.model.Recommendation
import com.dranero.android.beerrecommender.model.RecommendationItem
import com.dranero.android.beerrecommender.ui.commom.RecommenderCell
import com.dranero.android.beerrecommender.utils.EventUtils

import java.util.ArrayList

/**
 * Base of the recommendation list screens: each subclass names its recommender type; the cart's
 * items are handed in by newInstance. It asks the type's view model for its recommendation (kept
 * by the data manager, so a carousel's answer is reused) and lists every valid item as a card;
 * a card's add and see-details go out as the list's events, which the app answers.
 */
abstract class RecommendationBaseFragment : Fragment(), RecommenderViewListener {

    /** Kept in the arguments, so a screen the system recreates still has the cart's items. */
    @Suppress("UNCHECKED_CAST")
    var itemsOnCart: ArrayList<ItemInCart>
        get() = arguments?.getSerializable("itemsOnCart") as? ArrayList<ItemInCart> ?: arrayListOf()
        set(value) { arguments = Bundle().apply { putSerializable("itemsOnCart", value) } }

    private var recommendation: Recommendation? = null

    abstract fun getRecommenderType(): RecommenderType

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.recommender_list_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = view.findViewById<RecyclerView>(R.id.recommendation_list)
        list.layoutManager = LinearLayoutManager(requireContext())
        val viewModel = Recommender.dataManager.getViewModel(requireActivity(), getRecommenderType())
        viewModel.data.observe(viewLifecycleOwner, Observer {
            recommendation = it
            setupItemsBasedOnItemsInCart(it, itemsOnCart)
            list.adapter = CardsAdapter(getValidItems(it))
        })
        viewModel.getRecommendations()
    }

    override fun onAddClick(recommendationItem: RecommendationItem) {
        EventUtils.sendAddButtonClickedMessage(recommendation, recommendationItem, CardLocation.LIST, MethodType.PRODUCT_ADD_BUTTON)
    }

    override fun onSeeDetailsClick(recommendationItem: RecommendationItem) {
        EventUtils.sendComboDetailsButtonClickedMessage(recommendation, CardLocation.LIST, recommendationItem)
    }

    private inner class CardsAdapter(private val items: List<RecommendationItem>) : RecyclerView.Adapter<CardsAdapter.Holder>() {

        inner class Holder(val binding: RecommenderCellBinding) : RecyclerView.ViewHolder(binding.root) {
            var cell: RecommenderCell? = null
        }

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(RecommenderCellBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            holder.cell = holder.cell?.apply { setupUi(items[position]) }
                ?: RecommenderCell(requireContext(), holder.binding, items[position], true, this@RecommendationBaseFragment, getRecommenderType())
        }
    }
}
