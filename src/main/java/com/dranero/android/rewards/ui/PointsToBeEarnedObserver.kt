package com.dranero.android.rewards.ui

import androidx.lifecycle.Observer
import com.dranero.android.rewards.models.PointsToBeEarned

/*
**  Observer which is in charge of set the points to be earned result.
*/
internal class PointsToBeEarnedObserver(private val fragment: PointsToBeEarnedFragment, private val id:String) : Observer<List<PointsToBeEarned>> {
    /**
     * Recomputes the details for this id from each emitted list, which may be null, and passes
     * them to the fragment.
     */
    override fun onChanged(it: List<PointsToBeEarned>?) {
        val details = fragment.viewModel.findPointsBySku(id, it)
        fragment.setupPointsToBeEarned(details)
    }
}
