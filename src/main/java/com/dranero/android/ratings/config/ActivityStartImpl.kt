package com.dranero.android.ratings.config

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.dranero.android.ratings.entities.RatingView
import com.dranero.android.ratings.ui.orders.rating.RatingActivity
import com.dranero.android.ratings.ui.service.rating.RatingServiceActivity
import com.dranero.android.ratings.util.annotation.Generated

@Generated
class ActivityStartImpl(private val context: Context): ActivityStart {

    private fun getActivity(): Class<*> {
        return if (RatingsLibraryConfiguration.useCaseType != null) RatingServiceActivity::class.java else RatingActivity::class.java
    }

    override fun openRatingActivity(value: RatingView) {
        val intent = Intent(context, getActivity())
        if (context is Application) {
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        val bundle = Bundle()
        bundle.apply { putParcelable("ratingConfig", value) }
        intent.putExtras(bundle)
        context.startActivity(intent)
    }

}
