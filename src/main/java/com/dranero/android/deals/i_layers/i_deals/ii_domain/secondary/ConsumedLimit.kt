package com.dranero.android.deals.i_layers.i_deals.ii_domain.secondary

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/** How many of a combo were bought today and this month. */
@Parcelize
data class ConsumedLimit(val daily: Int, val monthly: Int) : Parcelable
