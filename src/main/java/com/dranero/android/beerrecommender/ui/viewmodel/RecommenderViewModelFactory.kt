/*
 * Hands out the recommender view model for a RecommenderType, scoped to the given activity, so
 * fragments of one activity asking for the same type share one instance.
 */
package com.dranero.android.beerrecommender.ui.viewmodel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dranero.android.beerrecommender.enums.RecommenderType
import org.koin.java.KoinJavaComponent.get

/**
 * The view model of each recommender type, kept by the activity that asks.
 */
class RecommenderViewModelFactory {

    fun getViewModel(type: RecommenderType, activity: FragmentActivity): RecommenderViewModel {
        // The when must cover every RecommenderType, so a new type needs its view model class
        // here.
        val modelClass = when (type) {
            RecommenderType.QUICK_ORDER -> QuickOrderViewModel::class.java
            RecommenderType.FORGOTTEN_ITEMS -> InCartViewModel::class.java
            RecommenderType.CROSS_SELL_UP_SELL -> PopupViewModel::class.java
            RecommenderType.ALSO_PURCHASED_PDP -> PdpItemsViewModel::class.java
        }
        // The provider calls create only when the activity holds no instance yet; create uses
        // reflection to call the constructor that takes a RecommenderRepository, resolved from the
        // global Koin.
        return ViewModelProvider(activity, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                modelClass.getConstructor(com.dranero.android.beerrecommender.repository.RecommenderRepository::class.java)
                    .newInstance(get(com.dranero.android.beerrecommender.repository.RecommenderRepository::class.java))
        }).get(modelClass)
    }
}
