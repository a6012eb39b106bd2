package com.dranero.android.deals.iii_components.configuration.dto

import com.dranero.android.deals.i_layers.i_deals.i_presentation.v_listeners.DealsListener
import com.dranero.android.deals.iii_components.configuration.DealsModuleFeaturesState

import java.util.HashMap
import java.util.Locale

import okhttp3.Interceptor

/**
 * Parameters used to set up the deals module.
 */
data class DealsModuleParameter(
    val dealsModuleFeaturesState: DealsModuleFeaturesState,
    val dealsListener: DealsListener?,
    val defaultInterceptor: Interceptor? = null,
    val httpInterceptors: Set<Interceptor> = emptySet(),
    val networkInterceptors: Set<Interceptor> = emptySet(),
    val customerID: String,
    val quantityPerCombo: HashMap<String, Int> = HashMap(),
    val quantityPerPromotion: HashMap<String, Int> = HashMap(),
    val comboLimitThreshold: Int,
    val locale: Locale,
    val isRebranding: Boolean
)
