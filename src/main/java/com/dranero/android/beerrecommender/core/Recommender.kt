/*
 * Static, Java-callable entry point that wires the library together. load registers a Koin module
 * and unload removes it again. dataManager is injected from Koin, so load must run before any
 * method that uses it. Cart events go to DataManager under fixed event names. Tracing setup is
 * delegated to PerformanceTrace.
 */
package com.dranero.android.beerrecommender.core

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.dranero.android.beerrecommender.core.di.getRecommenderKoinModule
import com.dranero.android.beerrecommender.enums.RecommenderType
import com.dranero.android.beerrecommender.model.ItemInCart
import com.dranero.android.beerrecommender.ui.list.RecommendationListFragment
import com.dranero.android.beerrecommender.ui.list.RecommendationPopupFragment

import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.core.module.Module
import org.koin.java.KoinJavaComponent.inject

internal class Recommender {

    companion object {

        /**
         * Non-null only between load and unload, which is what isKoinModuleLoaded reports.
         */
        private var koinModule: Module? = null

        /**
         * Resolved lazily on first access and cached afterwards, so it keeps the first instance
         * even after unload and load.
         */
        val dataManager: DataManager by inject(DataManager::class.java)

        @JvmStatic
        fun isKoinModuleLoaded(): Boolean = koinModule != null

        @JvmStatic
        fun clearData() = dataManager.clearData()

        @JvmStatic
        fun getPopupRecommendationFragment(itemsOnCart: ArrayList<ItemInCart>): Fragment =
            RecommendationPopupFragment.newInstance(itemsOnCart)

        @JvmStatic
        fun getRecommendationListFragment(itemsOnCart: ArrayList<ItemInCart>): Fragment =
            RecommendationListFragment.newInstance(itemsOnCart)

        @JvmStatic
        fun setNewRelicApplication(context: Context, token: String) =
            PerformanceTrace.setupNewRelic(context, token)

        @JvmStatic
        fun setFirebaseApplication(context: Context) =
            PerformanceTrace.setupFirebasePerformance(context)

        @JvmStatic
        fun getConfiguration() = Configuration.getInstance()

        /** The configuration, as most callers name it. */
        val configuration: Configuration
            /**
             * The JvmName keeps this getter's Java name from clashing with the static
             * getConfiguration method.
             */
            @JvmName("configuration") get() = getConfiguration()

        @JvmStatic
        fun load() {
            // Each call builds a fresh module and overwrites the reference, so unload removes only
            // the most recently loaded one.
            koinModule = getRecommenderKoinModule()
            koinModule?.let {
                loadKoinModules(listOf(it))
            }
        }

        @JvmStatic
        fun unload() {
            // Does nothing when no module is loaded, so repeated calls are harmless.
            koinModule?.let {
                unloadKoinModules(it)
                koinModule = null
            }
        }

        @JvmStatic
        fun onItemAddedToCart(context: Context, accountNumber: String,
                              itemsInCart: ArrayList<ItemInCart>) {
            // "PRODUCT_ADDED" and "CART_VIEWED" tell the shared popup check which cart event
            // triggered it.
            dataManager.shouldDisplayPopupForEvent(context, accountNumber, itemsInCart, "PRODUCT_ADDED")
        }

        @JvmStatic
        fun onCartViewed(context: Context, accountNumber: String,
                         itemsInCart: ArrayList<ItemInCart>) {
            dataManager.shouldDisplayPopupForEvent(context, accountNumber, itemsInCart, "CART_VIEWED")
        }

        @JvmStatic
        fun requestData(activity: FragmentActivity, type: RecommenderType, forceRequest: Boolean) = dataManager.requestData(activity, type, forceRequest)

    }

}
