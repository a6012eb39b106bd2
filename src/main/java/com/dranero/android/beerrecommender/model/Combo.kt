/*
 * Serializable snapshot of one combo offer, pairing prices, points, score and dates with API
 * response types for limits and item lists.
 */
package com.dranero.android.beerrecommender.model

import com.dranero.android.beerrecommender.api.RecommenderService.Model.ComboItemResponse
import com.dranero.android.beerrecommender.api.RecommenderService.Model.ConsumedLimitResponse
import com.dranero.android.beerrecommender.api.RecommenderService.Model.LimitResponse
import java.io.Serializable

/**
 * Dates stay as raw strings; id, dates, prices, points and score are non-null, while the other
 * fields may be absent.
 */
data class Combo(
    val id: String,
    val updatedDate: String?,
    val type: String?,
    val title: String?,
    val description: String?,
    val image: String?,
    val startDate: String,
    val endDate: String,
    val limit: LimitResponse?,
    val consumedLimit: ConsumedLimitResponse?,
    val availableToday: Int,
    val price: Double,
    val originalPrice: Double,
    val items: List<ComboItemResponse>?,
    val freegoods: List<ComboItemResponse>?,
    val points: Int,
    val comboScore: Double,
    val comboType: String?
) : Serializable
