/*
 * Groups the recommender switch, customer id, endpoint, and the header and parameter maps for
 * in-cart calls.
 */
package com.dranero.android.truck.core

data class RecommenderSettings(
    var isRecommenderEnabled: Boolean,
    var customerId: String,
    var recommenderEndpoint: String,
    var inCartHeaders: Map<String, String>,
    var inCartParams: Map<String, String>
)
