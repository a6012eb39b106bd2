package com.dranero.android.deals.iii_components.configuration.dto

import android.os.Parcelable

import com.dranero.android.deals.i_layers.i_deals.i_presentation.v_listeners.DealsListenerExtendedShowComboDetails

import java.util.Locale

import kotlinx.android.parcel.Parcelize

/**
 * Parameters used to show the combo details screen.
 */
@Parcelize
data class DealsShowComboDetailsParameter(
    val dealsListener: DealsListenerExtendedShowComboDetails,
    val locale: Locale
) : Parcelable
