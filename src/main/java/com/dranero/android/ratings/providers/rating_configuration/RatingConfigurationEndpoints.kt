package com.dranero.android.ratings.providers.rating_configuration

import com.dranero.android.ratings.util.annotation.Generated
import com.google.gson.annotations.SerializedName

@Generated
internal class RatingConfigurationEndpoints(
    @SerializedName("orders") val orders: String,
    @SerializedName("supportServices") val supportServices: String,
    @SerializedName("rating") val rating: String,
    @SerializedName("ratingConfig") val ratingConfig: String
)
