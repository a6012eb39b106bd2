/*
 * Carries the deals module's remote settings as one immutable value: two endpoints as URLs, a
 * unified-promotions address as a plain string, and on/off flags per promotion kind.
 */
package com.dranero.android.deals.iii_components.configuration

import android.os.Parcelable

import java.net.URL

import kotlinx.android.parcel.Parcelize

@Parcelize
data class DealsRemoteConfig(
    val baseURL: URL,
    val comboDetailsURL: URL,
    val unifiedPromotionsURL: String,
    val newPromotionsEnabled: Boolean,
    val comboPromotionsEnabled: Boolean,
    val discountPromotionsEnabled: Boolean,
    val freeGoodPromotionsEnabled: Boolean,
    val interactiveComboEnabled: Boolean,
    val unifiedPromotionsEnabled: Boolean
) : Parcelable
