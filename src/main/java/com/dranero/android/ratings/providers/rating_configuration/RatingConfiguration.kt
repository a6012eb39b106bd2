package com.dranero.android.ratings.providers.rating_configuration

import com.dranero.android.ratings.util.annotation.Generated
import com.google.gson.annotations.SerializedName

@Generated
internal class RatingConfiguration(
    @SerializedName("androidDynamicRatingEnabledWIP")
    val androidRateMyServiceEnabled: Boolean
)
