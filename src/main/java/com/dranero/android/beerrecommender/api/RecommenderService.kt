/*
 * Defines a Retrofit GET endpoint whose URL, headers and query parameters all come from the
 * caller, and the data classes its JSON response is read into. The response is a list of
 * RecommendationResponse objects, and each one nests items, combos and price structures. Gson
 * fills the classes by field name, and one field uses @SerializedName to map a JSON key to a
 * different name. Every class implements Serializable, and so do the types it nests, so a whole
 * response can be serialized.
 */
package com.dranero.android.beerrecommender.api

import com.google.gson.annotations.SerializedName

import io.reactivex.Observable

import java.io.Serializable

import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * Each call returns its result as an Observable stream of response lists.
 */
interface RecommenderService {
  @GET
  fun getRecommendations(
      @Url url: String?,
      @HeaderMap headers: Map<String, String>?,
      @QueryMap queries: Map<String?, String?>?
  ): Observable<List<Model.RecommendationResponse>>

  /**
   * Groups the response classes under one namespace so callers refer to them as
   * RecommenderService.Model.
   */
  object Model {

    // Every parameter has a default, so Kotlin generates a no-arg constructor. Gson can then start
    // from these defaults for keys the JSON omits.
    data class RecommendationResponse(
        val recommendationId: String = "",
        val model: String = "",
        val channel: String = "",
        val items: List<ItemResponse> = arrayListOf(),
        val images: List<ImageResponse> = arrayListOf(),
        val descriptions: List<DescriptionResponse> = arrayListOf(),
        val exclusiveTriggers: List<ExclusiveTriggersResponse> = arrayListOf(),
        var combos: MutableList<ComboResponse> = arrayListOf(),
        val updatedDate: String? = ""
    ) : Serializable

    data class DescriptionResponse(
        val language : String = "",
        val text: String = "",
        val description: String = ""
    ) : Serializable

    data class ImageResponse(val key: String = "", val value: String = "") : Serializable

    data class ExclusiveTriggersResponse(
        val event: String = "",
        val key: String = "",
        val value: String? = null
    ) : Serializable

    // Container, itemPackage and price have no defaults, so there is no no-arg constructor.
    // Defaults such as minOrderQuantity = 1 therefore apply only when Kotlin code calls the
    // constructor.
    data class ItemResponse(
        val brandId: String = "",
        val brandName: String = "",
        val container: ContainerResponse,
        val itemImage: String? = "",
        val itemName: String = "",
        val minOrderQuantity: Int = 1,
        @SerializedName("package")
        val itemPackage: PackageResponse,
        val sku: String = "",
        val score: Int = 1,
        val suggestedQuantity: Int = 1,
        val model: String = "",
        val channel: String = "",
        val price: PriceResponse,
        val discountedPrices: DiscountedPricesResponse?,
        val type: String? = ""
    ) : Serializable

    data class ContainerResponse(
        val itemSize: String = "",
        val name: String = "",
        val unitOfMeasurement: String? = "",
        val returnable: Boolean = false
    ) : Serializable

    data class PackageResponse(
        val itemCount: Int = 1,
        val name: String = "",
        val unitCount: Int = 1
    ) : Serializable

    data class PriceResponse(
        val unitPrice: Double,
        val unitPriceInclTax: Double
    ) : Serializable

    data class DiscountedPricesResponse(
        val unitPrice: Double,
        val suggestedPrice: Double,
        val ranges: List<RangeDiscountedPricesResponse>
    ) : Serializable

    data class RangeDiscountedPricesResponse(
        val initialQuantity: Int,
        val finalQuantity: Int,
        val price: Double,
        val discountRate: Double
    ) : Serializable

    data class ComboResponse(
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
        var availableToday: Int,
        val price: PriceResponse?,
        val originalPrice: Double,
        val discountedPrices: DiscountedPricesResponse?,
        val items: List<ComboItemResponse>?,
        val freegoods: List<ComboItemResponse>?,
        val points: Int,
        val score: Int = 1,
        val suggestedQuantity: Int = 1,
        val comboScore: Double = 0.0,
        val comboType: String?
    ) : Serializable

    data class LimitResponse(val daily: Int, val monthly: Int) : Serializable

    // The id, amount and amountMultiplier fields are vars, so they can be changed after
    // deserialization.
    data class ComboItemResponse(
        var id: String, val title: String?, val unit: String?,
        val volume: String?, val price: PriceResponse?, val originalPrice: Double?, var amount: Int,
        val image: String?, var amountMultiplier: Int?
    ) : Serializable

    data class ConsumedLimitResponse(val daily: Int, val monthly: Int) : Serializable
  }
}
