package com.dranero.android.truck.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.recommender.ui.RecommenderViewModel2
import com.dranero.android.truck.R
import com.dranero.android.truck.core.di.TruckKoinComponent

/**
 * The truck module's host: sets up the cart with the truck's settings, then runs the cart and
 * checkout screens in its own navigation graph, with the Navigator driving it.
 */
class TruckRouterFragment : Fragment(R.layout.fragment_truck_router), TruckKoinComponent {

    private val navigator by lazy { TruckRouterNavigatorProvider(this, null, null)() as Navigator }
    private val recommender by lazy { TruckRouterRecommenderProvider(this, null, null)() as RecommenderViewModel2 }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        recommender.configureCart()
        val host = childFragmentManager.findFragmentById(R.id.truckNavHost) as? NavHostFragment
            ?: NavHostFragment.create(R.xml.truck_navigation).also {
                childFragmentManager.beginTransaction().replace(R.id.truckNavHost, it).setPrimaryNavigationFragment(it).commitNow()
            }
        navigator.attach(host.navController) { parentFragmentManager.popBackStack() }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, navigator.backPressedCallback)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        navigator.detach()
        super.onDestroyView()
    }
}
