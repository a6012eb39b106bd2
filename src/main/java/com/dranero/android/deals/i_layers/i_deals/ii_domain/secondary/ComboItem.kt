package com.dranero.android.deals.i_layers.i_deals.ii_domain.secondary

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/** An item of a combo as the combo details service gives it: the sku and how many the combo holds. */
@Parcelize
data class ComboItem(
    val id: String?,
    val sku: String?,
    val title: String?,
    val image: String?,
    val volume: String?,
    val unit: String?,
    val amount: Int
) : Parcelable
