/*
 * Each function hands its first argument to the extension function or extension property of the
 * same name as its receiver and returns that result unchanged. The Recommendation ones accept null
 * and pass it on, since those extensions are declared on the nullable type.
 */
package com.dranero.android.beerrecommender.extensions

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.dranero.android.beerrecommender.enums.RecommenderType
import com.dranero.android.beerrecommender.model.ItemInCart
import com.dranero.android.beerrecommender.model.Recommendation
import com.dranero.android.beerrecommender.model.RecommendationItem
import java.util.Locale

// The recommender view and cell call these extensions as plain functions, receiver first.

fun isValidRecommendation(recommendation: Recommendation?, itemsInCart: ArrayList<ItemInCart>) = recommendation.isValidRecommendation(itemsInCart)
/**
 * Reads an extension property, so a null recommendation gets whatever that property gives for
 * null.
 */
fun getValidItems(recommendation: Recommendation?) = recommendation.validItems
fun getHeaderForCurrentLanguage(recommendation: Recommendation?) = recommendation.headerForCurrentLanguage
fun setupItemsBasedOnItemsInCart(recommendation: Recommendation?, itemsOnCart: ArrayList<ItemInCart>) = recommendation.setupItemsBasedOnItemsInCart(itemsOnCart)
fun shouldDisplayMoreItemsCell(recommendation: Recommendation?, numberOfItemsToAppear: Int) = recommendation.shouldDisplayMoreItemsCell(numberOfItemsToAppear)
fun getDiscountedPrices(item: RecommendationItem) = item.getDiscountedPrices()
fun getLowestPriceValue(item: RecommendationItem) = item.lowestPriceValue
fun convertToCustomEvent(type: RecommenderType, traceName: String) = type.convertToCustomEvent(traceName)
fun getMaxItemOnCarousel(type: RecommenderType) = type.getMaxItemOnCarousel()
fun setAllRecommendationItemsAdded(items: List<RecommendationItem>) = items.setAllRecommendationItemsAdded()
fun createDialogConfirmationAddAll(builder: AlertDialog.Builder) = builder.createDialogConfirmationAddAll()
/**
 * The internal ones are visible only inside this module.
 */
internal fun generateProductLinkId(seed: String) = seed.generateProductLinkId()
internal fun getAddAllTextFromDescription(description: String) = description.getAddAllTextFromDescription()
internal fun getSubTitleFromDescription(description: String) = description.getSubTitleFromDescription()
internal fun updatedDateFormat(date: String, context: Context, locale: Locale) = date.updatedDateFormat(context, locale)
