/*
 * Converts a recommender API response into the app's Recommendation model for a given recommender
 * type. The public convertResponseToData builds headers, triggers, the display item list and the
 * combo list with private helpers, then sorts the items in place. Products and combos from the
 * response both become RecommendationItem cards. Combos are also mapped separately into the Combo
 * list. Missing prices become 0.0, and availability counts above 99 are capped at 99.
 */
package com.dranero.android.beerrecommender.api

import com.dranero.android.beerrecommender.api.RecommenderService.Model.ComboItemResponse
import com.dranero.android.beerrecommender.api.RecommenderService.Model.PriceResponse
import com.dranero.android.beerrecommender.api.RecommenderService.Model.RecommendationResponse
import com.dranero.android.beerrecommender.enums.CardType
import com.dranero.android.beerrecommender.enums.RecommenderType
import com.dranero.android.beerrecommender.extensions.convertComboToCardType
import com.dranero.android.beerrecommender.model.Combo
import com.dranero.android.beerrecommender.model.Header
import com.dranero.android.beerrecommender.model.Recommendation
import com.dranero.android.beerrecommender.model.RecommendationItem
import com.dranero.android.beerrecommender.model.Trigger

class RecommenderMapper {

    companion object {
        /**
         * Only the images entry whose key equals this value supplies the header image.
         */
        const val IMAGE_KEY_PLATFORM = "APP"
    }

    /**
     * Maps one combo response into the Combo attached to a combo card. availableToday is capped,
     * so 150 becomes 99 and 42 stays 42. A null price object gives 0.0 for both price fields.
     */
    private fun getComboFromResponse(comboResponse: RecommenderService.Model.ComboResponse): Combo {
        return Combo(
            comboResponse.id,
            comboResponse.updatedDate,
            comboResponse.type,
            comboResponse.title,
            comboResponse.description,
            comboResponse.image,
            comboResponse.startDate,
            comboResponse.endDate,
            comboResponse.limit,
            comboResponse.consumedLimit,
            if (comboResponse.availableToday < 100) comboResponse.availableToday else 99,
            comboResponse.price?.unitPriceInclTax ?: 0.0,
            comboResponse.price?.unitPrice ?: 0.0,
            getComboItemsFromResponse(comboResponse.items ?: arrayListOf()),
            getComboItemsFromResponse(comboResponse.freegoods ?: arrayListOf()),
            comboResponse.points,
            comboResponse.comboScore,
            comboResponse.comboType
        )
    }

    /**
     * Rebuilds each combo item so that its price object is never null. Null unitPrice,
     * unitPriceInclTax or originalPrice become 0.0, and the other fields are copied as they are.
     * Items keep their input order, and an empty input gives an empty list.
     */
    private fun getComboItemsFromResponse(list: List<ComboItemResponse>): List<ComboItemResponse> {
        return mutableListOf<ComboItemResponse>().apply {
            list.forEach { item ->
                add(
                    ComboItemResponse(
                        id = item.id,
                        title = item.title,
                        unit = item.unit,
                        volume = item.volume,
                        price = PriceResponse(
                            unitPrice = item.price?.unitPrice ?: 0.0,
                            unitPriceInclTax = item.price?.unitPriceInclTax ?: 0.0
                        ),
                        originalPrice = item.originalPrice ?: 0.0,
                        amount = item.amount,
                        image = item.image,
                        amountMultiplier = item.amountMultiplier
                    )
                )
            }
        }
    }

    /**
     * Builds the Recommendation's own combo list in response order, with the same field rules as
     * getComboFromResponse. It is mapped apart from the combo cards, so the later sort does not
     * reorder it.
     */
    private fun getCombosFromResponse(recommendation: RecommendationResponse): List<Combo> {
        return mutableListOf<Combo>().apply {
            recommendation.combos
                .forEach { combo ->
                    add(
                        Combo(
                            id = combo.id,
                            updatedDate = combo.updatedDate,
                            type = combo.type,
                            title = combo.title,
                            description = combo.description,
                            image = combo.image,
                            startDate = combo.startDate,
                            endDate = combo.endDate,
                            limit = combo.limit,
                            consumedLimit = combo.consumedLimit,
                            availableToday = if (combo.availableToday < 100) combo.availableToday else 99,
                            price = combo.price?.unitPriceInclTax ?: 0.0,
                            originalPrice = combo.price?.unitPrice ?: 0.0,
                            items = getComboItemsFromResponse(combo.items ?: arrayListOf()),
                            freegoods = getComboItemsFromResponse(combo.freegoods ?: arrayListOf()),
                            points = combo.points,
                            comboScore = combo.comboScore,
                            comboType = combo.comboType
                        )
                    )
                }
        }
    }

    /**
     * Produces one Header per description, each sharing the same platform image. When there are no
     * descriptions, one blank Header still carries the image, so the list is never empty.
     */
    private fun getHeadersFromResponse(recommendation: RecommendationResponse): List<Header> {
        val list: MutableList<Header> = mutableListOf()
        // Stays empty when no image entry has the app platform key.
        var image = ""
        // Only the first image for the app platform is used
        for (imageResponse in recommendation.images) {
            if (imageResponse.key == IMAGE_KEY_PLATFORM) {
                image = imageResponse.value.trim()
                break
            }
        }

        if (recommendation.descriptions.isNotEmpty()) {
            recommendation.descriptions.forEach {
                list.add(
                    Header(
                        it.language.trim(),
                        it.text.trim(),
                        it.description.trim(),
                        image.trim()
                    )
                )
            }
        } else {
            list.add(Header("", "", "", image))
        }

        return list
    }

    /**
     * Builds the display cards with all product items first, then all combos. Their final order is
     * set later by sortRecommendationItems.
     */
    private fun getRecommendationItemsFromResponse(
        recommendation: RecommendationResponse,
        recType: RecommenderType
    ): List<RecommendationItem> {
        // originalQuantity, currentQuantity and suggestedQuantity all start from the same
        // suggestedQuantity. Later code can change currentQuantity while keeping the other two as
        // reference values.
        val recItems = mutableListOf<RecommendationItem>()

        recommendation.items.forEach { item ->
            recItems.add(
                RecommendationItem(
                    sku = item.sku,
                    name = item.itemName,
                    unitCount = item.itemPackage.unitCount.toString(),
                    itemCount = item.itemPackage.itemCount.toString(),
                    container = item.container.name,
                    itemSize = item.container.itemSize,
                    unitOfMeasurement = item.container.unitOfMeasurement ?: "",
                    price = item.price.unitPrice,
                    discountedPrices = item.discountedPrices,
                    priceWithTax = item.price.unitPriceInclTax,
                    originalQuantity = item.suggestedQuantity,
                    currentQuantity = item.suggestedQuantity,
                    suggestedQuantity = item.suggestedQuantity,
                    imageUrl = item.itemImage ?: "",
                    score = item.score,
                    returnable = item.container.returnable,
                    type = item.type ?: "",
                    typeCard = CardType.RECOMMENDATION
                )
            )
        }

        // Combo cards use the combo id as sku and take their card type from recType. The title and
        // type are non-null asserted, so a combo missing either throws a NullPointerException and
        // the whole conversion fails. availability is capped at 99, the same way as availableToday
        // in Combo.
        recommendation.combos.forEach { combo ->
            recItems.add(
                RecommendationItem(
                    sku = combo.id,
                    name = combo.title!!,
                    price = combo.price?.unitPrice ?: 0.0,
                    discountedPrices = combo.discountedPrices,
                    priceWithTax = combo.price?.unitPriceInclTax ?: 0.0,
                    originalQuantity = combo.suggestedQuantity,
                    currentQuantity = combo.suggestedQuantity,
                    suggestedQuantity = combo.suggestedQuantity,
                    imageUrl = combo.image ?: "",
                    score = combo.score,
                    type = combo.type!!,
                    typeCard = recType.convertComboToCardType(),
                    combo = getComboFromResponse(combo),
                    returnable = false,
                    availability = if (combo.availableToday < 100) combo.availableToday else 99

                )
            )
        }

        return recItems
    }

    /**
     * Converts exclusive triggers and parses each value to an Int. For example, "3" becomes 3,
     * while a null value or "abc" becomes 0.
     */
    private fun getTriggersFromResponse(recommendation: RecommendationResponse): List<Trigger> {
        val list: MutableList<Trigger> = mutableListOf()

        recommendation.exclusiveTriggers.forEach {
            val value = it.value
            list.add(Trigger(it.event, it.key, value?.toIntOrNull() ?: 0))
        }

        return list
    }

    /**
     * Replaces recommendationItems on the given object and does nothing if the list is null or
     * empty. The two sorts work because sortedByDescending is stable. For scores A=1, B=2 and C=2,
     * the name sort gives A, B, C, and the score sort then gives B, C, A.
     */
    private fun sortRecommendationItems(recommendation: Recommendation) {

        // Highest score first; items with equal score stay ordered by name
        if (recommendation.recommendationItems?.isNotEmpty() == true) {
            val sorted = recommendation.recommendationItems?.asSequence()
                ?.sortedBy { recItem -> recItem.name }
                ?.sortedByDescending { recItem -> recItem.score }
                ?.toList()
            recommendation.recommendationItems = sorted?.toMutableList() as ArrayList<RecommendationItem>
        }
    }

    /**
     * Entry point that maps a whole response and returns a Recommendation with its items already
     * sorted. recommenderType is stored on the result and also decides the card type of every
     * combo card.
     */
    fun convertResponseToData(
        recommendationResponse: RecommendationResponse,
        recommenderType: RecommenderType
    ): Recommendation {

        val recommendation = Recommendation(
            recommendationId = recommendationResponse.recommendationId,
            recommenderType = recommenderType,
            headers = getHeadersFromResponse(recommendationResponse).toMutableList(),
            triggers = getTriggersFromResponse(recommendationResponse).toMutableList(),
            recommendationItems = getRecommendationItemsFromResponse(
                recommendationResponse,
                recommenderType
            ).toMutableList(),
            combo = getCombosFromResponse(recommendationResponse).toMutableList(),
            updatedDate = recommendationResponse.updatedDate
        )

        // Runs after construction because it reads and reassigns the list stored on the
        // Recommendation.
        sortRecommendationItems(recommendation)

        return recommendation
    }
}
