package com.dranero.android.beerrecommender.extensions

import com.dranero.android.beerrecommender.core.Recommender
import com.dranero.android.beerrecommender.model.Header

/**
 * Logic to check if the Header contains a SubTitle for the view and check before the view is built
 */
fun Header.hasValidSubTitle(): Boolean =
    (this.description.isNotEmpty() || Recommender.getConfiguration().emptySubTitleEnabled)

/**
 * Logic to check if the Header contains a Title for the view and check before the view is built
 */
fun Header.hasValidTitle(): Boolean =
    (this.title.isNotEmpty() || Recommender.getConfiguration().emptyTitleEnabled)
