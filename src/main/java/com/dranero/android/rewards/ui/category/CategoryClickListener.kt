/*
 * Reports a category tap to the configured cache listener as a selected id, then records the tap
 * with the tracker.
 */
package com.dranero.android.rewards.ui.category

import android.view.View
import app.rewards.analytics.RewardsTracker
import com.dranero.android.rewards.core.RewardsProvider
import com.dranero.android.rewards.models.Category

class CategoryClickListener(private val category: Category?) : View.OnClickListener {
    override fun onClick(v: View) {
        // With no cache listener nothing is selected, and a null category selects an empty id.
        RewardsProvider.getConfiguration().getCacheListener()?.onSkuSelected(
            category?.categoryId.orEmpty()
        )
        RewardsTracker.trackCategoryButtonClicked(
            category
        )
    }
}
