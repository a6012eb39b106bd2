package com.dranero.android.deals.i_layers.i_deals.ii_domain.secondary

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/** How many of a combo may be bought a day and a month. */
@Parcelize
data class Limit(val daily: Int, val monthly: Int) : Parcelable
